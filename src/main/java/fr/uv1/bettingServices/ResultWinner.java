package fr.uv1.bettingServices;

/**
 * The class for the result of a type Winner
 * @invariant WinnerIsInstantiated : winner != null
 */
public class ResultWinner extends Result
{

	/** the winner for the Result
	 */
	private Competitor winner;
	
	/**
	 * The constructor 
	 * @param winner the result winner
	 * @throws BadParametersException : the winner is not instantiated.
	 * @pre true
	 * @post winner = a_winner and then contains(a_winner)
	 */
	public ResultWinner(Competitor winner) throws BadParametersException
	{
		super();
		// The setter performs the null check, so the constructor shares its rule.
		setWinner(winner);
	}

	/**
	 * Getter for winner
	 * @return the winner
	 * @pre true
	 * @post no change
	 */
	public Competitor getWinner()
	{
		return winner;
	}

	/**
	 * Setter for winner
	 * @param a_winner the new winner
	 * @throws BadParametersException : the winner is not instantiated.
	 * @pre true
	 * @post getWinner().equals(a_winner)
	 */
	public void setWinner(Competitor winner) throws BadParametersException
	{
		if (winner == null)
		{
			throw new BadParametersException("The winner is not instantiated");
		}
		this.winner = winner;
	}	
	
	@Override
	public boolean possible(Competition c) 
	{
		if (c==null)
		{
			return false;
		}
		
		// Only registration is checked. Any registered competitor is a possible winner.
		if(!c.isCompetitorRegistered(winner))
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean contains(Competitor a_competitor)
	{
		if(a_competitor == null)
		{
			return false;
		}
		// Matching is delegated to Competitor.equals, so two ResultWinner objects match when their
		// winners compare equal.
		return a_competitor.equals(winner);
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof ResultWinner))
		{
			return false;
		}
		else
		{
			ResultWinner rw = (ResultWinner)o;
			// This is consistent with hashCode, which uses only the winner's hash.
			return winner.equals(rw.getWinner());
		}
	}

	/** The hash code
	 * @return the hash code
	 * @pre true
	 * @post no change
	 */
	@Override
	public int hashCode()
	{
		return winner.hashCode();
	}
	
	/** toString method
	 * @return the String to print for a preview.
	 * @pre true
	 * @post no change
	 */
	@Override
	public String toString()
	{
		return "ResultWinner [winner=" + winner + "]";
	}

}
