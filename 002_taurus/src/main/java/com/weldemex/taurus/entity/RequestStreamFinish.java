/*
 * Serializable holder of one int id, set only by the constructor.
 */
package com.weldemex.taurus.entity;

import java.io.Serializable;

public class RequestStreamFinish implements Serializable {
    private int id;

    public RequestStreamFinish(int id) {
        this.id = id;
    }
}
