/*
 * Lists attention messages of one type page by page, with pull-down refresh and load-more on a
 * MyWaveSwipeRefreshLayout. The type comes from the "type" extra, or from the launch Uri's query
 * when the extra is 0, and a negative type closes the screen with a toast. onRefresh resets mPage
 * to 1 and onLoad reuses it. Both call getData, whose response handler rebuilds or extends
 * listData, advances mPage and shows or hides the empty-state text. The handler reads mPage as it
 * is when the response arrives, not as it was when the request was sent.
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
import cn.britenor.android.jyq.businessModel.message.adapter.AttentionMsgNotifyAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注消息提醒界面
 */
public class AttentionMsgNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.dynamic_search_rel_nodata)
    TextView dynamic_search_rel_nodata;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;

    private Context context;

    /**
     * 数据总页数
     */
    private int totalPage;

    /**
     * 当前加载的数据页
     */
    private int mPage = 1;

    /**
     * recyclerview 适配器
     */
    private AttentionMsgNotifyAdapter adapter;

    /**
     * 数据源
     */
    private List<MessageItem> listData = new ArrayList<>();

    /**
     * 消息的类型
     */
    private int type;

    /**
     * 消息提醒界面
     *
     * @param context 上下文
     */
    public static void openActivity(Context context, int type) {
        // FLAG_ACTIVITY_NEW_TASK is added only for non-activity contexts, which Android needs in
        // order to start an activity from them.
        Intent intent = new Intent(context, AttentionMsgNotifyActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_msg_notify);
        ButterKnife.bind(this);

        // 0 means "not supplied": the Uri query value is then tried. If it is missing or not a
        // number, type stays 0 and loading goes on.
        type = getIntent().getIntExtra("type",0);
        //类型未传入时，从Uri参数中读取
        if(type == 0)
            getUriExtra();

        if(type < 0){
            ToastUtils.showShort("app出现点小问题");
            finish();
        }else{
            // context must be set before initViews, which passes it to the layout manager and the
            // adapter.
            this.context = this;
            initViews();
            onRefresh();
        }
    }

    private void getUriExtra(){
        Uri uri=getIntent().getData();

        if(uri!=null){
            if(uri.getQueryParameter("type")!=null){
                try {
                    // A negative query value parses and leads onCreate to finish, while a
                    // non-numeric one is only logged.
                    type = Integer.valueOf(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AttentionMsgNotifyAdapter(context, listData);
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // mPage already points past the last loaded page, so this fetches the next one.
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // False until the first response sets totalPage. With totalPage 2, loading pages 1 and 2
        // leaves mPage at 3 and stops load-more.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 请求消息列表数据
     */
    private void getData() {
        // The request carries mPage's current value, but the handler below reads mPage again when
        // the response arrives.
        MessageRequest.fetchPage(type, mPage, new UiResponseListener<MessageList>
                (this,waveSwipeRefreshLayout,false,false){

            @Override
            public void onResponseSuccess(MessageList result, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(result, msg, extra, fromCache);
                showMessageList(result,msg,extra,fromCache);
            }

            public void showMessageList(MessageList messageList, String msg, Object extra, boolean fromCache){
                // Nothing below runs unless AndroidUtils.isValidActivity accepts this activity, so
                // in that case neither the list nor mPage changes.
                if (AndroidUtils.isValidActivity(AttentionMsgNotifyActivity.this.context)) {
                    totalPage = messageList.getTotalPage();
                    List<MessageItem> dataList = messageList.getData();
                    // Page 1 replaces the list and ends the pull-down indicator, while later pages
                    // append and end the load-more indicator.
                    if (mPage == 1) {
                        listData.clear();
                        waveSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        waveSwipeRefreshLayout.setLoading(false);
                    }
                    if (dataList != null && !dataList.isEmpty()) {
                        listData.addAll(dataList);
                    }
                    // Advanced after each accepted response, so it names the next page to request.
                    mPage++;
                    if (listData.isEmpty()) {
                        dynamic_search_rel_nodata.setVisibility(View.VISIBLE);
                    } else {
                        dynamic_search_rel_nodata.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        }).sendRequest();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
