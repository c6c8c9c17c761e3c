package fr.uv1.bettingServices;

/** Class modeling a competitor.
 */
public interface Competitor
{
	/** Verifies if the name competitor is valid.
	 * @return true if the name competitor is valid and false otherwise.
	 * @pre true
	 * @post true
	 */
	public boolean hasValidName();
}
