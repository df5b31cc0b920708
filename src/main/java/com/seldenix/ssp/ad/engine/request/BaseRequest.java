/*
 * Keeps request parameters in a map and fetches them over HttpURLConnection. fetchData builds an
 * HttpRequest from getUrl() and the map, writes any body as a form, reads the whole answer as
 * UTF-8, and throws AdError2 carrying the HTTP status when the request fails. parseData passes the
 * text to onResponse and then to parseResponse. HttpTask's success and failure notices go through
 * onDataParsed and onError, whose defaults hand them back to HttpTask, so an override that skips
 * super keeps the notice from reaching HttpTask.
 */
package com.seldenix.ssp.ad.engine.request;

import android.content.Context;

import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.engine.AdError2;
import com.seldenix.ssp.ad.engine.HttpRequest;
import com.seldenix.ssp.ad.engine.HttpResult2;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to the SSP server: getUrl() plus the added parameters, sent through HttpRequest (GET
 * without parameters, POST with them). The hooks onResponse, parseResponse, onDataParsed and
 * onError let a request see the raw answer, parse it, and see the result or the failure.
 */
public abstract class BaseRequest<T> extends HttpTask<T> {

    public enum RequestMethod {GET, POST}

    /**
     * Values are String or Integer, and a repeated key keeps the last value.
     */
    private final Map<String, Object> params = new HashMap<>();

    public BaseRequest(ResponseCallback<T> callback) {
        super(callback);
    }

    public abstract String getUrl();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParam(String key, int value) {
        params.put(key, value);
    }

    /** The device's parameters as a query ("k=v&..."). */
    public String getBaseParams() {
        Context context = SdkManager.getInstance().getAppContext();
        // Values are appended as they are, without URL encoding, so a value containing "&" is
        // split into two pairs by setBaseParams.
        StringBuilder sb = new StringBuilder("os=android&osv=").append(DeviceUtil.getOsVersion())
                .append("&brand=").append(DeviceUtil.getBrand()).append("&model=").append(DeviceUtil.getModel())
                .append("&oaid=").append(DeviceUtil.userId);
        // If init has not run there is no context, and only os, osv, brand, model and oaid are
        // sent.
        if (context != null) {
            sb.append("&androidid=").append(DeviceUtil.getAndroidId(context))
                    .append("&network=").append(DeviceUtil.getNetworkType(context))
                    .append("&screen=").append(DeviceUtil.getScreenResolution(context));
        }
        return sb.toString();
    }

    /** Adds each "k=v" of the query as a parameter. */
    public void setBaseParams(String query) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // The check eq > 0 drops pairs with no "=" or with an empty key. The value keeps any
            // later "=", so "a=b=c" gives key "a" and value "b=c".
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    @Override
    protected String fetchData() throws Exception {
        HttpRequest request = HttpRequest.newBuilder().setUrl(getUrl()).setParams(params)
                .setCallback(params.isEmpty() ? RequestMethod.GET : RequestMethod.POST).build();
        HttpResult2 result = new HttpResult2();
        result.setUrl(request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Connecting and reading each give up after 10 s, and the timeout reaches the caller
            // as an exception from fetchData.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Only a request with a body is sent as POST; otherwise the connection keeps its
            // default GET.
            if (request.getBody() != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBody());
                }
            }
            result.setResponseCode(connection.getResponseCode());
            result.setResponseMessage(connection.getResponseMessage());
            // The body is read only for a successful status. Otherwise the result text stays unset
            // and the status code is thrown below.
            if (result.isSuccess()) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Chunks are collected first and decoded as UTF-8 in one step, so a multi-byte
                    // character split across two reads stays intact.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    result.setResult(bytes.toString("UTF-8"));
                }
            }
        } finally {
            // The finally block runs on success and on exceptions alike, so the connection is
            // always released and the result is always logged.
            connection.disconnect();
            AdLog.debug(this, result.toString());
        }
        if (!result.isSuccess()) {
            // The error is thrown after the finally block, so the failed result has already been
            // logged; the code is the HTTP status, for example 404.
            throw new AdError2(result.getResponseCode());
        }
        return result.getResult();
    }

    @Override
    protected T parseData(String data) throws Exception {
        onResponse(data);
        return parseResponse(data);
    }

    @Override
    protected void notifySuccess(T data) {
        onDataParsed(data);
    }

    @Override
    protected void notifyFailure(AdError2 error) {
        onError(error);
    }

    /** The raw answer, before it is parsed (on the request's background thread). */
    public void onResponse(String result) {
    }

    protected T parseResponse(String data) throws Exception {
        // A request that produces a T must override this method; the default makes every parse
        // fail.
        throw new UnsupportedOperationException(getClass().getName() + " parses no answer");
    }

    protected void onDataParsed(T data) {
        super.notifySuccess(data);
    }

    protected void onError(AdError2 error) {
        super.notifyFailure(error);
    }
}
