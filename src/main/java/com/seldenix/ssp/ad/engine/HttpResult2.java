/*
 * Holds the outcome of one HTTP call, filled through setters, and renders it as a multi-line block
 * for logging.
 */
package com.seldenix.ssp.ad.engine;

public class HttpResult2 {
    /**
     * Set when the call failed; toString prints only its message.
     */
    private Exception exception;
    /**
     * -1 means no status has been recorded.
     */
    private int responseCode = -1;
    private String result;
    private String url;
    private String responseMessage;

    public Exception getException() {
        return this.exception;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResult() {
        return this.result;
    }

    /**
     * Only an exact 200 counts, so 201, 204 and the default -1 all return false.
     */
    public boolean isSuccess() {
        return 200 == this.responseCode;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * responseMessage and url are read only by toString.
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Puts url, status, message and the trimmed result between two border strings. A null result
     * prints as empty, and the exception line appears only when an exception is set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\u250f\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505");
        sb.append("\n\u2507 url: ");
        sb.append(this.url);
        sb.append("\n\u2507 responseCode: ");
        sb.append(this.responseCode);
        sb.append("\n\u2507 responseMessage: ");
        sb.append(this.responseMessage);
        sb.append("\n\u2507 result: ");
        sb.append(this.result != null ? this.result.trim() : "");
        if (this.exception != null) {
            sb.append("\n\u2507 exception: ");
            sb.append(this.exception.getMessage());
        }
        sb.append("\n\u2517\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505\u2505");
        return sb.toString();
    }
}
