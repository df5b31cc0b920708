/*
 * String helpers built on MD5: encodeValue hashes UTF-8 text to hex, and generateName hashes a
 * name joined to the current time.
 */
package com.seldenix.ssp.ad.utils;

import java.security.MessageDigest;

/** Digests for monitor macros (the IMEI macros take md5) and names for downloaded files. */
public class FileUtils {

    /** The lower-case hex md5 of the value; null or "" stay "". */
    public static String encodeValue(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                // The format %02x keeps leading zeros, so every byte gives two digits and the
                // result is 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A file name unique to this moment, made from the given name (may be empty). */
    public static String generateName(String name) {
        // Two calls with the same name in the same millisecond give the same result.
        return encodeValue(name + System.currentTimeMillis());
    }
}
