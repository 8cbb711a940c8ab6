/*
 * Lets a seller edit the remark on one order and submit it. getActivity stores the caller's
 * callback in a static field and builds the launch intent with the order id and current text.
 * onCreate fills the text box from those extras and throws if the extras carry no id. Submitting
 * sends the text with OrderRemarkRequest, and on a non-null response the callback receives the
 * text and the screen closes. Leaving asks for confirmation only when the text is non-empty and
 * differs, ignoring case, from the text it opened with.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.order.request.OrderRemarkRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

public class SellerRemarkActivity extends BaseActivity {
    public interface Callback {
        void sendSuccess(String text);
    }

    /**
     * Static, so it outlives the activity and is shared by every instance; each getActivity call
     * replaces it.
     */
    private static Callback activityCallback;
    private static final String INTENT_TEXT = "intent_text";
    private static final String INTENT_ID = "intent_id";
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.layout_right_button)
    View layoutRightButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tvTip)
    TextView tvTip;

    /**
     * Only builds the intent, and the caller must start it. FLAG_ACTIVITY_NEW_TASK allows starting
     * it from a context that is not an activity.
     */
    public static Intent getActivity(final Context context, int id,String text, Callback callback) {
        activityCallback = callback;
        Intent intent = new Intent(context, SellerRemarkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_TEXT, text);
        return intent;
    }

    private String extraText;
    private int extraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        // Relabels the shared feedback layout for this screen: the title, the submit button text
        // and the hint.
        headerTitle.setText("卖家备注");
        tvButton.setText("提交");
        etFeedback.setHint("请输入");

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, extraText stays null and extraId stays 0, and nothing is thrown;
        // the -1 check runs only when a bundle exists.
        if (bundle != null) {
            extraText = bundle.getString(INTENT_TEXT, "");
            extraId = bundle.getInt(INTENT_ID, -1);
            etFeedback.setText(extraText);
            // Puts the cursor after the prefilled text.
            etFeedback.setSelection(etFeedback.getText().toString().length());
            etFeedback.setMaxEms(255);

            if (extraId == -1) {
                throw new RuntimeException("没有传递Id");
            }
        }
        // Hides textTitle, view and view2, which this screen does not use, and shows tvTip.
        textTitle.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Sends the hardware back key through the same unsaved-edit check as the header back
        // button.
        layoutBackButtonOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        String lastText = etFeedback.getText().toString();
        // Example: opened with "abc" and edited to "ABC", the screen exits at once because the
        // comparison ignores case. Cleared to "", it also exits at once, so removing all the text
        // never prompts.
        if(!TextUtils.isEmpty(lastText)&&!lastText.equalsIgnoreCase(extraText)) {
            DialogUtil.showSingleOptionDialog(this, "是否退出编辑?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick() {
                    finish();
                }
            });
        }else{
            finish();
        }
    }

    @OnClick(R.id.layout_right_button)
    public void layoutRightButtonOnClick() {
        // Declared final so the response listener can pass this exact text to the callback; empty
        // text is sent as it is.
        final String text = etFeedback.getText().toString();
        OrderRemarkRequest request = OrderRemarkRequest.addOrderRemark(extraId,text,new UiResponseListener<NoDataResponse>(this,true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, message, tag, fromCache);
                // A null body counts as failure: only the message is shown and the screen stays
                // open.
                if(data == null){
                    ToastUtils.showShort(message);
                } else {
                    if (activityCallback != null) {
                        activityCallback.sendSuccess(text);
                    }
                    ToastUtils.showShort(message);
                    finish();
                }
            }
        });
        request.sendRequest();
    }

    /**
     * Returns true for empty text and false otherwise; the button stays enabled in both cases and
     * only its colour changes.
     */
    private boolean isCanSendText(String text) {
        if(TextUtils.isEmpty(text)) {
            tvButton.setEnabled(true);
            tvButton.setTextColor(getResources().getColor(R.color.color_999999));
            return true;
        }
        else {
            tvButton.setEnabled(true);
            tvButton.setTextColor(getResources().getColor(R.color.color_1d8efd));
            return false;
        }
    }
}
