/*
 * Static helpers that turn an audit-state integer, as carried by identity and character records,
 * into an icon, a label or a hint text, and that pick which certification screen to open from a
 * user's identity and newest character record. The label and hint lookups compare against
 * AuditStateEnum indices in a fixed order and fall back to the pending entry. The navigation
 * method reads MyCertifiction's identity and personage list and then opens one activity, shows a
 * toast, or does nothing. No state is kept between calls.
 */
package cn.britenor.android.jyq.businessModel.character.certification;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationStateActivity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.businessModel.character.object.ViewPermissionEnum;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.List;

/**
 * 身份认证的工具类
 */
public class CertificationUtils {

    /**
     * 是否支持认证人物功能
     */
    public static boolean isSupported() {
        // Always returns true, so any feature check built on it is always on.
        return true;
    }


    /**
     * 获取审核状态的图标
     */
    public static Drawable getAuditStateIcon(Context context, int auditState) {
        // Only the failure, passed and pending states map to an icon; every other value, including
        // -1, 0, 4 and 5, leaves the result null, so callers must null-check it.
        Drawable drawable = null;
        if (auditState == AuditStateEnum.STATE_FAILURE.getIndex()) {
            //审核不通过
            drawable = context.getResources().getDrawable(R.mipmap.icon_certification_audit_failure);
            // Bounds are set to the intrinsic size because a Drawable has empty bounds by default,
            // and TextView.setCompoundDrawables draws with whatever bounds it is given.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else if (auditState == AuditStateEnum.STATE_PASSED.getIndex()) {
            //审核通过
            drawable = context.getResources().getDrawable(R.mipmap.icon_certification_audit_passed);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else if (auditState == AuditStateEnum.STATE_PENDING.getIndex()) {
            //正在审核
            drawable = context.getResources().getDrawable(R.mipmap.icon_certification_audit_pending);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 获取审核状态的名称
     */
    public static String getAuditStateName(int auditState) {
        // Checks the states in order and returns the pending name for any unmatched index; for
        // example NOT_SUBMIT_DATA (-1) or an unknown 9 both yield "审核中".
        // AuditStateEnum.createOrderState is not used here, so its JUST_SAVED_DATA fallback does
        // not apply.
        return auditState == AuditStateEnum.JUST_SAVED_DATA.getIndex() ? AuditStateEnum.JUST_SAVED_DATA.getName() :
                auditState == AuditStateEnum.STATE_EXPIRED.getIndex() ? AuditStateEnum.STATE_EXPIRED.getName() :
                        auditState == AuditStateEnum.STATE_FAILURE.getIndex() ? AuditStateEnum.STATE_FAILURE.getName() :
                                auditState == AuditStateEnum.STATE_PASSED.getIndex() ? AuditStateEnum.STATE_PASSED.getName() :
                                        auditState == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex() ? AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getName() :
                                                AuditStateEnum.STATE_PENDING.getName();
    }

    /**
     * 获取审核状态的简介
     */
    public static String getAuditStateMemo(int auditState) {
        // Same chain and pending fallback as getAuditStateName, but returns the memo, which is
        // empty for every state except pending and failure; for example 2 gives the resubmission
        // hint.
        return auditState == AuditStateEnum.JUST_SAVED_DATA.getIndex() ? AuditStateEnum.JUST_SAVED_DATA.getMemo() :
                auditState == AuditStateEnum.STATE_EXPIRED.getIndex() ? AuditStateEnum.STATE_EXPIRED.getMemo() :
                        auditState == AuditStateEnum.STATE_FAILURE.getIndex() ? AuditStateEnum.STATE_FAILURE.getMemo() :
                                auditState == AuditStateEnum.STATE_PASSED.getIndex() ? AuditStateEnum.STATE_PASSED.getMemo() :
                                        auditState == AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex() ? AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getMemo() :
                                                AuditStateEnum.STATE_PENDING.getMemo();
    }

    /**
     * 根据认证状态导航到对应页面
     *
     * @param viewPermissionType 认证与否的权限
     * @param certifictionInfo   此内容为点击后真正的判断依据
     */
    public static void navigateByCertification(Context context, int viewPermissionType, MyCertifiction certifictionInfo) {
        // A missing certification record is treated as a data error: a short toast is shown and no
        // screen opens.
        if (certifictionInfo == null) {
            ToastUtils.showShort(context.getString(R.string.data_error));
            return;
        }

        // The cast runs before any branch, so context must be a BaseActivity even when only the
        // real-name pages end up opened, otherwise a ClassCastException is thrown.
        BaseActivity activity = (BaseActivity) context;
        Identity identity = certifictionInfo.getIdentity();
        //需要实名认证的权限判断和人物认证的权限判断 区分开单独处理
        if (viewPermissionType == ViewPermissionEnum.TYPE_NEED_REALNAME_CERTIFICATION.getIndex()) {
            //实名认证状态为“提交”或“未提交”时都可以进入去实名认证页
            if (identity != null) {
                //如果没有实名认证，并且没有审核过，就导航到实名认证主页
                if (identity.getAuditState() == AuditStateEnum.NOT_SUBMIT_DATA.getIndex() || identity.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()) {
                    // States -1 (not submitted) and 0 (saved only) both restart the real-name
                    // form; any other identity state, such as 1 pending or 2 failed, shows the
                    // status page for that identity instead.
                    RealNameCertificationActivity.openActivity(context);
                } else {
                    RealNameCertificationStateActivity.openActivity(context, identity);
                }
            } else {
                RealNameCertificationActivity.openActivity(context);
            }
        } else {
            // Any permission type other than the real-name one goes through character
            // certification, which first requires an identity record.
            if (identity == null) {
                //只有未实名认证的人,才进入实名认证页
                RealNameCertificationActivity.openActivity(context);
            } else {
                List<Character> personageList = certifictionInfo.getPersonageList();
                Character lastCharacterInfo = null;
                // Only the first character in the list is consulted; a null or empty list leaves
                // it null, which sends a user with a pending or passed identity to the
                // introduction page.
                if (personageList != null && personageList.size() != 0) {
                    lastCharacterInfo = personageList.get(0);
                }
                // Character pages need identity state 1 or 3; identity states -1, 0, 2, 4 and 5
                // fall to the else branch and reopen the real-name form.
                if (identity.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex() || identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex()) {
                    //只有审核中的和已认证的人才能进入人物认证页
                    if (lastCharacterInfo == null) {
                        CharacterIntroduceActivity.openActivity(activity);
                    } else {
                        // Only character states 0 and 1 lead anywhere: 0 reopens the character
                        // data editor with the record and the cached user, 1 opens the identity
                        // status page. Trace: identity state 3 with a first character in state 3
                        // matches neither branch, so the tap opens nothing.
                        if (lastCharacterInfo.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()) {
                            //未提交
                            CharacterDataActivity.openActivity(activity,
                                    lastCharacterInfo.getId(),
                                    lastCharacterInfo,
                                    UserPreference.getCachedUser());
                        } else if (lastCharacterInfo.getAuditState() == AuditStateEnum.STATE_PENDING.getIndex()) {
                            //审核中
                            RealNameCertificationStateActivity.openActivity(context, identity);
                        }
                    }
                } else {
                    RealNameCertificationActivity.openActivity(context);
                }
            }
        }
    }
}
