/*
 * Seller-side order list that fills the BaseOrderActivity template from a static list taken from
 * OrderSellerFragmentStateEnum.getList() when the class is first initialised. The tab count, the
 * pager pages and the tab titles all index into that one list. getActivity packs a starting state
 * under INTENT_TAG, and setMove2ViewPageItem uses it to open the matching tab. Search opens
 * SearchOrderActivity with 1.
 */
package cn.britenor.android.jyq.businessModel.order.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.activity.SearchOrderActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;

import java.util.List;

/**
 * 订单列表:卖家角度
 *
 */
public class OrderSellerActivity extends BaseOrderActivity {

    /**
     * Shared by every instance; loaded once in the static block below and read by tabSize and by
     * the adapter.
     */
    private static List<OrderSellerFragmentStateEnum> list;

    static {
        list = OrderSellerFragmentStateEnum.getList();
    }

    public static Intent getActivity(Context context,OrderSellerFragmentStateEnum osfse) {
        Intent intent = new Intent(context, OrderSellerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TAG, osfse);
        return intent;
    }


    @Override
    protected int tabSize() {
        return list.size();
    }

    @Override
    protected PagerAdapter initViewPageAdapter() {
        return new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager requests a fragment here for each position it needs, and the list
                // entry at that position supplies it.
                return list.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getName();
            }
        };
    }

    @Override
    protected void setMove2ViewPageItem(Intent intent, ViewPager viewPager) {
        Bundle bundle = intent.getExtras();
        // A null result, meaning no state was passed, leaves the pager on its first page.
        OrderSellerFragmentStateEnum orderSellerFragmentState = (OrderSellerFragmentStateEnum) bundle.getSerializable(INTENT_TAG);

        if(orderSellerFragmentState != null) {

            // The position is the index in values() whose name equals the passed state's name,
            // ignoring case. For example, a match at the second value gives setCurrentItem(1,
            // false), an immediate jump with no animation. This is the correct tab only if
            // values() and getList() share the same order.
            for(int i = 0; i < OrderSellerFragmentStateEnum.values().length; i++) {
                OrderSellerFragmentStateEnum osfse = OrderSellerFragmentStateEnum.values()[i];
                if(orderSellerFragmentState.getName().equalsIgnoreCase(osfse.getName())) {
                    viewPager.setCurrentItem(i,false);
                    return;
                }
            }

        }

    }

    @Override
    protected int initTabPrimaryColorId() {
        // Uses the same colour resource as OrderBuyerActivity.
        return R.color.shop_seller_primary_color;
    }

    @Override
    protected int initBackICONResId() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String initActionbarTitle() {
        return "我卖出的";
    }

    @Override
    protected void searchOrderClick() {
        // Passes 1; OrderBuyerActivity passes 0 to the same call.
        SearchOrderActivity.openActivity(this,1);
    }


}
