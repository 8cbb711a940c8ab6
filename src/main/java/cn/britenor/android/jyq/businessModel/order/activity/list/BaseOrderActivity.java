/*
 * Template for order list screens with a tab bar over a pager. onCreate inflates the shared
 * layout, binds the views, then asks the subclass for the back icon, title, tab colour, pager
 * adapter, tab count and starting tab. The adapter is set on the pager before setupWithViewPager
 * so the tabs are built from its page titles, and setMove2ViewPageItem runs last so the requested
 * page already exists. Back clicks finish the activity, and search clicks are forwarded to the
 * subclass's searchOrderClick.
 */
package cn.britenor.android.jyq.businessModel.order.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;

/**
 * 包含3个公同部分
 * 1.actionbar title
 * 2.tab title
 * 3.viewpage adpater
 *
 * 会传递数据到这个Activity 需要传递数据的时候可以继承这个Activity
 *
 */
public abstract class BaseOrderActivity extends BaseActivity {

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;//返回按钮位置

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.rightLayout1Image)
    ImageView rightLayout1Image;//搜索按键

    /**
     * Extra key that subclasses use both to put the starting state into their launch intent and to
     * read it back in setMove2ViewPageItem, so both sides must use this same constant.
     */
    protected static final String INTENT_TAG = "";

    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_buyer_list);

        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every view field is null before this call.
        ButterKnife.bind(this);

        imageBackIcon.setImageResource(initBackICONResId());
        actionbarTitle.setText(initActionbarTitle());
        rightLayout1Image.setImageResource(R.mipmap.icon_search_title);

        adapter = initViewPageAdapter();
        viewPager.setAdapter(adapter);
        // With a limit equal to the tab count, every page stays within the retained range around
        // the current one, so switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(tabSize());
        tabLayout.setupWithViewPager(viewPager);
        // initTabPrimaryColorId returns a colour resource id, which is resolved here into an
        // actual colour value.
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(initTabPrimaryColorId()));

        setMove2ViewPageItem(getIntent(),viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a drawable resource id that is shown as the back icon.
     */
    protected abstract int initBackICONResId();

    /**
     * 初始化actionbar title
     **/
    protected abstract String initActionbarTitle() ;

    /**
     * 指定tab的主色
     * */
    protected abstract int initTabPrimaryColorId();

    /**
     * 指定子类项目的viewpage adapter
     * */
    protected abstract PagerAdapter initViewPageAdapter();

    /**
     * tab的个数
     * */
    protected abstract int tabSize();

    /**
     * 传递参数跳转到指定的Tab
     * */
    protected abstract void setMove2ViewPageItem(Intent intent,ViewPager viewPager);

    /**
     * 点击搜索按键后要做的事情
     * */
    protected abstract void searchOrderClick();

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }

    @OnClick(R.id.rightLayout1Image)
    public void searchOnClick() {
        searchOrderClick();
    }



}
