/*
 * Exception carrying a numeric code that callers read through getErrorCode. When a cause is given,
 * the message is the cause's message; otherwise it is "error " followed by the code.
 */
package com.seldenix.ssp.ad.engine;

/** A failed request: 801 cancelled, 501 an exception (the cause), others from the transport. */
public class AdError2 extends Exception {
    private final int errorCode;

    public AdError2(int errorCode) {
        super("error " + errorCode);
        this.errorCode = errorCode;
    }

    public AdError2(int errorCode, Throwable cause) {
        super(cause == null ? "error " + errorCode : cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
