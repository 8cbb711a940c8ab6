/*
 * Shows a paged list of items requested with isMaterial 1, and the adapter is switched into
 * material mode. onCreateView only binds views and builds the adapter. Data arrives through
 * lazyLoad, onRefresh or onLoad, each of which calls getData for page mPage with 15 items per
 * page. The callback clears the list for page 1 or appends for later pages, advances mPage and
 * shows the empty text when nothing is listed. mRequestSeq marks requests sent before the newest
 * refresh so their responses are ignored.
 */
package cn.britenor.android.jyq.businessModel.myarticle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.myarticle.adapter.MyArticleAdapter;
import cn.britenor.android.jyq.businessModel.myarticle.model.MyArticlePageModel;
import cn.britenor.android.jyq.businessModel.myarticle.request.MyArticleRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMatterFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    MyArticleAdapter adapter;
    /**
     * Given to the adapter in initView; it is only changed in place, followed by adapter
     * notifications.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Page count of the latest accepted response. It starts at 0, so canLoadMore is false until a
     * response arrives.
     */
    private int totalPage;
    /**
     * Next page to fetch, starting at 1. It returns to 1 on refresh and rises by one per accepted
     * response.
     */
    private int mPage = 1;
    /**
     * Raised on every refresh so that responses to requests sent before it are ignored.
     */
    private int mRequestSeq;


    public static MyMatterFragment getFragment() {
        return new MyMatterFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mymatter, container, false);
        ButterKnife.bind(this, view);
        initView();
        // No fetch happens here; the first request comes from lazyLoad or a refresh.
        return view;
    }

    private void initView() {
        wave_layout.setOnRefreshListener(this);
        adapter = new MyArticleAdapter(getActivity(), dynamicList);
        // Material mode is set before the adapter is attached to the list.
        adapter.setMaterial(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initView = true;
    }

    /**
     * 获取动态数据
     */
    private void getData() {
        // The sequence value at send time; onRefresh raises the field, so the callback can tell
        // whether this request predates the latest refresh.
        final int seq = mRequestSeq;
        MyArticleRequest.requestArticles(1, mPage, 15, new UiResponseListener<MyArticlePageModel>(getActivity(), wave_layout, false, false) {
            @Override
            public void onResponseSuccess(MyArticlePageModel result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                // Set even when the activity is gone or the response is stale, since the checks
                // come after it.
                loadOnce = true;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A stale response only stops the load-more indicator and leaves all list state
                // untouched.
                if (seq != mRequestSeq) {
                    wave_layout.setLoading(false);
                    return;
                }
                totalPage = result.getTotalPage();
                // With mPage 1 the response replaces the list and ends the refresh animation;
                // otherwise it ends the load-more animation.
                if (mPage == 1) {
                    dynamicList.clear();
                    adapter.notifyDataSetChanged();
                    wave_layout.setRefreshing(false);
                } else {
                    wave_layout.setLoading(false);
                }
                List<Dynamic> d = result.getData();
                if (d != null && d.size() > 0) {
                    dynamicList.addAll(d);
                    adapter.notifyDataSetChanged();
                }
                // Incremented even when the page held no items, e.g. an empty page 2 leaves mPage
                // at 3.
                mPage++;
                // The empty text follows the merged list size, not the size of this page.
                if (dynamicList.size()==0){
                    tvNoData.setVisibility(View.VISIBLE);
                }else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        getData();
    }


    @Override
    public void onRefresh() {
        // Back to page 1 so the callback clears old rows. The sequence bump makes earlier
        // in-flight responses be discarded.
        mPage = 1;
        mRequestSeq++;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // For example, mPage 2 with totalPage 2 allows one more load; after it succeeds, mPage 3
        // stops loading.
        return mPage<=totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
