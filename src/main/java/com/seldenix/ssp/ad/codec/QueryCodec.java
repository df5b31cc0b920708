/*
 * A single static encoder with no matching decoder here.
 */
package com.seldenix.ssp.ad.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a request's query ("k=v&...") for the SSP server, which reads it back from the one
 * parameter "p": the query's UTF-8 bytes in URL-safe Base64 without padding.
 */
public class QueryCodec {

    public static String encode(String query) {
        // For example, "a=1" becomes the bytes 61 3D 31, which encode to "YT0x", giving "p=YT0x".
        // The URL-safe alphabet and missing '=' padding mean the value needs no further escaping.
        // A null query throws.
        return "p=" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(query.getBytes(StandardCharsets.UTF_8));
    }
}
