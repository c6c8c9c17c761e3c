/*
 * Unit tests for Bet built on one fixture that setUp recreates before every test: a subscriber
 * player, three person competitors and a competition dated 18 August 2099. They check that a
 * negative stake is rejected and that each new Bet is counted by its competition's getBets. They
 * also check that bet equality depends on the result, the order of competitors in a podium, the
 * stake and the creation date.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Bet;
import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.PCompetitor;
import fr.uv1.bettingServices.Player;
import fr.uv1.bettingServices.ResultPodium;
import fr.uv1.bettingServices.ResultWinner;
import fr.uv1.bettingServices.Subscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class BetTest {
	private Calendar date;
	private SimpleDateFormat dateFormat;
	private Player player;
	private ArrayList<Competitor> competitors;
	private Competition c;
	
	@Before
	public void setUp() throws Exception {
		// The player's birth date is the current date moved back exactly twenty years, formatted
		// as dd-MM-yyyy.
		date = new GregorianCalendar();
        date.set(Calendar.YEAR, date.get(Calendar.YEAR)-20);
        date.setLenient(false);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        
		player = new Subscriber(new String("Duran"), new String("Miguel"),
				dateFormat.format(date.getTime()), new String ("worldChamp"));
		
        competitors = new ArrayList<Competitor>();
        // GregorianCalendar months are zero-based and lenient by default, so (1984, 12, 13) rolls
        // over to 13-01-1985 and (1982, 4, 13) is 13-05-1982.
        competitors.add(new PCompetitor(new String("Durant"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
        competitors.add(new PCompetitor(new String("Duranto"), new String("Miguel"),
                dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
        competitors.add(new PCompetitor(new String("Duranti"), new String("Migueli"),
                dateFormat.format(new GregorianCalendar(1982, 4, 13).getTime())));

        // Month 7 is August, so the competition date is 18 August 2099.
        c = new Competition("a_compet", new GregorianCalendar(2099, 7, 18), competitors);
	}

	@Test (expected = BadParametersException.class)
	public void testBetError() throws BadParametersException {
		//Check that when we enter negative number in constructor, it throws an exception BadParametersException
		new Bet(c, player, -1, new ResultPodium(competitors.get(0), competitors.get(1),
                competitors.get(2)));
	}
	
	@Test
	public void testBet() throws BadParametersException {
		//Check that bets added to a competition are counted by the getter of bets in competition
		Assert.assertTrue(c.getBets().size() == 0);
		// No call adds the bet to c here, so the size check relies on the Bet constructor
		// registering the bet with its competition.
		new Bet(c, player, 100, new ResultPodium(competitors.get(0), competitors.get(1),
                competitors.get(2)));
		Assert.assertTrue(c.getBets().size() == 1);
		new Bet(c, player, 100, new ResultPodium(competitors.get(0), competitors.get(1),
                competitors.get(2)));
		Assert.assertTrue(c.getBets().size() == 2);
	}
	
	@Test
	public void testEqualsBet() throws BadParametersException {
		//Check that when different things are compared, they
		//are properly recognized as equals or not
		Bet b = new Bet(c, player, 100, new ResultPodium(competitors.get(0), competitors.get(1),
                competitors.get(2)));
		Bet b1 = new Bet(c, player, 100, new ResultPodium(competitors.get(0), competitors.get(1),
                competitors.get(2)));
		// Equality also covers the creation date, which may tick between two bets.
		b1.setDate(b.getDate());
		Assert.assertTrue(b.equals(b1));
		
		// Same competitors and stake as b, but first and second places are swapped, so podium
		// order must count in equality.
		b1 = new Bet(c, player, 100, new ResultPodium(competitors.get(1), competitors.get(0),
                competitors.get(2)));
		Assert.assertFalse(b.equals(b1));
		
		// A winner result must not equal b's podium result, even with the same stake.
		b1 = new Bet(c, player, 100, new ResultWinner(competitors.get(1)));
		Assert.assertFalse(b.equals(b1));
		
		b = new Bet(c, player, 100, new ResultWinner(competitors.get(1)));
		b.setDate(b1.getDate());
		Assert.assertTrue(b.equals(b1));
		
		// Only the stake changes, 110 instead of 100, and the bets must differ.
		b = new Bet(c, player, 110, new ResultWinner(competitors.get(1)));
		Assert.assertFalse(b.equals(b1));
	}

}
