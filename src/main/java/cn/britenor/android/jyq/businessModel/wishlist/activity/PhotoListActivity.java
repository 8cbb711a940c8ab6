/*
 * Shows a four-column grid of photos for one wish, loaded page by page from the server, and hands
 * the tapped photo back to the calling activity as its result. onCreate reads wishId from the
 * intent, builds the adapter and grid, and starts a refresh. onRefresh and onLoadMore both send a
 * WishPhotosRequest with this activity as its listener. All four response callbacks read the
 * shared page counter to decide whether to close the refresh indicator or the load-more indicator,
 * and a successful response appends to photos before handing the list to the adapter.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.PhotoListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.request.WishPhotosRequest;
import cn.britenor.android.jyq.businessModel.wishlist.object.PhotoList;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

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

    private PhotoListAdapter adapter;
    private Context mContext;

    /**
     * Collects every loaded page; it is cleared only when a successful response arrives while page
     * is 1.
     */
    private List<Photo> photos = new ArrayList<>();
    /**
     * The page counter is 1 after a refresh and moves up only after a successful page when more
     * pages remain; the callbacks also use it to tell a refresh response from a load-more
     * response.
     */
    private int page = 1;
    private int wishId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_list_activity);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Stays 0 when the intent carries no "wishId" extra.
            wishId = getIntent().getIntExtra("wishId", 0);
        }
        headerTitle.setText("微社荟图库");

        mContext = this;
        int width = DisplayUtil.getScreenWidth(mContext);
        // Example: on a 1080 px wide screen at density 3, 15 dp is 45 px, so each column is (1080
        // - 45) / 4 = 258 px.
        int columnWidth = (width - DisplayUtil.dip2px(mContext, 15.0F)) / 4;
        // The column width is converted back to dp by DisplayUtil.px2dip, which is about 86 for
        // the example above, and that value is what the adapter receives.
        int columnHeight = DisplayUtil.px2dip(mContext, columnWidth);

        adapter = new PhotoListAdapter(mContext, columnHeight);
        adapter.setOnItemClickListener(new PhotoListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Photo photo) {
                // The photo goes into the result intent as a Parcelable under "photo" with
                // RESULT_OK, and the caller reads it back in onActivityResult.
                Bundle bundle=new Bundle();
                bundle.putParcelable("photo",photo);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.autoRefresh();
    }

    private void requestData(boolean reset) {
        // Only wishId and the reset flag go into the request; the page counter stays in this
        // activity and is read back in the response callbacks.
        WishPhotosRequest.fetchPhotos(wishId, reset, this).sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the response clear the old photos and close the
        // refresh indicator rather than the load-more one.
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // The page counter is left as the last successful response set it.
        requestData(false);
    }

    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean cache) {
        // Drops responses that arrive after the activity has gone.
        if (!AndroidUtils.isValidActivity(mContext))
            return;
        if (data != null) {
            PhotoList pager = (PhotoList) data;
            // A page value of 1 means this response answers a refresh, so earlier results are
            // dropped before the new ones are added.
            if (page == 1) {
                photos.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (pager.getData() != null && !pager.getData().isEmpty()) {
                photos.addAll(pager.getData());
            } else {
                // An empty page keeps any photos already shown and only shows a toast.
                ToastUtils.showShort("暂无相关数据");
            }

            // Example: with totalPage 3, page goes 1→2→3 on successive successes, and the third
            // success calls noMoreLoading. A first page reporting totalPage 1 or 0 disables
            // load-more at once.
            if (page < pager.getTotalPage())
                page++;
            else
                recyclerView.noMoreLoading();
            // Cached item views are discarded before the adapter gets the list, so no pooled
            // holder is reused as it was.
            recyclerView.getRecycledViewPool().clear();
            // The same list instance is passed after every page.
            adapter.setData(photos);
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (!AndroidUtils.isValidActivity(mContext))
            return;
        // Each failure path stops the refresh or load-more indicator before reporting.
        if (page == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext))
            return;
        // A token timeout closes whichever indicator the page counter points to before showExit
        // runs.
        if (page == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object obj) {
        if (!AndroidUtils.isValidActivity(mContext))
            return;
        if (page == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        ToastUtils.showExceptionReasonForFailure(e);
    }
}
