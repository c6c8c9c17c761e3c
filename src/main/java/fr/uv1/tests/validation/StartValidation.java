package fr.uv1.tests.validation;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Betting;
import fr.uv1.bettingServices.BettingSoft;

/**
 * Starts the validation program. The argument picks the suite: 1, 2, 3, addCompetitor or
 * deleteCompetitor. Each suite gets a new BettingSoft over one manager password whenever it plugs
 * to the betting service. Increment 1 runs its groups from the window's Start; the other suites
 * run theirs as they are created, so Start has nothing left to launch for them.
 */
public class StartValidation {

	private static final String MANAGER_PASSWORD = "gestionnaire1";

	private static Betting newBetting() {
		try {
			return new BettingSoft(MANAGER_PASSWORD);
		} catch (BadParametersException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		switch (args.length == 0 ? "" : args[0]) {
		case "1":
			new FirstIncrementValidationTests() {
				public Betting plugToBetting() { return newBetting(); }
				public String getManagerPassword() { return MANAGER_PASSWORD; }
			};
			break;
		case "2":
			new SecondIncrementValidationTests() {
				public Betting plugToBetting() { return newBetting(); }
				public String getManagerPassword() { return MANAGER_PASSWORD; }
				public Enum<?>[] getListTest() { return null; }
				public void launch() { }
				public void launch(Enum<?> test) { }
			};
			break;
		case "3":
			new ThirdIncrementValidationTests() {
				public Betting plugToBetting() { return newBetting(); }
				public String getManagerPassword() { return MANAGER_PASSWORD; }
				public Enum<?>[] getListTest() { return null; }
				public void launch() { }
				public void launch(Enum<?> test) { }
			};
			break;
		case "addCompetitor":
			new AddCompetitorValidationTests() {
				public Betting plugToBetting() { return newBetting(); }
				public String getManagerPassword() { return MANAGER_PASSWORD; }
				public Enum<?>[] getListTest() { return null; }
				public void launch() { }
				public void launch(Enum<?> test) { }
			};
			break;
		case "deleteCompetitor":
			new DeleteCompetitorValidationTests() {
				public Betting plugToBetting() { return newBetting(); }
				public String getManagerPassword() { return MANAGER_PASSWORD; }
				public Enum<?>[] getListTest() { return null; }
				public void launch() { }
				public void launch(Enum<?> test) { }
			};
			break;
		default:
			System.err.println("Usage: StartValidation 1|2|3|addCompetitor|deleteCompetitor");
		}
	}
}
