package fr.uv1.bettingServices;

import fr.uv1.utils.PasswordVerifier;
import fr.uv1.utils.StringValidator;

/**
 * The subscriber password rule: at least StringValidator.LONG_PWD characters, letters and digits
 * only, as for the manager password.
 */
public class BettingPasswordsVerifier implements PasswordVerifier {

	@Override
	public boolean verify(char[] a_pwd) {
		try {
			StringValidator.checkStringManagerPwd(new String(a_pwd));
			return true;
		} catch (BadParametersException e) {
			return false;
		}
	}
}
