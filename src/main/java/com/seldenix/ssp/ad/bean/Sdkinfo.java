/*
 * Mixes private fields that have getters with public fields. platformId and groupId are read
 * directly, and sortPrice can be reached either way.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/** One bidding network of a strategy: its SDK id, the SSP's origin id, platform, group and price. */
public class Sdkinfo implements Serializable {
    private String sdkid;
    private String originid;
    public String platformId;
    public String groupId;
    public String sortPrice;

    public String getSdkid() {
        return sdkid;
    }

    public String getOriginid() {
        return originid;
    }

    public String getSortPrice() {
        return sortPrice;
    }
}
