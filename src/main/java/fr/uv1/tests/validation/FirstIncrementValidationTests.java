package fr.uv1.tests.validation;

public abstract class FirstIncrementValidationTests 
		extends AbstractValidationTest
{
	/**
	 * Holds the last instance built, so getIncrement() returns null until one constructor has run.
	 */
	private static FirstIncrementValidationTests increment;

	public FirstIncrementValidationTests()
	{
		// Each new instance replaces the one that getIncrement() returns to the test classes.
		increment = this;
	}
	
	@Override
	public Enum<?>[] getListTest()
	{
		return null;
	}

	@Override
	public void launch()
	{
		launchTests();
	}

	@Override
	public void launch(Enum<?> test)
	{

	}
	
	private void launchTests()
	{
		//S'inscrire
		new SubscribeValidationTests();
		
		//Supprimer joueur
		if(promptValidator.askQuestion("Valider supprimer joueur ?"))
		{
			// Before each optional set, the validator's diagnostics are reset and a new betting
			// connection is made.
			increment.getPromptValidator().reset();
			setBetting(plugToBetting());//réouvrir une connexion
			new UnSubscribeValidationTests();
		}
		
		//Lister joueurs inscrits
		if(promptValidator.askQuestion("Valider lister les joueurs inscrits ?"))
		{
			increment.getPromptValidator().reset();
			setBetting(plugToBetting());//réouvrir une connexion
			new ListPlayersValidationTests();
		}
		
		//Ajouter compétition et lister compétitions
		if(promptValidator.askQuestion("Valider ajouter et lister une compétition ?"))
		{
			increment.getPromptValidator().reset();
			setBetting(plugToBetting());//réouvrir une connexion
			new AddCompetitionValidationTests();
		}
		
		//Annuler une compétition
		if(promptValidator.askQuestion("Valider annuler une compétition ?"))
		{
			increment.getPromptValidator().reset();
			setBetting(plugToBetting());//réouvrir une connexion
			new CancelCompetitionValidationTests();
		}
				
		//Lister les compétiteurs d'une compétition
		if(promptValidator.askQuestion("Valider lister compétiteurs d'une compétition ?"))
		{
			increment.getPromptValidator().reset();
			setBetting(plugToBetting());//réouvrir une connexion
			new ListCompetitorsValidationTests();
		}
	}
	
	/**
	 * Permet de récupérer dans les autres classes cet incrément.
	 *  @return l'incrément actuel.
	 */
	public static FirstIncrementValidationTests getIncrement()
	{
		return increment;
	}
}
