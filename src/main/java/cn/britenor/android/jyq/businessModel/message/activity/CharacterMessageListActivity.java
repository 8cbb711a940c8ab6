/*
 * Shows the message-centre list, paged, refreshable by pull-down and extended by load-more.
 * onCreate binds views, sets up the list and calls onRefresh, which resets currentPage to 1;
 * onLoad fetches currentPage as it stands. Each response handled in getData rebuilds or extends
 * listData, advances currentPage and shows or hides tv_nodata. totalPage from the latest non-null
 * response limits load-more.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.message.request.CharacterMessageRequest;
import cn.britenor.android.jyq.businessModel.message.adapter.CharacterMessageAdapter;
import cn.britenor.android.jyq.businessModel.message.object.CharacterMessage;
import cn.britenor.android.jyq.businessModel.message.object.CharacterMessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 消息中心的界面
 */
public class CharacterMessageListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    private Context context;

    private List<CharacterMessage> listData = new ArrayList<>();

    private CharacterMessageAdapter adapter;

    private int totalPage;
    private int currentPage = 1;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity, since Android
     * needs that flag to start an activity from other contexts.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, CharacterMessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_character_message);
        ButterKnife.bind(this);
        // Set before initViews, which hands context to the layout manager.
        context = this;
        initViews();
        onRefresh();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With no item animator, the full-list notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        adapter = new CharacterMessageAdapter(this, listData);
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // False until a response sets totalPage. With totalPage 2, two loaded pages leave
        // currentPage at 3 and stop load-more.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 请求消息中心的数据
     */
    private void getData() {
        // Unlike the other message screens, the request carries no type and the listener's last
        // flag is true. The handler reads currentPage when the response arrives.
        CharacterMessageRequest.fetchPage(currentPage, new UiResponseListener<CharacterMessageList>(this,waveSwipeRefreshLayout,false,true){

            @Override
            public void onResponseSuccess(CharacterMessageList result, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(result, msg, extra, fromCache);
                showCharacterMessages(result,msg,extra,fromCache);
            }

            public void showCharacterMessages(CharacterMessageList characterMessageList, String msg, Object extra, boolean fromCache){
                // Cleared even when the result is null, so a null first page leaves the list empty
                // and shows tv_nodata.
                if (currentPage == 1) {
                    listData.clear();
                }
                if (characterMessageList != null) {
                    // A null result keeps the previous totalPage but, as below, still advances
                    // currentPage.
                    totalPage = characterMessageList.getTotalPage();
                    if (characterMessageList.getData() != null && characterMessageList.getData().size() > 0) {
                        listData.addAll(characterMessageList.getData());
                    }
                }
                // Incremented on every response handled here, so currentPage names the next page
                // to fetch.
                currentPage++;
                if (listData.isEmpty()) {
                    showNoData();
                } else {
                    hideNoData();
                }
                adapter.notifyDataSetChanged();
            }

        }).sendRequest();
    }

    /**
     * 显示没数据
     */
    private void showNoData() {
        tv_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏没数据
     */
    private void hideNoData() {
        tv_nodata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
