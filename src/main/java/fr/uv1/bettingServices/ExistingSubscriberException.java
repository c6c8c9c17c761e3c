package fr.uv1.bettingServices;

/** An exception for an existing subscriber.
 */
public class ExistingSubscriberException extends Exception
{
	/**
	 * Fixed serial id, so serialized instances of this exception keep the same stream identity
	 * across builds.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The constructor.
	 * @pre true
	 * @post true
	 */
	public ExistingSubscriberException()
	{
		super();
	}
	
	/**
	 * The constructor.
	 * @param reason the reason
	 * @pre true
	 * @post true
	 */
	public ExistingSubscriberException(String reason)
	{
		super(reason);
	}
}
