/*
 * Runs a fixed, unprompted validation of listSubscribers, which takes the manager password and
 * returns one row of strings per subscriber. The constructor seeds four subscribers and credits
 * two of them. It then runs the null-password, wrong-password and correct-password cases in order,
 * showing and saving an assessment after each, and finally sends the results to the server. The
 * correct-password case also adds a fifth subscriber and checks that the list grows to match.
 */
package fr.uv1.tests.validation;

import java.util.ArrayList;

public class ListPlayersValidationTests{

	private FirstIncrementValidationTests increment;

	public ListPlayersValidationTests(){

		increment=FirstIncrementValidationTests.getIncrement();

		System.out.println("***Début test fonction \"lister joueurs\" :\n");
		setUp();
		testListNullParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Lister joueurs avec des paramètres non instanciés");
		
		testListInvalidParameters();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Lister joueurs des paramètres incorrects");
		
		testListOK();
		increment.getPromptValidator().showAssessement();
		increment.getPromptValidator().saveAssessment("Lister joueurs avec paramètres corrects");
		System.out.println("***Fin test fonction \"lister joueurs\" :\n");
		
		increment.getPromptValidator().sendToServer();
		
	}
	
	/**
	 * The first two subscriptions share surname, first name and birth date and differ only in the
	 * fourth argument. If subscribe rejects either one, the catch logs an initialisation error,
	 * and the later size checks of 4 and 5 no longer match.
	 */
	private void setUp(){
		
		increment.getPromptValidator().checkValidation(1, "Démarrage : aucun joueur dans la base de données ");
		try{
			increment.getBetting().subscribe(new String("Duran"),new String("Albert"),
					new String("11-03-1987"),
					new String("fanfan"),increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Duran"),new String("Albert"),
					new String("11-03-1987"),
					new String("fanfin"),increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Duran"),new String("Morgan"),
					new String("11-03-1987"),
					new String("fanfon"),increment.getManagerPassword());
			increment.getBetting().subscribe(new String("Mato"),new String("Anna"),
					new String("11-03-1987"),
					new String("salto"),increment.getManagerPassword());
		}catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		increment.getPromptValidator().checkValidation(2, 
				"Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données. Aucun n'a de jetons ");
	
		try{
			// Two credits to fanfan add up to 100 + 300 = 400 tokens, and fanfin gets 300, as
			// prompt 3 states. All three credits share one try block, so a failure skips the
			// credits after it.
			increment.getBetting().creditSubscriber(new String("fanfan"),100, increment.getManagerPassword());
			increment.getBetting().creditSubscriber(new String("fanfan"),300, increment.getManagerPassword());
			increment.getBetting().creditSubscriber(new String("fanfin"),300, increment.getManagerPassword());
		}catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		increment.getPromptValidator().checkValidation(3, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données."+
		" fanfan a 400 jetons ; fanfin a 300 jetons ");
		
	}
	
	/**
	 * A null manager password must make the call throw; any Exception subclass counts as a pass.
	 */
	private void testListNullParameters(){
		try {
			increment.getBetting().listSubscribers(null);
			increment.getPromptValidator().addErrorDiagnostic("la consultation des joueurs avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("la consultation des joueurs avec mdp gestionnaire non instancié n'a pas levé d'exception ");	
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("la consultation des joueurs avec mdp gestionnaire non instancié a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(4, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données."+
		" fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Three wrong passwords, " ", "oi" and "dsfqdfqfµ", are each tried in their own try block, so
	 * every one is checked even if an earlier one returns a list without throwing.
	 */
	private void testListInvalidParameters(){
		try {
			increment.getBetting().listSubscribers(" ");
			increment.getPromptValidator().addErrorDiagnostic(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");	
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("la consultation des joueurs avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		
		try {
			increment.getBetting().listSubscribers("oi");
			increment.getPromptValidator().addErrorDiagnostic(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");	
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("la consultation des joueurs avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		
		try {
			increment.getBetting().listSubscribers("dsfqdfqfµ");
			increment.getPromptValidator().addErrorDiagnostic(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println(" la consultation des joueurs avec mdp gestionnaire incorrect n'a pas levé d'exception ");	
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("la consultation des joueurs avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(4, "Quatre joueurs (fanfan, fanfin, fanfon, salto) dans la base de données."+
		" fanfan a 400 jetons ; fanfin a 300 jetons ");
	}
	
	/**
	 * Only the row count is checked: 4 before the extra subscription and 5 after it. The contents
	 * of the rows are confirmed only by the operator through the prompt text, which lists each row
	 * as surname, first name and the fourth subscribe argument.
	 */
	private void testListOK(){
		ArrayList<ArrayList<String>> liste;
		try{
			liste=increment.getBetting().listSubscribers(increment.getManagerPassword());
			if(liste.size()!=4){
				increment.getPromptValidator().addErrorDiagnostic("le nombre de joueurs est incorrect ");
				System.out.println("le nombre de joueurs est incorrect ");	
			}
		} catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("la consultation des joueurs avec mdp gestionnaire correct a levé l'exception "+e.getClass()); assert(false);}
		
		try{
			// The fifth subscriber is added here rather than in setUp, so the second listing shows
			// whether the list reflects a subscription made after an earlier listing.
			increment.getBetting().subscribe("Prou","Bernard","11-03-1957","nanard",increment.getManagerPassword());
		} catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		
		increment.getPromptValidator().checkValidation(5, "Cinq joueurs "+
		"[[Duran, Albert, fanfan], [Duran, Albert, fanfin], [Duran, Morgan, fanfon], [Mato, Anna, salto], [Prou, Bernard, nanard]]"
		+" dans la base de données. fanfan a 400 jetons ; fanfin a 300 jetons ");
		
		try{
			liste=increment.getBetting().listSubscribers(increment.getManagerPassword());
			if(liste.size()!=5){
				increment.getPromptValidator().addErrorDiagnostic("le nombre de joueurs est incorrect ");
				System.out.println("le nombre de joueurs est incorrect ");	
			}
		} catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("la consultation des joueurs avec mdp gestionnaire correct a levé l'exception "+e.getClass()); assert(false);}
	}
}
