/*
 * Fills a GridView cell for each country in one continent group, keeping the looked-up views in a
 * holder in each cell's tag. Each cell gets a picture sized from the width given at construction
 * and the country name with its item count. It also gets a badge with the new-item count when that
 * count is at least 1.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyCountry;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyCountryBabyAdapter extends BaseAdapter{

    private Context mContext;
    private List<MyBabyCountry> mCountryBabyList;
    /**
     * Width available to the grid, in pixels, from which each cell's picture height is derived.
     */
    private int width;

    public MyCountryBabyAdapter(Context context, List<MyBabyCountry> countryBabyList, int width) {
        super();
        mContext = context;
        mCountryBabyList = countryBabyList;
        this.width = width;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read with no empty fallback.
        return mCountryBabyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCountryBabyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MyCountryBabyViewHolder myCountryBabyViewHolder = null;
        if (view == null) {
            myCountryBabyViewHolder = new MyCountryBabyViewHolder();
            view = View.inflate(mContext, R.layout.my_country_baby_item, null);
            myCountryBabyViewHolder.pic = (SimpleDraweeView) view.findViewById(R.id.country_baby_pic);
            myCountryBabyViewHolder.newCount = (TextView) view.findViewById(R.id.country_baby_new_count);
            myCountryBabyViewHolder.name = (TextView) view.findViewById(R.id.country_baby_name);
            view.setTag(myCountryBabyViewHolder);
        } else {
            myCountryBabyViewHolder = (MyCountryBabyViewHolder) view.getTag();
        }

        final MyBabyCountry myBabyCountry = mCountryBabyList.get(position);
        // six pictures per row, minus the margins
        int singleWidth = (width - DensityUtil.dp2px(mContext, 36.0F)) / 6;
        // For example, with width 1080 and dp2px returning 108, each picture is (1080 - 108) / 6 =
        // 162 pixels high. Integer division drops any remainder.
        myCountryBabyViewHolder.pic.getLayoutParams().height = singleWidth;

        String picUrl = myBabyCountry.getUrl();
        // load through the image host instead of the raw storage host
        if (picUrl != null && picUrl.contains("oss")) {
            // String.replace swaps every occurrence of oss in the URL, not only the first one.
            picUrl = picUrl.replace("oss", "img");
        }
        // A null or empty URL falls back to the default image. Every remote URL gets the "@20p"
        // suffix.
        if (picUrl != null && !picUrl.isEmpty()) {
            FrescoManager.setImageUri(myCountryBabyViewHolder.pic, picUrl + "@20p");
        } else {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.mipmap.baby_list_default_image))
                    .build();
            FrescoManager.setImageUri(myCountryBabyViewHolder.pic, uri);
        }

        // The count is wrapped in full-width parentheses after the country name. A count of 3
        // therefore appears as the name followed by 3 in full-width brackets.
        ViewUtils.setText(myCountryBabyViewHolder.name, myBabyCountry.getCountryName() + "\uff08" + myBabyCountry.getCount() + "\uff09");
        // A new count of zero or below hides the badge. Both branches set visibility, so recycled
        // cells do not keep an old badge.
        if (myBabyCountry.getNewCount() < 1) {
            myCountryBabyViewHolder.newCount.setVisibility(View.GONE);
        } else {
            myCountryBabyViewHolder.newCount.setVisibility(View.VISIBLE);
            myCountryBabyViewHolder.newCount.setText(myBabyCountry.getNewCount() + "");
        }

        return view;
    }

    class MyCountryBabyViewHolder {
        SimpleDraweeView pic;
        TextView newCount;
        TextView name;
    }

}
