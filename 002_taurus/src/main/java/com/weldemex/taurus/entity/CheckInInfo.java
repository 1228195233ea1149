package com.weldemex.taurus.entity;

import java.io.Serializable;

/**
 * A started check-in as the server answers it; onlineNum is the online count at its start.
 */
public class CheckInInfo implements Serializable {
    /**
     * Filled by Gson from the answer; there are no setters, so the values stay as received.
     */
    private int id;
    private int onlineNum;

    public int getId() {
        return id;
    }

    public int getOnlineNum() {
        return onlineNum;
    }
}
