/*
 * Screen that loads the current community's fee and retain-floor-price flag from the server, lets
 * the user pick a fee from a fixed list or toggle the flag, and posts both back on confirm.
 * onCreate binds the views, fills the fee list, wires the switch and then calls requestFee, whose
 * response fills the money text and the switch. onViewClicked dispatches on view ID: back
 * finishes, the money text opens a single-choice dialog, and confirm sends the money text as shown
 * plus retainPriceOption. The displayed text is the only store of the chosen fee, while
 * selectedIndex only remembers the dialog position.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.request.CommunityFeeRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommunityFeeRequest2;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置拍卖
 */
public class SettingConsumptionMoneyActivity extends BaseActivity {
    /**
     * Both the list capacity and the number of fee options; with 10 the options run from "10" to
     * "100" in steps of 10.
     */
    private static final int MONEY_COUNT = 10;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvSelectMoney)
    TextView tvSelectMoney;
    @Bind(R.id.switchRetainPrice)
    Switch switchRetainPrice;
    private Context mContext;
    private List<String> moneys = new ArrayList(MONEY_COUNT);
    @Bind(R.id.layoutRetentionPriceSetting)
    LinearLayout layoutRetentionPriceSetting;
    /**
     * Starts at index 1, so the dialog's first opening pre-marks "20", whatever fee the server
     * returned.
     */
    private int selectedIndex = 1;
    public static void openActivity(Context context) {
        Intent mIntent = new Intent(context, SettingConsumptionMoneyActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_community_consumption_activity);
        // Must follow setContentView, because binding looks up views in the layout just inflated.
        ButterKnife.bind(this);
        mContext = this;
        tvButton.setText(getString(R.string.confirm));
        headerTitle.setText("拍卖设置");

        // For i = 3 the entry is String.valueOf(30), giving "30".
        for (int i = 1; i <= MONEY_COUNT; i++) {
            moneys.add(String.valueOf(i * 10));
        }

        //是否保留底价
        switchRetainPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch to the 0/1 value sent on confirm; this listener is the only
                // place retainPriceOption changes.
                retainPriceOption = isChecked ? 1 : 0;
            }
        });
        requestFee();
    }

    /**
     * Defaults to 0, matching an unchecked switch until the server response or the user changes
     * it.
     */
    private int retainPriceOption;//保留底价选项
    private void requestFee() {
        // The response array is read by position: index 0 is the fee and index 1 is the
        // floor-price flag, where 1 means on.
        CommunityFeeRequest2.requestCommunityFee(AppCache.getInstance().getCurrentCommunity().getId(), new UiResponseListener<float[]>(mContext, true) {
                    @Override
                    public void onResponseSuccess(float[] response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        // The ternary widens to float, so a null response shows "0.0" and a fee of
                        // 30 shows "30.0", unlike the "30" that the list entries produce.
                        tvSelectMoney.setText(String.valueOf(response==null?0:response[0]));
                        // setChecked calls the change listener only when the state actually
                        // changes, and that keeps retainPriceOption in step with the server value.
                        switchRetainPrice.setChecked(response==null?false:(response[1]==1));
                    }
                })
                .sendRequest();
    }

    @OnClick({R.id.layout_back_button, R.id.tvSelectMoney, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                // The fee is sent as the text currently shown, either the server-formatted value
                // or a list entry.
                CommunityFeeRequest.requestCommunityFee(AppCache.getInstance().getCurrentCommunity().getId(),
                        tvSelectMoney.getText().toString(), retainPriceOption,
                        new UiResponseListener<NoDataResponse>(mContext, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, msg, tag, isCache);
                                // On success the server's message is shown and the screen closes;
                                // on failure the listener's own handling applies and the screen
                                // stays open.
                                ToastUtils.showLong(msg);
                                finish();
                            }
                        })
                        .sendRequest();
                break;
            case R.id.tvSelectMoney:
                int color = mContext.getResources().getColor(R.color.color_19140d);
                new MaterialDialog.Builder(this)
                        .title(mContext.getString(R.string.select_money))
                        .widgetColor(color)
                        .positiveColor(color)
                        .items(moneys)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Guards against an out-of-range position, for example -1 when
                                // nothing is selected, before indexing the list.
                                if (which >= 0 && which < moneys.size()) {
                                    selectedIndex = which;
                                    tvSelectMoney.setText(moneys.get(selectedIndex));
                                }
                                // Returning true lets the dialog accept the tapped item as the
                                // selection.
                                return true;
                            }
                        })
                        .show();
                break;
        }
    }
}
