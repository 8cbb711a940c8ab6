/*
 * Stand-in for cn.sharesdk.framework.Platform (a ShareSDK sign-in / share platform). No platform
 * service: sign-in (authorize, showUser) answers the listener with onCancel and no account, unless a
 * test's own call ShareSDK.setAccountForTest(...) gave this platform an account, which then signs in.
 * share() reports completion. Sign-in answers later on the main looper, as the SDK answers after
 * its own authorisation screen (callers may clear the account right after authorize() returns);
 * share() answers before it returns.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private boolean authValid;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    private void signIn(final int action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answerSignIn(action);
            }
        });
    }

    private void answerSignIn(int action) {
        String[] account = ShareSDK.getAccountForTest(name);
        if (account == null) {
            if (listener != null) {
                listener.onCancel(this, action);
            }
            return;
        }
        db.set(account[0], account[1], account[2], account[3]);
        authValid = true;
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("id", account[0]);
            res.put("nickname", account[1]);
            listener.onComplete(this, action, res);
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {

        private String text;
        private Bitmap imageData;
        private boolean shareTencentWeibo;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setShareTencentWeibo(boolean shareTencentWeibo) {
            this.shareTencentWeibo = shareTencentWeibo;
        }
    }
}
