package fr.uv1.bettingServices;

import fr.uv1.utils.RandPass;
import fr.uv1.utils.StringValidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

/**
 * The class for a subscriber.
 * @invariant 	UserNameIsNotNull : none of the characters in the username 
 * is special character. The username is of length >= LONG_USERNAME=4
 * @invariant BornDateIsValid : birthday of the subscriber is before actual day
 */
public class Subscriber extends Person implements Serializable, Player
{
	

	private static final long serialVersionUID = 6050931528781005411L;
	
	/**
	 * Minimum username length, enforced by checkStringUsername.
	 */
	private final static int LONG_USERNAME = 4;
	/**
	 * Age threshold in years used by isMajor.
	 */
	private final static int MIN_AGE = 18;
	
	/** the password verifier.
	 */
	private BettingPasswordsVerifier pv;
	
	/** the username of the subscriber.
	 */
	private String username;
	
	/** the password of the subscriber.
	 */
	private String password;
	
	/** the tokens of the subscriber.
	 */
	private long tokens;
	
	/** the list of the bets of the subscriber.
	 */
	private Collection<Bet> bets;

	/**The constructor for Subscriber. 
	 * @param a_name the name
	 @param a_firstName The first name of the subscriber.
	 @param a_date The born date of the subscriber.
	 @param a_username The username of the subscriber.
	 @throws BadParametersException if the first name or the last name or the date
	  or the username are not valid because they
	 are not instantiated. 
	 @throws SubscriberException if the subscriber is a minor.
	 @pre true 
	 @post username = a_username and pv has been added and tokens = 0
	 */
	public Subscriber(String a_name,String a_firstName, String a_date,String a_username) throws BadParametersException,SubscriberException
	{
		super(a_firstName,a_name,a_date);
		
		// This must run after super, which sets the birth date that isMajor reads.
		if(!isMajor())
		{
			throw new SubscriberException("The player is too young!");
		}
		if(a_username == null)
		{
			throw new BadParametersException("The username is not instantiated");
		}
		setUsername(a_username);
		bets = new ArrayList<Bet>();
		// Each subscriber gets its own verifier. It is shared with RandPass so generated passwords
		// satisfy setPassword.
		pv = new BettingPasswordsVerifier();
		RandPass rp = new RandPass();
		rp.addVerifier(pv);
		// The initial password is LONG_PWD generated characters. tokens keeps its default of 0.
		setPassword(rp.getPass(StringValidator.LONG_PWD));
	}
	
		
	/**
	 * Setter for username.
	 * @param the new username
	 * @throws BadParametersException : the username is not valid.
	 * @pre true
	 * @post getUsername().equals(a_username) and playerHasUsername(a_username)
	 */
	@Override
	public void setUsername(String username)throws BadParametersException
	{
		if(username == null)
		{
			throw new BadParametersException("username is not valid");
		}
		checkStringUsername(username);
		this.username = username;
	}
	
	
	/**
	 * Setter for password account.
	 * @param the new password
	 * @throws BadParametersException : the password is not valid.
	 * @pre true
	 * @post getPassword().equals(password)
	 */
	private void setPassword(String password) throws BadParametersException
	{
		if(password == null)
		{
			throw new BadParametersException("password is not valid");
		}
		// Every password, generated or changed, must be accepted by the same verifier.
		if (!pv.verify(password.toCharArray()))
		{
			throw new BadParametersException("password is not valid");
		}
		this.password = password;
	}
	
	/**
	 * Getter for username.
	 * @param none.
	 * @return the username of the player.
	 * @pre true
	 * @post true
	 */
	@Override
	public String getUsername() 
	{
		return username;
	}
	
	/**
	 * Getter for the password of the player.
	 * @param none
	 * @return the password of the player.
	 * @pre true
	 * @post true
	 */
	@Override
	public String getPassword() 
	{
		return password;
	}
	
	@Override
	public long getTokens() 
	{
		return tokens;
	}
	
	
	/** Getter for bets. 
	 * @param none
	 * @return the bets of the player.
	 * @throws none
	 * @pre true
	 * @post true
	 */	
	@Override
	public Collection<Bet> getBets() 
	{
		return bets;
	}
	
	/** Verifies if the player is major.
	 * @param none.
	 * @return is the player is major.
	 * @throws none
	 * @pre true
	 * @post true
	 */	
	public boolean isMajor()
	{
		Calendar today=new GregorianCalendar();
		Calendar a_year=Calendar.getInstance();
		// The threshold is the current date and time moved back MIN_AGE years. A birth at midnight
		// on that calendar day is not after it, so the 18th birthday already counts.
		a_year.set(Calendar.YEAR,today.get(Calendar.YEAR)-MIN_AGE);
		return !super.getBorndate().after(a_year);
	}
	
	/** Verifies if an username of the subscriber is the same username as a_username
	 * @param a_username the username
	 * @return true if the player has the same username as a_username.
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean hasUsername(String username)
    {
      return this.username.equals(username);
    }
	
	/** Verifies if the username and the password are valid.
	 * @param a_username the username.
	 * @param a_password the password.
	 * @return the player has the same username and password as in a_username and a_password.
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean hasUsernameAndPwd(String username, String pwd)
	{
		if(this.username.equals(username) && this.password.equals(pwd))
		{
			return true;
		}
		return false;
	}
	
	/** Change password for the player.
	 * @param currentPwd the current password
	 * @param newPwd the new password
	 * @return none
	 * @throws BadParametersException : the current password does not match or the new password is not valid.
	 * @pre true
	 * @post getPassword().equals(newPwd) 
	 */
	@Override
	public void changePassword(String currentPwd, String a_newPwd) throws BadParametersException
	{
		// The current password must match exactly before any new one is checked.
		if(currentPwd == null || !this.password.equals(currentPwd))
		{
			throw new BadParametersException("current password is not valid");
		}
		setPassword(a_newPwd);
	}
	
	
	/** Credits credits to the player account.
	 * @param number_tokens the number of tokens to be credit.
	 * @return none
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre true
	 * @post getTokens() = getTokens()@pre+number_tokens
	 */
	@Override
	public void credit(long number_tokens)throws BadParametersException
	{
		// Zero or negative amounts are rejected, so callers skip crediting empty totals.
		if(number_tokens <= 0)
		{
			throw new BadParametersException("number of tokens less or equals 0 "+tokens);
		}
		tokens=tokens+number_tokens;
	}
	
	
	/** 
	 * @param number_tokens the number of tokens to be subscribed.
	 * @return none.
	 * @throws SubscriberException : the player has not enough tokens.
	 * @throws BadParametersException : the number of tokens is negative or null.
	 * @pre true
	 * @post getTokens() = getTokens()@pre - number_tokens 
	 */
	@Override
	public void debit(long number_tokens)throws SubscriberException,BadParametersException
	{
		// The balance is checked before the sign. A negative amount passes this test and is then
		// rejected below.
		if(tokens < number_tokens)
		{
			throw new SubscriberException("not enough number of tokens "+tokens);
		}
		if(number_tokens <= 0)
		{
			throw new BadParametersException("number of tokens less or equals to 0 "+tokens);
		}
		tokens=tokens-number_tokens;
	}
	
	@Override
	public void bet(Competition c,long tokens ,Result r) throws SubscriberException,BadParametersException
	{
		// Tokens are taken before the bet is built, so insufficient funds fail with nothing
		// created.
		debit(tokens);
		try
		{
			bets.add(new Bet(c,this,tokens,r));
		}
		catch(BadParametersException e)
		{
			// If building the bet fails, the debited tokens are returned before rethrowing.
			credit(tokens);
			throw new BadParametersException("The bet for subscriber is not possible");
		}
	}
	
	
	@Override
	public long currentBets() 
	{
		
		long totalNumber=0;

		for(Bet b: bets)
		{
			// Sum of stakes of the bets still held by this subscriber.
			totalNumber = totalNumber + b.getNumberTokens();
		}
		
		return totalNumber;
	}
	
	@Override
	public void deleteBet(Bet b)
	{
		if(b != null)
		{
			bets.remove(b);
		}
	}
	
	@Override
	public void cancelBets(Competition c) 
	{
		long total=0;
		// Bets of other competitions are collected here, and the list is replaced afterward
		// instead of removing entries during iteration.
		ArrayList<Bet> currentBets = new ArrayList<>();
		for(Bet b:bets)
		{
			if(b.getCompet().equals(c))
			{
				// The bet is also dropped from the competition, so both sides stop referring to
				// it.
				c.deleteBet(b);
				total = total + b.getNumberTokens();
			}
			else 
				currentBets.add(b);
		}
		// Nothing is credited when no tokens were staked on c, since credit rejects 0.
		if(total != 0)
		{
			try 
			{
				credit(total);
				bets = currentBets;
			} 
			catch (BadParametersException e) 
			{
				assert(false);
			}
		}
	}
	
	/**
	 * Verifies if two subscriber have the same username
	 * @param an_object an object to compare with this one
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean equals(Object an_object)
    {
		if(!(an_object instanceof Subscriber))
		{
			return false;
		}
		Subscriber s = (Subscriber)an_object;
		// Subscribers are equal by username alone. This matches hashCode.
		return username.equals(s.getUsername());
    }
	 
	
	/**
	 * hashCode for subscriber
	 * @return the hash Code
	 * @pre true
	 * @post true
	 */ 
	 @Override
	 public int hashCode()
	 {
		 return username.hashCode();
	 }
     
	 /**
	  * toString for subscriber
	  * @return String to be pprinted
	  * @pre true
	  * @post true
	  */
     @Override
     public String toString()
     {
         return super.toString()+" "+username;
     }
     
	 /**Verification of the string username
	  * @param a_username the username
	  * @throws BadParametersException : The  username is not well formated
	  * @pre true
	  * @post true
	  */
	 private static void checkStringUsername(String a_username) throws BadParametersException
	 {
	     if (a_username==null)
	     {	throw new BadParametersException("username not instantiated");  }  
	     if (a_username.length()< LONG_USERNAME)
	     {
	        throw new BadParametersException("username length less than "+ LONG_USERNAME  + "characters");
	     }
	   	
	     for(int i=0; i<a_username.length();i++)
	     {
		   char c=a_username.charAt(i);
		   // Only letters and digits are allowed. For example, "ab12" passes and "ab_12" fails.
		   if(!Character.isDigit(c) && !Character.isLetter(c))
		   {
		      throw new BadParametersException("the username "+ a_username + " contains other characters as letters and digits");
		   }
	     }
	 }
	 
}
