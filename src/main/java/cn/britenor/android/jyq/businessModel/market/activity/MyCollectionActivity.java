/*
 * Hosts four tabbed collection lists (dynamics, articles, commodities and shops) and a shared
 * manage mode for removing selected items. initViews pairs each fragment with a tab title in a
 * pager. The page listener and the title bar's right-hand button switch manage mode, which shows
 * or hides both the bottom bar and the checkboxes of whichever fragment is currentFragment.
 * Tapping cancel serializes that fragment's selection map, sends it in one request and leaves
 * manage mode at once; the same fragment is reloaded when the reply succeeds. Every fragment in
 * the pager must implement MyCollectionActivityInterface, since each one is cast to it.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedArticleFragment;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedCommodityFragment;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedShopFragment;
import cn.britenor.android.jyq.adapter.FragmentTitleAdapter;
import cn.britenor.android.jyq.businessModel.mys.Fragment.CollectedDynamicFragment;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.FavRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.tvSelected)
    TextView tvSelected;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    public static Intent openActivity(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        return intent;
    }

    TextView tvRightTitle;
    /**
     * Fragment of the selected page; checkbox toggling, selection lookup and refresh all go
     * through it.
     */
    private MyCollectionActivityInterface currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * True while the checkboxes and bottom bar are shown; reset to false on a page change and
     * after a cancel request is sent.
     */
    private boolean isManagedMode;

    private void initViews() {
        tvRightTitle = titleBar.getRightTitleView();

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_collected_dynamic));
        titles.add("文章");
        titles.add(getString(R.string.my_colleciton_commodity));
        titles.add(getString(R.string.my_collected_shop));
        final List<Fragment> fragments = new ArrayList<>();

        Fragment collectedDynamicFragment = CollectedDynamicFragment.getCollectedDynamicFragment();
        Fragment collectedArticleFragment = CollectedArticleFragment.getCollectedArticleFragment();
        Fragment collectedGoodsFragment = CollectedCommodityFragment.getCollectedGoodsFragment();
        Fragment collectedShopFragment = CollectedShopFragment.getCollectedShopFragment();
        fragments.add(collectedDynamicFragment);
        fragments.add(collectedArticleFragment);
        fragments.add(collectedGoodsFragment);
        fragments.add(collectedShopFragment);

        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        final FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so swiping away from a page does not destroy its
        // fragment's view.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
        //设置tabLayout指示器宽度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.setTabLayoutIndicatorWidth(tabLayout);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isManagedMode = false;
                tvRightTitle.setText(getString(R.string.my_collection_manage));
                tvSelected.setText("已选");
                layoutBottom.setVisibility(View.GONE);
                // Checkboxes are hidden on the outgoing fragment before currentFragment is
                // reassigned; doing these steps in the other order would leave the old page with
                // its checkboxes shown.
                if (currentFragment != null)
                    currentFragment.hiddenOrShowCheckBox(false);
                currentFragment = (MyCollectionActivityInterface) fragments.get(position);
                // Maps the page to the removal type described on cancel_type: pages 0 and 1 give
                // 3, page 2 gives 4, and page 3 gives 5.
                switch (position) {
                    case 0:
                        cancel_type = 3;
                        break;
                    case 1:
                        cancel_type = 3;
                        break;

                    case 2:
                        cancel_type = 4;
                        break;

                    case 3:
                        cancel_type = 5;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected does not fire for the initial page, so the first fragment is assigned
        // here directly.
        currentFragment = (MyCollectionActivityInterface) fragments.get(0);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitleView) {
                super.OnRightTitleClick(rightTitleView);
                // Each tap flips the mode; leaving it also resets the selected label, while
                // entering it leaves the label as it was.
                isManagedMode = !isManagedMode;
                if (isManagedMode) {
                    currentFragment.hiddenOrShowCheckBox(true);
                    rightTitleView.setText(getString(R.string.my_collection_manage_finish));
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    currentFragment.hiddenOrShowCheckBox(false);
                    rightTitleView.setText(getString(R.string.my_collection_manage));
                    tvSelected.setText("已选");
                    layoutBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 取消收藏类型：3动态,4商品,5商家，默认为动态
     */
    private int cancel_type = 3;

    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                String serializeFavs = "";
                // With no current fragment the string stays empty, which the check below treats
                // the same as an empty selection.
                if (currentFragment != null) {
                    serializeFavs = FavRequest.serializeFavs(currentFragment.getIdsHashMap());
                }
                com.apkfuns.logutils.LogUtils.d("myfav ids:" + serializeFavs);

                // Either an empty string or the text [] counts as nothing selected and only shows
                // a prompt.
                if (!TextUtils.isEmpty(serializeFavs) && !serializeFavs.equals("[]")) {
                    // Captured so the reply refreshes the fragment the removal was sent from, even
                    // if the user has switched tabs by then.
                    final MyCollectionActivityInterface targetFragment = currentFragment;
                    FavRequest.createByModel(serializeFavs, new UiResponseListener<NoDataResponse>(this, true, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean bFromCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, bFromCache);

                            if (noDataResponse != null) {
                                ToastUtils.showShort(noDataResponse.getMsg());
                                targetFragment.refreshData();
                            }
                        }

                    }).sendRequest();

                    // Manage mode ends as soon as the request is sent, without waiting for the
                    // reply.
                    isManagedMode = false;
                    tvRightTitle.setText(getString(R.string.my_collection_manage));
                    currentFragment.hiddenOrShowCheckBox(false);
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    ToastUtils.showLong("请选择内容");
                }
                break;
        }
    }

    /**
     * Example: a count of 3 shows the had-selected string followed by a space and 3.
     */
    public void setCount(int count) {
        tvSelected.setText(getString(R.string.my_collection_had_selected) + " " + count);
    }

    /**
     * Contract each pager fragment meets, so the activity can drive manage mode without knowing
     * the fragment's concrete type.
     */
    public interface MyCollectionActivityInterface {

        void hiddenOrShowCheckBox(boolean isShow);

        void refreshData();

        /**
         * Returns the selected items keyed by an integer; the activity serializes this map for the
         * removal request.
         */
        HashMap<Integer, Fav> getIdsHashMap();
    }
}
