/*
 * Shows the account security screen: a masked phone number, entries for changing password and
 * phone, and bind/unbind toggles for three third-party platforms. The selected state of tvboundwx,
 * tvboundqq and tvboundwb is the only record here of whether each platform is bound. onCreate
 * seeds that state from the PlatFormState extra, and it flips only after a server request
 * succeeds. A tap on a toggle goes through onClick to isBound. That either unbinds through
 * ThirdPartyUnbindRequest and drops the local ShareSDK authorization, or starts ShareSDK
 * authorization in bound. The authorization result is posted to handler, whose handleMessage sends
 * ThirdPartyBindRequest and updates the row.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordIsLoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePhoneActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.ThirdPartyBindRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.ThirdPartyUnbindRequest;
import cn.britenor.android.jyq.businessModel.authentication.object.BoundData;
import cn.britenor.android.jyq.businessModel.authentication.object.PlatFormState;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SafeActivity extends BaseActivity {
    @Bind(R.id.tvwx)
    TextView tvwx;
    @Bind(R.id.tvboundwx)
    TextView tvboundwx;
    @Bind(R.id.tvqq)
    TextView tvqq;
    @Bind(R.id.tvboundqq)
    TextView tvboundqq;
    @Bind(R.id.tvwb)
    TextView tvwb;
    @Bind(R.id.tvboundwb)
    TextView tvboundwb;

    @Bind(R.id.layoutBind)
    LinearLayout layoutBind;

    @Bind(R.id.tvPhone)
    TextView tvPhone;

    /**
     * Binding flags passed in by openActivity; null when the extra is absent, in which case the
     * whole binding section is hidden.
     */
    PlatFormState platFormState;


    /**
     * The state travels as a Serializable extra under the key "object", which onCreate reads back
     * with getSerializableExtra.
     */
    public static void openActivity(Activity activity, PlatFormState platFormState) {
        Intent intent = new Intent(activity, SafeActivity.class);
        intent.putExtra("object", platFormState);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);

        platFormState = (PlatFormState) getIntent().getSerializableExtra("object");

        if (platFormState == null) {
            layoutBind.setVisibility(View.GONE);
        } else {
            // Only a flag equal to 1 counts as bound; any other value leaves the toggle
            // unselected, so a tap on it will try to bind.
            if (platFormState.isBoundQQ == 1) {
                tvboundqq.setSelected(true);
            }
            if (platFormState.isBoundWB == 1) {
                tvboundwb.setSelected(true);
            }
            if (platFormState.isBoundWX == 1) {
                tvboundwx.setSelected(true);
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cached user on every resume rather than once in onCreate; with no user or an
        // empty mobile, tvPhone keeps whatever text it had.
        User user = UserPreference.getCachedUser();
        if (user == null) return;
        String mobile = user.getMobile();
        if (TextUtils.isEmpty(mobile)) return;
        // Masks the middle four of eleven digits: "12345678901" matches as 123, 4567 and 8901 and
        // becomes "123****8901". A mobile without eleven consecutive digits has no match and is
        // shown unchanged.
        String result = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvPhone.setText(result);
    }

    @OnClick({R.id.tvChangePsd, R.id.layoutChangePhone, R.id.tvboundwx, R.id.tvboundqq, R.id.tvboundwb})
    public void onClick(View view) {
        // isBound receives type code 1 for Wechat, 2 for QQ and 3 for SinaWeibo; the same codes go
        // to the server requests and pick the row to update in the callbacks.
        switch (view.getId()) {
            case R.id.tvChangePsd:
                MobclickAgent.onEvent(this, "app_mine_change_psw");
                UpdatePasswordIsLoginActivity.openActivity(this);
                break;
            case R.id.layoutChangePhone:
                UpdatePhoneActivity.openActivity(this);
                break;
            case R.id.tvboundwx:
                isBound(tvboundwx, 1, Wechat.NAME);
                break;
            case R.id.tvboundqq:
                isBound(tvboundqq, 2, QQ.NAME);
                break;
            case R.id.tvboundwb:
                isBound(tvboundwb, 3, SinaWeibo.NAME);
                break;
        }
    }

    private void isBound(TextView tv, final int type, final String platFrom) {
        // A selected toggle means bound, so the tap unbinds; an unselected one starts
        // authorization instead.
        if (tv.isSelected()) {
            ThirdPartyUnbindRequest.unbindThirdParty(type, new UiResponseListener<NoDataResponse>(this, true, false) {
                @Override
                public void onResponseSuccess(NoDataResponse obj, String msg, Object tag, boolean cache) {
                    super.onResponseSuccess(obj, msg, tag, cache);
                    // The local ShareSDK authorization is removed and the row reset to its default
                    // label and unselected state only here, after the server confirms. Only
                    // onResponseSuccess is overridden, so the row stays as it was otherwise.
                    unBound(platFrom);
                    if (type == 2) {
                        tvqq.setText("QQ");
                        tvboundqq.setSelected(false);
                    } else if (type == 1) {
                        tvwx.setText("微信");
                        tvboundwx.setSelected(false);
                    } else if (type == 3) {
                        tvwb.setText("微博");
                        tvboundwb.setSelected(false);
                    }
                }
            }).sendRequest();
        } else {
            bound(type, platFrom);
        }

    }


    /**
     * Starts authorization for the named ShareSDK platform; the server bind happens later in
     * handler, once onComplete fires.
     */
    private void bound(final int type, final String platFrom) {
        String platform = platFrom;

        Platform plat = ShareSDK.getPlatform(platform);
        // A still-valid authorization is removed first, so the user logs in afresh and the id
        // returned belongs to the account chosen now.
        if (plat.isAuthValid()) {
            Log.v("tag", "已经授权先清除之前的授权信息");
            ShareSDK.removeCookieOnAuthorize(true);
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                t.printStackTrace();
                // Only action code 8 together with type 1 shows a toast; every other error is just
                // printed.
                if (action == 8 && type == 1) {
                    ToastUtils.showShort("请先安装或更新微信客户端");
                }
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // The platform user id from the stored db goes to the server as taken, and the
                // user name is later shown in the row.
                String name = plat.getDb().getUserName();
                String taken = plat.getDb().getUserId();

                // The result is packed into a string map keyed type, name, taken and nameType;
                // handleMessage reads those same keys back, so both sides must change together.
                Message msg = new Message();
                msg.what = AUTHORIZE_COMPLETE;
                Map<String, String> map = new HashMap<>();
                map.put("type", String.valueOf(type));
                map.put("name", name);
                map.put("taken", taken);
                map.put("nameType", platFrom);
                msg.obj = map;
                // handler is read into a local and null-checked because onDestroy sets the field
                // to null; a result arriving after that is dropped.
                Handler h = handler;
                if (h != null) {
                    h.sendMessage(msg);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.v("tag", "onCancel");
            }
        });
        // SSOSetting is applied before showUser so it takes effect for this authorization.
        plat.SSOSetting(false);
        // Fetching the user info triggers the authorization flow
        plat.showUser(null);
    }


    /**
     * Clears the local ShareSDK authorization for the platform if it is still valid; a null
     * platform, or one with no valid authorization, is left alone.
     */
    private void unBound(final String platFrom) {
        String platform = platFrom;
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) return;
        if (plat.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            plat.removeAccount(true);
        }
    }


    /**
     * msg.what codes; bound's onComplete sends AUTHORIZE_COMPLETE, the one code handleMessage acts
     * on.
     */
    private int AUTHORIZE_ERROR = 1;
    private int AUTHORIZE_COMPLETE = 2;
    private int AUTHORIZE_CANCEL = 3;


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int tag = msg.what;
            if (tag == AUTHORIZE_COMPLETE) {
                HashMap<String, String> map = (HashMap) msg.obj;
                // type was stored with String.valueOf, so parseInt recovers the 1, 2 or 3 chosen
                // in onClick.
                final int type = Integer.parseInt(map.get("type"));
                final String name = map.get("name");
                String taken = map.get("taken");
                final String platFrom = map.get("nameType");
                // The bind request carries the platform user id. On success the row shows the
                // platform user name and the toggle becomes selected, so the next tap unbinds.
                ThirdPartyBindRequest.bind(type, taken, new UiResponseListener<BoundData>(SafeActivity.this, true, false) {
                    @Override
                    public void onResponseSuccess(BoundData obj, String msg, Object tag, boolean cache) {
                        super.onResponseSuccess(obj, msg, tag, cache);

                        if (type == 2) {
                            tvqq.setText(name);
                            tvboundqq.setSelected(true);
                        } else if (type == 1) {
                            tvwx.setText(name);
                            tvboundwx.setSelected(true);
                        } else if (type == 3) {
                            tvwb.setText(name);
                            tvboundwb.setSelected(true);
                        }

                    }
                }).sendRequest();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending AUTHORIZE_COMPLETE messages are removed and the field nulled, so no bind request
        // starts after destruction; this pairs with the null check in onComplete.
        if (handler != null) {
            handler.removeMessages(AUTHORIZE_COMPLETE);
            handler = null;
        }
    }

}
