/*
 * Lets the user pick how stock is deducted, using 1 for the pay option and 2 for the order option,
 * both as a one-off choice and as a stored default. Tapping a type row posts an ItemIndex event
 * with the chosen value and closes the screen. The default radio buttons send reduceType to the
 * server at once. The set-for-all buttons first ask for confirmation and then send actionType
 * together with the current reduceType. combineRadioButtons keeps each order/pay pair exclusive,
 * and leaving through either back path posts a PlaceholderHotel event before finishing.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.request.StockCountingRequest;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

public class StockCountingActivity extends BaseActivity {
    /**
     * Extra that carries the value preselected for the one-off choice.
     */
    private static final String KEY_REDUCE_TYPE = "reduce_type";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.rbOrderDefault)
    RadioButton rbOrderDefault;
    @Bind(R.id.rbOrderSetForAll)
    RadioButton rbOrderSetForAll;
    @Bind(R.id.tvTypeOrder)
    TextView tvTypeOrder;

    @Bind(R.id.rbPayDefault)
    RadioButton rbPayDefault;
    @Bind(R.id.rbPaySetForAll)
    RadioButton rbPaySetForAll;
    @Bind(R.id.tvTypePay)
    TextView tvTypePay;

    /**
     * Default deduction type, loaded from the cached PublicInfo and changed by the default radio
     * buttons; it is sent with every request.
     */
    private int reduceType;
    /**
     * Starts at 0 and is set only after a set-for-all confirmation, so default-button requests
     * made before that send 0.
     */
    private int actionType;
    /**
     * One-off choice for the current use; 0 puts a tick on neither row.
     */
    private int singleReduceType;


    /**
     * Callers pass the value to preselect among the type rows.
     */
    public static void openActivity(Context context, int reduceType) {
        Intent intent = new Intent(context, StockCountingActivity.class);
        intent.putExtra(KEY_REDUCE_TYPE, reduceType);
        // FLAG_ACTIVITY_NEW_TASK allows starting this from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_counting);
        ButterKnife.bind(this);

        singleReduceType = getIntent().getIntExtra(KEY_REDUCE_TYPE, 0);

        initViews();
    }

    private void initViews() {
        headerTitle.setText(R.string.stock_counting);
        // The pairs are wired before the setChecked calls below, so checking the cached default
        // already runs the listener that makes the checked button unclickable.
        combineRadioButtons(rbOrderDefault, rbPayDefault);
        combineRadioButtons(rbOrderSetForAll, rbPaySetForAll);
        // Pay buttons carry 1 and order buttons carry 2, matching updateChosenState and the cached
        // stock reduce value.
        initReduceRb(rbPayDefault, 1);
        initReduceRb(rbOrderDefault, 2);
        initActionRb(rbOrderSetForAll, 2);
        initActionRb(rbPaySetForAll, 1);

        PublicInfo info = PublicInfoPreference.getCachedInfo();
        if (info != null) {
            // Only 1 and 2 check a button; any other cached value leaves both defaults unchecked.
            reduceType = info.getStockReduce();
            if (reduceType == 1) {
                rbPayDefault.setChecked(true);
            } else if (reduceType == 2) {
                rbOrderDefault.setChecked(true);
            }
        }

        updateChosenState();

        // The checked button is labelled as the current default and the other offers to become it;
        // requestData relabels both after a save.
        rbOrderDefault.setText(rbOrderDefault.isChecked() ? R.string.default_setting : R.string.set_as_default);
        rbPayDefault.setText(rbPayDefault.isChecked() ? R.string.default_setting : R.string.set_as_default);

        rbOrderDefault.setButtonDrawable(R.drawable.custom_radio_button_new);
        rbPayDefault.setButtonDrawable(R.drawable.custom_radio_button_new);
        rbOrderSetForAll.setButtonDrawable(R.drawable.custom_radio_button_new);
        rbPaySetForAll.setButtonDrawable(R.drawable.custom_radio_button_new);

        /*一次性选择的结果*/
        tvTypeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is posted for other listeners and the screen closes, so the updated
                // tick is visible only briefly.
                singleReduceType = 2;
                updateChosenState();
                EventBus.getDefault().post(new MarketHolders.ItemIndex(singleReduceType));
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        tvTypePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the pay row logs an analytics event.
                AndroidUtils.addUmengLog("app_addgoods_paystock");
                singleReduceType = 1;
                updateChosenState();
                EventBus.getDefault().post(new MarketHolders.ItemIndex(singleReduceType));
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    /**
     * Ticks the row matching singleReduceType and clears the other; for 0 or any other value
     * neither drawable is changed.
     */
    private void updateChosenState() {
        if (singleReduceType == 2) {
            tvTypeOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_chosen_item_tick), null);
            tvTypePay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else if (singleReduceType == 1) {
            tvTypePay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_chosen_item_tick), null);
            tvTypeOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * The click has already checked the button, so the listener only records the value and saves
     * it; the pairing listener keeps the button unclickable.
     */
    private void initReduceRb(RadioButton radioButton, final int reduceTypeValue) {
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reduceType = reduceTypeValue;
                requestData(actionType, reduceType);
            }
        });
    }

    /**
     * The click has already checked the button. The callback given to a stores the action and
     * sends it. The one given to b unchecks the button again, and so does the back key.
     */
    private void initActionRb(final RadioButton radioButton, final int actionTypeValue) {
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtils.addUmengLog("app_stock_setall");
                new MaterialDialog.Builder(StockCountingActivity.this)
                        .content(R.string.stock_counting_hint)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .canceledOnTouchOutside(false)
                        .cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                radioButton.setChecked(false);
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // actionType is stored only on confirmation, so a declined dialog
                                // leaves the earlier value for later default-button requests.
                                actionType = actionTypeValue;
                                requestData(actionType, reduceType);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                radioButton.setChecked(false);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The parameter reduceType shadows the field and is final so the callback can read the value
     * that was sent.
     */
    private void requestData(int actionType, final int reduceType) {
        StockCountingRequest.submitStockCounting(true, actionType, reduceType, new UiResponseListener(this, true) {
            @Override
            public void onResponseSuccess(Object result, String message, Object tag, boolean fromCache) {
                handleSaveResponse((NoDataResponse) result, message, tag, fromCache);
            }

            public void handleSaveResponse(NoDataResponse response, String message, Object originalResponse, boolean fromCache) {
                // The base listener handles the response before this activity's own updates.
                super.onResponseSuccess(response, message, originalResponse, fromCache);
                if (response != null) {
                    ToastUtils.showShort(message);
                    PublicInfo info = PublicInfoPreference.getCachedInfo();
                    // A value of 0 is never written, so the cache keeps its last real value; a
                    // reduceType of 2 from the order button sets it to 2.
                    if (info != null && reduceType > 0) {
                        info.setStockReduce(reduceType);
                    }
                    // Relabels both defaults from their checked state once the save succeeds.
                    rbOrderDefault.setText(rbOrderDefault.isChecked() ? R.string.default_setting : R.string.set_as_default);
                    rbPayDefault.setText(rbPayDefault.isChecked() ? R.string.default_setting : R.string.set_as_default);
                }
            }
        }).sendRequest();
    }

    private void combineRadioButtons(final RadioButton radioButtonOne, final RadioButton radioButtonTwo) {
        radioButtonOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When a button of the pair becomes checked, its partner is unchecked; the
                // partner's listener then finds itself unchecked and becomes clickable again. A
                // checked button stays unclickable, so tapping it cannot resend the same setting.
                if (radioButtonOne.isChecked() && radioButtonTwo.isChecked()) {
                    radioButtonTwo.setChecked(false);
                }
                radioButtonOne.setClickable(!radioButtonOne.isChecked());
            }
        });
        // Mirror of the listener above with the two roles swapped.
        radioButtonTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (radioButtonTwo.isChecked() && radioButtonOne.isChecked()) {
                    radioButtonOne.setChecked(false);
                }
                radioButtonTwo.setClickable(!radioButtonTwo.isChecked());
            }
        });
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Sent on each back exit before finish; the type rows close the screen without posting it.
        EventBus.getDefault().post(new MarketHolders.PlaceholderHotel());
        if (!isFinishing()) {
            finish();
        }
    }
}
