/*
 * Drives an interactive validation session for adding competitors to a competition in the betting
 * service, and runs it entirely from the constructor. There are two optional series, individuals
 * and then teams. Each series builds a competition named a_compet, then tries null arguments,
 * invalid arguments, an unknown competition or a repeated competitor, and finally one valid
 * addition. A failure case passes when any exception is thrown and counts as an error when the
 * call returns; the valid addition is scored the other way round. The flag set by the first series
 * tells the team series whether a_compet already exists.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * The betting service, manager password, response reader and prompt validator are not declared
 * here, so they come from the superclass chain. Constructing a concrete subclass runs the whole
 * session.
 */
public abstract class AddCompetitorValidationTests extends AbstractValidationTest
{
	/**
	 * Set only when the user opts into the individual series. setUpEquipe reads it to pick its
	 * expected starting state and to decide whether an earlier a_compet must be cancelled.
	 */
	private boolean addCompetitor= false;
	/**
	 * The two individuals that setUp enters in a_compet.
	 */
	private ArrayList<Competitor> competitors;
	/**
	 * The teams Madrid and Barca that setUpEquipe uses to build the team version of a_compet.
	 */
	private ArrayList<Competitor> competitorsEquipe;
	
	/**
	 * Call order matters: each series runs its set-up first, because every later test targets
	 * a_compet. The expected states passed to checkValidation also assume the competitors added by
	 * that set-up.
	 */
	public AddCompetitorValidationTests(){
		System.out.println("***Début test fonction \"ajouter un compétiteur\" :\n");
		System.out.println("Tester l'ajout de compétiteurs ? (y/n)");
		// The answer is compared with equals, so only an exact lowercase "y" starts the series;
		// "Y", "yes" or anything else skips it.
		response=getResponse();
		if(response.equals("y")){
			addCompetitor = true;
			//test paramètres non instanciés
			setUp();
			testNullParameters();
			// After each group of cases the assessment is shown and then saved under a label
			// naming that group.
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur avec des paramètres non instanciés");

			//test paramètres invalides
			testInvalidParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur avec des paramètres invalides");
			
			//test ajout de compétiteur dans une comp non enregistrée ou ajout d'un compétiteur déjà enregistré
			testNonRegisteredCompetitionOrRepeatedCompetitors();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur dans une compétition non enregistrée");
			
			// test ajout valide 
			testOK();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur avec des paramètres valides");
			
		}
		// The team series is offered whether or not the individual series ran; setUpEquipe adapts
		// its first expected state and its clean-up to the addCompetitor flag.
		System.out.println("Tester l'ajout de compétiteurs équipe ? (y/n)");
		response=getResponse();
		if(response.equals("y")){
			//test paramètres non instanciés EQUIPE
			setUpEquipe();
			testEquipeNullParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur équipe avec des paramètres non instanciés");

			//test paramètres invalides EQUIPE
			testEquipeInvalidParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur équipe avec des paramètres invalides");
			
			//test ajout de compétiteur dans une comp non enregistrée ou ajout d'un compétiteur déjà enregistré EQUIPE
			testEquipeNonRegisteredCompetitionOrRepeatedCompetitors();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur équipe dans une compétition non enregistrée");
			
			// test ajout valide EQUIPE 
			testEquipeOK();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Ajouter compétiteur avec des paramètres valides");
		}
		System.out.println("***Fin test fonction \"ajouter un compétiteur\" \n");
		// Sent once, after both series, even when the user skipped both.
		promptValidator.sendToServer();
	}
	
	/**
	 * Builds the starting state: two individuals with the same first name but different surnames
	 * and birth years, entered in a_compet. The checkValidation calls before and after it bracket
	 * the set-up with expected states 1 and 2.
	 */
	private void setUp(){
		promptValidator.checkValidation(1,"Rien dans la BD ");
		try {
			competitors = new ArrayList<Competitor>();
			// If either createCompetitor call throws, addCompetition is never reached and the
			// catch below records the failure.
			competitors.add(getBetting().createCompetitor(
					new String("Durant"),
					new String("Miguel"), 
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()),
					getManagerPassword()));
			competitors.add(getBetting().createCompetitor(
					new String("Duranto"),
					new String("Miguel"), 
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()),
					getManagerPassword()));
			// Calendar months count from 0, so month 2 is March and the competition is dated 15
			// March 2099.
			getBetting().addCompetition(
					new String("a_compet"), 
					new GregorianCalendar(2099, 2, 15), 
					competitors,
					getManagerPassword());
		} catch (Exception e) {
			// A set-up failure is recorded as an error; the assert also stops the run under -ea.
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// The expected text lists both competitors, with the 1983 birth date coming from month 11
		// as well.
		promptValidator.checkValidation(2,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");

	}
	
	/**
	 * Sets one argument to null at a time, then all competitor fields. Any exception counts as a
	 * pass, and state 3 expects the same contents as state 2, so none of these calls may change
	 * the competition.
	 */
	private void testNullParameters(){
		//mdp gestionnaire non instancié
		try {
			// The competitor is built with a valid manager password, so only the null password
			// given to addCompetitor should cause a rejection.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()),
											getManagerPassword()),
										 null);
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("l'ajout d'un compétiteur avec mdp gestionnaire non instancié a levé l'exception "+e.getClass());
		}
		//nom compétition non instancié
		try {
			// A valid competitor is built first, so only the null competition name is left for
			// addCompetitor to reject.
			getBetting().addCompetitor(null,
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec un nom de compétition non instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec un nom de compétition non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec un nom de compétition non instancié a levé l'exception "+e.getClass());
		}
		//compétiteur non instancié
		try {
			// Null goes straight in as the competitor, with no createCompetitor call in between.
			getBetting().addCompetitor(
					new String("a_compet"),
					null,
					 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur non instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur non instancié n'a pas levé d'exception ");

		} catch (Exception e) {
			promptValidator.addValidDiagnostic("l'ajout d'un compétiteur non instancié a levé l'exception "+e.getClass());
		}
		//aucun paramètre instancié
		try {
			// createCompetitor sits inside the same try, so an exception already raised when
			// building a competitor from null fields counts as a pass, just like one from
			// addCompetitor.
			getBetting().addCompetitor(
					new String("a_compet"),
					getBetting().createCompetitor(
						null,
						null, 
						null, 
						getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec aucun paramètre instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec aucun paramètre instancié n'a pas levé d'exception ");

		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec aucun paramètre instancié a levé l'exception "+e.getClass());
		}
		// The same expected text as after set-up: failed additions must leave a_compet unchanged.
		promptValidator.checkValidation(3,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}

	/**
	 * Same pattern with values that are present but invalid: blank or wrong manager passwords, a
	 * blank competition name, a blank surname or first name, a future birth date, and a mix of
	 * these. The expected state afterwards is still unchanged.
	 */
	private void testInvalidParameters(){
		//mdp gestionnaire invalide (espaces)
		try {
			// A single space stands for a blank password.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 new String(" "));
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		//mdp gestionnaire invalide (mauvais)
		try {
			// This case and the next pass two other literals as the password; the test expects
			// neither to match the manager password.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 new String("oioi"));
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		//mdp gestionnaire invalide (mauvais)
		try {
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 new String("oioiooi9909"));
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec mdp gestionnaire incorrect a levé l'exception "+e.getClass());
		}
		//nom compétition invalide (espaces)
		try {
			// The competition name is a single space, while the competitor and the password are
			// valid.
			getBetting().addCompetitor(new String(" "),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec un nom de compétition invalide n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec un nom de compétition invalide n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec un nom de compétition invalide a levé l'exception "+e.getClass());
		}
		//nom compétiteur invalide (espaces)
		try {
			// The surname is blank and the rest is valid; a_compet exists, so the name is the only
			// fault.
			getBetting().addCompetitor(
					new String("a_compet"),
					getBetting().createCompetitor(
						new String(" "),
						new String("Miguel"), 
						new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
						getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec un nom invalide dans une compétition connue (a_compet) n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec un nom invalide dans une compétition connue n'a pas levé d'exception ");
		} catch (Exception e) {		
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec un nom invalide a levé l'exception "+e.getClass());
		}
		//prénom compétiteur invalide (espaces)
		try {
			// The surname Duranti matches neither registered competitor, so a rejection cannot
			// come from a repeat, only from the blank first name.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Duranti"),
											new String(" "), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec un prénom invalide n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec un prénom invalide dans une compétition connue (a_compet) n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec un prénom invalide a levé l'exception "+e.getClass());
		}
		//date naissance invalide (futur)
		try {
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Duranti"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(2030, 12, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec une date naissance invalide (futur) n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec une date naissance invalide (futur) n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec une date naissance invalide a levé l'exception "+e.getClass());
		}
		//tous invalides
		try {
			// Every competitor field is invalid here: a symbol in the surname, a blank first name
			// and the rolled-over future date.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("%pm"),
											new String(" "), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(2030, 12, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur avec tous les paramètres invalides n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur avec tous les paramètres invalides n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur avec tous les paramètres invalides a levé l'exception "+e.getClass());

		}
		// Expected state 4 is still the two set-up competitors.
		promptValidator.checkValidation(4,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}

	/**
	 * Two cases whose values are well formed but wrong in context: a competition that does not
	 * exist, and a competitor who is already entered.
	 */
	private void testNonRegisteredCompetitionOrRepeatedCompetitors(){
		// non enregistered
		try {
			// another_compet is never added anywhere in this class, so an exception is expected.
			getBetting().addCompetitor(new String("another_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur dans une compétition non enregistrée n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur dans une compétition non enregistrée n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur dans une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		//déjà enregistré
		try {
			// This is a fresh object with the same surname, first name and birth date as the first
			// competitor in setUp. The test expects the service to treat it as already entered.
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Durant"),
											new String("Miguel"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur déjà enregistré pour une compétition (Miguel Durant) n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur déjà enregistré pour une compétition (Miguel Durant) n'a pas levé d'exception ");
		} catch (Exception e2) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur déjà enregistré pour une compétition (Miguel Durant) a levé l'exception "+e2.getClass());
		}
		promptValidator.checkValidation(5,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Adds a third individual whose values match neither registered one. Here success is the pass
	 * and an exception is the error, and expected state 6 lists three competitors.
	 */
	private void testOK(){
		// ajout valide 
		try {
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											new String("Duranta"),
											new String("Miguela"), 
											new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur valide [Duranta,Miguela,13-12-1983]\u00a0n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur valide [Duranta,Miguela,13-12-1983] a levé l'exception "+e.getClass());
			System.out.println("Ajout d'un compétiteur valide [Duranta,Miguela,13-12-1983] a levé l'exception "+e.getClass());
		}
		promptValidator.checkValidation(6, "Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983],[Duranta,Miguela,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Team set-up. If the individual series ran, the expected state before set-up is the existing
	 * a_compet; otherwise the database is expected to be empty.
	 */
	private void setUpEquipe(){
		if(addCompetitor){
			promptValidator.checkValidation(1,"Compétition a_compet dans la BD ");
		}
		else{
			promptValidator.checkValidation(1,"Rien dans la BD ");
		}
		try {
			// The individual series left its a_compet: cancel it so that the teams' one replaces it.
			if(addCompetitor){
				getBetting().cancelCompetition(new String("a_compet"), getManagerPassword());
			}
			// Teams use the two-argument createCompetitor overload, which takes only a name and
			// the manager password.
			competitorsEquipe = new ArrayList<Competitor>();
			competitorsEquipe.add(getBetting().createCompetitor(
					new String("Madrid"),
					getManagerPassword()));
			competitorsEquipe.add(getBetting().createCompetitor(
					new String("Barca"),
					getManagerPassword()));
			// Same name and date as the individual competition. Registering it again under that
			// name relies on the cancellation above when the first series has run.
			getBetting().addCompetition(
					new String("a_compet"), 
					new GregorianCalendar(2099, 2, 15), 
					competitorsEquipe,
					getManagerPassword());
		} catch (Exception e) {
			// Handled as in setUp: the error is recorded, and the assert also stops the run when
			// assertions are enabled.
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// Expected state 2 for teams lists only Madrid and Barca.
		promptValidator.checkValidation(2,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");

	}
	
	/**
	 * Three null cases: a null team name, a null competition name, and all three addCompetitor
	 * arguments null.
	 */
	private void testEquipeNullParameters(){
		//nom compétiteur non instancié
		try {
			getBetting().addCompetitor(new String("a_compet"),
										getBetting().createCompetitor(
											null,
											getManagerPassword()),
										 getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe avec nom non instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur équipe avec nom non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe avec nom non instancié a levé l'exception "+e.getClass());
		}
		//nom compétition non instancié
		try {
			getBetting().addCompetitor(null,
										getBetting().createCompetitor(
											new String("Madrid"),
											getManagerPassword()),
										getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe dans une compétition avec nom non instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur équipe dans une compétition avec nom non instancié n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe dans une compétition avec nom non instancié a levé l'exception "+e.getClass());
		}

		//aucun param instancié
		try {
			// Nothing is created here; addCompetitor alone receives three nulls, including the
			// password.
			getBetting().addCompetitor(
					null,
					null,
					null);
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe avec aucun paramètre instancié n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur équipe avec aucun paramètre instancié instancié n'a pas levé d'exception ");

		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe avec aucun paramètre instancié instancié a levé l'exception "+e.getClass());
		}
		// State 3 must match state 2, because every case above is expected to be rejected.
		promptValidator.checkValidation(3,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}

	/**
	 * Two cases: a team name containing a symbol, and a competition name with a space where the
	 * registered a_compet has an underscore.
	 */
	private void testEquipeInvalidParameters(){
		//nom compétiteur invalide (symbols)
		try {
			getBetting().addCompetitor(
					new String("a_compet"),
					getBetting().createCompetitor(
							new String("ml%"),
							getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe avec nom invalide n'a pas levé d'exception ");
		} catch (Exception e) {		
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe avec nom invalide a levé l'exception "+e.getClass());
		}
		//nom compétition invalide (espaces)
		try {
			getBetting().addCompetitor(
					new String("a compet"),
					getBetting().createCompetitor(
							new String("ml%"),
							getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe dans une compétition avec nom invalide n'a pas levé d'exception ");
		} catch (Exception e) {		
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe dans une compétition avec nom invalide a levé l'exception "+e.getClass());
		}
		promptValidator.checkValidation(4,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}

	private void testEquipeNonRegisteredCompetitionOrRepeatedCompetitors(){
		// non enregistered
		try {
			// Villareal is the team that testEquipeOK later adds successfully, so here the team is
			// valid and only the unknown competition is at fault.
			getBetting().addCompetitor(
					new String("another_compet"),
					getBetting().createCompetitor(
							new String("Villareal"),
							getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe dans une compétition non enregistrée n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur équipe dans une compétition non enregistrée n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe dans une compétition non enregistrée a levé l'exception "+e.getClass());
		}
		//déjà enregistré
		try {
			// A new Madrid object with the same name as a team from setUpEquipe; the test expects
			// it to be rejected as a repeat.
			getBetting().addCompetitor(
					new String("a_compet"),
					getBetting().createCompetitor(
							new String("Madrid"),
							getManagerPassword()),
					getManagerPassword());
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur équipe déjà enregistré pour une compétition (Miguel Durant) n'a pas levé d'exception ");
			System.out.println("Ajout d'un compétiteur équipe déjà enregistré pour une compétition (Miguel Durant) n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur équipe déjà enregistré pour une compétition (Miguel Durant) a levé l'exception "+e.getClass());
		}
		promptValidator.checkValidation(5,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}

	/**
	 * The valid team addition: success is the pass, and expected state 6 adds Villareal after
	 * Madrid and Barca.
	 */
	private void testEquipeOK(){
		// ajout valide 
		try {
			getBetting().addCompetitor(
					new String("a_compet"),
					getBetting().createCompetitor(
							new String("Villareal"),
							getManagerPassword()),
					getManagerPassword());
			promptValidator.addValidDiagnostic("Ajout d'un compétiteur valide [Villareal]\u00a0n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addErrorDiagnostic("Ajout d'un compétiteur valide [Villareal] a levé l'exception "+e.getClass());
			System.out.println("Ajout d'un compétiteur valide [Villareal] a levé l'exception "+e.getClass());
		}
		// The final expected state for the team series lists the three teams in the order they
		// were added.
		promptValidator.checkValidation(6,"Compétition a_compet avec [[Madrid],[Barca],[Villareal]] dans la BD ");
	}
}
