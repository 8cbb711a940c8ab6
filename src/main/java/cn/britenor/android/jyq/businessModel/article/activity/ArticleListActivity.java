/*
 * Shows one of three article-style lists, selected by a string extra, as two tabbed pages in a
 * ViewPager under a collapsing header. onCreate builds the two fragments and their titles and
 * hides the body behind a progress bar until a ShowBodyEvent arrives through EventBus; initView
 * then wires the pager, tabs and pull-to-refresh. Only the selected page's scroll offset drives
 * scrollChangeHeader, which slides the header up and fades in the action bar. The resulting
 * currScrollY is handed to whichever page comes into view, so both pages share one header
 * position.
 */
package cn.britenor.android.jyq.businessModel.article.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.article.base.ScrollObservableFragment;
import cn.britenor.android.jyq.businessModel.article.event.ArticleEvents;
import cn.britenor.android.jyq.businessModel.article.fragment.ArticleNewFragment;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表页面
 */

public class ArticleListActivity extends BaseActivity2 {

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.swipeRefreshLayout)
    CusSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index-aligned with tabTitleList: pager position i shows fragmentList[i] under the title
     * tabTitleList[i].
     */
    private List<ScrollObservableFragment> fragmentList= new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();

    private static final String VALUE_ARTICLE_ACTIVITY = "value_article_ACTIVITY";
    private static final String VALUE_TEST_APPRAISAL_ACTIVITY = "value_test_appraisal_ACTIVITY";
    private static final String VALUE_COURSE_ACTIVITY = "value_course_ACTIVITY";

    /**
     * Extra key whose value is one of the three VALUE_ constants above; onCreate compares against
     * them ignoring case.
     */
    private static final String INTENT_ACTIVITY_STATE = "intent_activity_state";
    private String extraActivityState;
    @Bind(R.id.textHeaderTitle)
    TextView textHeaderTitle;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.textActionTitle)
    TextView textActionTitle;
    @Bind(R.id.actionLayout)
    RelativeLayout actionLayout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    int slidingDistance;//相对滑动距离

    /**
     * Private, so callers start the activity only through the three public wrappers; onCreate
     * calls a method on this extra without a null check, so any Intent must carry it.
     */
    private static void openActivity(Context context,String type){
        Intent intent=new  Intent(context, ArticleListActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE,type);
        context.startActivity(intent);
    }

    public static void openArticleActivity(Context context){
        openActivity(context,VALUE_ARTICLE_ACTIVITY);
    }

    public static void openTestAppraisalActivity(Context context){
        openActivity(context,VALUE_TEST_APPRAISAL_ACTIVITY);
    }

    public static void openCourseActivity(Context context){
        openActivity(context,VALUE_COURSE_ACTIVITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two calls both onEventMainThread
        // handlers receive events.
        EventBus.getDefault().register(this);
        setContentView(R.layout.article_list_activity_main);
        ButterKnife.bind(this);
        // Keeps the pager, header and tabs hidden behind the progress bar until a ShowBodyEvent
        // triggers showBoby.
        hideBoby();
        extraActivityState = getIntent().getStringExtra(INTENT_ACTIVITY_STATE);
        String title = "";
        if(extraActivityState.equalsIgnoreCase(VALUE_ARTICLE_ACTIVITY)){
            ivQuestion.setVisibility(View.VISIBLE);
            title="文章";
            // The first page gets 0 as its user id and the second gets the logged-in user's id;
            // each of the three branches uses its own factory method, and every fragment receives
            // the same shared swipe layout.
            fragmentList.add(ArticleNewFragment.getArticleFragmentInstance(0,getString(R.string.noData_wenzhang)).setSwipeRefreshLayout(swipeRefreshLayout));
            fragmentList.add(ArticleNewFragment.getArticleFragmentInstance(UserPreference.getUserId(),getString(R.string.noData_wenzhang_first)).setSwipeRefreshLayout(swipeRefreshLayout));
            textHeaderTitle.setText("这是一个需要情怀的乐趣，你的每一次感悟都是这个社区的营养，一起沉淀，一起成长~~\n发文网址：https://www.publish.example/#/login");
        }else if(extraActivityState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_ACTIVITY)){
            title="评测";
            fragmentList.add(ArticleNewFragment.getTestAppraisalFragmentInstance(0,getString(R.string.noData_pingce)).setSwipeRefreshLayout(swipeRefreshLayout));
            fragmentList.add(ArticleNewFragment.getTestAppraisalFragmentInstance(UserPreference.getUserId(),getString(R.string.noData_pingce_first)).setSwipeRefreshLayout(swipeRefreshLayout));
            textHeaderTitle.setText("模型千千万，细节见高低。一千人眼中有一千个哈姆雷特，但你认为的才是最重要的~\n发文网址：https://www.publish.example/#/login");
        }else if(extraActivityState.equalsIgnoreCase(VALUE_COURSE_ACTIVITY)){
            title="教程";
            fragmentList.add(ArticleNewFragment.getCourseFragmentInstance(0,getString(R.string.noData_jiaocheng)).setSwipeRefreshLayout(swipeRefreshLayout));
            fragmentList.add(ArticleNewFragment.getCourseFragmentInstance(UserPreference.getUserId(),getString(R.string.noData_jiaocheng_first)).setSwipeRefreshLayout(swipeRefreshLayout));
            textHeaderTitle.setText("文化需要传承，情怀需要沉淀，把你认为重要的写下来，对别人是教程，对自己则是总结升华~\n发文网址：https://www.publish.example/#/login");
        }
        // Runs for every type. If the extra matched none of the three branches, fragmentList stays
        // empty while both titles are still added, and title stays empty, so the second tab shows
        // only its prefix.
        tabTitleList.add("最新发布");
        tabTitleList.add("我的" + title);
        textActionTitle.setText(title);
        // Raises the action bar above its siblings so the header that slides up is drawn beneath
        // it.
        actionLayout.bringToFront();
        initView();
        initSlidingParams();
    }

    public void onEventMainThread(ArticleEvents.ShowBodyEvent event) {
        showBoby();
    }

    public void onEventMainThread(MomentStateHolder.ActiveMarker event) {
        if(!ObjectUtil.isEmptyList(fragmentList)){
            for(int i=0;i<fragmentList.size();i++){
                fragmentList.get(i).notifyRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化viewpager及fragment
     */
    private void initView() {
        // A single listener is shared by all pages; reports from any page other than the selected
        // one are ignored, so an offscreen page cannot move the header.
        ScrollObservableFragment.OnScrollChangedListener onScrollChangedListener = new ScrollObservableFragment.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollObservableFragment who, int x, int y, int oldx, int oldy) {
                if(who.equals(fragmentList.get(currentPosition))){
                    scrollChangeHeader(y);
                }
            }
        };
        for (ScrollObservableFragment fragment:fragmentList){
            fragment.setOnScrollChangedListener(onScrollChangedListener);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires continuously during a swipe, handing the header's current offset to the
                // page being swiped past.
                ScrollObservableFragment fragment = fragmentList.get(position);
                fragment.setScrolledY(currScrollY);
            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition is what the scroll listener and the refresh listener use to find
                // the active page.
                currentPosition = position;
                ScrollObservableFragment fragment = fragmentList.get(position);
                fragment.setScrolledY(currScrollY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);
        // The limit equals the page count, so every page stays alive while off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //拦截下拉刷新事件
        swipeRefreshLayout.setOnInterceptTouchEventListener(new CusSwipeRefreshLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                // Depends only on the header position: returns true exactly when currScrollY is 0,
                // the fully expanded state.
                return currScrollY == 0;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes only the selected page, whereas the ActiveMarker handler refreshes
                // every page.
                ScrollObservableFragment fragment = fragmentList.get(currentPosition);
                fragment.notifyRefresh();
            }
        });
    }

    /**
     * Shared by the scroll, page-change and refresh listeners; scrollChangeHeader keeps
     * currScrollY within 0 to slidingDistance.
     */
    int currScrollY=0;
    int currentPosition = 0;
    @Override
    public void onBackPressed() {
        ivBackOnClick();
    }

    @OnClick(R.id.ivQuestion)
    public void ivQuestionOnClick(){
        AndroidUtils.openInterviewDetailActivity(this, ConstantsAirticle.ID_ARTICLE,"");
    }

    @OnClick(R.id.ivBack)
    public void ivBackOnClick(){
        finish();
    }

    private void showBoby(){
        viewPager.setVisibility(View.VISIBLE);
        llHeader.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideBoby(){
        viewPager.setVisibility(View.INVISIBLE);
        llHeader.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 获取滑动距离
     */
    private void initSlidingParams() {
        // Header height minus the nav bar and tab bar heights. For example, 400 − 100 − 60 gives
        // 240 px of scroll over which the header collapses.
        slidingDistance = getResources().getDimensionPixelOffset(R.dimen.article_list_header_height)
                - getResources().getDimensionPixelOffset(R.dimen.article_list_nav_bar_height)
                - getResources().getDimensionPixelOffset(R.dimen.article_list_tablayout_height);
    }

    /**
     * 变更header状态
     * @param scrolledY
     */
    private void scrollChangeHeader(int scrolledY) {
        // Negative offsets are clamped to 0. If slidingDistance is 0 or negative, every call takes
        // the else branch, so the divisions below only ever run with a positive divisor.
        if (scrolledY < 0) scrolledY = 0;
        if (scrolledY < slidingDistance) {
            // As the header collapses, the title and icon grey falls from 255 toward 122 while the
            // bar's alpha rises from 0. With slidingDistance 300 and scrolledY 150: chroma = 255 −
            // 38250/300 = 255 − 127 = 128, and alpha is 127. At scrolledY 250, chroma is 43 and is
            // raised to the 122 floor.
            int chroma = 255 - scrolledY * 255 / slidingDistance;
            com.apkfuns.logutils.LogUtils.i(chroma);
            chroma = chroma<122?122:chroma;
            actionLayout.setBackgroundColor(Color.argb(scrolledY * 255 /slidingDistance, 255, 255, 255));
            textActionTitle.setTextColor(Color.rgb(chroma, chroma, chroma));
            try {
                // mutate gives this drawable its own state, so the colour filter does not tint
                // other users of the same icon; a missing resource just leaves the icon unchanged.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_back).mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(Color.rgb(chroma, chroma, chroma), PorterDuff.Mode.SRC_ATOP));
                ivBack.setImageDrawable(drawable);
            } catch (Resources.NotFoundException e) {
            }
            // Negative top padding shifts the header content up by the scrolled amount.
            llHeader.setPadding(0, -scrolledY, 0, 0);
            this.currScrollY = scrolledY;
        } else {
            actionLayout.setBackgroundColor(Color.argb(255, 255, 255,255));
            textActionTitle.setTextColor(Color.rgb(122, 122, 122));
            try {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_back).mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(Color.rgb(122, 122, 122), PorterDuff.Mode.SRC_ATOP));
                ivBack.setImageDrawable(drawable);
            } catch (Resources.NotFoundException e) {
            }
            llHeader.setPadding(0, -slidingDistance, 0, 0);
            this.currScrollY = slidingDistance;
        }
    }

    /**
     * The body is empty, but the binder still attaches a click listener to the header, which makes
     * the header clickable.
     */
    @OnClick(R.id.llHeader)
    public void onLlHeaderViewClicked() {
    }
}
