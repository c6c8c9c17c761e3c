/*
 * Checks the betting service's listing of bets on a competition through the shared
 * second-increment harness, which supplies the betting service, the manager password and the
 * prompt validator. The constructor must call setUp first, because the later groups need the
 * competition a_compet, its three competitors and the two funded subscribers it creates. The
 * groups then run in a fixed order, so the empty-list check in testListOK sees the competition
 * before any bet is placed. After each group the collected diagnostics are shown, then saved under
 * that group's label.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Interactive validation of consultBetsCompetition. Everything runs from the constructor, and
 * results are sent once at the end.
 */
public class ListBetsValidationTests {

	/**
	 * Harness from the second increment; every step below reaches the betting service and the
	 * prompt validator through it.
	 */
	private SecondIncrementValidationTests increment;
	/**
	 * Set by setUp and reused by testListOK as the finishing order of both podium bets.
	 */
	private Competitor madrid, barca, villareal;
	/**
	 * Passwords returned by subscribe in setUp; the bets in testListOK are placed with them.
	 */
	private String pwdSalto, pwdBrinco;

	public ListBetsValidationTests() {
		increment = SecondIncrementValidationTests.getIncrement();

		System.out.println("***Début test fonction \"consulter paris sur une compétition\" :\n");
		setUp();
		testListNullParameters();
		// Each group's diagnostics are shown and then saved under its label before the next group
		// adds its own.
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Consulter paris avec des paramètres non instanciés");

		testListInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Consulter paris avec des paramètres invalides");

		testListOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Consulter paris avec des paramètres valides");
		System.out.println("***Fin test fonction \"consulter paris sur une compétition\" :\n");

		// Sending happens only after all three groups are saved, and reset is called only after
		// the send.
		increment.getPromptValidator().sendToServer();
		increment.getPromptValidator().reset();
	}

	private void setUp() {
		increment.getPromptValidator().checkValidation(1, "Démarrage : au début il n'y a rien dans la base de données ");
		try {
			// new String gives name objects distinct from any literal, so the service receives
			// separate objects, not the interned constants.
			madrid = increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword());
			barca = increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword());
			villareal = increment.getBetting().createCompetitor(new String("Villareal"), increment.getManagerPassword());
			ArrayList<Competitor> competitors = new ArrayList<Competitor>();
			competitors.add(madrid);
			competitors.add(barca);
			competitors.add(villareal);
			// The month argument is zero-based, so the date is 1 February 2099.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			pwdSalto = increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"), increment.getManagerPassword());
			pwdBrinco = increment.getBetting().subscribe(new String("Mata"), new String("Annabelle"), new String("20-05-1982"), new String("brinco"), increment.getManagerPassword());
			// 1000 tokens each covers the 100 and 200 token stakes placed in testListOK.
			increment.getBetting().creditSubscriber(new String("salto"), 1000L, increment.getManagerPassword());
			increment.getBetting().creditSubscriber(new String("brinco"), 1000L, increment.getManagerPassword());
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}
		// Checkpoint 2 states the database contents every later group relies on.
		increment.getPromptValidator().checkValidation(2, "Compétition a_compet [[Madrid],[Barca],[Villareal]] sans paris, joueurs salto et brinco avec 1000 jetons chacun dans la BD ");
	}

	private void testListNullParameters() {
		try {
			// Any exception type counts as a pass; only a normal return is recorded as an error,
			// and it is also printed to the console.
			increment.getBetting().consultBetsCompetition(null);
			increment.getPromptValidator().addErrorDiagnostic("consulter les paris d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("consulter les paris d'une compétition non instanciée n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("consulter les paris d'une compétition non instanciée a levé l'exception " + e.getClass());
		}
		// Reached whichever branch ran, so checkpoint 3 is always asked.
		increment.getPromptValidator().checkValidation(3, "Pas de changements dans la BD ");
	}

	private void testListInvalidParameters() {
		try {
			// qdd names no competition created in setUp, so the call must throw.
			increment.getBetting().consultBetsCompetition(new String("qdd"));
			increment.getPromptValidator().addErrorDiagnostic("consulter les paris d'une compétition inconnue n'a pas levé d'exception ");
			System.out.println("consulter les paris d'une compétition inconnue n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("consulter les paris d'une compétition inconnue a levé l'exception " + e.getClass());
		}
		increment.getPromptValidator().checkValidation(4, "Pas de changements dans la BD ");
	}

	/**
	 * The bets are listed before and after two podium bets; the second list is also printed on
	 * the console.
	 */
	private void testListOK() {
		try {
			ArrayList<String> bets = increment.getBetting().consultBetsCompetition(new String("a_compet"));
			// No bet exists yet, since setUp places none, so any entry here is an error.
			if (bets.isEmpty()) {
				increment.getPromptValidator().addValidDiagnostic("consulter les paris d'une compétition sans paris donne une liste vide ");
			} else {
				increment.getPromptValidator().addErrorDiagnostic("consulter les paris d'une compétition sans paris donne " + bets.size() + " paris ");
				System.out.println("consulter les paris d'une compétition sans paris donne " + bets);
			}
			// salto stakes 100 on Madrid, Barca, Villareal and brinco 200 on Barca, Madrid,
			// Villareal, each with the password subscribe returned.
			increment.getBetting().betOnPodium(100L, new String("a_compet"), madrid, barca, villareal, new String("salto"), pwdSalto);
			increment.getBetting().betOnPodium(200L, new String("a_compet"), barca, madrid, villareal, new String("brinco"), pwdBrinco);
			// Listing again must give exactly two entries, one per bet; the printed list lets the
			// operator compare it with checkpoint 5.
			bets = increment.getBetting().consultBetsCompetition(new String("a_compet"));
			System.out.println("Paris sur a_compet : " + bets);
			if (bets.size() == 2) {
				increment.getPromptValidator().addValidDiagnostic("consulter les paris d'une compétition avec deux paris donne deux paris ");
			} else {
				increment.getPromptValidator().addErrorDiagnostic("consulter les paris d'une compétition avec deux paris donne " + bets.size() + " paris ");
			}
		} catch (Exception e) {
			// An exception from any step ends the block at once, so a failing first bet skips the
			// second bet and the recount; checkpoint 5 still follows.
			increment.getPromptValidator().addErrorDiagnostic("consulter les paris d'une compétition connue a levé l'exception " + e.getClass());
			System.out.println("consulter les paris d'une compétition connue a levé l'exception " + e.getClass());
		}
		increment.getPromptValidator().checkValidation(5, "Deux paris sur a_compet dans la BD, listés sur la console : salto 100 jetons sur Madrid,Barca,Villareal et brinco 200 jetons sur Barca,Madrid,Villareal ");
	}
}
