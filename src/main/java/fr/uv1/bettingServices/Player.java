package fr.uv1.bettingServices;

import java.util.Collection;

/** Class modeling a player.
 */
public interface Player
{
	
	/** The username of the player.
	 * @param none.
	 * @pre true
	 * @post true
	 */
	public String getUsername();
	
	/** Setter for username.
	 * @param the new name
	 * @throws BadParametersException : the username is not well instantiated.
	 * @pre true
	 * @post getUsername().equals(a_username)
	 */
	public void setUsername(String a_username)throws BadParametersException;

	/** The password of the player.
	 * @param none.
	 * @pre true
	 * @post true
	 */
	public String getPassword();
	
	/** Returns the bets of the player.
	 * @param none.
	 * @return Collection of bets for the player.
	 * @pre true
	 * @post true
	 */
	public Collection<Bet> getBets();
	
	/** Returns the number of tokens of the player.
	 * @param none.
	 * @return the number of tokens.
	 * @pre true
	 * @post true
	 */
	public long getTokens();
	
	
	/** Verifies if the username and the password are valid.
	 * @param a_username the username.
	 * @param a_pwd the password.
	 * @return the player has the same username and password as in a_username and a_pwd.
	 * @pre true
	 * @post true
	 */
	public boolean hasUsernameAndPwd(String a_username, String a_pwd);
	
	/** Verifies if the username is valid for this subscriber.
	 * @param a_username the username.
	 * @return the player has the same username.
	 * @pre true
	 * @post true
	 */
	public boolean hasUsername(String a_username);
	
	/** Delete a bet.
	 * @param b the bet to be removed.
	 * @pre this.getBets().contains(b)
	 * @post for all b: bets@pre (current(b)@pre.equals(b) or this.getBets().contains(b)@pre)
	 */	
	public void deleteBet(Bet b);

	/** Change the password of the player.
	 * @param currentPwd the actual password.
	 * @param a_newPwd the new password.
	 * @return none.
	 * @throws BadParametersException : the new password is not valid.
	 * @pre this.hasUsernameAndPwd(currentPwd)
	 * @post this.hasUsernameAndPwd(a_newPwd)
	 */
	public void changePassword(String currentPwd, String a_newPwd)throws BadParametersException;

	/** Credit the player account with a number of tokens.
	 * @param number_token the number of tokens we want to credit.
	 * @return none.
	 * @throws BadParametersException : the number of tokens is not posstive.
	 * @pre number_tokens > 0
	 * @post getTokens() = getTokens()@pre + number_tokens
	 */
	public void credit(long number_tokens)throws BadParametersException;

	/** Debit a number of tokens. 
	 * @param number_tokens the number of tokens to debit.
	 * @return none
	 * @throws SubscriberException : the tokens are not enough.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre number_tokens > 0 and number_tokens <= getTokens()
	 * @post getTokens() = getTokens()@pre - number_tokens
	 */
	public void debit(long number_tokens)throws SubscriberException,BadParametersException;

	/** Get the number of tokens currently betted. 
	 * @param none.
	 * @return n the number of tokens currently betted.
	 * @pre true
	 * @post true
	 */
	public long currentBets();
	
	/** Perform a bet. 
	 * @param c the competition to be the beted.
	 * @param number_tokens the number of tokens to be betted.
	 * @param r the result of the bet.
	 * @return none.
	 * @throws SubscriberException : the tokens are not enough.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre c.canBeBetted(r) and number_tokens>0
	 * @post getTokens()= getTokens()@pre - number_tokens 
	 * and r.contains(current(r)).
	 */
	public void bet(Competition c,long number_tokens,Result r)throws SubscriberException,BadParametersException;

	
	/** Cancel a bet. 
	 * @param c the competition to be the cancelled.
	 * @return none.
	 * @pre true
	 * @post getTokens()= getTokens()@pre + the number of tokens betted in c@pre 
	 * and getBets(c) = [].
	 */
	public void cancelBets(Competition c);
}
