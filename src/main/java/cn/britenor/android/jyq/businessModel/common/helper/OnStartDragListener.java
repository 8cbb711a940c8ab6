package cn.britenor.android.jyq.businessModel.common.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Called by an adapter when the user starts dragging one of its items.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
