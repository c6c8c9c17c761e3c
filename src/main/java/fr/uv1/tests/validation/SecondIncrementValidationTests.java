/*
 * Asks the user, feature by feature, whether to validate each second-increment function and, for
 * each yes, runs the matching test suite by constructing it. Before each suite, launchTests resets
 * the prompt validator and plugs in the object returned by plugToBetting(). The constructor stores
 * the instance in a static field before any suite runs.
 */
package fr.uv1.tests.validation;

/**
 * Cette classe regroupe les validations (fonctionnelles et techniques) des fonctionnalités du 2eme
 * incrément à la demande de l'utilisateur.
 */
public abstract class SecondIncrementValidationTests extends AbstractValidationTest{


    /******************************************************************************
        Variables de classe
     ******************************************************************************/

    private static SecondIncrementValidationTests increment;

    /******************************************************************************
        Constructeur et initialisation
     ******************************************************************************/
    /**
     * Instancie les tests en fonction des demandes de l'utilisateur
     */
    public SecondIncrementValidationTests(){

        super();

        // Set before launchTests because every yes branch reads increment.getPromptValidator();
        // left unset, the first branch would throw NullPointerException. A later construction
        // overwrites it.
        increment = this;

        // All chosen suites run during construction, before any subclass constructor body.
        launchTests();

    }

    /******************************************************************************
        Oprérations
     ******************************************************************************/

    private void launchTests(){
        // The reset and setBetting come before the suite's constructor because the suite runs
        // inside that constructor; done afterwards, they would only affect the next suite.
        if(promptValidator.askQuestion("Valider créditer compte d'un joueur?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new CreditValidationTests();
        }

        if(promptValidator.askQuestion("Valider débiter compte d'un joueur?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new DebitValidationTests();
        }

        if(promptValidator.askQuestion("Valider parier podium ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new BetOnPodiumValidationTests();
        }

        if(promptValidator.askQuestion("Valider solder compétition ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new SettlePodiumValidationTests();
        }

        if(promptValidator.askQuestion("Valider donner informations d'un joueur ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new InfosSubscriberValidationTests();
        }

        if(promptValidator.askQuestion("Valider consulter paris sur une compétition ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new ListBetsValidationTests();
        }

    }

    /**
     * Returns null until a constructor has stored the instance.
     */
    public static SecondIncrementValidationTests getIncrement(){
        return increment;
    }

}
