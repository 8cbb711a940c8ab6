/*
 * Shows SelectTarget options as selectable text rows in a RecyclerView and tracks which ones are
 * chosen, in single- or multi-select mode. A tap toggles the item's selected flag, keeps
 * targetHashMap in step, and sends a fresh snapshot of the map's values to observers added through
 * addSelectedTargetObserver. Deselections are broadcast through the DataManager singleton, which
 * calls onDataRemovedFromList on every registered observer, this adapter included, so other views
 * showing the same item clear it too. The constructor registers with DataManager, and recycle must
 * be called to unregister.
 */
package cn.britenor.android.jyq.widget.commodityfillter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.DataChangedObserver;
import cn.britenor.android.jyq.widget.commodityfillter.object.ObserverData;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SelectTargetListAdapter extends RecyclerView.Adapter<SelectTargetListAdapter.ViewHolder>  implements DataChangedObserver {
    private static final String TAG = "SelectTargetListAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<SelectTarget> selectTargets = new ArrayList<>();
    private boolean isMulti;

    /**
     * Selected items keyed by name, so two options with the same name share one entry; its values
     * are what observers receive after each tap.
     */
    private HashMap<String, SelectTarget> targetHashMap = new HashMap<>();
    private MenuSelectedObservable selectedObservable;


    public SelectTargetListAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedObservable = new MenuSelectedObservable();
        DataManager.getInstance().registerObserver(this);
    }

    /**
     * Removes this adapter from the DataManager singleton; until this is called, the singleton
     * keeps a reference to the adapter and keeps sending it callbacks.
     */
    public void recycle(){
        DataManager.getInstance().unregisterObserver(this);
    }
    /**
     * Observers are given an ObserverData whose list holds the selected targets after every tap.
     */
    public void addSelectedTargetObserver(Observer observer){
        if (selectedObservable ==null){
            selectedObservable = new MenuSelectedObservable();
        }
        selectedObservable.addObserver(observer);
    }
    /**
     * Read on every click, so a change takes effect on the next tap without rebinding; in single
     * mode a tap also clears every other selection.
     */
    public void setMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    /**
     * Stores the given list and redraws every row; a null list gives zero rows.
     */
    public void setData(List<SelectTarget> selectTargets) {
        this.selectTargets = selectTargets;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params be resolved.
        return new ViewHolder(inflater.inflate(R.layout.commodity_select_target_adapter_list, parent, false));
    }
    /**
     * Every item that was selected is cleared and sent to notifyDataRemoved. That calls
     * onDataRemovedFromList on all registered observers, this adapter included. targetHashMap is
     * not touched directly here.
     */
    public void setAllFalse(){
        if (selectTargets != null) {
            for (int i = 0; i < selectTargets.size(); i++) {
                if (selectTargets.get(i).isSelected()) {
                    selectTargets.get(i).setSelected(false);
                    DataManager.getInstance().notifyDataRemoved(selectTargets.get(i));
                }
            }
        }
    }
    /**
     * The map is cleared before setAllFalse, so the removal callbacks that setAllFalse triggers
     * find nothing left to remove; then every row is redrawn.
     */
    public void reset() {
        targetHashMap.clear();
        setAllFalse();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SelectTarget selectTarget = selectTargets.get(position);
        holder.tvValue.setText(selectTarget.getName());
        holder.tvValue.setSelected(selectTarget.isSelected());
        holder.tvValue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Single mode starts every tap with an empty map, so at most the tapped item ends
                // up in it.
                if (isMulti) {
                    //Multi
                } else {
                    //Single
                    targetHashMap.clear();
                }
                String name = selectTarget.getName();
                // Tapping a selected item deselects it and broadcasts the removal; DataManager
                // calls this adapter's onDataRemovedFromList synchronously, which also redraws all
                // rows. Example, multi mode with A and B chosen: tapping A leaves the map as {B},
                // and observers get [B].
                if (selectTarget.isSelected()) {
                    selectTarget.setSelected(false);
                    targetHashMap.remove(name);
                    DataManager.getInstance().notifyDataRemoved(selectTarget);

                } else {
                    // In single mode every other selected item is cleared and broadcast as removed
                    // before the tapped one is selected. Example: A is selected and B is tapped; A
                    // is cleared and reported removed, B is set, the map becomes {B} and observers
                    // get [B].
                    if (!isMulti) {
                        setAllFalse();
                        //Single
                    }
                    selectTarget.setSelected(true);
                    if (!targetHashMap.containsKey(name))
                        targetHashMap.put(name, selectTarget);
                }

                // A new list is built on every tap, so the list observers receive does not change
                // membership on later taps.
                List<SelectTarget> selectTargetList = new ArrayList<>();
                selectTargetList.addAll(targetHashMap.values());
                if (selectedObservable!=null){
                    ObserverData observerData = new ObserverData();
                    observerData.setList(selectTargetList);
                    selectedObservable.setSelectedTargets(observerData);
                }
                // Only this row is refreshed here; rows cleared by setAllFalse are redrawn by the
                // notifyDataSetChanged in onDataRemovedFromList.
                notifyItemChanged(position);
            }

        });
    }

    private void addToCallbackList(SelectTarget selectTarget) {
        String name = selectTarget.getName();
        //回调，返回 SelectTargetList
        List<SelectTarget> selectTargetList = new ArrayList<>();
        selectTargetList.addAll(targetHashMap.values());
        if (selectedObservable!=null){
            ObserverData observerData = new ObserverData();
            observerData.setList(selectTargetList);
            selectedObservable.setSelectedTargets(observerData);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData gives zero rows instead of failing.
        return selectTargets == null ? 0 : selectTargets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvValue)
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onDataRemovedFromList(MenuBase menuBase) {
        try {
            // An item is cleared if its name matches the removed item, or, when the removed item
            // is a SelectTarget, if its target id matches; each match is also taken out of the map
            // before all rows are redrawn.
            for (SelectTarget selectTarget : selectTargets){

                if (selectTarget.getName().equals(menuBase.getName())){
                    selectTarget.setSelected(false);
                    targetHashMap.remove(selectTarget.getName());
                }

                if (menuBase instanceof  SelectTarget){
                    SelectTarget second = (SelectTarget) menuBase;

                    if (selectTarget.getTargetId() ==second.getTargetId()){
                        selectTarget.setSelected(false);
                        targetHashMap.remove(selectTarget.getName());
                    }
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){}



    }

    @Override
    public void onRemoveAllSubDataExcept(MenuBase menuBase) {

    }

    @Override
    public void onDataSelected(List<SelectTarget> selectTargets) {

    }

    @Override
    public void onDataSelected(SelectTarget selectTarget) {

    }

    @Override
    public void onSubDataSelected(List<SelectTarget> selectTargets) {
        // Marks as selected each of this adapter's items whose name appears in the given list,
        // then redraws; items not named keep their state, and a null list does nothing.
        if (selectTargets !=null){
            try {
                for (SelectTarget selectTarget : this.selectTargets){
                    for (SelectTarget second : selectTargets ){
                        if (selectTarget.getName().equals(second.getName())){
                            selectTarget.setSelected(true);
                        }
                    }
                }
                notifyDataSetChanged();
            }catch (Exception e){}
        }
    }
    //被观察者
    public class MenuSelectedObservable extends Observable {
        /**
         * setChanged must come first, because java.util.Observable.notifyObservers notifies only
         * when the changed flag is set and then clears it, so each call notifies once.
         */
        public  void setSelectedTargets(ObserverData observerData){
            setChanged();
            notifyObservers(observerData);
        }

    }
}
