/*
 * Keeps the in-memory state of a betting service: a manager password, the registered players and
 * the competitions, all held in this object and changed only through its methods. Manager
 * operations such as subscribing, crediting, managing competitions and competitors, and settling
 * begin with authenticateMngr. Player operations such as betting, changing a password, reading the
 * profile and cancelling bets instead look the player up by username and password. Each operation
 * resolves names to objects through the private search helpers, checks its arguments, then hands
 * the actual change to Competition, Player or the Result types. A settled competition leaves the
 * list as soon as it holds no bets.
 */
package fr.uv1.bettingServices;

import fr.uv1.utils.StringValidator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

/**
 * Implementation of Emulator for Betting services
 */	
public class BettingSoft implements Betting {
	/**
	 * Compared with exact, case-sensitive equals on every manager operation; set once by the
	 * constructor and never changed here.
	 */
	private String managerPassword;
	/**
	 * Registered players; subscribe is the only method that adds to it and it refuses a taken
	 * username, so username lookups find at most one entry.
	 */
	private Collection<Player> subscribers;
	/**
	 * All known competitions, open or closed; addCompetition keeps names distinct, and entries
	 * leave on cancellation or on settlement once no bets remain.
	 */
	private Collection<Competition> competitions;

	/**
	 * The password is validated before anything is stored, so a rejected password leaves no partly
	 * built object; both collections start empty.
	 */
	public BettingSoft(String a_managerPwd) throws BadParametersException {
		StringValidator.checkStringManagerPwd(a_managerPwd);
		managerPassword = a_managerPwd;
		subscribers = new ArrayList<Player>();
		competitions = new ArrayList<Competition>();
	}

	@Override
	public String subscribe(String a_name, String a_firstName, String a_borndate, String a_username, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, SubscriberException, BadParametersException{
		// Authentication comes first, so a wrong manager password is reported even when the
		// username is already taken.
		authenticateMngr(a_managerPwd);
		// il doit ne doit pas y avoir deux abonnés inscrits avec le même nom d’utilisateur
		Player player = searchSubscriberByUsername(a_username);	
		if (player != null) {
			throw new ExistingSubscriberException("A subscriber with the same username already exists");
		}
		// The returned password is read from the new Subscriber after it is built.
		Subscriber s = new Subscriber(a_name, a_firstName, a_borndate, a_username);
	    subscribers.add(s);
		return s.getPassword();
	}

	/**
	 * Returns the token balance the removed player held, e.g. a player with 120 tokens yields 120;
	 * removal goes through the collection's equals on the found object.
	 */
	public long unsubscribe(String a_username, String a_managerPwd) throws AuthenticationException, ExistingSubscriberException {
		authenticateMngr(a_managerPwd);
		Player p = searchSubscriberByUsername(a_username);
		if (p != null) {
			subscribers.remove(p);
			return p.getTokens();
		} else {
			throw new ExistingSubscriberException("Subscriber does not exist");
		}
	}

	public void addCompetition(String a_competition, Calendar a_closingDate, Collection<Competitor> competitors, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException, BadParametersException {
		authenticateMngr(a_managerPwd);
		// The name check runs before the null check on competitors, so a duplicate name is
		// reported even when competitors is null.
		Competition c = searchCompetitionByName(a_competition);
		if (c != null) {
			throw new ExistingCompetitionException("existing  competition " + a_competition);
		}
		if (competitors == null) {
			throw new BadParametersException("the collection of competitors is not provided");
		}
		c = new Competition(a_competition, a_closingDate, competitors);// ajoute la date à la competition via le
																		// constructeur
		competitions.add(c);
	}

	public void cancelCompetition(String a_competition, String a_managerPwd) throws AuthenticationException, ExistingCompetitionException, CompetitionException {
		authenticateMngr(a_managerPwd);
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		// A competition whose closing date has already passed cannot be cancelled; delete() runs
		// on the Competition before it leaves the list.
		if (c.getClosingDate().before(new GregorianCalendar())) {
			throw new CompetitionException("competition too old");
		}
		c.delete();
		competitions.remove(c);
	}

	@Override
	public void addCompetitor(String a_competition, Competitor a_competitor, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException,
			ExistingCompetitorException, BadParametersException {
				// The competition's existence is checked before the null competitor, and the
				// adding itself, with any competitor-related exception, is left to
				// Competition.addCompetitor.
				authenticateMngr(a_managerPwd);
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		if(a_competitor == null) {
			throw new BadParametersException("competitor not instantiated");
		}
		c.addCompetitor(a_competitor);
	}

	@Override
	public void deleteCompetitor(String a_competition, Competitor a_competitor, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException,
			ExistingCompetitorException {
		authenticateMngr(a_managerPwd);
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		// No null check on the competitor here; any rejection comes from
		// Competition.deleteCompetitor.
		c.deleteCompetitor(a_competitor);
	}

	@Override
	public Competitor createCompetitor(String a_name, String a_firstName, String a_borndate, String a_managerPwd)
			throws AuthenticationException, BadParametersException {
		authenticateMngr(a_managerPwd);
		 // The person competitor is built from first name then last name; if an equal competitor
		 // is already in any competition, that registered instance is returned instead, so
		 // competitions share one object per equal competitor.
		 Competitor comptor= new PCompetitor(a_firstName,a_name,a_borndate);
		// reuse an equal competitor already registered in a competition
		 Competitor res = searchCompetitor(comptor);
		 if (res == null) {
			return comptor;	 
		 }
		 return res;
	}

	@Override
	public Competitor createCompetitor(String name, String managerPwd) throws AuthenticationException, ExistingCompetitorException, BadParametersException {
		authenticateMngr(managerPwd);
		// Same lookup as the person variant: an equal registered competitor is returned if one
		// exists, otherwise the fresh team, which this method does not store anywhere.
		Competitor comptor= new TCompetitor(name);
		 Competitor res = searchCompetitor(comptor);
		 if (res == null) {
			return comptor;	 
		 }
		 return res;
	}

	@Override
	public void creditSubscriber(String a_username, long number_tokens, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, BadParametersException {
		authenticateMngr(a_managerPwd);
		// Zero is accepted; here the negative check runs before the lookup, whereas
		// debitSubscriber looks the player up first, so the two report errors in different orders.
		if(number_tokens<0) {
			throw new BadParametersException("Number of tokens less than 0 ");
		}
		Player p = searchSubscriberByUsername(a_username);
		
		if (p == null ) {
			throw new ExistingSubscriberException("Subscriber does not exist");
		}
		p.credit(number_tokens);
	}

	@Override
	public void debitSubscriber(String a_username, long number_tokens, String a_managerPwd)
			throws AuthenticationException, ExistingSubscriberException, SubscriberException, BadParametersException {
		authenticateMngr(a_managerPwd);
		Player p = searchSubscriberByUsername(a_username);
		if(p==null){
			// Thrown without a message, unlike the other missing-subscriber cases.
			throw new ExistingSubscriberException();
		}
		if (number_tokens < 0 ) {
			throw new BadParametersException("number of tokens less than 0");
		}
		// Any check on the remaining balance is left to Player.debit.
		p.debit(number_tokens);
	}

	@Override
	public void settleWinner(String a_competition, Competitor a_winner, String a_managerPwd)
			throws AuthenticationException, ExistingCompetitionException, CompetitionException {
		authenticateMngr(a_managerPwd);
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		try {
			// An invalid winner or a refused settlement surfaces as BadParametersException and is
			// rethrown as CompetitionException, dropping the original message.
			Result res = new ResultWinner(a_winner);
			c.settle(res);
		} catch (BadParametersException e) {
			throw new CompetitionException("competitor does not exist");
		}
		// drop the competition once it has no bets left
		if(c.getBets().isEmpty()) {
			// The competition stays listed while bets remain after settle, and is removed only
			// when getBets() comes back empty.
			competitions.remove(c);
		}
	}

	@Override
	public void settlePodium(String a_competition, Competitor a_winner, Competitor a_second, Competitor a_third,
			String a_managerPwd) throws AuthenticationException, ExistingCompetitionException, CompetitionException {
		authenticateMngr(a_managerPwd);
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		try {
			// All three places go into one ResultPodium; a BadParametersException from building or
			// settling it becomes CompetitionException.
			Result res = new ResultPodium(a_winner, a_second, a_third);
			c.settle(res);
		} catch (BadParametersException e) {
			throw new CompetitionException("podium is not complete");
		}
		// drop the competition once it has no bets left
		if(c.getBets().isEmpty()) {
			competitions.remove(c);
		}
	}

	@Override
	public void betOnWinner(long number_tokens, String a_competition, Competitor a_winner, String a_username,
			String a_pwdSubs) throws AuthenticationException, CompetitionException,
			ExistingCompetitionException, SubscriberException, BadParametersException {

		// Player operations never use the manager password; the username and password pair serves
		// as both lookup and authentication, and a null in either fails here.
		Player p = searchSubscriberByUsernameAndPwd(a_username, a_pwdSubs);
		if (p == null) {
			throw new AuthenticationException("username/password dont match ");
		}
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("the betted competition does not exist");
		}
		Result bettedResult = null;
		try {
			bettedResult = new ResultWinner(a_winner);
		} catch (BadParametersException e) {
			throw new CompetitionException("the winner is not a valid one");
		}
		// The competition decides whether this result may still be bet on; number_tokens is not
		// checked in this method and goes as is to Player.bet.
		if (!c.canBeBetted(bettedResult)) {
			throw new CompetitionException("the bet for the subscriber is not possible");
		}
		p.bet(c, number_tokens, bettedResult);
	}

	@Override
	public void betOnPodium(long number_tokens, String a_competition, Competitor a_winner, Competitor a_second,
			Competitor a_third, String a_username, String a_pwdSubs) throws AuthenticationException,
			CompetitionException, ExistingCompetitionException, SubscriberException, BadParametersException {

		Player p = searchSubscriberByUsernameAndPwd(a_username, a_pwdSubs);
		if (p == null) {
			throw new AuthenticationException("username/password dont match ");
		}
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		Result bettedResult = null;
		try {
			bettedResult = new ResultPodium(a_winner, a_second, a_third);
		} catch (BadParametersException e) {

			throw new CompetitionException("Incomplete podium");
		}
		// Same order as betOnWinner: credentials, competition existence, result construction, then
		// canBeBetted.
		if (!c.canBeBetted(bettedResult)) 
			throw new CompetitionException("the bet for the subscriber is not possible");
		p.bet(c, number_tokens, bettedResult);
	}

	public void changeSubsPwd(String a_username, String newPwd, String currentPwd) throws AuthenticationException, BadParametersException {

		// Matching on the current password first means a wrong one yields AuthenticationException
		// before Player.changePassword sees the new one.
		Player p = searchSubscriberByUsernameAndPwd(a_username, currentPwd);
		if (p == null) {
			throw new AuthenticationException("username/password dont match ");
		}
		p.changePassword(currentPwd, newPwd);
	}

	/* Profil de l'abonné : informations personnelles, jetons, mises en cours et paris. */
	public ArrayList<String> infosSubscriber(String a_username, String a_pwdSubs) throws AuthenticationException {

		// Entries are ordered: for a Subscriber, last name, first name and birth date, then for
		// every player username, token balance, currentBets() and one toString per bet; a
		// non-Subscriber list therefore starts at the username.
		Player p = searchSubscriberByUsernameAndPwd(a_username, a_pwdSubs);
		if (p == null) {
			throw new AuthenticationException("username/password dont match ");
		}
		Collection<Bet> bets = p.getBets();
		ArrayList<String> sl = new ArrayList<String>();
		if(p instanceof Subscriber) {//p peut donc ne pas etre de type Subscriber
					//informations personnelles 
					sl.add(((Subscriber) p).getLastname());
					sl.add(((Subscriber) p).getFirstname());
					Calendar cal = ((Subscriber) p).getBorndate();
					// Formats the birth date as day-month-year, e.g. 5 March 1990 becomes
					// 05-03-1990.
					sl.add(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime()));
		}
			sl.add(p.getUsername());
			sl.add(String.valueOf(p.getTokens()));
			sl.add(String.valueOf(p.currentBets()));
			// cherche les paris du subsriber
			for(Bet b: bets) {
				sl.add(b.toString());
			}
			return sl;
	}

	public void deleteBetsCompetition(String a_competition, String a_username, String a_pwdSubs) throws AuthenticationException,
			CompetitionException, ExistingCompetitionException {

		Player s = searchSubscriberByUsernameAndPwd(a_username, a_pwdSubs);
		if (s == null) {
			throw new AuthenticationException("username/password dont match");
		}
		Competition c = searchCompetitionByName(a_competition);
		if(c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		// Bets can only be cancelled while the competition is open; the cancellation itself is
		// left to Player.cancelBets.
		if (!c.isOpened()) {
			throw new CompetitionException("Closed competition");
		}
		s.cancelBets(c);

	}

	public Collection<Competition> listCompetitions() {
		// Builds a new list holding only open competitions, so closed ones stay out of it; the
		// Competition objects themselves are shared.
		ArrayList<Competition> res = new ArrayList<Competition>();
		for(Competition c : competitions) {
			if (c.isOpened()) {
				res.add(c);
			}
		}
		return res;
	}

	public Collection<Competitor> listCompetitors(String a_competition) throws ExistingCompetitionException, CompetitionException {

		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		// Competitors are listed only for open competitions; the collection comes straight from
		// Competition.getCompetitors.
		if (!c.isOpened()) {
			throw new CompetitionException("closed competition");
		}

		return c.getCompetitors();
	}

	public ArrayList<String> consultBetsCompetition(String a_competition) throws ExistingCompetitionException {

		// Needs no password; each bet is rendered by Bet.toString, in the order getBets() yields
		// them.
		Competition c = searchCompetitionByName(a_competition);
		if (c == null) {
			throw new ExistingCompetitionException("competition " + a_competition + " does not exist");
		}
		ArrayList<String> resultat = new ArrayList<>();
		for (Bet b : c.getBets()) {
			resultat.add(b.toString());
		}

		return resultat;
	}
	
	private void authenticateMngr(String a_managerPwd) throws AuthenticationException {
		// A null password gets its own message; without this check equals would simply report a
		// mismatch.
		if(a_managerPwd == null) {
			throw new AuthenticationException("invalid manager's password");
		}
		if(!managerPassword.equals(a_managerPwd)) {
			throw new AuthenticationException("incorrect manager's password");
		}
	}

	private Competition searchCompetitionByName(String a_competition) {
		
		// A null name matches nothing; otherwise the first competition whose hasName accepts the
		// name is returned.
		if (a_competition == null) {
			return null;
		}
		for (Competition c : competitions) {
			if (c.hasName(a_competition)) {
				return c;
			}
		}
		return null;
	}
	
	private Player searchSubscriberByUsername(String a_username) {
		
		if (a_username == null) {
			return null;
		}
		for (Player s : subscribers) {
			if (s.hasUsername(a_username)) {
				return s;
			}
		}
		return null;
	}
	
	private Player searchSubscriberByUsernameAndPwd(String a_username, String a_pwd) {
		// Either argument null means no match, which every caller turns into
		// AuthenticationException.
		if (a_username == null || a_pwd == null) {
			return null;
		}
		for (Player s : subscribers) {
			if (s.hasUsernameAndPwd(a_username, a_pwd)) {
				return s;
			}
		}
		return null;
	}
	
	private Competitor searchCompetitor(Competitor comptor) {
		// Searches only competitors registered in some competition and returns the first equal
		// one; a competitor created but never added is not found.
		for(Competition comps: competitions) {
			Collection<Competitor> comptors = comps.getCompetitors();
			for(Competitor c: comptors) {
				if(c.equals(comptor)) {
					return c;
				}
			}
		}
		return null;
	}

	@Override
	public ArrayList<ArrayList<String>> listSubscribers(String a_managerPwd) throws AuthenticationException {
		authenticateMngr(a_managerPwd);
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
		for(Player s : subscribers) {
			ArrayList<String> aSubscriber = new ArrayList<String>();
			// Only Subscriber entries get last name, first name and birth date before the
			// username, giving four strings; any other Player gives just the username.
			if(s instanceof Subscriber) {
				aSubscriber.add(((Person) s).getLastname());
				aSubscriber.add(((Person) s).getFirstname());
				Calendar cal =  ((Person) s).getBorndate();
				aSubscriber.add(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime()));
			}
			aSubscriber.add(s.getUsername());
			result.add(aSubscriber);
		}
		return result;
	}
}
