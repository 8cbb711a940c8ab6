/*
 * Turns notice objects into marquee rows. The marquee library calls generateMarqueeItemView for
 * each data item, which casts it to Notice and inflates a TextView showing the notice title.
 */
package cn.britenor.android.jyq.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Notice;

import com.gongwen.marqueen.MarqueeFactory;

public class NoticeMarqueeFactory extends MarqueeFactory {
    private LayoutInflater inflater;
    @Override
    public View generateMarqueeItemView(Object data) {
        // The data must be a Notice, or this cast throws ClassCastException.
        return createItemView((Notice)data);
    }

    public NoticeMarqueeFactory(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    public TextView createItemView(Notice notice) {
        // The layout is inflated with no parent, so its root view must itself be a TextView for
        // this cast to hold.
        TextView view = (TextView) inflater.inflate(R.layout.layout_marquee_item_main_fragment, null, false);
        view.setText(TextUtils.isEmpty(notice.getTitle()) ? "" : notice.getTitle());
        return view;
    }
}
