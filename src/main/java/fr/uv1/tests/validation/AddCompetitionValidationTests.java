/*
 * Drives a scripted check of addCompetition and listCompetitions against the Betting object held
 * by the shared FirstIncrementValidationTests instance. The constructor runs setUp, then three
 * groups of cases, showing and saving an assessment under a label after each group. All results
 * are sent once at the end. Every case catches any Exception, so only whether a call throws is
 * judged, not which exception it is. The groups share database state and must keep this order,
 * because the final listing expects exactly the two competitions added by the last group.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.Competitor;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Interactive validation of addCompetition and listCompetitions. Everything runs from the
 * constructor, and results are sent once at the end.
 */
public class AddCompetitionValidationTests {

	/**
	 * Shared holder of the Betting service, the manager password and the prompt validator; it is
	 * fetched first in the constructor because setUp and every case call through it.
	 */
	private FirstIncrementValidationTests increment;
	/**
	 * The team competitors Madrid and Barca built in setUp; every addCompetition case reuses this
	 * list.
	 */
	private ArrayList<Competitor> competitors;

	public AddCompetitionValidationTests() {

		increment = FirstIncrementValidationTests.getIncrement();

		System.out.println("***Début test fonction \"ajouter et lister compétitions\" :\n");
		// setUp creates the competitors that all later cases pass in, so it has to run before
		// them.
		setUp();
		testAddNullParameters();
		// Shows the diagnostics gathered by the group just run, then saves them under the given
		// label.
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Ajouter compétition avec des paramètres non instanciés");

		testAddInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Ajouter compétition avec des paramètres invalides");

		testAddAndListOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Ajouter et lister compétitions avec des paramètres valides");
		System.out.println("***Fin test fonction \"ajouter et lister compétitions\" :\n");

		// The results of all three groups go out in one call, after which the validator is reset.
		increment.getPromptValidator().sendToServer();
		increment.getPromptValidator().reset();
	}

	/**
	 * Step 1 checks the empty starting state before any competitor is created.
	 */
	private void setUp() {
		increment.getPromptValidator().checkValidation(1, "Démarrage : aucune compétition dans la base de données ");
		try {
			competitors = new ArrayList<Competitor>();
			// Uses the team form of createCompetitor (a name plus the manager password); any
			// exception here is reported as a setup error.
			competitors.add(increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword()));
			competitors.add(increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword()));
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			// assert(false) stops the run only when assertions are enabled with -ea; otherwise
			// execution continues into the cases.
			assert (false);
		}
		// Step 2 records the expected state: two competitors and still no competition.
		increment.getPromptValidator().checkValidation(2, "Deux compétiteurs [[Madrid],[Barca]] créés, aucune compétition dans la base de données ");
	}

	/**
	 * Each case makes one argument null and keeps the others valid.
	 */
	private void testAddNullParameters() {
		// Each call below must throw; if it returns normally, the error diagnostic and the console
		// line record that the null argument was accepted.
		try {
			// GregorianCalendar months count from 0, so (2099, 1, 1) is 1 February 2099, a future
			// closing date; only the null name should make this call fail.
			increment.getBetting().addCompetition(null, new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un nom non instancié n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un nom non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un nom non instancié a levé l'exception " + e.getClass());
		}
		try {
			increment.getBetting().addCompetition(new String("a_compet"), null, competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec une date de clôture non instanciée n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec une date de clôture non instanciée n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec une date de clôture non instanciée a levé l'exception " + e.getClass());
		}
		try {
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), null, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec des compétiteurs non instanciés n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec des compétiteurs non instanciés n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec des compétiteurs non instanciés a levé l'exception " + e.getClass());
		}
		try {
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, null);
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		// Step 3: none of the four calls may have added a competition.
		increment.getPromptValidator().checkValidation(3, "Toujours aucune compétition dans la base de données ");
	}

	/**
	 * One case for each rule: wrong manager password, name too short, name with a space, closing
	 * date past, a single competitor, a repeated competitor.
	 */
	private void testAddInvalidParameters() {
		// A single space as the manager password must be rejected, while all other arguments stay
		// valid.
		try {
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, new String(" "));
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		try {
			// The three-character name "cup" is expected to be refused as too short.
			increment.getBetting().addCompetition(new String("cup"), new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un nom trop court (\"cup\") n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un nom trop court (\"cup\") n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un nom trop court (\"cup\") a levé l'exception " + e.getClass());
		}
		try {
			// The space in "a compet" is the only difference from the valid name a_compet.
			increment.getBetting().addCompetition(new String("a compet"), new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un nom invalide (\"a compet\") n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un nom invalide (\"a compet\") n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un nom invalide (\"a compet\") a levé l'exception " + e.getClass());
		}
		try {
			// With zero-based months, (2013, 2, 25) is 25 March 2013, the 25-03-2013 shown in the
			// messages, a closing date in the past.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2013, 2, 25), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec une date de clôture passée (25-03-2013) n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec une date de clôture passée (25-03-2013) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec une date de clôture passée (25-03-2013) a levé l'exception " + e.getClass());
		}
		try {
			// A one-element list holding only Madrid, below the minimum of two competitors.
			ArrayList<Competitor> alone = new ArrayList<Competitor>();
			alone.add(competitors.get(0));
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), alone, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un seul compétiteur n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un seul compétiteur n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un seul compétiteur a levé l'exception " + e.getClass());
		}
		try {
			// Works on a copy of the shared list, so adding Madrid again gives [Madrid, Barca,
			// Madrid] without changing competitors itself.
			ArrayList<Competitor> repeated = new ArrayList<Competitor>(competitors);
			repeated.add(competitors.get(0));
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), repeated, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition avec un compétiteur répété [[Madrid],[Barca],[Madrid]] n'a pas levé d'exception ");
			System.out.println("ajouter une compétition avec un compétiteur répété [[Madrid],[Barca],[Madrid]] n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition avec un compétiteur répété [[Madrid],[Barca],[Madrid]] a levé l'exception " + e.getClass());
		}
		// Step 4: the six refused calls must leave the database without competitions.
		increment.getPromptValidator().checkValidation(4, "Toujours aucune compétition dans la base de données ");
	}

	/**
	 * Two competitions are added and listed; a third with a name already used is refused.
	 */
	private void testAddAndListOK() {
		// Both additions share one try, so if the first throws, the second is skipped and a single
		// error diagnostic covers both.
		try {
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, increment.getManagerPassword());
			// (2099, 4, 15) is 15 May 2099 with zero-based months, the 15-05-2099 expected in step
			// 5.
			increment.getBetting().addCompetition(new String("another_compet"), new GregorianCalendar(2099, 4, 15), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addValidDiagnostic("ajouter deux compétitions avec des paramètres valides n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("ajouter deux compétitions avec des paramètres valides a levé l'exception " + e.getClass());
			System.out.println("ajouter deux compétitions avec des paramètres valides a levé l'exception " + e.getClass());
		}
		increment.getPromptValidator().checkValidation(5, "Deux compétitions [[a_compet,01-02-2099],[another_compet,15-05-2099]] : compétiteurs [[Madrid],[Barca]] dans la base de données ");

		try {
			// Reuses the name a_compet with a new date, 1 July 2099; it must be refused as already
			// registered, which depends on the first addition above having succeeded.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 6, 1), competitors, increment.getManagerPassword());
			increment.getPromptValidator().addErrorDiagnostic("ajouter une compétition déjà enregistrée (a_compet) n'a pas levé d'exception ");
			System.out.println("ajouter une compétition déjà enregistrée (a_compet) n'a pas levé d'exception ");
		} catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("ajouter une compétition déjà enregistrée (a_compet) a levé l'exception " + e.getClass());
		}

		// Keeps only the names from listCompetitions so that step 6 can compare them with
		// [a_compet, another_compet]; the refused duplicate must not appear.
		ArrayList<String> names = new ArrayList<String>();
		for (Competition c : increment.getBetting().listCompetitions()) {
			names.add(c.getName());
		}
		increment.getPromptValidator().checkValidation(6, "Lister les compétitions donne [a_compet, another_compet] : " + names);
	}
}
