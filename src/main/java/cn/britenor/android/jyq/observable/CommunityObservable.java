/*
 * Singleton list of observers of the current community. Registering and removing lock the
 * instance. Notifying copies the list under the same lock and then calls each observer outside it.
 */
package cn.britenor.android.jyq.observable;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.observer.CommunityChangedObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前社群变化时通知所有已登记的观察者
 */
public class CommunityObservable {

    private static CommunityObservable instance;

    private final List<CommunityChangedObserver> observers = new ArrayList<>();

    public static synchronized CommunityObservable getInstance() {
        if (instance == null) {
            instance = new CommunityObservable();
        }
        return instance;
    }

    public synchronized void registerObserver(CommunityChangedObserver observer) {
        // Null and duplicates are ignored, so an observer is called once per change however often
        // it registers.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(CommunityChangedObserver observer) {
        // Removing an observer that is not listed changes nothing.
        observers.remove(observer);
    }

    /**
     * 按登记顺序通知；观察者在回调里登记或注销不影响这一轮
     */
    public void notifyCommunityChanged(Community community) {
        List<CommunityChangedObserver> copy;
        // Observers are called outside the lock, on the copy. A callback can then register or
        // unregister without deadlock and without a ConcurrentModificationException in this loop.
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (CommunityChangedObserver observer : copy) {
            observer.currentCommunity(community);
        }
    }
}
