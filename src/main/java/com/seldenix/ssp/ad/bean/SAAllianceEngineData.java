/*
 * Holds the response's ad list, which is null unless set.
 */
package com.seldenix.ssp.ad.bean;

import java.util.List;

/** The SSP's ad response: its ads. */
public class SAAllianceEngineData {
    private List<SAAllianceAdData> data;

    public List<SAAllianceAdData> getData() {
        return data;
    }
}
