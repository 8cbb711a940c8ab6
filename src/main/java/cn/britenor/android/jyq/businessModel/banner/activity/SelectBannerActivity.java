/*
 * Shows the banner index list in a RecyclerView and reloads it from the server each time the
 * screen resumes. The adapter is built on the same list object this activity refills, so clearing
 * and adding to that list and then notifying the adapter is what refreshes the display. The title
 * bar's right icon opens a detail screen for ConstantsAirticle.ID_BANNER.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.banner.adapter.BannerIndexAdapter;
import cn.britenor.android.jyq.businessModel.banner.object.BannerIndex;
import cn.britenor.android.jyq.businessModel.banner.request.BannerIndexListRequest;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectBannerActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private BannerIndexAdapter indexAdapter;
    /**
     * Shared with indexAdapter, so it must be changed in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<BannerIndex> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_banner);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        indexAdapter = new BannerIndexAdapter(this,list);
        recyclerView.setAdapter(indexAdapter);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener(){
            @Override
            public void OnRightIconClick(ImageView iv) {
                AndroidUtils.openInterviewDetailActivity(SelectBannerActivity.this, ConstantsAirticle.ID_BANNER,"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen fetches the
        // list again.
        getData();
    }

    private void getData() {
        BannerIndexListRequest.requestBannerIndexList(new UiResponseListener<List<BannerIndex>>(this, false, false) {
            @Override
            public void onResponseSuccess(List<BannerIndex> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // The response can arrive after the activity has begun finishing; nothing is
                // updated then.
                if (isFinishing()) return;
                // A null or empty response leaves the previously shown items unchanged.
                if (data != null && data.size() > 0) {
                    // Clearing before adding keeps repeated resumes from appending duplicates of
                    // the same items.
                    list.clear();
                    list.addAll(data);
                    indexAdapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }
}
