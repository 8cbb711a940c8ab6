/*
 * Shows a paged list of Dynamic entries fetched through VoteDynamicListRequest, filtered by isGood
 * and ordered by sortType, inside a WaveSwipeRefreshLayout that drives refresh and load-more.
 * onCreate binds views, registers with EventBus and loads page 1. onRefresh restarts at page 1 and
 * onLoad asks for the next page, both through getData, which fills the list shared with the
 * adapter and advances mPage. canLoadMore compares mPage with the totalPage from the last reply.
 * EventBus events either trigger a refresh or remove the item last clicked.
 */
package cn.britenor.android.jyq.businessModel.votedynamic.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.model.AdminMarker;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.vote.activity.PublishVoteActivity;
import cn.britenor.android.jyq.businessModel.votedynamic.adapter.VoteDynamicListAdapter;
import cn.britenor.android.jyq.businessModel.votedynamic.request.VoteDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.object.AttenDynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VoteDynamicListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout_vote)
    WaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.ivSort)
    ImageView ivSort;

    private int isGood;
    private int sortType;

    /**
     * The adapter holds this same list instance. It must be cleared and appended in place, never
     * replaced, and each change must be followed by a notify call.
     */
    private List<Dynamic> list = new ArrayList<>();
    private VoteDynamicListAdapter adapter;

    /**
     * mPage is the next page to request: it starts at 1 and goes up by one after each accepted
     * reply.
     */
    private int mPage = 1;
    private int totalPage;
    /**
     * Goes up on each refresh so replies to requests sent before it are ignored.
     */
    private int mRefreshSeq;

    private PopupWindow popupWindow;
    /**
     * sort_fatie and sort_pinglun are the two sortType values that ivSort toggles between. all and
     * allnot are the isGood values set by the two popup options. isGoodLast keeps the filter last
     * applied, so picking it again does not reload.
     */
    private int sort_fatie = 1;
    private int sort_pinglun = 2;
    private int isGoodLast = 1;
    private int all = 1;
    private int allnot = 0;

    private int mPosition = -1;

    /**
     * Any MomentRefreshMarker posted on EventBus reloads the list from page 1.
     */
    public void onEventMainThread(MomentDataHolder.MomentRefreshMarker marker) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_dynamic_list);
        ButterKnife.bind(this);

        // Undone by unregister in onDestroy; without that, EventBus would keep the destroyed
        // activity and go on calling its onEventMainThread methods.
        EventBus.getDefault().register(this);

        initView();
        getData();
    }

    private void initView() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView view) {
                super.OnRightTitleClick(view);
                PublishVoteActivity.openActivity(VoteDynamicListActivity.this);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new VoteDynamicListAdapter(this, list);
        adapter.setOnItemClick(new VoteDynamicListAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(int position) {
                mPosition = position;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // These defaults match the popup's first state, where tvAll is selected and isGoodLast
        // equals all.
        isGood = all;
        sortType = sort_fatie;
    }

    @OnClick({R.id.tvType, R.id.ivSort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                showPopFilter();
                break;
            case R.id.ivSort:
                // Each tap flips to the other sort type and swaps the icon. It then reloads from
                // page 1, because the pages already shown were sorted the other way.
                if (sortType == sort_fatie) {
                    sortType = sort_pinglun;
                    ivSort.setImageResource(R.mipmap.sort_huifu);

                } else {
                    sortType = sort_fatie;
                    ivSort.setImageResource(R.mipmap.sort_fatie);

                }
                onRefresh();
                break;
        }
    }

    private void getData() {
        // page and seq are captured at send time so the reply can be checked against the state
        // when it arrives.
        final int page = mPage;
        final int seq = mRefreshSeq;
        VoteDynamicListRequest.buildRequest(35, isGood, sortType, mPage, 15, new UiResponseListener<AttenDynamicList>(this, swipeRefreshLayout, mPage == 1, false) {
            @Override
            public void onResponseSuccess(AttenDynamicList voteDynamicList, String msg, Object extra, boolean cache) {
                super.onResponseSuccess(voteDynamicList, msg, extra, cache);
                // Replies to an older refresh or to a page already handled are ignored.
                if (seq != mRefreshSeq || page != mPage) {
                    return;
                }
                totalPage = voteDynamicList.getTotalPage();

                // A first-page reply replaces the list and ends the pull-to-refresh spinner; later
                // pages append and end the load-more indicator.
                if (page == 1) {
                    list.clear();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                // mPage advances only on success, so after a failed request the next onLoad asks
                // for the same page again.
                mPage ++;

                List<Dynamic> dynamics = voteDynamicList.getData();
                if (null != dynamics && dynamics.size() >= 0) {
                    list.addAll(dynamics);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    private void showPopFilter() {
        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.pop_vote, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            //这样写才能使得点击外部可以消失
            popupWindow.setFocusable(true);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
            popupWindow.setBackgroundDrawable(colorDrawable);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });

            final TextView tvAll = (TextView) contentView.findViewById(R.id.tvAll);
            final TextView tvJinghua = (TextView) contentView.findViewById(R.id.tvJinghua);
            tvAll.setSelected(true);

            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isGood = all;

                    // Only a change of filter moves the highlight, updates the label and
                    // refetches; choosing the option already in force just closes the popup.
                    if (isGoodLast != isGood) {
                        tvAll.setSelected(true);
                        tvJinghua.setSelected(false);

                        tvType.setText(tvAll.getText());
                        onRefresh();

                        isGoodLast = isGood;
                    }
                    popupWindow.dismiss();

                }
            });
            tvJinghua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isGood = allnot;

                    if (isGoodLast != isGood) {
                        tvAll.setSelected(false);
                        tvJinghua.setSelected(true);
                        tvType.setText(tvJinghua.getText());

                        onRefresh();

                        isGoodLast = isGood;
                    }
                    popupWindow.dismiss();

                }
            });
        }

        // Dims the activity window to 0.5 while the popup is open; the dismiss listener restores
        // it to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.showAsDropDown(tvType);

    }

    @Override
    public void onRefresh() {
        mRefreshSeq++;
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    /**
     * Example: once page 1 of 3 is accepted, mPage is 2 and 2 <= 3 allows loading; after page 3,
     * mPage is 4 and load-more stops. Before the first reply totalPage is 0, so load-more is not
     * offered.
     */
    @Override
    public boolean canLoadMore() {
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Removes the item at mPosition, animates its removal, then resets mPosition so a later marker
     * with no new click removes nothing.
     */
    public void onEventMainThread(AdminMarker marker) {
        if (mPosition != -1) {
            list.remove(mPosition);
            adapter.notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
