/*
 * Shows messages of one type as a paged list that refreshes on pull-down and grows on load-more.
 * The type arrives as an int extra or as a "type" query parameter on the launch Uri, and a
 * negative type closes the screen. onRefresh resets page to 1 and onLoad reuses page, and both
 * call getData. getData's response handler appends to listData, advances page and toggles the
 * empty-state text. page always names the next page to request, and totalPage from the last
 * response decides whether more can be loaded.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.message.request.MessageRequest;
import cn.britenor.android.jyq.businessModel.message.adapter.AitiMsgNotifyAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AitiMsgNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.tvNoData)
    TextView tvNoData;

    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;

    /**
     * 数据源
     */
    private List<MessageItem> listData = new ArrayList<>();
    /**
     * 当前加载的数据页
     */
    private int page = 1;
    /**
     * recyclerview 适配器
     */
    private AitiMsgNotifyAdapter adapter;
    /**
     * 数据总页数
     */
    private int totalPage;
    /**
     * 消息的类型
     */
    private int type;


    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context such
     * as a service or the application, so the flag is added only then.
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, AitiMsgNotifyActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aiti_msg_notify);
        ButterKnife.bind(this);

        // 0 doubles as "not supplied". When the extra is missing or 0, the Uri query value is
        // tried; if that is absent or not a number, type stays 0 and the list still loads.
        type = getIntent().getIntExtra("type",0);
        //类型未传入时，从Uri参数中读取
        if(type == 0)
            getUriExtra();

        if(type < 0){
            ToastUtils.showShort("app有点小问题...");
            finish();
        }else{
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
            adapter = new AitiMsgNotifyAdapter(this, listData);
            recyclerView.setAdapter(adapter);
            waveSwipeRefreshLayout.setOnRefreshListener(this);
            onRefresh();
        }
    }



    private void getUriExtra(){
        Uri uri=getIntent().getData();

        if(uri!=null){
            if(uri.getQueryParameter("type")!=null){
                try {
                    // A value like "-1" parses and then makes onCreate finish, while a non-numeric
                    // value is only logged.
                    type = Integer.valueOf(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 3, loading pages 1 to 3 leaves page at 4, so this turns false.
        // Before the first response totalPage is 0, so it is also false.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The page is captured here so the handler can tell, when the response arrives, whether it
        // is still the page expected next.
        final int requestPage = page;
        MessageRequest.fetchPage(type, requestPage, new UiResponseListener<MessageList>
                (this,waveSwipeRefreshLayout,false,false){

            @Override
            public void onResponseSuccess(MessageList result, String msg, Object extra, boolean fromCache) {
                showMessageList(result,msg,extra,fromCache);
            }

            public void showMessageList(MessageList messageList, String msg, Object extra, boolean fromCache){
                super.onResponseSuccess(messageList,msg,extra,fromCache);
                if (isFinishing()) {
                    return;
                }
                // A response for a page that is no longer the next one (e.g. a load-more that
                // finished after a refresh) is ignored.
                if (requestPage != page) {
                    // Example: a load-more for page 3 is still in flight when onRefresh resets
                    // page to 1. It returns here and only stops its loading indicator, and the
                    // page-1 refresh response is the one applied.
                    if (requestPage != 1) {
                        waveSwipeRefreshLayout.setLoading(false);
                    }
                    return;
                }
                totalPage = messageList.getTotalPage();
                if (page == 1) {
                    // On the first page the adapter, which was given listData when it was built,
                    // is cleared before the new items are appended.
                    adapter.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }

                List<MessageItem> carLabels = messageList.getData();
                if (!ObjectUtil.isEmptyList(carLabels)) {
                    listData.addAll(carLabels);
                }

                // Advanced only after a matching successful response, so page keeps pointing at
                // the next page to fetch.
                page++;
                if (ObjectUtil.isEmptyList(listData)) {
                    displayRequestNoData(true);
                } else {
                    displayRequestNoData(false);
                }
                adapter.notifyDataSetChanged();
            }


        }).sendRequest();

    }


    /**
     * 刷新界面显示没有数据的提示
     *
     * @param isShow 是否显示提示没有数据
     */
    protected void displayRequestNoData(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
        tvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
