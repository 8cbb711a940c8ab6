/*
 * Shows the user's two certification statuses, real-name identity and personality, and sends a tap
 * on either row to the screen that fits its audit state. Every onResume asks CertificationRequest
 * for fresh data, so the statuses update after the user returns from a child screen. The response
 * callback stores mUser, identity and character in fields, and onViewClicked reads those fields to
 * pick the next activity. Before the first response arrives, identity and character are still
 * null, so a tap at that point opens the introduction screens. A null response shows an error
 * toast and closes the activity.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.api.CertificationRequest;
import cn.britenor.android.jyq.businessModel.character.certification.CertificationUtils;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

/**
 * 我的认证
 */

public class MyCertificationActivity extends BaseActivity {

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
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ivRealName)
    ImageView ivRealName;
    @Bind(R.id.tvRealNameState)
    TextView tvRealNameState;
    @Bind(R.id.layoutRealName)
    LinearLayout layoutRealName;
    @Bind(R.id.ivPersonality)
    ImageView ivPersonality;
    @Bind(R.id.tvPersonalityState)
    TextView tvPersonalityState;
    @Bind(R.id.layoutPersonality)
    LinearLayout layoutPersonality;
    @Bind(R.id.tvPersonalityState2)
    TextView tvPersonalityState2;
    /**
     * Set to this in onCreate. The anonymous response listener and the openActivity calls use it
     * as their Context.
     */
    private Context context;
    private User mUser;
    private Identity identity;
    /**
     * Holds only the first entry of the personage list, or null when that list is null or empty.
     */
    private cn.britenor.android.jyq.businessModel.character.object.Character character;
    /**
     * These fields copy the enum indices into ints so onViewClicked can compare them with ==
     * against the character's audit state.
     */
    private int STATE_NOT_SUBMIT_DATA = AuditStateEnum.NOT_SUBMIT_DATA.getIndex();
    private int STATE_JUST_SAVED_DATA = AuditStateEnum.JUST_SAVED_DATA.getIndex();
    private int STATE_STATE_PENDING = AuditStateEnum.STATE_PENDING.getIndex();
    private int STATE_STATE_FAILURE = AuditStateEnum.STATE_FAILURE.getIndex();
    private int STATE_STATE_PASSED = AuditStateEnum.STATE_PASSED.getIndex();
    private int STATE_STATE_PASSED_FOR_PRESONALITY = AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex();

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, MyCertificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks every view up in that
        // content.
        setContentView(R.layout.my_certification_layout);
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText(getString(R.string.my_certification));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes both rows each time the screen comes
        // back to the front.
        requestData();
    }

    private void requestData() {
        CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(context, true) {
            @Override
            public void onResponseSuccess(MyCertifiction response, String msg, Object tag, boolean isCache) {
                onCertificationLoaded(response, msg, tag, isCache);
            }

            public void onCertificationLoaded(MyCertifiction data, String responseDesc, Object tag, boolean isCache) {
                // The base listener's onResponseSuccess is called before this screen's own
                // handling, so whatever it does still runs.
                super.onResponseSuccess(data, responseDesc, tag, isCache);
                // Returning straight after finish stops the code below from dereferencing the null
                // data.
                if (data == null) {
                    ToastUtils.showShort(context.getString(R.string.data_error));
                    finish();
                    return;
                }
                mUser = data.getUserInfo();
                identity = data.getIdentity();
                if (null != identity) {
                    // A passed identity shows the passed icon and the formatted pass date, then a
                    // space, then the state name. Any other state shows only the state name.
                    if (identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                        ivRealName.setImageResource(R.mipmap.icon_realname_state_passed);
                        String time = DateUtil.getDataToYYYY_MM_dd(identity.getPassDate());
                        String state = CertificationUtils.getAuditStateName(identity.getAuditState());
                        tvRealNameState.setText(time + " " + state);
                    } else {
                        ivRealName.setImageResource(R.mipmap.icon_realname_state_not_pass);
                        tvRealNameState.setText(CertificationUtils.getAuditStateName(identity.getAuditState()));
                    }
                } else {
                    // With no identity the text reads as not submitted, and the icon is left as it
                    // was.
                    tvRealNameState.setText(AuditStateEnum.NOT_SUBMIT_DATA.getName());
                }

                List<cn.britenor.android.jyq.businessModel.character.object.Character> list = data.getPersonageList();
                if (null == list || list.size() == 0) {
                    character = null;
                } else {
                    character = list.get(0);
                }
                // The second line is cleared on every load, so an expiry date from an earlier load
                // is gone when the character is no longer fully passed.
                tvPersonalityState2.setText("");
                if (null != character) {
                    // For a character, only STATE_PASSED_FOR_PRESONALITY counts as fully
                    // certified. It shows the pass date with a passed label and, on the second
                    // line, the expiry date.
                    if (character.getAuditState() == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex()) {
                        ivPersonality.setImageResource(R.mipmap.icon_presonality_state_passed);
                        String time = DateUtil.getDataToYYYY_MM_dd(character.getPassDate());
                        String endDate = "有效期至 " + DateUtil.getDataToYYYY_MM_dd(character.getExpireDate());
                        tvPersonalityState.setText(time + " " + "通过认证");
                        tvPersonalityState2.setText(endDate);
                    } else {
                        ivPersonality.setImageResource(R.mipmap.icon_presonality_state_not_pass);
                        // For a character, STATE_PASSED means the first review has passed and
                        // payment is pending, so it gets a fixed message instead of the generic
                        // state name.
                        if (character.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                            tvPersonalityState.setText("初审通过，待缴费");
                        } else {
                            tvPersonalityState.setText(CertificationUtils.getAuditStateName(character.getAuditState()));
                        }
                    }
                } else {
                    tvPersonalityState.setText(AuditStateEnum.NOT_SUBMIT_DATA.getName());
                }
            }
        }).sendRequest();
    }

    @OnClick({R.id.layout_back_button, R.id.layoutRealName, R.id.layoutPersonality})
    public void onViewClicked(View view) {
        // The branch is chosen by the id of the tapped view, which is one of the three ids bound
        // for clicks.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layoutRealName:
                // No identity opens the real-name introduction. A passed identity opens
                // AddCertificationActivity. Any other state opens the state screen, and both of
                // those receive the current identity.
                if (identity == null) {
                    RealNameCertificationActivity.openActivity(context);
                } else if (identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                    AddCertificationActivity.openActivity(context, identity);
                } else {
                    RealNameCertificationStateActivity.openActivity(context, identity);
                }
                break;
            case R.id.layoutPersonality:
                // No character opens the personality introduction. Otherwise the audit state picks
                // the screen, and a state that matches none of the branches opens nothing.
                if (character == null) {
                    CharacterIntroduceActivity.openActivity(this);
                } else {
                    if (character.getAuditState() == STATE_NOT_SUBMIT_DATA) {
                        // nothing is opened while no data has been submitted
                    } else if (character.getAuditState() == STATE_JUST_SAVED_DATA) {
                        // A saved draft reopens the data entry screen with the character's id. It
                        // passes the cached user from UserPreference, not the mUser field.
                        CharacterDataActivity.openActivityNeedToGetMaterialList(this, character.getId(), character, UserPreference.getCachedUser());
                    } else if (character.getAuditState() == STATE_STATE_PENDING) {
                        // Pending, failed and first-review-passed states all lead to the same
                        // state screen with mUser.
                        CharacterStateActivity.openActivity(this, character, mUser);
                    } else if (character.getAuditState() == STATE_STATE_FAILURE) {
                        CharacterStateActivity.openActivity(this, character, mUser);
                    } else if (character.getAuditState() == STATE_STATE_PASSED) {
                        CharacterStateActivity.openActivity(this, character, mUser);
                    } else if (character.getAuditState() == STATE_STATE_PASSED_FOR_PRESONALITY) {
                        // A fully passed character opens the info screen instead of the state
                        // screen.
                        CharacterMyInfoActivity.openActivity(this, character, mUser);
                    }
                }
                break;
        }
    }
}
