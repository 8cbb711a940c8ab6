/*
 * Stand-in for the OpenIM SDK tribe (group chat) service: tribes kept in memory; none exist
 * until one is added.
 */
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.util.HashMap;
import java.util.Map;

public class IYWTribeService {

    private final Map<Long, YWTribe> tribes = new HashMap<>();

    public synchronized YWTribe getTribe(long tribeId) {
        return tribes.get(tribeId);
    }

    public synchronized void addTribe(YWTribe tribe) {
        tribes.put(tribe.getTribeId(), tribe);
    }

    public void unblockTribe(YWTribe tribe, IWxCallback callback) {
        tribe.setMsgRecType(YWTribe.MSG_REC_RECEIVE);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
