/*
 * Keeps a list of observers of type T for subclasses to notify. Registration skips nulls and
 * duplicates, and removal drops the first entry equal to the argument. All three mutators lock on
 * the list itself, so concurrent calls do not corrupt it.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import java.util.ArrayList;

public abstract class Observable<T> {
    protected final ArrayList<T> mObservers = new ArrayList<T>();

    public void registerObserver(T observer) {
        if (observer != null) {
            synchronized (mObservers) {
                if (!mObservers.contains(observer)) {
                    mObservers.add(observer);
                }
            }
        }
    }

    public void unregisterObserver(T observer) {
        if (observer != null) {
            synchronized (mObservers) {
                int index = mObservers.indexOf(observer);
                if (index > -1) {
                    mObservers.remove(index);
                }
            }
        }
    }

    public void unregisterAll() {
        synchronized (mObservers) {
            mObservers.clear();
        }
    }


}
