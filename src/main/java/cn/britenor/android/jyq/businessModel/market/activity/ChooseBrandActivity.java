/*
 * Shows a brand list passed in through the intent, reports the picked entry on the event bus, then
 * closes. openActivity only builds the intent, and the caller must start it. A tap goes from the
 * adapter's onClick callback into a LabelAmount event that carries the label text and its id.
 * Whoever subscribes to that event receives the choice after this screen has gone.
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
 * 选择商品品牌页面
 */
public class ChooseBrandActivity extends BaseActivity implements ChooseBrandAdapter.OnItemClickListener {

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private static final String COMM_TYPE_LIST = "comm_type_list";
    private Context mContext;

    private List<AttachmentClassification> list = new ArrayList<>(); //品牌类型列表


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the returned intent be started from a context that is not an
     * activity.
     */
    public static Intent openActivity(Context mContext,List<AttachmentClassification> list) {
        Intent intent = new Intent(mContext, ChooseBrandActivity.class);
        intent.putExtra(COMM_TYPE_LIST, (Serializable) list);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header_new);
        ButterKnife.bind(this);
        mContext = this;
        // The field is replaced by whatever the intent holds; the empty list set at declaration
        // only lasts until this line.
        list = getIntent().getParcelableArrayListExtra(COMM_TYPE_LIST);
        actionbarTitle.setText("选择品牌");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging and pull-to-refresh are switched off because the whole list arrives with the
        // intent.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        ChooseBrandAdapter adapter = new ChooseBrandAdapter(mContext,list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }



    @OnClick(R.id.actionbarBack)
    public void onBackClick() {
        // Skips finish when the screen is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }


    @Override
    public void onClick(String label, int labelId) {
        // The event is posted before finishing, so subscribers get the choice even though this
        // screen closes right after.
        MarketHolders.LabelAmount labelAmount=new MarketHolders.LabelAmount(label,labelId);
        EventBus.getDefault().post(labelAmount);
        if (!isFinishing()) {
            finish();
        }
    }
}
