/*
 * A screen where the user types an invitation code and sends it to the server. The send button is
 * turned on or off according to the text length, both when the screen opens and on every text
 * change. A click sends the code through InvitationCodeRequest; on success the server message is
 * shown, the user is marked as invited and the screen closes. Both the hardware back key and the
 * header back button just close the screen.
 */
package cn.britenor.android.jyq.businessModel.invitation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.invitation.request.InvitationCodeRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

public class InputInvitationActivity extends BaseActivity2 {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.imageHead)
    ImageView imageHead;
    @Bind(R.id.editInputCode)
    EditText editInputCode;
    @Bind(R.id.btnSend)
    Button btnSend;
    @Bind(R.id.invitation_activity_input)
    LinearLayout invitationActivityInput;

    /**
     * Starts the screen with no extras, and no result is returned to the caller.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, InputInvitationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_activity_input);
        ButterKnife.bind(this);
        headerTitle.setText("请输入邀请码");
        // Loads the bundled header icon as a bitmap through the base activity's request manager.
        _requestManager.load(R.mipmap.invitation_input_header_icon).asBitmap().into(imageHead);
        // Sets the first button state from whatever text the field holds at creation, so an empty
        // field starts with the button turned off.
        checkSendClickable(editInputCode.getText().toString());

    }

    @Override
    public void onBackPressed() {
        // The back key uses the same handler as the header back button, so both ways out behave
        // the same.
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    void backOnClick() {
        finish();
    }

    @OnClick(R.id.btnSend)
    void btnSendOnClick() {
        try {
            // The code is sent exactly as typed; a NumberFormatException thrown while the request
            // is built or sent is caught here and shown as a toast.
            InvitationCodeRequest.buildRequest(editInputCode.getText().toString(), new UiResponseListener<NoDataResponse>(_activity, false) {
                @Override
                public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                    handleInviteResult(data, msg, tag, isCache);
                }

                public void handleInviteResult(NoDataResponse data, String msg, Object response, boolean get_from_cache) {
                    // Base success handling runs first; then the invited mark is saved through
                    // UserPreference before finish() closes the screen.
                    super.onResponseSuccess(data, msg, response, get_from_cache);
                    ToastUtils.showShort(msg);
                    UserPreference.markInvited();
                    finish();
                }
            }).sendRequest();
        } catch (NumberFormatException numberFormatException) {
            ToastUtils.showShort("数字转换出错");
        }
    }

    @OnTextChanged(R.id.editInputCode)
    void editInputCodeOnTextChanged(CharSequence s) {
        checkSendClickable(s.toString());
    }

    // The send button is only enabled for codes of at least 8 characters
    private void checkSendClickable(String inputCode) {
        // Setting clickable to false stops clicks from reaching btnSendOnClick, while the
        // background only changes the look; for example, at 7 characters the button stays off and
        // typing the 8th turns it on.
        if (TextUtils.isEmpty(inputCode) || inputCode.length() < 8) {
            btnSend.setClickable(false);
            btnSend.setBackgroundResource(R.drawable.common_btn_backgrund_no_enabled);
        } else {
            btnSend.setClickable(true);
            btnSend.setBackgroundResource(R.drawable.common_btn_backgrund);
        }
    }
}
