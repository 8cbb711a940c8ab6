/*
 * Binds one grid cell per country inside a continent row. Each cell shows a scaled image, a name
 * with its total count and a badge for new items, and a tap opens MyCountryBabyActivity2. The user
 * id, flags and category type come from the parent row adapter at construction and are forwarded
 * unchanged in the tap bundle. Cells appear only after setData supplies a list.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCountryBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyCountry;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 我的宝贝 洲的GridLayout布局
 */
public class MyBabyMainFragmentGidlayoutAdapter extends RecyclerView.Adapter<MyBabyMainFragmentGidlayoutAdapter.ViewHolder> {
    private Context context;
    private List<MyBabyCountry> dataList;
    private RequestManager requestManager;
    private LayoutInflater inflater;

    private int userId;
    private boolean showAddButtonAndCalculate;//是否显示 添加 和 计算 按钮
    private boolean isFromMarket = false;
    private int categoryType;

    public MyBabyMainFragmentGidlayoutAdapter(Context context, RequestManager requestManager, int userId, boolean showAddButtonAndCalculate, boolean isFromMarket, int categoryType) {
        this.context = context;
        this.requestManager = requestManager;
        this.userId = userId;
        this.showAddButtonAndCalculate = showAddButtonAndCalculate;
        this.isFromMarket = isFromMarket;
        this.categoryType = categoryType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return null != dataList ? dataList.size() : 0;
    }

    public void setData(List<MyBabyCountry> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_country_baby_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MyBabyCountry country = dataList.get(position);
        // A null or empty url yields an empty path without calling the utility. Otherwise the path
        // comes from ImageOssPathUtil built from the url with percentage 30.
        String path = TextUtils.isEmpty(country.getUrl()) ? "" : new ImageOssPathUtil(country.getUrl()).start().percentage(30).end();
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the view's own
        // preferred width rather than its laid-out cell width.
        viewHolder.imageView.measure(0, 0);
        // Height is set to a 16:9 ratio with integer truncation, e.g. width 320 gives 180 and
        // width 100 gives 56.
        viewHolder.imageView.getLayoutParams().height = viewHolder.imageView.getMeasuredWidth() * 9 / 16;
        // Loads the image as a bitmap, caches the source data on disk, and shows the default baby
        // image until the load finishes.
        requestManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(viewHolder.imageView);

        // Full-width parentheses wrap the count, e.g. "France （12）".
        String countryName = country.getCountryName() + " （" + country.getCount() + "）";
        viewHolder.textName.setText(countryName);

        // A zero or negative new count hides the badge entirely, while a count of 3 shows "3".
        if (country.getNewCount() < 1) {
            viewHolder.textNumber.setVisibility(View.GONE);
        } else {
            viewHolder.textNumber.setVisibility(View.VISIBLE);
            viewHolder.textNumber.setText(String.valueOf(country.getNewCount()));
        }

        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("myBabyCountry", country);
                // The from key is fixed at 1 for taps from this grid.
                bundle.putInt("from", 1);
                bundle.putInt("userId", userId);
                bundle.putBoolean("showAddButtonAndCalculate", showAddButtonAndCalculate);
                bundle.putBoolean("isFromMarket", isFromMarket);
                bundle.putInt("categoryType", categoryType);
                MyCountryBabyActivity2.openActivity(context, bundle);

            }
        });

    }

    /**
     * Holds the four cell views filled by ButterKnife.bind, with layoutItem as the tap target.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.textNumber)
        TextView textNumber;
        @Bind(R.id.textName)
        TextView textName;
        @Bind(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
