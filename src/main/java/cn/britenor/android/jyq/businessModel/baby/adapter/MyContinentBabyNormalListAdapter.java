/*
 * Shows groups of MyBabyNormalList, each row a title bar over its own inner RecyclerView that
 * lists the group's items through a fresh MyContinentBabyNewListAdapter. Settings given through
 * the setters before binding are copied into every inner adapter and into the bundle sent by the
 * more button. needCutData chooses between a short preview with a more link and the full list with
 * an open/close toggle. The toggle's state is kept on the group object, so it survives row
 * recycling.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCountryBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNormalList;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MyContinentBabyNormalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyBabyNormalList> normalList = new ArrayList<MyBabyNormalList>();
    private Context mContext;
    private RequestManager mRequestManager;
    private LayoutInflater inflater;
    private boolean showMoney = true;
    private boolean isFromMarket = false;
    private int userId;
    private boolean needShowMore = true;
    /**
     * fromType and sellType are forwarded to each inner adapter and, together with categoryType,
     * to the more screen.
     */
    private int categoryType, fromType, sellType;
    private boolean needCutData;//控制数据长度

    /**
     * dropdown1 marks the closed state and dropdown2 the open one. Their bounds are set once
     * because setCompoundDrawables draws with a drawable's own bounds; without them the icon would
     * have no size.
     */
    Drawable dropdown1;
    Drawable dropdown2;

    public MyContinentBabyNormalListAdapter(Context mContext, RequestManager requestManager, boolean showMoney, boolean isFromMarket) {
        this.mContext = mContext;
        this.mRequestManager = requestManager;
        this.showMoney = showMoney;
        inflater = LayoutInflater.from(mContext);
        this.isFromMarket = isFromMarket;

        dropdown1 = mContext.getResources().getDrawable(R.mipmap.zixun_down);
        dropdown1.setBounds(0, 0, dropdown1.getIntrinsicWidth(), dropdown1.getIntrinsicHeight());

        dropdown2 = mContext.getResources().getDrawable(R.mipmap.zixun_top);
        dropdown2.setBounds(0, 0, dropdown2.getIntrinsicWidth(), dropdown2.getIntrinsicHeight());

    }

    public void setNeedCutData(boolean needCutData) {
        this.needCutData = needCutData;
    }

    public void setNeedShowMore(boolean needShowMore) {
        this.needShowMore = needShowMore;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setData(List<MyBabyNormalList> data) {
        this.normalList = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every group row inflates the same layout, holding title_view and the inner list.
        View root = inflater.inflate(R.layout.recyclerview, parent, false);
        return new ContentViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyBabyNormalList normal = normalList.get(position);
        // The cast holds because onCreateViewHolder only creates ContentViewHolder.
        final ContentViewHolder simpleHolder = (ContentViewHolder) holder;

        List<MyBabyNewList> list = null;
        // In cut mode a group keeps at most three items: 5 items give the first 3 through subList,
        // a view backed by the group's list, while 3 or fewer are kept whole. A null group list
        // stays null in both modes, and the inner adapter then shows no rows.
        if (needCutData) {//截取
            if (normal.getList() != null) {
                int size = normal.getList().size();
                if (size >= 4) {
                    list = normal.getList().subList(0, 3);
                } else {
                    list = normal.getList();
                }
            }
        } else {//完全
            list = normal.getList();
        }

        // The inner list never scrolls vertically on its own, so its rows are shown inside the
        // outer list's scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new inner adapter and layout manager are made on each bind, so nothing from the group
        // previously shown in this row carries over.
        final MyContinentBabyNewListAdapter adapter = new MyContinentBabyNewListAdapter(mContext, mRequestManager, false, showMoney, isFromMarket);
        adapter.setFromType(fromType);
        adapter.setSellType(sellType);
        final TextView textViewInit = (TextView) simpleHolder.titleView.findViewById(R.id.my_baby_country_name);
        final TextView textViewDropdown = (TextView) simpleHolder.titleView.findViewById(R.id.tvDropdown);
        final TextView textViewMore = (TextView) simpleHolder.titleView.findViewById(R.id.tvMore);
        textViewMore.setVisibility(needShowMore ? View.VISIBLE : View.GONE);//是否需要显示更多按钮
        // Cut mode shows the more button (when needShowMore is set) with the list expanded. Full
        // mode shows the dropdown toggle and restores the group's open state on each bind.
        if (needCutData) {//截取
            textViewMore.setVisibility(needShowMore ? View.VISIBLE : View.GONE);
            textViewDropdown.setVisibility(View.GONE);
            simpleHolder.recyclerViewContent.setVisibility(View.VISIBLE);
        } else {//完全
            textViewMore.setVisibility(View.GONE);
            textViewDropdown.setVisibility(View.VISIBLE);
            boolean opened = normal.isOpened();
            simpleHolder.recyclerViewContent.setVisibility(opened ? View.VISIBLE : View.GONE);
            textViewDropdown.setText(opened ? "收起" : "打开");
            textViewDropdown.setCompoundDrawables(null, null, opened ? dropdown2 : dropdown1, null);
        }
        // The title is the group name, two spaces and the item count in brackets: subName Europe
        // with count 12 gives Europe  (12).
        textViewInit.setText(normal.getSubName() + "  (" + normal.getCount() + ")");
        // Opens MyCountryBabyActivity2 for this group, with from set to 2, the group's subId as
        // continentId, and this adapter's user, market, money, category, from and sell settings.
        textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2);//来自哪里
                bundle.putInt("continentId", normal.getSubId());
                bundle.putInt("userId", userId);
                bundle.putBoolean("isFromMarket", isFromMarket);
                bundle.putBoolean("showAddButtonAndCalculate", showMoney);
                bundle.putInt("categoryType", categoryType);
                bundle.putInt("fromType", fromType);
                bundle.putInt("sellType", sellType);
                MyCountryBabyActivity2.openActivity(mContext, bundle);//我的备件
            }
        });
        textViewDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads and flips the state on the group object rather than on the holder, so the
                // next bind of this group restores it where opened is read in full mode.
                boolean isOpened = normal.isOpened();
                if (isOpened) {//打开——收起
                    textViewDropdown.setText("打开");
                    simpleHolder.recyclerViewContent.setVisibility(View.GONE);
                    textViewDropdown.setCompoundDrawables(null, null, dropdown1, null);
                } else {//收起——打开
                    textViewDropdown.setText("收起");
                    simpleHolder.recyclerViewContent.setVisibility(View.VISIBLE);
                    textViewDropdown.setCompoundDrawables(null, null, dropdown2, null);
                }
                normal.setOpened(!isOpened);
            }
        });
        //实例化recycle
        simpleHolder.recyclerViewContent.setLayoutManager(linearLayoutManager);
        // Pull refresh, load-more and the footer are turned off, so the inner list shows only the
        // given items, with no pull header or loading footer.
        simpleHolder.recyclerViewContent.setPullRefreshEnabled(false);//不允许刷新
        simpleHolder.recyclerViewContent.setLoadingMoreEnabled(false);//不允许加载更多
        simpleHolder.recyclerViewContent.removeFootView();//去掉加载
        simpleHolder.recyclerViewContent.setAdapter(adapter);
        // setData only swaps the reference, so notifyDataSetChanged is what makes the inner list
        // draw the new items.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null group list, set through setData, gives zero rows.
        return normalList == null ? 0 : normalList.size();
    }


    /**
     * The class is not static, so each holder keeps a reference to its adapter; bind in the
     * constructor fills titleView and recyclerViewContent.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        //内部列表
        @Bind(R.id.title_view)
        RelativeLayout titleView;
        @Bind(R.id.recyclerViewContent)
        XRecyclerView recyclerViewContent;


        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
