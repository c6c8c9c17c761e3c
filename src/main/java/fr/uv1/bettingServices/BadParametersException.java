/*
 * Checked exception for invalid arguments, built with or without a reason message.
 */
package fr.uv1.bettingServices;

public class BadParametersException extends Exception {

	private static final long serialVersionUID = -385186352928310148L;

	public BadParametersException() {
		super();
	}

	public BadParametersException(String reason) {
		super(reason);
	}
	
}
