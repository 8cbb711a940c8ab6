/*
 * Shows message history in three tabs, each a MsgHistoryFragment page in a ViewPager linked to a
 * TabLayout. The title bar's right action switches delete controls on and off for the second and
 * third pages. The start tab comes from the intent extra currentFragment and defaults to 0. The
 * first tab hides the right action. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and it closes itself when a MsgHistoryActivityEvent arrives from
 * either of two known sources.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.fragment.MsgHistoryFragment;
import cn.britenor.android.jyq.businessModel.community.object.event.MsgHistoryActivityEvent;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息记录界面
 */
public class CommunityMsgHistoryActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index of the tab to open, read in onCreate. It is expected to be 0, 1 or 2 to match the
     * three pages.
     */
    private int currentFragment;
    private List<MsgHistoryFragment> fragmentList = new ArrayList<>();
    /**
     * Titles by page position. getPageTitle indexes this list directly, so it must keep the same
     * length and order as fragmentList.
     */
    private List<String> tabTitleList = Arrays.asList("待发送", "草稿箱", "已发送");
    private CustomDialog dialog;
    /**
     * The title bar's right text view, whose text switches between edit and cancel.
     */
    private TextView rightTitle;

    /**
     * 进入界面
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CommunityMsgHistoryActivity.class));
    }

    /**
     * frgIndex becomes the start tab and is also used to choose which page receives a true flag.
     */
    public static void openActivity(Activity activity, int frgIndex) {
        Intent intent = new Intent(activity, CommunityMsgHistoryActivity.class);
        intent.putExtra("currentFragment", frgIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_msg_history);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        currentFragment = getIntent().getIntExtra("currentFragment", 0);
        // Exactly one flag is true when the index is 0 to 2. For example, currentFragment 1 passes
        // true only to the second page, and an index outside 0 to 2 passes false to all three.
        boolean isUnCheck = currentFragment == 0;
        boolean isRead = currentFragment == 1;
        boolean isDraft = currentFragment == 2;
        // The order of these adds fixes the page positions 0, 1 and 2 used by the adapter, the tab
        // titles and the edit toggle.
        fragmentList.add(MsgHistoryFragment.getInstance(isUnCheck, 2));
        fragmentList.add(MsgHistoryFragment.getInstance(isRead, 3));
        fragmentList.add(MsgHistoryFragment.getInstance(isDraft, 1));
        initView();
        viewPager.setCurrentItem(currentFragment);
        // Runs after setCurrentItem, so the edit action matches the tab that opens, even when
        // onPageSelected did not fire.
        rightTitle.setVisibility(viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        rightTitle = titleBar.getRightTitleView();
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitleView) {
                // The button's current text decides the mode. Showing edit switches the text to
                // cancel and shows the delete controls on pages 1 and 2; otherwise they are hidden
                // again. Page 0 never gets these controls.
                if (getString(R.string.edit_2).equals(rightTitleView.getText().toString())) {
                    fragmentList.get(1).setTv_delShow(View.VISIBLE);
                    fragmentList.get(2).setTv_delShow(View.VISIBLE);
                    rightTitleView.setText(getString(R.string.cancel));
                } else {
                    fragmentList.get(1).setTv_delShow(View.GONE);
                    fragmentList.get(2).setTv_delShow(View.GONE);
                    rightTitleView.setText(getString(R.string.edit_2));
                }
            }
        });
        // Pages come straight from the prebuilt fragmentList, so the same fragment objects are the
        // ones the edit toggle updates.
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
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page hides the right action. The edit or cancel text stays as it
                // was when pages change.
                if (position == 0) {
                    rightTitle.setVisibility(View.GONE);
                } else {
                    rightTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // This resets to page 0. onCreate moves to the requested tab after initView returns.
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page's fragment alive while another page is
        // shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /* 收到对应事件时关闭界面 */
    public void onEventMainThread(MsgHistoryActivityEvent event) {
        switch (event.from) {
            case "ReceiveMsgActivity":
                finish();
                break;
            case "save":
                finish();
                break;
        }
    }


    /**
     * Unregistering here pairs with the register call in onCreate, so the bus stops delivering
     * events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
