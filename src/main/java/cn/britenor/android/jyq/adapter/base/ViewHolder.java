/*
 * Offers one reusable row holder for list adapters: getHolder inflates a new row and holder when
 * no view is recycled, and otherwise pulls the holder back out of the recycled view's tag.
 * findView then caches each child view by id, so rebinding the same row skips findViewById.
 */
package cn.britenor.android.jyq.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的Adapter Content Holder
 */
public class ViewHolder {

    private SparseArray<View> views;//缓存已查找过的子View

    private View rootView;

    private int viewType;//作为标记以复用不同的itemView

    /**
     * 创建ViewHolder并加载子项布局，也可通过getHolder获得ViewHolder对象
     * @param context 上下文
     * @param parent 对应的ViewGroup
     * @param layoutId 子项布局的ID
     * @param viewType 子项类型编号，用于布局重用
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        this.viewType = viewType;
        views = new SparseArray<View>();
        // Inflating against parent without attaching gives the root the parent's layout params.
        // The tag set next is what getHolder later casts back, so any convertView passed to
        // getHolder must have been made by this class.
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        rootView.setTag(this);
    }

    /**
     * convertView为空时新建ViewHolder，否则复用其Tag中的ViewHolder
     */
    public static ViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId, int viewType) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder(context, parent, layoutId, viewType);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.viewType = viewType;
        }
        return holder;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings(value = "unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);

        // A null result is stored too, but get returns null for it, so a missing id is searched
        // again on each call.
        if (null == view) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }
}
