package fr.uv1.bettingServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/** The betting services offered to the manager and to the subscribers.
 */
public interface Betting
{

	/** Subscribe a new player.
	 * @param a_name the last name.
	 * @param a_firstName the first name.
	 * @param a_borndate the birth date (dd-MM-yyyy).
	 * @param a_username the username.
	 * @param a_managerPwd the manager password.
	 * @return the password of the new subscriber.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingSubscriberException : the username is already taken.
	 * @throws SubscriberException : the player is a minor.
	 * @throws BadParametersException : a parameter is not instantiated or not valid.
	 * @pre true
	 * @post the subscriber is registered with 0 tokens
	 */
	public String subscribe(String a_name, String a_firstName, String a_borndate, String a_username, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, SubscriberException, BadParametersException;

	/** Unsubscribe a player.
	 * @param a_username the username.
	 * @param a_managerPwd the manager password.
	 * @return the number of tokens the subscriber still held.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingSubscriberException : the subscriber does not exist.
	 * @pre true
	 * @post the subscriber is no longer registered
	 */
	public long unsubscribe(String a_username, String a_managerPwd) throws AuthenticationException, ExistingSubscriberException;

	/** List the subscribers.
	 * @param a_managerPwd the manager password.
	 * @return for each subscriber: last name, first name, birth date and username.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @pre true
	 * @post true
	 */
	public ArrayList<ArrayList<String>> listSubscribers(String a_managerPwd) throws AuthenticationException;

	/** Add a competition.
	 * @param a_competition the name of the competition.
	 * @param a_closingDate the closing date.
	 * @param competitors the competitors.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : a competition with the same name exists.
	 * @throws CompetitionException : the closing date is past, or the competitors are fewer than 2 or repeated.
	 * @throws BadParametersException : a parameter is not instantiated or not valid.
	 * @pre true
	 * @post the competition is registered
	 */
	public void addCompetition(String a_competition, Calendar a_closingDate, Collection<Competitor> competitors, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException, BadParametersException;

	/** Cancel a competition and refund its bets.
	 * @param a_competition the name of the competition.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the competition is closed.
	 * @pre true
	 * @post the competition is no longer registered
	 */
	public void cancelCompetition(String a_competition, String a_managerPwd) throws AuthenticationException, ExistingCompetitionException, CompetitionException;

	/** List the open competitions.
	 * @return the open competitions.
	 * @pre true
	 * @post true
	 */
	public Collection<Competition> listCompetitions();

	/** Create a person as competitor.
	 * @param a_name the last name.
	 * @param a_firstName the first name.
	 * @param a_borndate the birth date (dd-MM-yyyy).
	 * @param a_managerPwd the manager password.
	 * @return the competitor.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws BadParametersException : a parameter is not instantiated or not valid.
	 * @pre true
	 * @post true
	 */
	public Competitor createCompetitor(String a_name, String a_firstName, String a_borndate, String a_managerPwd)
			throws AuthenticationException, BadParametersException;

	/** Create a team as competitor.
	 * @param name the name of the team.
	 * @param managerPwd the manager password.
	 * @return the competitor.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitorException : the competitor already exists.
	 * @throws BadParametersException : the name is not instantiated or not valid.
	 * @pre true
	 * @post true
	 */
	public Competitor createCompetitor(String name, String managerPwd) throws AuthenticationException, ExistingCompetitorException, BadParametersException;

	/** Add a competitor to a competition.
	 * @param a_competition the name of the competition.
	 * @param a_competitor the competitor.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the competition is closed.
	 * @throws ExistingCompetitorException : the competitor is already registered.
	 * @throws BadParametersException : the competitor is not instantiated.
	 * @pre true
	 * @post the competitor is registered for the competition
	 */
	public void addCompetitor(String a_competition, Competitor a_competitor, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException,
			ExistingCompetitorException, BadParametersException;

	/** Delete a competitor from a competition and refund the bets on it.
	 * @param a_competition the name of the competition.
	 * @param a_competitor the competitor.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the competition is closed or has only 2 competitors.
	 * @throws ExistingCompetitorException : the competitor is not registered.
	 * @pre true
	 * @post the competitor is no longer registered for the competition
	 */
	public void deleteCompetitor(String a_competition, Competitor a_competitor, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException,
			ExistingCompetitorException;

	/** List the competitors of an open competition.
	 * @param a_competition the name of the competition.
	 * @return the competitors.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the competition is closed.
	 * @pre true
	 * @post true
	 */
	public Collection<Competitor> listCompetitors(String a_competition) throws ExistingCompetitionException, CompetitionException;

	/** Credit a subscriber with tokens.
	 * @param a_username the username.
	 * @param number_tokens the number of tokens.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingSubscriberException : the subscriber does not exist.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre true
	 * @post the tokens of the subscriber grow by number_tokens
	 */
	public void creditSubscriber(String a_username, long number_tokens, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, BadParametersException;

	/** Debit a subscriber of tokens.
	 * @param a_username the username.
	 * @param number_tokens the number of tokens.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingSubscriberException : the subscriber does not exist.
	 * @throws SubscriberException : the tokens are not enough.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre true
	 * @post the tokens of the subscriber shrink by number_tokens
	 */
	public void debitSubscriber(String a_username, long number_tokens, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, SubscriberException, BadParametersException;

	/** Bet on the winner of a competition.
	 * @param number_tokens the number of tokens betted.
	 * @param a_competition the name of the competition.
	 * @param a_winner the betted winner.
	 * @param a_username the username of the subscriber.
	 * @param a_pwdSubs the password of the subscriber.
	 * @throws AuthenticationException : the username and password do not match.
	 * @throws CompetitionException : the competition is closed or the winner is not registered.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws SubscriberException : the tokens are not enough.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre true
	 * @post the tokens of the subscriber shrink by number_tokens
	 */
	public void betOnWinner(long number_tokens, String a_competition, Competitor a_winner, String a_username,
			String a_pwdSubs) throws AuthenticationException, CompetitionException,
			ExistingCompetitionException, SubscriberException, BadParametersException;

	/** Bet on the podium of a competition.
	 * @param number_tokens the number of tokens betted.
	 * @param a_competition the name of the competition.
	 * @param a_winner the betted winner.
	 * @param a_second the betted second.
	 * @param a_third the betted third.
	 * @param a_username the username of the subscriber.
	 * @param a_pwdSubs the password of the subscriber.
	 * @throws AuthenticationException : the username and password do not match.
	 * @throws CompetitionException : the competition is closed or the podium is incomplete, repeated or not registered.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws SubscriberException : the tokens are not enough.
	 * @throws BadParametersException : the number of tokens is not positive.
	 * @pre true
	 * @post the tokens of the subscriber shrink by number_tokens
	 */
	public void betOnPodium(long number_tokens, String a_competition, Competitor a_winner, Competitor a_second,
			Competitor a_third, String a_username, String a_pwdSubs) throws AuthenticationException,
			CompetitionException, ExistingCompetitionException, SubscriberException, BadParametersException;

	/** Settle the winner bets of a competition.
	 * @param a_competition the name of the competition.
	 * @param a_winner the winner.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the winner is not valid for the competition.
	 * @pre true
	 * @post the winners share the tokens betted on the winner
	 */
	public void settleWinner(String a_competition, Competitor a_winner, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException;

	/** Settle the podium bets of a competition.
	 * @param a_competition the name of the competition.
	 * @param a_winner the winner.
	 * @param a_second the second.
	 * @param a_third the third.
	 * @param a_managerPwd the manager password.
	 * @throws AuthenticationException : the manager password is not valid.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @throws CompetitionException : the podium is not valid for the competition.
	 * @pre true
	 * @post the winners share the tokens betted on the podium
	 */
	public void settlePodium(String a_competition, Competitor a_winner, Competitor a_second, Competitor a_third,
			String a_managerPwd) throws AuthenticationException, ExistingCompetitionException, CompetitionException;

	/** Change the password of a subscriber.
	 * @param a_username the username.
	 * @param newPwd the new password.
	 * @param currentPwd the current password.
	 * @throws AuthenticationException : the username and current password do not match.
	 * @throws BadParametersException : the new password is not valid.
	 * @pre true
	 * @post the subscriber signs in with newPwd
	 */
	public void changeSubsPwd(String a_username, String newPwd, String currentPwd) throws AuthenticationException, BadParametersException;

	/** The information of a subscriber.
	 * @param a_username the username.
	 * @param a_pwdSubs the password of the subscriber.
	 * @return last name, first name, birth date, username, tokens, betted tokens, then one line a bet.
	 * @throws AuthenticationException : the username and password do not match.
	 * @pre true
	 * @post true
	 */
	public ArrayList<String> infosSubscriber(String a_username, String a_pwdSubs) throws AuthenticationException;

	/** A subscriber withdraws his bets on a competition.
	 * @param a_competition the name of the competition.
	 * @param a_username the username.
	 * @param a_pwdSubs the password of the subscriber.
	 * @throws AuthenticationException : the username and password do not match.
	 * @throws CompetitionException : the competition is closed.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @pre true
	 * @post the betted tokens are given back to the subscriber
	 */
	public void deleteBetsCompetition(String a_competition, String a_username, String a_pwdSubs) throws AuthenticationException,
			CompetitionException, ExistingCompetitionException;

	/** The bets on a competition.
	 * @param a_competition the name of the competition.
	 * @return one line a bet.
	 * @throws ExistingCompetitionException : the competition does not exist.
	 * @pre true
	 * @post true
	 */
	public ArrayList<String> consultBetsCompetition(String a_competition) throws ExistingCompetitionException;
}
