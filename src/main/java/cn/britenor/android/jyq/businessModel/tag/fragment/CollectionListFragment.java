/*
 * Shows a paged list of collection items for one tag, taking the tag id, name and type from the
 * fragment arguments. Refresh comes from the surrounding SwipeRefreshLayout, while the
 * XRecyclerView only loads more, through onLoadMore. Both paths go through loadData to the
 * presenter, which returns pages to showList. showList stops the spinner, appends to favList, and
 * either advances mPage or tells the list nothing more can load. mPage is the only paging state,
 * and refresh resets it to 1.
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
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.tag.presenter.TagListPresenter;
import cn.britenor.android.jyq.businessModel.tag.adapter.TagCollectionAdapter;
import cn.britenor.android.jyq.businessModel.tag.contract.TagListContract;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CollectionListFragment extends BaseFragment implements TagListContract.View, XRecyclerView.LoadingListener {
    public static final String KEY_TAG_NAME = "tag_name";
    public static final String KEY_TAG_ID = "tag_id";
    public static final String KEY_TAG_TYPE = "tag_type";
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private TagListContract.Presenter mPresenter;
    private TagCollectionAdapter adapter;

    /**
     * Passed whole to the adapter with setData after every page, not at construction.
     */
    private List<BaseCollectionObject> favList = new ArrayList<>();

    private String tagName;
    private int tagId;
    private int tagType;
    /**
     * Page to request next; once totalPage is reached it stays on the last page.
     */
    private int mPage = 1;


    public static CollectionListFragment newInstance(@Nullable int tagId, @Nullable String tagName, @Nullable int tagType) {
        Bundle args = new Bundle();
        args.putInt(KEY_TAG_ID, tagId);
        args.putString(KEY_TAG_NAME, tagName);
        args.putInt(KEY_TAG_TYPE, tagType);
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tagId = args.getInt(KEY_TAG_ID);
            tagType = args.getInt(KEY_TAG_TYPE);
            tagName = args.getString(KEY_TAG_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        // With pull refresh off, the empty onRefresh below is never the refresh path; the
        // SwipeRefreshLayout listener is.
        recyclerView.setPullRefreshEnabled(false); //没有刷新功能
        recyclerView.setLoadingMoreEnabled(true); //加载更多功能为true
        adapter = new TagCollectionAdapter(getActivity(), Glide.with(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                // Back on page 1, showList treats the response as a first page and clears favList.
                mPage = 1;
                loadData(true);
            }
        });

        // Unlike the baby-show list, no refresh view is passed; mPresenter is set only through
        // setPresenter, which loadData needs.
        new TagListPresenter(getActivity(), this);
    }

    private void loadData(boolean clearCache) {
        // A non-zero tagId selects the tag-id request; a tagId of 0 requests by tagName.
        if (tagId != 0) {
            mPresenter.loadList(clearCache, mPage, tagId, tagType);
            return;
        }
        mPresenter.loadList(clearCache, mPage, tagName, tagType);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Shows the spinner for the first load; showList or displayNoData turns it off.
        swipeLayout.setRefreshing(true);
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void showList(TagListObject data,int totalPage) {
        // The view fields are null after onDestroyView, so the recyclerView check keeps a late
        // response from touching unbound views.
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            List<BaseCollectionObject> list = data.getData();
            // Page 1 ends a refresh and any later page ends a load-more, so the matching
            // XRecyclerView completion call is made.
            if (mPage == 1) {
                favList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (list != null && !list.isEmpty())
                favList.addAll(list);

            // With totalPage 2, page 1 sets mPage to 2, and page 2 fails this test, so
            // noMoreLoading is called and mPage stays 2. With totalPage 0 or 1, the first page
            // already calls noMoreLoading.
            if (mPage < totalPage) {
                mPage += 1;
            } else {
                recyclerView.noMoreLoading();
            }

            recyclerView.getRecycledViewPool().clear();
            adapter.setData(favList);
        }
    }

    @Override
    public void setPresenter(TagListContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void displayNoData(boolean visible) {
        if (AndroidUtils.isValidFragment(this)) {
            tvNoData.setText("暂无数据");
            // The spinner is stopped here too, so an empty result does not leave it running.
            swipeLayout.setRefreshing(false);
            recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
            tvNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
