package fr.uv1.bettingServices;

/** An exception for a subscriber.
 */
public class SubscriberException extends Exception
{
	/**
	 * Fixed serial id, so serialized instances of this exception keep the same stream identity.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The constructor. 
	 * @pre true
	 * @post true
	 */
	public SubscriberException()
	{
		super();
	}
	
	
	/**
	 * The constructor. 
	 * @param reason 
	 * @pre true
	 * @post true
	 */
	public SubscriberException(String reason)
	{
		super(reason);
	}	
}
