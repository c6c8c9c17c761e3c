package fr.uv1.bettingServices;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** 
 * An abstract class for a person.
 * @invariant FirstNameIsValid: isValid(firstname)
 * @invariant LastNameIsValid: isValid(lastname)
 * @invariant BornDateIsNotNull : borndate != null and it is before today.
 */
public abstract class Person implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The feature for the first name
	 */
	private String firstname;

	/**
	 * The feature for the last name
	 */
	private String lastname;

	/**
	 * The feature for the born date
	 */
	private Calendar borndate;

	/**
	 * Construct a person with a firstname, lastname and a borndate
	 * @param firstname the first name for the person
	 * @param lastname the last name for the person
	 * @param borndate the born date for the person
	 * @throws BadParametersException the first name is not well instantiated, or the last name, 
	 * or the date is null, not well formatted or in the future. 
	 */
	public Person(String firstname, String lastname,String borndate) throws BadParametersException
	{
		// Names are validated before the birth date, so a bad name is reported first.
		setFirstname(firstname);
		setLastname(lastname);

		if(borndate == null)
		{
			throw new BadParametersException("borndate is null");
		}
		else
		{
			// The format is strict, so a day such as 32 fails instead of rolling into the next
			// month. parse still stops at the end of a matching prefix, ignoring trailing text.
			DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			formatter.setLenient(false);

			try
			{
				Date date = formatter.parse(borndate);
				// The stored date keeps the parsed time, midnight in the default time zone.
				Calendar born=Calendar.getInstance();
				born.setTime(date);

				// A birth date of today is accepted, since its midnight is not after the current
				// time.
				if(born.after(new GregorianCalendar()))
				{
					throw new BadParametersException("Person not born!!");
				}

				this.borndate = born;
			}
			catch(ParseException e)
			{
				throw new BadParametersException("borndate is not well formatted");
			}
		}
	}

	/**
	 * Getter for firstname
	 * @return firstname the firstname for the person.
	 */
	public String getFirstname()
	{
		return firstname;
	}

	/**
	 * Setter for firstname
	 * @return none.
	 * @throws BadParametersException : the firstname is not instantiated or not valid
	 */
	public void setFirstname(String firstname) throws BadParametersException
	{
		if(firstname == null)
		{
			throw new BadParametersException("Firstname is null");
		}
		else
		{
			checkStringFirstName(firstname);
			this.firstname = firstname;
		}
	}

	/**
	 * Getter for lastname
	 * @return lastname the lastname for the person.
	 */
	public String getLastname()
	{
		return lastname;
	}

	/**
	 * Setter for lastname
	 * @return none.
	 * @throws BadParametersException : the lastname is not instantiated or not valid
	 */
	public void setLastname(String lastname) throws BadParametersException
	{
		if(lastname == null)
		{
			throw new BadParametersException("Lastname is null");
		}
		else
		{
			checkStringLastName(lastname);
			this.lastname = lastname;
		}
	}

	/**
	 * Getter for borndate
	 * @return borndate the borndate for the person.
	 */
	public Calendar getBorndate()
	{
		return borndate;
	}

	/** Verifies if two persons are equal.
	 * It is supposed that two persons have the same data (first name, last name and data of birth).
	 * @param a_person the person with who this one must be compared.
	 * @return true if both person are the same.
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean equals(Object a_person)
	{
		if(!(a_person instanceof Person))
		{
			return false;
		}
		else
		{
			Person p = (Person)a_person;
			// Calendar.equals also compares calendar settings such as time zone and leniency, not
			// only the instant.
			if(p.lastname.equals(lastname) && 
					p.borndate.equals(borndate) && 
					p.firstname.equals(firstname))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/** The hashCode as a combination of the hashcode of lastname, 
	 * then birth date and then first name
	 * It is supposed that two persons have the same data 
	 * (first name, last name and data of birth).
	 * @pre true
	 * @post true
	 * @return the hashCode
	 */
	@Override
	public int hashCode()
	{
		// This is a plain sum, so swapping first and last name gives the same hash without being
		// equal. That is still consistent with equals.
		return lastname.hashCode()+borndate.hashCode()+firstname.hashCode();
	}

	/** toString of a person.
	 * @return the String view of a person.
	 * @pre true
	 * @post true
     * @see java.lang.Object#toString().
     */
	@Override
	public String toString()
	{
		return " "+firstname+" "+ lastname;
	}

	/**
	 * Verification of the date format
	 * @param a_borndate the String for the born date
	 * @return none
	 * @throws BadParametersException : the format is wrong
	 * @pre true
	 * @post true
	 */
	public static void checkStringBornDate(String a_borndate) throws BadParametersException
	{
		// This checks the format only. A future date passes here and is refused only by the
		// constructor.
		if (a_borndate==null)
		{
			throw new BadParametersException("borndate not instantiated");  
		}

		try
		{
			final DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy"); 
			formatter.setLenient(false);
			formatter.parse(a_borndate);
		}
		catch(java.text.ParseException e)
		{
			throw new BadParametersException("Invalid Date format (dd-MM-yyyy)");
		}
	}

	/**
	 * Verification of the last name format
	 * @param a_lastname the String for the last name
	 * @return none
	 * @throws BadParametersException : the format is wrong
	 * @pre true
	 * @post lastname.length>=1 and isLetter(lastname[0]) and 
	 * for all i: int (1 <= i and i < lastname.length) 
	 * (Character.isLetter(lastname[i]) or lastname[i]=='-' or lastname[i]==' ')
	 */
	public static void checkStringLastName(String a_lastname) throws BadParametersException
	{
		if (a_lastname==null)
			throw new BadParametersException("name not instantiated");

		if (a_lastname.length()<1)
			throw new BadParametersException("name length less than 1 character");

		// The first character must be a letter. For example, "Anne-Marie" passes, while "-Anne"
		// and "O'Hara" fail.
		char c=a_lastname.charAt(0);
		if (!Character.isLetter(c))
			throw new BadParametersException("first character is not a letter");

		for (int i=1;i<a_lastname.length(); i++)
		{	
			c=a_lastname.charAt(i);
			if (!Character.isLetter(c) && c!='-' && c!=' ')
				throw new BadParametersException("the name "+ a_lastname +
						" contains other characters than letters, dashes and spaces");
		}
	}

	/**
	 * Verification of the first name, with the same rules as the last name
	 * @param a_firstname the String for the first name
	 * @return none
	 * @throws BadParametersException : the format is wrong
	 * @pre true
	 * @post firstname.length>=1 and isLetter(firstname[0]) and 
	 * for all i: int (1 <= i and i < firstname.length) 
	 * (Character.isLetter(firstname[i]) or firstname[i]=='-' or firstname[i]==' ')
	 */
	public static void checkStringFirstName(String a_firstname) throws BadParametersException
	{
		// First names follow exactly the last-name rule.
		checkStringLastName(a_firstname);
	}

}
