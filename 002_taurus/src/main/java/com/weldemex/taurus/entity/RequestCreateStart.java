/*
 * Serializable request holding one boolean, set through the constructor and changeable later with
 * setRecordEnable; it has no no-argument constructor.
 */
package com.weldemex.taurus.entity;

import java.io.Serializable;

public class RequestCreateStart implements Serializable {
    /**
     * 是否开启回放
     */
    private boolean recordEnable;

    public RequestCreateStart(boolean recordEnable) {
        this.recordEnable = recordEnable;
    }

    public boolean isRecordEnable() {
        return recordEnable;
    }

    public void setRecordEnable(boolean recordEnable) {
        this.recordEnable = recordEnable;
    }
}
