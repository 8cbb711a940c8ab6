/*
 * Process-wide hub that passes selection events on to every registered DataChangedObserver.
 * Callers get the single instance from getInstance and register through the inherited
 * registerObserver. Each notify method calls one callback on every observer while holding the lock
 * on mObservers. Callbacks run synchronously on the caller's thread, so an observer that calls a
 * notify method itself re-enters this loop before the outer call returns.
 */
package cn.britenor.android.jyq.widget.commodityfillter.manager;

import cn.britenor.android.jyq.businessModel.common.object.Observable;
import cn.britenor.android.jyq.widget.commodityfillter.object.DataChangedObserver;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.List;

public class DataManager extends Observable<DataChangedObserver> {
    private static DataManager mInstance=null;

    /**
     * Creates the instance on the first call; the second null check inside the class lock keeps
     * two threads that both saw null from each building one.
     */
    public static DataManager getInstance(){
        if (mInstance==null){
            synchronized (DataManager.class){
                if (mInstance==null){
                    mInstance= new DataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * SelectTargetListAdapter calls this for every deselection, including from inside its own
     * click handler, so the adapter also receives its own callback.
     */
    public void notifyDataRemoved(MenuBase menuBase){
        synchronized (mObservers){
            for (DataChangedObserver dataChangedObserver : mObservers){
                dataChangedObserver.onDataRemovedFromList(menuBase);
            }
        }
    }
    public void notifyRemovedAllSubDataExcept(MenuBase menuBase){
        synchronized (mObservers){
            for (DataChangedObserver dataChangedObserver : mObservers){
                dataChangedObserver.onRemoveAllSubDataExcept(menuBase);
            }
        }
    }

    public void notifyDataSelected(SelectTarget selectTarget){
        synchronized (mObservers){
            for (DataChangedObserver dataChangedObserver : mObservers){
                dataChangedObserver.onDataSelected(selectTarget);
            }
        }
    }
    public void notifyDataSelected(List<SelectTarget> selectTargets){
        synchronized (mObservers){
            for (DataChangedObserver dataChangedObserver : mObservers){
                dataChangedObserver.onDataSelected(selectTargets);
            }
        }
    }
    public void notifySubDataSelected(List<SelectTarget> selectTargets){
        synchronized (mObservers){
            for (DataChangedObserver dataChangedObserver : mObservers){
                dataChangedObserver.onSubDataSelected(selectTargets);
            }
        }
    }
}
