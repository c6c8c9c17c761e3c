/*
 * Unit tests for PCompetitor, built from two names and a birth date given as "dd-MM-yyyy" text.
 * The tests check that any null argument or a future date raises BadParametersException and that
 * past dates are accepted. They also check that the values read back through the Person getters
 * and that a competitor survives Java serialization unchanged. setUp runs before each test and
 * resets the shared date to the current moment minus twenty years.
 */
package fr.uv1.tests.unit;

import fr.uv1.bettingServices.BadParametersException;
import fr.uv1.bettingServices.Competitor;
import fr.uv1.bettingServices.PCompetitor;
import fr.uv1.bettingServices.Person;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PCompetitorTest {

	private Competitor competitor;
	private	Calendar date;
	private	SimpleDateFormat dateFormat;

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		dateFormat= new SimpleDateFormat("dd-MM-yyyy");
		date = new GregorianCalendar();		
		// Subtracting from YEAR keeps the current month, day and time, so the result lies exactly
		// twenty years back; leniency is turned off only after this adjustment.
		date.set(GregorianCalendar.YEAR, date.get(GregorianCalendar.YEAR)-20);
		date.setLenient(false);
	}

	@Test(expected = BadParametersException.class)
	public void testNullCompetitor() throws BadParametersException{
		// JUnit ends the method at the first exception, so the test passes once any constructor
		// throws, and later calls run only when earlier ones return normally.
		new PCompetitor(null, new String("Miguel"),dateFormat.format(date.getTime()));
		new PCompetitor(new String("Duran"),null,dateFormat.format(date.getTime()));
		new PCompetitor(new String("Duran"),new String("Miguel"),null);
		new PCompetitor(new String("Duran"),null,null);
		new PCompetitor(null,null,dateFormat.format(date.getTime()));
		new PCompetitor(null,new String("Miguel"),null);
		new PCompetitor(null,null,null);
	}

	@Test
	public void testValidDateCompetitor() throws BadParametersException {
		competitor = new PCompetitor(new String("Miguel"), new String("Duran"),dateFormat.format(date.getTime()));
		Calendar today=new GregorianCalendar();
		// Calendar months count from zero, so month 9 is October.
		date = new GregorianCalendar(1972,9,31);

		competitor = new PCompetitor(new String("Miguel"), new String("Duran"),dateFormat.format(date.getTime()));

		testCompetitor();
		// today and date now name the same Calendar, so moving the year back eighteen gives a
		// birth date exactly eighteen years before now, which the constructor is expected to
		// accept.
		date=today;
		date.set(GregorianCalendar.YEAR, today.get(GregorianCalendar.YEAR)-18);

		competitor = new PCompetitor(new String("Miguel"), new String("Duran"),dateFormat.format(date.getTime()));
	}

	@Test(expected = BadParametersException.class)
	public void testInValidDatePerson() throws BadParametersException {
		// 31 October 2099, which the constructor is expected to refuse.
		date = new GregorianCalendar(2099,9,31);
		
		competitor = new PCompetitor(new String("Miguel"), new String("Duran"),dateFormat.format(date.getTime()));
	}

	@Test
	public void testSerializedCompetitor() throws Exception {
		competitor = new PCompetitor(new String("Miguel"), new String("Duran"), "31-10-1972");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject throws NotSerializableException unless PCompetitor and every non-transient
		// field it holds are serializable.
		new ObjectOutputStream(bytes).writeObject(competitor);
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Deserialization yields a new object, so this relies on equals comparing values rather
		// than references.
		Assert.assertEquals(competitor, read);
		Assert.assertEquals("Miguel", ((Person) read).getFirstname());
	}

	private void testCompetitor() throws BadParametersException {
		competitor = new PCompetitor(new String("Miguel"),new String("Duran"),dateFormat.format(date.getTime()));
	
		Person p=(Person) competitor;
		
		Assert.assertTrue(p.getFirstname().equals(	new String("Miguel")));
		Assert.assertTrue(p.getLastname().equals(	new String("Duran")));
		// Compares the stored birth date with the Calendar that the date string was formatted
		// from.
		Assert.assertTrue(p.getBorndate().equals(	date));
		
	}
}
