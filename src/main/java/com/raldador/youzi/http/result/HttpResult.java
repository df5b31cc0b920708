/*
 * Holds a server reply's status code, message and typed payload, exposed only through getters;
 * nothing here assigns them.
 */
package com.raldador.youzi.http.result;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {
    private int status;
    private String msg;
    private T info;

    public T getInfo() {
        return this.info;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }
}
