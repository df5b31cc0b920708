/*
 * Fetches a URL supplied as-is by the caller and hands back the response body as a string without
 * parsing.
 */
package com.seldenix.ssp.ad.engine.request;

import com.seldenix.ssp.ad.engine.AdError2;
import com.seldenix.ssp.ad.engine.ResponseCallback;

public class RawUrlTask extends BaseRequest<String> {

    private String url = null;

    public RawUrlTask(String url, ResponseCallback<String> callback) {
        super(callback);
        this.url = url;
    }

    /**
     * Both notify overrides only delegate, so behaviour matches the parent.
     */
    @Override
    protected void notifyFailure(AdError2 errorCode) {
        super.notifyFailure(errorCode);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected void notifySuccess(String data) {
        super.notifySuccess(data);
    }

    @Override
    protected String parseData(String jsonDataList) throws Exception {
        return jsonDataList;
    }

}
