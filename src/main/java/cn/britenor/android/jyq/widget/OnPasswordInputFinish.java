package cn.britenor.android.jyq.widget;

/**
 * Called by PasswordView once all digits of the password are in.
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
