/*
 * Finishes a login once a User has been obtained. The user is stored locally, push is switched on,
 * IM signs in with the user's credentials, the OSS token is refreshed and a refresh event is
 * posted. Public info is then fetched, and navigation happens only inside that fetch's callback.
 * If the fetch fails, callback.failure() is the only outcome, and the user stays saved.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import android.app.Activity;
import android.text.TextUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SelecIDActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.LoginClose;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.market.request.StockCountingRequest;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.oss.OSSUtils;

import de.greenrobot.event.EventBus;

public class LoginHelper {

    /**
     * A null user makes the whole method a no-op, and the callback is not called. The password is
     * encoded and stored only when it is non-empty; otherwise the User keeps its own value.
     */
    public static void completeLogin(final boolean toMainActivity, final Activity activity, final User user, final String password, final SimpleCallback callback) {
        if (user != null) {
            if (!TextUtils.isEmpty(password)) {
                user.setPassword(PasswordEncoder.encode(password));
            }
            UserPreference.saveUser(user);
            UserPreference.savePreviousPhone(user.getMobile());

            PushManager.getInstance().openPush();

            //im登录
            ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);

            //Update the Expiration Time and update the OSS Token
            OSSUtils.cleanedExpirationAndUpdateOSSToken();

            //刷新数据
            EventBus.getDefault().post(new Event.Refresh());
            PublicInfoPreference.fetchInfo(activity, new PublicInfoPreference.RequestCallback() {
                @Override
                public void requestSuccess(final PublicInfo info, String msg, Object error, boolean isToastError) {
                    // Stock counting is submitted only when stockReduce is 0. On success the flag
                    // is set to 1 on this fetched info object. The request runs alongside the
                    // navigation below and does not delay it.
                    if (info != null && info.getStockReduce() == 0) {
                        StockCountingRequest.submitStockCounting(true, 1, 1, new UiResponseListener<NoDataResponse>(activity, false) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, msg, tag, isCache);
                                info.setStockReduce(1);
                            }
                        }).sendRequest();
                    }
                    //登录显示
                    showLoginSuccess();
                    // When a user code is missing, SelecIDActivity opens and receives
                    // toMainActivity. Otherwise MainActivity opens only if toMainActivity is true.
                    if (CommunitySpanHelper.getInstance().isUserCodeMissing())
                        SelecIDActivity.openActivity(activity, toMainActivity);
                    else
                        //跳转到主页
                        if (toMainActivity) MainActivity.openActivity(activity);
                    // LoginRefresh is posted on every successful fetch, whichever screen opens.
                    EventBus.getDefault().post(new PhotoHolders.LoginRefresh());
                }

                @Override
                public void requestError(String msg) {
                    // The callback may be null and is used only on failure; a successful fetch
                    // never calls it.
                    if (callback != null)
                        callback.failure();
                }
            });
        }
    }

    /**
     * Public, so other login paths can also close the login screens through LoginClose and show
     * the success toast.
     */
    public static void showLoginSuccess() {
        EventBus.getDefault().post(new LoginClose());
        ToastUtils.showShort(R.string.login_success);
    }


}
