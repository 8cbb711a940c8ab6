/*
 * Shows a paged feed of baby dynamics for the current community in a pull-to-refresh list. A
 * header above the list holds a search box and a grid of menu entries. lazyLoad starts the first
 * refresh, and onRefresh resets the page to 1 before fetching both the feed and the header menu,
 * while onLoad fetches the following page. Each feed response either replaces or extends
 * babyDynamicList, turns each item's target JSON into a treasure list, and toggles the empty-state
 * text. Baby events from EventBus trigger the same refresh while the fragment is registered,
 * between onCreateView and onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyDynamicAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyDynamicHeadAdapter;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.request.DynamicNewListRequest;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDynamicNewList;
import cn.britenor.android.jyq.businessModel.managersetting.request.ManagerMenuRequest;
import cn.britenor.android.jyq.businessModel.market.object.BabyDynamicNew;
import cn.britenor.android.jyq.businessModel.market.object.TreasureNew;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * After a refresh has run, mPage holds the next page to request and totalPage holds the page count
 * from the latest response.
 */
public class BabyDynamicFragmentNew extends BaseLazyFragment implements BabyDynamicAdapter.SeeMoreClickListener, WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.wave_layout_babydynamic)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    View head;
    BabyDynamicHeadAdapter headAdapter;
    List<MainMenuObject> listhead = new ArrayList<>();
    private int categoryId;
    private int mPage;
    private int totalPage;
    private List<BabyDynamicNew> babyDynamicList = new ArrayList<>();
    private BabyDynamicAdapter babyDynamicAdapter;
    private Context mContext;
    boolean showDialg = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_dynamic_new, container, false);
        ButterKnife.bind(this, view);
        // The handlers below fire only between this call and the unregister in onDestroyView.
        // greenrobot EventBus delivers onEventMainThread methods on the main thread.
        EventBus.getDefault().register(this);
        mContext = getContext();
        // The community id is read once per view creation. It serves both as the feed category and
        // as an argument when opening RecentBabyActivity.
        categoryId = AppCache.getInstance().getCurrentCommunity().getId();
        initViews();

        return view;
    }

    private void initViews() {
        CatchCrashLinearLayoutManager linearLayoutManager = new CatchCrashLinearLayoutManager(mContext);
        linearLayoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        //增加header
        head = LayoutInflater.from(getContext()).inflate(R.layout.layout_babydynamic_head, recyclerView, false);

        TextView tvSearch = (TextView) head.findViewById(R.id.tvSearch);
        tvSearch.setHint("搜索");
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listhead.size(); i++) {
                    String protocolAndroid = listhead.get(i).getProtocolAndroid();

                    // The search box opens the first menu entry whose Android protocol mentions
                    // FilterPageActivity. If the menu has not loaded yet or no entry matches, the
                    // click does nothing.
                    if (protocolAndroid != null && protocolAndroid.contains("FilterPageActivity")) {
                        AndroidUtils.openActivity(mContext, protocolAndroid);
                        return;
                    }
                }

            }
        });

        GridView gridView = (GridView) head.findViewById(R.id.gridView);
        headAdapter = new BabyDynamicHeadAdapter(getActivity(), listhead);
        gridView.setAdapter(headAdapter);

        recyclerView.setNeedPreLoad(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.addHeaderView(head);
        babyDynamicAdapter = new BabyDynamicAdapter(mContext);
        babyDynamicAdapter.setSeeMoreClickListener(this);
        recyclerView.setPullRefreshEnabled(true);
        //关闭上拉加载
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(babyDynamicAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        initView = true;
    }

    private void requestHead() {
        ManagerMenuRequest.createMenuRequest(ManagerMenuRequest.SOURCE_LOCAL, new UiResponseListener<List<MainMenuObject>>(getActivity(), false) {

            @Override
            public void onResponseSuccess(List<MainMenuObject> result, String message, Object tag, boolean cache) {
                super.onResponseSuccess(result, message, tag, cache);
                // A null result keeps the current menu. Otherwise the same list instance that was
                // passed to headAdapter is cleared and refilled before the notify.
                if (result != null) {
                    listhead.clear();
                    listhead.addAll(result);
                    headAdapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }


    private void requestData(boolean isClean) {
        DynamicNewListRequest.getDynamicNewList(isClean, categoryId, mPage, new UiResponseListener<BabyDynamicNewList>(getActivity(), swipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(BabyDynamicNewList result, String message, Object tag, boolean cache) {
                super.onResponseSuccess(result, message, tag, cache);
                if (result != null) {
                    totalPage = result.getTotalPage();
                    // mPage is still the page that was just requested, so page 1 means a refresh:
                    // old items are dropped and the refresh spinner stops. Any later page only
                    // ends the loading indicator.
                    if (mPage == 1) {
                        babyDynamicList.clear();
                        babyDynamicAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setLoading(false);
                    }
                    // mPage advances only on a non-null result, so a failed call requests the same
                    // page again next time. Example: a refresh returns totalPage 3, so mPage
                    // becomes 2 and canLoadMore allows pages 2 and 3. After page 3, mPage becomes
                    // 4 and loading stops.
                    mPage++;

                    List<BabyDynamicNew> data = result.getData();
                    if (data != null && data.size() > 0) {

                        Iterator<BabyDynamicNew> iterator = data.iterator();
                        List<TreasureNew> treasureTemp;
                        Gson gson = new Gson();
                        Type types = new TypeToken<List<TreasureNew>>() {
                        }.getType();

                        while (iterator.hasNext()) {
                            treasureTemp = new ArrayList<>();
                            BabyDynamicNew babyDynamicNew = iterator.next();

                            // Items with an empty target keep their current treasure list.
                            // Otherwise target is parsed as a JSON array of TreasureNew. On
                            // malformed JSON the assignment never completes, so the item gets the
                            // empty list created above.
                            if (!TextUtils.isEmpty(babyDynamicNew.getTarget())) {
                                try {
                                    treasureTemp = gson.fromJson(babyDynamicNew.getTarget(), types);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                babyDynamicNew.setTreasureList(treasureTemp);
                            }

                        }

                        // New items are appended to the accumulated list, and the whole list is
                        // handed to the adapter.
                        babyDynamicList.addAll(data);
                        babyDynamicAdapter.setDataList(babyDynamicList);
                    }

                    // This checks the accumulated list, so the empty-state text shows whenever no
                    // items have built up, for example after a refresh returns an empty first
                    // page.
                    if (babyDynamicList.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // Resetting mPage to 1 makes the response handler treat the reply as a fresh first page.
        // The header menu is reloaded alongside it.
        mPage = 1;
        requestData(true);
        requestHead();
    }

    @Override
    public void onLoad() {
        // Requests mPage as the previous response left it, without resetting it.
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Loading stays allowed while the next page number has not passed the total reported by
        // the last response.
        return mPage <= totalPage ? true : false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    public void onEventMainThread(BabyStateHolder.BabyMeta event) {
        showDialg = false;
        onRefresh();
    }

    /**
     * Share and collect events, like the meta event above, reload the feed and the header from
     * page 1.
     */
    public void onEventMainThread(BabyStateHolder.BabyShare event) {
        onRefresh();
    }

    public void onEventMainThread(BabyStateHolder.BabyCollect event) {
        onRefresh();
    }

    @Override
    public void onSeeMoreClick(int babyId) {//更多跳转
        // Logs an analytics event, then opens the recent-baby screen for the clicked baby within
        // the current community.
        AndroidUtils.addUmengLog("app_treasurechange_more");

        Intent intent = RecentBabyActivity.openActivity(mContext, babyId,categoryId,0);
        mContext.startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        // The spinner is switched on 100 ms later through the layout's message queue, unless the
        // first page has already arrived, while the request starts immediately.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPage == 1) swipeRefreshLayout.setRefreshing(true);
            }
        }, 100);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a destroyed view stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}
