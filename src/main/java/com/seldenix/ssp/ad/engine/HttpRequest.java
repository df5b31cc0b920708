/*
 * Assembles an outgoing request from a URL, a parameter map and a RequestMethod. The builder
 * collects these values, and the private constructor does all the work once: it turns non-empty
 * parameters into a query string and passes it through QueryCodec.encode. It then places the
 * result either after the URL or in a UTF-8 body. The getters only read what the constructor
 * stored.
 */
package com.seldenix.ssp.ad.engine;

import android.util.Log;

import com.seldenix.ssp.ad.codec.QueryCodec;
import com.seldenix.ssp.ad.engine.request.BaseRequest.RequestMethod;
import com.seldenix.ssp.ad.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpRequest {
    /**
     * Final URL; for GET with parameters it already carries the encoded query.
     */
    private String url;
    /**
     * Stays null unless parameters were given and callback is not GET.
     */
    private byte[] body;
    private int method;
    private HashMap<String, String> headers = new HashMap<>();
    private RequestMethod callback;


    /**
     * Joins non-null entries as key=value pairs separated by '&', in the map's iteration order.
     * Keys are trimmed; values are trimmed and URL-encoded as UTF-8, so {a=" x y "} gives "a=x+y".
     * A null map yields an empty string.
     */
    private static String buildQuery(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>(1);
        }

        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Map.Entry<String, Object> it : entrySet) {
            if (null != it.getValue()) {
                // "sposid" is appended unencoded after the query is encoded
                if (!"sposid".equals(it.getKey())) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    String s = it.getValue().toString().trim();
                    try {
                        s = URLEncoder.encode(s, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(it.getKey().trim()).append("=").append(s);
                }
            }
        }
        return sb.toString();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] getBody() {
        return body;
    }

    public RequestMethod getCallback() {
        return callback;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Whether the query goes into the URL or the body depends on comparing callback to
     * RequestMethod.GET; the int method is only stored.
     */
    private HttpRequest(String url, RequestMethod callback, Map<String, Object> params, int
            method) {
        this.callback = callback;
        this.method = method;
        if (params != null && !params.isEmpty()) {
            String sourceQuery = buildQuery(params);
            Log.i("ADallianceLog", url + "?" + sourceQuery);

            // sposid is appended after encoding, so its value reaches the server as-is rather than
            // through QueryCodec.
            String query = QueryCodec.encode(sourceQuery);
            if (params.containsKey("sposid")) {
                query += "&sposid=" + params.get("sposid");
            }
            if (callback == RequestMethod.GET) {
                // Uses '&' when the URL already holds a '?' past its first character, e.g.
                // "h/p?x=1" becomes "h/p?x=1&" followed by the query.
                int index = url.indexOf("?");
                this.url = index > 0 ? (url + "&" + query) : (url + "?" + query);
            } else {
                this.url = url;
                this.body = StringUtils.toUtf8Bytes(query);
            }
        } else {
            // Without parameters the URL is kept unchanged and body stays null.
            this.url = url;
        }
    }

    /**
     * Unset fields stay null or 0 and are passed to the constructor unchecked.
     */
    public static class Builder {
        private String url;
        private Map<String, Object> params;
        private RequestMethod callback;
        private int method;

        public HttpRequest build() {
            return new HttpRequest(this.url, this.callback, this.params, this.method);
        }

        public Builder setCallback(RequestMethod callback) {
            this.callback = callback;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }
}
