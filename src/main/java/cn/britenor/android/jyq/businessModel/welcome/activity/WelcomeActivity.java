/*
 * Shows a splash image, refreshes the welcome banner from the server, then opens the guide or the
 * main screen and closes itself. onCreate shows the cached banner URL, if any, and posts a REQUEST
 * message to the handler. That message is delayed 2000 ms when an image is shown. REQUEST runs
 * requestBanner, whose callbacks either cache the new URL or clear it, then post CLOSE through
 * sendMsg. CLOSE picks the next activity and finishes this one. The handler is the only link
 * between these steps, and onDestroy empties it and sets it to null.
 */
package cn.britenor.android.jyq.businessModel.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 欢迎activity
 */
@MLinkDefaultRouter
public class WelcomeActivity extends BaseActivity {

    /**
     * Holds this activity; it is used as the Context for intents, the public info fetch and the
     * response listener.
     */
    private Activity context;
    @Bind(R.id.iv_welcome)
    ImageView ivWelcome;
    /**
     * Message codes for the handler: REQUEST starts the banner request and CLOSE leaves the
     * screen. They must stay distinct, because onDestroy removes each one by its code.
     */
    private final int HANDLER_KEY_REQUEST = 0;
    private final int HANDLER_KEY_CLOSE = 1;
    /**
     * The handler is created on the main thread while the activity is constructed, so it is tied
     * to the main looper. handleMessage therefore runs there even when a message is posted from a
     * background thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_KEY_REQUEST:
                    requestBanner();
                    break;
                case HANDLER_KEY_CLOSE:

                    // Read before the first-use check, but used only on the non-first-use path.
                    User user = UserPreference.getCachedUser();
                    if (FirstUsePreference.isFirstUsing()){
                        //首次启动，进入引导页
                        startActivity(new Intent(context, GuidActivity.class));
                    }else {
                        // Public info is fetched only for a cached user whose IM account and IM
                        // password are both non-empty; the main screen opens either way.
                        if (null != user && !TextUtils.isEmpty(user.getImAcct()) && !TextUtils.isEmpty(user.getImPwd())){
                                PublicInfoPreference.fetchInfo(context);

                        }
                        startActivity(new Intent(context, MainActivity.class));
                    }

                    // Finishing on both paths keeps this screen out of the back stack.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity_main);
        ButterKnife.bind(this);
        context = this;
        // This is the URL cached by the last successful banner response. It is empty after a
        // failed or empty response; then no image is shown and the request starts at once.
        String url = AppCache.getInstance().getWelcomePhotoUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivWelcome);
            // The thread only posts to the handler, so the delay and the request still run on the
            // main thread. Example: with a cached URL the image shows for 2000 ms and then the
            // request starts. A successful response adds another 2000 ms before CLOSE, so about 4
            // s plus network time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessageDelayed(HANDLER_KEY_REQUEST, 2000);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(HANDLER_KEY_REQUEST);
                }
            }).start();
        }
        // Runs right after the request is scheduled, whatever the banner outcome turns out to be.
        initMagicWindow();
    }

    /**
     * 初始化魔窗
     */
    private void initMagicWindow() {
        //初始化SDK
        MWConfiguration configuration = new MWConfiguration(this);
        configuration.setLogEnable(true);
        MagicWindowSDK.initSDK(configuration);
        // Registers this activity, which carries MLinkDefaultRouter, through its annotation once
        // initSDK has been called with logging enabled.
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
    }

    /**
     * 获取广告图片
     */
    private void requestBanner() {
        // Every callback path below ends in one sendMsg call, so each response posts CLOSE once.
        BannerRequest.requestBanners(false, 2, new UiResponseListener(context, false) {

            @Override
            public void onResponseSuccess(Object result, String msg, Object extra, boolean isCache) {
                // The raw result is cast to a List without checking element types; its elements
                // are then treated as Banner objects.
                handleBanners((List) result, msg, extra, isCache);
            }

            @Override
            public void onResponseError(String message) {
                super.onResponseError(message);
                // Clearing the cached URL means the next launch shows no splash image and requests
                // immediately.
                sendMsg(0);
                AppCache.getInstance().setWelcomePhotoUrl("");
            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                super.onResponseFailure(e, extra);
                sendMsg(0);
                AppCache.getInstance().setWelcomePhotoUrl("");
            }

            public void handleBanners(List<Banner> result, String cacheKey, Object extra, boolean isSameData) {
                // Runs the base listener's success handling, which the onResponseSuccess override
                // above does not call itself.
                super.onResponseSuccess(result, cacheKey, extra, isSameData);
                if (null != result && result.size() > 0) {
                    Banner banner = result.get(0);
                    if (null != banner) {
                        // The msg argument of the success callback arrives here as cacheKey and is
                        // stored as the welcome photo's cache key.
                        PreferenceStore.setWelcomePhotoDataCacheKey(cacheKey);
                        // Skips loading into the view once the activity is finishing, but the URL
                        // is still cached for the next launch.
                        if (!isFinishing()) {
                            Glide.with(WelcomeActivity.this)
                                    .load(banner.getBannerUrl())
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(ivWelcome);
                        }
                        AppCache.getInstance().setWelcomePhotoUrl(banner.getBannerUrl());
                        // Keeps the new banner on screen for 2000 ms before CLOSE; the null-banner
                        // and empty-list cases close at once.
                        sendMsg(2000);
                    } else {
                        sendMsg(0);
                        AppCache.getInstance().setWelcomePhotoUrl("");
                    }
                } else {
                    sendMsg(0);
                    AppCache.getInstance().setWelcomePhotoUrl("");
                }
            }
        }).sendRequest();
    }

    /**
     * 发送消息
     */
    private void sendMsg(long timeDelay) {
        // handler is null after onDestroy, so a response that arrives later schedules nothing.
        if (handler != null)
            handler.sendEmptyMessageDelayed(HANDLER_KEY_CLOSE, timeDelay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops a pending REQUEST or CLOSE so no request runs and no next screen starts after
            // destroy; nulling the field turns later sendMsg calls into no-ops.
            handler.removeMessages(HANDLER_KEY_REQUEST);
            handler.removeMessages(HANDLER_KEY_CLOSE);
            handler = null;
        }
    }
}
