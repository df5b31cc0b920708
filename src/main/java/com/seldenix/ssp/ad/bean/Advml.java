/*
 * A Serializable wrapper with a getter and no setter. The Ledp list reads null unless
 * deserialization fills it.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;
import java.util.List;

/** Deep-link monitor URLs of an ad. */
public class Advml implements Serializable {
    private List<Ledp> ledp;

    public List<Ledp> getLedp() {
        return ledp;
    }
}
