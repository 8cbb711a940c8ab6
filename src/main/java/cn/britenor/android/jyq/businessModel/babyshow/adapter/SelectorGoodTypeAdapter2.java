/*
 * Lists SelectorGoodType entries by name in a list view, reusing convertView and looking up the
 * name label through ViewHoldUtils. A click on any row only shows a short toast through
 * ToastUtils; no selection is recorded or passed on.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.object.SelectorGoodType;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class SelectorGoodTypeAdapter2 extends BaseAdapter {
    private List<SelectorGoodType> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity mContext;
    private RequestManager manager;

    /**
     * The given list is held by reference, so changes to it appear after the owner calls
     * notifyDataSetChanged; null yields zero rows.
     */
    public SelectorGoodTypeAdapter2(Activity mContext, List<SelectorGoodType> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        manager = Glide.with(mContext);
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selector_good_type, parent, false);
        }
        final SelectorGoodType selectorGoodType = list.get(position);
        selectorGoodType.getUrl();
        TextView tv_name = ViewHoldUtils.getContentView2(convertView, R.id.tv_name);
        tv_name.setText(selectorGoodType.getName());

        // The listener is replaced on each call because convertView may return here for a
        // different position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("点击事件");
            }
        });
        return convertView;
    }


}
