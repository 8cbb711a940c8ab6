/*
 * Wraps a single int message type in a Serializable object.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class MsgType implements Serializable {

    public int msgType;
    public int getMsgType() {
        return msgType;
    }

}
