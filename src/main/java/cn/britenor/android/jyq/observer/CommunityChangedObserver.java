package cn.britenor.android.jyq.observer;

import cn.britenor.android.jyq.businessModel.community.object.Community;

/**
 * 当前社群变化的观察者
 */
public interface CommunityChangedObserver {

    /**
     * 当前社群变为 community
     */
    void currentCommunity(Community community);
}
