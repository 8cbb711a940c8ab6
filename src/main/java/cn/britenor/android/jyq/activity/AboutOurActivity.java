/*
 * Shows the about screen with the app's version name and rows for checking updates, contacting the
 * team and sharing. onCreate inflates the layout, binds views and sets the version label. A click
 * on the update row sends an update request; its success handler compares the server's number with
 * the installed version code and, if the server's is higher, opens a dialog whose confirm button
 * starts an APK download. The contact row opens ContactUsActivity, and each handled click also
 * logs an analytics event. updateVersion and is_force are written by the response handler and read
 * by updateDialog, so the dialog can only be built after a response has filled them.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.request.UpdateVersionRequest;
import cn.britenor.android.jyq.entity.Update;
import cn.britenor.android.jyq.entity.UpdateVersion;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.model.ICommonModel;
import cn.britenor.android.jyq.model.impl.CommonModelImpl;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ApkUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.SharePopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class AboutOurActivity extends BaseActivity {
    @Bind(R.id.our_img)
    ImageView ourImg;
    @Bind(R.id.our_name)
    TextView ourName;
    @Bind(R.id.textVersion)
    TextView textVersion;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    @Bind(R.id.iv_update)
    ImageView ivUpdate;
    @Bind(R.id.rel_update)
    RelativeLayout relUpdate;
    @Bind(R.id.iv_contact_us)
    ImageView ivContactUs;
    @Bind(R.id.rel_contact_us)
    RelativeLayout relContactUs;
    @Bind(R.id.root)
    LinearLayout root;
    private ICommonModel mCommonModel = null;
    private Update mUpdate = null;
    private CustomDialog mUpdateDialog = null;

    private SharePopupWindow menuWindow;


    /**
     * Starts the screen with no extras from any given Context.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AboutOurActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_our);
        // Binding must come before init, because init writes to textVersion, which stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        mCommonModel = new CommonModelImpl();
        // The label is the version name with a V prefix; for example, a version name of 2.1.0
        // shows as V2.1.0.
        textVersion.setText("V" + AndroidUtils.getVersionName(this));
    }

    @OnClick({R.id.rel_update, R.id.rel_contact_us, R.id.rel_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_update://检查更新
                MobclickAgent.onEvent(this, "app_mine_update");
                // The request runs asynchronously and its success arrives in onResponseSuccess,
                // which casts the payload to UpdateVersion before handing it to the handler below.
                UpdateVersionRequest.send(new UiResponseListener(this, true) {
                    @Override
                    public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                        handleUpdateResponse(((UpdateVersion) data), msg, tag, isCache);
                    }

                    public void handleUpdateResponse(UpdateVersion data, String info, Object resp, boolean isOriginData) {
                        // Runs the base listener's own success handling first, before any update
                        // logic.
                        super.onResponseSuccess(data, info, resp, isOriginData);
                        try {
                            // The server message is shown as a long toast only when it lacks the
                            // 成功 text, so a plain success reply stays silent.
                            if (info.indexOf("成功") == -1) {
                                ToastUtils.showLong(info);
                            }
                            if (data != null) {
                                updateVersion = data;
                                if (null != updateVersion ) {
                                    is_force = updateVersion.getIs_force();
                                    // Forced path: is_force of 1 with a server number above the
                                    // installed version code (e.g. 1 and 12 against 11) opens a
                                    // non-dismissable dialog and returns, so the optional check
                                    // below never builds a second dialog.
                                    if(is_force == 1 && updateVersion.getNature_no() > AndroidUtils.getVersionCode(getApplicationContext())){
                                        //强制更新
                                        updateDialog(true);
                                        return ;
                                    }
                                    int version = AndroidUtils.getVersionCode(getApplicationContext());
                                    // Optional path: the same comparison for any is_force; an
                                    // equal or lower number, such as 11 against 11, shows nothing.
                                    if (updateVersion.getNature_no() > version) {
                                        updateDialog(false);
                                    }
                                }
                            }
                        }catch (Exception ex){}
                    }
                }).sendRequest();
                break;
            case R.id.rel_contact_us:
                MobclickAgent.onEvent(this, "app_mine_contact");
                ContactUsActivity.openActivity(this);
                break;

        }
    }

    /**
     * 显示更新对话框
     * @param isForce 是否强制更新
     */
    private void updateDialog(boolean isForce){
        // A forced dialog gets an empty second-button label, and cancel() also ignores presses in
        // that case, so the user can only confirm.
        String btn2_name = isForce ? "" : "取消" ;
        updateAppDialog = new CustomDialog(this, R.style.Customdialog, updateVersion.getTitle(), updateVersion.getContents(), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                updateAppDialog.dismiss();
                // Confirming closes the dialog and hands the download to ApkUtils. It passes the
                // server number as text, MyApplication.apkPath as the folder and a file name built
                // from getVersionNo plus .apk.
                ApkUtils.download(AboutOurActivity.this, updateVersion.getNature_no() + "", MyApplication.apkPath, updateVersion.getVersionNo() + ".apk", updateVersion.getUrl());
            }

            @Override
            public void cancel() {
                if (!isForce) {
                    updateAppDialog.dismiss();
                }
            }
        }, "确定", btn2_name);
        try {
            // For a forced update, setCancelable(false) keeps back presses and outside taps from
            // closing the dialog.
            updateAppDialog.setCancelable(!isForce);
            updateAppDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a short English toast for each authorization outcome on a social platform: success,
     * failure or cancel.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(AboutOurActivity.this.getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(AboutOurActivity.this.getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(AboutOurActivity.this.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Share callbacks that take no action on result, error or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Wraps the launcher icon as a Umeng share image, decoding the bitmap anew on each call.
     */
    private UMImage getImage() {
        UMImage thumb = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        return thumb;

    }

    /**
     * is_force and updateVersion are written by the update response handler and read by
     * updateDialog; updateAppDialog holds the current dialog so that its own button callbacks can
     * dismiss it.
     */
    private int is_force;
    private UpdateVersion updateVersion = null;
    private CustomDialog updateAppDialog = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the alpha of the whole window, e.g. 0.5 to dim it and 1.0 to restore it, by writing the
     * window's current LayoutParams back with setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
