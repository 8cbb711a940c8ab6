/*
 * Builds each grid cell in code rather than from a layout: a vertical, horizontally centred
 * LinearLayout with the share target's icon on top and its name under it. Cells are reused through
 * a ViewHolder kept in the view's tag, and the list given to setList decides both the count and
 * what each cell shows.
 */
package cn.britenor.android.jyq.widget.share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.widget.share.ShareType;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the share dialog: each share target's icon over its name.
 */
public class ShareTypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 before any setList call.
     */
    private List<ShareType> list = new ArrayList<>();

    public ShareTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ShareType> list) {
        // A null list is swapped for an empty one, so getCount and getView never meet null; a
        // given list is kept as it is, not copied.
        this.list = list == null ? new ArrayList<ShareType>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShareType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Sizes are given in dp and turned to pixels by the density, e.g. at density 2 the
            // icon is 96 px square and the top and bottom padding 20 px each.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            holder = new ViewHolder();
            holder.ivIcon = new ImageView(context);
            layout.addView(holder.ivIcon, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
            holder.tvName = new TextView(context);
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvName.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = (int) (6 * density);
            layout.addView(holder.tvName, nameParams);
            convertView = layout;
            // The holder rides in the tag so a reused cell skips building its views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches end with a holder for this cell's views, so icon and name are set fresh on
        // every call, for new and reused cells alike.
        ShareType shareType = list.get(position);
        holder.ivIcon.setImageResource(shareType.getIcon());
        holder.tvName.setText(shareType.getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
