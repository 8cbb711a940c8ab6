/*
 * Lets the user choose how a community charges its fee and, for the delayed option, how many days
 * pass before payment starts. The entry config arrives through the intent. Its payment config is
 * edited by the radio listener and by the day field's watcher. Only after validation on the finish
 * tap is the payment config attached to the entry config, and the finished config is then
 * broadcast over EventBus rather than returned as an activity result.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPaymentConfig;
import cn.britenor.android.jyq.businessModel.community.objectenum.ChargeTypeEnum;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class FeeSettingActivity2 extends BaseActivity {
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
    @Bind(R.id.rbStillFee)
    RadioButton rbStillFee;
    @Bind(R.id.rbPayAfterDay)
    RadioButton rbPayAfterDay;
    @Bind(R.id.etStartPayInDay)
    EditText etStartPayInDay;
    @Bind(R.id.layoutPayByCurrentPrice)
    RelativeLayout layoutPayByCurrentPrice;
    @Bind(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Passes the config as a Serializable extra under the key that onCreate reads back.
     * FLAG_ACTIVITY_FORWARD_RESULT moves the calling activity's result target over to this one.
     */
    public static void startActivity(Activity activity, CommunityEntryConfig communityEntryConfig) {
        Intent intent = new Intent(activity, FeeSettingActivity2.class);
        intent.putExtra("communityEntryConfig", communityEntryConfig);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }

    private CommunityEntryConfig communityEntryConfig;
    private CommunityPaymentConfig communityPaymentConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_fee_setting_2);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.fee_setting));
        communityEntryConfig = (CommunityEntryConfig) getIntent().getSerializableExtra("communityEntryConfig");
        // Both configs fall back to fresh objects, so the listeners and the finish path can call
        // setters without null checks.
        if (communityEntryConfig == null) {
            communityEntryConfig = new CommunityEntryConfig();
        }
        // When the payment config is created here it is not yet part of the entry config;
        // setResultAndFinish attaches it.
        communityPaymentConfig = communityEntryConfig.getPaymentConfig();
        if (communityPaymentConfig == null) {
            communityPaymentConfig = new CommunityPaymentConfig();
        }

        // Starting with neither option checked forces an explicit choice, which the finish handler
        // enforces.
        rbStillFee.setChecked(false);//默认都不选中
        rbPayAfterDay.setChecked(false);

        rbStillFee.setOnCheckedChangeListener(checkedChangeListener);
        rbPayAfterDay.setOnCheckedChangeListener(checkedChangeListener);


        etStartPayInDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty, non-numeric or out-of-int-range text throws and sets delayDays to 0, which
                // the range check on finish rejects. For example, typing "30" and then clearing the
                // field sets delayDays to 0, and the empty-text check on finish catches it.
                try {
                    int day = Integer.parseInt(etStartPayInDay.getText().toString());
                    communityPaymentConfig.setDelayDays(day);
                } catch (Exception e) {
                    communityPaymentConfig.setDelayDays(0);
                }
            }
        });
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand: checking one unchecks the other
     * and records its charge type. Calls with isChecked false, including those caused by that
     * unchecking, change nothing, so the stored type follows the button checked last.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rbStillFee:
                    if (isChecked) {
                        rbPayAfterDay.setChecked(false);
                        communityPaymentConfig.setChargeType(ChargeTypeEnum.FOLLOWUP.getIndex());
                    }
                    break;
                case R.id.rbPayAfterDay:
                    if (isChecked) {
                        rbStillFee.setChecked(false);
                        // Enables and focuses the day field so the user can type the day count
                        // straight away.
                        etStartPayInDay.setEnabled(isChecked);
                        etStartPayInDay.requestFocus();
                        communityPaymentConfig.setChargeType(ChargeTypeEnum.SPE.getIndex());
                    }
                    break;
            }
        }
    };


    /**
     * Finish requires one option to be checked. For the delayed option it also needs a non-empty
     * day field and a stored day count between 15 and 365 inclusive: for example, 14 or 366 shows
     * the range message, while 15 and 365 pass. The fixed-fee option skips the day checks
     * entirely.
     */
    @OnClick({R.id.tvFinish, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                if (rbStillFee.isChecked() || rbPayAfterDay.isChecked()) {
                    if (rbPayAfterDay.isChecked()) {
                        if (TextUtils.isEmpty(etStartPayInDay.getText().toString())) {
                            ToastUtils.showShort(getString(R.string.need_day));
                            etStartPayInDay.requestFocus();
                            return;
                        }

                        if (communityPaymentConfig.getDelayDays() < 15 || communityPaymentConfig.getDelayDays() > 365) {
                            ToastUtils.showShort(getString(R.string.need_day_correct));
                            return;
                        }
                    }
                    setResultAndFinish();

                } else {
                    ToastUtils.showShort(getString(R.string.need_select_type));
                }
                break;

            case R.id.layout_back_button:
                // Back leaves without saving: the payment config is not attached and no event is
                // posted.
                finish();
                break;
        }
    }

    /**
     * Attaches the edited payment config, closes the screen and then posts three events in order:
     * a holder carrying the updated entry config, then a changed event, then a saved event. finish
     * only schedules the close, so the posts still run in this call.
     */
    private void setResultAndFinish() {

        communityEntryConfig.setPaymentConfig(communityPaymentConfig);


        finish();
        EventBus.getDefault().post(new CommunityEntryConfigs.EntryConfigHolder(communityEntryConfig));
        EventBus.getDefault().post(new CommunityEntryConfigs.EntryConfigChangedEvent());
        EventBus.getDefault().post(new CommunityEntryConfigs.EntryConfigSavedEvent());
    }
}
