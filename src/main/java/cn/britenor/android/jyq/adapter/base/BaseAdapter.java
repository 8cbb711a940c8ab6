/*
 * Generic base for list adapters. It stores a context, an item layout id and the caller's data
 * list, and answers count, item and id lookups from that list. Subclasses write getView and can
 * call getItemView to inflate a fresh row.
 */
package cn.britenor.android.jyq.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有 context、条目布局和数据列表（按引用保存，列表改动后调用
 * notifyDataSetChanged 即可显示），子类实现 getView
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    private final Context context;
    private final int itemLayoutId;
    private final List<T> list;

    public BaseAdapter(Context context) {
        this(context, 0, new ArrayList<T>());
    }

    public BaseAdapter(Context context, int itemLayoutId, List<T> list) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when earlier items are inserted or
        // removed.
        return position;
    }

    /**
     * 用条目布局新建一个条目 view
     */
    protected View getItemView() {
        return LayoutInflater.from(context).inflate(itemLayoutId, null);
    }
}
