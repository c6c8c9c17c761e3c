package fr.uv1.bettingServices;

/** An exception for a competition.
 */
public class CompetitionException extends Exception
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
	public CompetitionException()
	{
		super();
	}

	
	/**
	 * The constructor 
	 * @param reason 
	 * @pre true
	 * @post true
	 */
	public CompetitionException(String reason)
	{
		super(reason);
	}
}
