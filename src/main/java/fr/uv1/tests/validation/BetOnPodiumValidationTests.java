/*
 * Drives a scripted check of betOnPodium against the Betting object of the shared
 * SecondIncrementValidationTests instance. setUp builds three competitors entered in competition
 * a_compet, a fourth kept out of it, and a subscriber salto credited with 1000 tokens. The null,
 * invalid and valid groups then run in that order, each followed by a shown and saved assessment,
 * and results are sent once at the end. Every case catches any Exception, so only whether a call
 * throws is judged. The first two groups expect the account untouched, and the last expects 100
 * and then 300 betted tokens.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Interactive validation of betOnPodium. Everything runs from the constructor, and results are
 * sent once at the end.
 */
public class BetOnPodiumValidationTests {

	/**
	 * Shared holder of the Betting service, the manager password and the prompt validator, fetched
	 * first in the constructor.
	 */
	private SecondIncrementValidationTests increment;
	/**
	 * Set in setUp. Winner, second and third are entered in a_compet; stranger is not, so a podium
	 * that includes stranger must be refused.
	 */
	private Competitor winner, second, third, stranger;
	/**
	 * The password that subscribe returns for salto; every case except the wrong-password and
	 * null-password ones signs in with it.
	 */
	private String pwd;

	public BetOnPodiumValidationTests() {
		increment = SecondIncrementValidationTests.getIncrement();

		System.out.println("***Début test fonction \"parier podium\" :\n");
		// Must come before the cases, which need the competitors, the competition and the credited
		// account.
		setUp();
		testWithNullParameters();
		// Shows the diagnostics of the group just run, then saves them under this label.
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Parier podium avec des paramètres non instanciés");

		testWithInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Parier podium avec des paramètres invalides");

		testOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Parier podium avec des paramètres valides");
		System.out.println("***Fin test fonction \"parier podium\" :\n");

		// One send after all three groups, followed by a reset of the validator.
		increment.getPromptValidator().sendToServer();
		increment.getPromptValidator().reset();
	}

	private void setUp() {
		increment.getPromptValidator().checkValidation(1, "Démarrage : au début il n'y a rien dans la base de données ");
		try {
			// Birth dates are formatted as dd-MM-yyyy from zero-based months, so (1984, 11, 13)
			// gives 13-12-1984, the date step 2 expects for Durant.
			winner = increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), increment.getManagerPassword());
			second = increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), increment.getManagerPassword());
			// (1982, 4, 13) formats as 13-05-1982, matching step 2.
			third = increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982, 4, 13).getTime()), increment.getManagerPassword());
			// Not registered for a_compet.
			stranger = increment.getBetting().createCompetitor(new String("Durantu"), new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1981, 4, 13).getTime()), increment.getManagerPassword());
			ArrayList<Competitor> competitors = new ArrayList<Competitor>();
			competitors.add(winner);
			competitors.add(second);
			competitors.add(third);
			// Only the three podium competitors are entered in a_compet, which closes on 1
			// February 2099.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			// The generated password is kept for signing in on every later bet.
			pwd = increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"), increment.getManagerPassword());
			// With 1000 tokens, the valid bets of 100 and 200 fit, and the bet of 1001 is over by
			// exactly one.
			increment.getBetting().creditSubscriber(new String("salto"), 1000L, increment.getManagerPassword());
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			// assert(false) stops the run only when assertions are enabled; otherwise the cases
			// run on whatever setUp managed to create.
			assert (false);
		}
		increment.getPromptValidator().checkValidation(2, "Compétition a_compet [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		increment.getPromptValidator().checkValidation(3, "Joueur [Mato, Anna, salto, 1000 jetons, 0 jetons pariés] dans la BD ");
	}

	/**
	 * Each case makes one argument null and keeps the others valid.
	 */
	private void testWithNullParameters() {
		try {
			// Each case below must throw; a normal return is recorded as an error and printed.
			increment.getBetting().betOnPodium(100L, null, winner, second, third, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("parier podium avec une compétition non instanciée n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec une compétition non instanciée a levé l'exception " + e.getClass());
		}
		try {
			// A null third place makes the podium incomplete, while the other arguments stay
			// valid.
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, null, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un troisième non instancié (podium incomplet) n'a pas levé d'exception ");
			System.out.println("parier podium avec un troisième non instancié (podium incomplet) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un troisième non instancié (podium incomplet) a levé l'exception " + e.getClass());
		}
		try {
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, third, null, pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un pseudo non instancié n'a pas levé d'exception ");
			System.out.println("parier podium avec un pseudo non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un pseudo non instancié a levé l'exception " + e.getClass());
		}
		try {
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, third, new String("salto"), null);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un mdp joueur non instancié n'a pas levé d'exception ");
			System.out.println("parier podium avec un mdp joueur non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un mdp joueur non instancié a levé l'exception " + e.getClass());
		}
		// Step 4: the null cases may neither debit the account nor record a bet, so it still shows
		// 1000 tokens and 0 betted.
		increment.getPromptValidator().checkValidation(4, "Joueur [Mato, Anna, salto, 1000 jetons, 0 jetons pariés] dans la BD ");
	}

	/**
	 * One case for each rule: wrong subscriber password, unknown competition, repeated competitor,
	 * competitor not registered, number of tokens not positive, not enough tokens.
	 */
	private void testWithInvalidParameters() {
		try {
			// A single space instead of pwd must fail authentication.
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, third, new String("salto"), new String(" "));
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un mdp joueur incorrect n'a pas levé d'exception ");
			System.out.println("parier podium avec un mdp joueur incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un mdp joueur incorrect a levé l'exception " + e.getClass());
		}
		try {
			// "qdd" names no registered competition.
			increment.getBetting().betOnPodium(100L, new String("qdd"), winner, second, third, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium sur une compétition inconnue n'a pas levé d'exception ");
			System.out.println("parier podium sur une compétition inconnue n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium sur une compétition inconnue a levé l'exception " + e.getClass());
		}
		try {
			// Winner appears as both first and second, which makes the podium repeated.
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, winner, third, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un podium invalide (répétitions) n'a pas levé d'exception ");
			System.out.println("parier podium avec un podium invalide (répétitions) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un podium invalide (répétitions) a levé l'exception " + e.getClass());
		}
		try {
			// Stranger was never entered in a_compet.
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, stranger, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un compétiteur non inscrit (Durantu) n'a pas levé d'exception ");
			System.out.println("parier podium avec un compétiteur non inscrit (Durantu) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un compétiteur non inscrit (Durantu) a levé l'exception " + e.getClass());
		}
		try {
			// A negative amount, which must be refused as not positive.
			increment.getBetting().betOnPodium(-100L, new String("a_compet"), winner, second, third, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec un nombre de jetons négatif n'a pas levé d'exception ");
			System.out.println("parier podium avec un nombre de jetons négatif n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec un nombre de jetons négatif a levé l'exception " + e.getClass());
		}
		try {
			// 1001 is one more than the 1000 tokens credited in setUp.
			increment.getBetting().betOnPodium(1001L, new String("a_compet"), winner, second, third, new String("salto"), pwd);
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec plus de jetons que le joueur n'en a (1001) n'a pas levé d'exception ");
			System.out.println("parier podium avec plus de jetons que le joueur n'en a (1001) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("parier podium avec plus de jetons que le joueur n'en a (1001) a levé l'exception " + e.getClass());
		}
		// Step 5: the six refused bets leave 1000 tokens and 0 betted.
		increment.getPromptValidator().checkValidation(5, "Joueur [Mato, Anna, salto, 1000 jetons, 0 jetons pariés] dans la BD ");
	}

	/**
	 * The two valid bets run in sequence, and the totals expected in step 7 hold only if the first
	 * bet succeeded.
	 */
	private void testOK() {
		try {
			increment.getBetting().betOnPodium(100L, new String("a_compet"), winner, second, third, new String("salto"), pwd);
			increment.getPromptValidator().addValidDiagnostic("parier podium avec des paramètres valides n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("parier podium avec des paramètres valides a levé l'exception " + e.getClass());
			System.out.println("parier podium avec des paramètres valides a levé l'exception " + e.getClass());
		}
		// Step 6 expects 100 betted tokens and one podium bet of Durant, Duranto, Duranti.
		increment.getPromptValidator().checkValidation(6, "Joueur [Mato, Anna, salto, 1000 jetons, 100 jetons pariés, 1 pari podium a_compet Durant,Duranto,Duranti] dans la BD ");
		try {
			// Swapping winner and second makes a different podium on the same competition, and
			// this second bet must be accepted.
			increment.getBetting().betOnPodium(200L, new String("a_compet"), second, winner, third, new String("salto"), pwd);
			increment.getPromptValidator().addValidDiagnostic("parier un second podium sur la même compétition n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("parier un second podium sur la même compétition a levé l'exception " + e.getClass());
			System.out.println("parier un second podium sur la même compétition a levé l'exception " + e.getClass());
		}
		// 100 + 200 gives 300 betted tokens, with two podium bets in the order shown.
		increment.getPromptValidator().checkValidation(7, "Joueur [Mato, Anna, salto, 1000 jetons, 300 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti et Duranto,Durant,Duranti] dans la BD ");
	}
}
