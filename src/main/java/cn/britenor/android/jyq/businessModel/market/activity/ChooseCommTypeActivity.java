/*
 * Shows the category list passed in by the caller and reports the picked category back over
 * EventBus. openActivity packs the list into an Intent. onCreate reads it back, drops one leading
 * entry and hands the rest to SelectTypeAdapter. The adapter calls onClick, which posts a
 * StyleGroup event and closes the page.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.SelectTypeAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeObj;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 选择类目的页面
 */
public class ChooseCommTypeActivity extends BaseActivity implements SelectTypeAdapter.OnItemClickListener {
    private Context mContext;
    private static final String COMM_TYPE_LIST = "comm_type_list";

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<CommTypeObj> list = new ArrayList<>();

    /**
     * Casting to Serializable throws unless the list is serializable, such as an ArrayList.
     * NEW_TASK lets a non-Activity context start this page.
     */
    public static Intent openActivity(Context context, List<CommTypeObj> list){
        Intent intent = new Intent(context, ChooseCommTypeActivity.class);
        intent.putExtra(COMM_TYPE_LIST, (Serializable) list);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_has_header_new);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and they are used just below.
        ButterKnife.bind(this);
        mContext = this;
        list = getIntent().getParcelableArrayListExtra(COMM_TYPE_LIST);

        actionbarTitle.setText("选择类目");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // Drops the first entry only when its name equals the plane_model2 string, so [match, A,
        // B] becomes [A, B]. A null or empty list, or a blank first name, is left as it is.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).getChineseName()) && list.get(0).getChineseName().equals(mContext.getString(R.string.plane_model2))){
            list.remove(0);
        }

        SelectTypeAdapter typeAdapter = new SelectTypeAdapter(mContext,list);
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
    public void onClick(String name, int code, List<CommTypeSubObj> subObjs) {
        // Subscribers on the default bus receive the name, code and sub-items. The isFinishing
        // check stops finish from running again on a page that is already closing.
        EventBus.getDefault().post(new MarketHolders.StyleGroup(name,code,subObjs));
        if (!isFinishing()){
            finish();
        }
    }
}
