/*
 * Runs an interactive validation of the betting service's listCompetitors operation in two rounds,
 * each started only if the operator answers yes to a prompt: one round uses a competition of
 * individual competitors and the other a competition of teams. All the work happens in the
 * constructor. For each round it seeds the store, then runs the null-name, malformed-name,
 * unknown-name and valid-name cases in that order. After each case it shows the assessment and
 * saves it under a label. Each case ends with a numbered checkValidation prompt that describes the
 * stored state expected at that point. The results are sent to the server once, after both rounds,
 * even if the operator declined both.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class ListCompetitorsValidationTests  {

	private FirstIncrementValidationTests increment;
	/**
	 * Set only when the first round runs, so setUpEquipe can describe the starting store as
	 * already holding a_compet rather than as empty.
	 */
	private boolean listCompetitors=false;
	/**
	 * Filled by setUp and handed to addCompetition for a_compet; competitorsEquipe plays the same
	 * role for otra_compet in the team round.
	 */
	private ArrayList<Competitor> competitors;
	private ArrayList<Competitor> competitorsEquipe;
	
	public ListCompetitorsValidationTests() {
		
		super();
		// The shared increment comes from a static accessor, and it supplies the betting service,
		// the prompt validator and the manager password used by every step below.
		increment=FirstIncrementValidationTests.getIncrement();
		System.out.println("***Début test fonction \"lister compétiteurs\" :\n");
		if(increment.getPromptValidator().askQuestion("Tester lister compétiteurs ? ")){
			listCompetitors=true;
			// setUp must run before the cases, because the unknown-name and valid-name cases rely
			// on a_compet already being stored with exactly two competitors.
			setUp();
			testWithNullParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs avec des paramètres non instanciés");

			testWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs avec des paramètres invalides");

			testWithNonRegisteredCompetition();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs d'une compétition non enregistrée");

			testOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs d'une compétition connue");
		}

		// This prompt is asked whether or not the first round ran; if the first round was skipped,
		// setUpEquipe starts from an empty store.
		if(increment.getPromptValidator().askQuestion("Tester lister de compétiteurs équipe ?")) {
			setUpEquipe();
			testEquipeWithNullParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs équipe avec des paramètres non instanciés");
			
			testEquipeWithInvalidParameters();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs équipe avec des paramètres invalides");
			testEquipeWithNonRegisteredCompetition();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs d'une compétition non enregistrée");
			testEquipeOK();
			increment.getPromptValidator().showAssessement();
			increment.getPromptValidator().saveAssessment("Lister compétiteurs avec des paramètres valides");
		}
		System.out.println("***Fin test fonction \"lister compétiteurs\" :\n");
		// Called once for both rounds, so the saved assessments of both rounds go out together.
		increment.getPromptValidator().sendToServer();
	}
	
	/**
	 * Creates two individual competitors and registers them in a_compet, with checkValidation 1
	 * before and 2 after. Any exception logs an error diagnostic; the assert(false) stops the run
	 * only when the JVM has assertions enabled, and otherwise the cases run against an incomplete
	 * store.
	 */
	private void setUp() {
		
		increment.getPromptValidator().checkValidation(1,"Démarrage : rien dans la BD ");
		try{
			competitors=new ArrayList<Competitor>();
			// GregorianCalendar months are zero-based: 11 is December
			competitors.add(increment.getBetting().createCompetitor(new String("Durant"),new String("Miguel"),new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()),increment.getManagerPassword()));
			// Each birth date goes through GregorianCalendar and is formatted as dd-MM-yyyy, so
			// (1983, 11, 13) becomes the string "13-12-1983", the form quoted in the
			// checkValidation texts.
			competitors.add(increment.getBetting().createCompetitor(new String("Duranto"),new String("Miguel"),new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()),increment.getManagerPassword()));
			// Month 2 is March, so the competition date is 15-03-2099.
			increment.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar( 2099,2,15 ),competitors,increment.getManagerPassword());
		} catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
		increment.getPromptValidator().checkValidation(2,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");	
	}

	/**
	 * Any Exception subclass counts as a pass. If no exception is thrown, an error diagnostic is
	 * added and the same text is printed to the console.
	 */
	private void testWithNullParameters(){

		try {
			increment.getBetting().listCompetitors(null);
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition non instanciée a levé l'exception "+e.getClass());
		}
		// The failing call must not change the store, so the expected state is the same as after
		// setUp.
		increment.getPromptValidator().checkValidation(3,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}

	/**
	 * Each malformed name gets its own try block, so a missing exception for " " still lets
	 * "0yuhj?" be checked, and each outcome is recorded separately.
	 */
	private void testWithInvalidParameters(){

		try {
			increment.getBetting().listCompetitors(" ");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide (\" \") n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition avec un nom invalide (\" \") n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide a levé l'exception "+e.getClass());
		}
		try {
			increment.getBetting().listCompetitors("0yuhj?");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide (0yuhj?) n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition avec un nom invalide (0yuhj?) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(4,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * "otraCompet" has no underscore, so it never matches otra_compet from the team round and
	 * stays unregistered in both rounds.
	 */
	private void testWithNonRegisteredCompetition(){
		try {
			increment.getBetting().listCompetitors("otraCompet");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(5,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}

	/**
	 * The first call checks that the list has size 2. The second call only checks that no
	 * exception is thrown. Because they sit in separate try blocks, an exception in the first is
	 * logged as an error and the second still runs.
	 */
	private void testOK(){
		try{
		// new String gives an object distinct from the literal, so this lookup finds a_compet only
		// if the service compares names by content.
		if(increment.getBetting().listCompetitors(new String("a_compet")).size()!=2){
			increment.getPromptValidator().addErrorDiagnostic("La compétition (a_compet) devrait avoir 2 compétiteurs !! ");
			System.out.println("La compétition (a_compet) devrait avoir 2 compétiteurs !! ");
		}
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition valide a levé une exception "+e.getClass());
			System.out.println("Lister les compétiteurs d'une compétition valide (a_compet) a levé l'exception "+e.getClass());
		}
		try{
			increment.getBetting().listCompetitors("a_compet");
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition valide (a_compet) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Lister les competiteurs d'une compétition valide a levé une exception "+e.getClass());
			System.out.println("Lister les compétiteurs d'une compétition valide (a_compet) a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(6,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}

	//=================== Tests lister équipe ===================================================
	
	private void setUpEquipe() {
		
		// Only the wording of prompt 1 depends on the first round. The team setup below runs the
		// same way in both cases.
		if(listCompetitors){
			increment.getPromptValidator().checkValidation(1,"Compétition a_compet dans la BD ");
		}
		else{
			increment.getPromptValidator().checkValidation(1,"Rien dans la BD ");
		}
			try{
				competitorsEquipe=new ArrayList<Competitor>();
				// The team competitors are built with the name-and-password overload of
				// createCompetitor, unlike the surname, first-name and birth-date form used in
				// setUp.
				competitorsEquipe.add(increment.getBetting().createCompetitor(new String("Madrid"),increment.getManagerPassword()));
				competitorsEquipe.add(increment.getBetting().createCompetitor(new String("Barca"),increment.getManagerPassword()));
				// The name differs from a_compet, so both competitions can be stored when both
				// blocks run. The date is also 15-03-2099.
				increment.getBetting().addCompetition(new String("otra_compet"), new GregorianCalendar( 2099,2,15 ),competitorsEquipe,increment.getManagerPassword());
			} catch(Exception e) {increment.getPromptValidator().addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass()); assert(false);}
			increment.getPromptValidator().checkValidation(2,"Compétition avec équipes otra_compet avec [[Madrid],[Barca]] dans la BD ");	
		}
	
	/**
	 * Repeats the null-name case with otra_compet as the stored reference state, so a pass here
	 * does not depend on the first round.
	 */
	private void testEquipeWithNullParameters(){

		try {
			increment.getBetting().listCompetitors(null);
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition non instanciée a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(3,"Compétition otra_compet avec [[Madrid],[Barca]] dans la BD ");
	}

	/**
	 * The same two malformed names as in the first round, each in its own try block, are checked
	 * here against the team store.
	 */
	private void testEquipeWithInvalidParameters(){

		try {
			increment.getBetting().listCompetitors(" ");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide (\" \") n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition avec un nom invalide (\" \") n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide a levé l'exception "+e.getClass());
		}
		try {
			increment.getBetting().listCompetitors("0yuhj?");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide (0yuhj?) n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition avec un nom invalide (0yuhj?) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition avec un nom invalide a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(4,"Compétition avec équipes otra_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	/**
	 * The unknown name "otraCompet" differs from the stored otra_compet only by the missing
	 * underscore, so the lookup must match names exactly for this case to pass.
	 */
	private void testEquipeWithNonRegisteredCompetition(){
		try {
			increment.getBetting().listCompetitors("otraCompet");
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
			System.out.println("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition non enregistrée (otraCompet) a levé l'exception "+e.getClass());
		}
		increment.getPromptValidator().checkValidation(5,"Compétition avec équipes otra_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	/**
	 * Expects the two teams Madrid and Barca. As in testOK, the size check and the no-exception
	 * check are recorded separately.
	 */
	private void testEquipeOK(){
		try{
		if(increment.getBetting().listCompetitors(new String("otra_compet")).size()!=2){
			increment.getPromptValidator().addErrorDiagnostic("La compétition (otra_compet) devrait avoir 2 compétiteurs !! ");
			System.out.println("La compétition (otra_compet) devrait avoir 2 compétiteurs !! ");
		}
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition valide a levé l'exception "+e.getClass());
			System.out.println("Lister les compétiteurs d'une compétition valide (otra_compet) a levé l'exception "+e.getClass());
		}
		
		try{
			increment.getBetting().listCompetitors("otra_compet");
			increment.getPromptValidator().addValidDiagnostic("Lister les compétiteurs d'une compétition valide (otra_compet) n'a pas levé d'exception ");
		}
		catch (Exception e) {
			increment.getPromptValidator().addErrorDiagnostic("Lister les compétiteurs d'une compétition valide (otra_compet) a levé l'exception "+e.getClass());
			System.out.println("Lister les compétiteurs d'une compétition valide (otra_compet) a levé l'exception "+e.getClass());
		}
		
		increment.getPromptValidator().checkValidation(6,"Compétition otra_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	}
