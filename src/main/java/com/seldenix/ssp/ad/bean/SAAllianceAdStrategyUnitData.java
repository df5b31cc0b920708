/*
 * A Serializable strategy unit with getters only. AdGlobalState parses sortPrice with
 * Double.valueOf, so a null or non-numeric value throws there. When getAd is null, AdGlobalState
 * substitutes an empty SAAllianceAdData.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/**
 * One network that the SSP's strategy asks to load an ad from: its id (config.AdPlatform), the
 * network's app id and slot id, the price that orders the networks (in cents), whether the network
 * bids (0 no, 1 its bidding loader, 2 its self-render one where it has one), and the SSP's data of
 * the ad (its monitor URLs).
 */
public class SAAllianceAdStrategyUnitData implements Serializable {
    private String sdkid;
    private String appid;
    private String originid;
    private String sortPrice;
    /**
     * AdGlobalState treats every nonzero value as bidding. It tests for 2 only for Kuaishou feed,
     * and any other nonzero value picks the default bidding loader.
     */
    private int bidding;
    private SAAllianceAdData ad;

    public String getSdkid() {
        return sdkid;
    }

    public String getAppid() {
        return appid;
    }

    public String getOriginid() {
        return originid;
    }

    public String getsortPrice() {
        return sortPrice;
    }

    public int getBidding() {
        return bidding;
    }

    public SAAllianceAdData getAd() {
        return ad;
    }
}
