/*
 * Shows the current user's invitation screen: an invite code read from stored preferences, a share
 * panel, a link built from the user id and the current community id, and a count of friends
 * already invited. onCreate binds the views, fills them in and sends one page request. That
 * request's success callback sets the count text and whether the list entry responds to taps.
 * Click handlers copy the code or the link, open an announcement page in a web view, open the
 * invited-friends list, or close the screen. The link is kept in the url field, so the copy
 * handler uses exactly what the share panel sends.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.inviteFriends.request.InviteFriendsRequest;
import cn.britenor.android.jyq.businessModel.inviteFriends.object.InviteFriendsList;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.share.ShareView;

public class InviteFriendsActivity extends BaseActivity2 {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.imageIcon)
    ImageView imageIcon;
    @Bind(R.id.textCode)
    TextView textCode;
    @Bind(R.id.UserNumber)
    TextView UserNumber;
    @Bind(R.id.shareView)
    ShareView shareView;
    @Bind(R.id.layoutUserList)
    View layoutUserList;
    @Bind(R.id.tvCopyLink)
    TextView tvCopyLink;
    private ShareData shareData;
    private String url;

    /**
     * Starts the screen with a plain intent and no extras; everything shown comes from preferences
     * and the app cache.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_activity_main);
        // Every @Bind field stays null until this call returns, so it must come before any view
        // access below.
        ButterKnife.bind(this);

        headerTitle.setText("邀请好友");
        _requestManager.load(Integer.valueOf(R.mipmap.ic_launcher)).asBitmap().into(imageIcon);

        textCode.setText(UserPreference.getRnd());
        shareData = new ShareData();
        // Building the link needs getCurrentCommunity() to return a community; its id follows the
        // user id as the ci parameter.
        url = "https://www.community.example/api/h5/invite_friends.html?u=" + UserPreference.getUserId()
                + "&ci=" + AppCache.getInstance().getCurrentCommunity().getId();
        shareData.setShareType(1);
        shareData.setTitle("来乐藏，一起玩收藏");
        shareData.setContent("这是一款集藏品管理、交流、交易于一体的社区平台");
        shareData.setUrl(url);
        shareView.setShareData(shareData);
        // Only the response's total count is used here, not its items.
        requestList();
    }

    @Override
    public void onBackPressed() {
        // The back key and the header back button share one exit path.
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @OnClick(R.id.layoutCopyCode)
    public void layoutCopyCodeOnClick() {
        // The code is read from preferences again on each click, not from textCode. An empty
        // stored value shows an error toast and nothing is copied.
        if (TextUtils.isEmpty(UserPreference.getRnd())) {
            ToastUtils.showShort("验证码出错，请重新登录在试");
        } else {
            copyToSystem(UserPreference.getRnd());
            ToastUtils.showShort(getString(R.string.copy_success));
        }
    }

    @OnClick(R.id.layoutAnnouncement)
    public void layoutAnnouncementOnClick() {
        WebViewHelper helper = new WebViewHelper("https://www.community.example/api/h5/user_integral_activity.html?removeFooter=1");
        helper.setShowIm(true);
        WebViewActivity.openActivity(this, helper);
    }

    @OnClick(R.id.layoutUserList)
    public void layoutUserListOnClick() {
        MyInviteFriendsListActivity.openActivity(_activity);
    }

    @OnClick(R.id.tvCopyLink)
    public void tvCopyLinkOnClick() {
        try {
            // Any exception from the copy is caught and ignored; in that case no success toast
            // appears.
            AndroidUtils.copyToSystem(this, url);
            ToastUtils.showShort(getString(R.string.copy_success));
        } catch (Exception e) {
        }
    }

    private void requestList() {
        InviteFriendsRequest.create(_currentPage, new UiResponseListener(_activity, false) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                onInviteFriendsListSuccess((InviteFriendsList) result, msg, tag, isCache);
            }

            public void onInviteFriendsListSuccess(InviteFriendsList result, String cacheKey, Object data, boolean isCache) {
                // The base listener's success handling runs before any view is touched.
                super.onResponseSuccess(result, cacheKey, data, isCache);
                // A null result, which the parser returns for any reply code other than 1, leaves
                // the count and clickability as the layout set them.
                if (result != null) {
                    // With a totalNum of 0 the count is hidden and the list entry stops responding
                    // to taps. With 3 the count text shows 3 and a tap opens the list.
                    if (result.getTotalNum() < 1) {
                        UserNumber.setVisibility(View.GONE);
                        layoutUserList.setClickable(false);
                    } else {
                        UserNumber.setVisibility(View.VISIBLE);
                        UserNumber.setText("已成功邀请 " + result.getTotalNum() + " 人");
                        layoutUserList.setClickable(true);
                    }
                }
            }
        }).sendRequest();
    }
}
