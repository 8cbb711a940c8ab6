/*
 * Lets the user edit an existing order comment and resubmit it. openActivity stores a static
 * callback and passes the comment item and a state string as extras. onCreate requires both
 * extras, picks the hint from the state, and loads the item into the form through setData. The
 * rating labels behave as a single-choice group, and the anonymity label toggles. The send button
 * submits the item id, rating, text and anonymity flag. On success it reports to the callback and
 * finishes. The static callback is cleared in onDestroy.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseListItem;
import cn.britenor.android.jyq.businessModel.order.request.OrderCommentRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;

public class UpdateAppraiseActivity extends BaseActivity {
    private static final int MAX_PICTURE = 5;
    private AppraiseListItem appraiseItem;
    /**
     * Extra key for the Parcelable AppraiseListItem; openActivity writes it and onCreate reads it
     * under the same key.
     */
    private static final String INTENT_ORDER_OBJECT = "Intent_Order_object";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btnSend)
    Button btnSend;
    @Bind(R.id.imagePicture)
    ImageView imagePicture;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.textSelectGood)
    TextView textSelectGood;
    @Bind(R.id.textSelectOrdinary)
    TextView textSelectOrdinary;
    @Bind(R.id.textSelectBad)
    TextView textSelectBad;
    @Bind(R.id.textAnonymity)
    TextView textAnonymity;
    @Bind(R.id.textHint)
    TextView textHint;
    @Bind(R.id.layoutPhotoTitle)
    View layoutPhotoTitle;
    @Bind(R.id.tvLenght)
    TextView tvLenght;

    /**
     * Rating sent to the server: 1 for good, 2 for ordinary, 3 for bad, as set in
     * textSelectOnClick.
     */
    private int textSelectNumber = 0;

    /**
     * Compared case-insensitively with the "state" extra to choose the seller-facing or
     * buyer-facing hint.
     */
    private String seller = "state_give_seller";
    private String buyer = "state_give_buyer";

    /**
     * Static so openActivity can hand it over without an Intent; a later openActivity call
     * replaces it, and onDestroy sets it to null.
     */
    private static ActivityCallback activityCallback;

    public static void openActivity(Context context, AppraiseListItem item, String state, ActivityCallback callback) {
        activityCallback = callback;
        Intent intent = new Intent(context, UpdateAppraiseActivity.class);
        intent.putExtra(INTENT_ORDER_OBJECT, item);
        intent.putExtra("state", state);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_update_appraise);
        ButterKnife.bind(this);

        headerTitle.setText("修改评价");
        // The photo title and list are hidden because this screen edits only the text, rating and
        // anonymity.
        layoutPhotoTitle.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.GONE);

        Bundle extrasBundle = getIntent().getExtras();
        if (extrasBundle == null) {
            // Missing extras are treated as a programming error and crash the screen instead of
            // showing an empty form.
            throw new RuntimeException("Extras为空");
        } else {
            String state = getIntent().getStringExtra("state");
            // A null state makes equalsIgnoreCase return false, so the buyer hint is used.
            if (seller.equalsIgnoreCase(state)) {
                editText.setHint(R.string.toSeller);
            } else {
                editText.setHint(R.string.toBuyer);
            }
            appraiseItem = extrasBundle.getParcelable(INTENT_ORDER_OBJECT);
            if (appraiseItem == null) {
                throw new RuntimeException("没有传递修改的数据");
            } else {
                // This level is overwritten with 1 when setData runs at the end of onCreate.
                textSelectNumber = appraiseItem.getLevel();
            }
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 500, e.g. 12 typed characters display as
                // "12/500"; nothing here stops input beyond 500.
                tvLenght.setText(s.length() + "/500");
            }
        });

        // setData must run after appraiseItem is assigned, because it reads the cover and remark
        // from the item.
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityCallback = null;
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @OnClick({R.id.textSelectGood, R.id.textSelectOrdinary, R.id.textSelectBad})
    public void textSelectOnClick(View view) {
        // All three labels are cleared and then only the tapped one is selected, so the group acts
        // like radio buttons. For example, tapping textSelectOrdinary leaves it alone selected and
        // sets textSelectNumber to 2.
        textSelectGood.setSelected(false);
        textSelectOrdinary.setSelected(false);
        textSelectBad.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.textSelectGood:
                textSelectNumber = 1;
                break;
            case R.id.textSelectOrdinary:
                textSelectNumber = 2;
                break;
            case R.id.textSelectBad:
                textSelectNumber = 3;
                break;
        }
    }

    @OnClick(R.id.textAnonymity)
    public void textAnonymityOnClick() {
        // The selected state of the label is the anonymity flag itself; btnSendOnClick reads it,
        // and the hint is shown only while it is set.
        if (textAnonymity.isSelected()) {
            textHint.setVisibility(View.GONE);
            textAnonymity.setSelected(false);
        } else {
            textHint.setVisibility(View.VISIBLE);
            textAnonymity.setSelected(true);
        }
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        String remark = editText.getText().toString();
        remark = TextUtils.isEmpty(remark) ? "" : remark;
        // The server receives anonymity as an int, 1 when selected and 0 otherwise.
        int isHide = textAnonymity.isSelected() ? 1 : 0;

        // The request uses the item's id with the current rating, remark and flag, and btnSend is
        // passed to the listener through setButtonEnabled.
        OrderCommentRequest.requestOrderComment(appraiseItem.getId(), textSelectNumber, remark, isHide, new UiResponseListener(this, true) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                handleAppraiseSuccess((NoDataResponse) result, msg, tag, isCache);
            }

            public void handleAppraiseSuccess(NoDataResponse noDataResponse, String promptText, Object obj, boolean isLoadingMoreData) {
                // The base listener's success handling runs first, then the callback is notified,
                // then the screen closes.
                super.onResponseSuccess(noDataResponse, promptText, obj, isLoadingMoreData);
                // The callback can be null if the caller passed none or a destroyed instance
                // cleared it.
                if (activityCallback != null) {
                    activityCallback.success(promptText);
                }
                UpdateAppraiseActivity.this.finish();
            }
        }.setButtonEnabled(btnSend)).sendRequest();

    }

    private void setData() {
        CommonPicture cover = appraiseItem.getCover();
        if (cover != null) {
            // The cover URL goes through ImageOssPathUtil before loading; the image is skipped
            // when the item has no cover.
            String urlStartSegment = new ImageOssPathUtil(cover.getUrl()).start().percentageToList().end();
            Glide.with(this).load(urlStartSegment).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(imagePicture);
        }
        editText.setText(appraiseItem.getRemark());
        // Puts the cursor after the existing remark so editing continues at the end.
        editText.setSelection(editText.getText().length());
        // Only the good option is left visible and selected, with textSelectNumber set to 1 to
        // match; textSelectOnClick can then be reached only through that label, so the value sent
        // stays 1.
        textSelectGood.setSelected(true);
        textSelectNumber = 1;
        textSelectOrdinary.setVisibility(View.GONE);
        textSelectBad.setVisibility(View.GONE);
    }
}
