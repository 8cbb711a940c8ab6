/*
 * Callbacks that DataManager sends to every registered observer; each notify method there calls
 * exactly one of these five.
 */
package cn.britenor.android.jyq.widget.commodityfillter.object;

import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.List;

public interface DataChangedObserver {
	void onDataRemovedFromList(MenuBase menuBase);
	void onRemoveAllSubDataExcept(MenuBase menuBase);
	void onDataSelected(List<SelectTarget> selectTargets);
	void onSubDataSelected(List<SelectTarget> selectTargets);
	void onDataSelected(SelectTarget selectTarget);
}
