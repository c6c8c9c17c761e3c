/*
 * Holds a competitor identified only by a name, which must be non-empty and made of letters and
 * dashes. The constructor and setter validate through checkStringName, and hasValidName reruns
 * that check on the stored name. Equality and hashing use the name alone.
 */
package fr.uv1.bettingServices;

import java.io.Serializable;

public class TCompetitor implements Serializable, Competitor {
	private static final long serialVersionUID = -3285357579782076894L;
	private String name;
	
	
	public TCompetitor(String name) throws BadParametersException{
		setName(name);
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name) throws BadParametersException{
		if(name == null) throw new BadParametersException("Team name not instantiated");
		checkStringName(name);
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see fr.uv1.bettingServices.Competitor#hasValidName()
	 */
	@Override
	public boolean hasValidName(){
		try {
			checkStringName(getName());
		} catch (BadParametersException e) {
			return false;
		}
		return true;
	}
	
	/*
	 * Check the String name as parameter, and decide if he can be the name
	 * for a competitor.
	 * Useful for setter and hasValidName methods
	 */
	public static void checkStringName(String name) throws BadParametersException{
		if(name == null) throw new BadParametersException("name not instantiated");
		if(name.length()<1) throw new BadParametersException("name length less than 1 character");
		// Each character must be a letter, accented ones included since Character.isLetter is
		// used, or '-': "Red-Team" passes, while "Red Team" fails at the space.
		for(int i=0; i<name.length(); i++){
			char c = name.charAt(i);
			if(!Character.isLetter(c) && c!= '-') 
				throw new BadParametersException("the name "+name+" contains other characters than letters and dashes");
		}
	}
	
	@Override
	public boolean equals(Object o){
		if(!(o instanceof TCompetitor)) return false;
		TCompetitor c = (TCompetitor) o;
		// Names must match exactly, case included, and hashCode uses the same name, so hashed
		// collections agree with equals.
		return name.equals(c.name);
	}
	
	@Override
	public int hashCode(){
		return name.hashCode();
	}
}
