/*
 * Shows a single, non-refreshing list of communities under a header and routes taps to other
 * screens. onCreate inflates the layout, binds views, builds the adapter in initView, then sends a
 * request for the first page; on success the response's data is handed to the adapter. Taps on
 * back, the create label and the search box arrive through the generated binder at onViewClicked,
 * which either finishes or opens the matching activity. initView has to run before the request is
 * sent, because the success callback writes into adapter.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.SearchCommunityListAdapterV20;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.businessModel.community.request.CommunityListPageRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * 创建社群v20 社群列表
 */

public class CommunityListActivityV20 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvCreateCommunitySamll)
    TextView tvCreateCommunitySamll;
    @Bind(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @Bind(R.id.etSearch)
    EditText etSearch;

    private SearchCommunityListAdapterV20 adapter;
    /**
     * Set to this activity in onCreate; used by the response listener and as the starting context
     * for the screens opened from onViewClicked.
     */
    private Context context;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, CommunityListActivityV20.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_list_activity_v20);
        // Must follow setContentView so the lookups find the inflated views; initView then relies
        // on the bound fields being non-null.
        ButterKnife.bind(this);
        context=this;

        initView();

        // The request is built and sent at once; the success path casts the result to
        // CommunityList, so the request has to deliver that type.
        CommunityListPageRequest.fetchCommunityListFirstPage(0, 1, new UiResponseListener(context, true) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                onListLoaded((CommunityList) result,msg,tag,isCache);
            }

            // Runs the base listener's success handling first, then fills the adapter; a null
            // result leaves the adapter as it was, which is empty on first load.
            public void onListLoaded(CommunityList result, String msg, Object object, boolean isCache){
                super.onResponseSuccess(result, msg, object, isCache);
                if (result!=null){
                    adapter.setData(result.getData());
                }
            }
        }).sendRequest();
    }

    /**
     * Any id outside the three cases falls through the switch and does nothing.
     */
    @OnClick({R.id.layout_back_button, R.id.tvCreateCommunitySamll, R.id.etSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tvCreateCommunitySamll:
                SelectCommunityTypeActivity.openActivity(context);
                break;
            case R.id.etSearch:
                SearchCommunityActivity.openActivity(context);
                break;
        }
    }
    private void initView(){
        headerTitle.setText(getString(R.string.recommend_community));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh and load-more both off, the list only ever shows the first page
        // fetched in onCreate.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        adapter=new SearchCommunityListAdapterV20(this);
        adapter.showLocationInfo(false);

        // The adapter is attached before any data arrives; setData later fills it in place.
        recyclerView.setAdapter(adapter);
    }
}
