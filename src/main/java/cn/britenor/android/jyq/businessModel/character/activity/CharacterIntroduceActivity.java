/*
 * Entry screen for character certification. It reloads the user's certification status on every
 * resume and, when the certify button is tapped, opens the screen that matches that status. The
 * latest MyCertifiction from CertificationRequest is kept in myCertifiction. approve checks the
 * identity audit state first, then the audit state of the first character. This class also owns
 * the static mCharacter draft that CharacterIdentityActivity reads and writes; approve creates it
 * when a new character is started, and onDestroy clears it.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.api.CertificationRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogToIdentity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.CharacterData;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

public class CharacterIntroduceActivity extends CharacterBaseActivity {

    /**
     * The shared draft. It stays null until approve starts a new character and is reset in
     * onDestroy.
     */
    public static CharacterData mCharacter;
    /**
     * Stays null until the first successful response that carries data.
     */
    private MyCertifiction myCertifiction;
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, CharacterIntroduceActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_introduce);
        findViewById(R.id.tvRenzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approve();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a sub-screen shows the updated audit
        // states.
        getData();

    }

    private void approve() {
        // Nothing has loaded yet: the request is sent again and a toast is shown, and the user has
        // to tap once more after it answers.
        if (myCertifiction == null) {
            getData();
            ToastUtils.showShort("数据加载失败");
        } else {
            Identity identity = myCertifiction.getIdentity();
            if (identity != null) {
                // Only a pending or passed identity can move on to the character screens; any
                // other state opens the identity dialog.
                if (identity.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex()
                        || identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {// 判断是否通过身份认证
                    // 查看是否有人物
                    List<cn.britenor.android.jyq.businessModel.character.object.Character> personageList = myCertifiction.getPersonageList();
                    // Only the first character in the list decides where to go.
                    if (personageList != null && personageList.size() > 0) {
                        cn.britenor.android.jyq.businessModel.character.object.Character character = personageList.get(0);
                        User userInfo = myCertifiction.getUserInfo();
                        // Data that was only saved goes back to the material editor. Pending,
                        // failed and passed states all open the state screen.
                        if (character.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()) {
                            CharacterDataActivity.openActivityNeedToGetMaterialList(this, character.getId(), character, userInfo);
                        } else if (character.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex()) {
                            CharacterStateActivity.openActivity(this, character, userInfo);
                        } else if (character.getAuditState() == AuditStateEnum.STATE_FAILURE.getIndex()) {
                            CharacterStateActivity.openActivity(this, character, userInfo);
                        } else if (character.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                            CharacterStateActivity.openActivity(this, character, userInfo);
                        } else if (character.getAuditState() == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex()) {
                            CommunityAdvancedSettingActivity.openActivity(this, 12, 0);
                        } else {
                            // Any other state starts a new character. An existing draft is reused
                            // rather than replaced.
                            if (mCharacter == null)
                                mCharacter = new CharacterData();
                            CharacterTypeActivity.openActivity(CharacterIntroduceActivity.this);
                        }
                    } else {// 没有人物
                        if (mCharacter == null)
                            mCharacter = new CharacterData();
                        CharacterTypeActivity.openActivity(CharacterIntroduceActivity.this);
                    }
                } else {
                    new DialogToIdentity(this, identity).show();
                }
            } else {// 没有实名认证
                // identity is null here, and the dialog receives that null.
                new DialogToIdentity(this, identity).show();
            }
        }
    }

    private void getData(){
        CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(this, false, false) {
            @Override
            public void onResponseSuccess(MyCertifiction data, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(data, message, tag, isCache);
                // A null response leaves the previously loaded status in place.
                if (data != null) {
                    myCertifiction = data;
                }
            }
        }).sendRequest();
    }
    @Override
    protected void onDestroy() {
        // Dropping the shared draft means the next visit starts from a new CharacterData.
        mCharacter = null;
        super.onDestroy();
    }
}
