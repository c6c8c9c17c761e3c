/*
 * Runs an interactive validation of player registration against the betting object exposed by a
 * shared increment, optionally followed by password-change checks. The constructor is the only
 * entry point: it calls each scenario in a fixed order, and after each one it prints and saves an
 * assessment under a label, then sends the results and resets the validator. Every scenario
 * follows the same pattern: call the operation inside a try, record an error diagnostic when the
 * outcome contradicts the expectation and a valid one otherwise, then call checkValidation with a
 * step number and a description of the expected database content. The betting state is never
 * cleared between scenarios, so later steps depend on the players added by earlier ones.
 */
package fr.uv1.tests.validation;

public class SubscribeValidationTests {
	
	/**
	 * Obtained once from the static getIncrement() when the instance is built. Every betting call
	 * and every diagnostic in this class goes through this one object, so diagnostics from all
	 * scenarios accumulate in the same prompt validator until reset is called.
	 */
	private FirstIncrementValidationTests increment=FirstIncrementValidationTests.getIncrement();
	
	/**
	 * Building an instance runs the whole validation. The order matters because
	 * testSubscribeSameSubscriber and testChangePwdSubscriber expect exactly the four players
	 * registered by testSubscribeOK, and nothing between them removes those players.
	 */
	public SubscribeValidationTests() {
		
		System.out.println("***Début test fonction \"enregistrer joueur\" :\n");
		
		// setUp must come first because its check describes an empty database, which only holds
		// before any subscribe call.
		setUp();
		testSubscribeNullParameters();
		// The showAssessement and saveAssessment pair is repeated after each scenario, so the
		// diagnostics gathered since the previous save are reported and stored under that
		// scenario's label.
		this.increment.getPromptValidator().showAssessement();
		this.increment.getPromptValidator().saveAssessment("Enregistrer joueur avec paramètres non instanciés");

		testSubscribeInvalidParameters();
		this.increment.getPromptValidator().showAssessement();
		this.increment.getPromptValidator().saveAssessment("Enregistrer joueur avec des paramètres invalides");

		testSubscribeOK();
		this.increment.getPromptValidator().showAssessement();
		this.increment.getPromptValidator().saveAssessment("Enregistrer joueur avec des paramètres valides");

		testSubscribeSameSubscriber();
		this.increment.getPromptValidator().showAssessement();
		this.increment.getPromptValidator().saveAssessment("Enregistrer joueur déjà enregistré");

		// Runs before sendToServer so that the optional password-change assessment, when the user
		// accepts it, is saved before sending.
		this.launchOptionalValidationtests();
		this.increment.getPromptValidator().sendToServer();
		this.increment.getPromptValidator().reset();
	}
	
		/**
		 * Step 1 of the numbered checks only states the expected starting state, with no data
		 * stored. The later steps are numbered 2 to 16 in call order.
		 */
		private void setUp() {

			this.increment.getPromptValidator().checkValidation(1,"Démarrage : rien dans la base de données ");
		}

		/**
		 * Each of the five calls passes null for exactly one argument and valid values for the
		 * other four, so an exception can only be tied to that one missing value. Any Exception
		 * subtype counts as a pass, including a NullPointerException thrown by accident, because
		 * the catch clause takes Exception.
		 */
		private void testSubscribeNullParameters() {
			
			try {
				this.increment.getBetting().subscribe(null, new String("Albert"),new String("11-03-1987"),new String("worldChamp"),this.increment.getManagerPassword());
				// Reaching this line means subscribe returned normally, which is the failure case
				// here. The message is both stored and printed so the console shows it at once.
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un nom non instancié, prénom, date de naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un nom non instancié, prénom, date de naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				// Only the exception class is recorded, not its message, so the report does not
				// show which check the implementation failed on.
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un nom non instancié, prénom, date de naissance et pseudo valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			
			try {
				this.increment.getBetting().subscribe(new String("Duran"), null,new String("11-03-1987"),new String("worldChamp"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un prénom non instancié, nom, date de naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un prénom non instancié, nom, date de naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un prénom non instancié, nom, date de naissance et pseudo valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"),null,new String("worldChamp"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec une date de naissance non instanciée, nom, prénom et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec une date de naissance non instanciée, nom, prénom et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec une date de naissance non instanciée, nom, prénom et pseudo valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"),new String("11-03-1987"),null,this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un pseudo non instancié, nom, date de naissance et prénom valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un pseudo non instancié, nom, date de naissance et prénom valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un pseudo non instancié, nom, date de naissance et prénom valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			try {
				// The manager password is the last argument. Here it is null, while the four
				// player fields are the same valid values used in the other calls.
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"),new String("11-03-1987"),new String("worldChamp"),null);
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec nom, prénom, date de naissnance et pseudo valides et un mdp gestionnaire non instancié n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec nom, prénom, date de naissnance et pseudo valides et un mdp gestionnaire non instancié n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec nom, prénom, date de naissnance et pseudo valides et un mdp gestionnaire non instancié a levé l'exception "+e.getClass());				
			}
			// Step 2 expects no player at all. If any call above wrongly succeeded, a player may
			// now be stored, and the lists described in later steps would no longer match.
			this.increment.getPromptValidator().checkValidation(2,"Aucun joueur n'a été inscrit ");
		}
	
		/**
		 * Same pattern as the null checks, but with non-null values that the test treats as
		 * invalid: a single space for name, first name and birth date; a three-letter pseudo; and
		 * a manager password other than the one returned by getManagerPassword.
		 */
		private void testSubscribeInvalidParameters() {
			try {
				// A name made of one space is non-null, so this case only passes if the
				// implementation checks the content of the value, not just its presence.
				this.increment.getBetting().subscribe(new String(" "), new String("Albert"),new String("11-03-1987"),new String("worldChamp"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un nom invalide, prénom, date naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un nom invalide, prénom, date naissance et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un nom invalide, prénom, date naissance et pseudo valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String(" "),
						new String("11-03-1987"),new String("worldChamp"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un prénom invalide, nom, pseudo et date de naissance valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un prénom invalide, nom, pseudo et date de naissance valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un prénom invalide, nom, pseudo et date de naissance valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			
			// The birth date is one space. Every accepted call in this class writes dates as two
			// digits, two digits and four digits separated by dashes.
			try {
				this.increment.getBetting().subscribe(new String("Nobel"), new String("Alfred"),
						new String(" "),new String("worldChamp"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec une date de naissance invalide, nom, prénom et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec une date de naissance invalide, nom, prénom et pseudo valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec une date de naissance invalide, nom, prénom et pseudo valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			
			// "tnt" is the only value changed from a valid call, so the test expects a
			// three-letter pseudo to be rejected, while "fanfan" and "salto" are accepted later.
			try {
				this.increment.getBetting().subscribe(new String("Nobel"), new String("Alfred"),new String("11-03-1987"),
						new String("tnt"),this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("l'ajout d'un joueur avec un pseudo invalide, nom, prénom et date de naissance valides et mdp gestionnaire correct n'a pas levé d'exception ");
				System.out.println("l'ajout d'un joueur avec un pseudo invalide, nom, prénom et date de naissance valides et mdp gestionnaire correct n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un pseudo invalide, nom, prénom et date de naissance valides et mdp gestionnaire correct a levé l'exception "+e.getClass());				
			}
			
			// The only wrong value here is the manager password "abef", which this case assumes
			// differs from the one getManagerPassword returns.
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String("Roberto"), new String("11-03-1987"),
						new String("worldChamp"), new String("abef"));
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur avec un nom, prénom, date de naissance et psedudo valides mdp gestionnaire incorrect n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur avec un nom, prénom, date de naissance et psedudo valides mdp gestionnaire incorrect n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur avec un nom, prénom, date de naissance et psedudo valides mdp gestionnaire incorrect a levé l'exception "+e.getClass());				
			}
			// Step 3 repeats the expectation of an empty database, now checked after the
			// invalid-value calls.
			this.increment.getPromptValidator().checkValidation(3,"Toujours aucun joueur n'a été inscrit ");

		
	    }

		/**
		 * The expectation is reversed here: a normal return is valid and an exception is the
		 * error. After each call, a check states the exact list of players expected so far,
		 * growing from one to four.
		 */
		private void testSubscribeOK() {
			
			try {
				// This first player, pseudo "fanfan", is the one that testSubscribeSameSubscriber
				// later submits again with identical values.
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"),
						new String("fanfan"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un nouveau joueur n'a pas levé d'exception ");				
	         } catch (Exception e) {
				 this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un nouveau joueur a levé l'exception " + e.getClass());
				 System.out.println("Ajout d'un nouveau joueur [Duran,Albert,11-03-1987,fanfan] a levé l'exception " + e.getClass());
		   }
		    this.increment.getPromptValidator().checkValidation(4, "Un joueur [Duran,Albert,11-03-1987,fanfan] dans la base de données ");

			// Same name, first name and birth date as the previous player, with only the pseudo
			// changed. The test expects this call to be accepted, so matching personal fields
			// alone must not block a registration.
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"),
						new String("fanfin"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un nouveau joueur (pseudo différent, nom, prénom, date naissance les mêmes) n'a pas levé d'exception");				
			 } catch (Exception e) {
				 this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un nouveau joueur " + "[Duran" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfin]" + " a levé l'exception " + e.getClass());
				 System.out.println("Ajout d'un nouveau joueur " + "[Duran" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfin]" + " a levé l'exception " + e.getClass());
			}
			this.increment.getPromptValidator().checkValidation(5, "Deux joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin]] dans la base de données ");
			
			// Same name and birth date as before, with a new first name and pseudo, which gives
			// the third player.
			try {
				this.increment.getBetting().subscribe(new String("Duran"), new String("Morgan"),
						new String("11-03-1987"), new String("fanfon"), this.increment.getManagerPassword());
				this.increment.getPromptValidator()
						.addValidDiagnostic("Ajout d'un nouveau joueur [Duran,Morgan,11-03-1987,fanfon] n'a levé d'exception");
			} catch (Exception e) {
				this.increment.getPromptValidator().addErrorDiagnostic(
						"Ajout d'un nouveau joueur [Duran,Morgan,11-03-1987,fanfon] a levé l'exception "+e.getClass());
				System.out.println("Ajout d'un nouveau joueur [Duran,Morgan,11-03-1987,fanfon] a levé l'exception " + e.getClass());
			}
			this.increment.getPromptValidator().checkValidation(6, "Trois joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon]] dans la base de données ");

			
			// Name, first name and pseudo are all new and the birth date is unchanged; this call
			// is expected to add the fourth player.
			try {
				this.increment.getBetting().subscribe(new String("Mato"), new String("Anna"), new String("11-03-1987"),
						new String("salto"), this.increment.getManagerPassword());
				this.increment.getPromptValidator()
						.addValidDiagnostic("Ajout d'un nouveau joueur (toutes les données différentes) n'a levé d'exception");
			} catch (Exception e) {
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un nouveau joueur " + 
						"[Mato,Anna,11-03-1987,salto]"+ " a levé une exception "+e.getClass());
				System.out.println("Ajout d'un nouveau joueur " + 
						"[Mato,Anna,11-03-1987,salto]"+ " a levé une exception "+e.getClass());
			}
			this.increment.getPromptValidator().checkValidation(7, "Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données ");

	    }
	
		/**
		 * Each of the four calls reuses a pseudo already registered by testSubscribeOK. The calls
		 * combine it with identical personal fields or with one or two fields changed. All four
		 * must throw, and the player list must stay the four players registered earlier.
		 */
		private void testSubscribeSameSubscriber() {
			String expectedSubs;
			
			try {
				// Exact copy of the first player, passed as fresh String objects. A duplicate
				// check that compared references with == instead of equals would not detect it.
				this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1987"),
						new String("fanfan"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur déjà inscrit " + "[Duran" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfan]" + " n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur déjà inscrit " + "[Duran" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfan]" + "" + " n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur déjà inscrit a levé l'exception " + e.getClass());				
			}
			// Set once and reused for steps 8 to 11, since none of the rejected calls may change
			// the stored list.
			expectedSubs = "[[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]]";
			this.increment.getPromptValidator().checkValidation(8, "Quatre joueurs " + expectedSubs + " dans la base de données ");
				
			try {
				// Only the name differs from the stored "fanfan" player. The test still expects a
				// rejection, so a different name does not make a reused pseudo acceptable.
				this.increment.getBetting().subscribe(new String("Durano"), new String("Albert"), new String("11-03-1987"),
						new String("fanfan"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur déjà inscrit " + "[Durano" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfan]" + " n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur déjà inscrit " + "[Durano" + "," + "Albert" + "," + "11-03-1987" + "," + "fanfan]" + "" + " n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur déjà inscrit (différent nom) "
						+ "a levé l'exception " + e.getClass());				
			}
			this.increment.getPromptValidator().checkValidation(9, "Quatre joueurs " + expectedSubs + " dans la base de données ");
			
			try {
				// Only the first name differs from the stored "fanfan" player, and the pseudo is
				// again already taken.
				this.increment.getBetting().subscribe(new String("Duran"), new String("Alfred"), new String("11-03-1987"),
						new String("fanfan"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur existant " + "[Duran" + "," + "Alfred" + "," + "11-03-1987" + "," + "fanfan]" + " n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur existant " + "[Duran" + "," + "Alfred" + "," + "11-03-1987" + "," + "fanfan]" + "" + " n'a pas levé d'exception ");
			} catch (Exception e) {
				this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur existant (différent prénom) "
						+ "a levé l'exception " + e.getClass());				
			}
			this.increment.getPromptValidator().checkValidation(10, "Quatre joueurs " + expectedSubs + " dans la base de données ");

			
			try {
				// The name differs and the pseudo is "fanfin", taken by the second player. The
				// first name and birth date match both stored Duran Albert entries.
				this.increment.getBetting().subscribe(new String("Durano"), new String("Albert"), new String("11-03-1987"),
						new String("fanfin"), this.increment.getManagerPassword());
				this.increment.getPromptValidator().addErrorDiagnostic("Ajout d'un joueur existant " + "[Durano" + "," + "Albert" + "," + "11-03-1987" + "," +"fanfin]" + " n'a pas levé d'exception ");
				System.out.println("Ajout d'un joueur existant " + "[Durano" + "," + "Albert" + "," + "11-03-1987" + "," +"fanfin]" + "" + " n'a pas levé d'exception ");
			} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("Ajout d'un joueur inscrit (nom et pseudo différents, prénom et date de naissances les mêmes) "
						+ "a levé l'exception " + e.getClass());				
			}
			this.increment.getPromptValidator().checkValidation(11, "Quatre joueurs " + expectedSubs + " dans la base de données ");
		}

		/**
		 * askQuestion asks the user at the prompt. Only a true answer runs the password-change
		 * scenario and saves its assessment, so a refusal leaves no entry for it.
		 */
		private void launchOptionalValidationtests() {
			
			if (this.increment.getPromptValidator().askQuestion("Tester fonction \"changer mot de passe d'un joueur\" ?")) {
				System.out.println("***Début test fonction \"changer mot de passe d'un joueur\" :\n");
			    this.testChangePwdSubscriber();
				this.increment.getPromptValidator().showAssessement();
				this.increment.getPromptValidator().saveAssessment("Changer mot de passe d'un joueur");
				System.out.println("***Fin test fonction \"changer mot de passe d'un joueur\" \n");
			}
		}
	
		/**
		 * Depends on the four players left by the earlier scenarios. It registers a fifth player,
		 * keeps the string returned by subscribe as that player's password, and passes it as the
		 * current password to changeSubsPwd. The final successful call and its check show that
		 * changeSubsPwd takes the pseudo, then the new password, then the current password.
		 */
		private void testChangePwdSubscriber() {
			//Les 4 joueurs sont encore dans la base de données
			this.increment.getPromptValidator().checkValidation(12,"Quatre joueurs [[Duran,Albert,11-03-1987,fanfan],[Duran,Albert,11-03-1987,fanfin],[Duran,Morgan,11-03-1987,fanfon],[Mato,Anna,11-03-1987,salto]] dans la base de données. "
					+ "Tous ont 0 jetons et pas de paris " + " ");
			
			String pwd=null;
			// The outer try covers the subscribe call, the checks and the final successful change.
			// The inner try blocks catch their expected failures themselves, so only an exception
			// from subscribe, from the final change or from a check reaches the outer catch, and
			// that skips every remaining step.
			try {
				// Same name and first name as the first player, but a different birth date and a
				// new pseudo "fitou". The returned string is kept in pwd for the change attempts
				// below.
				pwd=this.increment.getBetting().subscribe(new String("Duran"), new String("Albert"), new String("11-03-1982"),
						new String("fitou"), this.increment.getManagerPassword());
				// Step 13 lists the players without birth dates. Step 14 shows pwd so the user can
				// compare it with the stored password.
				this.increment.getPromptValidator().checkValidation(13,"Cinq joueurs [[Duran, Albert, fanfan], [Duran, Albert, fanfin], [Duran, Morgan, fanfon], [Mato, Anna, salto], [Duran, Albert, fitou]] dans la base de données ");
				this.increment.getPromptValidator().checkValidation(14,"[Duran, Albert, fitou]"
						+" dans la base de données. mdp correspond à " + pwd);			
			

			 // The first six change attempts leave at least one of pseudo, new password or current
			 // password null, and each one must throw.
			 try {
				this.increment.getBetting().changeSubsPwd(null, null, null);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec pseudo/mdp non instanciés n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec pseudo/mdp non instanciés n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec pseudo/mdp non instanciés "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				// Pseudo and current password are null, and the returned password is passed as the
				// new one.
				this.increment.getBetting().changeSubsPwd(null, pwd, null);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");
				
				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(null, null, new String("iuokjij98"));
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), null, new String("iuokjij98"));
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), null, null);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec pseudo/mdp incorrect n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec pseudo/mdp incorrect "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				// Pseudo and current password are correct and only the new password is null, so
				// this case tests the new password alone.
				this.increment.getBetting().changeSubsPwd(new String("fitou"), null, pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp non instancié n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp non instancié n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp non instancié "
							+ "a levé l'exception " + e.getClass());				
				}
			
			// From here the pseudo and current password are correct, and each call changes only
			// the new password: a single space, a value with an inner space, five letters, seven
			// letters, and eight characters containing '$'. The test expects all of them to be
			// refused, whereas the accepted value "kjkjds98" has eight characters made of letters
			// and digits.
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), new String(" "), pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), new String("kjkj qsdf"), pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), new String("kjkjd"), pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), new String("kjkjdsq"), pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide "
							+ "a levé l'exception " + e.getClass());				
				}
			
			try {
				this.increment.getBetting().changeSubsPwd(new String("fitou"), new String("kjkjdsq$"), pwd);
				this.increment.getPromptValidator().addErrorDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");
				System.out.println("le changement de mdp du joueur avec nouveau mdp invalide n'a pas levée d'exception ");

				} catch (Exception e) {
					this.increment.getPromptValidator().addValidDiagnostic("le changement de mdp du joueur avec nouveau mdp invalide "
							+ "a levé l'exception " + e.getClass());				
				}
			
			// Step 15 checks that the password is still pwd after all the refused calls, so none
			// of them changed the player.
			this.increment.getPromptValidator().checkValidation(15,"[Duran, Albert, fitou]"
					+" dans la base de données. mdp correspond à " + pwd);
			
			// This call has no inner try. An exception here is unexpected; it goes to the outer
			// catch and skips step 16.
			this.increment.getBetting().changeSubsPwd(new String("fitou"), new String("kjkjds98"), pwd);
			this.increment.getPromptValidator().checkValidation(16,"[Duran, Albert, fitou]"
					+" dans la base de données. mdp correspond à " + new String("kjkjds98"));
			} catch (Exception e) {
				// Also reached when subscribe fails for "fitou". In that case pwd was never set
				// and no change attempt runs.
				this.increment.getPromptValidator().addErrorDiagnostic("\n Exception imprévue : "+e.getClass());				
				e.printStackTrace();
			}
		}
	
}
