/*
 * Lets the user write a question, an optional answer and whether a photo is required, editing the
 * question settings carried inside a CommunityEntryConfig. A caller launches it through one of the
 * two static starters. onCreate reads the config from the intent, fills the form and keeps live
 * character counters, and the switch mirrors its state into needPhoto. Pressing the finish button
 * copies the form back into the same config objects, marks the entry as a question, returns the
 * config as the activity result and posts a change event.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityQuestionConfig;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 填写问题
 */
public class QuestionSettingActivity extends BaseActivity {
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
    @Bind(R.id.etQuestion)
    EditText etQuestion;
    @Bind(R.id.textCount)
    TextView textCount;
    @Bind(R.id.etAnswer)
    EditText etAnswer;
    @Bind(R.id.textCount2)
    TextView textCount2;
    @Bind(R.id.switchNeedPhoto)
    Switch switchNeedPhoto;
    @Bind(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Config received from the caller, updated in place and sent back whole; fields other than
     * entry type and question config go back as they arrived.
     */
    private CommunityEntryConfig communityEntryConfig;
    private CommunityQuestionConfig communityQuestionConfig;
    /**
     * Photo requirement flag; a stored 1 shows the switch on and any other value shows it off.
     * Toggling sets 1 or 0, and the value reaches requirePic only on finish.
     */
    private int needPhoto;

    public static void startActivity(Activity context, CommunityEntryConfig communityEntryConfig) {
        Intent intent = new Intent(context, QuestionSettingActivity.class);
        intent.putExtra("communityEntryConfig", communityEntryConfig);
        // With FORWARD_RESULT, the result set on finish goes to the activity that started the
        // caller rather than to the caller itself, so the caller must have been started for a
        // result.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, CommunityEntryConfig communityEntryConfig) {
        Intent intent = new Intent(context, QuestionSettingActivity.class);
        intent.putExtra("communityEntryConfig", communityEntryConfig);
        // Request code 40 identifies this screen's result in the caller's onActivityResult.
        context.startActivityForResult(intent, 40);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_question_and_answer);
        ButterKnife.bind(this);

        // A missing extra, or a config without question settings, falls back to fresh objects so
        // the rest of onCreate never dereferences null.
        communityEntryConfig = (CommunityEntryConfig) getIntent().getSerializableExtra("communityEntryConfig");
        if (communityEntryConfig == null) communityEntryConfig = new CommunityEntryConfig();
        communityQuestionConfig = communityEntryConfig.getQuestionConfig();
        if (communityQuestionConfig == null) communityQuestionConfig = new CommunityQuestionConfig();

        needPhoto = communityQuestionConfig.getRequirePic();

        etQuestion.setText(communityQuestionConfig.getQuestion());
        // The counter shows the current length over 50, so a prefilled 12-character question reads
        // "12/50". The cursor then goes after the last character, or to 0 when there is no
        // question.
        textCount.setText(etQuestion.length() + "/50");
        etQuestion.setSelection(TextUtils.isEmpty(communityQuestionConfig.getQuestion()) ? 0 : communityQuestionConfig.getQuestion().length());
        // The watchers are added after the prefill, and the counters were already set by hand
        // above, so each later edit rewrites its own counter.
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int count = s.length();
                    textCount.setText(count + "/50");
                } catch (Exception e) {
                }
            }
        });
        etAnswer.setText(communityQuestionConfig.getAnswer());
        textCount2.setText(etAnswer.length() + "/100");
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int count = s.length();
                    textCount2.setText(count + "/100");
                } catch (Exception e) {
                }
            }
        });

        headerTitle.setText(getString(R.string.question_setting));
        tvButton.setText(getString(R.string.finish));

        switchNeedPhoto.setChecked(needPhoto == 1);
        switchNeedPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling only changes the field; nothing is saved until finish is pressed.
                needPhoto = isChecked ? 1 : 0;
            }
        });

    }

    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                showBackConfirm();
                break;
            case R.id.tv_button:
                // Only an empty question is rejected and the answer may be empty. A question of
                // only spaces passes, since isEmpty checks length alone.
                if (TextUtils.isEmpty(etQuestion.getText().toString())){
                    ToastUtils.showShort(getString(R.string.need_question));
                    break;
                }
                // Writes the form into the same objects read in onCreate, then reattaches the
                // question config so a config that arrived without one now carries it.
                communityEntryConfig.setEntryType(CommunityEntryEnum.QUESTION.getIndex());
                communityQuestionConfig.setQuestion(etQuestion.getText().toString());
                communityQuestionConfig.setAnswer(etAnswer.getText().toString());
                communityQuestionConfig.setRequirePic(needPhoto);
                communityEntryConfig.setQuestionConfig(communityQuestionConfig);
                Intent data = new Intent();
                data.putExtra("communityEntryConfig", communityEntryConfig);
                // The result is set before finish so it is delivered. The change event, created
                // with no arguments, is posted after finish.
                setResult(RESULT_OK, data);
                finish();
                EventBus.getDefault().post(new CommunityEntryConfigs.EntryConfigChangedEvent());
                break;
        }
    }

    @Override
    public boolean needShowBackConfirm() {
        return true;
    }
}
