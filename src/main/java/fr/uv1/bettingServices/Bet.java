package fr.uv1.bettingServices;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One stake of tokens by a player on a result in a competition, stamped with the moment it was
 * created.
 */
public class Bet {

	private Competition compet;
	private Player player;
	private long numberTokens;
	private Result res;
	private Calendar date;

	
	public Bet(Competition c, Player player, long numberTokens, Result res) 
			throws BadParametersException {
		setCompet(c);
		setPlayer(player);
		setNumberTokens(numberTokens);
		// The bet's date is always the creation time; callers cannot choose it.
		setDate(new GregorianCalendar());
		setRes(res);
		// Registers itself with the competition only after every setter has passed, so a rejected
		// argument leaves the competition untouched.
		c.addBet(this);
	}



	/**
	 * @return the player
	 */
	public Player getPlayer() {
		return player;
	}



	/**
	 * @return the numberTokens
	 */
	public long getNumberTokens() {
		return numberTokens;
	}



	/**
	 * @return the res
	 */
	public Result getRes() {
		return res;
	}



	/**
	 * @return the date
	 */
	public Calendar getDate() {
		return date;
	}



	/**
	 * @return the compet
	 */
	public Competition getCompet() {
		return compet;
	}



	/**
	 * @param compet the compet to set
	 * @throws BadParametersException 
	 */
	public void setCompet(Competition compet) throws BadParametersException {
		if (compet == null) {
			throw new BadParametersException("Competition is not instantiated");
		}
		this.compet = compet;
	}



	/**
	 * @param player the player to set
	 * @throws BadParametersException 
	 */
	public void setPlayer(Player player) throws BadParametersException {
		if (player == null) {
			throw new BadParametersException("Player is not instantiated");
		}
		this.player = player;
	}



	/**
	 * @param numberTokens the numberTokens to set
	 * @throws BadParametersException 
	 */
	public void setNumberTokens(long numberTokens) throws BadParametersException {
		// Zero tokens is accepted; only negative counts are rejected.
		if (numberTokens < 0) {
			throw new BadParametersException("Number of tokens less than 0");
		}
		this.numberTokens = numberTokens;
	}



	/**
	 * @param res the res to set
	 * @throws BadParametersException 
	 */
	public void setRes(Result res) throws BadParametersException {
		if (res == null) {
			throw new BadParametersException("Betted result is not instantiated");
		}
		this.res = res;
	}



	/**
	 * @param date the date to set
	 * @throws BadParametersException 
	 */
	public void setDate(Calendar date) throws BadParametersException {
		if (date == null) {
			throw new BadParametersException("Date of the bet is not instantiated");
		}
		this.date = date;
	}



	public boolean equals(Object o) {
		if (!(o instanceof Bet)) {
			return false;
		}
		Bet b = (Bet) o;
		// Two bets are equal only if they match on competition, player, result, creation date and
		// token count.
		if (this.compet.equals(b.getCompet()) && this.player.equals(b.getPlayer()) && this.res.equals(b.getRes())
				&& this.date.equals(b.getDate()) && this.getNumberTokens() == b.getNumberTokens()) {
			return true;
		}
		return false;
	}



	public int hashCode() {
		// The token count is left out, which still keeps equal bets on equal hashes.
		return compet.hashCode() + player.hashCode() + res.hashCode() + date.hashCode();
	}


	public String toString() {
		return "Bet: number of tokens=" +" "+numberTokens+ "betted on " + res + " at " + date + ", by " + player;
	}
	
}
