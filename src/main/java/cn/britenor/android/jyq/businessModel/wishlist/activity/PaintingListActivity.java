/*
 * Shows a list of paintings and returns the one the user taps to the calling activity as a result.
 * onCreate sends one request and fills the adapter when it succeeds. Tapping an item puts that
 * Painting under "painting" in the result intent, sets RESULT_OK and finishes. Leaving through the
 * back layout finishes without a result, so the caller receives RESULT_CANCELED.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.PaintingListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.Painting;
import cn.britenor.android.jyq.businessModel.wishlist.request.PaintingListRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.List;

public class PaintingListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Filled once from the paintings request; its item listener is what produces the result.
     */
    private PaintingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.painting_list_activity);
        ButterKnife.bind(this);
        headerTitle.setText("选择涂装");
        adapter = new PaintingListAdapter(this);
        // The list is loaded once, with no pull-to-refresh and no paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PaintingListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Painting painting) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("painting", painting);
                data.putExtras(bundle);
                // The result is set before finish() so that it travels back to the caller along
                // with the returned activity.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        PaintingListRequest.fetchPaintings("", new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                // The result is cast without a check to a list of paintings, so any other result
                // type fails when the adapter uses it.
                showPaintings((List<Painting>) result, msg, tag, isCache);
            }

            public void showPaintings(List<Painting> paintings, String msg, Object request, boolean isCache) {
                // A null list leaves the adapter untouched, so the screen stays empty.
                if (paintings != null) {
                    adapter.setData(paintings);
                }

            }

            // Errors and failures leave the list empty and show a message; a token timeout asks to log in again.
            @Override
            public void onResponseError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                showExit();
            }

            @Override
            public void onResponseFailure(Exception exception, Object request) {
                ToastUtils.showExceptionReasonForFailure(exception);
            }
        }).sendRequest();
    }

    /**
     * No result is set here, so the caller sees a cancelled result with no data.
     */
    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }
}
