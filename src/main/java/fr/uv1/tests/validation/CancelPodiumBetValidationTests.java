/*
 * Drives an interactive check of the betting service's deleteBetsCompetition operation, first on a
 * competition between individual competitors and then on one between teams. The constructor asks
 * the shared prompt validator whether to run each group. Each group runs a setup method and then
 * three tests, and after each test the assessment is shown and saved under a label. Each test
 * calls the service, records a valid or error diagnostic depending on whether an exception was
 * expected, and emits numbered checkpoints describing the expected store content. The cancelBet
 * flag, set only when the first group runs, tells the team methods which data to expect.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * All work happens in the constructor, so creating an instance immediately runs the whole
 * interactive sequence and sends its results.
 */
public class CancelPodiumBetValidationTests {

	/**
	 * Shared increment from ThirdIncrementValidationTests.getIncrement(). It supplies the betting
	 * service, the manager password and the prompt validator that every method here goes through.
	 */
	private ThirdIncrementValidationTests increment;
	/**
	 * Name of the competition most recently set up: "a_compet" after setUp, then "otra_compet"
	 * once setUpTeam runs.
	 */
	private String cName;
	/**
	 * Set in setUp from their own createCompetitor calls. These objects are separate from the
	 * three entries of competitors, which are the ones passed to addCompetition and betOnPodium.
	 */
	private Competitor winner;
	private Competitor second;
	private Competitor third;
	/**
	 * Team counterparts of the fields above, set in setUpTeam. Like them, they are separate
	 * objects from the entries of competitorTeams used by the competition.
	 */
	private Competitor winnerTeam;
	private Competitor secondTeam;
	private Competitor thirdTeam;
	/**
	 * Password returned by subscribe for salto in setUp. It stays null if the first group is
	 * skipped or if setUp throws before subscribing, yet testTeamWithInvalidParameters still
	 * passes it.
	 */
	private String pwdSalto;
	/**
	 * Password returned by subscribe for lolito in setUpTeam. The team tests pair it with lolito
	 * or with wrong usernames.
	 */
	private String pwdLolito;
	/**
	 * Participants of a_compet in insertion order: index 0 Durant, 1 Duranto, 2 Duranti.
	 * testPodiumOK picks podium places by these indexes.
	 */
	private ArrayList<Competitor> competitors;
	/**
	 * Participants of otra_compet in insertion order: index 0 Madrid, 1 Barca, 2 Villareal.
	 * testTeamPodiumOK picks podium places by these indexes.
	 */
	private ArrayList<Competitor> competitorTeams;
	/**
	 * Becomes true only when the first prompt is accepted. The team methods branch on it to decide
	 * whether a_compet and salto should still be listed and to shift checkpoint numbers. For
	 * example, Dida's player checkpoint is 6 with the flag and 4 without.
	 */
	private boolean cancelBet = false;

	public CancelPodiumBetValidationTests() {

		// Obtains the shared increment before anything else, because every following call reaches
		// the service and the validator through it.
		increment = ThirdIncrementValidationTests.getIncrement();

		System.out.println("***Début test fonction \"annuler paris joueur\" :"
				+ "\n");

		// Refusing here skips setUp and all three individual tests and leaves cancelBet false. The
		// team group below can still run on its own.
		if (increment.getPromptValidator().askQuestion(
				"Tester fonction \"annuler paris joueur\" ?")) {

			// Set before setUp runs, so the flag is true even if setUp later records an
			// initialisation error.
			cancelBet = true;

			// setUp must come first: every test below relies on a_compet, its three participants
			// and pwdSalto created there.
			setUp();
			testWithNullParameters();
			// After each test, showAssessement and then saveAssessment with a label. Results are
			// therefore recorded per test, in the order the tests run.
			increment.getPromptValidator().showAssessement();
			increment
					.getPromptValidator()
					.saveAssessment(
							"annuler paris joueur avec des paramètres non instanciés");

			testWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment(
					"annuler paris joueur avec des paramètres invalides");

			testPodiumOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment(
					"annuler paris joueur avec des paramètres valides");
		}

		// Asked independently of the first prompt. If both are accepted, a_compet and salto
		// already exist when setUpTeam runs.
		if (increment
				.getPromptValidator()
				.askQuestion(
						"Tester fonction \"annuler paris joueur avec des équipes sur la compétition\" ?")) {

			// Same order as the first group: setup, then null, invalid and valid parameter tests,
			// each followed by its show/save pair.
			setUpTeam();
			testTeamWithNullParameters();
			increment.getPromptValidator().showAssessement();
			increment
					.getPromptValidator()
					.saveAssessment(
							"annuler paris joueur avec des paramètres non instanciés");
			
			testTeamWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment(
					"annuler paris joueur avec des paramètres invalides");
			
			testTeamPodiumOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment(
					"annuler paris joueur avec des paramètres valides");

		}

		System.out.println("***Fin test fonction \"annuler paris joueur\" :"
				+ "\n");

		// envoi des sorties au serveur
		increment.getPromptValidator().sendToServer();

	}

	// Créer une compétition et un joueur
	private void setUp() {

		// Checkpoint 1 is emitted before anything is created, describing an empty store.
		increment.getPromptValidator().checkValidation(1,
				"Au début il n'y a rien dans la base de données ");

		try {
			// Only records the name in cName. addCompetition below receives its own "a_compet"
			// string.
			setcName(new String("a_compet"));
			// GregorianCalendar months count from zero. Formatted as dd-MM-yyyy, (1984, 11, 13)
			// gives 13-12-1984, (1983, 11, 13) gives 13-12-1983 and (1982, 4, 13) gives 13-05-1982.
			setWinner(increment.getBetting().createCompetitor(new String(
					"Durant"), new String("Miguel"), new SimpleDateFormat(
					"dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13)
					.getTime()), increment.getManagerPassword()));
			// The second and third competitors differ from the first by surname and birth date, so
			// the three names stay distinct in the checkpoint texts.
			setSecond(increment.getBetting().createCompetitor(
					new String("Duranto"),
					new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(
							1983, 11, 13).getTime()), increment
							.getManagerPassword()));
			setThird(increment.getBetting().createCompetitor(
					new String("Duranti"),
					new String("Migueli"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(
							1982, 4, 13).getTime()), increment
							.getManagerPassword()));
			// subscribe returns the password that later deleteBetsCompetition calls need.
			// Checkpoint 3 expects salto with 0 tokens, since salto is never credited.
			pwdSalto = increment.getBetting().subscribe(new String("Mato"),
					new String("Anna"), new String("11-03-1987"), new String(
							"salto"), new String(increment.getManagerPassword()));

			// The list is filled by three fresh createCompetitor calls, with the same names and
			// dates as winner, second and third. Its insertion order fixes the indexes that
			// testPodiumOK uses.
			competitors = new ArrayList<Competitor>();
			competitors.add(increment.getBetting().createCompetitor(
					new String("Durant"),
					new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(
							1984, 11, 13).getTime()), increment
							.getManagerPassword()));
			competitors.add(increment.getBetting().createCompetitor(
					new String("Duranto"),
					new String("Miguel"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(
							1983, 11, 13).getTime()), increment
							.getManagerPassword()));
			// Third entry, index 2, is Duranti. It ends up third in two of the podium bets placed
			// later.
			competitors.add(increment.getBetting().createCompetitor(
					new String("Duranti"),
					new String("Migueli"),
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(
							1982, 4, 13).getTime()), increment
							.getManagerPassword()));

			// Both competitions are dated new GregorianCalendar(2099, 1, 1), which with zero-based
			// months is 1 February 2099.
			increment.getBetting().addCompetition(new String("a_compet"),
					new GregorianCalendar(2099, 1, 1), competitors,
					new String(increment.getManagerPassword()));

		}

		catch (Exception e) {
			// An exception here is recorded as an error; assert(false) only fires under -ea.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			// Execution continues past this catch whether or not assertions are enabled, so the
			// checkpoints below are still emitted after a failure.
			assert (false);
		}

		// Checkpoints 2 and 3 describe the competition with its three participants and the
		// uncredited player salto.
		increment.getPromptValidator()
				.checkValidation(
						2,
						"Compétition a_compet "
								+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
								+ "dans la BD ");
		increment.getPromptValidator().checkValidation(3,
				"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");

	}

	// tester lever exception avec des paramètres non instanciés
	private void testWithNullParameters() {

		// Each of the six calls below leaves at least one of competition, username or password
		// null. An exception is expected every time, so a normal return records an error
		// diagnostic and any Exception records a valid one naming its class.
		try {
			increment.getBetting().deleteBetsCompetition(null, null, null);
			increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler les paris pour une compétition "
									+ "avec aucun paramètre instancié n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec aucun paramètre instancié "
							+ "a levé l'exception " + e.getClass());
		}

		try {

			// Only the competition is given; both credentials are null.
			increment.getBetting().deleteBetsCompetition(
					new String("a_compet"), null, null);
			increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler les paris pour une compétition "
									+ "avec uniquement compétition instanciée n'a pas levé d'exception ");
		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec uniquement compétition instanciée "
							+ "a levé l'exception " + e.getClass());

		}

		try {

			// Only salto's username is given. Competition and password are null.
			increment.getBetting().deleteBetsCompetition(null,
					new String("salto"), null);
			increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler les paris pour une compétition "
									+ "avec uniquement pseudo instancié n'a pas levé d'exception ");
		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec uniquement pseudo instancié "
							+ "a levé l'exception " + e.getClass());
		}

		try {

			// Only salto's real password is given. Competition and username are null.
			increment.getBetting().deleteBetsCompetition(null, null, pwdSalto);
			increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler les paris pour une compétition "
									+ "avec uniquement mdp instancié n'a pas levé d'exception ");
		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec uniquement mdp instancié "
							+ "a levé l'exception " + e.getClass());
		}

		try {

			// Competition and password are present, so the exception can only come from the null
			// username.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					null, pwdSalto);
			increment
					.getPromptValidator()
					.addErrorDiagnostic(
							"annuler les paris pour une compétition avec username non instancié "
									+ "n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec username non instancié "
							+ "a levé l'exception " + e.getClass());

		}

		try {

			// Competition and username are present, so the exception can only come from the null
			// password.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					new String("salto"), null);
			increment.getPromptValidator().addErrorDiagnostic(
					"annuler les paris pour une compétition avec mdp non "
							+ "instancié n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec mdp non instancié "
							+ "a levé l'exception " + e.getClass());

		}

		// These checkpoints repeat the content of setUp, confirming that the rejected calls left
		// the competition and player unchanged.
		increment.getPromptValidator()
				.checkValidation(
						3,
						"Compétition a_compet "
								+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
								+ "dans la BD ");
		increment.getPromptValidator().checkValidation(4,
				"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");

	}

	// tester jetons annulés avec des paramètres invalides
	private void testWithInvalidParameters() {

		// Each call below passes non-null values with at least one that should not match: a wrong
		// username, a blank username, or an unknown competition. An exception is expected in every
		// case.
		try {

			// a_compet exists and pwdSalto is salto's real password, but the username fanfan does
			// not own it, so the pair does not match.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					new String("fanfan"), pwdSalto);
			increment.getPromptValidator().addErrorDiagnostic(
					"annuler les paris pour une compétition avec "
							+ "username/pwd incorrect n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec username/mdp incorrect "
							+ "a levé l'exception " + e.getClass());

		}

		try {

			// Blank username " " with salto's password: non-null but not a subscriber name.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					new String(" "), pwdSalto);
			increment.getPromptValidator().addErrorDiagnostic(
					"annuler les paris pour une compétition avec "
							+ "username/pwd incorrect n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment.getPromptValidator().addValidDiagnostic(
					"annuler les paris pour une compétition avec username/mdp incorrect "
							+ "a levé l'exception " + e.getClass());

		}

		try {

			// The competition name is unknown here, so an exception is expected.
			increment.getBetting().deleteBetsCompetition(new String(" "),
					new String("salto"), pwdSalto);
			increment.getPromptValidator().addErrorDiagnostic(
					"annuler les paris pour une compétition "
							+ "inconnue n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment
					.getPromptValidator()
					.addValidDiagnostic(
							"annuler les paris pour une compétition inconnue a levé l'exception "
									+ e.getClass());

		}

		try {

			// another_compet was never added, so the call should fail even though salto's
			// credentials are correct.
			increment.getBetting().deleteBetsCompetition(
					new String("another_compet"), new String("salto"), pwdSalto);
			increment.getPromptValidator().addErrorDiagnostic(
					"annuler les paris pour une compétition "
							+ "inconnue n'a pas levé d'exception ");

		}

		catch (Exception e) {

			increment
					.getPromptValidator()
					.addValidDiagnostic(
							"annuler les paris pour une compétition inconnue a levé l'exception "
									+ e.getClass());

		}

		// Checkpoints 5 and 6 restate the same content, confirming the rejected calls deleted
		// nothing.
		increment.getPromptValidator()
				.checkValidation(
						5,
						"Compétition a_compet "
								+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
								+ "dans la BD ");
		increment.getPromptValidator().checkValidation(6,
				"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");

	}

	// tester jetons anullés OK
	private void testPodiumOK() {

		// Initialised to null so they are definitely assigned for the deletions below. If the
		// first try throws, the deletions still run with whatever was assigned.
		String pwdQuiCest = null;
		String pwdSantac = null;

		try {
			// Two new players are subscribed and then credited by the manager: quicest with 550
			// tokens and santac with 2000. salto stays at 0 as a control.
			pwdQuiCest = increment.getBetting().subscribe(
					new String("Piquer"), new String("Annabelle"),
					new String("11-03-1980"), new String("quicest"),
					new String(increment.getManagerPassword()));
			pwdSantac = increment.getBetting().subscribe(
					new String("Piqueras"), new String("Rosa"),
					new String("11-03-1980"), new String("santac"),
					new String(increment.getManagerPassword()));
			increment.getBetting().creditSubscriber(new String("quicest"),
					550, new String(increment.getManagerPassword()));
			increment.getBetting().creditSubscriber(new String("santac"),
					2000, new String(increment.getManagerPassword()));

			// Checkpoints 7 to 9 give each player's balance and staked amount before any bet: 0,
			// 550 and 2000 tokens, all with 0 staked.
			increment.getPromptValidator().checkValidation(7,
					"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			increment.getPromptValidator().checkValidation(
					8,
					"Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 "
							+ "jetons pariés] dans la BD ");
			increment.getPromptValidator().checkValidation(
					9,
					"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 "
							+ "jetons pariés] dans la BD ");

			// quicest bets 100 on indexes 1,2,0 (Duranto, Duranti, Durant) and 200 on 0,1,2
			// (Durant, Duranto, Duranti). santac bets 500 on 1,0,2 (Duranto, Durant, Duranti).
			// That gives quicest 300 staked over two bets and santac 500 over one.
			increment.getBetting().betOnPodium(100,
					new String("a_compet"), competitors.get(1),
					competitors.get(2), competitors.get(0),
					new String("quicest"), pwdQuiCest);
			increment.getBetting().betOnPodium(200,
					new String("a_compet"), competitors.get(0),
					competitors.get(1), competitors.get(2),
					new String("quicest"), pwdQuiCest);
			increment.getBetting().betOnPodium(500,
					new String("a_compet"), competitors.get(1),
					competitors.get(0), competitors.get(2),
					new String("santac"), pwdSantac);

			// Checkpoints 10 to 12 list the balance as credited and the stake separately, e.g.
			// quicest at 550 with 100+200 staked, plus the podium of each bet.
			increment.getPromptValidator().checkValidation(10,
					"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			increment
					.getPromptValidator()
					.checkValidation(
							11,
							"Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, "
									+ "1 pari podium (Duranto,Duranti,Durant) 1 pari "
									+ "podium (Durant,Duranto,Duranti)] dans la BD ");
			increment
					.getPromptValidator()
					.checkValidation(
							12,
							"Joueur [Piqueras, Rosa, santac, 2000 jetons, 500 jetons pariés, "
									+ "1 pari podium (Duranto,Durant,Duranti)] dans la BD ");
		}

		catch (Exception e) {
			// A failure while subscribing, crediting or betting is reported as an initialisation
			// error, and the cancellation tries still follow.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert (false);
		}

		try {

			// santac's bets are cancelled first, so checkpoint 14 can show that quicest's two bets
			// on the same competition are untouched. Here success is the valid outcome and an
			// exception is the error.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					new String("santac"), pwdSantac);
			increment
					.getPromptValidator()
					.addValidDiagnostic(
							"Annuler les paris d'une compétition valide n'a pas levé d'exception");

		}

		catch (Exception e) {

			increment.getPromptValidator().addErrorDiagnostic(
					"Annuler les paris d'une compétition valide a levé l'exception "
							+ e.getClass());
		}

		// Checkpoint 15 expects santac back at 2000 tokens with 0 staked: the 500 stake no longer
		// counts. quicest keeps 100+200 staked.
		increment.getPromptValidator().checkValidation(13,
				"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
		increment
				.getPromptValidator()
				.checkValidation(
						14,
						"Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, "
								+ "1 pari podium (Duranto,Duranti,Durant) 1 pari "
								+ "podium (Durant,Duranto,Duranti)] dans la BD ");
		increment.getPromptValidator().checkValidation(15,
				"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");

		try {

			// quicest's two bets are cancelled together by a single call with quicest's own
			// credentials.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),
					new String("quicest"), pwdQuiCest);
			increment
					.getPromptValidator()
					.addValidDiagnostic(
							"Annuler les paris d'une compétition valide n'a pas levé d'exception");

		}

		catch (Exception e) {

			increment.getPromptValidator().addErrorDiagnostic(
					"Annuler les paris d'une compétition valide a levé l'exception "
							+ e.getClass());
		}

		// After both cancellations, checkpoints 16 to 18 expect every player with 0 staked and the
		// balances as credited: 0, 550 and 2000.
		increment.getPromptValidator().checkValidation(16,
				"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
		increment.getPromptValidator().checkValidation(
				17,
				"Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 "
						+ "jetons pariés] dans la BD ");
		increment.getPromptValidator().checkValidation(
				18,
				"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 "
						+ "jetons pariés] dans la BD ");

	}
	
	// Créer une compétition par équipe
		private void setUpTeam() {

			// If the first group ran, a_compet and salto already exist, so checkpoints 1 and 2
			// list them instead of an empty store.
			if (cancelBet) {

				increment
						.getPromptValidator()
						.checkValidation(
								1,
								"Compétition a_compet "
										+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
										+ "dans la BD ");
				increment
						.getPromptValidator()
						.checkValidation(
								2,
								"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			}
			
			else {
				
				// Without the first group nothing was created yet, so the first two checkpoints
				// describe no competition and no player.
				increment.getPromptValidator().checkValidation(1,
						" Aucune compétition dans la BD");
				increment.getPromptValidator().checkValidation(2,
						" Aucun joueur dans la BD");
			}

			try {
				// Overwrites "a_compet" in cName, if set, with the team competition's name.
				setcName(new String("otra_compet"));
				// The two-argument createCompetitor takes only a team name and the manager
				// password, unlike the four-argument form used for individuals.
				setWinnerTeam(increment.getBetting().createCompetitor(new String(
						"Madrid"), increment.getManagerPassword()));
				setSecondTeam(increment.getBetting().createCompetitor(new String(
						"Barca"), increment.getManagerPassword()));
				setThirdTeam(increment.getBetting().createCompetitor(new String(
						"Villareal"), increment.getManagerPassword()));
				// Dida is subscribed but never credited, so checkpoints expect lolito with 0
				// tokens.
				pwdLolito = increment.getBetting().subscribe(new String("Dida"),
						new String("John"), new String("11-03-1987"), new String(
								"lolito"), new String(increment.getManagerPassword()));

				competitorTeams = new ArrayList<Competitor>();
				// As in setUp, the list gets fresh createCompetitor results rather than the team
				// fields. Index 0 Madrid, 1 Barca, 2 Villareal.
				competitorTeams.add(increment.getBetting().createCompetitor(
						new String("Madrid"), increment.getManagerPassword()));
				competitorTeams.add(increment.getBetting().createCompetitor(
						new String("Barca"), increment.getManagerPassword()));
				competitorTeams.add(increment.getBetting().createCompetitor(
						new String("Villareal"), increment.getManagerPassword()));
				
				// Uses the same date as a_compet. The list passed here is the one later used by
				// testTeamPodiumOK.
				increment.getBetting().addCompetition(new String("otra_compet"),
						new GregorianCalendar(2099, 1, 1), competitorTeams, new String(
								increment.getManagerPassword()));
			}

			catch (Exception e) {
				increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
				// As in setUp, execution continues to the checkpoints below after an
				// initialisation error.
				assert (false);
			}

			
			// With the first group, four checkpoints (3 to 6) cover both competitions and both
			// players. Without it, two checkpoints (3 and 4) cover only otra_compet and lolito.
			if (cancelBet) {
				
				increment
						.getPromptValidator()
						.checkValidation(
								3,
								"Compétition a_compet "
										+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
										+ "dans la BD ");
				increment.getPromptValidator().checkValidation(4,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment
						.getPromptValidator()
						.checkValidation(
								5,
								"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
				increment.getPromptValidator().checkValidation(6,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}
			
			else {
				
				increment.getPromptValidator().checkValidation(3,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment.getPromptValidator().checkValidation(4,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}

		}

		// tester lever exception avec des paramètres non instanciés
		private void testTeamWithNullParameters() {

			// Mirrors testWithNullParameters on otra_compet with lolito's credentials. Each of the
			// six calls has at least one null and is expected to throw.
			try {
				increment.getBetting().deleteBetsCompetition(null, null, null);
				increment
						.getPromptValidator()
						.addErrorDiagnostic(
								"annuler les paris pour une compétition "
										+ "avec aucun paramètre instancié n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec aucun paramètre instancié "
								+ "a levé l'exception " + e.getClass());
			}

			try {

				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), null, null);
				increment
						.getPromptValidator()
						.addErrorDiagnostic(
								"annuler les paris pour une compétition "
										+ "avec uniquement compétition instanciée n'a pas levé d'exception ");
			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec uniquement compétition instanciée "
								+ "a levé l'exception " + e.getClass());

			}

			try {

				increment.getBetting().deleteBetsCompetition(null,
						new String("lolito"), null);
				increment
						.getPromptValidator()
						.addErrorDiagnostic(
								"annuler les paris pour une compétition "
										+ "avec uniquement pseudo instancié n'a pas levé d'exception ");
			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec uniquement pseudo instancié "
								+ "a levé l'exception " + e.getClass());
			}

			try {

				// Only lolito's password is given. Competition and username are null.
				increment.getBetting().deleteBetsCompetition(null, null,
						pwdLolito);
				increment
						.getPromptValidator()
						.addErrorDiagnostic(
								"annuler les paris pour une compétition "
										+ "avec uniquement mdp instancié n'a pas levé d'exception ");
			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec uniquement mdp instancié "
								+ "a levé l'exception " + e.getClass());
			}

			try {

				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), null, pwdLolito);
				increment
						.getPromptValidator()
						.addErrorDiagnostic(
								"annuler les paris pour une compétition avec username non instancié "
										+ "n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec username non instancié "
								+ "a levé l'exception " + e.getClass());

			}

			try {

				// Competition and username are present, so the exception can only come from the
				// null password.
				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), new String("lolito"), null);
				increment.getPromptValidator().addErrorDiagnostic(
						"annuler les paris pour une compétition avec mdp non "
								+ "instancié n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec mdp non instancié "
								+ "a levé l'exception " + e.getClass());

			}

			// Restates the setup content under the same checkpoint numbers as setUpTeam,
			// confirming nothing changed.
			if (cancelBet) {
				
				increment
						.getPromptValidator()
						.checkValidation(
								3,
								"Compétition a_compet "
										+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
										+ "dans la BD ");
				increment.getPromptValidator().checkValidation(4,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment
						.getPromptValidator()
						.checkValidation(
								5,
								"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
				increment.getPromptValidator().checkValidation(6,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}
			
			else {
				
				increment.getPromptValidator().checkValidation(3,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment.getPromptValidator().checkValidation(4,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}

		}

		// tester jetons annulés avec des paramètres invalides
		private void testTeamWithInvalidParameters() {

			try {

				// lolito's username is paired with salto's password. When the first group was
				// skipped, pwdSalto is still null, so this case then passes a null password.
				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), new String("lolito"), pwdSalto);
				increment.getPromptValidator().addErrorDiagnostic(
						"annuler les paris pour une compétition avec "
								+ "username/pwd incorrect n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec username/mdp incorrect "
								+ "a levé l'exception " + e.getClass());

			}

			try {

				// Blank username " " with lolito's real password on an existing competition.
				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), new String(" "), pwdLolito);
				increment.getPromptValidator().addErrorDiagnostic(
						"annuler les paris pour une compétition avec "
								+ "username/pwd incorrect n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment.getPromptValidator().addValidDiagnostic(
						"annuler les paris pour une compétition avec username/mdp incorrect "
								+ "a levé l'exception " + e.getClass());

			}

			try {

				// Blank competition name " " with valid lolito credentials, so only the
				// competition lookup can fail.
				increment.getBetting().deleteBetsCompetition(new String(" "),
						new String("lolito"), pwdLolito);
				increment.getPromptValidator().addErrorDiagnostic(
						"annuler les paris pour une compétition "
								+ "inconnue n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment
						.getPromptValidator()
						.addValidDiagnostic(
								"annuler les paris pour une compétition inconnue a levé l'exception "
										+ e.getClass());

			}

			try {

				// another_compet was never added in either group.
				increment.getBetting().deleteBetsCompetition(
						new String("another_compet"), new String("lolito"),
						pwdLolito);
				increment.getPromptValidator().addErrorDiagnostic(
						"annuler les paris pour une compétition "
								+ "inconnue n'a pas levé d'exception ");

			}

			catch (Exception e) {

				increment
						.getPromptValidator()
						.addValidDiagnostic(
								"annuler les paris pour une compétition inconnue a levé l'exception "
										+ e.getClass());

			}

			// Checkpoint numbering depends on cancelBet: 6 to 9 with the first group, 5 and 6
			// without.
			if (cancelBet) {
				
				increment.getPromptValidator().checkValidation(
						6,
						"Compétition a_compet "
								+ "[[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] "
								+ "dans la BD ");
				increment.getPromptValidator().checkValidation(7,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment
						.getPromptValidator()
						.checkValidation(
								8,
								"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
				increment.getPromptValidator().checkValidation(9,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}
			else {
				
				increment.getPromptValidator().checkValidation(
						5,
						"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
				increment.getPromptValidator().checkValidation(6,
						"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
			}

		}

		// tester jetons anullés OK
		private void testTeamPodiumOK() {

			// Initialised to null so they are definitely assigned for the deletions after the
			// first try, even if that try throws.
			String pwdQuiCestTem = null;
			String pwdSantacTem = null;

			try {
				// The usernames quicestTem and santacTem differ from quicest and santac, so the
				// two groups never subscribe the same username twice. The amounts mirror
				// testPodiumOK: 550 and 2000.
				pwdQuiCestTem = increment.getBetting().subscribe(
						new String("Piquer"), new String("Annabelle"),
						new String("11-03-1980"), new String("quicestTem"),
						new String(increment.getManagerPassword()));
				pwdSantacTem = increment.getBetting().subscribe(
						new String("Piqueras"), new String("Rosa"),
						new String("11-03-1980"), new String("santacTem"),
						new String(increment.getManagerPassword()));
				increment.getBetting().creditSubscriber(new String("quicestTem"),
						550, new String(increment.getManagerPassword()));
				increment.getBetting().creditSubscriber(new String("santacTem"),
						2000, new String(increment.getManagerPassword()));
				
				// Same numbering shift as the other team methods: 8 and 9 with the first group, 7
				// and 8 without.
				if (cancelBet) {
					
					increment
							.getPromptValidator()
							.checkValidation(
									8,
									"Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 "
											+ "jetons pariés] dans la BD ");
					increment
							.getPromptValidator()
							.checkValidation(
									9,
									"Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 "
											+ "jetons pariés] dans la BD ");
				}
				
				else {
					
					increment
					.getPromptValidator()
					.checkValidation(
							7,
							"Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 "
									+ "jetons pariés] dans la BD ");
					increment
					.getPromptValidator()
					.checkValidation(
							8,
							"Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 "
									+ "jetons pariés] dans la BD ");
				}

				// quicestTem bets 100 on indexes 1,2,0 (Barca, Villareal, Madrid) and 200 on 0,1,2
				// (Madrid, Barca, Villareal). santacTem bets 500 on 1,0,2 (Barca, Madrid,
				// Villareal).
				increment.getBetting().betOnPodium(100,
						new String("otra_compet"), competitorTeams.get(1),
						competitorTeams.get(2), competitorTeams.get(0),
						new String("quicestTem"), pwdQuiCestTem);
				increment.getBetting().betOnPodium(200,
						new String("otra_compet"), competitorTeams.get(0),
						competitorTeams.get(1), competitorTeams.get(2),
						new String("quicestTem"), pwdQuiCestTem);
				increment.getBetting().betOnPodium(500,
						new String("otra_compet"), competitorTeams.get(1),
						competitorTeams.get(0), competitorTeams.get(2),
						new String("santacTem"), pwdSantacTem);

				// Checkpoints expect quicestTem with 100+200 staked over two podium bets and
				// santacTem with 500 over one, balances as credited.
				if (cancelBet) {
					
					increment
							.getPromptValidator()
							.checkValidation(
									10,
									"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, "
											+ "1 pari podium (Barca,Villareal,Madrid), 1 pari "
											+ "podium (Madrid,Barca,Villareal)] dans la BD ");
					increment
							.getPromptValidator()
							.checkValidation(
									11,
									"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, "
											+ "1 pari podium (Barca,Madrid,Villareal)] dans la BD ");
				}
				
				else {
					
					increment
					.getPromptValidator()
					.checkValidation(
							9,
							"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, "
									+ "1 pari podium (Barca,Villareal,Madrid), 1 pari "
									+ "podium (Madrid,Barca,Villareal)] dans la BD ");
					increment
					.getPromptValidator()
					.checkValidation(
							10,
							"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, "
									+ "1 pari podium (Barca,Madrid,Villareal)] dans la BD ");
				}

			}

			catch (Exception e) {
				// Setup failures here are reported as initialisation errors, and the two
				// cancellations still run with whatever passwords were assigned.
				increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
				assert (false);
			}

			try {

				// santacTem is cancelled first, as in testPodiumOK. Success is the valid outcome
				// here, and an exception is recorded as an error.
				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), new String("santacTem"), pwdSantacTem);
				increment
						.getPromptValidator()
						.addValidDiagnostic(
								"Annuler les paris d'une compétition valide n'a pas levé d'exception");

			}

			catch (Exception e) {

				increment.getPromptValidator().addErrorDiagnostic(
						"Annuler les paris d'une compétition valide a levé l'exception "
								+ e.getClass());
			}

			// Expects santacTem back at 0 staked with 2000 tokens, numbered 12 or 11 depending on
			// cancelBet.
			if (cancelBet) {
				
				increment
						.getPromptValidator()
						.checkValidation(
								12,
								"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 "
										+ "jetons pariés] dans la BD ");
			}
			
			else {
				
				increment
				.getPromptValidator()
				.checkValidation(
						11,
						"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 "
								+ "jetons pariés] dans la BD ");
			}

			try {

				// quicestTem's two bets are cancelled in one call with its own credentials.
				increment.getBetting().deleteBetsCompetition(
						new String("otra_compet"), new String("quicestTem"), pwdQuiCestTem);
				increment
						.getPromptValidator()
						.addValidDiagnostic(
								"Annuler les paris d'une compétition valide n'a pas levé d'exception");

			}

			catch (Exception e) {

				increment.getPromptValidator().addErrorDiagnostic(
								"Annuler les paris d'une compétition valide a levé l'exception "
										+ e.getClass());
			}

			// Final checkpoint expects quicestTem at 550 tokens with 0 staked, numbered 13 or 12
			// depending on cancelBet.
			if (cancelBet) {
					
				increment
						.getPromptValidator()
						.checkValidation(
								13,
								"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
			}
			
			else {
				
				increment
				.getPromptValidator()
				.checkValidation(
						12,
						"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
			}

		}

		// Getters/Setters
		public String getcName() {
			return cName;
		}

		/**
		 * Called by setUp and then by setUpTeam, so after both groups getcName returns
		 * "otra_compet".
		 */
		public void setcName(String cName) {
			this.cName = cName;
		}

		public Competitor getSecond() {
			return second;
		}

		public void setSecond(Competitor second) {
			this.second = second;
		}

		public Competitor getWinnerTeam() {
			return winnerTeam;
		}

		/**
		 * Receives the first team created in setUpTeam. The competition itself uses the separate
		 * Madrid entry in competitorTeams.
		 */
		public void setWinnerTeam(Competitor winnerTeam) {
			this.winnerTeam = winnerTeam;
		}

		public Competitor getWinner() {
			return winner;
		}

		/**
		 * Receives the first individual competitor created in setUp. The bets use the separate
		 * Durant entry in competitors.
		 */
		public void setWinner(Competitor winner) {
			this.winner = winner;
		}

		public Competitor getThird() {
			return third;
		}

		public void setThird(Competitor third) {
			this.third = third;
		}

		public Competitor getThirdTeam() {
			return thirdTeam;
		}

		public void setThirdTeam(Competitor thirdTeam) {
			this.thirdTeam = thirdTeam;
		}

		public Competitor getSecondTeam() {
			return secondTeam;
		}

		public void setSecondTeam(Competitor secondTeam) {
			this.secondTeam = secondTeam;
		}

}
