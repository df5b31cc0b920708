/*
 * A Serializable URL and sdkid pair. There are no setters, so both values come only from
 * deserialization and read null when absent.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/** A click monitor URL; sdkid set means the URL carries no __SDKID__/__NTAGID__ macros to fill. */
public class Ca implements Serializable {
    private String url;
    private String sdkid;

    public String getUrl() {
        return url;
    }

    public String getSdkid() {
        return sdkid;
    }
}
