/*
 * Shows the scale options passed in by the caller and reports the picked one back over EventBus.
 * onCreate reads the list from the Intent under the key that openActivity wrote it to and hands it
 * unchanged to ChooseBrandAdapter. A tap arrives through onClick, which posts a NameCount event
 * and closes the page.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.ChooseBrandAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassification;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 选择比例的页面
 */
public class ChooseScaleActivity extends BaseActivity implements ChooseBrandAdapter.OnItemClickListener {
    private Context mContext;
    /**
     * This key has the same value as the one in ChooseCommTypeActivity, but each class reads only
     * its own Intent.
     */
    private static final String COMM_TYPE_LIST = "comm_type_list";

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<AttachmentClassification> list = new ArrayList<>();

    public static Intent openActivity(Context context, List<AttachmentClassification> list){
        Intent intent = new Intent(context, ChooseScaleActivity.class);
        // The cast throws ClassCastException unless the passed list is Serializable, such as an
        // ArrayList.
        intent.putExtra(COMM_TYPE_LIST, (Serializable) list);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header_new);
        ButterKnife.bind(this);
        mContext = this;
        list = getIntent().getParcelableArrayListExtra(COMM_TYPE_LIST);

        actionbarTitle.setText("选择比例");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are both off because the whole list arrives in the Intent.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        ChooseBrandAdapter typeAdapter = new ChooseBrandAdapter(mContext,list);
        typeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(typeAdapter);
    }

    @OnClick(R.id.actionbarBack)
    public void onBackClick(){
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    public void onClick(String name, int code) {
        // Posting before finishing lets a subscriber on the default bus get the chosen name and
        // code. The isFinishing guard skips a second finish when the page is already closing.
        EventBus.getDefault().post(new MarketHolders.NameCount(name,code));
        if (!isFinishing()){
            finish();
        }
    }
}
