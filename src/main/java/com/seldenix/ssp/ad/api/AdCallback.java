/*
 * Empty marker interface extended by the banner, express, interstitial, reward and splash ad
 * handles.
 */
package com.seldenix.ssp.ad.api;

public interface AdCallback {

}
