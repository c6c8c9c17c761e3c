package fr.uv1.bettingServices;

/**
 * The class for a result
 */
public abstract class Result
{

	/**
	 * The constructor
	 */
	public Result()
	{
		// A Result only states whether it fits a competition and which competitors it involves.
		super();
	}

	/**
	 * Verifies if the result is possible for a competiton
	 * @param c the competition
	 * @pre true
	 * @post c != null and result(c.competitors}
	 */
	public abstract boolean possible(Competition c);

	/**
	 * Verifies if a competitor is involved in the result
	 * @param a_competitor the competitor
	 * @pre true
	 * @post true
	 */
	public abstract boolean contains(Competitor a_competitor);
	
	/**
	 * Verifies if two results are the same
	 * @param o the object to compare with this one
	 * @pre true
	 * @post true
	 */
	@Override
	public abstract boolean equals(Object o);

}
