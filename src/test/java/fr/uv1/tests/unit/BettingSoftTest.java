/*
 * Runs JUnit 4 tests against BettingSoft through the Betting interface, each on a fresh instance
 * made by setUp. Balances are read back through infosSubscriber rather than any accessor, so most
 * checks also authenticate with the password subscribe returned. The tests cover sign-up and
 * sign-out, competitions and competitors, token movements, winner and podium bets with their
 * settlement, and the errors for bad, unknown or duplicate input. Several also check that a
 * refused operation leaves the balance at 1000.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.AuthenticationException;
import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Betting;
import fr.uv1.bettingServices.BettingSoft;
import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.CompetitionException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.ExistingCompetitionException;
import fr.uv1.bettingServices.ExistingSubscriberException;
import fr.uv1.bettingServices.Person;
import fr.uv1.bettingServices.SubscriberException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * The betting service used as a Betting, the way the validation suites use it. Each test starts
 * with the open competition "liga" (Madrid, Barca, Villareal) and the subscriber fanfan holding
 * 1000 tokens.
 */
public class BettingSoftTest {
	/**
	 * Manager password for every managed call and for the constructor, which accepts it, unlike
	 * the five-character one refused in testManagerPasswordNullOrWrong.
	 */
	private static final String MANAGER = "manager2099";
	private Betting betting;
	private Competitor madrid, barca, villareal;
	/**
	 * fanfan's password as generated by subscribe; tests authenticate with it.
	 */
	private String pwd;

	@Before
	public void setUp() throws Exception {
		// @Before builds a new service before each test, so no state carries over between tests.
		betting = new BettingSoft(MANAGER);
		madrid = betting.createCompetitor("Madrid", MANAGER);
		barca = betting.createCompetitor("Barca", MANAGER);
		villareal = betting.createCompetitor("Villareal", MANAGER);
		// Month 0 is January, so liga is dated 1 January 2099.
		betting.addCompetition("liga", new GregorianCalendar(2099, 0, 1), Arrays.asList(madrid, barca, villareal), MANAGER);
		pwd = betting.subscribe("Duran", "Albert", "11-03-1987", "fanfan", MANAGER);
		betting.creditSubscriber("fanfan", 1000, MANAGER);
	}

	/**
	 * Parses entry 4 of infosSubscriber, which testInfosSubscriber shows is the balance as decimal
	 * text; a wrong password makes it throw AuthenticationException.
	 */
	private long tokens(String a_username, String a_pwd) throws AuthenticationException {
		return Long.parseLong(betting.infosSubscriber(a_username, a_pwd).get(4));
	}

	@Test
	public void testSubscribeReturnsThePasswordThatSignsIn() throws Exception {
		String other = betting.subscribe("Mato", "Anna", "11-03-1987", "salto", MANAGER);
		// Generated passwords have 8 characters, entry 3 of the infos is the username, and
		// fanfan's password must not open salto's account.
		Assert.assertEquals(8, other.length());
		Assert.assertEquals("salto", betting.infosSubscriber("salto", other).get(3));
		Assert.assertThrows(AuthenticationException.class, () -> betting.infosSubscriber("salto", pwd));
	}

	@Test
	public void testUnsubscribeReturnsTheTokensLeft() throws Exception {
		// unsubscribe returns the 1000 tokens still held; a second call finds no such subscriber.
		Assert.assertEquals(1000, betting.unsubscribe("fanfan", MANAGER));
		Assert.assertTrue(betting.listSubscribers(MANAGER).isEmpty());
		Assert.assertThrows(ExistingSubscriberException.class, () -> betting.unsubscribe("fanfan", MANAGER));
	}

	@Test
	public void testListSubscribers() throws Exception {
		betting.subscribe("Mato", "Anna", "01-02-1990", "salto", MANAGER);
		// Each subscriber is listed as last name, first name, birth date and username, in
		// subscription order, with no password or balance.
		Assert.assertEquals(Arrays.asList(Arrays.asList("Duran", "Albert", "11-03-1987", "fanfan"),
				Arrays.asList("Mato", "Anna", "01-02-1990", "salto")), betting.listSubscribers(MANAGER));
	}

	@Test
	public void testAddAndListCompetitions() throws Exception {
		betting.addCompetition("copa", new GregorianCalendar(2099, 5, 1), Arrays.asList(madrid, barca), MANAGER);
		Assert.assertEquals(2, betting.listCompetitions().size());
		// The collection is copied into a list so its second element can be read; the test expects
		// copa after liga, in the order added.
		Assert.assertEquals("copa", new ArrayList<Competition>(betting.listCompetitions()).get(1).getName());
	}

	@Test
	public void testCancelCompetitionRefundsItsBets() throws Exception {
		// The stake is debited at once, 1000 becoming 900; cancelling liga refunds it and removes
		// the competition.
		betting.betOnWinner(100, "liga", madrid, "fanfan", pwd);
		Assert.assertEquals(900, tokens("fanfan", pwd));
		betting.cancelCompetition("liga", MANAGER);
		Assert.assertEquals(1000, tokens("fanfan", pwd));
		Assert.assertTrue(betting.listCompetitions().isEmpty());
	}

	@Test
	public void testCreateAddAndDeleteCompetitor() throws Exception {
		// The four-argument createCompetitor gives a Person carrying the names passed.
		Competitor durant = betting.createCompetitor("Durant", "Miguel", "13-12-1984", MANAGER);
		Assert.assertEquals("Durant", ((Person) durant).getLastname());
		Assert.assertEquals("Miguel", ((Person) durant).getFirstname());
		betting.addCompetitor("liga", durant, MANAGER);
		// Creating the same person again returns the very instance already added.
		Assert.assertSame(durant, betting.createCompetitor("Durant", "Miguel", "13-12-1984", MANAGER));
		betting.betOnWinner(100, "liga", durant, "fanfan", pwd);
		betting.betOnWinner(50, "liga", madrid, "fanfan", pwd);
		// Removing Durant refunds only the 100 staked on him: 1000 - 100 - 50 + 100 = 950, and the
		// bet on Madrid is the one bet left.
		betting.deleteCompetitor("liga", durant, MANAGER);
		Assert.assertEquals(950, tokens("fanfan", pwd));
		Assert.assertEquals(1, betting.consultBetsCompetition("liga").size());
		Assert.assertFalse(betting.listCompetitors("liga").contains(durant));
	}

	@Test
	public void testListCompetitors() throws Exception {
		// Competitors are listed in the order the competition was created with.
		Assert.assertEquals(Arrays.asList(madrid, barca, villareal), betting.listCompetitors("liga"));
	}

	@Test
	public void testCreditAndDebit() throws Exception {
		betting.creditSubscriber("fanfan", 50, MANAGER);
		betting.debitSubscriber("fanfan", 300, MANAGER);
		// 1000 + 50 - 300 = 750.
		Assert.assertEquals(750, tokens("fanfan", pwd));
	}

	@Test
	public void testWinnersShareThePool() throws Exception {
		String pwdSalto = betting.subscribe("Mato", "Anna", "11-03-1987", "salto", MANAGER);
		String pwdBrinco = betting.subscribe("Mata", "Annabelle", "20-05-1982", "brinco", MANAGER);
		betting.creditSubscriber("salto", 1000, MANAGER);
		betting.creditSubscriber("brinco", 1000, MANAGER);
		betting.betOnWinner(10, "liga", madrid, "fanfan", pwd);
		betting.betOnWinner(20, "liga", madrid, "salto", pwdSalto);
		betting.betOnWinner(15, "liga", barca, "brinco", pwdBrinco);
		betting.settleWinner("liga", madrid, MANAGER);
		// The pool of 45 goes to the 30 tokens on Madrid: 10*45/30 and 20*45/30.
		Assert.assertEquals(1005, tokens("fanfan", pwd));
		Assert.assertEquals(1010, tokens("salto", pwdSalto));
		// brinco's 15 on Barca is lost: 1000 - 15 = 985.
		Assert.assertEquals(985, tokens("brinco", pwdBrinco));
		// Settling the winner also closes liga.
		Assert.assertTrue(betting.listCompetitions().isEmpty());
	}

	@Test
	public void testSettlePodiumLeavesWinnerBets() throws Exception {
		String pwdSalto = betting.subscribe("Mato", "Anna", "11-03-1987", "salto", MANAGER);
		betting.creditSubscriber("salto", 1000, MANAGER);
		betting.betOnPodium(100, "liga", madrid, barca, villareal, "fanfan", pwd);
		betting.betOnPodium(300, "liga", barca, madrid, villareal, "salto", pwdSalto);
		betting.betOnWinner(40, "liga", madrid, "fanfan", pwd);
		// A null third place is refused, and all three bets stay in place.
		Assert.assertThrows(CompetitionException.class, () -> betting.settlePodium("liga", madrid, barca, null, MANAGER));
		Assert.assertEquals(3, betting.consultBetsCompetition("liga").size());
		betting.settlePodium("liga", madrid, barca, villareal, MANAGER);
		// Only fanfan's order Madrid, Barca, Villareal matches, so he takes the podium pool 100 +
		// 300 = 400: 1000 - 100 - 40 + 400 = 1260; salto keeps 1000 - 300 = 700.
		Assert.assertEquals(1000 - 100 - 40 + 400, tokens("fanfan", pwd));
		Assert.assertEquals(700, tokens("salto", pwdSalto));
		// The 40 on the winner survives podium settlement, so liga stays listed with one bet.
		Assert.assertEquals(1, betting.consultBetsCompetition("liga").size());
		Assert.assertEquals(1, betting.listCompetitions().size());
	}

	@Test
	public void testChangeSubsPwd() throws Exception {
		// The new password comes second and the current one third.
		betting.changeSubsPwd("fanfan", "kjkjds98", pwd);
		Assert.assertEquals("fanfan", betting.infosSubscriber("fanfan", "kjkjds98").get(3));
		Assert.assertThrows(AuthenticationException.class, () -> betting.infosSubscriber("fanfan", pwd));
	}

	@Test
	public void testInfosSubscriber() throws Exception {
		betting.betOnWinner(100, "liga", madrid, "fanfan", pwd);
		List<String> infos = betting.infosSubscriber("fanfan", pwd);
		// With one bet placed, the infos hold the four identity fields, the balance 900, the 100
		// staked, and a seventh entry that testDeleteBetsCompetitionRefunds shows gone once the
		// bets are deleted.
		Assert.assertEquals(Arrays.asList("Duran", "Albert", "11-03-1987", "fanfan", "900", "100"), infos.subList(0, 6));
		Assert.assertEquals(7, infos.size());
	}

	@Test
	public void testDeleteBetsCompetitionRefunds() throws Exception {
		betting.betOnWinner(100, "liga", madrid, "fanfan", pwd);
		betting.betOnPodium(200, "liga", madrid, barca, villareal, "fanfan", pwd);
		// Deleting fanfan's bets on liga refunds both stakes, 100 + 200, bringing the balance back
		// to 1000.
		betting.deleteBetsCompetition("liga", "fanfan", pwd);
		Assert.assertEquals(1000, tokens("fanfan", pwd));
		Assert.assertEquals(6, betting.infosSubscriber("fanfan", pwd).size());
		Assert.assertTrue(betting.consultBetsCompetition("liga").isEmpty());
	}

	@Test
	public void testConsultBetsCompetition() throws Exception {
		betting.betOnWinner(100, "liga", madrid, "fanfan", pwd);
		Assert.assertEquals(1, betting.consultBetsCompetition("liga").size());
		// Each listed bet is a String; this one includes its stake of 100.
		Assert.assertTrue(betting.consultBetsCompetition("liga").get(0).contains("100"));
	}

	@Test
	public void testManagerPasswordNullOrWrong() {
		// A null manager password is an authentication failure rather than a bad parameter; the
		// constructor itself refuses a five-character one.
		Assert.assertThrows(AuthenticationException.class, () -> betting.subscribe("Mato", "Anna", "11-03-1987", "salto", null));
		Assert.assertThrows(AuthenticationException.class, () -> betting.creditSubscriber("fanfan", 10, "manager2098"));
		Assert.assertThrows(BadParametersException.class, () -> new BettingSoft("short"));
	}

	@Test
	public void testUnknownSubscriberOrCompetition() {
		Assert.assertThrows(ExistingSubscriberException.class, () -> betting.creditSubscriber("nobody", 10, MANAGER));
		Assert.assertThrows(ExistingSubscriberException.class, () -> betting.debitSubscriber("nobody", 10, MANAGER));
		// An unknown bettor is an authentication failure, unlike credit and debit, which report an
		// unknown subscriber.
		Assert.assertThrows(AuthenticationException.class, () -> betting.betOnWinner(10, "liga", madrid, "nobody", pwd));
		Assert.assertThrows(ExistingCompetitionException.class, () -> betting.cancelCompetition("copa", MANAGER));
		Assert.assertThrows(ExistingCompetitionException.class, () -> betting.betOnWinner(10, "copa", madrid, "fanfan", pwd));
		Assert.assertThrows(ExistingCompetitionException.class, () -> betting.consultBetsCompetition("copa"));
	}

	@Test
	public void testNameAlreadyTaken() {
		Assert.assertThrows(ExistingSubscriberException.class, () -> betting.subscribe("Mato", "Anna", "11-03-1987", "fanfan", MANAGER));
		Assert.assertThrows(ExistingCompetitionException.class,
				() -> betting.addCompetition("liga", new GregorianCalendar(2099, 5, 1), Arrays.asList(madrid, barca), MANAGER));
	}

	@Test
	public void testMinorRefused() {
		// Born exactly 17 years before today, written as dd-MM-yyyy like the other dates.
		Calendar born = new GregorianCalendar();
		born.add(Calendar.YEAR, -17);
		String date = new SimpleDateFormat("dd-MM-yyyy").format(born.getTime());
		Assert.assertThrows(SubscriberException.class, () -> betting.subscribe("Mato", "Anna", date, "salto", MANAGER));
	}

	@Test
	public void testNegativeOrTooLargeTokens() throws Exception {
		// Negative amounts are bad parameters, while amounts above the 1000 held raise
		// SubscriberException; no refused call changes the balance.
		Assert.assertThrows(BadParametersException.class, () -> betting.creditSubscriber("fanfan", -1, MANAGER));
		Assert.assertThrows(BadParametersException.class, () -> betting.debitSubscriber("fanfan", -1, MANAGER));
		Assert.assertThrows(SubscriberException.class, () -> betting.debitSubscriber("fanfan", 1001, MANAGER));
		Assert.assertThrows(SubscriberException.class, () -> betting.betOnWinner(1001, "liga", madrid, "fanfan", pwd));
		Assert.assertThrows(BadParametersException.class, () -> betting.betOnWinner(-5, "liga", madrid, "fanfan", pwd));
		Assert.assertEquals(1000, tokens("fanfan", pwd));
	}

	@Test
	public void testBetOnUnregisteredOrInvalidPodium() throws Exception {
		// Sevilla exists but is not in liga, so betting on it or settling with it fails, as does a
		// podium with a null or repeated competitor.
		Competitor sevilla = betting.createCompetitor("Sevilla", MANAGER);
		Assert.assertThrows(CompetitionException.class, () -> betting.betOnWinner(10, "liga", sevilla, "fanfan", pwd));
		Assert.assertThrows(CompetitionException.class, () -> betting.betOnPodium(10, "liga", madrid, barca, null, "fanfan", pwd));
		Assert.assertThrows(CompetitionException.class, () -> betting.betOnPodium(10, "liga", madrid, madrid, barca, "fanfan", pwd));
		Assert.assertThrows(CompetitionException.class, () -> betting.settleWinner("liga", sevilla, MANAGER));
		Assert.assertEquals(1000, tokens("fanfan", pwd));
	}

	@Test
	public void testNobodyOnTheResultRefundsAll() throws Exception {
		betting.betOnWinner(100, "liga", madrid, "fanfan", pwd);
		betting.betOnWinner(50, "liga", barca, "fanfan", pwd);
		// No stake is on Villareal, so both stakes, 100 and 50, come back and the balance is 1000
		// again.
		betting.settleWinner("liga", villareal, MANAGER);
		Assert.assertEquals(1000, tokens("fanfan", pwd));
	}

	@Test
	public void testChangeSubsPwdRule() {
		// Refused: a blank, one with a space, five and seven characters, and eight characters
		// ending in $; the eight-character kjkjds98 passes in testChangeSubsPwd.
		for (String refused : new String[] { " ", "kjkj qsdf", "kjkjd", "kjkjdsq", "kjkjdsq$" }) {
			Assert.assertThrows(BadParametersException.class, () -> betting.changeSubsPwd("fanfan", refused, pwd));
		}
		// A valid new password with the wrong current one is an authentication failure.
		Assert.assertThrows(AuthenticationException.class, () -> betting.changeSubsPwd("fanfan", "kjkjds98", "kjkjds99"));
	}
}
