// Stand-in for the AnyThink (TopOn) SDK's shown ad info: it knows its placement, channel and price only.
package com.anythink.core.api;

public class ATAdInfo {
    /** The eCPM every AnyThink stand-in ad reports; a test may set it. */
    public static double ecpm;

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getEcpm() { return ecpm; }

    public double getPublisherRevenue() { return ecpm / 1000; }

    public String getTopOnPlacementId() { return placementId; }

    public String getChannel() { return ATSDK.channel; }

    /**
     * Always 0 in this stub; the AnyThink SDK reports the id of the ad network that filled the ad.
     */
    public int getNetworkFirmId() { return 0; }

    public String getAdsourceId() { return null; }

    public int getAdsourceIndex() { return 0; }

    public boolean isHeaderBiddingAdsource() { return false; }

    public String getShowId() { return null; }

    public String getCurrency() { return null; }

    public String getCountry() { return null; }

    public String getTopOnAdFormat() { return null; }

    public String getEcpmPrecision() { return null; }

    public String getAdNetworkType() { return null; }

    public String getNetworkPlacementId() { return null; }

    public int getEcpmLevel() { return 0; }

    public int getSegmentId() { return 0; }

    public String getScenarioId() { return null; }

    public String getScenarioRewardName() { return null; }

    public int getScenarioRewardNumber() { return 0; }

    public String getSubChannel() { return null; }

    public String getCustomRule() { return null; }

    public String getRewardUserCustomData() { return null; }

    public String getTpBidId() { return null; }

    public int getDismissType() { return 0; }
}
