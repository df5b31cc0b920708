/*
 * Builds the ad-engine request as a set of form parameters. The device fields from getBaseParams
 * come first, then the app, channel and slot fields, then a fresh request id that is also passed
 * to AdUtils.mark. BaseRequest sends the request to the engine URL, and parseResponse maps the
 * JSON answer onto SAAllianceEngineData with Gson.
 */
package com.seldenix.ssp.ad.engine.request;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.google.gson.Gson;

/**
 * Asks the SSP's own ad engine for ads of one slot. slotType: 1 splash, 3 feed and banner,
 * 5 interstitial, 6 reward video.
 */
public class AdRequest extends BaseRequest<SAAllianceEngineData> {

    /**
     * The URL is read once per instance, so a later change to ExposureTask.baseUrl only affects
     * requests built after that change.
     */
    private final String url = ExposureTask.baseUrl + "getad/request/adEngineHandle";

    public AdRequest(AdMacros macros, int slotType, int loadType, String thirdPosId, String engineId, ResponseCallback<SAAllianceEngineData> callback) {
        super(callback);
        String requestId = AdUtils.newId();
        // Device parameters are added first, so a later addParam with the same key replaces them.
        setBaseParams(getBaseParams());
        addParam("appVersion", DeviceUtil.getAppVersionName(SdkManager.getInstance().getAppContext()));
        // Both "appId" and "appid" are sent, taken from different sources. HashMap keys are
        // case-sensitive, so neither replaces the other.
        addParam("appId", AdGlobalState.appId);
        addParam("appid", DeviceUtil.getAppKey());
        addParam("sdkVersion", DeviceUtil.getSdkVersion());
        addParam("channel", AdGlobalState.channel);
        addParam("childChannel", AdGlobalState.childChannel);
        addParam("crequestid", requestId);
        addParam("sposid", thirdPosId);
        addParam("spostype", slotType);
        addParam("loadtype", loadType);
        addParam("engineid", engineId);
        if (macros != null) {
            addParam("count", macros.getAdType());
        }
        AdUtils.mark(requestId);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected SAAllianceEngineData parseResponse(String data) throws Exception {
        return new Gson().fromJson(data, SAAllianceEngineData.class);
    }
}
