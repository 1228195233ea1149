/*
 * Serializable holder of four int counters with plain accessors, except that the online count is
 * adjusted on read.
 */
package com.weldemex.taurus.entity;

import java.io.Serializable;

public class LiveCounter implements Serializable {
    private int maxOnline;
    private int likeNum;
    private int enterNum;
    // 当前人数
    private int online;

    public int getMaxOnline() {
        return maxOnline;
    }

    public void setMaxOnline(int maxOnline) {
        this.maxOnline = maxOnline;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getOnline() {
        // 人数减一，且不小于0
        if (online <= 0) {
            return 0;
        } else {
            return online - 1;
        }

    }

    public void setOnline(int online) {
        this.online = online;
    }
}
