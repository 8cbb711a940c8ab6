/*
 * Carries the list of selected targets that the adapter's MenuSelectedObservable passes to its
 * observers through notifyObservers.
 */
package cn.britenor.android.jyq.widget.commodityfillter.object;

import java.util.List;

public class ObserverData {
    private List<SelectTarget> selectTargetList;

    public List<SelectTarget> getList() {
        return selectTargetList;
    }

    public void setList(List<SelectTarget> selectTargetList) {
        this.selectTargetList = selectTargetList;
    }

}
