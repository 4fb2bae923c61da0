/*
 * String helpers: null, empty and blank tests, a fallback to a default, and random strings drawn
 * with SecureRandom from 62 digits and ASCII letters, optionally filtered through a regex.
 */
package com.norbera.android.jdk;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Strings {


    public static boolean isEmptyBlank(final String s) {
        // Blank means null, empty, or only characters removed by trim, so "  " counts as blank.
        return isEmptyOrNull(s) || isEmptyOrNull(s.trim());
    }

    public static boolean isEmptyOrNull(final String s) {
        return s == null || s.length() == 0;
    }


    public static String stringNotNull(String s) {
        return Strings.stringOrDef(s, "");
    }


    public static String stringOrDef(String str, String defaultStr) {
        // Blank strings fall back too, not only empty ones, so stringNotNull("  ") returns "".
        if(isEmptyBlank(str)) {
            return defaultStr;
        }
        return str;
    }
    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString() {
        return randomString(16);
    }

    public static String randomString(int stringLength) {

        StringBuilder sb = new StringBuilder();
        // A length of zero or less returns an empty string.
        for(int i = 0; i < stringLength; i++) {
            sb.append(randomChar());
        }
        return sb.toString();
    }

    private static String randomChar() {
        // The index is drawn uniformly from 0 to 61, the length of the pool.
        return String.valueOf(RANDOM_CHARS.charAt(RANDOM.nextInt(62)));
    }

    public static String randomString(int len, String replaceRegex) {
        // replaceRegex is placed inside a negated character class, so only characters not listed
        // are kept; "0-9" keeps only letters.
        return randomStringRegex(len, String.format(Locale.getDefault(), "[^%s]", replaceRegex));
    }

    public static String randomStringRegex(int len, String replaceRegex) {
        StringBuilder sb = new StringBuilder();
        // Each pass draws len characters and keeps only the matched pieces; because a whole batch
        // is appended, the result can end up longer than len.
        while(sb.length() < len) {
            sb.append(matchWithRegex(randomString(len), replaceRegex));
        }
        return sb.toString();
    }

    public static CharSequence matchWithRegex(String str, String regex) {
        return matchWithRegex(str, Pattern.compile(regex));
    }

    public static CharSequence matchWithRegex(String str, Pattern pattern) {
        Matcher matcher = pattern.matcher(str);
        StringBuilder sb = new StringBuilder();
        // Concatenates all non-overlapping matches in order, so "a1b2" with [0-9] gives "12".
        while(matcher.find()) {
            sb.append(matcher.group());
        }
        return sb;
    }
}
