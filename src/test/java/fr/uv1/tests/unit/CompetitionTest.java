/*
 * Unit tests for Competition, each building its own competition dated 18 August 2099 from the
 * three competitors prepared in setUp. They cover the name and date checks at construction, adding
 * and removing competitors, podium validity, bet removal, deleting all bets, settlement and the
 * token totals staked per result. Tests that stake tokens first credit a fresh subscriber with
 * 500, so every asserted balance follows from that amount and 100-token stakes. Lookups and
 * deletions pass freshly built PCompetitor objects with the same fields as the registered ones, so
 * the tests expect competitors to match by value.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Bet;
import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.CompetitionException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.ExistingCompetitorException;
import fr.uv1.bettingServices.PCompetitor;
import fr.uv1.bettingServices.Player;
import fr.uv1.bettingServices.ResultPodium;
import fr.uv1.bettingServices.ResultWinner;
import fr.uv1.bettingServices.Subscriber;
import fr.uv1.bettingServices.SubscriberException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CompetitionTest {
	private Player player;
	private Calendar date;
	private SimpleDateFormat dateFormat;
	private ArrayList<Competitor> competitors;
	private Competition c;
	
	@Before
    public void setUp() throws Exception{
		// Birth date twenty years before today, in dd-MM-yyyy, shared by the setUp player and by
		// the subscribers built in the token tests.
		date = new GregorianCalendar();
        date.set(Calendar.YEAR, date.get(Calendar.YEAR)-20);
        date.setLenient(false);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        
		player = new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		
        competitors = new ArrayList<Competitor>();

        // Month 12 overflows into January of the next year on the default lenient calendar, so the
        // first two competitors are born 13-01-1985 and 13-01-1984, and month 4 gives 13-05-1982.
        competitors.add(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
        competitors.add(new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
        competitors.add(new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime())));
      
    }

	@Test (expected = BadParametersException.class)
	public void testCompetitionNull() throws BadParametersException, CompetitionException{
		//Test that when competition name doesn't respect the format, it throws
		//exception BadParametersException
        new Competition(new String("lklkol*"), new GregorianCalendar(2099, 7, 18), competitors);
	}
	
	@Test (expected = CompetitionException.class)
	public void testCompetitionError() throws CompetitionException, BadParametersException{
		//Check that the class competition check the date, and when it's in the past, can't be valid
        c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
        ArrayList<Competitor> comptors = new ArrayList<Competitor> ();
        comptors.add(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
        comptors.add(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
        // Month 2 is March, so the date is 25 March 2013, in the past; the name and competitors
        // equal those of the valid competition above, leaving the date as the cause.
        new Competition(new String("a_compet"), new GregorianCalendar(2013, 2, 25), competitors);
	}
	
	@Test
	public void testCompetition() throws CompetitionException, BadParametersException{
		//Check all information on a competition
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getName().equals("a_compet"));
		// hasName must accept the same string that getName returns, and a new competition starts
		// with no bets.
		Assert.assertTrue(c.hasName("a_compet"));
		Assert.assertTrue(c.getBets().size() == 0);
	}
	
	@Test
	public void testIsOpened() throws CompetitionException, BadParametersException{
		//Check that method is opened well check the date and returns true
		//if the competition's result isn't known
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		// With the date far in the future and nothing settled, isOpened must return true.
		Assert.assertTrue(c.isOpened());
	}
	
	@Test
	public void testIsCompetitorRegistered() throws BadParametersException, CompetitionException, ExistingCompetitorException{
		//Check that is compet registered prevent problems when competitor
		//doesn'texist or null, and check competitor really added
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		// A null competitor must be answered with false rather than an exception.
		Assert.assertFalse(c.isCompetitorRegistered(null));
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Competitor comp = new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Assert.assertFalse(c.isCompetitorRegistered(comp));
		
		comp = new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		// The competitor added here and comp are distinct objects with equal fields, so the true
		// answer below relies on value equality, not identity.
		c.addCompetitor(new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		Assert.assertTrue(c.isCompetitorRegistered(comp));
		Assert.assertTrue(c.getCompetitors().size() == 4);
	}
	
	@Test
	public void testAddCompetitor() throws BadParametersException, CompetitionException, ExistingCompetitorException{
		//Check that adding method works when a valid competitor is added
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		c.addCompetitor(new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		Assert.assertTrue(c.getCompetitors().size() == 4);
	}
	
	@Test (expected = BadParametersException.class)
	public void testAddCompetitorNull() throws BadParametersException, CompetitionException, ExistingCompetitorException{
		//Check that when a null competitor is added, adding method throws BadParametersException
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		// A null competitor must raise BadParametersException, unlike deleteCompetitor, which
		// answers null with ExistingCompetitorException.
		c.addCompetitor(null);
	}
	
	@Test (expected = ExistingCompetitorException.class)
	public void testAddCompetitorError() throws BadParametersException, CompetitionException, ExistingCompetitorException{
		//Check that when the same competitor is added twice, adding method throws ExistingCompetitorException
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		c.addCompetitor(new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		Assert.assertTrue(c.getCompetitors().size() == 4);
		// A new object with the same fields as the competitor just added counts as already
		// registered, so ExistingCompetitorException is expected here.
		c.addCompetitor(new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
	}
	
	@Test (expected = CompetitionException.class)
	public void testAddCompetitorCompError() throws BadParametersException, CompetitionException, ExistingCompetitorException{
		//Check that when a competitor is added to a competition which is not opened anymore, adding method throws CompetitionException
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		// The test relies on this past date, 25 March 2013, for the CompetitionException it
		// expects.
		Competition co=new Competition(new String("a_compet"), new GregorianCalendar(2013, 2, 25), competitors);
		co.addCompetitor(new PCompetitor(new String("Durantana"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
	}
	
	@Test
	public void testDeleteCompetitor() throws CompetitionException, BadParametersException, ExistingCompetitorException{
		//Check that deleting competitor works when competitor exist and can be betted on it
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		// Deletion gets a new object equal in fields to the first registered competitor, and the
		// count falling from 3 to 2 shows it is matched by value.
		c.deleteCompetitor(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
		Assert.assertTrue(c.getCompetitors().size() == 2);
	}
	
	@Test (expected = ExistingCompetitorException.class)
	public void testDeleteCompetitorNull() throws CompetitionException, BadParametersException, ExistingCompetitorException{
		//Check that deleting competitor throws ExistingCompetitorException when null
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		// For null the test expects ExistingCompetitorException, the same exception as for an
		// unregistered competitor, and not BadParametersException.
		c.deleteCompetitor(null);
	}
	
	@Test (expected = ExistingCompetitorException.class)
	public void testDeleteCompetitorCompError() throws CompetitionException, BadParametersException, ExistingCompetitorException{
		//Check that deleting competitor throws ExistingCompetitorException twice to the same competitor
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		c.deleteCompetitor(new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		Assert.assertTrue(c.getCompetitors().size() == 2);
		// The first deletion of "Duranto" succeeded and left 2 competitors, so deleting the same
		// competitor again must fail because it is no longer registered.
		c.deleteCompetitor(new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
	}
	
	@Test (expected = CompetitionException.class)
	public void testDeleteCompetitorError() throws CompetitionException, BadParametersException, ExistingCompetitorException{
		//Check that deleting competitor to a closed competition throws CompetitionException
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Competition co=new Competition(new String("a_compet"), new GregorianCalendar(2013, 2, 25), competitors);
		// Same past date as in testCompetitionError; the competitor given is a registered one, so
		// the expected CompetitionException is tied to the date and not to the competitor.
		co.deleteCompetitor(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
	}
	
	@Test
	public void testCanBeBetted() throws CompetitionException, BadParametersException{
		//Check that method canBeBetted works with results correct, incorrect and null
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		// A null result must yield false rather than an exception.
		Assert.assertFalse(c.canBeBetted(null));
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		// c1 to c3 are new objects equal to the registered competitors, so these results name only
		// registered competitors and must be accepted.
		Assert.assertTrue(c.canBeBetted(r));
		
		ResultPodium rp = new ResultPodium(c2, c3, c1);
		Assert.assertTrue(c.canBeBetted(rp));
		
		// Each of the three podiums below repeats one competitor: in first and second place, in
		// second and third, then in first and third. All must be refused.
		rp = new ResultPodium(c1, c1, c2);
		Assert.assertFalse(c.canBeBetted(rp));
		
		rp = new ResultPodium(c1, c2, c2);
		Assert.assertFalse(c.canBeBetted(rp));
		
		rp = new ResultPodium(c1, c2, c1);
		Assert.assertFalse(c.canBeBetted(rp));
	}
	
	@Test
	public void testDelBet() throws CompetitionException, BadParametersException, SubscriberException{
		//Check that method del bet delete only the bet specified
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Assert.assertTrue(c.getBets().size() == 0);
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		Subscriber subs= new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		// The subscriber starts with 500 tokens, and each bet in this test stakes 100.
		subs.credit(500);
		Bet b=new Bet (c, subs, 100, r);
		Assert.assertTrue(c.getBets().size() == 1);
		// After deleting the winner bet, the competition holds no bets, the subscriber has 0
		// tokens in current bets and again holds exactly the 500 credited tokens.
		c.deleteBet(b);
		Assert.assertTrue(c.getBets().size() == 0);
		Assert.assertTrue(subs.currentBets() == 0);
		Assert.assertTrue(subs.getTokens() == 500);
		
		ResultPodium rp=new ResultPodium(c2, c3, c1);
		// Same check for a podium bet: after its deletion the balance is again 500 and nothing is
		// left in current bets.
		b=new Bet (c, subs, 100, rp);
		Assert.assertTrue(c.getBets().size() == 1);
		c.deleteBet(b);
		Assert.assertTrue(c.getBets().size() == 0);
		Assert.assertTrue(subs.currentBets() == 0);
		Assert.assertTrue(subs.getTokens() == 500);
	}
	
	@Test
	public void testDelete() throws CompetitionException, BadParametersException, SubscriberException{
		//Verify that method delete works well, writing 0 bet for this competition
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Assert.assertTrue(c.getBets().size() == 0);
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		Subscriber subs= new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		subs.credit(500);
		// Bets here go through subs.bet, unlike testDelBet, which builds Bet objects directly;
		// getBets must count bets placed either way.
		subs.bet(c, 100, r);
		Assert.assertTrue(c.getBets().size() == 1);
		ResultPodium rp=new ResultPodium(c2, c3, c1);
		subs.bet(c, 100, rp);
		Assert.assertTrue(c.getBets().size() == 2);
		// delete must remove both the winner bet and the podium bet, leaving the list empty.
		c.delete();
		Assert.assertTrue(c.getBets().size() == 0);
	}
	
	@Test
	public void testSettle() throws CompetitionException, BadParametersException, SubscriberException{
		//Verify that result is handled correctly only one time
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Assert.assertTrue(c.getBets().size() == 0);
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		Subscriber subs= new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		subs.credit(500);
		subs.bet(c, 100, r);
		Assert.assertTrue(c.getBets().size() == 1);
		ResultPodium rp=new ResultPodium(c2, c3, c1);
		subs.bet(c, 100, rp);
		Assert.assertTrue(c.getBets().size() == 2);
		// Two 100-token stakes give 200 tokens in current bets and 500 minus 200 = 300 tokens
		// left.
		Assert.assertTrue(subs.currentBets() == 200);
		Assert.assertTrue(subs.getTokens() == 300);
		// Settling with exactly the podium rp changes the totals by one 100-token stake: current
		// bets fall from 200 to 100, tokens rise from 300 to 400, and one of the two bets stays in
		// the competition.
		c.settle(rp);
		Assert.assertTrue(subs.currentBets() == 100);
		Assert.assertTrue(subs.getTokens() == 400);
		Assert.assertTrue(c.getBets().size() == 1);
	}
	
	@Test (expected = CompetitionException.class)
	public void testSettleError() throws CompetitionException, BadParametersException, SubscriberException{
		//Verifies that a bet with a competitor who doesn't exists throws CompetitionException
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Assert.assertTrue(c.getBets().size() == 0);
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		Subscriber subs= new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		subs.credit(500);
		subs.bet(c, 100, r);
		Assert.assertTrue(c.getBets().size() == 1);
		ResultPodium rp=new ResultPodium(c2, c3, c1);
		subs.bet(c, 100, rp);
		Assert.assertTrue(c.getBets().size() == 2);
		Assert.assertTrue(subs.currentBets() == 200);
		Assert.assertTrue(subs.getTokens() == 300);
		// "Duroiti" differs from the registered "Duranti", so c3 now names a competitor outside
		// the competition.
		c3 = new PCompetitor(new String("Duroiti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		rp = new ResultPodium(c2, c1, c3);
		// A podium naming an unregistered competitor must make settle throw CompetitionException.
		c.settle(rp);
	}
	
	@Test
	public void testNumberBettedTokens() throws CompetitionException, BadParametersException, SubscriberException{
		//Check that nbBettedTokens and nbTokensBettedOn bring informations
		c=new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
		Assert.assertTrue(c.getCompetitors().size() == 3);
		Assert.assertTrue(c.getBets().size() == 0);
		Competitor c1 = new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime()));
		Competitor c2 = new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime()));
		Competitor c3 = new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime()));
		ResultWinner r= new ResultWinner(c1);
		Subscriber subs= new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		subs.credit(500);
		subs.bet(c, 100, r);
		Assert.assertTrue(c.getBets().size() == 1);
		ResultPodium rp=new ResultPodium(c2, c3, c1);
		subs.bet(c, 100, rp);
		Assert.assertTrue(c.getBets().size() == 2);
		Assert.assertTrue(subs.currentBets() == 200);
		Assert.assertTrue(subs.getTokens() == 300);
		// Each result here carries exactly one 100-token bet, so both totals are 100:
		// nbBettedTokens is queried with the podium and nbTokensBettedOn with the winner result.
		Assert.assertTrue(c.nbBettedTokens(rp) == 100);
		Assert.assertTrue(c.nbTokensBettedOn(r) == 100);
	}
}
