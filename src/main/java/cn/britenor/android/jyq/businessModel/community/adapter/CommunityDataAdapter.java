/*
 * Fills a grid-style list of community statistics cells from CommunityData entries, with each row
 * a fixed third of the screen width tall. The list stays null until setList supplies one, and
 * setList also triggers a redraw. getView reuses the recycled row when there is one, then picks
 * one of two looks. An entry with local data shows its item name and its last and current values,
 * and hides the image. Any other entry hides the text block and shows the image only when the
 * entry asks for it.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityData;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import java.util.List;

public class CommunityDataAdapter extends BaseAdapter {

    private Context context;
    List<CommunityData> list;
    int height;
    LayoutInflater inflater;


    public CommunityDataAdapter(Context context) {
        this.context = context;
        int width = ScreenUtil.getScreenWidth(context);
        // Row height in pixels: on a 1080-wide screen each row is 360 tall.
        height = width / 3;
        inflater = LayoutInflater.from(context);
    }


    public void setList(List<CommunityData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes setList has supplied a non-null list that holds this position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CommunityData communityData = list.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_community_data, parent, false);
            // The height is set only on newly inflated rows, and recycled rows keep it. Inflating
            // with the parent makes the parent supply the layout params, and this cast expects
            // them to be AbsListView.LayoutParams.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        TextView tvKey = (TextView) ViewHoldUtils.getContentView(view, R.id.tvKey);
        TextView tvdata1 = (TextView) ViewHoldUtils.getContentView(view, R.id.tvdata1);
        TextView tvdata2 = (TextView) ViewHoldUtils.getContentView(view, R.id.tvdata2);
        ImageView imageView = (ImageView) ViewHoldUtils.getContentView(view, R.id.image);

        LinearLayout layoutData = (LinearLayout) ViewHoldUtils.getContentView(view, R.id.layout_data);


        if (communityData.isLocalData()) {
            tvKey.setText(communityData.getItem());
            try {
                // A color string that parseColor rejects is caught and logged. The label then
                // keeps whatever color it already had, which on a recycled row may be the previous
                // entry's color.
                tvKey.setTextColor(Color.parseColor(communityData.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            tvdata1.setText(communityData.getLast());
            tvdata2.setText(communityData.getCurrent());
            tvKey.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            tvKey.setVisibility(View.GONE);
            layoutData.setVisibility(View.GONE);

            if (communityData.isLocalShowAdd()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
