/*
 * Screen that adds a phone number to the white list, together with a remark name and a
 * recommender. The recommender starts as the cached user and can be replaced by a user picked in
 * RecomListActivity, which comes back through onActivityResult. The title bar's right button runs
 * submit. submit checks both inputs, serializes an AddWhiteUser to JSON and sends it with
 * SetUserWhiteRequest. On success it clears the inputs, posts WhiteUserAddedEvent on the EventBus
 * and closes.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.request.SetUserWhiteRequest;
import cn.britenor.android.jyq.businessModel.admin.object.AddWhiteUser;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * 添加白名单用户
 */
public class AddWhiteUserActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * 手机号码
     */
    @Bind(R.id.edPhoneNumber)
    EditText edPhoneNumber;

    /**
     * 备注姓名
     */
    @Bind(R.id.edRemarkName)
    EditText edRemarkName;

    /**
     * 推荐人姓名
     */
    @Bind(R.id.tvRecomName)
    TextView tvRecomName;

    /**
     * Source of the recommender id and nickname sent in the request. If it is null, both are left
     * unset in the body.
     */
    private User user;

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, AddWhiteUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_white_user);
        ButterKnife.bind(this);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                super.OnRightTitleClick(rightTitle);
                submit();
            }
        });
        // With no cached user, the recommender label keeps its layout text until someone is
        // picked.
        user = UserPreference.getCachedUser();
        if (user != null) {
            tvRecomName.setText(user.getNickname());
        }
    }

    @OnClick(R.id.tvRecomName)
    public void onClick() {
        // Starts the picker with requestCode_recom (1), which onActivityResult checks before
        // taking the returned user.
        RecomListActivity.openActivity(this, requestCode_recom);
    }

    private void submit() {
        // The input is trimmed, so text made only of spaces counts as empty and is rejected.
        String phoneNumber = edPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            // Each failed check shakes its field, shows a toast and returns before any request is
            // built. The phone is checked first, so when both fields are empty only the phone
            // prompt appears.
            AnimotionUtils.shakeAnimation(edPhoneNumber);
            ToastUtils.showShort("请填写手机号码");
            return;
        }

        String remarkname = edRemarkName.getText().toString().trim();
        if (TextUtils.isEmpty(remarkname)) {
            AnimotionUtils.shakeAnimation(edRemarkName);
            ToastUtils.showShort("请填写备注姓名");
            return;
        }
        // Phone and remark are always set, and the recommender fields are set only when a user is
        // present.
        AddWhiteUser whiteUser = new AddWhiteUser();
        whiteUser.setPhone(phoneNumber);
        whiteUser.setRemark(remarkname);
        if (user != null) {
            whiteUser.setRecommendId(user.getId());
            whiteUser.setRecommendName(user.getNickname());
        }
        String body = JSONUtils.object2Json(whiteUser);
        SetUserWhiteRequest.requestSetUserWhite(body, new UiResponseListener<NoDataResponse>(this, true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean cache) {
                super.onResponseSuccess(response, message, extra, cache);
                // Shows the server's message text, then clears the inputs before the screen
                // closes.
                ToastUtils.showShort(message);
                edPhoneNumber.setText("");
                edRemarkName.setText("");
                // Posted only from the success path, just before finish.
                EventBus.getDefault().post(new AdminModels.WhiteUserAddedEvent());
                finish();
            }
        }).sendRequest();
    }

    /**
     * Although declared below onClick, this field is initialized when the activity is constructed,
     * so it already holds 1 when the picker opens.
     */
    private int requestCode_recom = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both an OK result and the matching request code are required, and the picked user then
        // replaces the cached default for the next submit.
        if (resultCode == RESULT_OK && requestCode == requestCode_recom) {
            user = data.getParcelableExtra("user");
            tvRecomName.setText(user.getNickname());
        }
    }
}
