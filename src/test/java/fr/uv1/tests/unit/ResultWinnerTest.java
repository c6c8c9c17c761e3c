/*
 * Unit tests for ResultWinner, which wraps a single winning competitor. setUp builds three
 * competitors and a competition that all of them enter. The tests check that getWinner returns the
 * competitor passed in and that a null winner raises BadParametersException. They also check that
 * the winner equals a freshly built competitor with the same values, and that possible is true for
 * a competition containing the winner but false for null or for one without it.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.CompetitionException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.CompetitorException;
import fr.uv1.bettingServices.PCompetitor;
import fr.uv1.bettingServices.ResultWinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ResultWinnerTest {

	private ArrayList<Competitor> competitors;
	private Competition c;
	private	SimpleDateFormat dateFormat;

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		dateFormat= new SimpleDateFormat("dd-MM-yyyy");
		competitors = new ArrayList<Competitor>();
		// Months count from zero on a lenient calendar, so month 12 rolls over to January of the
		// next year and month 4 is May.
		competitors.add(new PCompetitor(new String("Durant"),new String("Miguel"),	dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
		competitors.add(new PCompetitor(new String("Duranto"),new String("Miguel"),	dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		competitors.add(new PCompetitor(new String("Duranti"),new String("Migueli"),dateFormat.format(new GregorianCalendar(1982,  4, 13).getTime())));
				
		// Month 7 is August; all three competitors take part, including the winner used below.
		c = new Competition("a_compet", new GregorianCalendar(2099, 7,18), competitors);
	
	}

	@Test
	public void testResultWinner() throws BadParametersException {
		
		ResultWinner rw= new ResultWinner(competitors.get(0));
		Assert.assertTrue(rw.getWinner().equals(competitors.get(0)));
	}

	@Test(expected = BadParametersException.class)
	public void testNokResultWinner() throws CompetitionException, BadParametersException {
		new ResultWinner(null);
	}

	@Test
	public void testEquals() throws BadParametersException {
		ResultWinner rw= new ResultWinner(competitors.get(0));
		Assert.assertTrue(rw.getWinner().equals(competitors.get(0)));
		// The second competitor differs in last name and birth date, so it must not equal the
		// winner.
		Assert.assertFalse(rw.getWinner().equals(competitors.get(1)));
		// A new PCompetitor built from the same names and date must compare equal, so this relies
		// on value-based equality.
		Assert.assertTrue(rw.getWinner().equals(new PCompetitor(new String("Durant"),new String("Miguel"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1984, 12, 13).getTime()))));

	}
	

	@Test
	public void testPossible() throws CompetitionException, BadParametersException, CompetitorException {
		ResultWinner rw= new ResultWinner(competitors.get(0));
		// A null competition is expected to yield false, not an exception.
		Assert.assertFalse(rw.possible(null));
		Assert.assertTrue(rw.possible(c));
		ArrayList<Competitor> lc= new ArrayList<Competitor>();
		lc.add(new PCompetitor(new String("Duranta"),new String("Miguela"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime())));
		lc.add(new PCompetitor(new String("Durantu"),new String("Miguelu"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime())));

		Competition comp= new Competition("another_compet", new GregorianCalendar(2099, 7,18), lc);
		// lc holds only two unrelated competitors and lacks the winner, so possible must return
		// false.
		Assert.assertFalse(rw.possible(comp));
	}
}
