package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Betting;

import java.util.Scanner;

import selnotia.model.PromptValidator;
import selnotia.model.ValidationTest;

/** 
 * classe qui gere les tests d'interaction avec un utilisateur
 */

public abstract class AbstractValidationTest implements ValidationTest {
 protected  Scanner sc = new Scanner(System.in); 
 public String response = "x";
 /**
  * Blocks reading whitespace-separated tokens until one is exactly "y" or "n" and returns it. Any
  * other token is dropped. If standard input ends first, Scanner throws instead of returning.
  */
 public String getResponse() {
	
	 /* Cette méthode sert à recupérer ce qui a été  saisi  au clavier  */
	 String response = "x";
	 while(!(response.equals("y")|| response.equals("n"))){
		 response = sc.next();
	 }
	 return response;
	 
 }
  protected PromptValidator promptValidator;
  private Betting betting;
   public AbstractValidationTest() {
		this.promptValidator = new PromptValidator();
		this.promptValidator.setAutoDisplay(true);
		this.promptValidator.setValidationTest(this);
		// plugToBetting runs inside this constructor, before any subclass constructor body, so it
		// cannot rely on subclass fields set there. A null result makes construction fail through
		// setBetting.
		this.setBetting(this.plugToBetting());
	}
	
	protected Betting getBetting() {
		return this.betting;
	}
	
	protected PromptValidator getPromptValidator() {
		return this.promptValidator;
	}
	
	protected void setBetting(Betting betting) throws NullPointerException {
		if (betting==null) {
			throw new NullPointerException("The bettingSoft cannot be null");
		}
		this.betting = betting;
	}
	
	public abstract Betting plugToBetting();
	
	/**
	 * @return the managerPassword which as to be used when offering burdensome tasks, such as competitions additions  
	 */
	public abstract String getManagerPassword();
	
}
