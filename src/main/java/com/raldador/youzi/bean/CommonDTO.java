/*
 * Holds the status block that most replies share, readable only through getters. It is
 * Serializable because TaskInfo writes it into a Parcel with writeSerializable, so any field added
 * here must itself be serializable.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

/**
 * The "common" object that most replies carry next to their data, e.g. {"code":0,"msg":""}.
 * The message list also returns the newest message id in it. Each carries the user's state: news
 * in their interactions or messages, and the message of a mute (empty when they may post).
 */
public class CommonDTO implements Serializable {

    private int code;
    private String msg;
    /**
     * Boxed, so it stays null when a reply does not set it.
     */
    private Long maxMessageId;
    private boolean hasNewInteraction;
    private boolean hasNewMessage;
    private String shutUp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Long getMaxMessageId() {
        return maxMessageId;
    }

    public boolean isHasNewInteraction() {
        return hasNewInteraction;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public String getShutUp() {
        return shutUp;
    }
}
