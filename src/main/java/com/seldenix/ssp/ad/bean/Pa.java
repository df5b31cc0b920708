/*
 * A Serializable URL and sdkid with getters only. The values come from deserialization and are
 * null when absent.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/** An impression monitor URL. */
public class Pa implements Serializable {
    private String url;
    private String sdkid;

    public String getUrl() {
        return url;
    }

    public String getSdkid() {
        return sdkid;
    }
}
