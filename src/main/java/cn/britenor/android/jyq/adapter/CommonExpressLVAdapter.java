/*
 * Lists courier companies, grouping them under optional section titles and giving each row a
 * button that marks or unmarks the company as commonly used. The button does not change any data
 * itself; it posts an Event.CommonExpress with action code 1 and the row position on the default
 * EventBus. The button's look follows the entry's choose flag at each bind.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Express;
import cn.britenor.android.jyq.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 常用快递的adapter
 */
public class CommonExpressLVAdapter extends BaseAdapter<Express> {

    private LayoutInflater mInflater;
    private int itemLayout;

    public CommonExpressLVAdapter(Context context, int resLayout, List<Express> list) {
        super(context, resLayout, list);
        this.itemLayout = resLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Express model = getItem(position);
        ExpressViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            viewHolder = new ExpressViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExpressViewHolder) convertView.getTag();
        }

        ViewUtils.setText(viewHolder.nameView, model.getName());

        // Entries flagged as titles show the section heading and its separator line. Other entries
        // hide both and clear the title text, so a recycled header row does not keep stale text.
        if (model.isTitle()) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.line1View.setVisibility(View.VISIBLE);
            ViewUtils.setText(viewHolder.titleView, model.getTitle());
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.line1View.setVisibility(View.GONE);
            ViewUtils.setText(viewHolder.titleView, "");
        }

        // The listener is replaced on every bind, so the posted position always matches the row
        // now displayed.
        viewHolder.settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.CommonExpress(1, position));
            }
        });

        // A chosen entry shows the cancel label on a white button with gray text; an unchosen one
        // shows the set label in blue.
        if (model.isChoose()) {
            viewHolder.settingView.setBackgroundResource(R.drawable.button_white_selector);
            ViewUtils.setTextColor(getContext(), viewHolder.settingView, R.color.color_999999);
            ViewUtils.setText(viewHolder.settingView, R.string.cancel_common);
        } else {
            viewHolder.settingView.setBackgroundResource(R.drawable.button_edit_eva_selector);
            ViewUtils.setTextColor(getContext(), viewHolder.settingView, R.color.color_44b2ff);
            ViewUtils.setText(viewHolder.settingView, R.string.setting_common);
        }

        return convertView;
    }

    static class ExpressViewHolder {
        TextView titleView;
        TextView nameView;
        TextView settingView;
        ImageView line1View;
        ImageView line2View;

        /**
         * Finds the row's views once per inflated layout.
         */
        public ExpressViewHolder(View root) {
            titleView = (TextView) root.findViewById(R.id.tv_title);
            nameView = (TextView) root.findViewById(R.id.tv_name);
            settingView = (TextView) root.findViewById(R.id.tv_setting);
            line1View = (ImageView) root.findViewById(R.id.iv_line1);
            line2View = (ImageView) root.findViewById(R.id.iv_line2);
        }
    }
}
