/*
 * Shows a single order list fragment for a pair of buyer and seller ids, in one of two directions
 * chosen by the launching intent. openActivityHeToSelf and openActivitySelfToHe put a direction
 * string and both ids into the intent and start the activity. onCreate reads them back, sets the
 * matching title and places the matching OrderFragment into the container. Both openers take
 * sellerId before buyerId, while both fragment factories take buyerId before sellerId, so the
 * argument order changes between the two steps.
 */
package cn.britenor.android.jyq.businessModel.order.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.order.fragment.OrderFragment;

public class OrderHeOrSelfActivity extends BaseActivity2 {

    /**
     * Extra key whose value is one of the two VALUE_STATE constants below.
     */
    protected static final String INTENT_ACTICITY_STATE = "intent_acticity_state";

    protected static final String VALUE_STATE_HE_TO_SELF = "value_state_he_to_self";
    protected static final String VALUE_STATE_SELF_TO_HE = "value_state_self_to_he";

    /**
     * Keys for the two ids; they are private because only the openers and onCreate in this class
     * use them.
     */
    private static final String INTENT_BUYER_ID = "argument_buyer_id";
    private static final String INTENT_SELLER_ID = "argument_seller_id";

    /**
     * Filled only from the launch intent in onCreate and passed on unchanged to the fragment
     * factory.
     */
    private String extraActivityType;
    private int extraBuyerId;
    private int extraSellerId;

    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.framgentView)
    FrameLayout framgentView;

    public static void openActivityHeToSelf(Context context, int sellerId,int buyerId) {
        Intent intent = new Intent(context, OrderHeOrSelfActivity.class);
        intent.putExtra(INTENT_ACTICITY_STATE, VALUE_STATE_HE_TO_SELF);
        intent.putExtra(INTENT_BUYER_ID, buyerId);
        intent.putExtra(INTENT_SELLER_ID, sellerId);
        context.startActivity(intent);
    }

    public static void openActivitySelfToHe(Context context,int sellerId, int buyerId) {
        Intent intent = new Intent(context, OrderHeOrSelfActivity.class);
        intent.putExtra(INTENT_ACTICITY_STATE, VALUE_STATE_SELF_TO_HE);
        intent.putExtra(INTENT_BUYER_ID, buyerId);
        intent.putExtra(INTENT_SELLER_ID, sellerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_he_or_self);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extraActivityType = bundle.getString(INTENT_ACTICITY_STATE);
            // An id missing from the extras reads as -1 and is passed on to the fragment as is.
            extraBuyerId = bundle.getInt(INTENT_BUYER_ID, -1);
            extraSellerId = bundle.getInt(INTENT_SELLER_ID, -1);
        }

        actionbarTitle.setText("");
        // Only VALUE_STATE_HE_TO_SELF, compared ignoring case, selects this branch; any other
        // string, including VALUE_STATE_SELF_TO_HE, goes to the else branch.
        if(extraActivityType.equalsIgnoreCase(VALUE_STATE_HE_TO_SELF)) {
            actionbarTitle.setText("他在我店铺的订单");
            initFragment(OrderFragment.getFragmentHeToSelfShop(extraBuyerId,extraSellerId));
        }
        else {
            actionbarTitle.setText("我在他店铺的订单");
            initFragment(OrderFragment.getFragmentSelfToHeShop(extraBuyerId,extraSellerId));
        }

    }

    private void initFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace removes any fragment already in the container, such as one restored from saved
        // state, so only the newly built fragment remains.
        fragmentTransaction.replace(R.id.framgentView, fragment);
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        finish();
    }



}
