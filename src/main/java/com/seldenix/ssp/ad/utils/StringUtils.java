package com.seldenix.ssp.ad.utils;

import java.io.UnsupportedEncodingException;

/**
 * 字符串工具
 */
public class StringUtils {
    public static byte[] toUtf8Bytes(String string) {
        try {
            // Returns null only if the JVM lacks UTF-8.
            return string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String getErrorMessage(Throwable throwable, String defaultMsg) {
        // Uses the throwable's toString, which holds the class name and message, not the stack
        // trace.
        return throwable == null ? defaultMsg : throwable.toString();
    }




    /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     * <p>
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Checks if a String is null or empty after trimming.</p>
     * <p>
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = true
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is null or empty after trimming
     */
    public static boolean isEmpty(String str) {
        // Unlike TextUtils.isEmpty, whitespace-only input counts as empty here. trim strips only
        // characters up to U+0020, whereas isBlank also treats other Unicode whitespace as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * <p>Checks if a String is not empty (""), not null and not whitespace only.</p>
     * <p>
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null and not whitespace
     */
    public static boolean isNotBlank(final String str) {
        return !isBlank(str);
    }
}
