/*
 * A Serializable URL and sdkid with getters only. The values arrive through deserialization and
 * are null when absent.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/** A deep-link monitor URL. */
public class Ledp implements Serializable {
    private String url;
    private String sdkid;

    public String getUrl() {
        return url;
    }

    public String getSdkid() {
        return sdkid;
    }
}
