/*
 * Shows a list of PreferencesParent items, one row per item, binding only each item's title to the
 * row's tv_title text view. The base class supplies the items through getItem, and getView reuses
 * the TitleHolder kept in a recycled row's tag, so the lookup by id runs once per inflated row.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.PreferencesParent;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

public class PreferencesChooseLVAdapter extends BaseAdapter<PreferencesParent> {

    private int mItemLayout;
    private LayoutInflater mInflater;

    public PreferencesChooseLVAdapter(Context context, int itemLayout,
                                      List<PreferencesParent> list) {
        super(context, itemLayout, list);
        mItemLayout = itemLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreferencesParent parent1 = getItem(position);
        TitleHolder titleHolder;
        if (convertView == null) {
            // Only a brand new row inflates the layout and looks up its title view; the holder
            // goes into the row's tag so the cast in the else branch finds it when the row comes
            // back.
            convertView = mInflater.inflate(mItemLayout, null);
            titleHolder = new TitleHolder(convertView);
            convertView.setTag(titleHolder);
        } else
            titleHolder = (TitleHolder) convertView.getTag();
        // Runs for new and recycled rows alike, so a reused row always shows the title of the item
        // now at this position.
        ViewUtils.setText(titleHolder.title, parent1.getTitle());
        return convertView;
    }

    static class TitleHolder {
        TextView title;

        public TitleHolder(View itemView) {
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
