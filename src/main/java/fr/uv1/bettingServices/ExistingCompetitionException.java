package fr.uv1.bettingServices;

/** An exception in case of error for adding a competition.
 */
public class ExistingCompetitionException extends Exception
{
	/**
	 * Fixed serial id, so serialized instances of this exception keep the same stream identity
	 * across builds.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The constructor
	 * @pre true
	 * @post true
	 */
	public ExistingCompetitionException()
	{
		super();
	}

	
	/**
	 * The constructor
	 * @param reason
	 * @pre true
	 * @post true
	 */
	public ExistingCompetitionException(String reason)
	{
		super(reason);
	}

}
