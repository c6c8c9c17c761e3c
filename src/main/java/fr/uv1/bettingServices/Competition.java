package fr.uv1.bettingServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

/**
 * The class for competitions.
 * @invariant NameIsValid : isValid(name)
 * @invariant ClosingDateIsNotNull : closingDate != null
 * @invariant Competitors :   competitors != null and has no duplicate and all competitors are valid
 * @invariant Bets : bets != null with no duplicate and bets are registered in the competition
 */
public class Competition
{	
	/**
	 * Minimum length of a competition name, enforced by checkStringCompetition.
	 */
	private final static int LONG_COMPETITION = 4;
	
	
	private String name;

	private Calendar closingDate;

	private Collection<Competitor> competitors;

	private ArrayList<Bet> bets;

	/**
	 * The constructor for Competition
	 * @param a_competition the name of the competition
	 * @param a_closingDate the closing Date of the competition
	 * @param competitors the competitors of the competition
	 * @throws CompetitionException the competition is too old or contains less than2 competitors or
	 * the name of a competitor is already used.
	 * @throws BadParametersException the name of the competition or one of its competitor is not
	 * instantiated, or the closing date is null.
	 * @pre true
	 * @post name = a_competition and closingDate = a_closingDate 
	 * and competitors.equals(competitors)
	 * 
	 */
	public Competition(String a_competition, Calendar a_closingDate, Collection<Competitor> competitors)throws CompetitionException, BadParametersException
	{
		setName(a_competition);
		setClosingDate(a_closingDate);
		// The list must exist before setCompetitors runs, because that method checks and adds
		// through getCompetitors().
		this.competitors = new ArrayList<Competitor>();
		setCompetitors(competitors);
		bets = new ArrayList<Bet>();
	}


	/**
	 * Getter for name
	 * @return name the name for the competition.
	 * @pre true
	 * @post true
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Getter for closingDate
	 * @return closingDate the closing date for the competition.
	 * @pre true
	 * @post true
	 */
	public Calendar getClosingDate()
	{
		return closingDate;
	}

	/**
	 * Getter for competitors
	 * @return competitors the competitors for the competition.
	 * @pre true
	 * @post true
	 */
	public Collection<Competitor> getCompetitors()
	{
		// This returns the live list, so changes made by callers bypass the checks in
		// addCompetitor and deleteCompetitor.
		return competitors;
	}

	/**
	 * Getter for bets
	 * @return bets the bets for the competition.
	 * @pre true
	 * @post true
	 */
	public Collection<Bet> getBets()
	{
		return bets;
	}

	/**
	 * Set the name 
	 * @param name the new name.
	 * @return none
	 * @throws BadParametersException : the argument is null or the name is not valid.
	 * @pre true
	 * @post getName().equals(name)
	 */
	public void setName(String name)throws BadParametersException
	{
		if(name == null)
		{
			throw new BadParametersException("competition name non instantiated");
		}

		checkStringCompetition(name);

		this.name=name;
	}


	/**
	 * Set the closingDate 
	 * @param closingDate the new closingDate.
	 * @return none
	 * @throws BadParametersException : if the closingDate is null.
	 * @throws CompetitionException : if the closingDate is too old.
	 * @pre true
	 * @post getClosingDate().equals(closingDate)
	 */
	public void setClosingDate(Calendar closingDate) throws BadParametersException,CompetitionException
	{
		if(closingDate == null)
		{
			throw new BadParametersException("competition closing date non instantiated");
		}

		// A date earlier than the current instant is rejected. This is the same test isOpened
		// uses, so a competition accepted here starts open.
		if(closingDate.before(new GregorianCalendar()))
		{
			throw new CompetitionException("closing date is too old");
		}

		// The caller's Calendar is stored as is, so later changes to that object move the closing
		// date.
		this.closingDate=closingDate;
	}


	/**
	 * Set the competitors 
	 * @param competitors the new competitors.
	 * @return none
	 * @throws BadParametersException : if the the competitors are not well-formed 
	 * (null or one name is invalid).
	 * @throws CompetitionException : if the one name is already used or there are less than 2 participants.
	 * @pre true
	 * @post getCompetitors().equals(competitors)
	 */
	public void setCompetitors(Collection<Competitor> competitors) throws BadParametersException, CompetitionException
	{
		if(competitors==null)
		{
			throw new BadParametersException("competitors not instantiated");
		}
		// This adds to the current list rather than replacing it, so a competitor repeated in the
		// argument, or already present, is rejected. Each one is added before the next is checked.
		for(Competitor competitor:competitors)
		{
			if(getCompetitors().contains(competitor))
			{
				throw new CompetitionException("name of an already existing competitor "+competitor);
			}
			if(!competitor.hasValidName())
			{
				throw new BadParametersException("competitor name invalid");
			}
			getCompetitors().add(competitor);
		}
		// The count is checked after all additions, so the total must reach 2 even if the list was
		// empty before.
		if(getCompetitors().size() < 2)
		{
			throw new CompetitionException("there are less than 2 competitors");
		}
	}


	/**
	 * Verifies if the competition is Opened.
	 * @param none
	 * @throws none
	 * @return boolean true if the competition is opened and false otherwise.
	 * @pre true
	 * @post true
	 */
	public boolean isOpened()
	{
		// The competition stays open up to and including the closing instant. It closes only once
		// the current time is strictly after it.
		return !closingDate.before(new GregorianCalendar());
	}


	/**
	 * Verifies if the competition has the given name.
	 * @param a_name the name.
	 * @return boolean true is the name is the same than the competition name.
	 * @pre true
	 * @post true
	 */
	public boolean hasName(String a_name)
	{
		// Throws NullPointerException if name is unset. After construction, name is never null.
		return name.equals(a_name);
	}


	/**
	 * Verifies if a competitor is registered for the competition.
	 * @param c the competitor.
	 * @return boolean true if the competitor is registered for the competion.
	 * @pre true
	 * @post true
	 */
	public boolean isCompetitorRegistered(Competitor c)
	{
		if(c == null)
		{
			return false;
		}
		return competitors.contains(c);
	}

	/**
	 * Adds a new competitor to the competition
	 * @param a_competitor the new competitor
	 * @throws BadParametersException : the competitor is null.
	 * @throws CompetitionException : the comeptition is closed.
	 * @throws ExistingCompetitorException : the competitor is already registered for the competition.
	 * @pre true
	 * @post for all c: competitors (c@post.equals(c@pre) or c@post.equals(a_competitor)) 
	 * and isCompetitorRegistered(a_competitor)
	 */
	public void addCompetitor(Competitor a_competitor) throws BadParametersException,
	CompetitionException,ExistingCompetitorException
	{
		if(a_competitor == null)
		{
			throw new BadParametersException("Competitor not instantiated ");
		}
		if(!isOpened())
		{
			throw new CompetitionException("Competition closed ");
		}
		// Duplicates are detected through Competitor.equals. For PCompetitor, that means same
		// first name, last name and birth date.
		if(competitors.contains(a_competitor))
		{
			throw new ExistingCompetitorException("Existing competitor ");
		}

		competitors.add(a_competitor);
	}


	/**
	 * Deletes a competitor
	 * @param a_competitor the competitor
	 * @throws CompetitionException : the competition is closed or has only 2 competitors.
	 * @throws ExistingCompetitorException : the competitor is not registered for the competition.
	 * @pre true
	 * @post for all c:Competitor (c@post when c.equals(a_competitor) 
	 * and  there is a bet b@pre such that he was a participant and made a bet on the competitor,
	 * this bet is cancelled) 
	 * and !isCompetitorRegistered (a_competitor)
	 */
	public void deleteCompetitor(Competitor a_competitor) throws CompetitionException,ExistingCompetitorException
	{
		if(!isOpened())
		{
			throw new CompetitionException("Competition closed ");
		}
		if(!competitors.contains(a_competitor))
		{
			throw new ExistingCompetitorException("Competitor is not registered for the competition ");
		}
		// A competition never drops below 2 competitors through this method.
		if(competitors.size() == 2)
		{
			throw new CompetitionException("There are only 2 competitors. You cannot remove. ");
		}

		ArrayList<Bet> betsToDel = new ArrayList<>();

		// Every bet whose result involves the removed competitor is refunded in full and dropped
		// from its player. Bets not involving it are kept.
		for(Bet b: bets)
		{
			Player s = b.getPlayer();
			if(b.getRes().contains(a_competitor))
			{
				try {
					s.credit(b.getNumberTokens());
				} catch (BadParametersException e) {
					e.printStackTrace();
				}
				s.deleteBet(b);
				betsToDel.add(b);
			}
		}
		// Removal happens after the scan, because removing from bets inside the for-each would
		// throw ConcurrentModificationException.
		for(Bet b:betsToDel)
		{
			bets.remove(b);
		}

		competitors.remove(a_competitor);
	}


	/**
	 * Verifies if a new bet can be done.
	 * @param bettedResult the result proposed in the bet.
	 * @return boolean true if the betted result is coherent with competition participants.
	 * @pre true
	 * @post true
	 */
	public boolean canBeBetted(Result bettedResult)
	{
		if(bettedResult == null)
		{
			return false;
		}
		if(!isOpened())
		{
			return false;
		}
		if(!bettedResult.possible(this))
		{
			return false;
		}
		return true;
	}

	
	/**
	 * Add a bet.
	 * @param bet the new bet to be added.
	 * @return none
	 * @throws BadParametersException : the bet is not instantiated.
	 * @pre bet != null and canBeBetted(bet.getRes())
	 * @post getBets().size() = getBets().size()@pre + 1
	 */
	public void addBet(Bet bet)throws BadParametersException
	{
		// Only null is rejected. canBeBetted(bet.getRes()) is a precondition left to the caller.
		if(bet == null)
		{
			throw new BadParametersException("Bet not instantiated");
		}
		bets.add(bet);
	}

	
	/**
	 * Remove a bet.
	 * @param bet the new bet to be removed.
	 * @return none
	 * @throws none
	 * @pre bet != null and getBets().contains(bet)
	 * @post for all b@pre (b@pre.equals(bet) or getBets().contains(b@pre)) 
	 * and getBets().size() = getBets().size()@pre - 1
	 */
	public void deleteBet(Bet bet)
	{
		if(bet!= null)
		{
			// A null or unknown bet is ignored. Only the first equal entry is removed.
			bets.remove(bet);
		}
	}

	
	/**
	 * Delete a competition and all its bets.
	 * @param none
	 * @return none
	 * @throws CompetitionException : the competition is closed.
	 * @pre isOpened()
	 * @post getBets().isEmpty()
	 */
	public void delete() throws CompetitionException
	{
		if(!isOpened())
		{
			throw new CompetitionException("competition closed ");
		}

		// Each stake is returned to its player before the list is cleared. Credit only fails on a
		// non-positive amount.
		for(Bet b: bets)
		{
			Player s = b.getPlayer();
			try {
				s.credit(b.getNumberTokens());
			} catch (BadParametersException e) {
				assert(false);
				e.printStackTrace();
			}
			s.deleteBet(b);
		}
		bets.clear();
	}

	
	/**
	 * Settle the bets.
	 * @param r the final result of the competition
	 * @return none
	 * @throws CompetitionException : the result is not possible for the competition.
	 * @throws BadParametersException : result not well formated 	
	 * @pre r.possible(this)
	 * @post for all b@pre(b@pre.getRes().equals(r)) => 
	 * b@pre.getPlayer().getBets().size = getPlayer().getBets().size() - 1
	 * and all tokens won are transfered to the player.
	 */
	public void settle(Result r)throws CompetitionException,BadParametersException
	{
		// A null result throws NullPointerException here rather than BadParametersException.
		if (!r.possible(this))
		{
			throw new CompetitionException("The result is not possible for competition");
		}
		ArrayList<Bet> betsToDelete = new ArrayList<>();

		// Pool made of all stakes on results of the same class as r. For example, winner bets and
		// podium bets are settled separately.
		long numberTotalTokens = nbBettedTokens(r);

		long bettedTokensOnRes = nbTokensBettedOn(r);

		// When at least one bet matches r exactly, winners share the pool and losing bets of that
		// class are dropped unpaid.
		if(bettedTokensOnRes!=0)
		{

			for(Bet b: bets)
			{
				// Bets of another result class are left untouched for a later settle call.
				if(b.getRes().getClass().equals(r.getClass()))
				{
					Player s=b.getPlayer();
					if(b.getRes().equals(r))
					{
						// Payout is the stake's share of the pool, truncated. With a pool of 100
						// and 40 tokens on r, a 10-token bet gets 10*100/40 = 25. With a pool of
						// 10 and 4 on r, a 3-token bet gets 30/4 = 7.
						long wonTokens= (b.getNumberTokens()*numberTotalTokens)/bettedTokensOnRes;
						// A winner never receives less than the stake.
						if(wonTokens < b.getNumberTokens())
						{
							wonTokens= b.getNumberTokens();
						}
						s.credit(wonTokens);
					}
					s.deleteBet(b);
					betsToDelete.add(b);
				}
			}
		}
		else
		{
			// nobody betted on the final result: every bet of this kind is refunded
			for(Bet b: bets)
			{
				if(b.getRes().getClass().equals(r.getClass()))
				{
					Player s=b.getPlayer();
					s.credit(b.getNumberTokens());
					s.deleteBet(b);
					betsToDelete.add(b);
				}
			}
		}

		// Deferred removal, for the same reason as in deleteCompetitor.
		for(Bet b:betsToDelete)
		{
			bets.remove(b);
		}
	}
	
	/**
	 * Compute the total number of tokens betted with a result of the same kind as r. 
	 * @param r the result
	 * @return nbTokens : the number of tokens betted with a result of the same kind.
	 * @throws none
	 * @pre true
	 * @post for sum b: Bet (bets and b.getRes().getClass().equals(r.getClass())) b.getNumberTokens() 
	 */
	public long nbBettedTokens(Result r)
	{

		long nbTokens = 0;

		for(Bet b: bets)
		{
			// Grouping is by exact runtime class, matching settle.
			if(b.getRes().getClass().equals(r.getClass()))
			{
				nbTokens = nbTokens+b.getNumberTokens();
			}
		}

		return nbTokens;
	}

	/**
	 * Compute the total number of tokens destinated for r as final result of the competition. 
	 * @param r the wanted result.
	 * @return the number of tokens destinated for r as final result.
	 * @throws none
	 * @pre true
	 * @post for sum b: Bet (bets and b.getRes().equals(r)) b.getNumberTokens().
	 */
	public long nbTokensBettedOn(Result r)
	{
		long nbTokens = 0;

		for(Bet b: bets)
		{
			// Matching uses Result.equals. Podium results match only with the same competitor at
			// each place.
			if(b.getRes().equals(r))
			{
				nbTokens = nbTokens + b.getNumberTokens();
			}
		}

		return nbTokens;
	}

	/**
	 * Verifies if two competitions have the same name.
	 * @param an_object the parameter.
	 * @return boolean : true if the two competitions have the same name.
	 * @pre true
	 * @post true
	 */
	@Override
	public boolean equals(Object an_object)
	{
		if(!(an_object instanceof Competition))
		{
			return false;
		}
		Competition c = (Competition)an_object;
		// Competitions are equal by name alone. This matches hashCode.
		return c.getName().equals(getName());
	}


	/**
	 * HashCode associated to the competition
	 * @return the hashcode
	 * @pre true
	 * @post true
	 */
	@Override
	public int hashCode()
	{
		return name.hashCode();
	}



	/**
	 * To String for the competition
	 * @return the String
	 * @pre true
	 * @post true
	 */
	@Override
	public String toString()
	{
		return "name "+getName()+" closing date "+getClosingDate();
	}

	/**
	 * Verifies if the name of the competition is valid.
	 * @param a_competition the String to test.
	 * @throws BadParametersException : the a_competition String is not valid.
	 * @pre true
	 * @post true
	 */
	public static void checkStringCompetition(String a_competition)throws BadParametersException
	{
		if(a_competition==null)
		{
			throw new BadParametersException("competition not instantiated");
		}


		// For example, "Tour" passes and "Cup" is rejected.
		if(a_competition.length() < LONG_COMPETITION)
		{
			throw new BadParametersException("competition name too short");
		}

		for(int i=0; i<a_competition.length();i++)
		{
			char c=a_competition.charAt(i);
			// Only letters, digits, '.', '_' and '-' are allowed. Spaces are rejected.
			if(!Character.isDigit(c) && !Character.isLetter(c) && c!='.' && c!='_' && c!='-')
			{
				throw new BadParametersException("the competition "+a_competition+" contains other characters as letters, digits, dots, dashes or underlines");
			}
		}
	}



}
