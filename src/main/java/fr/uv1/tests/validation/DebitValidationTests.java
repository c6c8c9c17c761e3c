/*
 * Validation scenario for debiting a subscriber's tokens, run entirely from the constructor. It
 * fetches the shared second-increment context, seeds four players and credits two of them, then
 * runs five groups of debit calls against that context's betting object. After each group it shows
 * the assessment and saves it under its own label, and at the end it sends the results to the
 * server. A call expected to fail is judged only by whether it throws: returning normally records
 * and prints an error diagnostic, while any Exception records a valid one with its class. The
 * numbered checkValidation checkpoints 1 to 9 state the database content expected after each step,
 * so the call order is fixed.
 */
package fr.uv1.tests.validation;

public class DebitValidationTests
{
	/**
	 * Shared increment context set in the constructor; every method reaches the betting object,
	 * manager password and prompt validator through it, so getIncrement() must already return an
	 * initialised instance here.
	 */
	private SecondIncrementValidationTests increment;

	public DebitValidationTests()
	{
		// Must run first, since setUp and every test method dereference this field.
		increment = SecondIncrementValidationTests.getIncrement();
		System.out.println("***Début test fonction \"débiter joueur\" :\n");
		// Seeds the players and balances that the later checkpoints describe; every test below
		// assumes fanfan holds 400 tokens and fanfin 300.
		setUp();
		
		testDebitNullParameters();
		// Each test is followed by the same pair: show the assessment gathered for it, then save
		// it under a label naming the scenario.
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("débiter avec des paramètres null");
		
		testDebitInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("débiter avec des paramètres invalides");
		
		testDebitUsernameNotExist();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("débiter avec paramètres valides mais pseudo inconnu");
		
		// Runs before testDebitOK because it relies on fanfan still holding 400 tokens; the
		// earlier failing calls must not have touched any balance.
		testDebitNotEnoughTokens();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("débiter avec paramètres valides mais pas assez de jetons");
		
		// Kept last because it is the only test meant to change balances: fanfan 400 to 300,
		// fanfin 300 to 250.
		testDebitOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("débiter avec paramètres valides et pseudo connu");
		
		System.out.println("***Fin test fonction \"débiter joueur\" :\n");
		// Sent once, after all five assessments are saved.
		increment.getPromptValidator().sendToServer();
	}
	
	private void setUp()
	{
		// Checkpoint 1 expects an empty player base before any subscription.
		increment.getPromptValidator().checkValidation(1,
				"Démarrage : aucun joueur dans la base de données ");
		
		// If any subscription throws, the catch logs an error diagnostic with the exception class;
		// assert(false) only stops the run when the JVM has assertions enabled (-ea), otherwise
		// setUp goes on to the next checkpoint.
		try
		{
			// Albert Duran is subscribed twice under two pseudos (fanfan, fanfin); checkpoint 2
			// expects four players, so both subscriptions must succeed. Each new String is a fresh
			// instance, so the implementation can only match these values through equals, not
			// reference identity.
			increment.getBetting().subscribe(new String("Duran"),new String("Albert"),
					new String("11-03-1987"), new String("fanfan"), increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Duran"),new String("Albert"),
					new String("11-03-1987"), new String("fanfin"), increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Duran"),new String("Morgan"),
					new String("11-03-1987"), new String("fanfon"), increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Mato"),new String("Anna"),
					new String("11-03-1987"), new String("salto"), increment.getManagerPassword());
		} catch (Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		
		increment.getPromptValidator().checkValidation(2,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "Aucun n'a de jetons ");
		
		try
		{
			// The two credits to fanfan add up to 100 + 300 = 400 tokens, fanfin gets 300, and
			// fanfon and salto stay at zero, as checkpoint 3 states.
			increment.getBetting().creditSubscriber(new String("fanfan"), 100, 
					increment.getManagerPassword());
			increment.getBetting().creditSubscriber(new String("fanfan"), 300, 
					increment.getManagerPassword());
			increment.getBetting().creditSubscriber(new String("fanfin"), 300, 
					increment.getManagerPassword());
		} catch (Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		
		increment.getPromptValidator().checkValidation(3,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Débite des paramètres null. Vérifie le déclenchement des bonnes exceptions.
	 */
	private void testDebitNullParameters()
	{
		//Pseudo et mdp non instanciés
		try
		{
			// Pseudo and manager password are both null; reaching the next line means no exception
			// was thrown, which counts as an error. Any Exception subtype counts as success, and
			// only its class is reported.
			increment.getBetting().debitSubscriber(null, 100, null);
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo et mdp gestionnaire "
					+ "non instanciés et nombre de jetons valide n'a pas levé d'exception ");
			System.out.println("debit avec pseudo et mdp gestionnaire non instanciés et nombre de jetons"
					+ " valide n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo et mdp gestionnaire "
					+ "non instanciés et nombre de jetons valide a levé l'exception "+e.getClass());
		}
		
		//mdp gestionnaire non instancié
		try
		{
			// Only the manager password is null here, so a rejection cannot come from the pseudo.
			increment.getBetting().debitSubscriber(new String("fanfan"), 100, null);
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo et nombre de jetons"
					+ " valides et mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("debit avec pseudo et nombre de jetons valides et mdp gestionnaire "
					+ "non instancié n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo et nombre de jetons"
					+ " valides et mdp gestionnaire non instancié a levé l'exception "+e.getClass());
		}
		
		//pseudo non instancié et mdp gestionnaire correct
		try
		{
			// Correct password and valid amount with a null pseudo isolates the pseudo check.
			increment.getBetting().debitSubscriber(null, 100, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo non instancié,"
					+ " nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo non instancié, nombre de jetons valide et mdp"
					+ " gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo non instancié,"
					+ " nombre de jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		// Rejected debits must leave balances unchanged, hence the same expected state as
		// checkpoint 3.
		increment.getPromptValidator().checkValidation(4,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Débite des paramètres invalides. Vérifie le déclenchement des bonnes exceptions.
	 */
	private void testDebitInvalidParameters()
	{
		//Pseudo invalide
		try
		{
			// A pseudo made of a single space, checking that a blank pseudo is rejected.
			increment.getBetting().debitSubscriber(new String(" "), 100, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo invalide (\" \"), "
					+ "nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo invalide (\" \"), nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo invalide (\" \"), "
					+ "nombre de jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		try
		{
			// A pseudo made only of symbol characters, with the other two parameters correct.
			increment.getBetting().debitSubscriber(new String("%£%µ%£%µ"), 100, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo invalide, nombre de "
					+ "jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo invalide, nombre de jetons valide et mdp "
					+ "gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo invalide, nombre de "
					+ "jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		//Mot de passe gestionnaire invalide
		try
		{
			// Known pseudo and valid amount with a wrong manager password, blank here and a
			// non-matching word in the next block, so only authentication can cause the exception.
			increment.getBetting().debitSubscriber(new String("fanfan"), 100, new String(" "));
			increment.getPromptValidator().addErrorDiagnostic(" debit avec pseudo connu, nombre de"
					+ " jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println(" debit avec pseudo connu, nombre de jetons valide et mdp "
					+ "gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre de "
					+ "jetons valide et mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		try
		{
			increment.getBetting().debitSubscriber(new String("fanfan"), 100, new String("kjkj"));
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo connu, nombre de "
					+ "jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("debit avec pseudo connu, nombre de jetons valide et mdp "
					+ "gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre de"
					+ " jetons valide et mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		
		//Nombre de jetons invalide
		try
		{
			// Negative amount with otherwise correct parameters; if it were accepted, fanfan's
			// balance would differ from 400 and checkpoint 5 would no longer hold.
			increment.getBetting().debitSubscriber(new String("fanfan"), -100, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo connu, nombre "
					+ "jetons invalide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo connu, nombre jetons invalide et mdp "
					+ "gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre "
					+ "jetons invalide et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(5,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Débite un compte de pseudo inconnu. Vérifie le déclenchement de la bonne exception.
	 */
	private void testDebitUsernameNotExist()
	{
		try
		{
			// Well-formed pseudo that matches none of the four seeded players.
			increment.getBetting().debitSubscriber(new String("locainaColina"), 100, 
					increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo inconnu, nombre "
					+ "de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo inconnu, nombre de jetons valide et mdp "
					+ "gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo inconnu, nombre "
					+ "de jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(6,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Débite un compte par un nombre de jetons supérieur au compte. 
	 * Vérifie le déclenchement de la bonne exception.
	 */
	private void testDebitNotEnoughTokens()
	{
		try
		{
			// 450 exceeds fanfan's 400 tokens by 50, so the debit must throw and leave 400 in
			// place for testDebitOK.
			increment.getBetting().debitSubscriber(new String("fanfan"), 450, 
					increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo connu, nombre "
					+ "de jetons insufisant et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("debit avec pseudo connu, nombre de jetons insufisant et mdp "
					+ "gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre "
					+ "de jetons insufisant et mdp gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(7,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Débite un compte d'un nombre de jetons valide au compte. 
	 * Vérifie que l'opération se passe correctement sans exception.
	 */
	private void testDebitOK()
	{
		try
		{
			// The outcome is inverted here: returning normally records a valid diagnostic, and an
			// exception is the error case.
			increment.getBetting().debitSubscriber(new String("fanfan"), 100, 
					increment.getManagerPassword());
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre "
					+ "de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addErrorDiagnostic("debit avec upseudo connu, nombre "
					+ "de jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
			System.out.println("debit avec upseudo connu, nombre de jetons valide et mdp "
					+ "gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		// 400 - 100 = 300 for fanfan, while fanfin still has 300.
		increment.getPromptValidator().checkValidation(8,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 300 jetons ; fanfin a 300 jetons ");
		
		try
		{
			// 300 - 50 = 250 for fanfin, leaving fanfan at 300 as checkpoint 9 states.
			increment.getBetting().debitSubscriber(new String("fanfin"), 50, 
					increment.getManagerPassword());
			increment.getPromptValidator().addValidDiagnostic("debit avec pseudo connu, nombre "
					+ "de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) 
		{
			increment.getPromptValidator().addErrorDiagnostic("debit avec pseudo connu, nombre "
					+ "de jetons valide et mdp gestionnaire correct a levé l'exception "+e.getClass());
			System.out.println("debit avec upseudo connu, nombre de jetons valide et mdp "
					+ "gestionnaire correct a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(9,
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. "
				+ "fanfan a 300 jetons ; fanfin a 250 jetons ");
	}
}
