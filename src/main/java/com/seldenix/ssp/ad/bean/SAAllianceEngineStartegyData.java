/*
 * Unlike the unit beans, this class is not Serializable. AdGlobalState sorts its data list and
 * removes bidding units from it in place, so the list must be mutable.
 */
package com.seldenix.ssp.ad.bean;

import java.util.List;

/** The SSP's strategy for one ad request: its request id and the networks to load from. */
public class SAAllianceEngineStartegyData {
    private String crequestid;
    private List<SAAllianceAdStrategyUnitData> data;

    public String getCrequestid() {
        return crequestid;
    }

    public List<SAAllianceAdStrategyUnitData> getData() {
        return data;
    }
}
