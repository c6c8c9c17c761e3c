/*
 * Runs an interactive validation of deleteBetsCompetition, which cancels one player's bets on a
 * competition, against the betting service held by the shared ThirdIncrementValidationTests
 * instance. All the work happens in the constructor, which runs two series, each only if the
 * operator says yes to a prompt: one on a competition of individual competitors and one on a team
 * competition. Each series builds its data, tries null and invalid arguments that must throw, then
 * places real bets and cancels them. After each step it hands the prompt validator a numbered
 * description of the expected database state to confirm. The cancelBet flag records whether the
 * first series ran, because the team series then expects that series' data to still be in the
 * store and numbers its checks differently.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * <b>Class <i>CancelWinnerPodiumBetValidationTests</i></b>
 * Tests de validation de la fonctionnalité annuler les paris d'un joueur sur une compétition.
 */
public class CancelWinnerPodiumBetValidationTests {
	/**
	 * Shared test context, fetched first in the constructor. Every step uses it to reach the
	 * betting service (getBetting), the manager password and the prompt validator that records
	 * diagnostics and assessments.
	 */
	private ThirdIncrementValidationTests increment;
	
	// compétition de simple
	private String cName;
	/**
	 * Competitors created by setUp through the setters. The competition and all bets use the
	 * separately created entries of competitors instead, and in this class these three are reached
	 * only through the getters.
	 */
	private Competitor winner,second,third;
	/**
	 * Password that subscribe returned for the player salto. Only setUp sets it, so it stays null
	 * when the first series is skipped; the team series reuses it as a wrong password.
	 */
	private String pwdSalto;
	/**
	 * The three competitors registered in a_compet, in the order Durant, Duranto, Duranti. Bets
	 * pick them by index, so 0 is Durant, 1 is Duranto and 2 is Duranti.
	 */
	private ArrayList<Competitor> competitors;

	// compétition d"équipes
	private Competitor winnerTeam,secondTeam,thirdTeam;
	/**
	 * Password that subscribe returned for lolito; the team argument tests use it as the correct
	 * password.
	 */
	private String pwdLolito;
	/**
	 * Competitors registered in otra_compet, in the order Madrid, Barca, Villareal. Team bets pick
	 * them by index.
	 */
	private ArrayList<Competitor> competitorTeams;
	
	/**
	 * Set to true only when the operator accepts the first series. The team methods read it to
	 * choose the expected store contents and the step numbers of their checks, since a_compet and
	 * salto then remain in the store.
	 */
	private boolean cancelBet=false;

	/**
	 * Méthode du constructeur qui démarre la série de testes a réaliser
	 */
	public CancelWinnerPodiumBetValidationTests() {
		// Must run before anything else, since every later call reaches the betting service and
		// the validator through increment.
		increment=ThirdIncrementValidationTests.getIncrement();
		
		// démarrage de la fonction annuler paris joueur 
		System.out.println("***Début test fonction \"annuler paris joueur\" :\n");
		// askQuestion returns the operator's answer. On no, the whole individual series is skipped
		// and cancelBet stays false.
		if(this.increment.getPromptValidator().askQuestion("Tester fonction \"annuler paris joueur\" ?")){
			cancelBet=true;
			// Order matters: setUp creates a_compet and salto, which the null, invalid and valid
			// tests all depend on.
			this.setUp();
			this.testWithNullParameters();
			// After each test group the collected diagnostics are shown and then saved under the
			// given label, so each saved assessment covers one group.
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres non instanciés");
			this.testWithInvalidParameters();
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres invalides");
			this.testWinnerPodiumOK();
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres valides");

		}
		// Asked independently of the first prompt, so the team series can run alone. In that case
		// cancelBet is false and its checks expect an empty store at the start.
		if(this.increment.getPromptValidator().askQuestion("Tester fonction \"annuler paris joueur avec des équipes sur la compétition\" ?")){
			setUpTeam();
			testTeamWithNullParameters();
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des équipes avec des paramètres non instanciés");
			testTeamWithInvalidParameters();
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des équipes avec des paramètres invalides");
			testTeamWinnerPodiumOK();
			this.increment.getPromptValidator().showAssessement();
			this.increment.getPromptValidator().saveAssessment("annuler paris joueur avec des équipes avec des paramètres valides");
		}
		System.out.println("***Fin test fonction \"annuler paris joueur\" :\n");
		
		// Called once at the end, even when both prompts were declined.
		this.increment.getPromptValidator().sendToServer();
	}
	
	/**
	 * initialise les tests pour compétition de simple
	 */
	private void setUp() {
		// Step 1 asks the operator to confirm that the store is empty before anything is created.
		this.increment.getPromptValidator().checkValidation(1,"Au début il n'y a rien dans la base de données ");		
		try {
			// cName records the competition under test; setUpTeam later overwrites it with
			// otra_compet.
			this.setcName(new String("a_compet"));
			// GregorianCalendar months count from 0, so this birth date formats as 13-12-1984.
			this.setWinner(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()),increment.getManagerPassword()));
			// In the same way, this date formats as 13-12-1983.
			this.setSecond(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()),increment.getManagerPassword()));
			// Month index 4 is May, so this birth date formats as 13-05-1982, which matches the
			// text of check 2.
			this.setThird(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982, 4, 13).getTime()),increment.getManagerPassword()));
			// subscribe receives the manager password and returns the new player's password, kept
			// in pwdSalto. salto is never credited, so every check expects 0 tokens for it.
			this.pwdSalto=increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"),new String(increment.getManagerPassword()));
			// A fresh list is built each time setUp runs. It holds new createCompetitor results,
			// not winner, second and third.
			competitors = new ArrayList<Competitor>();
			competitors.add(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()),increment.getManagerPassword()));
			competitors.add(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()),increment.getManagerPassword()));
			competitors.add(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982, 4, 13).getTime()),increment.getManagerPassword()));						
			// Month index 1 is February, so the competition date is 1 February 2099. The
			// competition is registered with the instances in competitors, and those same list
			// entries are what the bets name later.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1),competitors,new String(increment.getManagerPassword()));
		} catch (final Exception e) {
			// A failure during creation is recorded as an error; the assert only fires under -ea.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// Checks 2 and 3 describe what the creation above should have produced: one competition
		// with three competitors and one player with no tokens.
		this.increment.getPromptValidator().checkValidation(2,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		this.increment.getPromptValidator().checkValidation(3,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
	}

	/**
	 * teste pour paramètre null
	 */
	private void testWithNullParameters(){
		// Each block expects deleteBetsCompetition to throw. An exception of any type is recorded
		// as valid along with its class, and a normal return is recorded as an error. Each call
		// has its own try, so one outcome never stops the next.
		try {
			increment.getBetting().deleteBetsCompetition(null,null,null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié a levé l'exception "+ e.getClass());
		}
		try {
			// Competition name set, but username and password both null.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),null,null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée a levé l'exception "+ e.getClass());
		}
		try {
			// Only the username is set. salto exists, so the null competition and null password
			// are what must make this fail.
			increment.getBetting().deleteBetsCompetition(null,new String("salto"),null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié a levé l'exception "+ e.getClass());
		}
		try {
			// Only salto's real password is given, with a null competition and a null username.
			increment.getBetting().deleteBetsCompetition(null,null,pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié a levé l'exception "+ e.getClass());
		}
		try {
			// Existing competition and correct password, but a null username.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),null,pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username non instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username non instancié a levé l'exception "+ e.getClass());
		}
		try {
			// Existing competition and username, with a null password.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),new String("salto"),null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec mdp non instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec mdp non instancié a levé l'exception "+ e.getClass());
		}
		// The rejected calls must leave the store as setUp left it, so the same competition and
		// player are expected again.
		this.increment.getPromptValidator().checkValidation(3,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		this.increment.getPromptValidator().checkValidation(4,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
	}
	
	/**
	 * teste avec des paramètres incorrectes
	 */
	private void testWithInvalidParameters(){
		// Non-null but wrong arguments. Each call must throw, and the outcome is recorded as in
		// the null tests.
		try {
			// fanfan is not a subscribed player, while the password is salto's, so the username
			// and password do not match.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),new String("fanfan"),pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception "+ e.getClass());
		}
		try {
			// A single space as the username, with salto's password.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"),new String(" "),pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception "+ e.getClass());
		}
		try {
			// A single space as the competition name, with a correct username and password, so
			// only the competition is unknown.
			increment.getBetting().deleteBetsCompetition(new String(" "),new String("salto"),pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception "+ e.getClass());
		}
		try {
			// A well-formed name of a competition that was never added; only a_compet was created.
			increment.getBetting().deleteBetsCompetition(new String("another_compet"),new String("salto"),pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception "+ e.getClass());
		}
		// Nothing may change here: the failed cancellations must leave the competition and salto
		// as they were.
		this.increment.getPromptValidator().checkValidation(5,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
		this.increment.getPromptValidator().checkValidation(6,"Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
	}
	
	/**
	 * doit marcher parfaitement dans le  bon cadre des paramètres  valides
	 */
	private void testWinnerPodiumOK(){
		// Both passwords start as null and stay null if subscribe throws; the cancellations below
		// still run in that case, with a null password.
		String pwdQuiCest=null;
		String pwdSantac=null;
		
		//préparation joueurs pour paris et pour suppression des paris
		try {
			// New players quicest and santac are subscribed with the manager password and then
			// credited 550 and 2000 tokens so they can bet.
			pwdQuiCest=increment.getBetting().subscribe(new String("Piquer"),new String("Annabelle"),new String("11-03-1980"),new String("quicest"),new String(increment.getManagerPassword()));
			pwdSantac=increment.getBetting().subscribe(new String("Piqueras"),new String("Rosa"),new String("11-03-1980"),new String("santac"),new String(increment.getManagerPassword()));
		
			increment.getBetting().creditSubscriber(new String("quicest"), 550L, new String(increment.getManagerPassword()));
			increment.getBetting().creditSubscriber(new String("santac"), 2000L, new String(increment.getManagerPassword()));
	
			this.increment.getPromptValidator().checkValidation(7,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			this.increment.getPromptValidator().checkValidation(8,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 jetons pariés] dans la BD ");
			this.increment.getPromptValidator().checkValidation(9,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");

			// paris		
			increment.getBetting().betOnPodium(100L, new String("a_compet"), competitors.get(1), competitors.get(2), competitors.get(0), new String("quicest"), pwdQuiCest);
			// quicest ends up with two bets: the podium bet of 100 just above, on indices 1, 2, 0
			// (Duranto, Duranti, Durant), and this winner bet of 200 on Durant. That is 100+200 =
			// 300 tokens staked out of 550.
			increment.getBetting().betOnWinner(200L, new String("a_compet"),  competitors.get(0), new String("quicest"), pwdQuiCest);
			// santac stakes 500 of its 2000 on Duranto, so a second player holds bets on the same
			// competition.
			increment.getBetting().betOnWinner(500L, new String("a_compet"), competitors.get(1), new String("santac"), pwdSantac);
	
			// on vérifie
			this.increment.getPromptValidator().checkValidation(10,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			// Check 11 expects both of quicest's bets, podium and winner, to be recorded.
			this.increment.getPromptValidator().checkValidation(11,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, 1 pari podium (Duranto,Duranti,Durant), 1 pari vainqueur Durant] dans la BD ");
			this.increment.getPromptValidator().checkValidation(12,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Duranto] dans la BD ");
		} catch (Exception e) {
			 // An exception here skips the remaining subscriptions and bets and is recorded as an
			 // error; the assert only fires under -ea.
			 increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			 assert(false);
		 }
		 
		//suppression
		try {
			// santac is cancelled first so that check 14 can confirm that cancelling one player's
			// bets leaves another player's bets on the same competition in place.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("santac"), pwdSantac);
			// Here a normal return is the expected outcome, so the sense is reversed: success is
			// recorded as valid and any exception as an error.
			this.increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception "+ e.getClass());
		}
		//si le pari est annuler il faut que le joueur bien valorisé le montant ( compte le changement de jetons)
		//si pas paris il n'y a pas de changement reellement
		this.increment.getPromptValidator().checkValidation(13,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
		this.increment.getPromptValidator().checkValidation(14,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, 1 pari podium (Duranto,Duranti,Durant), 1 pari vainqueur Durant] dans la BD ");
		// After the cancellation santac is expected at 2000 tokens with 0 staked, meaning the 500
		// staked on Duranto no longer counts.
		this.increment.getPromptValidator().checkValidation(15,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");

		
		//suppression
		try {
			// One call is expected to cancel both of quicest's bets, the podium bet and the winner
			// bet.
			increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("quicest"), pwdQuiCest);
			this.increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception "+ e.getClass());
		}
		//si le pari est annuler il faut que le joueur bien valorisé le montant ( compte le changement de jetons)
		//si pas paris il n'y a pas de changement reellement
		this.increment.getPromptValidator().checkValidation(16,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
		// quicest is expected at 550 tokens with 0 staked, so neither of its two bets, 300 tokens
		// in total, remains.
		this.increment.getPromptValidator().checkValidation(17,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 jetons pariés] dans la BD ");
		this.increment.getPromptValidator().checkValidation(18,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");

	}
	
	/**
	 * initialise les tests pour compétition d'équipes
	 */
	private void setUpTeam() {
		// The starting state depends on whether the first series ran. If it did, a_compet and
		// salto are expected to remain; if not, the store should be empty.
		if(cancelBet){
			this.increment.getPromptValidator().checkValidation(1,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(2,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");			
		}else{
			this.increment.getPromptValidator().checkValidation(1," Aucune compétition dans la BD");		
			this.increment.getPromptValidator().checkValidation(2," Aucun joueur dans la BD");		
		}
		try {
			// Overwrites cName, which from here on names the team competition.
			this.setcName(new String("otra_compet"));
			// Teams are created with the two-argument createCompetitor (a name and the manager
			// password), unlike the individual competitors, which also take a first name and a
			// birth date.
			this.setWinnerTeam(increment.getBetting().createCompetitor(new String("Madrid"),increment.getManagerPassword()));
			this.setSecondTeam(increment.getBetting().createCompetitor(new String("Barca"),increment.getManagerPassword()));
			this.setThirdTeam(increment.getBetting().createCompetitor(new String("Villareal"),increment.getManagerPassword()));
			// subscribe returns lolito's password, which is stored for the argument tests. lolito
			// is never credited.
			pwdLolito=increment.getBetting().subscribe(new String("Dida"), new String("John"), new String("11-03-1987"), new String("lolito"),new String(increment.getManagerPassword()));
			// As in setUp, the list holds newly created competitors, separate from winnerTeam,
			// secondTeam and thirdTeam. Its entries are the ones registered in the competition and
			// bet on.
			competitorTeams = new ArrayList<Competitor>();
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Madrid"),increment.getManagerPassword()));
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Barca"),increment.getManagerPassword()));
			competitorTeams.add(increment.getBetting().createCompetitor(new String("Villareal"),increment.getManagerPassword()));						
			// Same date as a_compet: month index 1 is February, so 1 February 2099.
			increment.getBetting().addCompetition(new String("otra_compet"), new GregorianCalendar(2099, 1, 1),competitorTeams,new String(increment.getManagerPassword()));
		} catch (final Exception e) {
			// Same rule as in setUp: a creation failure is recorded as an error.
			increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// If the first series ran there are two competitions and two players to confirm, so checks
		// 3 to 6 are used. Otherwise only otra_compet and lolito are checked, as 3 and 4.
		if(cancelBet){
			this.increment.getPromptValidator().checkValidation(3,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(4,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(5,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			this.increment.getPromptValidator().checkValidation(6,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");			
		}else{
			this.increment.getPromptValidator().checkValidation(3,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(4,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");		
		}
	}

	/**
	 * teste pour paramètre null
	 */
	private void testTeamWithNullParameters(){
		// The same six null-argument cases as for a_compet, now against otra_compet and lolito.
		// Each call must throw.
		try {
			increment.getBetting().deleteBetsCompetition(null,null,null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié a levé l'exception "+ e.getClass());
		}
		try {
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"),null,null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée a levé l'exception "+ e.getClass());
		}
		try {
			increment.getBetting().deleteBetsCompetition(null,new String("lolito"),null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié a levé l'exception "+ e.getClass());
		}
		try {
			// Only lolito's password is set; competition and username are null.
			increment.getBetting().deleteBetsCompetition(null,null,pwdLolito);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié a levé l'exception "+ e.getClass());
		}
		try {
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"),null,pwdLolito);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username non instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username non instancié a levé l'exception "+ e.getClass());
		}
		try {
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"),new String("lolito"),null);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec mdp non instancié n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec mdp non instancié a levé l'exception "+ e.getClass());
		}
		// The failed calls must leave both setups unchanged, and the list of expected contents
		// again depends on cancelBet.
		if(cancelBet){
			this.increment.getPromptValidator().checkValidation(3,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(4,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(5,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			this.increment.getPromptValidator().checkValidation(6,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");			
		}else{
			this.increment.getPromptValidator().checkValidation(3,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(4,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");		
		}
	}
	
	/**
	 * teste avec des paramètres incorrectes
	 */
	private void testTeamWithInvalidParameters(){
		try {
			// lolito's own username with salto's password. When the first series was skipped,
			// pwdSalto is still null, so this call then gets a null password instead.
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"),new String("lolito"),pwdSalto);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception "+ e.getClass());
		}
		try {
			// A blank username with lolito's real password.
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"),new String(" "),pwdLolito);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception "+ e.getClass());
		}
		try {
			// A blank competition name with valid credentials.
			increment.getBetting().deleteBetsCompetition(new String(" "),new String("lolito"),pwdLolito);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception "+ e.getClass());
		}
		try {
			// An unknown competition name; at most a_compet and otra_compet were created.
			increment.getBetting().deleteBetsCompetition(new String("another_compet"),new String("lolito"),pwdLolito);
			this.increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception "+ e.getClass());	
		}
		// The two branches number the same kind of checks differently because the first-series
		// branch also confirms a_compet and salto.
		if(cancelBet){
			this.increment.getPromptValidator().checkValidation(6,"Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");	
			this.increment.getPromptValidator().checkValidation(7,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
			this.increment.getPromptValidator().checkValidation(8,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
			this.increment.getPromptValidator().checkValidation(9,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");			
			
		}else{
			this.increment.getPromptValidator().checkValidation(5,"Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");	
			this.increment.getPromptValidator().checkValidation(6,"Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");		
		}
	}
	
	/**
	 * doit marcher parfaitement dans le  bon cadre des paramètres  valides
	 */
	private void testTeamWinnerPodiumOK(){
		// Both passwords stay null if subscribe throws, and the cancellations below then run with
		// null.
		String pwdQuiCestTem=null;
		String pwdSantacTem=null;
		//préparation joueurs pour paris et pour suppression des paris
		try {
			// The usernames quicestTem and santacTem differ from quicest and santac, which the
			// first series may already have subscribed in the same store; the names and birth
			// dates are otherwise the same.
			pwdQuiCestTem=increment.getBetting().subscribe(new String("Piquer"), new String("Annabelle"), new String("11-03-1980"), new String("quicestTem"),new String(increment.getManagerPassword()));
			pwdSantacTem=increment.getBetting().subscribe(new String("Piqueras"), new String("Rosa"), new String("11-03-1980"), new String("santacTem"),new String(increment.getManagerPassword()));
		
			// Same credits as in the first series: 550 and 2000 tokens.
			increment.getBetting().creditSubscriber(new String("quicestTem"), 550L, new String(increment.getManagerPassword()));
			increment.getBetting().creditSubscriber(new String("santacTem"), 2000L, new String(increment.getManagerPassword()));
	
			// With cancelBet true the numbers run one higher, 8 and 9 instead of 7 and 8.
			if(cancelBet){
				this.increment.getPromptValidator().checkValidation(8,"Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
				this.increment.getPromptValidator().checkValidation(9,"Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
			}else{
				this.increment.getPromptValidator().checkValidation(7,"Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
				this.increment.getPromptValidator().checkValidation(8,"Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
			}
	
			// paris		
			increment.getBetting().betOnPodium(100L, new String("otra_compet"), competitorTeams.get(1), competitorTeams.get(2), competitorTeams.get(0), new String("quicestTem"), pwdQuiCestTem);
			// With the podium bet above on indices 1, 2, 0 (Barca, Villareal, Madrid), quicestTem
			// stakes 100 + 200 = 300 of its 550. This winner bet is on Madrid.
			increment.getBetting().betOnWinner(200L, new String("otra_compet"),  competitorTeams.get(0), new String("quicestTem"), pwdQuiCestTem);
			// santacTem stakes 500 of its 2000 on Barca.
			increment.getBetting().betOnWinner(500L, new String("otra_compet"), competitorTeams.get(1), new String("santacTem"), pwdSantacTem);
	
			// on vérifie				
			if(cancelBet){
				this.increment.getPromptValidator().checkValidation(10,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, 1 pari podium (Barca,Villareal,Madrid), 1 pari vainqueur Madrid] dans la BD ");
				this.increment.getPromptValidator().checkValidation(11,"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Barca] dans la BD ");
			}else{
				this.increment.getPromptValidator().checkValidation(9,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, 1 pari podium (Barca,Villareal,Madrid), 1 pari vainqueur Madrid] dans la BD ");
				this.increment.getPromptValidator().checkValidation(10,"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Barca] dans la BD ");
			}
		} catch (Exception e) {
			 // An exception here skips the remaining bets and is recorded as an error; both
			 // cancellations still run.
			 increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			 assert(false);
		 }
		//suppression
		try {
			// santacTem is cancelled before quicestTem, the same order as in the individual
			// series. Success is recorded as valid and an exception as an error.
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("santacTem"), pwdSantacTem);
			this.increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception "+ e.getClass());
		}
		//si le pari est annuler il faut que le joueur bien valorisé le montant ( compte le changement de jetons)
		//si pas paris il n'y a pas de changement reellement
		if(cancelBet){
			// santacTem is expected back at 2000 tokens with nothing staked.
			this.increment.getPromptValidator().checkValidation(12,"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
		}else{
			this.increment.getPromptValidator().checkValidation(11,"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
		}
		//suppression
		try {
			// One call is expected to clear both of quicestTem's bets on otra_compet.
			increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("quicestTem"), pwdQuiCestTem);
			this.increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
		} catch (final Exception e) {
			this.increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception "+ e.getClass());
		}
		//si le pari est annuler il faut que le joueur bien valorisé le montant ( compte le changement de jetons)
		//si pas paris il n'y a pas de changement reellement
		if(cancelBet){
			// quicestTem is expected at 550 tokens with 0 staked after both of its bets, 300
			// tokens in total, are cancelled.
			this.increment.getPromptValidator().checkValidation(13,"Changement joueur [Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
		}else{
			this.increment.getPromptValidator().checkValidation(12,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
		}
	}
	
	/**
	 * Returns the name set last: otra_compet if the team series ran, a_compet if only the first
	 * series ran, and null if neither ran.
	 */
	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	/**
	 * The getter and setter pairs from here on expose the competitors created during setup. Only
	 * the setters are called inside this class.
	 */
	public Competitor getSecond() {
		return second;
	}

	public void setSecond(Competitor second) {
		this.second = second;
	}

	/**
	 * thirdTeam holds the Villareal competitor created in setUpTeam, or null if the team series
	 * did not run.
	 */
	public Competitor getThirdTeam() {
		return thirdTeam;
	}

	public void setThirdTeam(Competitor thirdTeam) {
		this.thirdTeam = thirdTeam;
	}

	/**
	 * third holds the Duranti competitor from setUp, or null when the first series was skipped.
	 */
	public Competitor getThird() {
		return third;
	}

	public void setThird(Competitor third) {
		this.third = third;
	}

	/**
	 * winnerTeam holds the Madrid competitor from setUpTeam. It comes from its own
	 * createCompetitor call, separate from competitorTeams.get(0).
	 */
	public Competitor getWinnerTeam() {
		return winnerTeam;
	}

	public void setWinnerTeam(Competitor winnerTeam) {
		this.winnerTeam = winnerTeam;
	}

	public Competitor getSecondTeam() {
		return secondTeam;
	}

	public void setSecondTeam(Competitor secondTeam) {
		this.secondTeam = secondTeam;
	}

	/**
	 * winner holds the Durant competitor from setUp. It comes from its own createCompetitor call,
	 * separate from competitors.get(0), the entry the bets were placed on.
	 */
	public Competitor getWinner() {
		return winner;
	}

	public void setWinner(Competitor winner) {
		this.winner = winner;
	}
}
