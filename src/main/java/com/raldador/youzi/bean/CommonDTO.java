package com.raldador.youzi.bean;

import java.io.Serializable;

/**
 * The "common" object that most replies carry next to their data, e.g. {"code":0,"msg":""}.
 * The message list also returns the newest message id in it.
 */
public class CommonDTO implements Serializable {

    private int code;
    private String msg;
    private Long maxMessageId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Long getMaxMessageId() {
        return maxMessageId;
    }
}
