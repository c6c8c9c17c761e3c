package fr.uv1.utils;

/**
 * Ce controleur de mot de passe permet de tester la validité d'un mot de passe donné
 */
public interface PasswordVerifier {

    /**
     * Receives the password as a char array and returns whether it is accepted.
     */
    public boolean verify(char[] a_pwd);

}
