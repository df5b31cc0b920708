/*
 * Builds random strings by drawing each character independently from a fixed alphabet, either the
 * 52 ASCII letters or the ten digits, using one shared Random.
 */
package com.raldador.youzi.util;

import java.util.Random;

/**
 * Random parts of the red-packet screens' nicknames: letters and digits.
 */
public class RandomNameUtil {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new Random();

    public static String randomChars(int length) {
        return pick(LETTERS, length);
    }

    public static String randomDigits(int length) {
        return pick("0123456789", length);
    }

    private static String pick(String from, int length) {
        StringBuilder sb = new StringBuilder(length);
        // A length of 0 gives an empty string. A negative length makes the StringBuilder
        // constructor throw.
        for (int i = 0; i < length; i++) {
            sb.append(from.charAt(RANDOM.nextInt(from.length())));
        }
        return sb.toString();
    }
}
