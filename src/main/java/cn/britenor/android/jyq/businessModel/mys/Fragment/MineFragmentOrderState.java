/*
 * Shows five order-state shortcut rows (awaiting payment, shipment, receipt, review, and
 * refund/return) for either the buyer or the seller side, chosen by the string argument that one
 * of the two factories stores. onCreateView inflates five identical rows through
 * OrderStateViewHolder and titles them. setBuyData or setSellerData then gives each row its icon
 * and click target, and the rows are added to layout in that order. On each resume with a cached
 * user, requestOrderItemNumber fetches counts, and setOrderNumber writes them into the row badges.
 * argumentKey is the shared state that picks both the side shown and which half of the count
 * response is read.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.mys.object.OrderStateNumber;
import cn.britenor.android.jyq.businessModel.mys.object.OrderStateNumberItem;
import cn.britenor.android.jyq.businessModel.mys.request.OrderStateNumberRequest;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.list.ReturnGoodsListActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;

public class MineFragmentOrderState extends BaseFragment {

    /**
     * Container for the five rows; it is emptied in onCreateView before they are added.
     */
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * Bundle key holding the side to show. Only the buyer value is ever compared, so any other
     * non-empty value selects the seller view.
     */
    private static final String ARGUMENT_KEY = "argument_key";
    private static final String ARGUMENT_VALUE_BUYER = "Argument_value_buyer";
    private static final String ARGUMENT_VALUE_SELLER = "argument_value_seller";
    /**
     * Read from the arguments in onCreateView. setOrderNumber reads it again, and that runs only
     * after onResume starts a request.
     */
    private String argumentKey;

    /**
     * Host activity captured on attach. It is used only as the context for the return-goods
     * screens, while the other rows use getContext().
     */
    private Activity mContext;
    private LayoutInflater inflater;
    private OrderStateViewHolder paymentView;//待付款
    private OrderStateViewHolder shippedView;//待发货
    private OrderStateViewHolder receiptView;//待收货
    private OrderStateViewHolder finishedView;//未评价
    private OrderStateViewHolder returnGoodsView;//退款退货

    /**
     * Stores the buyer value under ARGUMENT_KEY, which makes onCreateView call setBuyData and
     * setOrderNumber read the buyer counts.
     */
    public static MineFragmentOrderState getFragmentByBuyer() {
        MineFragmentOrderState fragment = new MineFragmentOrderState();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_BUYER);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Seller counterpart of getFragmentByBuyer; its value matters only in not equalling the buyer
     * value.
     */
    public static MineFragmentOrderState getFragmentBySeller() {
        MineFragmentOrderState fragment = new MineFragmentOrderState();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY, ARGUMENT_VALUE_SELLER);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.mys_fragment_main_buyer, container, false);
        ButterKnife.bind(this, view);
        // When arguments exist, the key must be non-empty, or view creation fails with a
        // RuntimeException.
        Bundle bundle = getArguments();
        if (bundle != null) {
            argumentKey = bundle.getString(ARGUMENT_KEY);
            if (TextUtils.isEmpty(argumentKey)) {
                throw new RuntimeException("没有传递参数");
            }
        }
        // Drops any children the inflated layout already holds, so the container ends up with only
        // the five rows added below.
        layout.removeAllViews();
        // Each row is inflated with the container as parent for layout params but is not attached
        // (false). The rows are added explicitly once their icons and listeners are set.
        paymentView = new OrderStateViewHolder(this.inflater.inflate(R.layout.mys_layout_order_state,
                layout, false));

        shippedView = new OrderStateViewHolder(this.inflater.inflate(R.layout.mys_layout_order_state,
                layout, false));

        receiptView = new OrderStateViewHolder(this.inflater.inflate(R.layout.mys_layout_order_state,
                layout, false));

        finishedView = new OrderStateViewHolder(this.inflater.inflate(R.layout.mys_layout_order_state,
                layout, false));

        returnGoodsView = new OrderStateViewHolder(this.inflater.inflate(R.layout.mys_layout_order_state,
                layout, false));

        // Titles are the same for both sides; only the icons, click targets and counts differ.
        paymentView.textTitle.setText("待付款");
        shippedView.textTitle.setText("待发货");
        receiptView.textTitle.setText("待收货");
        finishedView.textTitle.setText("待评价");
        returnGoodsView.textTitle.setText("退款/货");

        // Case-insensitive match against the buyer value; every other key, including the seller
        // value, falls through to the seller setup.
        if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_BUYER)) {//买家的订单状态
            setBuyData();
        } else {//卖家的订单状态
            setSellerData();
        }

        //设置按钮
        layout.addView(paymentView.rootView);
        layout.addView(shippedView.rootView);
        layout.addView(receiptView.rootView);
        layout.addView(finishedView.rootView);
        layout.addView(returnGoodsView.rootView);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed on every resume, so they reflect changes made in screens opened
        // from these rows. Without a cached user, no request is sent and the badges are left as
        // they were.
        if (UserPreference.getCachedUser() != null) requestOrderItemNumber();
    }

    private void requestOrderItemNumber() {
        // The listener gets the activity and false. Success is routed through
        // onOrderNumberReceived, which runs the base success handling before filling the badges.
        OrderStateNumberRequest.create(new UiResponseListener<OrderStateNumber>(getActivity(), false) {
            @Override
            public void onResponseSuccess(OrderStateNumber data, String msg, Object tag, boolean isCache) {
                onOrderNumberReceived(data, msg, tag, isCache);
            }

            public void onOrderNumberReceived(OrderStateNumber data, String msg, Object obj, boolean isCache) {
                super.onResponseSuccess(data, msg, obj, isCache);
                setOrderNumber(data);
            }

        }).sendRequest();
    }

    /**
     * The four order rows open OrderBuyerActivity at the matching buyer state, and the return row
     * opens the buyer return-goods list.
     */
    private void setBuyData() {
        paymentView.imageIcon.setImageResource(R.mipmap.buy_state_daifukuan);
        paymentView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderBuyerActivity.getActivity(getContext(), OrderBuyerFragmentStateEnum.WAITING_PAYMENT));
            }
        });

        shippedView.imageIcon.setImageResource(R.mipmap.buy_state_daifa);
        shippedView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderBuyerActivity.getActivity(getContext(), OrderBuyerFragmentStateEnum.WAITING_SHIPPED));
            }
        });

        receiptView.imageIcon.setImageResource(R.mipmap.buy_state_daishouhuo);
        receiptView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderBuyerActivity.getActivity(getContext(), OrderBuyerFragmentStateEnum.WAITING_RECEIPT));
            }
        });

        finishedView.imageIcon.setImageResource(R.mipmap.buy_state_daipingjia);
        finishedView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderBuyerActivity.getActivity(getContext(), OrderBuyerFragmentStateEnum.FINISHED));
            }
        });

        returnGoodsView.imageIcon.setImageResource(R.mipmap.sell_state_tuikuan);
        returnGoodsView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReturnGoodsListActivity.getActivityBuyer(mContext));
            }
        });

    }

    /**
     * Mirrors setBuyData with seller icons, OrderSellerActivity states and the seller return-goods
     * list.
     */
    private void setSellerData() {

        paymentView.imageIcon.setImageResource(R.mipmap.sell_state_daifukuan);
        paymentView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSellerActivity.getActivity(getContext(), OrderSellerFragmentStateEnum.WAITING_PAYMENT));
            }
        });

        shippedView.imageIcon.setImageResource(R.mipmap.sell_state_daifahuo);
        shippedView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSellerActivity.getActivity(getContext(), OrderSellerFragmentStateEnum.WAITING_SHIPPED));
            }
        });

        receiptView.imageIcon.setImageResource(R.mipmap.sell_state_daishouhuo);
        receiptView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSellerActivity.getActivity(getContext(), OrderSellerFragmentStateEnum.WAITING_RECEIPT));
            }
        });

        finishedView.imageIcon.setImageResource(R.mipmap.sell_state_pingjia);
        finishedView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSellerActivity.getActivity(getContext(), OrderSellerFragmentStateEnum.FINISHED));
            }
        });

        returnGoodsView.imageIcon.setImageResource(R.mipmap.sell_state_tuikuan);
        returnGoodsView.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReturnGoodsListActivity.getActivitySeller(mContext));
            }
        });
    }

    private void setOrderNumber(OrderStateNumber data) {
        // A null response leaves every badge unchanged.
        if (data != null) {
            OrderStateNumberItem orderStateNumberItem;//获取数据
            // Uses the same side test as onCreateView, so the counts come from the half of the
            // response that matches the rows' click targets.
            if (argumentKey.equalsIgnoreCase(ARGUMENT_VALUE_BUYER)) {
                orderStateNumberItem = data.getBuyer();
            } else {
                orderStateNumberItem = data.getSeller();
            }
            setOrderNumberText(paymentView.textNumber, orderStateNumberItem.getWaitingPaymentCount());
            setOrderNumberText(shippedView.textNumber, orderStateNumberItem.getWaitingShippedCount());
            setOrderNumberText(receiptView.textNumber, orderStateNumberItem.getWaitingReceiptCount());
            setOrderNumberText(finishedView.textNumber, orderStateNumberItem.getFinishedCount());
            setOrderNumberText(returnGoodsView.textNumber, orderStateNumberItem.getRefundCount());
        }
    }

    /**
     * Turns a count into a badge state: zero or negative hides the badge, 1 to 98 shows the
     * number, and 99 or more shows 99+. For example, 0 gives hidden, 7 gives "7", and both 99 and
     * 150 give "99+".
     */
    private void setOrderNumberText(TextView ui, int orderNumber) {
        if (orderNumber <= 0) {
            ui.setVisibility(View.GONE);
        } else {
            ui.setVisibility(View.VISIBLE);
            if (orderNumber >= 99) {
                ui.setText("99+");
            } else {
                ui.setText(String.valueOf(orderNumber));
            }
            // getResources needs the fragment attached, so the styling is skipped if the response
            // arrives after detach. The text and visibility are still updated.
            if (isAdded()) {
                ui.setBackgroundResource(R.drawable.my_order_number);
                ui.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Holds one row's root view and its icon, count and title views. The constructor binds them at
     * once, so the fields can be used as soon as it returns.
     */
    static class OrderStateViewHolder {

        @Bind(R.id.imageIcon)
        ImageView imageIcon;
        @Bind(R.id.textNumber)
        TextView textNumber;
        @Bind(R.id.textTitle)
        TextView textTitle;
        View rootView;

        OrderStateViewHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

}
