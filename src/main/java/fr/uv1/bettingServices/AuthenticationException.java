/*
 * Checked exception for failed authentication, built with or without a reason message.
 */
package fr.uv1.bettingServices;

public class AuthenticationException extends Exception {
	private static final long serialVersionUID = 9214319826285186814L;

	public AuthenticationException() {
		super();
	}
	
	public AuthenticationException(String reason) {
		super(reason);
	}

}
