/*
 * Runs an interactive check of podium settlement in the betting service: first for a competition
 * of individual competitors, then for a competition of teams, each only if the tester agrees when
 * prompted. The constructor drives everything. For each accepted branch it seeds the service with
 * competitors, subscribers, credits and podium bets, then calls settlePodium with null arguments,
 * then with invalid ones, then with one valid podium. After each phase it shows and saves an
 * assessment. The order matters: the null and invalid phases must leave every balance untouched,
 * while the valid phase consumes the bets. State is shared through the increment handle and the
 * fields filled by the setup methods, and results are sent to the server whether or not either
 * branch ran.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Each instance runs the whole session from its constructor; every other member is private, so
 * constructing an instance is the only way to start it.
 */
public class SettlePodiumValidationTests {
    
    /**
     * Supplies the betting service under test, the prompt validator that collects diagnostics, and
     * the manager password used by every administrative call.
     */
    private SecondIncrementValidationTests increment;
    /**
     * Set to true only when the individual-competitor branch runs, so that setUpTeam can pick the
     * starting state it expects.
     */
    private boolean settlePerson = false;
    /**
     * The podium used for the individual bets; the bets and settlements pass these references, not
     * the ones placed in the competition list.
     */
    private Competitor winner, second, third;
    /**
     * Passwords returned by subscribe for the two subscribers who bet, needed by betOnPodium;
     * setUpTeam overwrites both with the passwords of its own subscribers.
     */
    private String pwd, pwdBis;
    /**
     * Team counterparts of winner, second and third, created with the name-only createCompetitor
     * overload.
     */
    private Competitor winnerTeam, secondTeam, thirdTeam;
    /**
     * Participant lists handed to addCompetition; each holds three separately created competitors
     * built from the same arguments as the podium fields.
     */
    private ArrayList<Competitor> competitors, competitorTeams;
    
    /**
     * Prompts for each branch in turn; declining the first still lets the team branch run, and
     * sendToServer is reached in every case.
     */
    public SettlePodiumValidationTests ()  {   
        // Fetched once from the static accessor, so every phase talks to the same betting service
        // and validator.
        increment = SecondIncrementValidationTests.getIncrement ();
        
        System.out.println ("***Début test fonction \"solder podium\" :\n");
        
        // The individual-competitor branch runs only when askQuestion returns true.
        if (increment.getPromptValidator().askQuestion ("Tester fonction \"solder podium sur une compétition\" ?") ) {
            // Must be set before setUpTeam runs, because setUpTeam reads it to choose its opening
            // checkpoint message.
            settlePerson = true;
            // setUp must come first: the null and invalid phases check that the balances it
            // produces stay unchanged.
            setUp();
            testWithNullParameters ();
            // After each phase the collected diagnostics are displayed, then saved under a label
            // naming that phase.
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium avec des paramètres non instanciés");

            testWithInvalidParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium avec des paramètres invalides");

            // testOK is last because a successful settlement pays out and clears the bets, so no
            // later phase could still check the pre-settlement balances.
            testOK ();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium avec des paramètres valides");
        }
        
        // Asked whether or not the first branch ran; the team setup uses new usernames and a
        // separate competition name, otra_compet.
        if (increment.getPromptValidator().askQuestion ("Tester fonction \"solder podium avec des équipes sur une compétition\" ?") ) {
            // Runs whether or not setUp did; settlePerson tells it which starting state to
            // describe.
            setUpTeam();
            testTeamWithNullParameters ();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium équipes avec des paramètres non instanciés");

            testTeamWithInvalidParameters();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium équipes avec des paramètres invalides");

            testTeamOK ();
            increment.getPromptValidator().showAssessement();
            increment.getPromptValidator().saveAssessment("solder podium équipes avec des paramètres valides");
            System.out.println ("***Fin test fonction \"solder podium sur équipes\" :\n");
        }
           
        System.out.println ("***Fin test fonction \"solder podium\" :\n");
        
        // Reached even when the tester declined both branches.
        increment.getPromptValidator().sendToServer();
    }
    
    /**
     * Seeds the individual branch with three competitors, four subscribers, one competition,
     * credits and three podium bets, then records checkpoints 2 to 6 describing the expected
     * state. Any exception stops the rest of the seeding and is turned into an error diagnostic,
     * but the checkpoints after the catch are still recorded.
     */
    private void setUp() {
        
        // Checkpoint 1 states the precondition that the database is empty before seeding.
        increment.getPromptValidator().checkValidation(1, "Démarrage : au début il n'y a rien dans la base de données ");
        
        try {
            // Création compétiteurs
           winner = increment.getBetting().createCompetitor(new String ("Durant"), 
                new String ("Miguel"), 
                new SimpleDateFormat ("dd-MM-yyyy").format(new GregorianCalendar (1984, 12, 13).getTime()), increment.getManagerPassword());
           
           // GregorianCalendar months are 0-based and the calendar is lenient by default, so month
           // 12 rolls into January of the next year: 1983, 12, 13 formats as 13-01-1984, and the
           // winner's date above formats as 13-01-1985.
           second = increment.getBetting().createCompetitor (new String ("Duranto"), 
               new String ("Miguel"), 
               new SimpleDateFormat ("dd-MM-yyyy").format(new GregorianCalendar (1983, 12, 13).getTime()), increment.getManagerPassword());
           
           // Month 4 is May, so this formats as 13-05-1982.
           third = increment.getBetting().createCompetitor (new String ("Duranti"), 
               new String ("Migueli"), 
               new SimpleDateFormat ("dd-MM-yyyy").format(new GregorianCalendar (1982, 4, 13).getTime()), increment.getManagerPassword());
           
           // Création abonnés
           increment.getBetting().subscribe(new String("Mato"), 
               new String("Anna"),
               new String ("11-03-1987"), 
               new String ("salto"), 
               new String (increment.getManagerPassword()));
                                
           // Only the passwords of the two subscribers who bet are kept; the other two subscribers
           // never bet and serve as accounts whose balances must stay unchanged.
           pwd = increment.getBetting().subscribe(new String("Mata"), 
               new String("Annabelle"),
               new String ("20-05-1982"), 
               new String ("brinco"), 
               new String (increment.getManagerPassword()));
           
           pwdBis = increment.getBetting().subscribe(new String("Piquer"), 
               new String("Annabelle"),
               new String ("01-07-1985"), 
               new String ("aupar"), 
               new String (increment.getManagerPassword()));
           
           // jefaza gets the largest credit but never bets, so its 2210 tokens stay fixed in every
           // checkpoint.
           increment.getBetting().subscribe(new String("Piqueras"), 
               new String("Rosa"),
               new String ("11-10-1979"), 
               new String ("jefaza"), 
               new String (increment.getManagerPassword()));
           
           // Création compétition = liste de compétiteurs
           competitors = new ArrayList <> ();
           // Each call creates a new competitor object, separate from winner, second and third
           // even though the arguments are identical.
           competitors.add(increment.getBetting().createCompetitor(new String ("Durant"), 
                new String ("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar (1984, 12, 13).getTime()), increment.getManagerPassword()));
           competitors.add(increment.getBetting().createCompetitor(new String ("Duranto"), 
               new String ("Miguel"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar (1983, 12, 13).getTime()), increment.getManagerPassword()));
           competitors.add(increment.getBetting().createCompetitor(new String ("Duranti"), 
               new String ("Migueli"), new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar (1982, 4, 13).getTime()), increment.getManagerPassword()));
           
           // With 0-based months, GregorianCalendar(2099, 1, 1) is 1 February 2099.
           increment.getBetting().addCompetition(new String ("a_compet"), 
               new GregorianCalendar (2099, 1, 1), competitors, new String (increment.getManagerPassword()));
           
           // Crédit abonnés
           increment.getBetting().creditSubscriber(new String("salto"), 890L, new String (increment.getManagerPassword()));
           // brinco's 1500 tokens are exactly what its two bets below consume.
           increment.getBetting().creditSubscriber(new String("brinco"), 1500L, new String (increment.getManagerPassword()));
           // aupar keeps 550 - 300 = 250 tokens after its single bet.
           increment.getBetting().creditSubscriber(new String("aupar"), 550L, new String (increment.getManagerPassword()));
           increment.getBetting().creditSubscriber(new String("jefaza"), 2210L, new String (increment.getManagerPassword()));

           // Paris 
           increment.getBetting().betOnPodium(350L, new String ("a_compet"), winner, second, third, new String ("brinco"), pwd);
           // The 350 bet above and this 1150 bet give brinco 1500 tokens staked on winner, second,
           // third in that order, its whole credit.
           increment.getBetting().betOnPodium(1150L, new String ("a_compet"), winner, second, third, new String ("brinco"), pwd);
           // aupar stakes 300 on the order second, winner, third, which is the order testOK
           // settles; the pot becomes 350 + 1150 + 300 = 1800 tokens.
           increment.getBetting().betOnPodium(300L, new String ("a_compet"), second, winner, third, new String ("aupar"), pwdBis);
        } catch (Exception e) {
            // Any exception here is recorded as an error; the assert only takes effect under
            // -ea.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert (false);
        }
        // Checkpoints 2 to 6 describe the state expected after seeding; the null and invalid
        // phases repeat the subscriber lines to confirm nothing changed.
        increment.getPromptValidator().checkValidation(2, "Compétition a_compet [[Durant,Miguel,13-12-1983], [Duranto,Miguel,13-12-1983],[Duranti,Migueli,13-12-1983]] dans la BD ");
        increment.getPromptValidator().checkValidation(3, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(4, "Joueur [Mata, Annabelle, brinco, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(5, "Joueur [Piquer, Annabelle, aupar, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(6, "Joueur [Piqueras, Rosa, jefaza, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
    /**
     * Calls settlePodium with each tested combination of null arguments, and every call is
     * expected to throw. A call that returns normally is recorded as an error; a thrown exception
     * is recorded as a valid diagnostic naming its class. Any exception type is accepted, so the
     * check only asserts that the call fails.
     */
    private void testWithNullParameters () {
       
        // Validation prompt: competition object is null
        try     {
            // All five arguments are null: competition name, first, second, third and manager
            // password.
            increment.getBetting().settlePodium(null, null, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec aucun paramètre instancié a levé l'exception " + e.getClass());
        }
        try     {
            // From here on the manager password stays null in every call, so each case pairs the
            // missing password with other missing arguments.
            increment.getBetting().settlePodium(new String ("a_compet"), null, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition connue, tous les autres paramètres non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition connue, tous les autres paramètres non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("a_compet"), winner, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec second, troisième mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec second, troisième mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("a_compet"), null, second, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec premier, troisième et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec premier, troisième et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("a_compet"), null, null, third, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec premier, second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec premier, second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("a_compet"), winner, null, third, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            // A null competition name alongside non-null podium entries checks that the name is
            // rejected even when competitors are given.
            increment.getBetting().settlePodium(null, winner, null, third, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition, second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition, second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(null, winner, second, third, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            // Every argument except the password is non-null and names the seeded competition and
            // its podium competitors.
            increment.getBetting().settlePodium(new String ("a_compet"), winner, second, third, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
        }
        
        // Balances and staked amounts must match checkpoints 3 to 6 exactly, since none of the
        // rejected calls may pay out or cancel a bet.
        increment.getPromptValidator().checkValidation(7, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(8, "Joueur [Mata, Annabelle, brinco, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(9, "Joueur [Piquer, Annabelle, aupar, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(10, "Joueur [Piqueras, Rosa, jefaza, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
        /**
         * Passes non-null but invalid arguments, each expected to throw, and records the outcomes
         * the same way as testWithNullParameters.
         */
        private void testWithInvalidParameters () {
            
        // Validation prompt: manager is invalid
        try     {
            // A single-space string as the manager password, with an otherwise complete podium and
            // competition.
            increment.getBetting().settlePodium(new String ("a_compet"), winner, second, third, new String (" "));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: competition name is blank
        try     {
            // A single space as the competition name; the diagnostic reuses the
            // unknown-competition wording.
            increment.getBetting().settlePodium(new String (" "), winner, second, third, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition inconnue n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition inconnue a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: competition object is uknown (not in DB)
         try     {
            // qdd is never added by setUp, so the service does not know this name.
            increment.getBetting().settlePodium(new String ("qdd"), winner, second, third, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition inconnue n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition inconnue a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: podium with a repeated competitor
        try     {
            // second fills both second and third place.
            increment.getBetting().settlePodium(new String ("a_compet"), winner, second, second, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: podium with a repeated competitor
        try     {
            // Here the repetition is in first and second place, so a duplicate is tested at both
            // ends of the podium.
            increment.getBetting().settlePodium(new String ("a_compet"), winner, winner, second, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) a levé l'exception " + e.getClass());
        }
        
         // The expected balances are the same as after setUp, confirming that the rejected calls
         // changed nothing.
         increment.getPromptValidator().checkValidation(11, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(12, "Joueur [Mata, Annabelle, brinco, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(13, "Joueur [Piquer, Annabelle, aupar, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(14, "Joueur [Piqueras, Rosa, jefaza, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
    /**
     * Settles a_compet with the order second, winner, third and checks the payouts. Only aupar bet
     * on that exact order, so aupar is expected to take the whole 1800-token pot: 250 remaining +
     * 1800 = 2050. brinco's two bets on winner, second, third lose, leaving 1500 - 1500 = 0, and
     * no subscriber keeps any staked tokens.
     */
    private void testOK () {
        try     {
            // Unlike the earlier phases, success here means that no exception is thrown.
            increment.getBetting().settlePodium(new String ("a_compet"), second, winner, third, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addValidDiagnostic ("Solder podium valide n'a pas levé d'exception");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addErrorDiagnostic ("Solder podium valide a levé l'exception " + e.getClass());
        }
        
        // Mato and Piqueras never bet, so their balances are the same as before settlement.
        increment.getPromptValidator().checkValidation(15, "Joueur [Mato, Anna, salto, 890 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(16, "Joueur [Mata, Annabelle, brinco, 0 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(17, "Joueur [Piquer, Annabelle, aupar, 2050 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(18, "Joueur [Piqueras, Rosa, jefaza, 2210 jetons, 0 jetons pariés] dans la BD ");
    }

    
    /**
     * Seeds the team branch the same way as setUp: three teams, four subscribers under new
     * usernames, the competition otra_compet, the same credits and the same bet amounts, so the
     * expected payout matches the individual branch. Its opening checkpoint depends on whether the
     * individual branch ran first.
     */
    private void setUpTeam() {
        
        // When the first branch ran, the expected starting state lists its competition and
        // subscribers instead of an empty database.
        if (settlePerson){
            increment.getPromptValidator().checkValidation(1, "a_compet et salto, brinco, aupar et jefaza dans la BD");
        }
        else{
            increment.getPromptValidator().checkValidation(1, "Rien dans la BD");
        }
           
        try {
            // Création equipes/compétiteurs
            winnerTeam = increment.getBetting().createCompetitor(new String ("Madrid"), increment.getManagerPassword());

            secondTeam = increment.getBetting().createCompetitor (new String ("Barca"), increment.getManagerPassword());
           
            thirdTeam = increment.getBetting().createCompetitor (new String ("Villareal"), increment.getManagerPassword());
           
           // Création abonnés
           increment.getBetting().subscribe(new String("Mato"), 
               new String("Anna"),
               new String ("11-03-1987"), 
               new String ("aloha"), 
               new String (increment.getManagerPassword()));
                                
           // pwd and pwdBis are reassigned here, so the team bets below use the passwords of alohi
           // and aloho.
           pwd = increment.getBetting().subscribe(new String("Mata"), 
               new String("Annabelle"),
               new String ("20-05-1982"), 
               new String ("alohi"), 
               new String (increment.getManagerPassword()));
           
           pwdBis = increment.getBetting().subscribe(new String("Piquer"), 
               new String("Annabelle"),
               new String ("01-07-1985"), 
               new String ("aloho"), 
               new String (increment.getManagerPassword()));
           
           increment.getBetting().subscribe(new String("Piqueras"), 
               new String("Rosa"),
               new String ("11-10-1979"), 
               new String ("alohu"), 
               new String (increment.getManagerPassword()));
           
           // Création compétition = liste de compétiteurs
           competitorTeams = new ArrayList <> ();
           // As in setUp, these are new competitor objects built from the same names as the team
           // fields.
           competitorTeams.add(increment.getBetting().createCompetitor(new String ("Madrid"), increment.getManagerPassword()));
           competitorTeams.add(increment.getBetting().createCompetitor(new String ("Barca"), increment.getManagerPassword()));
           competitorTeams.add(increment.getBetting().createCompetitor(new String ("Villareal"), increment.getManagerPassword()));
           
           
           // As in setUp, month 1 is February, so this date is 1 February 2099.
           increment.getBetting().addCompetition(new String ("otra_compet"), 
               new GregorianCalendar (2099, 1, 1), competitorTeams, new String (increment.getManagerPassword()));
           
           // Crédit abonnés
           increment.getBetting().creditSubscriber(new String("aloha"), 890L, new String (increment.getManagerPassword()));
           // The credits mirror setUp: alohi's 1500 tokens are consumed by its two bets, and aloho
           // keeps 250 after betting 300.
           increment.getBetting().creditSubscriber(new String("alohi"), 1500L, new String (increment.getManagerPassword()));
           increment.getBetting().creditSubscriber(new String("aloho"), 550L, new String (increment.getManagerPassword()));
           increment.getBetting().creditSubscriber(new String("alohu"), 2210L, new String (increment.getManagerPassword()));

           // Paris 
           increment.getBetting().betOnPodium(350L, new String ("otra_compet"), winnerTeam, secondTeam, thirdTeam, new String ("alohi"), pwd);
           // Together with the 350 bet above, alohi stakes 350 + 1150 = 1500 on Madrid, Barca,
           // Villareal.
           increment.getBetting().betOnPodium(1150L, new String ("otra_compet"), winnerTeam, secondTeam, thirdTeam, new String ("alohi"), pwd);
           // aloho bets on Barca, Madrid, Villareal, the order testTeamOK settles, which brings
           // the pot to 1800.
           increment.getBetting().betOnPodium(300L, new String ("otra_compet"), secondTeam, winnerTeam, thirdTeam, new String ("aloho"), pwdBis);
        } catch (Exception e) {
            // As in setUp, a failure in this block is recorded as an error.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert (false);
        }
        // The team branch restarts its checkpoint numbering, and checkpoints 2 to 6 describe the
        // state expected after seeding.
        increment.getPromptValidator().checkValidation(2, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
        increment.getPromptValidator().checkValidation(3, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(4, "Joueur [Mata, Annabelle, alohi, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(5, "Joueur [Piquer, Annabelle, aloho, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(6, "Joueur [Piqueras, Rosa, alohu, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
    
    /**
     * Repeats the null-argument cases of testWithNullParameters against otra_compet and the team
     * competitors, expecting every call to throw.
     */
    private void testTeamWithNullParameters () {
       
        // Validation prompt: competition object is null
        try     {
            // The same first case as the individual branch: every argument is null, whichever
            // competition exists.
            increment.getBetting().settlePodium(null, null, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec aucun paramètre instancié n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec aucun paramètre instancié a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), null, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition connue, tous les autres paramètres non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition connue, tous les autres paramètres non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, null, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec second, troisième mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec second, troisième mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), null, secondTeam, null, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec premier, troisième et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec premier, troisième et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), null, null, thirdTeam, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec premier, second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec premier, second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, null, thirdTeam, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(null, winnerTeam, null, thirdTeam, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition, second et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition, second et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(null, winnerTeam, secondTeam, thirdTeam, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition et mdp gestionnaire non instanciés n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition et mdp gestionnaire non instanciés a levé l'exception " + e.getClass());
        }
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, secondTeam, thirdTeam, null);
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
        }
        
        // The team competition and all four balances must be as they were after setUpTeam.
        increment.getPromptValidator().checkValidation(7, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
        increment.getPromptValidator().checkValidation(8, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(9, "Joueur [Mata, Annabelle, alohi, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(10, "Joueur [Piquer, Annabelle, aloho, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(11, "Joueur [Piqueras, Rosa, alohu, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
    /**
     * Applies the invalid-argument cases of testWithInvalidParameters to the team competition.
     */
    private void testTeamWithInvalidParameters () {
            
        // Validation prompt: manager is invalid
        try     {
            // A blank password with a complete team podium.
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, secondTeam, thirdTeam, new String (" "));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: competition name is blank
        try     {
            increment.getBetting().settlePodium(new String (" "), winnerTeam, secondTeam, thirdTeam, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition inconnue n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition inconnue a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: competition object is uknown (not in DB)
         try     {
            // qdd is not created by either setup method.
            increment.getBetting().settlePodium(new String ("qdd"), winnerTeam, secondTeam, thirdTeam, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec compétition inconnue n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec compétition inconnue a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: podium with a repeated team
        try     {
            // secondTeam appears in both second and third place.
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, secondTeam, secondTeam, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) a levé l'exception " + e.getClass());
        }
        
        // Validation prompt: podium with a repeated team
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), winnerTeam, winnerTeam, secondTeam, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addErrorDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) n'a pas levé d'exception ");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addValidDiagnostic ("solder podium d'une compétition avec podium invalide (répétitions) a levé l'exception " + e.getClass());
        }
        
        // All team balances must still match the state after setup.
        increment.getPromptValidator().checkValidation(12, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
        increment.getPromptValidator().checkValidation(13, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés dans la BD ");
        increment.getPromptValidator().checkValidation(14, "Joueur [Mata, Annabelle, alohi, 1500 jetons, 1500 jetons pariés, 2 paris podium a_compet Durant,Duranto,Duranti] dans la BD ");
        increment.getPromptValidator().checkValidation(15, "Joueur [Piquer, Annabelle, aloho, 550 jetons, 300 jetons pariés, 1 pari podium a_compet sur Duranto,Durant,Duranti] dans la BD ");        
        increment.getPromptValidator().checkValidation(16, "Joueur [Piqueras, Rosa, alohu, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
    
    /**
     * Settles otra_compet with Barca, Madrid, Villareal. As in testOK, only aloho picked that
     * order, so aloho is expected to end with 250 + 1800 = 2050 tokens, while alohi loses its 1500
     * staked tokens and ends at 0.
     */
    private void testTeamOK () {
        try     {
            increment.getBetting().settlePodium(new String ("otra_compet"), secondTeam, winnerTeam, thirdTeam, new String (increment.getManagerPassword()));
            increment.getPromptValidator().addValidDiagnostic ("Solder podium valide n'a pas levé d'exception");
        }
        catch (Exception e)     {   
            increment.getPromptValidator().addErrorDiagnostic ("Solder podium valide a levé l'exception " + e.getClass());
        }
        
        // Checkpoint 12 is given again here, with the same competition message as in
        // testTeamWithInvalidParameters.
        increment.getPromptValidator().checkValidation(12, "Compétition otra_compet [[Madrid], [Barca],[Villareal]] dans la BD ");
        increment.getPromptValidator().checkValidation(17, "Joueur [Mato, Anna, aloha, 890 jetons, 0 jetons pariés dans la BD ");
        // 0 tokens with 0 staked means both of alohi's bets lost and were cleared.
        increment.getPromptValidator().checkValidation(18, "Joueur [Mata, Annabelle, alohi, 0 jetons, 0 jetons pariés] dans la BD ");
        increment.getPromptValidator().checkValidation(19, "Joueur [Piquer, Annabelle, aloho, 2050 jetons, 0 jetons pariés] dans la BD ");        
        increment.getPromptValidator().checkValidation(20, "Joueur [Piqueras, Rosa, alohu, 2210 jetons, 0 jetons pariés] dans la BD ");
    }
}
