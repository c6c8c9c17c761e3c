/*
 * Runs a scripted check of token crediting for subscribers, all from the constructor. Each step
 * calls creditSubscriber on the betting object held by the shared increment and records a valid or
 * error diagnostic depending on whether an exception was thrown. It then calls checkValidation
 * with a step number and the expected database state. The groups depend on their order: setUp
 * subscribes four players, the failing groups expect no change, and only testCreditOK changes
 * balances, so its expected totals build on each other.
 */
package fr.uv1.tests.validation;

/**
 * Tests de validation des opérations de rechargement en jetons
 */
public class CreditValidationTests {

	/**
	 * Taken from the static getIncrement(), so this class uses the same betting object and prompt
	 * validator as the rest of the increment; every expected state below assumes the players from
	 * setUp are still there.
	 */
	private SecondIncrementValidationTests increment = SecondIncrementValidationTests.getIncrement();
	
	/**
	 * Lance les tests
	 * 
	 */
	public CreditValidationTests() {
		
		// The groups run in a fixed order: setUp first, so fanfan exists for the groups that name
		// it, and testCreditOK last, because it is the only group expected to change balances.
		System.out.println("***Début test fonction \"créditer joueur\" :\n");
		// cette fois-ci on a besoin des joueurs
		setUp();
		
		// parametres non instanciés
		testCreditNullParameters();
		// After each group the assessment is shown, then saved under a label naming that group, so
		// saved results map one to one onto the four test groups.
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("créditer avec des paramètres non instanciés");

		// paramètres invalides
		testCreditInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("créditer avec des paramètres invalides");

		// pseudo inconnu mais mdp gestionnaire correct
		testCreditUsernameNotExist();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("créditer avec paramètres valides mais pseudo inconnu");

		// hypothèse : mdp gestionnaire tjrs correct
		// paramètres valides : pseudo connu
		testCreditOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("créditer avec paramètres valides et pseudo connu");

		System.out.println("***Fin test fonction \"créditer joueur\" :\n");

		// Called once, after all four groups have been shown and saved.
		increment.getPromptValidator().sendToServer();
	}

	/**
	 * Construction du prompt: on inscrit 4 joueurs
	 */
	private void setUp() {
		
		// Step 1 expects an empty database, checked before any subscription is made.
		this.increment.getPromptValidator().checkValidation(1, "Aucun joueur dans la base de données ");

		// ajout de deux personnes ayant le même nom et prénom
		// l'identifiant est unique
		try {
			// The first two players differ only by pseudo (same last name, first name and birth
			// date), so both subscribing checks that the pseudo alone identifies a player; all
			// four share one birth date.
			this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"),  new String("fanfan"), this.increment.getManagerPassword());
			this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"), new String("fanfin"), this.increment.getManagerPassword());
			this.increment.getBetting().subscribe(new String("Duran"), new String("Morgan"), new String("11-03-1987"), new String("fanfon"), this.increment.getManagerPassword());
			this.increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"), this.increment.getManagerPassword());
		} catch (Exception e) {
			// The error is recorded; the assert only takes effect under -ea.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert false;
		}

		// Step 2 expects four players and no tokens, the baseline that steps 3 to 5 must keep.
		this.increment.getPromptValidator().checkValidation(2, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Aucun n'a de jetons ");
	}

	/**
	 * Créditer un joueur avec des paramètres non instanciés
	 */
	private void testCreditNullParameters() {

		// paramètres non instanciés
		try {
			// Every case below follows one pattern: an exception is the expected outcome and gives
			// a valid diagnostic, while reaching the next line means the call returned normally
			// and is logged as an error and printed. The amount stays at a valid 100, so only the
			// null arguments can cause the failure.
			this.increment.getBetting().creditSubscriber(null, 100, null);
			
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo et mdp gestionnaire non instanciés et nombre de jetons valide n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo et mdp gestionnaire non instanciés et nombre de jetons valide n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo et mdp gestionnaire non instanciés et nombre de jetons valide a levé l'exception " + e.getClass());
		}

		try {
			// Known pseudo but null manager password, isolating the password null check.
			this.increment.getBetting().creditSubscriber(new String("fanfan"), 100, null);

			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo et nombre de jetons valides et mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo et nombre de jetons valides et mdp gestionnaire non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo et nombre de jetons valides et mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		
		try {
			// Correct manager password but null pseudo, isolating the pseudo null check.
			this.increment.getBetting().creditSubscriber(null, 100, this.increment.getManagerPassword());

			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo non instancié, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo non instancié, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo non instancié, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}

		// Step 3 repeats the baseline: if any null call had gone through, for example crediting
		// fanfan, the balances would no longer match.
		this.increment.getPromptValidator().checkValidation(3, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Aucun n'a de jetons ");
	}
	
	/**
	 * Créditer un joueur avec des paramètres invalides
	 */
	private void testCreditInvalidParameters() {

		// paramètres invalides
		try {
			// A blank pseudo (a single space) with the correct password and a valid amount, so
			// only the pseudo format can make it fail.
			this.increment.getBetting().creditSubscriber(new String(" "), 100, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addErrorDiagnostic("crédi tavec pseudo invalide (\" \"), nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo invalide (\" \"), nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo invalide (\" \"), nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}

		try {
			// A pseudo made only of symbols, again with every other argument valid.
			this.increment.getBetting().creditSubscriber(new String("%£%µ%£%µ"), 100, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo invalide, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo invalide, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo invalide, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		try {
			// Known pseudo and valid amount, but a manager password that is just a space; the next
			// case uses a non-blank wrong password instead.
			this.increment.getBetting().creditSubscriber(new String("fanfan"), 100, new String(" "));
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		try {
			this.increment.getBetting().creditSubscriber(new String("fanfan"), 100, new String("kjkj"));
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		try {
			// The only case on the amount: -100 with a known pseudo and the correct password, so
			// the sign of the amount alone must cause the exception.
			this.increment.getBetting().creditSubscriber(new String("fanfan"), -100, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo connu, nombre jetons invalide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo connu, nombre jetons invalide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre jetons invalide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		
		// Step 4 still expects no tokens, so fanfan must be at 0 after the three calls above that
		// named it.
		this.increment.getPromptValidator().checkValidation(4, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Aucun n'a de jetons ");
	}
	
	/**
	 * Pseudo inconnu
	 */
	private void testCreditUsernameNotExist() {

		try {
			// A well-formed pseudo that was never subscribed, with valid amount and password; the
			// exception has to come from the failed lookup.
			this.increment.getBetting().creditSubscriber(new String("locainaColina"), 100, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo inconnu, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
			System.out.println("créditer avec pseudo inconnu, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo inconnu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		// Step 5 expects the baseline unchanged.
		this.increment.getPromptValidator().checkValidation(5, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Aucun n'a de jetons ");
	}
	
	/**
	 * Pseudo connu, paramètres valides
	 */
	private void testCreditOK() {

		try {
			// The logic is reversed here: a normal return is the valid outcome and an exception is
			// logged as an error and printed.
			this.increment.getBetting().creditSubscriber(new String("fanfan"), 100, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec upseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
			System.out.println("créditer avec upseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		// Step 6 expects fanfan at 100, the first balance change in the scenario.
		this.increment.getPromptValidator().checkValidation(6, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. fanfan a 100 jetons ");
		
		try {
			// Crediting a second player checks that fanfan's balance is not touched.
			this.increment.getBetting().creditSubscriber(new String("fanfin"), 50, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
			System.out.println("créditer avec upseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		this.increment.getPromptValidator().checkValidation(7, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. fanfan a 100 jetons ; fanfin a 50 jetons ");
		
		try {
			// A second credit to fanfin: step 8 expects 50 + 350 = 400, so the amount must be
			// added to the balance rather than replace it, which would give 350.
			this.increment.getBetting().creditSubscriber(new String("fanfin"), 350, this.increment.getManagerPassword());
			this.increment.getPromptValidator().addValidDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("créditer avec pseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
			System.out.println("créditer avec upseudo connu, nombre de jetons valide et mdp gestionnaire correct a levé l'exception " + e.getClass());
		}
		
		// Step 8 expects fanfan still at 100 and fanfin at 400.
		this.increment.getPromptValidator().checkValidation(8, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. fanfan a 100 jetons ; fanfin a 400 jetons ");
	}
}
