/*
 * Mutable holder for a single string value.
 */
package com.seldenix.ssp.ad.utils;

public class AdParams {

    public String value;
}
