/*
 * Requests an exposure endpoint by appending a caller-supplied query to a fixed path, and returns
 * the response body unchanged.
 */
package com.seldenix.ssp.ad.engine.request;

import com.seldenix.ssp.ad.engine.ResponseCallback;

public class ExposureTask extends BaseRequest<String> {

    public static String baseUrl = "http://ads.example/";
    /**
     * Built from baseUrl when the task is created, so a later change to baseUrl affects only tasks
     * created afterwards.
     */
    private String exposureUrl = baseUrl + "stat/ikanstat/exposure?";
    private String query = null;

    public ExposureTask(String query, ResponseCallback<String> callback) {
        super(callback);
        this.query = query;
    }

    @Override
    public String getUrl() {
        return exposureUrl + query;
    }

    @Override
    protected String parseData(String jsonDataList) throws Exception {
        return jsonDataList;
    }
}
