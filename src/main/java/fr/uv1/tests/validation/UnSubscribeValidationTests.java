/*
 * Validates the unsubscribe operation of the betting service. It subscribes four players, then
 * calls unsubscribe with null, invalid, unknown and finally valid arguments, and after each step
 * passes checkValidation a numbered description of the expected player list. All work happens in
 * the constructor, which runs the four test groups in order, shows and saves an assessment after
 * each, and finally calls sendToServer. Everything is reached through the
 * FirstIncrementValidationTests instance read when this object is created. Checkpoints 1 to 8 are
 * numbered in call order, so moving testUnsubscribeOK earlier would make the four-player
 * descriptions of checkpoints 3 to 7 wrong.
 */
package fr.uv1.tests.validation;

public class UnSubscribeValidationTests{

    /******************************************************************************
        Variables d'instance
     ******************************************************************************/
    private FirstIncrementValidationTests increment = FirstIncrementValidationTests.getIncrement();

    public UnSubscribeValidationTests(){

        System.out.println("***Début test fonction \"supprimer joueur\" :"+"\n");

        // setUp must run first: every later group relies on the four players it subscribes, and
        // the positive test removes one of them.
        setUp();

        testUnsubscribeNullParameters();
        // The label passed to saveAssessment names the case the preceding group exercised, so
        // groups and labels must stay paired in this order.
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Unsubscribe avec des paramètres non instanciés");

        testUnsubscribeInvalidParameters();
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Unsubscribe avec des paramètres invalides");

        testUnsubscribeUsernameNotExist();
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Unsubscribe avec paramètres valides mais pseudo inconnu");

        // Runs last because it is the only group meant to change the data; checkpoint 8 expects
        // three players where checkpoints 2 to 7 expect four.
        testUnsubscribeOK();
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Unsubscribe avec paramètres valides et pseudo connu");

        System.out.println("***Fin test fonction \"supprimer joueur\" :"+"\n");

        // Called once, after all four groups have been saved.
        increment.getPromptValidator().sendToServer();



    }

    /******************************************************************************
        Operations
     ******************************************************************************/

    /**
     * Inscrit les quatre joueurs utilisés par les tests de la fonction unsubscribe
     */
    private void setUp(){

        // Checkpoint 1 describes an empty player base, so the suite expects to start on data with
        // no players.
        increment.getPromptValidator().checkValidation(1,"Démarrage : aucun joueur dans la base de données ");

        try{

            // The first two players share last name, first name and birth date and differ only by
            // username, so removing fanfin later shows whether only the player matching the
            // username goes.
            increment.getBetting().subscribe(new String("Duran"),new String("Albert"), new String("11-03-1987"), new String("fanfan"), increment.getManagerPassword());

            increment.getBetting().subscribe(new String("Duran"),new String("Albert"), new String("11-03-1987"), new String("fanfin"), increment.getManagerPassword());

            increment.getBetting().subscribe(new String("Duran"),new String("Morgan"), new String("11-03-1987"), new String("fanfon"), increment.getManagerPassword());

            increment.getBetting().subscribe(new String("Mato"),new String("Anna"), new String("11-03-1987"), new String("salto"), increment.getManagerPassword());

        }
        catch (Exception e){
            // A subscription error is recorded; the assert only fails under -ea.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert(false);
        }

        increment.getPromptValidator().checkValidation(2,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

    }

    private void testUnsubscribeNullParameters(){

        try {

            // Any Exception is taken as the expected rejection; if the call returns normally, the
            // case is recorded as an error and printed to the console. Every negative case below
            // follows this pattern.
            increment.getBetting().unsubscribe(null, increment.getManagerPassword());

            increment.getPromptValidator().addErrorDiagnostic("retirer un joueur avec un pseudo non instancié et mdp gestionnaire correct n'a pas levé d'exception ");
            System.out.println("retirer un joueur avec un pseudo non instancié et mdp gestionnaire correct n'a pas levé d'exception ");

        }
        catch (Exception e){

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur avec un pseudo non instancié et mdp gestionnaire correct a levé l'exception "+e.getClass());

        }

        // Still four players expected, since a rejected call must not remove anyone.
        increment.getPromptValidator().checkValidation(3,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

        try {

            // An existing username is paired with a null password, so the password alone differs
            // from a valid call.
            increment.getBetting().unsubscribe(new String("fanfan"), null);

            increment.getPromptValidator().addErrorDiagnostic("retirer un joueur avec un pseudo connu et mdp gestionnaire non instancié n'a pas levé d'exception ");
            System.out.println("retirer un joueur avec un pseudo connu et mdp gestionnaire non instancié n'a pas levé d'exception ");

        }
        catch (Exception e){

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur avec un pseudo connu et mdp gestionnaire non instancié a levé l'exception "+e.getClass());

        }

        increment.getPromptValidator().checkValidation(4,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

    }

    private void testUnsubscribeInvalidParameters(){

        try {

            // The manager password is the correct one here, so the single-space username alone
            // separates this case from a valid call.
            increment.getBetting().unsubscribe(new String(" "), increment.getManagerPassword());

            increment.getPromptValidator().addErrorDiagnostic("retirer un joueur avec un pseudo invalide (\" \") et un mdp correct n'a pas levé d'exception ");
            System.out.println("retirer un joueur avec un pseudo invalide (\" \") et un mdp correct n'a pas levé d'exception ");

        }
        catch (Exception e){

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur avec un pseudo invalide et un mdp correct a levé l'exception "+e.getClass());

        }

        increment.getPromptValidator().checkValidation(5,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

        try {

            // fanfan is subscribed, so the single-space password is the only bad argument.
            increment.getBetting().unsubscribe(new String("fanfan"), new String(" "));

            increment.getPromptValidator().addErrorDiagnostic(" retirer un joueur avec un pseudo connu et un mdp gestionnaire incorrect n'a pas levé d'exception ");
            System.out.println(" retirer un joueur avec un pseudo connu et un mdp gestionnaire incorrect n'a pas levé d'exception ");

        }
        catch (Exception e){

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur avec un pseudo valide et un mdp gestionnaire incorrect a levé l'exception "+e.getClass());

        }

        increment.getPromptValidator().checkValidation(6,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

    }

    private void testUnsubscribeUsernameNotExist(){

        try {

            // lolita was never subscribed in setUp, so the arguments are well formed but name no
            // player.
            increment.getBetting().unsubscribe(new String("lolita"), increment.getManagerPassword());

            increment.getPromptValidator().addErrorDiagnostic("un joueur a été retiré (lolita) alors qu'il n'était pas inscrit ");
            System.out.println("un joueur a été retiré (lolita) alors qu'il n'était pas inscrit ");

        }
        catch (Exception e){

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur non inscrit a levé l'exception "+e.getClass());

        }

        increment.getPromptValidator().checkValidation(7,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

    }

    private void testUnsubscribeOK(){

        try {

            // fanfin is one of the two Albert Duran players; checkpoint 8 still lists fanfan, so
            // removing both would not match it.
            increment.getBetting().unsubscribe(new String("fanfin"), increment.getManagerPassword());

            increment.getPromptValidator().addValidDiagnostic("retirer un joueur inscrit n'a pas levé d'exception ");

        }
        catch (Exception e){

            increment.getPromptValidator().addErrorDiagnostic("retirer un joueur inscrit (fanfan) a levé l'exception "+e.getClass());
            System.out.println("retirer un joueur inscrit (fanfan) a levé l'exception "+e.getClass());

        }

        increment.getPromptValidator().checkValidation(8,"Trois joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. Aucun n'a de jetons ");

    }

}
