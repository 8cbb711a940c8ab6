/*
 * Shows a paged list of commodities for one tag, loaded through a TagListContract presenter.
 * newInstance packs the tag id, name and type into arguments, and onCreate reads them back.
 * onCreateView inflates and binds the views, then onActivityCreated wires the list and swipe
 * container and asks for page one. Results come back through showList, which appends to
 * commodityList and advances mPage, or through displayNoData. A swipe-down resets to page one, and
 * reaching the end of the list asks for the page mPage points at.
 */
package cn.britenor.android.jyq.businessModel.tag.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.TagListObject;
import cn.britenor.android.jyq.businessModel.market.adapter.CollectedCommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.tag.presenter.TagListPresenter;
import cn.britenor.android.jyq.businessModel.tag.contract.TagListContract;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommodityListFragment extends BaseFragment implements TagListContract.View,XRecyclerView.LoadingListener {

    public static final String KEY_TAG_ID="tag_id";
    public static final String KEY_TAG_NAME="tag_name";
    public static final String KEY_TAG_TYPE="tag_type";
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private CollectedCommodityListAdapter adapter;
    /**
     * Holds every page loaded so far. It is cleared when page one arrives and handed whole to the
     * adapter after each response.
     */
    private List<CommodityListItem> commodityList = new ArrayList<CommodityListItem>();

    private int tagId;
    private String tagName;
    private int tagType;

    private TagListContract.Presenter mPresenter;
    /**
     * Page to request next, starting at 1. showList increments it only while pages remain, and the
     * swipe refresh resets it to 1.
     */
    private int mPage=1;

    /**
     * The values travel in a Bundle because fragment arguments survive re-creation, while
     * constructor parameters do not; onCreate reads them under the same keys.
     */
    public static CommodityListFragment newInstance(@Nullable int tagId,@Nullable String tagName,@Nullable int tagType){
        Bundle bundle=new Bundle();
        bundle.putInt(KEY_TAG_ID,tagId);
        bundle.putString(KEY_TAG_NAME,tagName);
        bundle.putInt(KEY_TAG_TYPE,tagType);
        CommodityListFragment fragment=new CommodityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // Without arguments the tag fields stay at 0, null and 0, so loadData takes the name
        // branch.
        if (bundle!=null){
            tagId=bundle.getInt(KEY_TAG_ID);
            tagType=bundle.getInt(KEY_TAG_TYPE);
            tagName=bundle.getString(KEY_TAG_NAME);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views used here. The list's
     * own pull-to-refresh is off, so refreshing comes only from swipeLayout, while load-more stays
     * on and reaches onLoadMore.
     */
    private void init() {
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new CollectedCommodityListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                mPage=1;
                loadData(true);
            }
        });
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, so
        // loadData depends on that call having happened first.
        new TagListPresenter(getActivity(),this);

    }

    /**
     * A non-zero tagId selects the id overload, and 0 falls back to the tag name. For example,
     * tagId 12 loads by id, while tagId 0 loads by tagName. Either way the page sent is the
     * current mPage.
     */
    private void loadData(boolean isRefresh){

        if (tagId!=0){
            mPresenter.loadList(isRefresh,mPage,tagId,tagType);
        }else {
            mPresenter.loadList(isRefresh,mPage,tagName,tagType);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // The spinner shows at once, and showList or displayNoData turns it off when a response
        // comes.
        swipeLayout.setRefreshing(true);
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showList(TagListObject object,int totalPage) {
        // Returns early when AndroidUtils.isValidFragment rejects the fragment, so the views are
        // left untouched.
        if (!AndroidUtils.isValidFragment(this)) return;
        if (swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
        List<CommodityListItem> commodityObject=object.getData();
        // mPage still holds the page just requested, so 1 means a first load or refresh and the
        // old items are dropped. Any other page ends the load-more footer instead.
        if (mPage == 1) {
            commodityList.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        if (commodityObject!=null&&!commodityObject.isEmpty()){
            commodityList.addAll(commodityObject);
        }
        // With totalPage 3, mPage 1 moves to 2, so the next load-more asks for page 2. Once mPage
        // reaches 3, the list is told nothing more can load.
        if (mPage < totalPage) {
            mPage++;
        } else {
            recyclerView.noMoreLoading();
        }
        recyclerView.getRecycledViewPool().clear();
        adapter.setData(commodityList);
    }

    @Override
    public void setPresenter(TagListContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void displayNoData(boolean isNoData) {
        // Shows either the list or the no-data label, never both, and stops the swipe spinner in
        // both cases.
        if (!AndroidUtils.isValidFragment(this)) return;
        tvNoData.setText("暂无数据");
        swipeLayout.setRefreshing(false);
        recyclerView.setVisibility(isNoData?View.GONE:View.VISIBLE);
        tvNoData.setVisibility(isNoData?View.VISIBLE:View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment keeps no references to them once its view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Uses mPage as left by the last showList, which already points at the next page.
        loadData(false);
    }
}
