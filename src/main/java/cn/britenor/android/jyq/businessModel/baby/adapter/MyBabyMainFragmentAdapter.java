/*
 * Shows one row per continent, each with a title and a nested three-column grid of that
 * continent's countries. The user id, flags and category type are passed unchanged into each
 * nested MyBabyMainFragmentGidlayoutAdapter and into the bundle opened by a title tap, so both
 * levels share the same settings. Data arrives through setData and is only read while binding.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 我的宝贝 主页界面
 */
public class MyBabyMainFragmentAdapter extends RecyclerView.Adapter<MyBabyMainFragmentAdapter.ViewHolder> {

    private Context context;
    private List<MyBabyContinent> dataList;
    private RequestManager requestManager;
    private LayoutInflater inflater;

    private int userId;
    private boolean showAddButtonAndCalculate;//是否显示 添加 和 计算 按钮
    private boolean isFromMarket = false;
    private int categoryType;

    public MyBabyMainFragmentAdapter(Context context, RequestManager requestManager, int userId, boolean showAddButtonAndCalculate, boolean isFromMarket,int categoryType) {
        this.context = context;
        this.requestManager = requestManager;
        this.userId = userId;
        this.showAddButtonAndCalculate = showAddButtonAndCalculate;
        this.isFromMarket = isFromMarket;
        this.categoryType = categoryType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Later binds and title taps read the new value. Grids already bound keep the value they were
     * built with until they are rebound.
     */
    public void setCategoryType(int categoryType){
        this.categoryType = categoryType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData.
        return null != dataList ? dataList.size() : 0;
    }

    /**
     * Stores the caller's list reference without notifying the view, so the caller must trigger a
     * refresh itself.
     */
    public void setData(List<MyBabyContinent> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_main_baby_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MyBabyContinent continent = dataList.get(position);
        // Two spaces join name and count, e.g. "Asia" with count 5 gives "Asia  5".
        String continentName = continent.getContinentName() + "  " + continent.getCount();
        viewHolder.tvName.setText(continentName);

        // A fresh layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous continent's grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        // The nested list has its footer view removed and both refresh and load-more switched off.
        viewHolder.recyclerView.removeFootView();
        viewHolder.recyclerView.setPullRefreshEnabled(false);
        viewHolder.recyclerView.setLoadingMoreEnabled(false);

        // The listener answers false for every position.
        viewHolder.recyclerView.setOnTouchInvalidPositionListener(new XRecyclerView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int i) {
                return false;
            }
        });

        MyBabyMainFragmentGidlayoutAdapter adapter = new MyBabyMainFragmentGidlayoutAdapter(context, requestManager, userId, showAddButtonAndCalculate, isFromMarket,categoryType);
        adapter.setData(continent.getCcData());

        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The tapped continent travels as a Parcelable along with this adapter's flags.
                // The fields are read at tap time, so a later setCategoryType shows up here.
                bundle.putParcelable("myBabyContinent", continent);
                bundle.putInt("userId", userId);
                bundle.putBoolean("showAddButtonAndCalculate", showAddButtonAndCalculate);
                bundle.putBoolean("isFromMarket", isFromMarket);
                bundle.putInt("categoryType", categoryType);
                MyContinentBabyActivity2.openActivity(context, bundle);
            }
        });
    }


    /**
     * ButterKnife.bind fills tvName and recyclerView from the item view. The layout must contain
     * both ids or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.recyclerView)
        XRecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
