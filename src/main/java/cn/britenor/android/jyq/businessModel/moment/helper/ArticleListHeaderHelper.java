/*
 * Builds a list header holding a background image and two tabs, "latest" and "my articles". The
 * constructor inflates the layout, binds its views through ButterKnife and then fills the image
 * and both tab titles once. The two tab layouts are exposed through getters so outside code can
 * handle their clicks. The clicked view is passed back to updateTabSelection, which marks one tab
 * as selected by colour and underline.
 */
package cn.britenor.android.jyq.businessModel.moment.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.utils.DensityUtil;

public class ArticleListHeaderHelper {
    @Bind(R.id.imageBackground)
    ImageView imageBackground;
    @Bind(R.id.tabLayoutNewsArticle)
    LinearLayout tabLayoutNewsArticle;
    @Bind(R.id.textTitleFromNews)
    TextView textTitleFromNews;
    @Bind(R.id.viewLinesFromNews)
    View viewLinesFromNews;
    @Bind(R.id.tabLayoutMyArticle)
    LinearLayout tabLayoutMyArticle;
    @Bind(R.id.textMyFromMy)
    TextView textMyFromMy;
    @Bind(R.id.viewLinesFromMy)
    View viewLinesFromMy;

    View headerView;
    private BaseActivity2 activity;
    /**
     * Static, so every instance shares one array and each constructor replaces it. loadContent
     * reads index 0 for the news tab and index 1 for the my-articles tab.
     */
    private static String[] titles;

    public ArticleListHeaderHelper(BaseActivity2 activity) {
        this.activity = activity;
        // Inflated with a null parent, so the root's layout params from XML are not applied;
        // getHeaderView sets its own params instead.
        headerView = activity._inflater.inflate(R.layout.article_layout_header, null);
        // Binding must happen before loadContent, which writes into the bound views and would
        // otherwise hit null fields.
        ButterKnife.bind(this, headerView);

        titles = new String[]{"最新发布", "我的文章"};

        loadContent(activity);
    }

    /**
     * 获取头部布局，该布局带tab
     */
    public View getHeaderView() {
        // New params are set on every call: full width, and a fixed height of 150 dp converted to
        // pixels for the current screen density.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(150)));
        return headerView;
    }

    public LinearLayout getTabLayoutNewsArticle() {
        return tabLayoutNewsArticle;
    }

    public LinearLayout getTabLayoutMyArticle() {
        return tabLayoutMyArticle;
    }

    /**
     * 改变Tab选中项的颜色
     */
    public void updateTabSelection(View view) {
        // Both tabs are first reset to grey with their underline hidden, and then only the tab
        // whose id matches is highlighted. For example, passing tabLayoutMyArticle shows
        // viewLinesFromMy and colours textMyFromMy. A view with any other id leaves both tabs
        // unselected.
        viewLinesFromNews.setVisibility(View.GONE);
        viewLinesFromMy.setVisibility(View.GONE);
        textTitleFromNews.setTextColor(activity.getResources().getColor(R.color.color_888888));
        textMyFromMy.setTextColor(activity.getResources().getColor(R.color.color_888888));

        switch (view.getId()) {
            case R.id.tabLayoutNewsArticle:
                viewLinesFromNews.setVisibility(View.VISIBLE);
                textTitleFromNews.setTextColor(activity.getResources().getColor(R.color.shop_seller_primary_color));
                break;
            case R.id.tabLayoutMyArticle:
                viewLinesFromMy.setVisibility(View.VISIBLE);
                textMyFromMy.setTextColor(activity.getResources().getColor(R.color.shop_seller_primary_color));
                break;
        }
    }

    private void loadContent(BaseActivity2 activity) {
        // The background shows a bundled default image, loaded through the activity's request
        // manager.
        activity._requestManager.load(R.mipmap.business_shop_detail_default_bitmap).into(imageBackground);
        textTitleFromNews.setText(titles[0]);
        textMyFromMy.setText(titles[1]);
    }
}
