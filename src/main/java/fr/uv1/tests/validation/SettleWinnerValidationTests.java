/*
 * Runs an operator-driven check of the betting service's settleWinner, first on a competition of
 * people (a_compet) and then on a competition of teams (otra_compet). The constructor takes the
 * shared ThirdIncrementValidationTests instance and, for each branch the operator accepts, runs a
 * setup, then null-argument calls, then invalid-argument calls, then one valid settlement. After
 * each of those three steps it shows and saves an assessment. Each call sits in its own try/catch:
 * an expected exception adds a valid diagnostic, and a normal return adds an error one, while
 * numbered checkValidation calls state the database contents expected at that point. The two
 * branches share the password fields and the settlePerson flag, and all results go out through one
 * sendToServer call at the end.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 *Teste fonction solderVainqueur:
 * <ul>
 * <li>paramètres non instanciés,
 * <li>compet inconnu,
 * <li>mdp gestionnaire faux,
 * <li>vainqueur non enregistré pour la compétition,
 * <li>vainqueur valide.
 * </ul>
 *
 * Le test est fait sur une compétition de personnes (a_compet)
 * puis sur une compétition d'équipes (otra_compet).
 */
public class SettleWinnerValidationTests{
	/** Stockage des résultats */
	private ThirdIncrementValidationTests increment;
	//Test pour vainqueur[Personne] ou pas (à true pour pers)
	private boolean settlePerson=false;
	//Vainqueur ou perdant de a_compet
	private Competitor winner,second;
	//Mots de passe de chaque abonné
	private String pwd, pwdAupar, pwdJefaza,pwdAlohi,pwdAloho;
	//Vainqueur ou perdant de otra_compet (compet avec équipes)
	private Competitor winnerTeam,secondTeam;
	//Compétiteurs de chaque compétition
	private ArrayList<Competitor> competitors,competitorTeams;
	
	/**
	 * Teste tous cas où vainqueur est Personne ou Equipe
	 */
	public SettleWinnerValidationTests(){
		// Every later call goes through this one instance to reach the betting service, the prompt
		// validator and the manager password.
		increment = ThirdIncrementValidationTests.getIncrement();
		
		System.out.println("***Début test fonction \"solder vainqueur\" :\n");
	
		// askQuestion returns a boolean; on false this whole branch is skipped and settlePerson
		// stays false, which changes the first check that setUpTeam states.
		if (increment.getPromptValidator().askQuestion("Tester fonction \"solder vainqueur sur une compétition\" ?")){
			// This is set before any test runs, so setUpTeam can tell whether a_compet data is
			// already in the database.
			settlePerson=true;
			// setUp has to come first, because the later steps use winner, second, competitors and
			// the passwords it fills in.
			setUp();
			testWithNullParameters();			
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres non instanciés");
			
			// The invalid-argument calls run before testOK, while a_compet is still unsettled, so
			// check 8 can expect the database to be unchanged.
			testWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres invalides");
			// testOK's diagnostics are shown and saved under their own label below, after the
			// invalid-argument assessment has already been saved.
			testOK();
			
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres valides");
		}
		
		// This branch runs whether or not the person branch did, and it reuses check numbers 1 to
		// 16.
		if (increment.getPromptValidator().askQuestion("Tester fonction \"solder vainqueur sur une compétition avec équipes\" ?")){
			// The same order as the person branch: setup, then null arguments, then invalid
			// arguments, then a valid settlement.
			setUpTeam();
			testTeamWithNullParameters();			
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres non instanciés");
			
			testTeamWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres invalides");
			testTeamOK();
			
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("solder vainqueur avec des paramètres valides");
		}
		
		System.out.println("***Fin test fonction \"solder vainqueur\" :\n");
		// This runs even when the operator declined both branches, so it may send only the start
		// and end messages' worth of results.
		increment.getPromptValidator().sendToServer();
	}

	/**
	 * Initialise la base de donnée
	 */
	public void setUp(){
		// Check 1 assumes an empty database, and that holds only because setUp is the first step
		// the person branch runs.
		increment.getPromptValidator().checkValidation(1, "Au début il n'y a rien dans la base de données ");
		
		// Any exception in this block skips the remaining setup calls and is recorded as an
		// error; assert false only stops the run under -ea.
		try {
			// GregorianCalendar months count from 0, so (1984,11,13) is 13 December 1984 and
			// formats as "13-12-1984". The line below gives "13-12-1983".
			winner=increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984,11,13).getTime()), increment.getManagerPassword()); //Durant
			// The same date pattern and GregorianCalendar month offset are used here, so Duranto's
			// birth date formats as 13-12-1983, matching check 2.
			second=increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983,11,13).getTime()), increment.getManagerPassword()); //Duranto
            
			// The returned password for salto is not kept, because salto never places a bet in
			// this class.
			increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"), new String(increment.getManagerPassword())); //mato
            // subscribe returns the subscriber's password as a String, and betOnWinner needs it
            // later; pwd is overwritten in setUpTeam.
            pwd=increment.getBetting().subscribe(new String("Mata"), new String("Annabelle"), new String("20-05-1982"), new String("brinco"), new String(increment.getManagerPassword())); //mata
            pwdAupar=increment.getBetting().subscribe(new String("Piquer"), new String("Annabelle"), new String("01-07-1985"), new String("aupar"), new String(increment.getManagerPassword())); //Piquer
            pwdJefaza=increment.getBetting().subscribe(new String("Piqueras"), new String("Rosa"), new String("11-10-1979"), new String("jefaza"), new String(increment.getManagerPassword())); //Piqueras
            // This list is built from fresh createCompetitor calls rather than from winner and
            // second. testOK bets on its entries 0 (Durant) and 1 (Duranto), while setUp's own
            // bets use winner and second.
            competitors = new ArrayList<Competitor>();
            competitors.add(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984,11,13).getTime()), increment.getManagerPassword()));
            competitors.add(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983,11,13).getTime()), increment.getManagerPassword()));
            // Month index 4 is May, so Duranti's date formats as 13-05-1982, as check 2 states.
            competitors.add(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982,4,13).getTime()), increment.getManagerPassword()));
            
            // Month index 1 is February, so the competition date is 1 February 2099.
            increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099,1,1), competitors, new String(increment.getManagerPassword())); //a_compet
            //Crédit pour parier
            increment.getBetting().creditSubscriber(new String("salto"),890,new String(increment.getManagerPassword())); //Joueur 1
            // brinco is credited 1500, which is exactly its two later stakes, 350 + 1150.
            increment.getBetting().creditSubscriber(new String("brinco"),1500,new String(increment.getManagerPassword())); //j.2
            // aupar's 550 covers its 300 stake here plus the 200 it stakes in testOK, leaving 50
            // uncommitted.
            increment.getBetting().creditSubscriber(new String("aupar"),550,new String(increment.getManagerPassword())); //j.3
            // jefaza is credited 2000 but places nothing until testOK, where it stakes 500.
            increment.getBetting().creditSubscriber(new String("jefaza"),2000,new String(increment.getManagerPassword())); //j.4
            
            //Paris pour tester
            increment.getBetting().betOnWinner(350, new String("a_compet"), winner, new String("brinco"), pwd);
            // Two separate bets on the same competitor are placed; check 4 counts them as 2 winner
            // bets totalling 1500.
            increment.getBetting().betOnWinner(1150, new String("a_compet"), winner, new String("brinco"), pwd);
            // This is the only bet in setUp on second (Duranto), the competitor that testOK later
            // declares the winner.
            increment.getBetting().betOnWinner(300, new String("a_compet"), second, new String("aupar"), pwdAupar);
            
        }
        catch (Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert false;}
        
        // The expected strings are written by hand to match the dd-MM-yyyy output of the dates
        // built above. The operator compares them with the database.
        increment.getPromptValidator().checkValidation(2, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
        // The unclosed bracket in this expected string is part of the message text shown to the
        // operator, not code.
        increment.getPromptValidator().checkValidation(3, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(4, "Joueur [Mata, Annabelle, brinco, 1500 jetons, 1500 jetons pariés, 2 paris vainqueur a_compet Durant] dans la BD ");
        increment.getPromptValidator().checkValidation(5, "Joueur [Piquer, Annabelle, aupar, 550 jetons, 300 jetons pariés, 1 pari vainqueur a_compet sur Duranto] dans la BD ");
        increment.getPromptValidator().checkValidation(6, "Joueur [Piqueras, Rosa, jefaza, 2000 jetons, 0 jetons pariés] dans la BD ");
	}
    
	//******* TESTS AVEC COMPET VAINQUEUR PERSON ***********//
	/**
	 * Teste solderVainqueur avec des paramètres non instanciés.<br> 
	 * ex:settleWinner(null,null,null) ==> doit lever une exception
	 */
    private void testWithNullParameters(){
		// Each call gets its own try so that one call that throws cannot stop the remaining calls
		// from being checked.
		try {
			increment.getBetting().settleWinner(null, null, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec aucun paramètre instancié n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec aucun paramètre instancié a levé l'exception "+e.getClass());}
		// Only the competition is given here; the winner and the manager password are still null.
		try {
			increment.getBetting().settleWinner(new String("a_compet"), null, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec vainqueur et mdp gestionnaire non instanciés n'a pas levé d'exception ");}	
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec vainqueur et mdp gestionnaire non instanciés a levé l'exception "+e.getClass());}
		// The competition and winner are valid, so only the null manager password can make this
		// call throw.
		try {
			increment.getBetting().settleWinner(new String("a_compet"), winner, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire non instancié a levé l'exception "+e.getClass());}
		// The order of null checks inside settleWinner is not known here; this case leaves the
		// competition null but supplies a real winner.
		try {
			increment.getBetting().settleWinner(null, winner, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec compétition et mdp gestionnaire non instanciés n'a pas levé d'exception ");}	
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec compétition et mdp gestionnaire non instanciés a levé l'exception "+e.getClass());}

		// Check 7 expects nothing changed, so none of the four rejected calls may have settled
		// a_compet or moved tokens.
		increment.getPromptValidator().checkValidation(7, "Pas de changements dans la BD ");//OK aucun changement après test
	}

	/**
	 * Teste solderVainqueur avec des paramètres invalides.<br> 
	 * ex:settleWinner(compet inconnu,winner,mdp) ==> doit lever une exception
	 */
	private void testWithInvalidParameters(){
		// A single space is used as a wrong manager password; everything else in the call is
		// valid.
		try {
			increment.getBetting().settleWinner(new String("a_compet"), winner, new String(" "));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());}

		// A single-space name is used for the competition, so it cannot match a_compet.
		try {
			increment.getBetting().settleWinner(new String(" "), winner, new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition inconnue n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition inconnue a levé l'exception "+e.getClass());}

		// A second unknown name that is not blank, so a check that only rejects blank names would
		// still be caught here.
		try {
			increment.getBetting().settleWinner(new String("df"), winner, new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition inconnue n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition inconnue a levé l'exception "+e.getClass());}
		
		// The competitor is created inside the argument list. If createCompetitor itself throws,
		// the same catch records the outcome as a valid diagnostic.
		try {
			increment.getBetting().settleWinner(new String("a_compet"), increment.getBetting().createCompetitor(new String("Melvis"), new String("Sebastien"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983,11,13).getTime()), increment.getManagerPassword() ), new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec gagnant non enregistré pour la compét n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec gagnant non enregistré pour la compét a levé l'exception "+e.getClass());}

        // Check 8 again expects no change, so a_compet must still be open when testOK runs.
        increment.getPromptValidator().checkValidation(8, "Pas de changements dans la BD ");//OK aucun changement après test
    }

	/**Teste solderVainqueur quand tous les paramètres sont valides */
	private void testOK(){
        //Paris supplémentaires pour tester
		try{
            // Raises aupar's total stake from 300 to 500, the figure in check 11; entries 0 and 1
            // of competitors are Durant and Duranto.
            increment.getBetting().betOnWinner(200, new String("a_compet"), competitors.get(0), new String("aupar"), pwdAupar);
            // jefaza stakes 500 of its 2000, giving the 500 staked tokens that check 12 states.
            increment.getBetting().betOnWinner(500, new String("a_compet"), competitors.get(1), new String("jefaza"), pwdJefaza);
		}catch(Exception e){increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert false;}
		
		// Checks 9 to 12 restate the state just before settlement, after the two extra bets.
		increment.getPromptValidator().checkValidation(9, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés] dans la BD ");
		increment.getPromptValidator().checkValidation(10, "Joueur [Mata, Annabelle, brinco, 1500 jetons, 1500 jetons pariés, 2 paris vainqueur a_compet Durant] dans la BD ");
		increment.getPromptValidator().checkValidation(11, "Joueur [Piquer, Annabelle, aupar, 550 jetons, 500 jetons pariés, 2 paris vainqueur a_compet sur Durant] dans la BD ");
		increment.getPromptValidator().checkValidation(12, "Joueur [Piqueras, Rosa, jefaza, 2000 jetons, 500 jetons pariés, 1 pari vainqueur a_compet Duranto] dans la BD ");
		
		try{
			
			// Duranto est déclaré vainqueur de a_compet
			increment.getBetting().settleWinner(new String("a_compet"), second, new String(increment.getManagerPassword()));
            // This is reached only if settleWinner returned normally; the catch below treats any
            // exception as an error, the reverse of the earlier tests.
            increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec gagnant valide n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec gagnant valide a levé l'exception "+e.getClass());}
		
		// Mato never bet, so the settlement must leave its 890 tokens untouched.
		increment.getPromptValidator().checkValidation(13, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés] dans la BD ");
		// brinco's 1500 tokens were all staked on Durant, so after Duranto wins it is left with 0.
		increment.getPromptValidator().checkValidation(14, "Joueur [Mata, Annabelle, brinco, 0 jetons, 0 jetons pariés] dans la BD ");
		// aupar's 550 less its 500 staked gives the 50 expected here.
		increment.getPromptValidator().checkValidation(15, "Joueur [Piquer, Annabelle, aupar, 50 jetons, 0 jetons pariés] dans la BD ");
		// 4000 equals jefaza's 2000, less its 500 stake, plus the 2500 staked in all on a_compet
		// (1500 + 500 + 500 per checks 10 to 12).
		increment.getPromptValidator().checkValidation(16, "Joueur [Piqueras, Rosa, jefaza, 4000 jetons, 0 jetons pariés] dans la BD ");
	}
	//******* FIN DE TESTS AVEC VAINQUEUR PERSON ***********//
	
	
	
	/**
	 * Initialise la base de donnée avec des équipes
	 */
	private void setUpTeam(){
		// If the person branch ran first, its data is still in the database, so check 1 expects it
		// unchanged rather than empty.
		if (settlePerson==true){
			increment.getPromptValidator().checkValidation(1, "Pas de changements dans la BD ");}
		else {
			increment.getPromptValidator().checkValidation(1, "Au début il n'y a rien dans la BD ");}

		try {
			// The two-argument createCompetitor overload (name and manager password) is used for
			// teams, in place of the four-argument one used for people.
			winnerTeam=increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword());
			secondTeam=increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword());
			
			// The first and last names repeat those in setUp, but the usernames (aloha to aloho)
			// differ from salto, brinco, aupar and jefaza.
			increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("aloha"), new String(increment.getManagerPassword())); //mato
            // This overwrites the pwd value from setUp. The person branch has already finished
            // with it by this point.
            pwd=increment.getBetting().subscribe(new String("Mata"), new String("Annabelle"), new String("20-05-1982"), new String("alohe"), new String(increment.getManagerPassword())); //mata
            pwdAlohi=increment.getBetting().subscribe(new String("Piquer"), new String("Annabelle"), new String("01-07-1985"), new String("alohi"), new String(increment.getManagerPassword())); //Piquer
            pwdAloho=increment.getBetting().subscribe(new String("Piqueras"), new String("Rosa"), new String("11-10-1979"), new String("aloho"), new String(increment.getManagerPassword())); //Piqueras
            // As with competitors, these are fresh createCompetitor results; testTeamOK bets on
            // entries 0 (Madrid) and 1 (Barca).
            competitorTeams = new ArrayList<Competitor>();
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword()));
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword()));
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Villareal"), increment.getManagerPassword()));
            
            // Same date as a_compet, 1 February 2099.
            increment.getBetting().addCompetition(new String("otra_compet"), new GregorianCalendar(2099,1,1), competitorTeams, new String(increment.getManagerPassword())); //otra_compet
            //Crédit pour parier
            increment.getBetting().creditSubscriber(new String("aloha"),890,new String(increment.getManagerPassword())); //Joueur 1
            // alohe's 1500 exactly covers its two stakes of 350 and 1150 on Madrid.
            increment.getBetting().creditSubscriber(new String("alohe"),1500,new String(increment.getManagerPassword())); //j.2
            // alohi's 550 covers its 300 stake here and the 200 in testTeamOK.
            increment.getBetting().creditSubscriber(new String("alohi"),550,new String(increment.getManagerPassword())); //j.3
            increment.getBetting().creditSubscriber(new String("aloho"),2000,new String(increment.getManagerPassword())); //j.4
            
            //Paris pour tester
            increment.getBetting().betOnWinner(350, new String("otra_compet"), winnerTeam, new String("alohe"), pwd);
            // Two bets on the same team, which check 4 counts as 2 winner bets on otra_compet.
            increment.getBetting().betOnWinner(1150, new String("otra_compet"), winnerTeam, new String("alohe"), pwd);
            // This is the only setup bet on secondTeam (Barca), the team that testTeamOK declares
            // the winner.
            increment.getBetting().betOnWinner(300, new String("otra_compet"), secondTeam, new String("alohi"), pwdAlohi);
            
        }
        catch (Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert false;}
        
        // The team checks reuse numbers 2 to 6 from setUp, with the otra_compet names and amounts.
        increment.getPromptValidator().checkValidation(2, "Compétition otra_compet [[Madrid],[Barca],[Villareal]] dans la BD ");
        increment.getPromptValidator().checkValidation(3, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(4, "Joueur [Mata, Annabelle, alohe, 1500 jetons, 1500 jetons pariés, 2 paris vainqueur otra_compet Madrid] dans la BD ");
        increment.getPromptValidator().checkValidation(5, "Joueur [Piquer, Annabelle, alohi, 550 jetons, 300 jetons pariés, 1 pari vainqueur otra_compet sur Barca] dans la BD ");
        increment.getPromptValidator().checkValidation(6, "Joueur [Piqueras, Rosa, aloho, 2000 jetons, 0 jetons pariés] dans la BD ");
	}
    
	//******* TESTS AVEC COMPET VAINQUEUR EQUIPE ***********//
	/**
	 * Teste solderVainqueur avec des paramètres non instanciés.<br> 
	 * ex:settleWinner(null,null,null) ==> doit lever une exception
	 */
    private void testTeamWithNullParameters(){
		// Each call is wrapped on its own, as in testWithNullParameters, but these name
		// otra_compet and winnerTeam.
		try {
			increment.getBetting().settleWinner(null, null, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec aucun paramètre instancié n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec aucun paramètre instancié a levé l'exception "+e.getClass());}
		try {
			increment.getBetting().settleWinner(new String("otra_compet"), null, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec vainqueur et mdp gestionnaire non instanciés n'a pas levé d'exception ");}	
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec vainqueur et mdp gestionnaire non instanciés a levé l'exception "+e.getClass());}
		try {
			// Only the manager password is null here, so this is the case that tests that argument
			// alone.
			increment.getBetting().settleWinner(new String("otra_compet"), winnerTeam, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire non instancié a levé l'exception "+e.getClass());}
		try {
			increment.getBetting().settleWinner(null, winnerTeam, null);
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec compétition et mdp gestionnaire non instanciés n'a pas levé d'exception ");}	
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec compétition et mdp gestionnaire non instanciés a levé l'exception "+e.getClass());}

		// Check 7 expects that none of the rejected calls changed otra_compet or any balance.
		increment.getPromptValidator().checkValidation(7, "Pas de changements dans la BD ");//OK aucun changement après test
	}

	/**
	 * Teste solderVainqueur avec des paramètres invalides.<br> 
	 * ex:settleWinner(compet inconnu,winner,mdp) ==> doit lever une exception
	 */
	private void testTeamWithInvalidParameters(){
		try {
			// A single-space manager password makes this call differ from a valid settlement only
			// in its credentials.
			increment.getBetting().settleWinner(new String("otra_compet"), winnerTeam, new String(" "));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());}

		try {
			// A blank competition name, followed below by a non-blank unknown one.
			increment.getBetting().settleWinner(new String(" "), winnerTeam, new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition inconnue n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition inconnue a levé l'exception "+e.getClass());}

		try {
			increment.getBetting().settleWinner(new String("df"), winnerTeam, new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition inconnue n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition inconnue a levé l'exception "+e.getClass());}
		
		try {
			// Racing is created here as a team but is not in competitorTeams, so it is not
			// registered for otra_compet.
			increment.getBetting().settleWinner(new String("otra_compet"), increment.getBetting().createCompetitor(new String("Racing"), increment.getManagerPassword()), new String(increment.getManagerPassword()));
			increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec gagnant non enregistré pour la compét n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec gagnant non enregistré pour la compét a levé l'exception "+e.getClass());}

        // otra_compet must still be unsettled at this point for testTeamOK's valid call to be
        // meaningful.
        increment.getPromptValidator().checkValidation(8, "Pas de changements dans la BD ");//OK aucun changement après test
    }

	/**Teste solderVainqueur quand tous les paramètres sont valides */
	private void testTeamOK(){
        //Paris supplémentaires pour tester
		try{
            // alohi's stake rises to 500, the figure in check 11.
            increment.getBetting().betOnWinner(200, new String("otra_compet"), competitorTeams.get(0), new String("alohi"), pwdAlohi);
            // aloho stakes 500 on Barca (entry 1), the team that wins below.
            increment.getBetting().betOnWinner(500, new String("otra_compet"), competitorTeams.get(1), new String("aloho"), pwdAloho);
		}catch(Exception e){increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert false;}
		
		// Checks 9 to 12 state the balances and stakes just before otra_compet is settled.
		increment.getPromptValidator().checkValidation(9, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés] dans la BD ");
		increment.getPromptValidator().checkValidation(10, "Joueur [Mata, Annabelle, alohe, 1500 jetons, 1500 jetons pariés, 2 paris vainqueur otra_compet Madrid] dans la BD ");
		increment.getPromptValidator().checkValidation(11, "Joueur [Piquer, Annabelle, alohi, 550 jetons, 500 jetons pariés, 2 paris vainqueur otra_compet sur Madrid] dans la BD ");
		increment.getPromptValidator().checkValidation(12, "Joueur [Piqueras, Rosa, aloho, 2000 jetons, 500 jetons pariés, 1 pari vainqueur otra_compet Barca] dans la BD ");
		
		try{
			
			// Barca est déclaré vainqueur de otra_compet
			increment.getBetting().settleWinner(new String("otra_compet"), secondTeam, new String(increment.getManagerPassword()));
            // A valid diagnostic is recorded only when settleWinner returns without throwing.
            increment.getPromptValidator().addValidDiagnostic("solder vainqueur d'une compétition avec gagnant valide n'a pas levé d'exception ");}
		catch(Exception e){ increment.getPromptValidator().addErrorDiagnostic("solder vainqueur d'une compétition avec gagnant valide a levé l'exception "+e.getClass());}
		
		increment.getPromptValidator().checkValidation(13, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés] dans la BD ");
		// alohe staked its whole 1500 on Madrid, so it is left with 0 after Barca wins.
		increment.getPromptValidator().checkValidation(14, "Joueur [Mata, Annabelle, alohe, 0 jetons, 0 jetons pariés] dans la BD ");
		// alohi's 550 less the 500 staked leaves 50.
		increment.getPromptValidator().checkValidation(15, "Joueur [Piquer, Annabelle, alohi, 50 jetons, 0 jetons pariés] dans la BD ");
		// As in check 16 of testOK: 2000 − 500 + 2500 staked in all on otra_compet gives 4000.
		increment.getPromptValidator().checkValidation(16, "Joueur [Piqueras, Rosa, aloho, 4000 jetons, 0 jetons pariés] dans la BD ");
	}
	//******* FIN DE TESTS AVEC VAINQUEUR EQUIPE ***********//
}
