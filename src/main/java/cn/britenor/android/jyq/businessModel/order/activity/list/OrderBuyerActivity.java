/*
 * Buyer-side order list that fills the BaseOrderActivity template with one tab per entry of a
 * static list taken from OrderBuyerFragmentStateEnum.getList() when the class is first
 * initialised. The tab count, the adapter's pages and its page titles all read that same list.
 * getActivity builds an intent carrying a starting state under INTENT_TAG, which
 * setMove2ViewPageItem reads back to choose the first tab shown.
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
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;

import java.util.List;

/**
 * 订单列表:买家角度
 *
 */
public class OrderBuyerActivity extends BaseOrderActivity {

    private OrderShopInfo orderShopInfo;

    private static List<OrderBuyerFragmentStateEnum> list;

    static {
        list = OrderBuyerFragmentStateEnum.getList();
    }

    public static Intent getActivity(Context context,OrderBuyerFragmentStateEnum obfse) {
        Intent intent = new Intent(context, OrderBuyerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the returned intent be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TAG, obfse);
        return intent;
    }

    @Override
    protected int tabSize() {
        return list.size();
    }

    @Override
    protected PagerAdapter initViewPageAdapter() {
        // getItem is called whenever the pager needs a fragment for a position, and each call asks
        // that position's enum entry for its fragment.
        return new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        // Reads back the state placed by getActivity; if the intent carries none, the value is
        // null and the pager stays on its first page.
        OrderBuyerFragmentStateEnum orderBuyerFragmentState = (OrderBuyerFragmentStateEnum) bundle.getSerializable(INTENT_TAG);

        if(orderBuyerFragmentState != null) {

            // The match is by name, ignoring case, and the page index comes from the order of
            // values(). For example, a state matching the third value gives i = 2, and the pager
            // jumps to page 2 without animation. This lands on the intended tab only while
            // values() and getList() list the states in the same order.
            for(int i = 0; i < OrderBuyerFragmentStateEnum.values().length; i++) {
                OrderBuyerFragmentStateEnum obfse = OrderBuyerFragmentStateEnum.values()[i];
                if(orderBuyerFragmentState.getName().equalsIgnoreCase(obfse.getName())) {
                    viewPager.setCurrentItem(i,false);
                    return;
                }
            }

        }

    }

    @Override
    protected int initTabPrimaryColorId() {
        return R.color.shop_seller_primary_color;
    }

    @Override
    protected int initBackICONResId() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String initActionbarTitle() {
        return "我买到的";
    }

    @Override
    protected void searchOrderClick() {
        // Passes 0; OrderSellerActivity passes 1 to the same call.
        SearchOrderActivity.openActivity(this,0);
    }

}
