/*
 * Stand-in for com.alibaba.mobileim.aop.custom.IMChattingPageUI (OpenIM SDK chatting page look);
 * kit.chat.ChattingFragment asks it for the title view, bubbles, colours and the reply bar, and
 * hands it the page once ready. Defaults are the stand-in's plain page.
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.RecordButton;

import java.util.List;

public class IMChattingPageUI extends BaseAdvice {

    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    /** 0: the stand-in's plain bubble. */
    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isSelf) {
        return 0;
    }

    public boolean needRoundChattingImage() {
        return false;
    }

    public float getRoundRadiusDps() {
        return 0;
    }

    public int getChattingBackgroundResId() {
        return 0;
    }

    public boolean needHideChattingReplyBar(YWConversation conversation) {
        return false;
    }

    public int getFaceViewBgResId() {
        return 0;
    }

    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    public int getSendButtonBgId() {
        return 0;
    }

    public int getVoiceViewBgResId() {
        return 0;
    }

    public int getKeyboardViewBgResId() {
        return 0;
    }

    public boolean onlySupportAudio() {
        return false;
    }

    public Bitmap processBitmapOfLeftImageMsg(Bitmap blankImage) {
        return blankImage;
    }

    public Bitmap processBitmapOfRightImageMsg(Bitmap blankImage) {
        return blankImage;
    }

    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    /** null: the stand-in's plain title. */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater defaultLayoutInflater, YWConversation conversation) {
        return null;
    }

    public View getChattingFragmentCustomViewAdvice(Fragment fragment, Intent intentData) {
        return null;
    }

    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intentData) {
        return false;
    }

    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout parentItemView, Fragment fragment, YWConversation conversation) {
    }

    public void modifyLeftItemParentViewAfterSetValue(YWMessage message, RelativeLayout parentItemView, Fragment fragment, YWConversation conversation) {
    }

    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment, YWConversation conversation, List<YWInputViewPlugin> plugins) {
        return plugins;
    }

    public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public String getImageSavePath(Fragment fragment, YWMessage acceptMessage) {
        return null;
    }

    public int getDefaultHeadImageResId() {
        return 0;
    }

    public boolean isNeedRoundRectHead() {
        return false;
    }

    public int getRoundRectRadius() {
        return 0;
    }

    /** A colour resource id, or 0 for the default text colour. */
    public int getCustomTextColor(YWConversation conversation, boolean isLeft, int textType) {
        return 0;
    }

    public void onInitFinished(IMChattingBizService bizService) {
    }

    public void onSetAudioContentImage(ImageView imageView, int resId, int walletType) {
    }

    public void onCustomDrawRecordButton(Canvas canvas, RecordButton v) {
    }

    public void onDestory() {
    }
}
