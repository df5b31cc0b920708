/*
 * Only the message is kept; no status code or cause travels with the exception.
 */
package com.raldador.youzi.api2;

/**
 * A server reply whose status is not 0, carrying the server's msg. Unchecked, because it is thrown
 * from inside the Rx map step and reaches the subscriber's onError.
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
