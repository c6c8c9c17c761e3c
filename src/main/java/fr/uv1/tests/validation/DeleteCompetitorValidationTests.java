/*
 * Runs an interactive validation of a betting service's deleteCompetitor operation, entirely from
 * the constructor. There are two suites, one with individual competitors and one with teams, and
 * each runs only when the user answers y to its prompt. A suite builds a competition named
 * a_compet with two competitors, then calls deleteCompetitor with null, invalid and unregistered
 * arguments, each expected to throw. It then adds a third competitor, deletes one and expects
 * success, and expects a further delete to be refused. Every outcome goes to promptValidator as a
 * valid or error diagnostic, and numbered checkValidation steps state the expected database
 * contents. Both suites use the same competition name, so the team setup reads the
 * deleteCompetitor flag to deal with what the individual suite left behind.
 */
package fr.uv1.tests.validation;

import fr.uv1.bettingServices.Competitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * This class test the function "deleteCompetitor"
 *
 * 5 characteristics are tested :
 * 1) null parameters
 * 2) invalid parameters
 * 3) existing competition in the database or not
 * 4) registered competitor in the database or not
 * 5) correct manager password
 */
public abstract class DeleteCompetitorValidationTests extends AbstractValidationTest
{
	/**
	 * Set only when the individual-competitor suite runs. setUpEquipe reads it to choose its first
	 * checkpoint text and to decide whether a_compet must be cancelled before the team
	 * competition, which has the same name, is added.
	 */
	private boolean deleteCompetitor = false;
	/**
	 * Individual competitors built in setUp and handed to addCompetition as the initial field of
	 * two; nothing reads the list after that call.
	 */
	private ArrayList<Competitor> competitors;
	/**
	 * The two teams built in setUpEquipe, passed to addCompetition in the same way as the
	 * individual list.
	 */
	private ArrayList<Competitor> competitorsEquipe;
	
	/**
	 * All testing happens here, so constructing a concrete subclass runs the suites. The inherited
	 * accessors called below must already work while that subclass is still being constructed,
	 * because fields declared in the subclass keep their default values until this constructor
	 * returns.
	 */
	public DeleteCompetitorValidationTests() {
		System.out.println("***Début test fonction \"supprimer un compétiteur\" :\n");
		System.out.println("Tester la suppression d'un compétiteur ? (y/n)");
		// response is not declared in this class; the same inherited field holds the answer to both
		// prompts.
		response = this.getResponse();
		
		// Only the exact string y runs the suite. Any other answer, including an uppercase Y,
		// skips it and leaves deleteCompetitor false.
		if(response.equals("y")) {
			deleteCompetitor = true;
			
			// Pour la participation d'un compétiteur
			this.setUp();
			
			// Order matters here. The null, invalid and unregistered groups each expect a_compet
			// to still hold the two competitors from setUp, so testOK, the only group that changes
			// the field, has to come last.
			this.testWithNullParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur avec des paramètres non instanciés");
			
			this.testWithInvalidParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur avec des paramètres invalides");
			
			this.testWithNonRegisteredCompetitionOrCompetitor();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur non enregistré ou d'une compétition non enregistrée");
			
			this.testOK();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur d'une compétition connue");
		}
		
		// The team prompt is asked whatever the first answer was, so either suite can run alone,
		// or both can run in sequence.
		System.out.println("Tester la suppression d'un compétiteur équipe ? (y/n)");
		response = this.getResponse();
		
		if(response.equals("y")) {
			
			// setUpEquipe must run first, because every team group assumes a_compet holds exactly
			// the two teams it adds.
			this.setUpEquipe();
			
			this.testEquipeNullParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur équipe avec des paramètres non instanciés");
			
			this.testEquipeInvalidParameters();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur équipe avec des paramètres invalides");
			
			this.testEquipeNonRegisteredCompetitionOrCompetitor();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur équipe dans une compétition non enregistrée");
			
			this.testEquipeOK();
			promptValidator.showAssessement();
			promptValidator.saveAssessment("Supprimer compétiteur équipe avec des paramètres valides");
		}
		
		System.out.println("***Fin test fonction \"supprimer un compétiteur\" :\n");
		// Called once at the end, even when both answers skipped their suites.
		promptValidator.sendToServer();
	}
	
	/**
	 * Final team step, declared here but run after testEquipeNonRegisteredCompetitionOrCompetitor.
	 * It grows a_compet from two teams to three, deletes the first registered team, and then
	 * checks that a delete leaving fewer than two teams is refused. Traced: 2 + 1 = 3 at
	 * checkpoint 6, 3 − 1 = 2 at checkpoint 7, and the last attempt must throw so that the count
	 * is still 2 at checkpoint 8.
	 */
	private void testEquipeOK() {
		// On ajoute un compétiteur équipe
		try {
			// createCompetitor runs before addCompetitor because Java evaluates arguments first. A
			// failure in either call lands in this catch and is recorded as a setup error. Without
			// -ea the assert does nothing and the run continues to checkpoint 6.
			getBetting().addCompetitor(new String("a_compet"), getBetting().createCompetitor(new String("Villareal"), 
					this.getManagerPassword()),  
					this.getManagerPassword());
		} catch (Exception e) {
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// Checkpoints 6 to 8 reuse the numbers from testOK, because each suite counts its own
		// checkpoints from 1.
		promptValidator.checkValidation(6,"Compétition a_compet avec [[Madrid],[Barca],[Villareal]] dans la BD ");
		
		// On retire un compétiteur
		try {
			// The team passed here is the value returned by a new createCompetitor call rather
			// than an element of competitorsEquipe. The test expects that value to identify the
			// registered team with the same name.
			getBetting().deleteCompetitor(new String("a_compet"), 
						getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
						this.getManagerPassword());
			
			promptValidator.addValidDiagnostic("Supprimer un compétiteur valide d'une compétition n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur valide d'une compétition a levé une exception ");
			System.out.println("Supprimer un compétiteur valide d'une compétition a levé une exception ");
		}
		promptValidator.checkValidation(7,"Compétition a_compet avec [[Barca],[Villareal]] dans la BD ");
		
		// Il ne reste que deux compétiteurs : il ne doit pas être possible d'en supprimer un autre
		try {
			// With two teams left, this delete is expected to throw. Reaching the next line means
			// the service accepted it, which is recorded as an error and also printed.
			getBetting().deleteCompetitor(new String("a_compet"), 
						getBetting().createCompetitor(new String("Barca"), this.getManagerPassword()),  
						this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer trop de compétiteurs n'a pas levé d'exception ");
			System.out.println("Supprimer trop de compétiteurs n'a pas levé d'exception ");
		} catch (Exception e) {
			promptValidator.addValidDiagnostic("Supprimer trop de compétiteurs a levé l'exception " + e.getClass());
		}
		// Checkpoint 8 states the same two teams as checkpoint 7, because the refused delete must
		// leave the field unchanged.
		promptValidator.checkValidation(8,"Compétition a_compet avec [[Barca],[Villareal]] dans la BD ");
	}

	/**
	 * Builds the individual field: two competitors, then the competition a_compet holding them.
	 * Checkpoint 1, which expects an empty database, is stated before anything is added.
	 */
	private void setUp()
	{
		promptValidator.checkValidation(1, "Rien dans la BD ");
		
		try
		{
			// On crée une base temporaire pour le test
			this.competitors = new ArrayList<Competitor>();

			// The birth date is passed as text. GregorianCalendar(1984, 11, 13) is 13 December,
			// which the dd-MM-yyyy pattern formats as 13-12-1984, the form used in the checkpoint
			// strings.
			this.competitors.add(this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
					this.getManagerPassword())); // ajout d'un compétiteur
			this.competitors.add(this.getBetting().createCompetitor(new String("Duranto"), new String("Miguel"), 
					new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
					this.getManagerPassword())); // ajout d'un compétiteur
			// GregorianCalendar months count from 0, so month 2 is March and the competition is
			// dated 15 March 2099. It starts with two competitors; testOK adds a third before
			// deleting one.
			this.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 2, 15), 
					this.competitors, this.getManagerPassword()); // ajout d'une compétition
		}
		catch(Exception e)
		{
			// A failed setup is recorded as an error; the assert also stops the run under -ea.
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// This two-competitor list is the state that checkpoints 3, 4 and 5 expect after each
		// rejection group.
		promptValidator.checkValidation(2, "Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Six calls, each with at least one null among competition, competitor and manager password,
	 * and each expected to throw. A call that returns is counted as an error and printed. An
	 * exception of any class counts as valid, and only its class is recorded.
	 */
	private void testWithNullParameters()
	{
		// On retire un compétiteur d'une compétition non instanciée
		try
		{
			// The competitor argument is built first. If createCompetitor itself threw here, that
			// exception would also be caught and counted as the expected rejection.
			this.getBetting().deleteCompetitor(null, 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition non instanciée a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition
		try
		{
			// Only the competitor is null; the competition name and the password are valid, so
			// this call isolates the null competitor.
			this.getBetting().deleteCompetitor(new String("a_compet"), null, this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire non instancié
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition avec un mdp de gestionnaire non instancié
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), null, null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition non instanciée
		try
		{
			this.getBetting().deleteCompetitor(null, null, this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition non instanciée avec mdp de gestionnaire non instancié
		try
		{
			this.getBetting().deleteCompetitor(null, null, null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		// Checkpoint 3 repeats the contents of checkpoint 2, because no rejected call may change
		// a_compet.
		promptValidator.checkValidation(3,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Tries two malformed competition names, then three wrong manager passwords against the real
	 * a_compet. Each call is expected to throw and leave the field as it was at checkpoint 2.
	 */
	private void testWithInvalidParameters()
	{
		// On retire un compétiteur d'une compétition invalide (" ")
		try
		{
			// A single space serves as a competition name that is present but blank.
			this.getBetting().deleteCompetitor(new String(" "), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition invalide (\" \") n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition invalide n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition invalide (\" \") a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition invalide ("qsddfq?%")
		try
		{
			this.getBetting().deleteCompetitor(new String("qsddfq?%"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition invalide (qsddfq?%) n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition invalide (qsddfq?%) n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition invalide a levé l'exception " + e.getClass());
		}
		
		// Invalid compétiteur non vérifié
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect (" ") 
		try
		{
			// From here on the competition name is real, and the password is the value that
			// differs from getManagerPassword(). The three values tried are a blank, a short
			// string, and a string with a symbol.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					new String(" "));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect ("dqfd")
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					new String("dqfd"));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect ("dqfdsqdfqf%")
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					new String("dqfdsqdfqf%"));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		// Checkpoint 4 expects the same two competitors, so none of the wrong-password calls may
		// have removed anyone.
		promptValidator.checkValidation(4,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Two calls whose arguments are well formed but refer to nothing registered: a competition
	 * name that was never added, and a competitor absent from a_compet. Both are expected to
	 * throw.
	 */
	private void testWithNonRegisteredCompetitionOrCompetitor()
	{
		// On retire un compétiteur d'une compétition non enregistrée
		try
		{
			this.getBetting().deleteCompetitor(new String("otraCompet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
						
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) a levé l'exception " + e.getClass());
		}

		// On retire un compétiteur non enregistré d'une compétition
		try
		{
			// This competitor differs from the second registered one by one letter of the last
			// name, with the same first name and 1983 birth date. Only the last name keeps it from
			// being a registered competitor.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durantu"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
						
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non enregistré d'une compétition n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non enregistré d'une compétition n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non enregistré d'une compétition a levé l'exception " + e.getClass());
		}
		// Checkpoint 5 is the last one that expects the original two competitors, because testOK
		// changes the field next.
		promptValidator.checkValidation(5,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Last individual step. It adds a third competitor so that one can be removed, removes the
	 * first registered one, and then expects a second removal to be refused once only two remain.
	 * Counts: 2 + 1 = 3 at checkpoint 6, 3 − 1 = 2 at checkpoint 7, and still 2 at checkpoint 8.
	 */
	private void testOK()
	{
		// Ajout d'un compétiteur
		try
		{
			this.getBetting().addCompetitor(new String("a_compet"), 
				this.getBetting().createCompetitor(new String("Duranta"), new String("Miguela"), 
						new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
						this.getManagerPassword()),  
				this.getManagerPassword());
		}
		catch(Exception e)
		{
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// The new competitor comes after the two from setUp in the expected list.
		promptValidator.checkValidation(6,"Compétition a_compet avec [[Durant,Miguel,13-12-1984],[Duranto,Miguel,13-12-1983],[Duranta,Miguela,13-12-1983]] dans la BD ");
		
		// On retire un compétiteur
		try
		{
			// This competitor matches the first one from setUp in last name, first name and 1984
			// birth date, which makes it a registered competitor that can be deleted.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Durant"), new String("Miguel"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1984, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addValidDiagnostic("Supprimer un compétiteur valide d'une compétition n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur valide d'une compétition a levé une exception ");
			System.out.println("Supprimer un compétiteur valide d'une compétition a levé une exception ");
		}
		// The first competitor is gone and the other two are left.
		promptValidator.checkValidation(7,"Compétition a_compet avec [[Duranto,Miguel,13-12-1983],[Duranta,Miguela,13-12-1983]] dans la BD ");
		
		// Il ne reste que deux compétiteurs : il ne doit pas être possible d'en supprimer un autre
		try
		{
			// Deleting the newly added competitor would leave only one, so this call is expected
			// to throw.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Duranta"), new String("Miguela"), 
							new SimpleDateFormat("dd-MM-yyyy").format(new GregorianCalendar(1983, 11, 13).getTime()), 
							this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer trop de compétiteurs n'a pas levé d'exception ");
			System.out.println("Supprimer trop de compétiteurs n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer trop de compétiteurs a levé l'exception " + e.getClass());
		}
		// The list is unchanged from checkpoint 7, because the refused delete must not remove
		// anyone.
		promptValidator.checkValidation(8,"Compétition a_compet avec [[Duranto,Miguel,13-12-1983],[Duranta,Miguela,13-12-1983]] dans la BD ");
	}
	
	/**
	 * Builds the team field. The text of its first checkpoint depends on whether the individual
	 * suite ran and left a_compet in the database.
	 */
	private void setUpEquipe()
	{
		// Checkpoint 1 is reused from the individual suite, with text that matches whichever state
		// the first prompt produced.
		if(deleteCompetitor)
			promptValidator.checkValidation(1, "Compétition a_compet dans la BD ");
		else
			promptValidator.checkValidation(1, "Rien dans la BD ");
		
		try
		{
			// On crée une base temporaire pour le test
			this.competitorsEquipe = new ArrayList<Competitor>();
			// The individual suite left its a_compet: cancel it so that the teams' one replaces it.
			if(deleteCompetitor)
				this.getBetting().cancelCompetition(new String("a_compet"), this.getManagerPassword());

			// Teams are created from only a name and the manager password, unlike individuals,
			// which also take a first name and a birth date.
			this.competitorsEquipe.add(this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword())); // ajout d'un compétiteur
			this.competitorsEquipe.add(this.getBetting().createCompetitor(new String("Barca"), this.getManagerPassword())); // ajout d'un compétiteur
			// Uses the same name and date as the individual competition, so the team groups
			// address a_compet exactly as the individual ones do.
			this.getBetting().addCompetition(new String("a_compet"), new GregorianCalendar(2099, 2, 15), 
					this.competitorsEquipe, this.getManagerPassword()); // ajout d'une compétition
		}
		catch(Exception e)
		{
			promptValidator.addErrorDiagnostic("Initialisation de la BD a levé l'exception "+e.getClass());
			assert(false);
		}
		// Two teams is the state that checkpoints 3 to 5 of the team suite expect after each
		// rejection group.
		promptValidator.checkValidation(2, "Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	/**
	 * Team version of testWithNullParameters: the same six combinations of null arguments, each
	 * expected to throw. It ends at checkpoint 3 with both teams still registered.
	 */
	private void testEquipeNullParameters()
	{
		// On retire un compétiteur d'une compétition non instanciée
		try
		{
			this.getBetting().deleteCompetitor(null, 
					this.getBetting().createCompetitor(new String("Maqrid"), this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition non instanciée a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition 
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), null, 
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire non instancié
		try
		{
			// Only the password is null here; the competition is real and the team is one of the
			// two registered.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition avec un mdp de gestionnaire non instancié
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), null, null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instantié d'une compétition avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition non instanciée
		try
		{
			this.getBetting().deleteCompetitor(null, null, this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition non instanciée n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur non instancié d'une compétition non instanciée avec mdp de gestionnaire non instancié
		try
		{
			this.getBetting().deleteCompetitor(null, null, null);
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non instancié d'une compétition non instanciée avec mdp gestionnaire non instancié a levé l'exception " + e.getClass());
		}
		// Checkpoint 3 matches the contents after setup, so no null call may have changed the
		// field.
		promptValidator.checkValidation(3,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	/**
	 * Team version of testWithInvalidParameters. It tries two malformed competition names and
	 * three wrong passwords, each time with a registered team as the competitor, so the bad value
	 * is the only fault in each call.
	 */
	private void testEquipeInvalidParameters()
	{
		// On retire un compétiteur d'une compétition invalide (" ")
		try
		{
			this.getBetting().deleteCompetitor(new String(" "), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition invalide (\" \") n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition invalide n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition invalide (\" \") a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition invalide ("qsddfq?%")
		try
		{
			this.getBetting().deleteCompetitor(new String("qsddfq?%"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					this.getManagerPassword());
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition invalide (qsddfq?%) n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition invalide (qsddfq?%) n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition invalide a levé l'exception " + e.getClass());
		}
		
		// Invalid compétiteur non vérifié
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect (" ")
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  new String(" "));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect ("dqfd")
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					new String("dqfd"));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		
		// On retire un compétiteur d'une compétition avec un mdp de gestionnaire incorrect ("dqfdsqdfqf%")
		try
		{
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					new String("dqfdsqdfqf%"));
			
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition avec mdp gestionnaire incorrect a levé l'exception " + e.getClass());
		}
		// Checkpoint 4 expects both teams still present after the five rejected calls.
		promptValidator.checkValidation(4,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}
	
	/**
	 * Team version of the unregistered checks: first a competition name that was never added, then
	 * a team that is not in a_compet.
	 */
	private void testEquipeNonRegisteredCompetitionOrCompetitor()
	{
		// On retire un compétiteur d'une compétition non enregistrée
		try
		{
			this.getBetting().deleteCompetitor(new String("otraCompet"), 
					this.getBetting().createCompetitor(new String("Madrid"), this.getManagerPassword()),  
					this.getManagerPassword());
						
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur d'une compétition non enregistrée (otraCompet) a levé l'exception " + e.getClass());
		}

		// On retire un compétiteur non enregistré d'une compétition
		try
		{
			// This team is not part of a_compet at this point; testEquipeOK adds it later, so this
			// check must run before that method.
			this.getBetting().deleteCompetitor(new String("a_compet"), 
					this.getBetting().createCompetitor(new String("Villareal"), this.getManagerPassword()),  
					this.getManagerPassword());
						
			promptValidator.addErrorDiagnostic("Supprimer un compétiteur non enregistré d'une compétition n'a pas levé d'exception ");
			System.out.println("Supprimer un compétiteur non enregistré d'une compétition n'a pas levé d'exception ");
		}
		catch(Exception e)
		{
			promptValidator.addValidDiagnostic("Supprimer un compétiteur non enregistré d'une compétition a levé l'exception " + e.getClass());
		}
		// testEquipeOK changes the field after this, so checkpoint 5 is the last one that expects
		// both original teams.
		promptValidator.checkValidation(5,"Compétition a_compet avec [[Madrid],[Barca]] dans la BD ");
	}
}
