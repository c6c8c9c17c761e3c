package fr.uv1.bettingServices;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Class for a person as competitor.
 */
public class PCompetitor extends Person implements Serializable,Competitor
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The constructor
	 *  @param firstname
	 *  @param lastname
	 *  @param borndate
	 * @throws BadParametersException : one of the arguments is not well instantiated.
	 * @pre true
	 * @post true
	 */
	public PCompetitor(String firstname,String lastname,String borndate)throws BadParametersException
	{
		super(firstname, lastname, borndate);
	}

	
	/** Verifies if a pcompetitor is equal to this one.
	 * @param o object to be compared.
	 * @return true if o is a pcompetitor and is equal to this one.
	 * @pre true
	 * @post true
     * @see java.lang.Object#equals(java.lang.Object)
     */
	@Override
	public boolean equals(Object o)
	{
		// Requiring PCompetitor means a Subscriber with the same person data is never equal to a
		// competitor, although both are Persons.
		if(!(o instanceof PCompetitor))
		{
			return false;
		}
		return super.equals(o);
	}
	
	/** Returns a hashcode associated to a pcompetitor.
	 * @return the hashcode.
	 * @pre true
	 * @post true
     * @see java.lang.Object#hashCode()
     */
	@Override
	public int hashCode()
	{
		// Consistent with equals, since equal PCompetitors carry equal person data.
		return super.hashCode();
	}
	
	/**
	 * Verifies if the name for a pcompetitor is valid.
	 * @param none.
	 * @return boolean : true if the name is valid and false otherwise.
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean hasValidName()
	{
		// This reruns the Person rules on the stored fields. A failure becomes false instead of an
		// exception.
		try
		{
			Person.checkStringLastName(this.getLastname());
			Person.checkStringFirstName(this.getFirstname());
			Calendar cal=this.getBorndate();
			// The birth date is written back as dd-MM-yyyy so it goes through the same string
			// check used for input.
			Person.checkStringBornDate(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime()));
		}
		catch(BadParametersException e)
		{
			return false;
		}
		return true;
	}
}
