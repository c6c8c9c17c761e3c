/*
 * Runs an interactive check of how the betting service cancels one subscriber's bets on a
 * competition. There are two groups: one uses individual competitors and one uses team
 * competitors. The constructor asks, through the shared increment's prompt validator, whether to
 * run each group. A group first seeds the service, then calls deleteBetsCompetition with null
 * arguments, then with wrong names or passwords, and finally with real bets that it places and
 * then cancels. The cancelBet flag is set only when the first group runs, and it changes the
 * expected-state texts and step numbers of the team group, since the first group's data is still
 * in the base.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Each run happens inside the constructor, so building an instance performs the whole session and
 * ends with sendToServer.
 */
public class CancelWinnerBetValidationTests {

    /**
     * Shared singleton taken from getIncrement(). Every betting call, the manager password and
     * every prompt and diagnostic go through it.
     */
    private ThirdIncrementValidationTests increment;

    /**
     * Set to "a_compet" by setUp and then replaced with "otra_compet" by setUpTeam. The service
     * calls here pass competition names as literals, so changing this field does not change which
     * competition a call targets.
     */
    private String cName;
    /**
     * Filled by setUp from the first createCompetitor call for each person. The competition and
     * the bets use the separate objects held in competitors, not these.
     */
    private Competitor winner;
    private Competitor second;

    private Competitor third;

    /**
     * Team counterparts of winner, second and third, filled by setUpTeam. Like those fields, they
     * are not the objects put into the competition.
     */
    private Competitor winnerTeam;
    private Competitor secondTeam;

    private Competitor thirdTeam;

    /**
     * Password returned by subscribe for pseudo "salto". It stays null if the first group is
     * skipped, and testTeamWithInvalidParameters also reads it.
     */
    private String pwdSalto;
    /**
     * Password returned by subscribe for pseudo "lolito". The team tests use it both as the right
     * password and inside wrong combinations.
     */
    private String pwdLolito;

    /**
     * The order of this list matters: index 0 is Durant, 1 is Duranto and 2 is Duranti.
     * testWinnerOK picks the competitor to bet on by index.
     */
    private ArrayList<Competitor> competitors;
    /**
     * Team list in a fixed order: 0 is Madrid, 1 is Barca and 2 is Villareal. testTeamWinnerOK
     * bets by these indices.
     */
    private ArrayList<Competitor> competitorTeams;

    /**
     * Becomes true only when the operator accepts the first group. The team methods read it to
     * choose which expected database state and which step numbers to show.
     */
    private boolean cancelBet = false;

    /**
     * The order is fixed: the seeding method runs before its tests, the null and invalid cases run
     * before the valid case, and each test is shown and saved right after it runs. The later state
     * checks assume that the earlier failing calls changed nothing.
     */
    public CancelWinnerBetValidationTests() {
        increment = ThirdIncrementValidationTests.getIncrement();

        System.out.println("***Début test fonction \"annuler paris joueur\" :\n");
        // If the operator declines, neither setUp nor the first tests run, and cancelBet stays
        // false for the team group.
        if (increment.getPromptValidator().askQuestion("Tester fonction \"annuler paris joueur\" ?")) {
            cancelBet = true;
            setUp();

            // Null-argument cases come first, so the base holds no bets yet and a call that
            // wrongly succeeds cannot change any balance.
            testWithNullParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres non instanciés");

            testWithInvalidParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres invalides");


            // The valid case runs last, because it subscribes extra players and places bets that
            // the earlier state checks do not expect.
            testWinnerOK();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres valides");

        }

        //Addition des teams
        if (increment.getPromptValidator().askQuestion("Tester fonction \"annuler paris joueur avec des équipes sur la compétition\" ?")) {
            // The team group is asked about independently of the first answer, so it can run alone
            // on an empty base.
            setUpTeam();


            testTeamWithNullParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres non instanciés");

            testTeamWithInvalidParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres invalides");


            testTeamWinnerOK();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("annuler paris joueur avec des paramètres valides");

        }
        System.out.println("***Fin test fonction \"annuler paris joueur\" :\n");


        // Reached whatever the two answers were, so results are sent even when both groups were
        // declined.
        increment.getPromptValidator().sendToServer();

    }


    /**
     * Seeds the base with three individual competitors, the subscriber "salto" and the competition
     * "a_compet". Step 1 expects the base to be empty beforehand.
     */
    private void setUp() {

        increment.getPromptValidator().checkValidation(1, "Au début il n'y a rien dans la base de données ");

        try {
            // Arguments are wrapped in new String so each one is a separate object from the
            // literal; any match inside the service therefore works on content rather than on
            // object identity.
            setcName(new String("a_compet"));
            // GregorianCalendar months are zero-based, so (1984, 11, 13) formats as "13-12-1984".
            // In the call below, (1982, 4, 13) formats as "13-05-1982".
            setWinner(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), increment.getManagerPassword()));

            // Month index 11 is December, so this date formats as "13-12-1983", the second entry
            // in the step 2 text.
            setSecond(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), increment.getManagerPassword()));
            setThird(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982, 4, 13).getTime()), increment.getManagerPassword()));

            // subscribe returns the new subscriber's password, which is kept for the later
            // deleteBetsCompetition calls. Step 3 expects this player to start with 0 tokens.
            pwdSalto = increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"), new String(increment.getManagerPassword()));
            competitors = new ArrayList<Competitor>();

            // The same three competitors are created a second time with the same names and dates;
            // these list entries are what addCompetition receives. If the service rejects the
            // duplicate, the catch below records the exception class and the competition is not
            // added.
            competitors.add(increment.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), increment.getManagerPassword()));
            competitors.add(increment.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), increment.getManagerPassword()));
            competitors.add(increment.getBetting().createCompetitor(new String("Duranti"), new String("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1982, 4, 13).getTime()), increment.getManagerPassword()));

            // Month index 1 means February, so the competition is dated 1 February 2099.
            increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 1, 1), competitors, new String(increment.getManagerPassword()));

        } catch (Exception e) {
            // Any setup exception is reported by its class only. assert false stops the run only
            // when assertions are enabled with -ea; otherwise the tests go on against a partly
            // seeded base.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert false;
        }

        // The expected competitor dates come from the formatted calendars above: 13-12-1984,
        // 13-12-1983 and 13-05-1982.
        increment.getPromptValidator().checkValidation(2, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
        increment.getPromptValidator().checkValidation(3, "Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
    }

    /**
     * Tries six argument patterns with at least one null: all null, only the competition, only the
     * pseudo, only the password, no username, and no password. Each call has its own try, so one
     * outcome cannot skip the next.
     */
    private void testWithNullParameters() {
        /*********************CAS D'ECHEC**********************/
        try {
            // Any exception type, including a NullPointerException, is counted as a pass. A normal
            // return is counted as an error.
            increment.getBetting().deleteBetsCompetition(null, null, null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), null, null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(null, new String("salto"), null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(null, null, pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), null, pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username non instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username non instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("salto"), null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec mdp non instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec mdp non instancié a levé l'exception " + e.getClass());
        }

        // The failed calls must leave the base as setUp left it, so the same competition and
        // player texts are shown again.
        increment.getPromptValidator().checkValidation(3, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
        increment.getPromptValidator().checkValidation(4, "Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
    }


    /**
     * Each call has one wrong element: an unknown pseudo with salto's password, a blank pseudo, a
     * blank competition name and an unknown competition name.
     */
    private void testWithInvalidParameters() {
        /*************************CAS D'ECHEC***************************/
        try {
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("fanfan"), pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception " + e.getClass());
        }

        try {
            // The pseudo is a single space, not an empty string, so this case tests a blank name
            // that is not empty.
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String(" "), pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String(" "), new String("salto"), pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception " + e.getClass());
        }

        try {
            // "another_compet" is never created in setUp, so only the competition name is wrong
            // here; the pseudo and password are a real pair.
            increment.getBetting().deleteBetsCompetition(new String("another_compet"), new String("salto"), pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception " + e.getClass());
        }

        // Checks 5 and 6 repeat the earlier state, so a rejected call that partly changed the base
        // shows up here.
        increment.getPromptValidator().checkValidation(5, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
        increment.getPromptValidator().checkValidation(6, "Joueur [[Mato, Anna, salto, 0 jetons]] dans la BD ");
    }


    /**
     * Subscribes two players, credits them, places three winner bets, and then cancels santac's
     * bets before quicest's. After each cancellation it shows the expected state of all three
     * players.
     */
    private void testWinnerOK() {

        String pwdQuiCest = null;
        String pwdSantac = null;

        try {
            // The local passwords start as null. If a subscribe call throws, the cancellations
            // further down run with a null password.
            pwdQuiCest = increment.getBetting().subscribe(new String("Piquer"), new String("Annabelle"), new String("11-03-1980"), new String("quicest"), new String(increment.getManagerPassword()));
            pwdSantac = increment.getBetting().subscribe(new String("Piqueras"), new String("Rosa"), new String("11-03-1980"), new String("santac"), new String(increment.getManagerPassword()));

            // Credits of 550 and 2000 tokens cover the stakes placed below: 300 in total for
            // quicest and 500 for santac.
            increment.getBetting().creditSubscriber(new String("quicest"), 550L, new String(increment.getManagerPassword()));
            increment.getBetting().creditSubscriber(new String("santac"), 2000L, new String(increment.getManagerPassword()));

            increment.getPromptValidator().checkValidation(7, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
            increment.getPromptValidator().checkValidation(8, "Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 jetons pariés] dans la BD ");
            increment.getPromptValidator().checkValidation(9, "Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");

            // quicest bets 100 on competitors.get(1), which is Duranto, and 200 on get(0), which
            // is Durant. santac bets 500 on Duranto, so two players hold bets on the same
            // competitor.
            increment.getBetting().betOnWinner(100L, new String("a_compet"), competitors.get(1), new String("quicest"), pwdQuiCest);
            increment.getBetting().betOnWinner(200L, new String("a_compet"), competitors.get(0), new String("quicest"), pwdQuiCest);
            increment.getBetting().betOnWinner(500L, new String("a_compet"), competitors.get(1), new String("santac"), pwdSantac);

            increment.getPromptValidator().checkValidation(10,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
            // The expected text keeps the balance at 550 while listing 100+200 tokens staked, so
            // the stakes are shown apart from the credited amount.
            increment.getPromptValidator().checkValidation(11,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, 1 pari vainqueur Duranto, 1 pari vainqueur Durant] dans la BD ");
            increment.getPromptValidator().checkValidation(12,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Duranto] dans la BD ");

        } catch (Exception e) {
            // A failure while placing the bets lands here, and the cancellation blocks below still
            // run on whatever state was reached.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert false;
        }

        //AnnulerParis pour santac
        try {
            // santac is cancelled first, so check 14 can confirm that quicest's two bets on the
            // same competition survive another player's cancellation.
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("santac"), pwdSantac);
            increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
        } catch (Exception e) {
            increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception " + e.getClass());
        }

        increment.getPromptValidator().checkValidation(13, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(14, "Joueur [Piquer, Annabelle, quicest, 550 jetons, 100+200 jetons pariés, 1 pari vainqueur Duranto, 1 pari vainqueur Durant] dans la BD ");
        // After cancellation santac shows 2000 tokens and 0 staked: the 500-token stake is gone
        // and the shown balance matches the credit.
        increment.getPromptValidator().checkValidation(15, "Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");
        //AnnulerParis pour quicest

        try {
            // One call must remove both of quicest's bets on a_compet, taking the staked amount
            // from 100+200 down to 0.
            increment.getBetting().deleteBetsCompetition(new String("a_compet"), new String("quicest"), pwdQuiCest);
            increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
        } catch (Exception e) {
            increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception " + e.getClass());
        }

        increment.getPromptValidator().checkValidation(16,"Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(17,"Joueur [Piquer, Annabelle, quicest, 550 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(18,"Joueur [Piqueras, Rosa, santac, 2000 jetons, 0 jetons pariés] dans la BD ");
    }

    /**
     * Seeds the team competition "otra_compet" and the subscriber "lolito". The expected texts
     * before and after seeding depend on whether the first group left its data in the base.
     */
    private void setUpTeam(){

        if(cancelBet){
            increment.getPromptValidator().checkValidation(1, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
            increment.getPromptValidator().checkValidation(2, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
        }else {
            // With the first group skipped, the base is expected to hold no competition and no
            // player at this point.
            increment.getPromptValidator().checkValidation(1, " Aucune compétition dans la BD");
            increment.getPromptValidator().checkValidation(2, " Aucun joueur dans la BD");
        }


        try {
            // Replaces "a_compet" in cName; after this only the getter shows the team competition
            // name.
            setcName(new String("otra_compet"));

            // Teams use the createCompetitor overload that takes one name plus the manager
            // password.
            setWinnerTeam(increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword()));

            setSecondTeam(increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword()));
            setThirdTeam(increment.getBetting().createCompetitor(new String("Villareal"), increment.getManagerPassword()));

            // The team-group player gets its own pseudo so it does not collide with "salto" when
            // both groups run in one session.
            pwdLolito = increment.getBetting().subscribe(new String("Dida"), new String("John"), new String("11-03-1987"), new String("lolito"), new String(increment.getManagerPassword()));
            competitorTeams = new ArrayList<Competitor>();

            // As in setUp, the teams are created a second time for the list passed to
            // addCompetition. The order fixes the indices used for bets.
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Madrid"), increment.getManagerPassword()));
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Barca"), increment.getManagerPassword()));
            competitorTeams.add(increment.getBetting().createCompetitor(new String("Villareal"), increment.getManagerPassword()));

            // Same date as a_compet: 1 February 2099, because the month index is zero-based.
            increment.getBetting().addCompetition(new String("otra_compet"), new GregorianCalendar(2099, 1, 1), competitorTeams, new String(increment.getManagerPassword()));

        } catch (Exception e) {
            // Reported the same way as the setUp failure; without -ea the team tests continue
            // anyway.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert false;
        }

        // When cancelBet is set there are four checks, covering both competitions and both
        // players; otherwise there are two, for the team data only.
        if(cancelBet){
            increment.getPromptValidator().checkValidation(3, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
            increment.getPromptValidator().checkValidation(4, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(5, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
            increment.getPromptValidator().checkValidation(6, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }else{
            increment.getPromptValidator().checkValidation(3, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(4, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }

    }



    /**
     * Same six null patterns as the first group, aimed at "otra_compet" and "lolito".
     */
    private void testTeamWithNullParameters(){
        /*********************CAS D'ECHEC**********************/
        try {
            increment.getBetting().deleteBetsCompetition(null, null, null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec aucun paramètre instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), null, null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement compétition instanciée a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(null, new String("lolito"), null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement pseudo instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(null, null, pwdLolito);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec uniquement mdp instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), null, pwdLolito);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username non instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username non instancié a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("lolito"), null);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec mdp non instancié n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec mdp non instancié a levé l'exception " + e.getClass());
        }

        // The state shown after the null cases is the seeded state from setUpTeam, picked by the
        // same cancelBet branch.
        if(cancelBet){
            increment.getPromptValidator().checkValidation(3, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
            increment.getPromptValidator().checkValidation(4, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(5, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
            increment.getPromptValidator().checkValidation(6, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }else{
            increment.getPromptValidator().checkValidation(3, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(4, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }
    }

    /**
     * Same four invalid patterns as the first group, but built from the team competition and the
     * lolito pseudo.
     */
    private void testTeamWithInvalidParameters(){
        /*************************CAS D'ECHEC***************************/
        try {
            // Pairs lolito with salto's password. If the first group was skipped, pwdSalto is
            // still null, so the call passes a null password instead of another player's.
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("lolito"), pwdSalto);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String(" "), pwdLolito);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition avec username/pwd incorrect n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition avec username/mdp incorrect a levé l'exception " + e.getClass());
        }

        try {
            // A single-space competition name with a valid pseudo and password, so only the name
            // is wrong.
            increment.getBetting().deleteBetsCompetition(new String(" "), new String("lolito"), pwdLolito);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception " + e.getClass());
        }

        try {
            increment.getBetting().deleteBetsCompetition(new String("another_compet"), new String("lolito"), pwdLolito);
            increment.getPromptValidator().addErrorDiagnostic("annuler les paris pour une compétition inconnue n'a pas levé d'exception ");
        } catch (Exception e) {
            increment.getPromptValidator().addValidDiagnostic("annuler les paris pour une compétition inconnue a levé l'exception " + e.getClass());
        }

        // The step numbers differ between the branches because the cancelBet branch lists both
        // competitions and both players.
        if(cancelBet){
            increment.getPromptValidator().checkValidation(6, "Compétition a_compet [[Durant,Miguel,13-12-1984], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-05-1982]] dans la BD ");
            increment.getPromptValidator().checkValidation(7, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(8, "Joueur [Mato, Anna, salto, 0 jetons, 0 jetons pariés] dans la BD ");
            increment.getPromptValidator().checkValidation(9, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }else{
            increment.getPromptValidator().checkValidation(5, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
            increment.getPromptValidator().checkValidation(6, "Joueur [[Dida, John, lolito, 0 jetons]] dans la BD ");
        }
    }

    /**
     * Mirrors testWinnerOK on the team competition. It uses the pseudos quicestTem and santacTem,
     * which stay distinct from the first group's quicest and santac.
     */
    private void testTeamWinnerOK(){

        String pwdQuiCestTem = null;
        String pwdSantacTem = null;

        try {
            pwdQuiCestTem = increment.getBetting().subscribe(new String("Piquer"), new String("Annabelle"), new String("11-03-1980"), new String("quicestTem"), new String(increment.getManagerPassword()));
            pwdSantacTem = increment.getBetting().subscribe(new String("Piqueras"), new String("Rosa"), new String("11-03-1980"), new String("santacTem"), new String(increment.getManagerPassword()));


            // Same amounts as the first group: 550 covers the 300 staked below, and 2000 covers
            // 500.
            increment.getBetting().creditSubscriber(new String("quicestTem"), 550L, new String(increment.getManagerPassword()));
            increment.getBetting().creditSubscriber(new String("santacTem"), 2000L, new String(increment.getManagerPassword()));

            // Only the two new players are checked here. The step number is one higher when
            // cancelBet is set.
            if(cancelBet){
                increment.getPromptValidator().checkValidation(8, "Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
                increment.getPromptValidator().checkValidation(9, "Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
            }else{
                increment.getPromptValidator().checkValidation(7, "Nouveau joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
                increment.getPromptValidator().checkValidation(8, "Nouveau joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
            }

            // quicestTem bets 100 on index 1 (Barca) and 200 on index 0 (Madrid). santacTem bets
            // 500 on Barca.
            increment.getBetting().betOnWinner(100L, new String("otra_compet"), competitorTeams.get(1), new String("quicestTem"), pwdQuiCestTem);
            increment.getBetting().betOnWinner(200L, new String("otra_compet"), competitorTeams.get(0), new String("quicestTem"), pwdQuiCestTem);
            increment.getBetting().betOnWinner(500L, new String("otra_compet"), competitorTeams.get(1), new String("santacTem"), pwdSantacTem);

            if(cancelBet){
                increment.getPromptValidator().checkValidation(10,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, 1 pari vainqueur (Barca), 1 pari vainqueur Madrid] dans la BD ");
                increment.getPromptValidator().checkValidation(11,"Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Barca] dans la BD ");
            }else {
                increment.getPromptValidator().checkValidation(9, "Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 100+200 jetons pariés, 1 pari vainqueur (Barca), 1 pari vainqueur Madrid] dans la BD ");
                increment.getPromptValidator().checkValidation(10, "Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 500 jetons pariés, 1 pari vainqueur Barca] dans la BD ");
            }

        } catch (Exception e) {
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert false;
        }

        //AnnulerParis pour santacTem
        try {
            // santacTem is cancelled first, matching the order used by the individual group.
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("santacTem"), pwdSantacTem);
            increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
        } catch (Exception e) {
            increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception " + e.getClass());
        }

        // Only the cancelled player's state is checked here; quicestTem is expected to keep its
        // bets until the next call.
        if(cancelBet){
            increment.getPromptValidator().checkValidation(12, "Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
        }else {
            increment.getPromptValidator().checkValidation(11, "Changement joueur [Piqueras, Rosa, santacTem, 2000 jetons, 0 jetons pariés] dans la BD ");
        }

        //AnnulerParis pour quicestTem
        try {
            // Both of quicestTem's bets must go in one call, leaving 0 staked against the
            // 550-token balance.
            increment.getBetting().deleteBetsCompetition(new String("otra_compet"), new String("quicestTem"), pwdQuiCestTem);
            increment.getPromptValidator().addValidDiagnostic("Annuler les paris d'une compétition valide n'a pas levé d'exception");
        } catch (Exception e) {
            increment.getPromptValidator().addErrorDiagnostic("Annuler les paris d'une compétition valide a levé l'exception " + e.getClass());
        }

        if(cancelBet){
            increment.getPromptValidator().checkValidation(13,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
        }else {
            increment.getPromptValidator().checkValidation(12,"Changement joueur [Piquer, Annabelle, quicestTem, 550 jetons, 0 jetons pariés] dans la BD ");
        }

    }



    /**
     * Returns the last name set: "a_compet" after setUp, or "otra_compet" once setUpTeam has run.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * The individual-competitor accessors return null until setUp has run.
     */
    public Competitor getSecond() {
        return second;
    }

    public void setSecond(Competitor second) {
        this.second = second;
    }

    public Competitor getWinner() {
        return winner;
    }

    public void setWinner(Competitor winner) {
        this.winner = winner;
    }

    public Competitor getThird() {
        return third;
    }

    public void setThird(Competitor third) {
        this.third = third;
    }

    /**
     * The team accessors return null unless setUpTeam has run.
     */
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

    public Competitor getWinnerTeam() {
        return winnerTeam;
    }

    public void setWinnerTeam(Competitor winnerTeam) {
        this.winnerTeam = winnerTeam;
    }

}
