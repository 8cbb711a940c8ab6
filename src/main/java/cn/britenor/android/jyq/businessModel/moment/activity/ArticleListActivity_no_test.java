/*
 * Shows a paged article list whose header holds two tabs, which map to presenter types 1 and 2. A
 * tab click or a swipe-down resets paging through onRefresh and asks the presenter for the first
 * page. The recycler's load-more callback asks for the following page. The presenter pushes
 * results back through showData, and toggles between a loading state and the list through hideBody
 * and showBody.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.moment.adapter.ArticleListAdapter;
import cn.britenor.android.jyq.businessModel.moment.adapter.InterviewListAdapter;
import cn.britenor.android.jyq.businessModel.moment.presenter.ArticleListPresenter;
import cn.britenor.android.jyq.businessModel.moment.contract.ArticleListContract;
import cn.britenor.android.jyq.businessModel.moment.helper.ArticleListHeaderHelper;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.List;

public class ArticleListActivity_no_test extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, InterviewListAdapter.Callback, ArticleListContract.View, XRecyclerView.LoadingListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.textActionTitle)
    TextView textActionTitle;
    @Bind(R.id.actionLayout)
    RelativeLayout actionLayout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;


    private ArticleListHeaderHelper headerViewHelper;
    private ArticleListAdapter adapter;
    /**
     * This field is only assigned in setPresenter, so it must already be set when onCreate calls
     * setType below.
     */
    private ArticleListContract.Presenter presenter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ArticleListActivity_no_test.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_activity_list);
        ButterKnife.bind(this);

        headerViewHelper = new ArticleListHeaderHelper(this);
        // The result is not kept here; the presenter reaches this activity through setPresenter
        // and is handed the recycler and refresh layout it drives.
        new ArticleListPresenter(this, this).setRecyclerView(recyclerView).setRefreshLayout(swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh on the recycler is turned off because the SwipeRefreshLayout already
        // handles the pull gesture; the recycler only handles loading more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.addHeaderView(headerViewHelper.getHeaderView());

        recyclerView.setAdapter(adapter = new ArticleListAdapter(_activity));
        // Selecting the first tab highlights it, switches the presenter to type 1 and reloads from
        // the first page.
        headerViewHelper.getTabLayoutNewsArticle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中切换
                headerViewHelper.updateTabSelection(v);
                presenter.setType(1);
                onRefresh();

            }
        });

        // Selecting the second tab does the same with type 2, and onRefresh then hides the adapter
        // header for that type.
        headerViewHelper.getTabLayoutMyArticle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中切换
                headerViewHelper.updateTabSelection(v);
                presenter.setType(2);
                onRefresh();
            }
        });

        // The initial state matches a click on the first tab: it is selected, the type is set to
        // 1, and the first page is requested.
        headerViewHelper.updateTabSelection(headerViewHelper.getTabLayoutNewsArticle());
        presenter.setType(1);
        onRefresh();
    }


    /**
     * Load-more is reset and the page counter rewound before the request, so a refresh always
     * starts from the first page. Type 2 hides the adapter header, and any other type shows it.
     */
    @Override
    public void onRefresh() {
        recyclerView.reSetLoadingMore();
        presenter.resetCurrentPage();
        presenter.displayRequest();
        //是否显示header
        if (presenter.getType() == 2)
            adapter.setShowHeader(false);
        else
            adapter.setShowHeader(true);

    }

    /**
     * The page counter is not reset here, so the presenter carries on from whatever page it
     * reached last.
     */
    @Override
    public void onLoadMore() {
        presenter.displayRequest();
    }

    @Override
    public void setPresenter(ArticleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean isRefresh) {

    }

    @Override
    public void showData(List<Dynamic> listData) {
        adapter.setList(listData);

    }

    /**
     * Items marked as drafts open the draft detail screen by id. Published items open the
     * interview detail with the first picture's URL, or with an empty string when the picture list
     * is empty or its first entry is empty. Any other marker does nothing.
     */
    @Override
    public void clickItem(Dynamic dynamic, int position) {
        if (dynamic.getMyItemModel().equalsIgnoreCase("model_type_draft")) {
            InterviewDraftDetailActivity.openDraftActivity(_activity, dynamic.getId());
        } else if (dynamic.getMyItemModel().equalsIgnoreCase("model_type_public")) {
            String photoUrl = "";
            if (!ObjectUtil.isEmptyList(dynamic.getPicList()) && !ObjectUtil.isEmptyObject(dynamic.getPicList().get(0))) {
                photoUrl = dynamic.getPicList().get(0).getUrl();
            }
            adapter.openInterviewDetail(photoUrl, dynamic.getId());
        }

    }

    /**
     * Leaving the loading state makes the action bar transparent, shows the list and hides the
     * progress bar.
     */
    @Override
    public void showBody() {
        actionLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Entering the loading state gives the action bar a solid background, hides the list and shows
     * the progress bar.
     */
    @Override
    public void hideBody() {
        actionLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }
}
