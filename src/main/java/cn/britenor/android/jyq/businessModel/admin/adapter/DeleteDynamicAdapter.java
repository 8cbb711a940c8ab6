/*
 * Grid adapter over the caller's Reason list. Each getView reads the list again and shows the
 * reason text, marking its TextView selected when that Reason is selected.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import java.util.List;

/**
 * 删除动态的原因格子：每格一个原因，选中的原因高亮。The list is the dialog's own list, so the
 * dialog's changes show after notifyDataSetChanged.
 */
public class DeleteDynamicAdapter extends BaseAdapter {

    private List<Reason> list;
    private LayoutInflater inflater;

    public DeleteDynamicAdapter(Activity activity, List<Reason> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the recycled row when there is one and inflates a new one otherwise. Passing
        // parent with false applies the parent's layout params without attaching the view.
        if (view == null) {
            view = inflater.inflate(R.layout.admin_delete_dynamic_reason_item, parent, false);
        }
        Reason reason = list.get(position);
        TextView tvValue = (TextView) ViewHoldUtils.getContentView(view, R.id.tvValue);
        tvValue.setText(reason.getValue());
        // The selected state is set on every bind, because a recycled row may still carry the
        // previous reason's state.
        tvValue.setSelected(reason.isSelected());
        return view;
    }
}
