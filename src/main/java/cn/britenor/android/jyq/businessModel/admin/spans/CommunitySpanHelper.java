package cn.britenor.android.jyq.businessModel.admin.spans;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

/**
 * 网管(平台管理员)身份判断，以及管理员列表里社圈名称前的图标标签。
 * A user whose role is not 0 may log in as platform admin; SelecIDActivity stores the choice in
 * User.adminLogin.
 */
public class CommunitySpanHelper {

    private static final String PREFIX_TAG = "[pre]";

    private static CommunitySpanHelper instance = null;

    private CommunitySpanHelper() {
    }

    public static CommunitySpanHelper getInstance() {
        if (instance == null) {
            synchronized (CommunitySpanHelper.class) {
                if (instance == null) {
                    instance = new CommunitySpanHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 网管用户：logged in with an admin role and logged in as admin.
     */
    public boolean isUserCodeInvalid() {
        User user = UserPreference.getCachedUser();
        return user != null && user.getRole() != 0 && user.isAdminLogin();
    }

    /**
     * The logged-in user has an admin role, so the login identity (admin / ordinary) is to be
     * picked.
     */
    public boolean isUserCodeMissing() {
        User user = UserPreference.getCachedUser();
        return user != null && user.getRole() != 0;
    }

    /**
     * Community name behind a private icon when it is private or platform-private, and behind a
     * money icon when its entry is paid.
     */
    public CharSequence buildTaggedTitle(String name, int isPrivate, int isPlatformPrivate, int entryType) {
        if (name == null) {
            name = "";
        }
        boolean isHidden = isPrivate == 1 || isPlatformPrivate == 1;
        boolean isPayment = entryType == CommunityEntryEnum.PAYMENT.getIndex();
        if (!isHidden && !isPayment) {
            return name;
        }
        StringBuilder builder = new StringBuilder();
        if (isHidden) {
            builder.append(PREFIX_TAG).append(" ");
        }
        if (isPayment) {
            builder.append(PREFIX_TAG).append(" ");
        }
        builder.append(name);
        SpannableString string = new SpannableString(builder.toString());
        int start = 0;
        if (isHidden) {
            string.setSpan(createIconSpan(R.mipmap.community_private), start, start + PREFIX_TAG.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start += PREFIX_TAG.length() + 1;
        }
        if (isPayment) {
            string.setSpan(createIconSpan(R.mipmap.icon_yellow_money), start, start + PREFIX_TAG.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    /**
     * Title of a community in the admin lists, behind a private icon when it is private or
     * platform-private.
     */
    public SpannableString buildAdminTitle(CommunityForAdmin community) {
        String title = community.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (community.getIsPrivate() == 1 || community.getIsPlatformPrivate() == 1) {
            SpannableString string = new SpannableString(PREFIX_TAG + " " + title);
            string.setSpan(createIconSpan(R.mipmap.community_private), 0, PREFIX_TAG.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return string;
        }
        return new SpannableString(title);
    }

    private ImageSpan createIconSpan(int iconId) {
        Drawable drawable = MyApplication.getContext().getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
