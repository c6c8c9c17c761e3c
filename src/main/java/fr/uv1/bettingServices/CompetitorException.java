package fr.uv1.bettingServices;

/** An exception for a competitor.
 */
public class CompetitorException extends Exception
{
	/**
	 * Fixed serial id, so serialized instances of this exception keep the same stream identity.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * The constructor 
	 * @pre true
	 * @post true
	 */
	public CompetitorException()
	{
		super();
	}


	/**
	 * The constructor 
	 * @param reason
	 * @pre true
	 * @post true
	 */
	public CompetitorException(String reason)
	{
		super(reason);
	}
}
