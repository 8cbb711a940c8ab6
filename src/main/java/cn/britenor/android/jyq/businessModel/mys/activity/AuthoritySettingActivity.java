/*
 * This screen shows and edits the per-user permission flags for one other user. openActivity
 * passes a user id and an IM id as extras. onCreate then loads the current flags from the server
 * and copies them onto five switches. Only after that does it attach listeners, so each toggle
 * sends a blacklist add or remove request for one restriction type. For the interaction switch, a
 * successful server update is also mirrored into the IM contact blacklist.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.mys.object.BlackListDetail;
import cn.britenor.android.jyq.businessModel.mys.request.BlackListDetailRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MomentTypeRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;

/**
 * Description:权限管理详情
 */

public class AuthoritySettingActivity extends BaseActivity {
    /**
     * Intent extra keys shared by openActivity and onCreate. Renaming one without the other loses
     * that value.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String EKY_IM_ID = "im_id";

    @Bind(R.id.swBlockDynamic) Switch swBlockDynamic;
    @Bind(R.id.swBlockGoods) Switch swBlockGoods;
    @Bind(R.id.swForbidBuying) Switch swForbidBuying;
    @Bind(R.id.swForbidSeeing) Switch swForbidSeeing;
    @Bind(R.id.swForbidActionWithMe) Switch swForbidActionWithMe;

    /**
     * userId is the subject of every request from this screen. imid is used only to mirror the
     * interaction restriction into IM.
     */
    private int userId;
    private String imid;

    /**
     * Last flag values from the server. A value above 0 means the restriction is on. They are read
     * only by updateSwitchStates.
     */
    private int blockDynamic;
    private int forbidSeeingDynamic;
    private int blockGoods;
    private int forbidBuying;
    private int forbidActionWithMe;

    public static void openActivity(Context context, int userId, String imid) {
        Intent intent = new Intent(context, AuthoritySettingActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(EKY_IM_ID, imid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_setting);
        ButterKnife.bind(this);
        // A missing extra gives 0, which the check below treats as invalid.
        userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        imid = getIntent().getStringExtra(EKY_IM_ID);

        Log.v("tag", "imid1:" + imid);

        // With no usable id there is nothing to load or edit, so the screen closes straight away.
        if (userId <= 0) {
            finish();
        } else {
            requestData(userId);
        }
    }

    /**
     * Restriction codes sent as rt for each switch: dynamics 1, my dynamics 2, goods 3, my goods
     * 4, interaction 7. These match the rt meanings documented on updateBlackListType.
     */
    private void initViews() {
        initSwitch(swForbidBuying, 4);
        initSwitch(swForbidSeeing, 2);
        initSwitch(swBlockDynamic, 1);
        initSwitch(swBlockGoods, 3);
        initSwitch(swForbidActionWithMe, 7);
    }

    /**
     * The listener reads the switch state when it fires. For example, checking swBlockGoods sends
     * flag 1 with rt 3, and unchecking it sends flag 2 with rt 3. Any change fires a request,
     * including a programmatic setChecked once the listener is attached.
     */
    private void initSwitch(final Switch mSwitch, final int rt) {
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBlackListType(userId, mSwitch.isChecked() ? 1 : 2, rt);
            }
        });
    }

    /**
     * @param userId
     * @param flag   1-黑名单； 2-移除名单
     * @param rt     1-博文；2-我的博文；3-商品；4-我的商品；7-交流
     */
    private void updateBlackListType(final int userId, final int flag, final int rt) {
        // The IM step below runs only after the server confirms the change with a non-null body. A
        // failed server call therefore leaves the IM blacklist untouched.
        MomentTypeRequest.createRequest(userId, flag, rt, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                if (data != null) {
                    Log.v("tag", "test22");
                    ToastUtils.showShort(msg);

                    // Only the interaction restriction (rt 7) has an IM counterpart. The other
                    // types stop after the toast.
                    if (rt == 7) {
                        try {
                            // An empty IM id, for example the "" passed when the list item has no
                            // IM info, or no IM kit, silently skips the mirroring.
                            if(TextUtils.isEmpty(imid)) {
                                return;
                            }
                            YWIMKit kit = ImManager.getInstance().getIMKit();
                            if(kit == null) {
                                return;
                            }
                            IYWContactService contactService = kit.getContactService();
                            // flag 1 adds the contact to the IM blacklist and flag 2 removes it,
                            // both under the app key string resource. Results are only logged.
                            switch (flag) {
                                case 1:
                                    // failures of the IM call itself are ignored silently
                                    try {
                                        contactService.addBlackContact(imid, getString(R.string.ali_openim_app_key), new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... objects) {
                                                Log.v("tag", "设置黑名单成功");
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                Log.v("tag", "设置黑名单失败");
                                            }

                                            @Override
                                            public void onProgress(int i) {

                                            }
                                        });
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                case 2:
                                    try {
                                        contactService.removeBlackContact(imid, getString(R.string.ali_openim_app_key), new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... objects) {
                                                Log.v("tag", "移除黑名单成功");
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                Log.v("tag", "移除黑名单失败" );
                                            }

                                            @Override
                                            public void onProgress(int i) {

                                            }
                                        });
                                    } catch (Exception ignored) {
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("tag", "禁止im交流:" + e.getMessage());
                        }
                    }
                }
            }

        }).sendRequest();
    }

    /**
     * Fetches the current restriction values for this user and fills the switches. If the response
     * body is null, no listeners are ever attached and the switches stay inert.
     */
    private void requestData(int userId) {
        BlackListDetailRequest.create(true, userId, new UiResponseListener<BlackListDetail>(this, true) {

            @Override
            public void onResponseSuccess(BlackListDetail detail, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(detail, msg, extra, isCache);
                if (detail != null) {
                    // Maps server fields to local flags: not looking at his dynamics, not letting
                    // him see dynamics, not looking at his products, not letting him see products,
                    // and no interaction.
                    blockDynamic = detail.getNotLookAtHisDynamic();
                    forbidSeeingDynamic = detail.getNotLetHimSeeDynamic();
                    blockGoods = detail.getNotLookAtHisProduct();
                    forbidBuying = detail.getNotLetHimSeeProduct();
                    forbidActionWithMe = detail.getNotInteraction();
                    // States are set before initViews attaches listeners. Setting them afterwards
                    // would fire onCheckedChanged and resend every restriction to the server.
                    updateSwitchStates();

                    initViews();
                }
            }
        }).sendRequest();
    }

    /**
     * Any positive flag checks its switch. Zero or a negative value leaves it unchecked.
     */
    private void updateSwitchStates() {
        swBlockDynamic.setChecked(blockDynamic > 0);
        swBlockGoods.setChecked(blockGoods > 0);
        swForbidBuying.setChecked(forbidBuying > 0);
        swForbidSeeing.setChecked(forbidSeeingDynamic > 0);
        swForbidActionWithMe.setChecked(forbidActionWithMe > 0);
    }

}
