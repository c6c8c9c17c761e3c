package fr.uv1.bettingServices;

/**
 * The class for a Podium Result
 * @invariant WinnerIsInstantiated : winner != null
 * @invariant SecondIsInstantiated : second != null
 * @invariant ThirdIsInstantiated : third != null
 */
public class ResultPodium extends Result
{

	/**
	 * The winner of the competition
	 */
	private Competitor winner;
	
	/**
	 * The second of the competition
	 */
	private Competitor second;
	
	/**
	 * The third of the competition
	 */
	private Competitor third;
	
	/**
	 * Constructor for a Podium Result
	 * @param winner the winner of the competition
	 * @param second the second of the competition
	 * @param third the third of the competition
	 * @throws BadParametersException : one of the competitors is not instantiated
	 * @pre true
	 * @post winner = a_winner and second = a_second and third = a_third
	 * 
	 */
	public ResultPodium(Competitor winner,Competitor second,Competitor third) throws BadParametersException
	{
		super();

		if(winner==null||second==null||third==null)
		{
			throw new BadParametersException("The betted podium is not complete");
		}

		
		this.winner=winner;
		this.second=second;
		this.third=third;
	}


	/**
	 * Getter for winner
	 * @return & : winner from type Competitor.
	 * @throws none
	 * @pre true
	 * @post no change
	 */
	public Competitor getWinner()
	{
		return winner;
	}

	/**
	 * Getter for second
	 * @return & : second from type Competitor.
	 * @throws none
	 * @pre true
	 * @post no change
	 */
	public Competitor getSecond()
	{
		return second;
	}

	/**
	 * Getter for third
	 * @return & : third from type Competitor.
	 * @throws none
	 * @pre true
	 * @post no change
	 */
	public Competitor getThird()
	{
		return third;
	}
	
	/**
	 * The competitors are assumed distinct in the podium: the constructor accepts repeats, and
	 * this check rejects them.
	 */
	@Override
	public boolean possible(Competition c) 
	{
		if (c==null)
		{
			return false;
		}
		
		if(!c.isCompetitorRegistered(winner))
		{
			return false;
		}
		
		if(!c.isCompetitorRegistered(second))
		{
			return false;
		}
		
		if(!c.isCompetitorRegistered(third))
		{
			return false;
		}
		
		if(winner.equals(second))
		{
			return false;
		}
			
		if(winner.equals(third))
		{
			return false;
		}
		
		if(second.equals(third))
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

		// A competitor counts as involved at any of the three places.
		if(!(a_competitor.equals(winner) || a_competitor.equals(second) || a_competitor.equals(third)))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof ResultPodium))
		{
			return false;
		}
		
		else
		{
			ResultPodium rp = (ResultPodium) o;
			
			// Order matters: swapping second and third gives a different result.
			if(winner.equals(rp.winner) && second.equals(rp.second) && third.equals(rp.third))
			{
				return true;
			}
			else 
				return false;
		}
	}
	
	/**
	 * Code for hashing 
	 * @throws none
	 * @pre true
	 * @post no change
	 */
	@Override
	public int hashCode()
	{
		// This is an order-independent sum, so permuted podiums share a hash. Equality still
		// depends on order.
		return winner.hashCode()+second.hashCode()+third.hashCode();
	}

	
	/**
	 * ToString for preview 
	 * @return String the print.
	 * @throws none
	 * @pre true
	 * @post no change
	 */
	@Override
	public String toString()
	{
		return "ResultPodium [winner=" + winner + ", second=" + second + ", third=" + third + "]";
	}

}
