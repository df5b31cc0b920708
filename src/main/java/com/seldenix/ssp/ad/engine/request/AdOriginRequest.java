/*
 * Builds one ad-origin request to a fixed path under ExposureTask.baseUrl and handles its reply
 * through the BaseRequest machinery. The constructor creates a request id, sets the base
 * parameters and then adds parameters drawn from the given AdMacros and from static state in
 * AdGlobalState, AdReporter and DeviceUtil. When the response text arrives, its arrival time is
 * recorded against the request id. parseResponse turns the JSON body into
 * SAAllianceEngineStartegyData, or null.
 */
package com.seldenix.ssp.ad.engine.request;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceEngineStartegyData;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.engine.AdError2;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.UUID;

public class AdOriginRequest extends BaseRequest<SAAllianceEngineStartegyData> {

    /**
     * Field initializers run before the constructor, so each instance keeps the baseUrl value that
     * was current when it was created.
     */
    private String url = ExposureTask.baseUrl + "getad/request/adOriginHandle";

    private String requestId = "";
    private long responseTime = 0;
    private int slotId = -1;
    private int loadType = -1;

    public AdOriginRequest(AdMacros macros, int slotId, int loadType, ResponseCallback<SAAllianceEngineStartegyData> callback) {
        super(callback);
        // Removing the dashes from a random UUID leaves a 32-character hex id, which is sent as
        // "crequestid" and used as the key for the response timestamp.
        requestId = UUID.randomUUID().toString().replace("-", "");
        this.slotId = slotId;
        this.loadType = loadType;
        String imels = getBaseParams();
        setBaseParams(imels);
        // This must come after requestId and loadType are assigned, because addRequestParams reads
        // both; otherwise the defaults "" and -1 would be sent.
        addRequestParams(macros);
    }

    private void addRequestParams(AdMacros macros) {
        // With null macros, the request carries only the base parameters.
        if (macros == null) {
            return;
        }

        addParam("appVersion", DeviceUtil.getAppVersionName(SdkManager.getInstance().getAppContext()));

        // comma separated list of the configured ids that are longer than one character
        String ids = "";
        // If allowSkip is false, the ids come from the seven global ids; otherwise the macros'
        // custom data is used as given. For example, firstId "ab", secondId "x" and thirdId "cd",
        // with the rest null, give "ab,cd,", with a trailing comma.
        if (!macros.allowSkip) {
            if (AdGlobalState.firstId != null && AdGlobalState.firstId.length() > 1)
                ids += AdGlobalState.firstId + ",";
            if (AdGlobalState.secondId != null && AdGlobalState.secondId.length() > 1)
                ids += AdGlobalState.secondId + ",";
            if (AdGlobalState.thirdId != null && AdGlobalState.thirdId.length() > 1)
                ids += AdGlobalState.thirdId + ",";
            if (AdGlobalState.fourthId != null && AdGlobalState.fourthId.length() > 1)
                ids += AdGlobalState.fourthId + ",";
            if (AdGlobalState.fifthId != null && AdGlobalState.fifthId.length() > 1)
                ids += AdGlobalState.fifthId + ",";
            if (AdGlobalState.sixthId != null && AdGlobalState.sixthId.length() > 1)
                ids += AdGlobalState.sixthId + ",";
            if (AdGlobalState.seventhId != null && AdGlobalState.seventhId.length() > 1)
                ids += AdGlobalState.seventhId + ",";
        } else {
            // Java string concatenation turns a null custom data value into the text "null".
            ids += macros.getCustomData();
        }

        addParam("ids", ids);
        addParam("appId", AdGlobalState.appId);
        // If the package name lookup fails, for example because there is no app context, the
        // apppackage parameter is left out and the other parameters are still added.
        try {
            addParam("apppackage", SdkManager.getInstance().getAppContext().getPackageName());
        } catch (Exception e) {
        }
        addParam("uniqueUserId", AdReporter.uniqueUserId);
        addParam("uniqueUserumid", AdReporter.uniqueUserUmid);
        addParam("uniqueUserlemonid", AdReporter.uniqueUserLemonId);
        addParam("ip", AdReporter.ip);
        addParam("sdkVersion", DeviceUtil.getSdkVersion());
        addParam("channel", AdGlobalState.channel);
        addParam("childChannel", AdGlobalState.childChannel);
        addParam("appid", DeviceUtil.getAppKey());
        addParam("crequestid", requestId);
        // The remaining keys take their values from the AdMacros getters exactly as paired here;
        // only loadtype comes from the constructor argument.
        addParam("maxduration", macros.getTimeoutSeconds());
        addParam("count", macros.getAdType());
        addParam("sid", macros.getClickSource());
        addParam("sectionid", macros.getPackageName());
        addParam("live", macros.getMaxRetries());
        addParam("loadtype", loadType);
    }

    @Override
    protected void notifyFailure(AdError2 error) {
        super.notifyFailure(error);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void onResponse(String result) {
        // The base class handles the reply first; only after that are the current time taken and
        // the timestamp recorded under requestId through AdUtils.
        super.onResponse(result);
        responseTime = System.currentTimeMillis();
        AdUtils.recordTimestamp(requestId, responseTime);
    }

    @Override
    protected void notifySuccess(SAAllianceEngineStartegyData data) {
        super.notifySuccess(data);
        long endTime = System.currentTimeMillis();
    }

    @Override
    protected SAAllianceEngineStartegyData parseResponse(String data) throws Exception {
        long startC_Time = System.currentTimeMillis();
        SAAllianceEngineStartegyData samStrategyData = null;
        if (data != null && !data.equals("")) {
            try {
                // The anonymous TypeToken subclass captures the target type for Gson.
                samStrategyData = new Gson().fromJson(data, new TypeToken<SAAllianceEngineStartegyData>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return samStrategyData;
    }
}
