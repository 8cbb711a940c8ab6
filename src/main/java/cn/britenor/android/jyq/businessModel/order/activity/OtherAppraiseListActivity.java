/*
 * Shows a user's reviews in two tabs, one for reviews as seller and one for reviews as buyer, each
 * backed by an AppraiseListFragment built for the user id passed in. openActivity packs the id and
 * the two review totals into extras. onCreate requires the id, builds the tab titles from the
 * totals and hands titles and fragments to a pager adapter that the tab layout follows.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.order.fragment.AppraiseListFragment;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.apkfuns.logutils.LogUtils;

/**
 * 他人评价列表页(可显示卖家评价，以及买家评价)
 */
public class OtherAppraiseListActivity extends BaseActivity {

    public static void openActivity(Context context, int id, int sellerTotalCount, int buyerTotalCount) {
        Intent intent = new Intent(context, OtherAppraiseListActivity.class);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_USER_ID, id);
        intent.putExtra(INTENT_SELLER_TOTAL_COUNT, sellerTotalCount);
        intent.putExtra(INTENT_BUYER_TOTAL_COUNT, buyerTotalCount);
        context.startActivity(intent);
    }

    private static final String INTENT_USER_ID = "intent_USER_ID";
    private static final String INTENT_SELLER_TOTAL_COUNT = "INTENT_Seller_Total_Count";
    private static final String INTENT_BUYER_TOTAL_COUNT = "INTENT_Buyer_Total_Count";


    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private PagerAdapter adapter;

    private int extraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_appraise_list);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new RuntimeException("extras空");
        }

        // -1 marks a missing id, so an id of -1 also stops the screen.
        extraId = extras.getInt(INTENT_USER_ID, -1);
        if (extraId == -1) {
            throw new RuntimeException("没有传递Id");
        }

        actionbarTitle.setText("评价");
        actionbarTitle.setTextColor(getResources().getColor(R.color.shop_seller_primary_color));

        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(1.5f));
        String[] titles;
        Fragment[] fragments;
        String sellerTotalCountText = "卖家";
        String byuerTotalCountText = "买家";
        // Missing totals read as 0.
        int sellerTotalCount = extras.getInt(INTENT_SELLER_TOTAL_COUNT);
        int byuerTotalCount = extras.getInt(INTENT_BUYER_TOTAL_COUNT);

        // A count is added to a title only when it is above zero; for example, totals 5 and 0 give
        // the titles 卖家 (5) and 买家.
        boolean sellerTotalCountEmpty = (sellerTotalCount <= 0);
        boolean buyerTotalCountEmpty = (byuerTotalCount <= 0);
        if (!sellerTotalCountEmpty) {
            sellerTotalCountText += " (" + sellerTotalCount + ")";
        }
        if (!buyerTotalCountEmpty) {
            byuerTotalCountText += " (" + byuerTotalCount + ")";
        }

        titles = new String[]{sellerTotalCountText, byuerTotalCountText};
        fragments = new Fragment[]{
                AppraiseListFragment.getOtherSellerFragment(extraId),
                AppraiseListFragment.getOtherBuyerFragment(extraId)
        };

        LogUtils.i("卖家数量（传递）:" + sellerTotalCount + "\n买家数量（传递）:" + byuerTotalCount + "\nextraId:" + extraId);

        adapter = initViewPageAdapter(titles, fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so both tab fragments stay loaded while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }


    /**
     * Serves the prebuilt fragments and titles by position; getCount uses only the fragment array,
     * so both arrays must be the same length.
     */
    private PagerAdapter initViewPageAdapter(final String[] titles, final Fragment[] fragments) {
        PagerAdapter adapter1 = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        return adapter1;
    }

}
