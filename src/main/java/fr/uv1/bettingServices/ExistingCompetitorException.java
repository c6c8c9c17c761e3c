package fr.uv1.bettingServices;

/** An exception indicating a problem for adding a competitor.
 */
public class ExistingCompetitorException extends Exception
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
	public ExistingCompetitorException()
	{
		super();
	}

	/**
	 * The constructor
	 * @param reason
	 * @pre true
	 * @post true
	 */
	public ExistingCompetitorException(String reason)
	{
		super(reason);
	}

}
