package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Interactive validation of betOnWinner through the prompt validator, first with individual
 * competitors and then with team competitors. Each test calls the shared betting service and
 * records diagnostics instead of asserting.
 */
public class BetOnWinnerValidationTests {
	private ThirdIncrementValidationTests increment;
	
	private String cName;
	private Competitor winner;
	private Competitor winnerTeam;
	private String pwd;
	private ArrayList<Competitor> competitors;
	private ArrayList<Competitor> competitorTeams;
	/**
	 * Set only when the individual-competitor section runs. The team section reads it to choose
	 * which database state and which checkValidation step numbers to expect. That earlier section
	 * leaves a_compet and the salto bets in place, and adds two extra checks to setUpTeam.
	 */
	private boolean betOnWinner=false;

	/**
	 * The whole validation runs from the constructor. Each of the two sections runs only if the
	 * operator answers yes. Within a section the order matters: setUp must create the data first,
	 * and the OK test credits the 1000 tokens that the not-enough-tokens test measures against.
	 * After each test group the assessment is shown and then saved under its label.
	 */
	public BetOnWinnerValidationTests(){
		increment=ThirdIncrementValidationTests.getIncrement();
		System.out.println("***Début test fonction \"parier vainqueur\" :"+"\n");
		if (increment.getPromptValidator().askQuestion("Tester fonction \"parier vainqueur sur une compétition\" ?")){
			betOnWinner=true;
			setUp();
			testWithNullParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur avec des paramètres non instanciés");
			testWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur avec des paramètres invalides");
			testOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur avec des paramètres valides");
			// Must follow testOK, because it relies on the 1000 tokens credited and the 210 staked
			// there.
			testNotEnoughTokens();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur avec des paramètres valides. Pas assez de jetons");
		}
		if (increment.getPromptValidator().askQuestion("Tester fonction \"parier vainqueur avec des équipes sur une compétition\" ?")){
			setUpTeam();
			testTeamWithNullParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur équipes avec des paramètres non instanciés");
			testTeamWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur équipes avec des paramètres invalides");
			testTeamOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur équipes avec des paramètres valides");
			testTeamNotEnoughTokens();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Parier vainqueur équipes avec des paramètres valides. Pas assez de jetons");
		}
		System.out.println("***Fin test fonction \"parier vainqueur\" :"+"\n");
		// Results are sent even when both sections were declined.
		increment.getPromptValidator().sendToServer();
	}

	private void setUp() {
		// prompt validation
		increment.getPromptValidator().checkValidation(1,"Au début il n'y a rien dans la base de données ");
		try {
			// Each new String(...) is a distinct object, so these arguments match stored data only
			// when compared with equals, not with ==.
			cName = new String("a_compet");
			// GregorianCalendar months are zero-based. With the dd-MM-yyyy pattern, (1984,11,13)
			// formats as 13-12-1984. winner is its own createCompetitor result with the same names
			// and date as the first list entry; it is not the element added to the competition.
			winner = increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984,11,13).getTime()),increment.getManagerPassword());
			// subscribe returns the new subscriber's password. It is kept in pwd and passed as the
			// last argument of every betOnWinner call in this section.
			pwd = increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String( "11-03-1987"), new String("salto"), new String(increment.getManagerPassword()));
			competitors = new ArrayList<Competitor>();
			competitors.add(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984,11,13).getTime()),increment.getManagerPassword()));
			competitors.add(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983,11,13).getTime()),increment.getManagerPassword()));
			// Month 4 is May here, so this date formats as 13-05-1982.
			competitors.add(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982,4,13).getTime()),increment.getManagerPassword()));
			// Month 1 is February, so the competition date is 1 February 2099.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099,1,1), competitors, new String(increment.getManagerPassword()));
		}
		catch (Exception e) {
			// A setup failure is recorded as an error; the assert only fires under -ea.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// prompt validation
		increment.getPromptValidator().checkValidation(2,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		increment.getPromptValidator().checkValidation(3,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
	}

	/**
	 * Tries combinations of null competition, winner, username and password, always with a
	 * 100-token stake.
	 */
	private void testWithNullParameters() {

		// ajout d'un pari alors que tout est à nul
		try {
			// Every call in this method is expected to throw; returning normally is recorded as an
			// error. Any Exception subclass counts as a pass, and its class goes into the
			// diagnostic. The subscriber still holds 0 tokens here, since credit only happens in
			// testOK.
			increment.getBetting().betOnWinner(100L, null, null, null, null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec aucun paramètre instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec aucun paramètre instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le nom de la compétition n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, cName, null, null,null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement nom de compétition valide n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement nom de compétition valide a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le choix du vainqueur n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, winner, null, null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement gagnant instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement gagnant instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le pseudo n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, null, new String("salto"), null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec compétition, gagnant et pwd non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec compétition, gagnant et pwd non instanciés a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le mot de passe n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, null, null,pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement pwd instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement pwd instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que pseudo et mot de passe sont nuls
		try {
			increment.getBetting().betOnWinner(100L, cName, winner, null,null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec pseudo et pwd non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec pseudo et pwd non instanciés a levé l'exception "+e.getClass());
		}

		// ajout d'un pari alors que nom de la compétition, le vainqueur et le pseudo ne sont pas nuls
		try {
			increment.getBetting().betOnWinner(100L, cName, winner, new String("salto"),null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec mdp non instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec mdp non instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le pseudo est nul
		try {
			increment.getBetting().betOnWinner(100L, cName, winner, null,pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec pseudo non instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec pseudo non instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que la compétition et le mot de passe sont nuls
		try {
			increment.getBetting().betOnWinner(100L, null, winner, new String("salto"),null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec compétition et mdp non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec compétition et mdp non instanciés a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition nulle
		try {
			increment.getBetting().betOnWinner(100L, null, winner, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur sur compétition non instanciée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur sur compétition non instanciée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition et avec un vainqueur nuls
		try {
			increment.getBetting().betOnWinner(100L, null, null, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur sur compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur sur compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari avec un vainqueur nul
		try {
			increment.getBetting().betOnWinner(100L, cName, null, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec un gagnant non instancié pour la compétition n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec un gagnant non instancié pour la compétition a levé l'exception "+e.getClass());
		}

		// The failed calls must leave the database as setUp left it.
		increment.getPromptValidator().checkValidation(4,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		increment.getPromptValidator().checkValidation(5,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
	}

	private void testWithInvalidParameters() {
		//ajout d'un pari avec un nombre de jetons négatif
		try {
			// Negative stake. The other cases in this method use a 10-token stake, so that only
			// one argument differs from a valid call.
			increment.getBetting().betOnWinner(-10L, cName, winner, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec un nombre jetons invalide n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec un nombre jetons invalide pour la compétition a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition sans nom
		try {
			// A single-space name matches no registered competition, so it must fail like an
			// unknown name.
			increment.getBetting().betOnWinner(10L, new String(" "), winner, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition invalide
		try {
			increment.getBetting().betOnWinner(10L, new String("qsdfq^$"), winner, new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition mais avec un login vide
		try {
			// Blank and unknown usernames are paired with the correct password, and the last case
			// pairs the correct username with a wrong password. All three must be rejected.
			increment.getBetting().betOnWinner(10L, new String("a_compet"), winner, new String(" "),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition mais avec un login erroné
		try {
			increment.getBetting().betOnWinner(10L, new String("a_compet"), winner, new String("dsfqç£"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}

		// ajout d'un pari à une compétition mais avec un pwd erroné
		try {
			increment.getBetting().betOnWinner(10L, new String("a_compet"), winner, new String("salto"), new String("qsdfwdsf"));
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}

		// None of the rejected calls may change the competition or the subscriber.
		increment.getPromptValidator().checkValidation(6,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		increment.getPromptValidator().checkValidation(7,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");

	}

	/**
	 * Test betOnWinner with valid parameters.
	 */
	private void testOK() {
		try {
			// Credits salto with 1000 tokens using the manager password. Without it, both valid
			// bets below would fail for lack of tokens.
			increment.getBetting().creditSubscriber(new String("salto"), 1000L,new String(increment.getManagerPassword()));
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// ajout d'un pari à une compétition avec des paramètres valides
		try {
			// Success here adds no diagnostic; only an exception is recorded.
			increment.getBetting().betOnWinner(10L, new String("a_compet") , winner,new String("salto"),pwd);
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur correct (a_compet) a levé l'exception "+e.getClass());
		}

		increment.getPromptValidator().checkValidation(8,"Joueur [Mato, Anna, salto, 1000 jetons, 10 jetons pariés, 1 pari vainqueur sur Durant] dans la BD ");

		// ajout d'un pari à une compétition avec des paramètres valides
		try {
			increment.getBetting().betOnWinner(200L, new String("a_compet"), winner ,new String("salto"),pwd);
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur correct n'a pas levé d'exception");
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur correct (a_compet) a levé l'exception "+e.getClass());
		}

		// Stakes add up: 10 + 200 = 210 tokens staked out of the 1000 credited, across 2 bets.
		increment.getPromptValidator().checkValidation(9,"Joueur [Mato, Anna, salto, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Durant] dans la BD ");
	}

	private void testNotEnoughTokens() {

		// ajout d'un pari à une compétition avec des paramètres valides mais pas assez de jetons
		try {
			// 2000 exceeds the 1000 tokens credited, so this must throw and leave the totals of
			// step 9 unchanged.
			increment.getBetting().betOnWinner(2000L, new String("a_compet"), winner ,new String("salto"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec trop de jetons n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec trop de jetons a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(10,"Joueur [Mato, Anna, salto, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Durant] dans la BD ");
	}


	/**
	 * Set up team competitors, a subscriber and a team competition.
	 */
	private void setUpTeam() {
		// If the first section ran, every later step in the team section is two higher than
		// without it: 7 versus 5 for the null tests, up to 11 versus 9 for the token test.
		if (betOnWinner){
			// prompt validation
			increment.getPromptValidator().checkValidation(1,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
			increment.getPromptValidator().checkValidation(2,"Joueur [Mato, Anna, salto, 1000 jetons, 210 jetons pariés, 2 paris vainqueur Durant] dans la BD ");
		}
		else {
			// prompt validation
			increment.getPromptValidator().checkValidation(1,"Aucune compétition dans la BD ");
			increment.getPromptValidator().checkValidation(2,"Aucun joueur dans la BD ");
		}
		try {
			cName = new String("otra_compet");
			// The single-name createCompetitor overload is the one used for teams here. winnerTeam
			// is a separate object from the first entry added to competitorTeams, with the same
			// name.
			winnerTeam = increment.getBetting().createCompetitor(new String("Madrid"),increment.getManagerPassword());
			// pwd and cName are overwritten here. From now on they hold the lolito subscriber's
			// password and otra_compet, not the first section's values.
			pwd = increment.getBetting().subscribe(new String("Dida"), new String("John"), new String( "11-03-1987"), new String("lolito"),new String(increment.getManagerPassword()));
			competitorTeams = new ArrayList<Competitor>();
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Madrid"),increment.getManagerPassword()));
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Barca"),increment.getManagerPassword()));
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Villareal"),increment.getManagerPassword()));
			// Same date as a_compet, 1 February 2099, because months are zero-based.
			increment.getBetting().addCompetition(new String("otra_compet"), new GregorianCalendar(2099,1,1), competitorTeams, new String(increment.getManagerPassword()));
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// Expected state again depends on whether the first section ran. Without it, only the team
		// competition and the lolito subscriber exist.
		if (betOnWinner){
			// prompt validation
			increment.getPromptValidator().checkValidation(3,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
			increment.getPromptValidator().checkValidation(4,"Compétition otra_compet [[Madrid],[Barca],[Villareal]] dans la BD ");
			increment.getPromptValidator().checkValidation(5,"Joueur [Mato, Anna, salto, 1000 jetons, 210 jetons pariés, 2 paris vainqueur Durant] dans la BD ");
			increment.getPromptValidator().checkValidation(6,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
		}
		else {
			// prompt validation
			increment.getPromptValidator().checkValidation(3,"Compétition otra_compet [[Madrid],[Barca],[Villareal]] dans la BD ");
			increment.getPromptValidator().checkValidation(4,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
		}
	}

	
	/**
	 * Test betOnWinner on a team competition with null parameters.
	 */
	private void testTeamWithNullParameters() {

		// ajout d'un pari alors que tout est à nul
		try {
			// Same null combinations as the individual section, now with the team competition,
			// winnerTeam and the lolito username. Each call must throw.
			increment.getBetting().betOnWinner(100L, null, null, null, null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec aucun paramètre instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec aucun paramètre instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le nom de la compétition n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, cName, null, null,null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement nom de compétition valide n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement nom de compétition valide a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le choix du vainqueur n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, winnerTeam, null, null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement gagnant instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement gagnant instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le pseudo n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, null, new String("lolito"), null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec compétition, gagnant et pwd non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec compétition, gagnant et pwd non instanciés a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le mot de passe n'est pas nul
		try {
			increment.getBetting().betOnWinner(100L, null, null, null,pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec uniquement pwd instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec uniquement pwd instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que pseudo et mot de passe sont nuls
		try {
			increment.getBetting().betOnWinner(100L, cName, winnerTeam, null,null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec pseudo et pwd non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec pseudo et pwd non instanciés a levé l'exception "+e.getClass());
		}

		// ajout d'un pari alors que nom de la compétition, le vainqueur et le pseudo ne sont pas nuls
		try {
			increment.getBetting().betOnWinner(100L, cName, winnerTeam, new String("lolito"),null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec mdp non instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec mdp non instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que le pseudo est nul
		try {
			increment.getBetting().betOnWinner(100L, cName, winnerTeam, null,pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec pseudo non instancié n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec pseudo non instancié a levé l'exception "+e.getClass());
		}
		// ajout d'un pari alors que la compétition et le mot de passe sont nuls
		try {
			increment.getBetting().betOnWinner(100L, null, winnerTeam, new String("lolito"),null);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec compétition et mdp non instanciés n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec compétition et mdp non instanciés a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition nulle
		try {
			increment.getBetting().betOnWinner(100L, null, winnerTeam, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur sur compétition non instanciée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur sur compétition non instanciée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition et avec un vainqueur nuls
		try {
			increment.getBetting().betOnWinner(100L, null, null, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur sur compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur sur compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari avec un vainqueur nul
		try {
			increment.getBetting().betOnWinner(100L, cName, null, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec un gagnant non instancié pour la compétition n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec un gagnant non instancié pour la compétition a levé l'exception "+e.getClass());
		}
		// The step number depends on whether the first section ran; see setUpTeam.
		if (betOnWinner){
			increment.getPromptValidator().checkValidation(7,"Pas de changements dans la BD");
		}
		else{
			increment.getPromptValidator().checkValidation(5,"Pas de changements dans la BD");
		}
	}


	/**
	 * Test betOnWinner on a team competition with invalid parameters.
	 */
	private void testTeamWithInvalidParameters() {
		//ajout d'un pari avec un nombre de jetons négatif
		try {
			// Negative stake. The other cases use 10 tokens, so only one argument is invalid at a
			// time.
			increment.getBetting().betOnWinner(-10L, cName, winnerTeam, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec un nombre jetons invalide n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec un nombre jetons invalide pour la compétition a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition sans nom
		try {
			increment.getBetting().betOnWinner(10L, new String(" "), winnerTeam, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition invalide
		try {
			increment.getBetting().betOnWinner(10L, new String("qsdfq^$"), winnerTeam, new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition mais avec un login vide
		try {
			// Blank and unknown usernames use the correct password, and the last case uses the
			// correct username with a wrong password.
			increment.getBetting().betOnWinner(10L, new String("otra_compet"), winnerTeam, new String(" "),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}
		// ajout d'un pari à une compétition mais avec un login erroné
		try {
			increment.getBetting().betOnWinner(10L, new String("otra_compet"), winnerTeam, new String("dsfqç£"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}

		// ajout d'un pari à une compétition mais avec un pwd erroné
		try {
			increment.getBetting().betOnWinner(10L, new String("otra_compet"), winnerTeam, new String("lolito"), new String("qsdfwdsf"));
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec username/mdp incorrect a levé l'exception "+e.getClass());
		}
		// The step number depends on whether the first section ran; see setUpTeam.
		if (betOnWinner){
			increment.getPromptValidator().checkValidation(8,"Pas de changements dans la BD");
		}
		else{
			increment.getPromptValidator().checkValidation(6,"Pas de changements dans la BD");
		}
	}

	/**
	 * Test betOnWinner on a team competition with valid parameters.
	 */
	private void testTeamOK() {
		try {
			// Credits lolito with 1000 tokens; the team bets below depend on it.
			increment.getBetting().creditSubscriber(new String("lolito"), 1000L,new String(increment.getManagerPassword()));
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// ajout d'un pari à une compétition avec des paramètres valides
		try {
			// Success here adds no diagnostic; only an exception is recorded.
			increment.getBetting().betOnWinner(10L, new String("otra_compet") , winnerTeam,new String("lolito"),pwd);
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur correct (otra_compet) a levé l'exception "+e.getClass());
		}
		if (betOnWinner){
			increment.getPromptValidator().checkValidation(9,"Joueur [Dida, John, lolito, 1000 jetons, 10 jetons pariés, 1 pari vainqueur sur Madrid] dans la BD ");
		}else{
			increment.getPromptValidator().checkValidation(7,"Joueur [Dida, John, lolito, 1000 jetons, 10 jetons pariés, 1 pari vainqueur sur Madrid] dans la BD ");
		}

		// ajout d'un pari à une compétition avec des paramètres valides
		try {
			// 10 + 200 = 210 tokens staked across 2 bets, checked at step 10 or 8.
			increment.getBetting().betOnWinner(200L, new String("otra_compet"), winnerTeam ,new String("lolito"),pwd);
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur correct n'a pas levé d'exception");
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur correct (otra_compet) a levé l'exception "+e.getClass());
		}
		if (betOnWinner){
			increment.getPromptValidator().checkValidation(10,"Joueur [Dida, John, lolito, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Madrid] dans la BD ");
		}
		else{
			increment.getPromptValidator().checkValidation(8,"Joueur [Dida, John, lolito, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Madrid] dans la BD ");
		}
	}

	/**
	 * Test betOnWinner on a team competition with insufficient tokens.
	 */
	private void testTeamNotEnoughTokens() {

		// ajout d'un pari à une compétition avec des paramètres valides mais pas assez de jetons
		try {
			// 2000 exceeds the 1000 credited, so the bet must be refused and the 210 staked must
			// stay unchanged.
			increment.getBetting().betOnWinner(2000L, new String("otra_compet"), winnerTeam ,new String("lolito"),pwd);
			increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un pari vainqueur avec trop de jetons n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("l'ajout d'un pari vainqueur avec trop de jetons a levé l'exception "+e.getClass());
		}
		if (betOnWinner){
			increment.getPromptValidator().checkValidation(11,"Joueur [Dida, John, lolito, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Madrid] dans la BD ");
		}
		else{
			increment.getPromptValidator().checkValidation(9,"Joueur [Dida, John, lolito, 1000 jetons, 210 jetons pariés, 2 paris vainqueur sur Madrid] dans la BD ");
		}
	}
}
