/*
 * Stand-in for com.alibaba.mobileim.gingko.model.tribe.YWTribe (OpenIM SDK group chat).
 * msgRecType 0 means the tribe's messages are blocked.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribe {

    public static final int MSG_REC_BLOCKED = 0;
    public static final int MSG_REC_RECEIVE = 2;

    private final long tribeId;
    private final String tribeName;
    private int msgRecType = MSG_REC_RECEIVE;

    public YWTribe(long tribeId, String tribeName) {
        this.tribeId = tribeId;
        this.tribeName = tribeName;
    }

    public long getTribeId() {
        return tribeId;
    }

    public String getTribeName() {
        return tribeName;
    }

    public int getMsgRecType() {
        return msgRecType;
    }

    public void setMsgRecType(int msgRecType) {
        this.msgRecType = msgRecType;
    }
}
