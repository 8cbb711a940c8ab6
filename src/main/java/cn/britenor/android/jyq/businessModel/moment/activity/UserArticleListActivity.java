/*
 * A paged list of one user's articles. onCreate reads the user id and name, sets up the
 * RecyclerView with an adapter over the shared dynamicList, then getData requests the first page.
 * Pull-to-refresh resets the page counter to 1 and fetches again, while load-more calls getData
 * with the current counter. Each accepted response appends its items and advances the counter;
 * responses for an outdated page are discarded.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.myarticle.adapter.MyArticleAdapter;
import cn.britenor.android.jyq.businessModel.myarticle.model.MyArticlePageModel;
import cn.britenor.android.jyq.businessModel.myarticle.request.MyArticleRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserArticleListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.wave_layoutwz)
    MyWaveSwipeRefreshLayout waveLayoutwz;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private static final String KEY_USER_ID = "userid";
    private static final String KEY_USER_NAME = "userName";

    private int userId;
    private String userName;
    private MyArticleAdapter adapter;
    /**
     * Owned by this activity and shared with the adapter, which is notified after items are added
     * in getData.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * The next page to request, starting at 1; it is incremented only when a response is accepted.
     */
    private int mPage = 1;
    /**
     * 0 until the first response arrives, so canLoadMore returns false before then.
     */
    private int totalPage;

    public static void openActivity(Context context, int userId, String userName) {
        Intent intent = new Intent(context, UserArticleListActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_article_list_layout);
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        initView();
        getData();
    }

    private void initView() {
        headerTitle.setText(userName + "的文章");
        waveLayoutwz.setOnRefreshListener(this);
        adapter = new MyArticleAdapter(this, dynamicList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void getData() {
        // Captures the page this request is for, so the callback can tell whether the counter
        // moved on while the request was in flight, for example because a refresh reset it to 1.
        final int requestPage = mPage;
        UiResponseListener listener = new UiResponseListener<MyArticlePageModel>(this, waveLayoutwz, false, false) {
            @Override
            public void onResponseSuccess(MyArticlePageModel model, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(model, msg, tag, isCache);
                // Skipped while the activity is finishing, so no views are updated after it starts
                // closing.
                if (!UserArticleListActivity.this.isFinishing()) {
                    // A response for a page other than the one now expected is outdated and dropped.
                    if (requestPage != mPage) {
                        // A dropped load-more response still stops the load indicator; a dropped
                        // first-page response leaves the refresh indicator as it is.
                        if (requestPage != 1) {
                            waveLayoutwz.setLoading(false);
                        }
                        return;
                    }
                    totalPage = model.getTotalPage();
                    // Page 1 comes from a refresh or the initial load, so the list is rebuilt;
                    // later pages are appended.
                    if (mPage == 1) {
                        dynamicList.clear();
                        waveLayoutwz.setRefreshing(false);
                    } else {
                        waveLayoutwz.setLoading(false);
                    }
                    List<Dynamic> list = model.getData();
                    if (list != null && list.size() > 0) {
                        dynamicList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Advances even when the page brought no items.
                    mPage++;
                    //判断文章的数目决定要不要显示没有数据
                    if (dynamicList.size() == 0){
                        tvNoData.setVisibility(View.VISIBLE);
                    }else {
                        tvNoData.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Requests 20 items for page mPage of this user.
        MyArticleRequest.requestPage(userId, 0, mPage, 20, listener).sendRequest();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, mPage is 4 after pages 1, 2 and 3 are accepted, and load-more stops.
        // Before any response, 1 <= 0 is false.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
