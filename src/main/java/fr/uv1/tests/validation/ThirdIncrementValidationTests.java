/*
 * Asks the user, feature by feature, whether to validate each third-increment function (winner
 * bets, settling, and cancelling podium, winner or either kind of bet) and, for each yes, runs the
 * matching suite by constructing it. The instance is stored statically first. Then each chosen
 * suite gets a reset prompt validator and the object from plugToBetting() before it is built.
 */
package fr.uv1.tests.validation;

/**
 * Cette classe regroupe les validations (fonctionnelles et techniques) des fonctionnalités du 3eme
 * incrément à la demande de l'utilisateur.
 */
    public abstract class ThirdIncrementValidationTests extends AbstractValidationTest {

    /******************************************************************************
     Variables de classe
     ******************************************************************************/

    private static ThirdIncrementValidationTests increment;

    /******************************************************************************
     Constructeur et initialisation
     ******************************************************************************/
    /**
     * Instancie les tests en fonction des demandes de l'utilisateur
     */
    public ThirdIncrementValidationTests(){

        super();

        // Must precede launchTests, which reaches the validator through this static field;
        // otherwise the first yes answer would throw NullPointerException.
        increment = this;

        launchTests();

    }

    /******************************************************************************
     Oprérations
     ******************************************************************************/

    private void launchTests(){

        // The five prompts are asked in this fixed order whatever the earlier answers were, so a
        // no only skips its own suite.
        if(promptValidator.askQuestion("Valider parier vainqueur ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new BetOnWinnerValidationTests();
        }

        if(promptValidator.askQuestion("Valider solder compétition ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new SettleWinnerValidationTests();
        }

        if(promptValidator.askQuestion("Valider annuler paris podium joueur ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new CancelPodiumBetValidationTests();
        }

        if(promptValidator.askQuestion("Valider annuler paris vainqueur joueur ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new CancelWinnerBetValidationTests();
        }

        if(promptValidator.askQuestion("Valider annuler paris vainqueur ou podium joueur ?")) {
            increment.getPromptValidator().reset();
            setBetting(plugToBetting());
            new CancelWinnerPodiumBetValidationTests();
        }

    }

    /**
     * Returns null before any constructor has run.
     */
    public static ThirdIncrementValidationTests getIncrement(){
        return increment;
    }

}
