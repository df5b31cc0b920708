/*
 * One Serializable ad record: a creative, its monitors and three integer codes.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;

/**
 * One ad returned by the SSP (JSON field names); passed to the landing page as an Intent extra.
 * crequestid is the id of the request that brought it, set by the loader that shows it.
 */
public class SAAllianceAdData implements Serializable {
    private String crequestid;
    private Material material;
    private Monitor monitor;
    /**
     * The three codes are ints, so each reads 0 when unset; AdTemplateType reads restype.
     */
    private int loadtype;
    private int spostype;
    private int restype;

    public String getCrequestid() {
        return crequestid;
    }

    /**
     * crequestid is the only field with a setter, so every other value stays as parsed.
     */
    public void setCrequestid(String crequestid) {
        this.crequestid = crequestid;
    }

    public Material getMaterial() {
        return material;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public int getLoadtype() {
        return loadtype;
    }

    public int getSpostype() {
        return spostype;
    }

    public int getRestype() {
        return restype;
    }
}
