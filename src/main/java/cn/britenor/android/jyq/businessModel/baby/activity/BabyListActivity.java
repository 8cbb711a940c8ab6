/*
 * Shows a paged list of treasures for one folder. openActivity packs the user, category, folder,
 * file id and source type into the intent. onCreate binds the views, sets up the list and swipe
 * layout, reads the extras and loads page 1. requestData asks TreasureListRequest for page mPage.
 * handleTreasureList then replaces or appends the results, and either advances mPage or stops
 * load-more at the last page. A swipe refresh and onRefresh both reset the list to page 1 before
 * asking again.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyListAdapter;
import cn.britenor.android.jyq.businessModel.baby.object.BabyFolder;
import cn.britenor.android.jyq.businessModel.baby.object.TreasureListObject;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureListRequest;
import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Baby列表Activity
 */
public class BabyListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * These keys are shared by openActivity, which writes the extras, and getExtras, which reads
     * them back.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String USER_ID = "user_id";
    public static final String BABY_FOLDER = "baby_folder";
    public static final String FILE_ID = "file_id";
    public static final String FROM_TYPE = "from_type";
    private Context mContext;
    private int userId;
    private int categoryId;
    private int fileId;
    private int fromType;

    private BabyFolder babyFolder;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BabyListAdapter adapter;
    private List<Treasure> list = new ArrayList<>();

    /**
     * The next page to request. It starts at 1 and is raised only after a successful page that was
     * not the last one.
     */
    private int mPage = 1;


    /**
     * This overload passes a fromType of 0, the same value getExtras falls back to when the extra
     * is missing.
     */
    public static void openActivity(Context mContext,int userId,int categoryId,BabyFolder babyFolder,int fileId){
        openActivity(mContext, userId, categoryId, babyFolder, fileId, 0);
    }
    public static void openActivity(Context mContext,int userId,int categoryId,BabyFolder babyFolder,int fileId,int fromType){
        Intent intent = new Intent(mContext, BabyListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(BABY_FOLDER, babyFolder);
        intent.putExtra(FILE_ID, fileId);
        intent.putExtra(FROM_TYPE, fromType);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_list);
        ButterKnife.bind(this);
        mContext = this;

        initViews();

        getExtras();

        // The first load goes through onRefresh, so it resets mPage and re-enables load-more just
        // like a user refresh.
        onRefresh();
    }


    /**
     * Missing int extras read as 0 and a missing folder reads as null, which later stops
     * requestData from sending anything.
     */
    private void getExtras(){
        userId = getIntent().getIntExtra(USER_ID, 0);
        categoryId = getIntent().getIntExtra(CATEGORY_ID, 0);
        fileId = getIntent().getIntExtra(FILE_ID, 0);
        fromType = getIntent().getIntExtra(FROM_TYPE, 0);
        babyFolder = getIntent().getParcelableExtra(BABY_FOLDER);
    }



    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh on the recycler is turned off because refreshing comes from the
        // surrounding SwipeRefreshLayout instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        headerTitle.setText(mContext.getString(R.string.title_my_baby));
        adapter = new BabyListAdapter(mContext, Glide.with(this));
        recyclerView.setAdapter(adapter);

        // The swipe handler repeats the steps of onRefresh: it goes back to page 1, allows
        // load-more again and sends a first-page request.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
            }
        });
        // The spinner is shown before the first request, so the initial load looks like a refresh.
        swipeLayout.setRefreshing(true);
    }

    /**
     * isFirst is true for page-1 loads and false for load-more, and it is passed unchanged to
     * getTreasureList.
     */
    private void requestData(boolean isFirst){
        // Without a folder no request is sent, so the list stays empty.
        if(babyFolder != null){
            int folderId = babyFolder.getFolderId();
            int libType = babyFolder.getLibType();
            TreasureListRequest.getTreasureList(isFirst,categoryId,folderId,fileId,libType,mPage,userId,
                    new UiResponseListener<TreasureListObject>(this,recyclerView,swipeLayout,false){
                        @Override
                        public void onResponseSuccess(TreasureListObject data, String msg, Object extra, boolean isCache) {
                            super.onResponseSuccess(data, msg, extra, isCache);
                            handleTreasureList(data,msg,extra,isCache);
                        }
                    }
            ).sendRequest();
        }
    }

    /**
     * Example with totalPage 3. On page 1 the list is cleared and filled, and mPage becomes 2.
     * Page 2 is appended and mPage becomes 3. Page 3 is appended, noMoreLoading is called and
     * mPage stays 3.
     */
    public void handleTreasureList(TreasureListObject data,String des,Object extra,boolean isCache){
        // A null response changes nothing, including the list and the refresh and load-more
        // indicators.
        if (data != null) {
            if (mPage == 1) {
                list.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (data.getData() != null && !data.getData().isEmpty()) {
                list.addAll(data.getData());
            }
            if (mPage >= data.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                mPage++;
            }
            // The same list instance is handed to the adapter each time, and notifyDataSetChanged
            // redraws all rows.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.layout_back_button)
    public void backClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }




}
