/*
 * Lets the user pick a community's entry type from the four CommunityEntryEnum choices (EVERYBODY,
 * EXAM, QUESTION, PAYMENT), held in a CommunityEntryConfig taken from the intent. With no
 * Community extra the screen is in edit mode: a choice is returned with RESULT_OK and the screen
 * closes. With a Community extra it is in create mode: the header changes, and "next" writes the
 * config into that community before opening module setting. The radio buttons are repainted from
 * the config in onResume and cleared at the start of each click. Question and fee details are
 * edited on other screens, and configs come back through onActivityResult or EventBus events.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.ModuleSettingActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.utils.AndroidUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

public class ThresholdSettingActivity extends BaseActivity {

    /**
     * Key for the config, used both in the starting intent and in the result intent.
     */
    public static final String OBJECT_KEY = "communityEntryConfig";
    /**
     * Key for the community being created; its presence switches the screen into create mode.
     */
    public static final String COMMUNITY_OBJECT_KEY = "community";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.rbAnyone)
    RadioButton rbAnyone;
    @Bind(R.id.layoutAnybody)
    RelativeLayout layoutAnybody;
    @Bind(R.id.rbNeedCheck)
    RadioButton rbNeedCheck;
    @Bind(R.id.tvNeedCheck)
    TextView tvNeedCheck;
    @Bind(R.id.layoutNeedCheck)
    RelativeLayout layoutNeedCheck;
    @Bind(R.id.rbAnswer)
    RadioButton rbAnswer;
    @Bind(R.id.tvAnswer)
    TextView tvAnswer;
    @Bind(R.id.layoutAnswer)
    RelativeLayout layoutAnswer;
    @Bind(R.id.rbPay)
    RadioButton rbPay;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.layoutPay)
    RelativeLayout layoutPay;
    @Bind(R.id.tvTitleShowInCreate)
    TextView tvTitleShowInCreate;

    /**
     * Always this activity, stored for building dialogs and intents.
     */
    private Context context;
    /**
     * Never null after onCreate, because a missing extra is replaced with a new default config.
     */
    private CommunityEntryConfig communityEntryConfig;
    /**
     * Non-null only in create mode; several handlers branch on it.
     */
    private Community communityForCreate = null;

    /**
     * Request code 40 is the same value onActivityResult checks for, so a result from this call is
     * accepted there.
     */
    public static void startForResult(Activity activity, CommunityEntryConfig communityEntryConfig) {
        Intent intent = new Intent(activity, ThresholdSettingActivity.class);
        intent.putExtra(OBJECT_KEY, communityEntryConfig);
        activity.startActivityForResult(intent, 40);
    }

    /**
     * 可以设置初始值
     */
    public static void startActivityForCreate(Context activity, Community community, CommunityEntryConfig communityEntryConfig) {
        // Started without a request code, so no caller receives a result. setResult() also does
        // nothing while communityForCreate is set.
        Intent intent = new Intent(activity, ThresholdSettingActivity.class);
        intent.putExtra(COMMUNITY_OBJECT_KEY, community);
        intent.putExtra(OBJECT_KEY, communityEntryConfig);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_threshold_setting);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        // Registered before any event can arrive, and unregistered in onDestroy so a finished
        // activity is not called.
        EventBus.getDefault().register(this);
        context = this;

        headerTitle.setText(getString(R.string.threshold_setting));

        ivButton.setImageResource(R.mipmap.wenhao);

        communityEntryConfig = (CommunityEntryConfig) getIntent().getSerializableExtra(OBJECT_KEY);
        communityForCreate = (Community) getIntent().getSerializableExtra(COMMUNITY_OBJECT_KEY);

        if (communityEntryConfig == null) {
            communityEntryConfig = new CommunityEntryConfig();
        }

        // Create mode: the help icon is hidden and the right button becomes "next".
        if (communityForCreate != null) {
            headerTitle.setText(getString(R.string.create_community));
            ivButton.setVisibility(View.GONE);
            tvButton.setText(getString(R.string.next));
            tvTitleShowInCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repainted on every resume so choices made on the question or fee screens show up on
        // return.
        setCheckBoxValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setCheckBoxValue() {
        rbAnyone.setChecked(false);
        rbAnswer.setChecked(false);
        rbNeedCheck.setChecked(false);
        rbPay.setChecked(false);


        // Any entry type that matches none of the first three, including PAYMENT, checks rbPay.
        // For example, a default config whose type equals none of these indices shows Pay.
        if (communityEntryConfig.getEntryType() == CommunityEntryEnum.EVERYBODY.getIndex()) {
            rbAnyone.setChecked(true);
        } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.QUESTION.getIndex()) {
            rbAnswer.setChecked(true);
        } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.EXAM.getIndex()) {
            rbNeedCheck.setChecked(true);
        } else {
            rbPay.setChecked(true);
        }
    }

    @OnClick({R.id.layout_back_button,
            R.id.iv_button, R.id.tv_button,
            R.id.layoutAnybody, R.id.layoutAnswer, R.id.layoutNeedCheck,
            R.id.layoutPay})
    public void onViewClicked(View view) {
        // All four are cleared first. Each choice branch then checks one of them or calls
        // setCheckBoxValue to restore the stored type. The other buttons leave them cleared until
        // the next onResume.
        rbAnyone.setChecked(false);
        rbAnswer.setChecked(false);
        rbNeedCheck.setChecked(false);
        rbPay.setChecked(false);

        switch (view.getId()) {
            case R.id.layout_back_button:
                // finish only schedules the close, so the clearing below still runs on this
                // config.
                finish();
                // A communityId of 0 or less means the community does not exist yet, so leftover
                // question and payment settings are dropped.
                if (communityEntryConfig.getCommunityId() <= 0) {//新建
                    communityEntryConfig.setQuestionConfig(null);
                    communityEntryConfig.setPaymentConfig(null);
                }
                break;
            case R.id.iv_button:
                AndroidUtils.openInterviewDetailActivity(ThresholdSettingActivity.this, ConstantsAirticle.ID_JOIN_COMMUNITY, "");
                break;
            case R.id.tv_button:
                // Stores the config in the community before moving on to the next creation step.
                setCommunityEntryConfig();
                ModuleSettingActivity.openActivity(context, communityForCreate);
                break;
            case R.id.layoutAnybody:
                // When the guard shows its dialog, it has already restored the radios, so nothing
                // else happens here.
                if (!checkIfShowCannotSetToPayDialog()) {
                    rbAnyone.setChecked(true);
                    communityEntryConfig.setEntryType(CommunityEntryEnum.EVERYBODY.getIndex());
                    if (communityEntryConfig.getCommunityId() <= 0) {//新建
                        communityEntryConfig.setQuestionConfig(null);
                        communityEntryConfig.setPaymentConfig(null);
                    }
                    // In edit mode this returns the config and closes; in create mode the user
                    // stays on this screen.
                    setResult();
                }
                break;
            case R.id.layoutNeedCheck:
                if (!checkIfShowCannotSetToPayDialog()) {
                    rbNeedCheck.setChecked(true);
                    communityEntryConfig.setEntryType(CommunityEntryEnum.EXAM.getIndex());
                    if (communityEntryConfig.getCommunityId() <= 0) {//新建
                        communityEntryConfig.setQuestionConfig(null);
                        communityEntryConfig.setPaymentConfig(null);
                    }
                    setResult();
                }
                break;
            // Unlike the other choices, the entry type is not changed here. The config goes to the
            // question screen instead, which is started for a result in create mode.
            case R.id.layoutAnswer:
                if (!checkIfShowCannotSetToPayDialog()) {
                    rbAnswer.setChecked(true);
                    if (communityEntryConfig.getCommunityId() <= 0) {//新建
                        communityEntryConfig.setPaymentConfig(null);
                    }
                    if (communityForCreate == null) {
                        QuestionSettingActivity.startActivity(ThresholdSettingActivity.this, communityEntryConfig);
                    } else {
                        QuestionSettingActivity.startActivityForResult(ThresholdSettingActivity.this, communityEntryConfig);
                    }
                }
                break;
            case R.id.layoutPay:
                // A new community always needs confirmation first. setCheckBoxValue restores the
                // previous selection while the dialog is open.
                if (communityEntryConfig.getCommunityId() <= 0) {//新建
                    showSetToPayDialog();
                    setCheckBoxValue();
                } else {//修改
                    // An existing community that already charges a fee goes straight to the fee
                    // screen. Any other existing community gets the confirmation dialog.
                    if (communityEntryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
                        rbPay.setChecked(true);
                        if (communityEntryConfig.getCommunityId() <= 0) {//新建
                            communityEntryConfig.setQuestionConfig(null);
                        }
                        FeeSettingActivity.startActivity(ThresholdSettingActivity.this, communityEntryConfig);
                    } else {
                        showSetToPayDialog();
                        setCheckBoxValue();
                    }
                }
                break;

        }
    }

    /**
     * 已有社群不能设置成缴费才能入群
     *
     * @return 是否显示提示
     */
    private boolean checkIfShowCannotSetToPayDialog() {
        // Returns true only when the dialog was shown. For example, communityId 12 with entry type
        // PAYMENT shows the dialog, restores the radios and returns true, so the caller does
        // nothing.
        boolean shown = false;
        if (communityEntryConfig.getCommunityId() > 0 && communityEntryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
            showCannotSetToPayDialog();
            setCheckBoxValue();
            shown = true;
        }
        return shown;
    }


    /**
     * 显示已有缴费社群不能改设门槛的提示
     */
    private void showCannotSetToPayDialog() {
        // One colour is applied to the dialog's widgets and to both buttons.
        int themeColor = context.getResources().getColor(R.color.color_19140d);
        // Its single button only acknowledges; autoDismiss closes the dialog.
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.cannot_set_to_pay_community_tips))
                .widgetColor(themeColor)
                .positiveColor(themeColor)
                .negativeColor(themeColor)
                .autoDismiss(true).cancelable(true).negativeText(R.string.btn_text_know).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).build().show();
    }


    private void showSetToPayDialog() {
        String message = context.getString(R.string.set_pay_community_tips);
        // Picks which word is inserted into the message's format placeholder: one for new
        // communities (id 0 or less) and another for existing ones.
        String operation = communityEntryConfig.getCommunityId() <= 0 ? "设置" : "修改";
        message = String.format(message, operation);
        new MaterialDialog.Builder(context)
                .title(message)
                .autoDismiss(true).cancelable(true).negativeText(R.string.btn_text_consider).positiveText(R.string.btn_text_goon_setting).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            // Confirming checks Pay and opens the fee screen. The entry type itself is not changed
            // here.
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                rbPay.setChecked(true);
                if (communityEntryConfig.getCommunityId() <= 0) {//新建
                    communityEntryConfig.setQuestionConfig(null);
                }
                FeeSettingActivity.startActivity(ThresholdSettingActivity.this, communityEntryConfig);
            }
        }).build().show();
    }

    /**
     * Only in edit mode: hands the config back to the caller under OBJECT_KEY and closes.
     */
    private void setResult() {
        if (communityForCreate == null) {
            Intent intent = new Intent();
            intent.putExtra(OBJECT_KEY, communityEntryConfig);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Closes the screen whatever its mode.
     */
    public void onEventMainThread(CommunityEntryConfigs.CloseEvent closeEvent) {
        finish();
    }

    /**
     * Closes the screen only in edit mode; the create flow keeps it open.
     */
    public void onEventMainThread(CommunityEntryConfigs.CloseIfEditingEvent closeIfEditingEvent) {
        if (communityForCreate == null) {
            finish();
        }
    }

    /**
     * Only in create mode, and only with a non-null config. The config is replaced and copied into
     * the community, and the radios update at the next onResume.
     */
    public void onEventMainThread(CommunityEntryConfigs.EntryConfigHolder entryConfigHolder) {
        if (communityForCreate != null) {
            if (entryConfigHolder != null && entryConfigHolder.getEntryConfig() != null) {
                communityEntryConfig = entryConfigHolder.getEntryConfig();
                setCommunityEntryConfig();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a missing intent, another request code or a cancel are ignored.
        if (resultCode == RESULT_OK && requestCode == 40 && data != null) {
            communityEntryConfig = (CommunityEntryConfig) data.getSerializableExtra(OBJECT_KEY);
            setCommunityEntryConfig();
        }
    }


    /**
     * Does nothing in edit mode. If the community has no CommunityConfig, a new one is created; an
     * existing one keeps its other settings and only its entry config is replaced.
     */
    private void setCommunityEntryConfig() {
        if (communityForCreate != null) {
            CommunityConfig communityConfig = communityForCreate.getConfig();
            if (communityConfig == null) {
                communityConfig = new CommunityConfig();
            }
            communityConfig.setEntryConfig(communityEntryConfig);
            communityForCreate.setConfig(communityConfig);
        }
    }
}
