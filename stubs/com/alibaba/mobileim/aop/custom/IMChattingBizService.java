/*
 * Stand-in for com.alibaba.mobileim.aop.custom.IMChattingBizService (what a chatting page offers
 * to the app's advice once it is ready).
 */
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IMChattingBizService {

    YWConversation getConversation();

    Fragment getFragment();

    EditText getInputEditTextView();
}
