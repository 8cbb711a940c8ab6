/*
 * Shows a screen where a refund request is rejected by picking a reason, writing a note and
 * optionally attaching up to three photos. openActivity passes the RefundDetails in the intent and
 * keeps an optional callback in a static field. onCreate reads the details and requests the reason
 * list, and the answer fills the spinner and two parallel arrays. onClick validates the input,
 * uploads any photos and then sends the rejection. onResponseSuccess tells the two request kinds
 * apart by the tag's type, and after a successful submit it calls the callback and closes the
 * screen.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.returnGoods.request.ReturnReasonListRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.request.SubmitRefundRequest;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
import cn.britenor.android.jyq.businessModel.returnGoods.object.ReturnReason;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import java.util.List;

public class RefundRejectActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {
    /**
     * Bundle key under which openActivity stores the RefundDetails and onCreate reads it back.
     */
    public static final String REFUNDDETAILS = "refunddetails";
    private Context mContext;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.spinner_reject_type)
    Spinner spinnerRejectType;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.tv_button)
    TextView tvButton;
    private String mFileName = "";
    /**
     * reasons and reasonIds are parallel: index i in both matches spinner position i, including
     * the placeholder at 0. Both stay null until the reason list arrives.
     */
    private String[] reasons;
    private int[] reasonIds;
    /**
     * rejectTypeId stays -1 until a real reason is chosen, and submit is refused while it is -1.
     * itemId is copied from the RefundDetails and sent with the rejection.
     */
    private int rejectTypeId = -1,itemId;

    private RefundDetails refundDetails;

    /**
     * Because the field is static, it is shared by every instance and outlives the activity. Each
     * openActivity call overwrites it, and the two-argument overload sets it to null.
     */
    private static ActivityCallback activityCallback;


    public static void openActivity(Context context, RefundDetails refundDetails) {
        openActivity(context, refundDetails, null);
    }

    public static void openActivity(Context context, RefundDetails refundDetails, ActivityCallback callback) {
        activityCallback = callback;
        Intent intent = new Intent(context, RefundRejectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(REFUNDDETAILS, refundDetails);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Limits the picker to three photos and makes each tile and the add icon 80dp square,
     * converted to pixels for this screen's density.
     */
    public void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(3);
        int dip2px = DisplayUtil.dip2px(this, 80.0f);
        int dip2px2 = DisplayUtil.dip2px(this, 80.0f);
        photoPickup.setItemPhotoHeight(dip2px2);
        photoPickup.setItemPhotoWidth(dip2px);
        photoPickup.setAddIconResId(R.mipmap.icon_community_add, dip2px, dip2px2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reject_refund_activity);
        // Must run after setContentView, since the views are looked up in the layout just set, and
        // before any @Bind field is used below.
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText(getString(R.string.reject_refund_title));

        spinnerRejectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selections made before the reason list arrives are ignored.
                if (reasons == null || reasonIds == null){
                    return;
                }
                // This works because the adapter was built from this.reasons, so position i maps
                // to reasonIds[i]. Picking the placeholder at position 0 sets -1 again, which
                // keeps submit blocked.
                rejectTypeId = reasonIds[i];
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        initPhotoPickup();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Without details no reasons are requested, the spinner stays empty and
                // rejectTypeId stays -1, so submit only shows the select-reason toast.
                refundDetails = extras.getParcelable(REFUNDDETAILS);
                if (refundDetails != null) {
                    itemId = refundDetails.getItemId();
                    // The reason list depends on the refund's type and state. The answer reaches
                    // onResponseSuccess with a tag of type ReturnReasonListRequest.
                    ReturnReasonListRequest.getReturnReasons(
                            refundDetails.getRefundType(),
                            refundDetails.getState(),
                            this
                    ).sendRequest();
                }
            }
        }
    }

    private void initSpinner(Spinner spinner, String[] strArr) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    @OnClick({R.id.layout_back_button, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btn_submit:{
                // Checks run in order, reason first and then note text. Only when both pass is the
                // progress dialog shown and a request sent.
                if (rejectTypeId == -1) {
                    ToastUtils.showShort(getString(R.string.select_refund_reject_reason));
                }else if (TextUtils.isEmpty(etNote.getText().toString())){
                    ToastUtils.showShort("请输入拒绝说明");
                    etNote.requestFocus();
                }else {
                    // The dialog can't be cancelled, so the user cannot resubmit while the upload
                    // or request runs. uploadFailure, onResponseError, onResponseFailure,
                    // onResponseTokenTimeout and a successful submit dismiss it.
                    showUncancelableProgress(getString(R.string.please_wait));
                    // With photos present, the submit waits until the upload reports its results.
                    if (photoPickup.getPhotoListRealSize() > 0) {
                        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                            @Override
                            public void uploadSuccessful(List<JsonObject> urls) {
                                // RefundRejectActivity.this is passed as the listener because a
                                // plain this here would be the upload callback. The uploaded
                                // results are sent as the string form of the list.
                                SubmitRefundRequest.submitRefund(rejectTypeId, itemId, etNote.getText().toString(),
                                        urls.toString(), RefundRejectActivity.this).sendRequest();
                            }

                            @Override
                            public void uploadFailure() {
                                dismissProgress();
                            }
                        });
                    } else {
                        // With no photos, the picture argument is sent as an empty string.
                        SubmitRefundRequest.submitRefund(rejectTypeId, itemId, etNote.getText().toString(), "", this).sendRequest();
                    }
                }
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            // Request codes 3 and 18 go to onTakephotoResult and onGalleryResult of onPickedPhoto.
            // Other codes, and any result while onPickedPhoto is null, are ignored.
            if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(intent);
                }
            } else if (requestCode == 18 && onPickedPhoto != null) {
                onPickedPhoto.onGalleryResult(intent);
            }
        }
    }

    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
        // Responses that arrive after the activity is no longer valid are dropped, so no view or
        // dialog is touched.
        if (AndroidUtils.isValidActivity(mContext)) {
            if (result == null) {
                return;
            }

            // The tag's type decides which request this answer belongs to.
            if (tag instanceof ReturnReasonListRequest) {
                List<ReturnReason> reasons = (List<ReturnReason>) result;
                if (reasons != null) {
                    ReturnReason reason = new ReturnReason();
                    reason.setId(-1);
                    reason.setReason(getString(R.string.select_refund_reject_reason));
                    // A placeholder with id -1 is put at index 0 so the spinner starts on the
                    // prompt. For example, two returned reasons with ids 5 and 8 give reasonIds
                    // [-1, 5, 8].
                    reasons.add(0,reason);
                    int size = reasons.size();
                    reasonIds = new int[size];
                    this.reasons = new String[size];
                    for (int i = 0; i < size; i++) {
                        reasonIds[i] = reasons.get(i).getId();
                        this.reasons[i] = reasons.get(i).getReason();
                    }
                    initSpinner(spinnerRejectType, this.reasons);
                }
            } else if (tag instanceof SubmitRefundRequest) {
                // The msg passed with the response is shown, the static callback runs if one was
                // set, and the screen closes.
                dismissProgress();
                ToastUtils.showShort(msg);
                if (activityCallback != null) {
                    activityCallback.success();
                }
                finish();
            }

        }
    }

    @Override
    public void onResponseError(String resultNote) {
        // Errors from either request end here. The text is shown and the screen stays open, so the
        // user can try again.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showShort(resultNote);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        // An expired token leads to showExit rather than an error toast.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            showExit();
        }
    }


    @Override
    public void onResponseFailure(Exception exception, Object requestQuery) {
        // ToastUtils turns the exception into a message, and the screen stays open.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(exception);
        }
    }
}
