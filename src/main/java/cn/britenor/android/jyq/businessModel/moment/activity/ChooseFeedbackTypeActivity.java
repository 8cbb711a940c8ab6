/*
 * Lets the user pick a feedback category: functional exception (type 11), tucao (type 10) or
 * suggestion (type 12). Normally the choice opens PublishMomentActivity with that type. When
 * CommunitySpanHelper reports isUserCodeInvalid, the choice instead opens a dialog that sends a
 * DynamicCancelRequest for the dynamic id received in the intent. On success it shows a toast,
 * posts two EventBus events and closes. The activity stays registered on EventBus from onCreate to
 * onDestroy, so a CloseChooseFeedbackTypeActivity event can also close it.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicCancelRequest;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

/**
 * 选择反馈类型界面
 */

public class ChooseFeedbackTypeActivity extends BaseActivity {
    @Bind(R.id.header_title)
    TextView headerTitle;

    private Context mContext;

    /**
     * Intent extra key used by getActivity to write the dynamic id, and by onCreate to read it
     * back.
     */
    public static final String DYNAMIC_ID = "dynamic_id";
    private static final String KEY_DTYPE = "dType";
    /**
     * Stays 0 when the intent carries no extras, and that 0 is then sent in the dialog requests.
     */
    private int dynamicId;

    /**
     * Only builds the intent; the caller decides how to start it.
     */
    public static Intent getActivity(Context context,int dynamicId) {
        Intent intent = new Intent(context, ChooseFeedbackTypeActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_feedback_type);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy, which keeps the bus from holding
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
        mContext = this;
        headerTitle.setText(R.string.choose_feedback_type);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            dynamicId  = bundle.getInt(DYNAMIC_ID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_back_button, R.id.rlException, R.id.rlTucao, R.id.rlSuggestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                // The isFinishing check keeps a second back tap from calling finish again.
                if (!isFinishing()){
                    finish();
                }
                break;
            case R.id.rlException:
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    // The dialog text is built by inserting the localized category name into the
                    // shared move-to-feedback format string.
                    showDialogForAdmin(11,
                            String.format(getString(R.string.admin_dynamic_details_move_to_feedback_dialog_content),
                                    mContext.getString(R.string.functional_exception)));
                }else {
                    PublishMomentActivity.openActivity(mContext, 11);

                }

                break;
            case R.id.rlTucao:
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    showDialogForAdmin(10,
                            String.format(getString(R.string.admin_dynamic_details_move_to_feedback_dialog_content),
                                    mContext.getString(R.string.tucao)));
                }else {
                    PublishMomentActivity.openActivity(mContext, 10);
                }
                break;
            case R.id.rlSuggestion:
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    showDialogForAdmin(12,
                            String.format(getString(R.string.admin_dynamic_details_move_to_feedback_dialog_content),
                                    mContext.getString(R.string.suggestion)));
                }else {
                    PublishMomentActivity.openActivity(mContext, 12);
                }

                break;

        }
    }

    /**
     * Builds a three-button dialog. The positive and negative buttons send the same request except
     * for the third argument, 0 or 1. The neutral button has no callback attached here. The type
     * argument is final so the anonymous callbacks can capture it.
     */
    private void  showDialogForAdmin(final int type,String content){
        new MaterialDialog.Builder(this).content(content)
                .positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes)
                .negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no)
                .neutralText(R.string.admin_dynamic_details_move_to_play_dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DynamicCancelRequest.setDynamicCancel(dynamicId, type, 0, new UiResponseListener<NoDataResponse>(ChooseFeedbackTypeActivity.this,true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isFromCache) {
                                super.onResponseSuccess(data,msg,tag,isFromCache);
                                ToastUtils.showLong(msg);
                                // Both events are posted before finishing, so subscribers
                                // elsewhere can refresh their moment lists after the dynamic
                                // changes.
                                EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                // The screen only closes on success; the listener does not
                                // override any failure path here.
                                ChooseFeedbackTypeActivity.this.finish();
                            }
                        }).sendRequest();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        DynamicCancelRequest.setDynamicCancel(dynamicId, type, 1, new UiResponseListener<NoDataResponse>(ChooseFeedbackTypeActivity.this,true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isFromCache) {
                                super.onResponseSuccess(data,msg,tag,isFromCache);
                                ToastUtils.showLong(msg);
                                EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                ChooseFeedbackTypeActivity.this.finish();
                            }
                        }).sendRequest();
                    }
                }).show();
    }

    /**
     * greenrobot EventBus delivers onEventMainThread handlers on the UI thread, so finishing here
     * is safe from any posting thread, and the isFinishing check ignores repeat events.
     */
    public void onEventMainThread(Event.CloseChooseFeedbackTypeActivity activity){
        if (!isFinishing()){
            finish();
        }
    }
}
