package fr.uv1.utils;

import fr.uv1.bettingServices.BadParametersException;

/**
 * Cette classe fournit des méthodes génériques permettant la vérification de paramètres de type String donnés
 * en entrée des opérations métier du serveur
 */
public class StringValidator {

    /**
     * Minimum length, inclusive: 8 characters pass, 7 fail.
     */
    public static final int LONG_PWD = 8;

    /**
     * Verifie que le mdp d'un gestionnaire doit etre compose de chiffres et de lettres sans espaces
     * La longeur minimale de LONG_PWD caracteres
     * 
     * @param a_pwd le mdp du gestionnaire
     * @throws BadParametersException si le mdp est incorrect
     */
    public static void checkStringManagerPwd(String a_pwd) throws BadParametersException{

        // Checked first; length() on null would throw NullPointerException instead of
        // BadParametersException.
        if( a_pwd == null)
            throw new BadParametersException("manager's password not instantiated");

        if( a_pwd.length() < LONG_PWD)
            throw new BadParametersException("manager's password length less than "+LONG_PWD+" characters");

        // Every character must be a letter or a digit. Character.isLetter also accepts accented
        // letters. "abcd1234" passes; "abcd 123" fails on the space.
        for(int i=0;i<a_pwd.length();i++){

            char c= a_pwd.charAt(i);

            if( (!Character.isDigit(c))
                    && (!Character.isLetter(c)) )
                throw new BadParametersException("manager's password "+a_pwd+" contains other characters as letters and digits");

        }

    }
}
