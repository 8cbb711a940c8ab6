/*
 * Shows a set of shops as swipeable pages, with one ShopFragment per shop and a tab for each page.
 * onCreate works out a type first from a URI query parameter and then from an intent extra. It
 * builds the pager with an empty list and requests the shops for that type. When the response
 * arrives, the shared list is replaced and the pager is rebuilt around it. The inner adapter reads
 * that list directly, so every page, title and count follows the most recent response. When no
 * shops come back, the pager is hidden and a no-data message is shown.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.ShopFragment;
import cn.britenor.android.jyq.businessModel.market.object.ExcellentShopList;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.ExcellentShopRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.customTabLayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopPageActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private List<UserInfoSimple> list = new ArrayList<>();

    private int id;

    private PagerAdapter pagerAdapter;
    private Context mContext;
    private static final String KEY_TYPE = "type";
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_shop);
        ButterKnife.bind(this);
        mContext = this;
        // The URI query runs first. The intent extra is used only when the URI gave no positive
        // type, so a link such as "?type=3" overrides the extra.
        getUriExtra();
        if (type <= 0) {
            type = getIntent().getIntExtra(KEY_TYPE, 0);
        }
        initViews();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it. Nothing else on this screen
        // changes in this method.
        setIntent(intent);
    }

    /**
     * Builds an intent with no extras, so the type ends up 0 unless the caller adds a "type" extra
     * or a data URI.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ShopPageActivity.class);
    }

    /**
     * 获得URI传来的参数
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            //获得type
            if (uri.getQueryParameter(KEY_TYPE) != null) {
                // A non-numeric value such as "abc" is logged and leaves type at 0, so onCreate
                // then uses the intent extra.
                try {
                    type = Integer.valueOf(uri.getQueryParameter(KEY_TYPE));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                type = 0;
            }
        }
    }

    private void requestData() {
        ExcellentShopRequest.requestExcellentShops(true,type, new UiResponseListener<ExcellentShopList>(this, true) {
            @Override
            public void onResponseSuccess(ExcellentShopList obj, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(obj, msg, tag, isCache);
                if (obj != null) {
                    // The list from the response replaces the shared list and may be null.
                    // getCount treats null as zero pages.
                    list = obj.getUserInfoList();
                    if (!TextUtils.isEmpty(obj.getSubject())) {
                        tvTitle.setText(obj.getSubject());
                    }
                    initViews();
                    // Runs after initViews, so the rebuilt pager has zero pages at the moment it
                    // is hidden and the no-data text is shown.
                    if (list == null || list.size() <= 0) {
                        viewPager.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).sendRequest();
    }

    /**
     * Each call creates a new adapter for the current list and adds one more page listener with
     * empty callbacks. It runs once with the empty list in onCreate and again after each
     * successful response.
     */
    private void initViews() {
        tabLayout.setCustomTabView(R.layout.layout_customize_tab, R.id.tvName, R.id.ivAvatar);
        pagerAdapter = new ShopPageActivity.CusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps every shop page alive once it is created. ViewPager raises any value below 1, such
        // as the 0 used for a null list, to 1.
        viewPager.setOffscreenPageLimit(list == null ? 0 : list.size());
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        if (!isFinishing())
            finish();
    }

    /**
     * A non-static inner class, so every method reads the activity's current list field.
     */
    public class CusPagerAdapter extends FragmentStatePagerAdapter {
        public CusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ShopFragment.getShopFragment(list.get(position));
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // A missing or empty nickname becomes an empty title instead of null.
            return  TextUtils.isEmpty(list.get(position).getNickname()) ? "" : list.get(position).getNickname();
        }
        public String getImgUrl(int position){
            // Returns the shop's head value, or an empty string when it is missing or empty.
            return TextUtils.isEmpty(list.get(position).getHead())?"": list.get(position).getHead();
        }
        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }

}
