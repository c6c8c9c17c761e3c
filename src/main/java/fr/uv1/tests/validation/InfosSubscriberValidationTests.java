/*
 * Runs a fixed validation scenario against the infosSubscriber operation of the betting object
 * held by the shared SecondIncrementValidationTests instance, all from the constructor. It first
 * seeds four subscribers, then runs the null-argument, invalid-argument and valid-argument checks
 * in that order, showing and saving the prompt validator's assessment under a label after each
 * group. Each check records a valid or an error diagnostic depending on whether the call throws.
 * pwdSalto, captured while seeding, is read by every later step and is the only password the
 * scenario knows to be correct.
 */
package fr.uv1.tests.validation;

public class InfosSubscriberValidationTests {

    /**
     * Shared source of the betting object, the manager password and the prompt validator used by
     * every step.
     */
    private SecondIncrementValidationTests increment;

    /**
     * Stays null if seeding throws before salto's subscription returns, and every later diagnostic
     * message prints its current value.
     */
    private String pwdSalto=null;

    public InfosSubscriberValidationTests(){
        increment = SecondIncrementValidationTests.getIncrement();
        System.out.println("***Début test fonction \"infos d'un joueur\" :\n");
        // setUp must come first because every later check relies on the four seeded subscribers
        // and on pwdSalto.
        setUp();
        //TSC
        testInfosNullParameters();
        // Each group of checks is followed by a show and a save, so the saved label matches the
        // group that just ran.
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Infos subscriber avec des paramètres non instanciés");
        //TSI;
        testInfosInvalidParameters();
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Infos subscriber avec des paramètres invalides");
        //TRC
        testInfosOK();
        increment.getPromptValidator().showAssessement();
        increment.getPromptValidator().saveAssessment("Infos subscriber avec paramètres valides et pseudo connu");
        System.out.println("***Fin test fonction \"infos d'un joueur\" :\n");
        // Results go to the server only once, after all three groups have been saved.
        increment.getPromptValidator().sendToServer();
    }

    private void setUp(){
        // Numbered checkpoints 1 to 5 hand the prompt validator a text describing the expected
        // database state; step 1 expects an empty base.
        increment.getPromptValidator().checkValidation(
                1,
                "Démarrage : aucun joueur dans la base de données "
        );
        try {
            // The first two subscriptions share name, first name and birth date and differ only by
            // pseudo, and checkpoint 5 expects both to be present.
            increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"), new String("fanfan"),increment.getManagerPassword());
            increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"), new String("fanfin"),increment.getManagerPassword());
            increment.getBetting().subscribe(new String("Duran"), new String("Morgan"), new String("11-03-1987"), new String("fanfon"),increment.getManagerPassword());
            // Only salto's returned password is kept, since testInfosOK needs one known valid
            // pseudo/password pair.
            pwdSalto=increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"), new String("salto"),increment.getManagerPassword());
        }catch (Exception e){
            // A failed subscription is recorded as an error; the assert only takes effect under
            // -ea.
            increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
            assert false;
        }
        increment.getPromptValidator().checkValidation(2, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Pwd de salto "+pwdSalto);
    }

    /**
     * Every case here expects infosSubscriber to throw: a normal return logs an error diagnostic
     * and a console line, while any Exception subtype counts as valid and its class is logged.
     */
    private void testInfosNullParameters(){
        try{
            increment.getBetting().infosSubscriber("salto",null);
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo valide et un mdp non instancié n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo valide et un mdp non instancié n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo valide et un mdp non instancié a levé l'exception "+ e.getClass());
        }

        try{
            // The password is a non-null blank, so only the null pseudo is left to trigger the
            // expected exception.
            increment.getBetting().infosSubscriber(null, new String(" "));
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo non instancié et un mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo non instancié et un mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo non instancié et un mdp incorrect a levé l'exception "+ e.getClass());
        }

        try{
            increment.getBetting().infosSubscriber(null, null);
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo et mdp non instanciés n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo et mdp non instanciés n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo et mdp non instanciés a levé l'exception "+ e.getClass());
        }

        increment.getPromptValidator().checkValidation(
                3,
                "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Pwd de salto "+pwdSalto
        );
    }

    private void testInfosInvalidParameters(){
        try{
            // A known pseudo with a blank password and then with a non-blank wrong one covers two
            // kinds of bad password for the same subscriber.
            increment.getBetting().infosSubscriber("salto"," ");
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo connu et un mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo connu et un mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo connu et un mdp incorrect a levé l'exception "+ e.getClass());
        }

        try{
            increment.getBetting().infosSubscriber("salto","qsdf%");
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo connu et un mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo connu et un mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo connu et un mdp incorrect a levé l'exception "+ e.getClass());
        }

        try{
            // "fa" and "f%µ£a" match none of the seeded pseudos, so these calls cover the
            // unknown-pseudo path.
            increment.getBetting().infosSubscriber("fa","qsdfqsdff");
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo inconnu et un mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo inconnu et un mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo inconnu et un mdp incorrect a levé l'exception "+ e.getClass());
        }

        try{
            increment.getBetting().infosSubscriber("f%µ£a","qsdfqsdf");
            increment.getPromptValidator().addErrorDiagnostic("infos avec un pseudo inconnu et un mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un pseudo inconnu et un mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un pseudo inconnu et un mdp incorrect a levé l'exception "+ e.getClass());
        }

        try{
            // fanfan exists, but its generated password was never kept, and the test assumes this
            // fixed string differs from it.
            increment.getBetting().infosSubscriber("fanfan","qsdfkjk9898");
            increment.getPromptValidator().addErrorDiagnostic("infos avec un couple pseudo/mdp incorrect n'a pas levé d'exception ");
            System.out.println("infos avec un couple pseudo/mdp incorrect n'a pas levé d'exception. Pwd de salto "+pwdSalto);
        }catch (Exception e){
            increment.getPromptValidator().addValidDiagnostic("infos avec un couple pseudo/mdp incorrect a levé l'exception "+ e.getClass());
        }

        increment.getPromptValidator().checkValidation(
                4,
                "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Pwd de salto "+pwdSalto
        );
    }

    private void testInfosOK(){
        try{
            // Success means only that no exception is thrown; the returned value is ignored, so
            // its content is not checked here.
            increment.getBetting().infosSubscriber("salto",pwdSalto);
            increment.getPromptValidator().addValidDiagnostic("infos avec un couple pseudo/mdp correct n'a pas levé d'exception ");
        }catch (Exception e){
            increment.getPromptValidator().addErrorDiagnostic(" infos avec un couple pseudo/mdp correct a levé l'exception "+ e.getClass());
            System.out.println(" infos avec un couple pseudo/mdp correct a levé l'exception "+ e.getClass());
        }

        // The expected state at step 5 (no tokens, no bets) is only described to the validator,
        // not queried through the betting object.
        increment.getPromptValidator().checkValidation(
                5,
                "Quatre joueurs [[Duran, Albert, fanfan], [Duran, Albert, fanfin], [Duran, Morgan, fanfon], [Mato, Anna, salto]] dans la base de données. Tous ont 0 jetons et pas de paris "
        );
    }
}
