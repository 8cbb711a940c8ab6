/*
 * Loads one contact record with an asynchronous POST when the screen is created and writes its
 * four fields into the bound text views. Long pressing WeChat, QQ or mail copies that text.
 * Tapping the phone row offers to call the number through a confirmation dialog. The shared state
 * is contactUsInfo: the request's success callback sets it, and setInfo and showPhone read it,
 * with showPhone doing nothing while it is null. Views must be bound in onCreate before init
 * starts the request, because the callback writes into them.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.ContactUsInfo;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.ContactUsInfoResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Shows the WeChat, QQ, mail and phone contacts loaded from the server. The text views stay
 * empty until a request succeeds.
 */
public class ContactUsActivity extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_commodity_back)
    RelativeLayout relCommodityBack;
    @Bind(R.id.add_commdity_title)
    TextView addCommdityTitle;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.wechat_img)
    ImageView wechatImg;
    @Bind(R.id.wechat_title)
    TextView wechatTitle;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.wechat_content)
    TextView wechatContent;
    @Bind(R.id.qq_img)
    ImageView qqImg;
    @Bind(R.id.qq_title)
    TextView qqTitle;
    @Bind(R.id.rl_qq)
    RelativeLayout rlQq;
    @Bind(R.id.qq_content)
    TextView qqContent;
    @Bind(R.id.mail_img)
    ImageView mailImg;
    @Bind(R.id.mail_title)
    TextView mailTitle;
    @Bind(R.id.rl_mail)
    RelativeLayout rlMail;
    @Bind(R.id.mail_content)
    TextView mailContent;
    @Bind(R.id.phone_img)
    ImageView phoneImg;
    @Bind(R.id.phone_title)
    TextView phoneTitle;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.phone_content)
    TextView phoneContent;
    @Bind(R.id.rel_phone)
    RelativeLayout relPhone;


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers are expected to pass an Activity context.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before ButterKnife.bind can find the ids, and
        // binding must come before init because the response fills the bound views.
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        getInfo();
    }

    /**
     * The back row closes the screen and the phone row opens the call dialog. Any other id falls
     * through the switch and is ignored.
     */
    @OnClick({R.id.rel_commodity_back, R.id.rel_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_commodity_back:
                finish();
                break;
            case R.id.rel_phone:
                showPhone();
                break;
        }
    }

    /**
     * The toast names which contact was copied. Before the data arrives, the copy takes whatever
     * text the view already holds.
     */
    @OnLongClick({R.id.wechat_content, R.id.qq_content, R.id.mail_content})
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_content:
                copy(wechatContent);
                ToastUtils.showShort("已复制微信");
                break;
            case R.id.qq_content:
                copy(qqContent);
                ToastUtils.showShort("已复制QQ");
                break;
            case R.id.mail_content:
                copy(mailContent);
                ToastUtils.showShort("已复制邮箱");
                break;
        }
        return true;
    }

    /**
     * 复制粘贴动作
     */
    private void copy(TextView textView) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it goes to the clipboard, so " 12345 " is copied as "12345".
        cmb.setText(textView.getText().toString().trim());
    }

    // 联系人
    private void getInfo() {

        // The payload is an empty JSON object, which PostRequest.SendJson wraps together with this
        // context and the values 2 and 19. The result is serialized into the single form field
        // "data".
        JsonObject jsonObj = new JsonObject();
        Map<String, String> params = new HashMap<>();

        params.put("data",
                JSONUtils.object2Json(PostRequest.SendJson(ContactUsActivity.this, 2, 19, jsonObj.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The try covers both parsing and setInfo, so a malformed body, a response with no
                // data record, or any exception while filling the views all end in the same busy
                // toast.
                try {
                    ContactUsInfoResponse contactUsResponse = JSONUtils.json2Object(response, ContactUsInfoResponse.class);
                    if (contactUsResponse.isSuccess()) {
                        // The record is stored before setInfo runs, so even if filling the views
                        // throws, showPhone can still use it.
                        contactUsInfo = contactUsResponse.getData();
                        setInfo();
                    } else {
                        // A timed-out token is handed to showExit from the base activity; any
                        // other failure shows the server's own message.
                        if (contactUsResponse.isTokenTimeout()) {
                            showExit();
                        } else
                            ToastUtils.showShort(contactUsResponse.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Request call, Exception e) {
                // Network failures are only logged. The text views stay empty and
                // contactUsInfo stays null.
                printError(e);
            }
        });
    }

    /**
     * Null until a successful response arrives; it is assigned only in onSuccess and never
     * cleared.
     */
    private ContactUsInfo contactUsInfo;

    /**
     * Maps the record's webchat, qq, email and mobile values onto the four content views.
     * contactUsInfo must be set first, because a null record throws here.
     */
    private void setInfo() {
        ViewUtils.setText(wechatContent, contactUsInfo.getWebchat());
        ViewUtils.setText(qqContent, contactUsInfo.getQq());
        ViewUtils.setText(mailContent, contactUsInfo.getEmail());
        ViewUtils.setText(phoneContent, contactUsInfo.getMobile());
    }

    /**
     * Holds the latest dialog so its own button callbacks can dismiss it; each tap on the phone
     * row builds a new one.
     */
    private CustomDialog mDialog;

    private void showPhone() {

        // While no record has loaded, a tap on the phone row does nothing and gives no feedback.
        if (contactUsInfo != null) {
            // mDialog is assigned before show, so it is non-null whenever either button fires.
            mDialog = new CustomDialog(ContactUsActivity.this, R.style.Customdialog, "确定要拨打此电话吗？", contactUsInfo.getMobile(),
                    new CustomDialog.ButtonListener() {

                        @Override
                        public void ok() {
                            // ACTION_CALL places the call directly and needs the CALL_PHONE
                            // permission. The number is read from contactUsInfo when OK is
                            // pressed, so a mobile of 12345 becomes the URI tel:12345.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactUsInfo.getMobile()));
                            startActivity(intent);
                            mDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            mDialog.dismiss();
                        }
                    }, "确定", "取消");
            mDialog.show();
        }
    }

}
