/*
 * A Serializable grouping of the click, impression and deep-link monitor entries. Each getter
 * returns null unless the response supplied that part.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;
import java.util.List;

/** Monitor URLs of an ad: clicks (ca), impressions (pa) and deep links (advml). */
public class Monitor implements Serializable {
    private List<Ca> ca;
    private List<Pa> pa;
    private Advml advml;

    public List<Ca> getCa() {
        return ca;
    }

    public List<Pa> getPa() {
        return pa;
    }

    public Advml getAdvml() {
        return advml;
    }
}
