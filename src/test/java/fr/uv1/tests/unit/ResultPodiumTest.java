/*
 * Unit tests for ResultPodium, which holds a winner, a second and a third competitor. setUp builds
 * three competitors and a competition that all of them enter. The tests check that the getters
 * return competitors in constructor order and that any null place raises BadParametersException.
 * They also check that equality is by value and that possible accepts the competition only when
 * all three podium competitors take part in it.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Competition;
import fr.uv1.bettingServices.CompetitionException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.PCompetitor;
import fr.uv1.bettingServices.ResultPodium;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ResultPodiumTest {

	/**
	 * Every podium below takes these in list order as winner, second and third.
	 */
	private ArrayList<Competitor> competitors;
	private Competition c;
	private	SimpleDateFormat dateFormat;
	private ResultPodium rp;
	
	@Before
	public void setUp() throws Exception {
		dateFormat= new SimpleDateFormat("dd-MM-yyyy");
		competitors = new ArrayList<Competitor>();
		// GregorianCalendar months count from zero and the calendar is lenient by default, so
		// month 12 rolls over to January of the following year, while month 4 is May.
		competitors.add(new PCompetitor(new String("Durant"),new String("Miguel"),	dateFormat.format(new GregorianCalendar(1984, 12, 13).getTime())));
		competitors.add(new PCompetitor(new String("Duranto"),new String("Miguel"),	dateFormat.format(new GregorianCalendar(1983, 12, 13).getTime())));
		competitors.add(new PCompetitor(new String("Duranti"),new String("Migueli"),dateFormat.format(new GregorianCalendar(1982,  4, 13).getTime())));
				
		// 18 August 2099, with all three podium competitors taking part.
		c = new Competition("a_compet", new GregorianCalendar(2099, 7,18), competitors);
	
	}

	@Test
	public void testResultPodium() throws BadParametersException  {
		rp= new ResultPodium(competitors.get(0),competitors.get(1),competitors.get(2));
		Assert.assertTrue(rp.getWinner().equals(competitors.get(0)));
		Assert.assertTrue(rp.getSecond().equals(competitors.get(1)));
		Assert.assertTrue(rp.getThird().equals(competitors.get(2)));
	}

	@Test(expected = BadParametersException.class)
	public void testNokResultPodium() throws BadParametersException {
		// As with the other constructors under test, the first call that throws ends the method,
		// so calls after it never run.
		new ResultPodium(null,null,null);
		new ResultPodium(null,competitors.get(1),competitors.get(2));
		new ResultPodium(competitors.get(1),null,competitors.get(2));
		new ResultPodium(competitors.get(1),competitors.get(2),null);
		new ResultPodium(competitors.get(1),null,null);
		new ResultPodium(null,competitors.get(1),null);
		new ResultPodium(null,null,competitors.get(1));
	}

	@Test
	public void testEquals() throws BadParametersException {
		rp= new ResultPodium(competitors.get(0), competitors.get(1), competitors.get(2));

		Assert.assertTrue(rp.getWinner().equals(competitors.get(0)));
		Assert.assertTrue(rp.getSecond().equals(competitors.get(1)));
		Assert.assertTrue(rp.getThird().equals(competitors.get(2)));
		
		Assert.assertFalse(rp.getWinner().equals(competitors.get(1)));
		Assert.assertFalse(rp.getWinner().equals(competitors.get(2)));

		Assert.assertFalse(rp.getSecond().equals(competitors.get(0)));
		Assert.assertFalse(rp.getSecond().equals(competitors.get(2)));

		Assert.assertFalse(rp.getThird().equals(competitors.get(0)));
		Assert.assertFalse(rp.getThird().equals(competitors.get(1)));

		// These are new objects built from the same values as in setUp, so the assertions pass
		// only when PCompetitor.equals compares fields rather than references.
		Assert.assertTrue(rp.getWinner().equals(new PCompetitor(new String("Durant"),new String("Miguel"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1984, 12, 13).getTime()))));
		Assert.assertTrue(rp.getSecond().equals(new PCompetitor(new String("Duranto"),new String("Miguel"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime()))));
		Assert.assertTrue(rp.getThird().equals(new PCompetitor(new String("Duranti"),new String("Migueli"),(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1982,  4, 13).getTime()))));

	}
	
	@Test
	public void testPossible() throws BadParametersException, CompetitionException {
		rp= new ResultPodium(competitors.get(0), competitors.get(1), competitors.get(2));
		// A null competition is expected to give false rather than an exception.
		Assert.assertFalse(rp.possible(null));
		Assert.assertTrue(rp.possible(c));
		ArrayList<Competitor> lc= new ArrayList<Competitor>();
		lc.add(new PCompetitor(new String("Duranta"),new String("Miguela"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime())));
		lc.add(new PCompetitor(new String("Durantu"),new String("Miguelu"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime())));
		Competition comp= new Competition("another_compet", new GregorianCalendar(2099, 7,18), lc);
		// Neither competitor in lc matches any podium member, so the podium cannot apply to this
		// competition.
		Assert.assertFalse(rp.possible(comp));

		// The two added entries equal the podium's winner and second by value, but no copy of the
		// third is added, so possible is still expected to return false.
		lc.add(new PCompetitor(new String("Durant"),new String("Miguel"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1984, 12, 13).getTime())));
		lc.add(new PCompetitor(new String("Duranto"),new String("Miguel"),	(new SimpleDateFormat("dd-MM-yyyy")).format(new GregorianCalendar(1983, 12, 13).getTime())));
		// A new Competition is built from the list, which now holds four competitors.
		comp= new Competition("yetAnother_compet", new GregorianCalendar(2099, 7,18), lc);
		Assert.assertFalse(rp.possible(comp));
	}
}
