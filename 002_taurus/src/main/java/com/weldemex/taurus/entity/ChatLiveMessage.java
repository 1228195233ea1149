package com.weldemex.taurus.entity;

import java.io.Serializable;

/**
 * One chat message as typed; emoji codes in it are mapped only when shown.
 */
public class ChatLiveMessage implements Serializable {
    /**
     * The text as sent; StreamLiveActivity trims it and drops empty messages.
     */
    private final String msg;

    public ChatLiveMessage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
