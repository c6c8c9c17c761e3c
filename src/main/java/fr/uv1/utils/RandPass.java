package fr.uv1.utils;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Generates random passwords made of letters and digits that every added verifier accepts.
 */
public class RandPass {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private final SecureRandom random = new SecureRandom();
    private final ArrayList<PasswordVerifier> verifiers = new ArrayList<PasswordVerifier>();

    /**
     * Adds a verifier that every generated password must satisfy.
     * @param a_verifier the verifier
     */
    public void addVerifier(PasswordVerifier a_verifier) {
        verifiers.add(a_verifier);
    }

    /**
     * Draws passwords of the given length until every verifier accepts one.
     * @param a_length the length of the password
     * @return the password
     */
    public String getPass(int a_length) {
        char[] pass = new char[a_length];
        do {
            for (int i = 0; i < a_length; i++) {
                pass[i] = ALPHABET.charAt(random.nextInt(ALPHABET.length()));
            }
        } while (!accepted(pass));
        return new String(pass);
    }

    private boolean accepted(char[] a_pwd) {
        for (PasswordVerifier v : verifiers) {
            if (!v.verify(a_pwd)) {
                return false;
            }
        }
        return true;
    }
}
