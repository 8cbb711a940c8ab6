/*
 * Lists the link choices for a banner in a RecyclerView, loading them once from the server when
 * the screen is created. The server returns a list of lists, which is appended to the list object
 * the adapter was built on before the adapter is notified. The banner from the intent is handed to
 * the adapter. The screen closes itself when a screen it started for result with request code 1
 * returns RESULT_OK, which is what SetBannerCustomLinkActivity returns after a successful save.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.banner.adapter.SetLinkAdapter;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.businessModel.banner.object.BannerLink;
import cn.britenor.android.jyq.businessModel.banner.request.BannerLinkListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SetBannerLinkActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    SetLinkAdapter adapter;
    private Banner banner;

    /**
     * Shared with the adapter and filled in place, so the adapter always reads this same object.
     */
    private List<List<BannerLink>> list = new ArrayList<>();

    public static void openActivity(Activity activity, Banner banner) {
        Intent intent = new Intent(activity, SetBannerLinkActivity.class);
        intent.putExtra("banner", banner);
        // Started with startActivity, not for result, so this screen sends no result back to its
        // caller.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setbanner_link);
        ButterKnife.bind(this);
        banner = (Banner) getIntent().getSerializableExtra("banner");
        adapter = new SetLinkAdapter(this, list);
        // The banner is passed to the adapter before the list is set on the RecyclerView.
        adapter.setBanner(banner);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Called only here, so the link list loads once and is not refreshed on resume.
        getData();
    }

    private void getData() {
        BannerLinkListRequest.requestBannerLinkList(new UiResponseListener<List<List<BannerLink>>>(this, true, false) {
            @Override
            public void onResponseSuccess(List<List<BannerLink>> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (isFinishing()) return;
                if (data != null && data.size() > 0) {
                    // Appended without clearing, which works because the list is empty when the
                    // single load in onCreate arrives; a null or empty response leaves it empty.
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen too once the custom link screen, started with request code 1, reports
        // a successful save.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
