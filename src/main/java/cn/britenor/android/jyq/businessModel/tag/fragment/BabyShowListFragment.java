/*
 * Shows a paged list of Dynamic items for one tag, chosen by id or by name from the fragment
 * arguments. newInstance packs the arguments, onCreate reads them back, and onActivityCreated sets
 * up the adapter and refresh listener, creates the presenter and requests page 1. Each page
 * arrives in showList, which appends to dynamicList and advances mPage. Pull-to-refresh resets
 * mPage to 1, so the next page replaces the list. canLoadMore compares mPage with the page count
 * saved from the first page.
 */
package cn.britenor.android.jyq.businessModel.tag.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.TagListObject;
import cn.britenor.android.jyq.businessModel.tag.presenter.TagListPresenter;
import cn.britenor.android.jyq.businessModel.tag.contract.TagListContract;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：宝宝秀列表
 */
public class BabyShowListFragment extends BaseFragment implements TagListContract.View, TagListContract.ViewToRefresh, WaveSwipeRefreshLayout.OnRefreshListener {
    public static final String KEY_TAG_NAME = "tag_name";
    public static final String KEY_TAG_ID = "tag_id";
    public static final String KEY_TAG_TYPE = "tag_type";
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    private TagListContract.Presenter mPresenter;
    private DynamicListAdapter adapter;

    /**
     * Given to the adapter at construction; showList changes this same list object and then calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();

    private String tagName;
    private int tagId;
    private int tagType;
    /**
     * Next page to request; after each showList it is one past the last page shown.
     */
    private int mPage = 1;
    /**
     * Stored only when page 1 arrives; the totalPage passed with later pages is ignored.
     */
    private int totalPage;


    /**
     * The values go into the argument Bundle, so they are restored when the system recreates the
     * fragment.
     */
    public static BabyShowListFragment newInstance(int tagId, String tagName, int tagType) {
        Bundle args = new Bundle();
        args.putInt(KEY_TAG_ID, tagId);
        args.putString(KEY_TAG_NAME, tagName);
        args.putInt(KEY_TAG_TYPE, tagType);
        BabyShowListFragment fragment = new BabyShowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments tagId stays 0 and tagName null, so loadData takes the tag-name path.
        if (args != null) {
            tagId = args.getInt(KEY_TAG_ID);
            tagType = args.getInt(KEY_TAG_TYPE);
            tagName = args.getString(KEY_TAG_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        adapter = new DynamicListAdapter(getActivity(), dynamicList);
        recyclerView.setAdapter(adapter);

        wave_layout.setOnRefreshListener(this);
        // Constructed with this fragment as both its list view and its refresh view; mPresenter is
        // set only through setPresenter, and loadData dereferences it right after init.
        new TagListPresenter(getActivity(), this, this);
    }

    /**
     * A non-zero tagId selects the tag-id request; a tagId of 0 requests by tagName.
     */
    private void loadData(boolean clearCache) {
        if (tagId != 0) {
            mPresenter.loadList(clearCache, mPage, tagId, tagType);
            return;
        }
        mPresenter.loadList(clearCache, mPage, tagName, tagType);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must come before loadData because it creates the presenter, and it runs here, after
        // onCreateView has bound the views it configures.
        init();
        loadData(true);
    }

    @Override
    public void showList(TagListObject data,int totalPage) {
        if (AndroidUtils.isValidFragment(this)) {
            List<Dynamic> list = data.getData();
            // Page 1 means a first load or a refresh, so old items are dropped and the page count
            // is taken from this response. With totalPage 3, mPage is 4 after pages 1, 2 and 3
            // arrive, and canLoadMore then returns false.
            if (mPage == 1) {
                dynamicList.clear();
                this.totalPage = totalPage;
            }
            if (list != null && !list.isEmpty())
                dynamicList.addAll(list);
            // mPage advances even when the page came back empty.
            mPage++;
            // Discards cached item views so that every row is rebuilt after notifyDataSetChanged.
            recyclerView.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(TagListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void displayNoData(boolean visible) {
        if (AndroidUtils.isValidFragment(this)) {
            tvNoData.setText("暂无数据");
            // true hides the list and shows the text; false does the reverse.
            recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
            tvNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three bound view fields are null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Back on page 1, the next showList clears the list and rereads the page count.
        mPage = 1;
        loadData(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoad() {
        loadData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Before page 1 arrives totalPage is 0 and mPage is 1, so this returns false until the
        // first page is in.
        return mPage <= totalPage; //是否可以加载更多
    }

    @Override
    public boolean canRefresh() {
        return true; //是否可以刷新
    }

    @Override
    public MyWaveSwipeRefreshLayout getMyWaveSwipeRefreshLayout() {
        return wave_layout;
    }
}
