/*
 * Runs an interactive check of competition cancellation on the betting service in up to two
 * groups: one with individual competitors and one with team competitors, each run only if the
 * operator answers yes. Each group seeds its own competitions, then runs a null-argument case, an
 * invalid-argument case and a success case. A call that throws is recorded as a valid diagnostic
 * when failure is expected and as an error when success is expected. After each case the prompt
 * validator shows and saves an assessment under a label, and the results are sent to the server at
 * the end. Both groups share the same service state, so the team group's expected-database prompts
 * change depending on whether the first group ran.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * All the work happens in the constructor, so creating an instance runs the whole interactive
 * session and there is nothing to call afterwards.
 */
public class CancelCompetitionValidationTests {
	/**
	 * Supplies the prompt validator, the betting service and the manager password used by every
	 * step; it is assigned first in the constructor, before any call that goes through it.
	 */
	private FirstIncrementValidationTests increment;
	/**
	 * Set only when the operator accepts the individual-competitor group; the team group reads it
	 * to describe the expected database, where a_compet has been cancelled but another_compet
	 * remains.
	 */
	private boolean cancelCompetition = false;
	/**
	 * Filled by setUp and passed to both addCompetition calls, so the two competitions share the
	 * same two competitors.
	 */
	private ArrayList<Competitor> competitors;
	/**
	 * Competitors created by name only in setUpTeam, shared by otra_compet and yotra_compet.
	 */
	private ArrayList<Competitor> competitorTeams;

	public CancelCompetitionValidationTests() {
		increment = FirstIncrementValidationTests.getIncrement();
		System.out.println("***Début test fonction \"annuler une compétition\" :\n");

		// A no answer skips the setup and all three cases, which leaves cancelCompetition false
		// for the team group.
		if (this.increment.getPromptValidator().askQuestion(
				"Tester annuler compétition ?")) {
			this.cancelCompetition = true;
			// setUp must run before the cases: they expect a_compet to exist, and testOK can
			// cancel it only if it was added.
			this.setUp();
			this.testNullParameters();
			// Shows the diagnostics gathered by the case just run, then saves them under its
			// label; this pair follows each case, so each case gets its own assessment.
			this.increment
					.getPromptValidator()
					.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment(
							"Annuler compétition avec des paramètres non instanciés");
			this.testInvalidParameters();
			this.increment
			.getPromptValidator()
			.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment("Annuler compétition avec des paramètres invalides");
			// testOK runs last because it really cancels a_compet; before it, the known-name cases
			// still find a_compet registered.
			this.testOK();
			this.increment
			.getPromptValidator()
			.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment("Annuler compétition connue et paramères valides");

		}
		// Asked whatever the first answer was, so either group can run alone or both can run in
		// turn.
		if (this.increment.getPromptValidator().askQuestion(
				"Tester annuler compétition avec équipes ?")) {
			// Adds otra_compet and yotra_compet; the checks in this group are numbered from 1
			// again.
			this.setUpTeam();
			this.testTeamNullParameters();
			this.increment
					.getPromptValidator()
					.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment(
							"Annuler compétition avec des paramètres non instanciés");
			this.testTeamInvalidParameters();
			this.increment
			.getPromptValidator()
			.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment("Annuler compétition avec des paramètres invalides");
			// Runs last for the same reason as testOK: it really cancels otra_compet.
			this.testTeamOK();
			this.increment
			.getPromptValidator()
			.showAssessement();
			this.increment
					.getPromptValidator()
					.saveAssessment("Annuler compétition connue et paramères valides");
		}
		System.out.println("***Fin test fonction \"annuler une compétition\" :\n");
		// Reached whatever the answers were, so results are sent even if neither group ran.
		this.increment.getPromptValidator().sendToServer();

	}

	/**
	 * Checks 1 and 2 ask the operator to confirm an empty database before seeding; checks 3 and 4
	 * confirm the seeded state.
	 */
	private void setUp() {
		this.increment
				.getPromptValidator()
				.checkValidation(1,
						"Démarrage : aucune compétition dans la base de données ");
		this.increment
				.getPromptValidator()
				.checkValidation(2,
						"Démarrage : aucun compétiteur dans la base de données ");
		try {
			competitors = new ArrayList<Competitor>();
			// The birth date uses a zero-based month constant and is formatted as dd-MM-yyyy, so
			// GregorianCalendar(1984, Calendar.DECEMBER, 13) becomes "13-12-1984", the text shown
			// in check 4.
			competitors.add(this.increment.getBetting().createCompetitor(
					new String("Durant"), new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy")
							.format(new GregorianCalendar(1984, Calendar.DECEMBER, 13).getTime()), this.increment
							.getManagerPassword()));
			// Same first name, a surname differing by one letter, and a birth year of 1983 instead
			// of 1984, which gives a second competitor whose details differ from the first.
			competitors
					.add(this.increment.getBetting().createCompetitor(
							new String("Duranto"),
							new String("Miguel"),
							new SimpleDateFormat("dd-MM-yyyy")
									.format(new GregorianCalendar(1983,
											Calendar.DECEMBER, 13).getTime()), this.increment
									.getManagerPassword()));

		
		} catch (Exception e) {
			// A failure here is recorded as an error; the assert only fires under -ea.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}
		// Competitions are added in a separate try block, so a failure creating competitors and a
		// failure adding competitions each produce their own diagnostic; both competitions are
		// dated 2099, as check 3 states.
		try {
			this.increment.getBetting().addCompetition(
					new String("a_compet"),
					new GregorianCalendar(2099, Calendar.FEBRUARY, 1),
					competitors, this.increment.getManagerPassword());
			this.increment.getBetting().addCompetition(
					new String("another_compet"),
					new GregorianCalendar(2099, Calendar.MAY, 15),
					competitors, this.increment.getManagerPassword());

		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}
		// The operator confirms that both competitions were stored, each with the same two
		// competitors.
		this.increment
				.getPromptValidator()
				.checkValidation(
						3,
						"Deux compétitions [[a_compet,01-02-2099],[another_compet,15-05-2099]] dans la base de données ");
		this.increment
				.getPromptValidator()
				.checkValidation(
						4,
						"(a_compet) : deux compétiteurs [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] (another_compet) : deux compétiteurs [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la base de données ");

	}

	/**
	 * Each call passes at least one null argument and is expected to throw; if control reaches the
	 * next line, an error is recorded and printed, while any Exception, including a
	 * NullPointerException, counts as valid.
	 */
	private void testNullParameters() {
		try {
			this.increment.getBetting().cancelCompetition(null, null);
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition avec un nom et un mdp gestionnaire non instanciés n'a pas levé d'exception ");
			System.out
					.println("annuler une competition avec un nom et un mdp gestionnaire non instanciés n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition avec un nom et un mdp gestionnaire non instanciés a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(null,
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition avec un nom non instancié n'a pas levé d'exception ");
			System.out
					.println("annuler une competition avec un nom non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition avec un nom non instancié a levé l'exception "
							+ e.getClass());
		}
		try {
			// A known name with a null password tests the password check on its own, apart from
			// the name check.
			this.increment.getBetting().cancelCompetition(
					new String("a_compet"), null);
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition connue avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out
					.println("annuler une competition connue avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition connue avec un mdp gestionnaire non instancié a levé l'exception "
							+ e.getClass());
		}
		// Check 5 expects both competitions to remain, since none of these calls should have
		// cancelled anything.
		this.increment
				.getPromptValidator()
				.checkValidation(
						5,
						"Compétitions (a_compet : compétiteurs (Durant, Duranto) et another_compet : compétiteurs (Durant, Duranto) dans la base de données ");
	}

	/**
	 * Invalid values: a blank name, the name "a compet", which differs from the registered
	 * "a_compet" only by a space in place of the underscore, and a known name with a blank
	 * password.
	 */
	private void testInvalidParameters() {
		try {
			this.increment.getBetting().cancelCompetition(new String(" "),
					this.increment.getManagerPassword());

			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition non enregistrée (\" \" ) n'a pas levé d'exception ");
			System.out
					.println("annuler une competition non enregistrée (\" \" ) n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition non enregistrée a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(
					new String("a compet"),
					this.increment.getManagerPassword());

			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition non enregistrée n'a pas levé d'exception ");
			System.out
					.println("annuler une competition non enregistrée n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition non enregistrée a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(
					new String("a_compet"), new String(" "));
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition connue avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out
					.println("annuler une competition connue avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition connue avec un mdp gestionnaire incorrect a levé l'exception "
							+ e.getClass());
		}
		// Check 6 again expects nothing to have been cancelled.
		this.increment
				.getPromptValidator()
				.checkValidation(
						6,
						"Compétitions (a_compet : compétiteurs (Durant, Duranto) et another_compet : compétiteurs (Durant, Duranto) dans la base de données ");
	}


	/**
	 * Here, unlike the other cases, success is expected: a normal return records a valid
	 * diagnostic and an exception records an error.
	 */
	private void testOK() {
		
		try {
			this.increment.getBetting().cancelCompetition(
					new String("a_compet"),
					this.increment.getManagerPassword());

			this.increment
					.getPromptValidator()
					.addValidDiagnostic(
							"annuler une competition enregistrée et mdp correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition enregistrée et mdp correct a levé l'exception "
									+ e.getClass());
			System.out
					.println("annuler une competition enregistrée et mdp correct a levé l'exception "
							+ e.getClass());
		}
		// After a successful cancel, only another_compet should remain.
		this.increment
				.getPromptValidator()
				.checkValidation(
						7,
						"Compétition another_compet : compétiteurs (Durant, Duranto) dans la base de données ");
		// Cancels the same name again; since it is now cancelled, an exception is expected, so the
		// valid and error diagnostics swap roles compared with the first call.
		try {
			this.increment.getBetting().cancelCompetition(
					new String("a_compet"),this.increment.getManagerPassword());
			this.increment.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition déjà annulée n'a pas levé d'exception ");
			
		} catch (Exception e) {
			this.increment
			.getPromptValidator()
			.addValidDiagnostic(
					"annuler une competition déjà annulée a levé l'exception "
							+ e.getClass());
		}
		// Check 8 expects the failed second cancel to have left another_compet untouched.
		this.increment
		.getPromptValidator()
		.checkValidation(
				8,
				"Compétition another_compet : compétiteurs (Durant, Duranto) dans la base de données ");
	}

	

	/**
	 * Check 1 describes the expected starting state: another_compet alone if the first group ran
	 * and cancelled a_compet, otherwise an empty database.
	 */
	private void setUpTeam() {
		if (this.cancelCompetition)
			this.increment.getPromptValidator().checkValidation(1,
					"another_compet dans la BD ");
		else
			this.increment
					.getPromptValidator()
					.checkValidation(1,
							"Aucune compétition dans la BD ");
		try {
			this.competitorTeams = new ArrayList<Competitor>();
			// This createCompetitor overload takes only a name and the manager password, which are
			// the team-style competitors shown as [[Madrid],[Barca]].
			this.competitorTeams.add(this.increment.getBetting()
					.createCompetitor(new String("Madrid"),
							this.increment.getManagerPassword()));
			this.competitorTeams.add(this.increment.getBetting()
					.createCompetitor(new String("Barca"),
							this.increment.getManagerPassword()));

		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}
		// Both team competitions reuse the dates of the first group, 1 February and 15 May 2099.
		try {
			this.increment.getBetting().addCompetition(
					new String("otra_compet"),
					new GregorianCalendar(2099, Calendar.FEBRUARY, 1),
					competitorTeams, this.increment.getManagerPassword());
			this.increment.getBetting().addCompetition(
					new String("yotra_compet"),
					new GregorianCalendar(2099, Calendar.MAY, 15),
					competitorTeams, this.increment.getManagerPassword());
		} catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}
		// The wording says "Nouvelles compétitions" when the first group ran, because
		// another_compet is also in the database then.
		if (this.cancelCompetition)
			this.increment
					.getPromptValidator()
					.checkValidation(
							2,
							"Nouvelles compétitions (otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		else
			this.increment
					.getPromptValidator()
					.checkValidation(
							2,
							"(otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
	}

	/**
	 * Runs the same three null-argument calls as testNullParameters, with otra_compet as the known
	 * name.
	 */
	private void testTeamNullParameters() {
		try {
			this.increment.getBetting().cancelCompetition(null, null);
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition avec un nom et un mdp gestionnaire non instanciés n'a pas levé d'exception ");
			System.out
					.println("annuler une competition avec un nom et un mdp gestionnaire non instanciés n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition avec un nom et un mdp gestionnaire non instanciés a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(null,
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition avec un nom non instancié n'a pas levé d'exception ");
			System.out
					.println("annuler une competition avec un nom non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition avec un nom non instancié a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(
					new String("otra_compet"), null);
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition connue avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out
					.println("annuler une competition connue avec un mdp gestionnaire non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition connue avec un mdp gestionnaire non instancié a levé l'exception "
							+ e.getClass());
		}
		// Both wordings expect otra_compet and yotra_compet to be unchanged; they differ only in
		// whether other competitions are already present.
		if(this.cancelCompetition)
		this.increment
				.getPromptValidator()
				.checkValidation(
						3,
						"Compétitions avec équipes (otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		else
			this.increment
			.getPromptValidator()
			.checkValidation(
					3,
					"(otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
	}

	/**
	 * Runs the same invalid-value calls as testInvalidParameters; "a compet" is unregistered in
	 * this group too, and otra_compet is the known name used with the blank password.
	 */
	private void testTeamInvalidParameters() {
		try {
			this.increment.getBetting().cancelCompetition(new String(" "),
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition non enregistrée (\" \" ) n'a pas levé d'exception ");
			System.out
					.println("annuler une competition non enregistrée (\" \" ) n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition non enregistrée a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(
					new String("a compet"),
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition non enregistrée n'a pas levé d'exception ");
			System.out
					.println("annuler une competition non enregistrée n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition non enregistrée a levé l'exception "
							+ e.getClass());
		}
		try {
			this.increment.getBetting().cancelCompetition(
					new String("otra_compet"), new String(" "));
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition connue avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out
					.println("annuler une competition connue avec un mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic(
					"annuler une competition connue avec un mdp gestionnaire incorrect a levé l'exception "
							+ e.getClass());
		}

		// Check 4 expects the team competitions to be unchanged after the rejected calls.
		if (this.cancelCompetition)
			this.increment
					.getPromptValidator()
					.checkValidation(
							4,
							"Compétitions avec équipes (otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		else
			this.increment
					.getPromptValidator()
					.checkValidation(
							4,
							"(otra_compet) : deux compétiteurs [[Madrid],[Barca]] (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
	}

	/**
	 * Expects otra_compet to be cancelled without error; unlike testOK, the error text here does
	 * not include the exception class.
	 */
	private void testTeamOK() {
		try {
			this.increment.getBetting().cancelCompetition(
					new String("otra_compet"),
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addValidDiagnostic(
							"annuler une competition enregistrée et mdp correct n'a pas levé d'exception ");
		} catch (Exception e) {
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition enregistrée et mdp correct a levé une exception ");

			System.out
					.println("annuler une competition enregistrée et mdp correct a levé une exception ");
		}
		// After the cancel, only yotra_compet should remain among the team competitions.
		if (this.cancelCompetition)
			this.increment
					.getPromptValidator()
					.checkValidation(
							5,
							"Compétitions avec équipes (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		else
			this.increment
					.getPromptValidator()
					.checkValidation(
							5,
							"(yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		// A second cancel of otra_compet should now throw, since the competition is already
		// cancelled.
		try {
			this.increment.getBetting().cancelCompetition(
					new String("otra_compet"),
					this.increment.getManagerPassword());
			this.increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler une competition déjà annulée n'a pas levé d'exception ");

		} catch (Exception e) {
			this.increment
					.getPromptValidator()
					.addValidDiagnostic(
							"annuler une competition déjà annulée a levé l'exception "
									+ e.getClass());
		}
		// Check 6 expects the rejected repeat cancel to leave yotra_compet as it was.
		if (this.cancelCompetition)
			this.increment
					.getPromptValidator()
					.checkValidation(
							6,
							"Compétitions avec équipes (yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
		else
			this.increment
					.getPromptValidator()
					.checkValidation(
							6,
							"(yotra_compet) : deux compétiteurs [[Madrid],[Barca]] dans la base de données ");
	}

}
