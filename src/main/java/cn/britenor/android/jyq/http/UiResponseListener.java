/*
 * Callback that keeps screen widgets in step with a request's life. The constructor may show a
 * blocking progress dialog; each outcome method then dismisses it, stops pull-to-refresh and
 * load-more indicators, and re-enables a button that setButtonEnabled disabled. Reset and button
 * changes are queued as Handler messages. On success, an optional BaseView's no-data display is
 * set from whether the response is empty. Errors show a toast, token timeouts call the activity's
 * showExit, and failures go to BaseActivity.printError when showErrorTips is set.
 */
package cn.britenor.android.jyq.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.response.base.BasePageListModel;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.List;

/**
 * UI Response listener
 */
public class UiResponseListener<T> implements BaseRequestWrapper.ResponseListener<T> {

    /**
     * Message codes for mHandler: reset the refresh widgets, disable the button, enable it again.
     */
    private static final int HANDLER_WHAT_RESET_UI = 3;
    private static final int HANDLER_WHAT_ENABLED_FALSE = 17;
    private static final int HANDLER_WHAT_ENABLED_TRUE = 34;

    private Context context;

    private boolean isShowLoadingDialog = true;
    private XRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Held per listener: the view this listener disables while its request runs and enables again.
     */
    private View buttonView;
    private String buttonClickableDefaultText = null;
    /**
     * When false, success leaves the button disabled; error, timeout and failure re-enable it
     * regardless.
     */
    private boolean isAutoEnabled = true;
    private boolean showErrorTips = true;
    private BaseView baseView;
    private WaveSwipeRefreshLayout waveSwipeRefreshLayout;
    /**
     * Delay in ms before success dismisses the progress dialog; it is 0 unless set.
     */
    private long showLoadingDialogDelayed;

    public UiResponseListener(Context context, boolean isShowLoadingDialog) {
        this(context, null, null, isShowLoadingDialog);
    }

    /**
     * Sets showErrorTips after delegating, since the four-argument constructor leaves it true.
     */
    public UiResponseListener(Context context, boolean isShowLoadingDialog, boolean showErrorTips) {
        this(context, null, null, isShowLoadingDialog);
        this.showErrorTips = showErrorTips;
    }

    public UiResponseListener(Context context, WaveSwipeRefreshLayout waveSwipeRefreshLayout, boolean isShowLoadingDialog, boolean showErrorTips) {
        this(context, null, null, isShowLoadingDialog);
        this.waveSwipeRefreshLayout = waveSwipeRefreshLayout;
        this.showErrorTips = showErrorTips;
    }


    public UiResponseListener(Context context, XRecyclerView recyclerView, boolean isShowLoadingDialog) {
        this(context, recyclerView, null, isShowLoadingDialog);
    }

    public UiResponseListener(Context context, SwipeRefreshLayout swipeRefreshLayout, boolean isShowLoadingDialog) {
        this(context, null, swipeRefreshLayout, isShowLoadingDialog);
    }

    /**
     * Every constructor ends here. The dialog appears at construction, and only for a valid
     * BaseActivity with isShowLoadingDialog set, so build the listener when the request starts.
     */
    public UiResponseListener(Context context, XRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                              boolean isShowLoadingDialog) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.isShowLoadingDialog = isShowLoadingDialog;
        this.swipeRefreshLayout = swipeRefreshLayout;
        if (AndroidUtils.isValidActivity(context) && isShowLoadingDialog && context instanceof BaseActivity) {
            ((BaseActivity) context).showUncancelableProgress("Loading");
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The listener must be
     * built on a thread that has a Looper, and its messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    // Error paths end refresh states here: the recycler view always gets
                    // refreshComplete and loadDataFailure, and the wave layout is handled by
                    // setRefreshOrLoad.
                    case HANDLER_WHAT_RESET_UI:
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                            recyclerView.loadDataFailure(); // 加载数据失败
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        setRefreshOrLoad();
                        break;
                    case HANDLER_WHAT_ENABLED_FALSE:
                        if (buttonView != null) {
                            // buttonClickableDefaultText is read when the message is handled, not
                            // when it is sent. Setting it right after setButtonEnabled on the same
                            // thread still takes effect. The wait text replaces the label only on
                            // a TextView with a default text set.
                            if (!TextUtils.isEmpty(buttonClickableDefaultText) && buttonView instanceof TextView) {
                                ((TextView) buttonView).setText(context.getString(R.string.please_wait));
                            }
                            buttonView.setEnabled(false);
                        }
                        break;
                    case HANDLER_WHAT_ENABLED_TRUE:
                        if (buttonView != null) {
                            if (!TextUtils.isEmpty(buttonClickableDefaultText) && buttonView instanceof TextView) {
                                ((TextView) buttonView).setText(buttonClickableDefaultText);
                            }
                            buttonView.setEnabled(true);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Stores the view and queues its disabling at once; an outcome callback queues the matching
     * enable.
     */
    public UiResponseListener<T> setButtonEnabled(View view) {
        buttonView = view;
        mHandler.sendEmptyMessage(HANDLER_WHAT_ENABLED_FALSE);
        return this;
    }

    public UiResponseListener<T> setButtonAutoRestoreEnabled(boolean enabled) {
        this.isAutoEnabled = enabled;
        return this;
    }

    public UiResponseListener<T> setButtonClickableDefaultText(String text) {
        this.buttonClickableDefaultText = text;
        return this;
    }

    public UiResponseListener<T> setBaseView(BaseView baseView) {
        this.baseView = baseView;
        return this;
    }

    /**
     * set loading dialog delayed close
     *
     * @param time ms
     */
    public UiResponseListener<T> setShowLoadingDialogDelayed(long time) {
        this.showLoadingDialogDelayed = time;
        return this;
    }

    @Override
    public void onResponseSuccess(final T response, String msg, Object tag, boolean isCache) {
        // A non-Activity context still gets through; only an Activity context is checked for
        // validity.
        if (!(context instanceof Activity) || AndroidUtils.isValidActivity((Activity) context)) {
            if (context != null && isShowLoadingDialog && context instanceof BaseActivity) {
                // The dismissal runs on mHandler after showLoadingDialogDelayed ms, so the dialog
                // stays up at least that long after the response.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) context).dismissProgress();
                    }
                }, showLoadingDialogDelayed);
            }
            if (isAutoEnabled) {
                mHandler.sendEmptyMessage(HANDLER_WHAT_ENABLED_TRUE);
            }

            // Success stops the swipe and wave indicators directly and sends no
            // HANDLER_WHAT_RESET_UI, so the recycler view gets no refreshComplete here.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            setRefreshOrLoad();

            // No-data rule: a response ObjectUtil reports empty, an empty List, or a page model
            // whose data list is empty shows the no-data view; anything else hides it. Example: an
            // empty List gives displayNoData(true), and a page model with two items gives false.
            if (!ObjectUtil.isEmptyObject(baseView)) {
                if(ObjectUtil.isEmptyObject(response)){
                    baseView.displayNoData(true);
                }else if(response instanceof List){
                    if(ObjectUtil.isEmptyList((List)response)){
                        baseView.displayNoData(true);
                    }else{
                        baseView.displayNoData(false);
                    }
                }else if(response instanceof BasePageListModel){
                    if(ObjectUtil.isEmptyList(((BasePageListModel) response).getData())){
                        baseView.displayNoData(true);
                    }else{
                        baseView.displayNoData(false);
                    }
                }else{
                    if(ObjectUtil.isEmptyObject(response)){
                        baseView.displayNoData(true);
                    }else{
                        baseView.displayNoData(false);
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String tips) {
        // Runs only when AndroidUtils.isValidActivity accepts the context, toast included.
        if (AndroidUtils.isValidActivity(context)) {
            // Reset is only queued, while the dialog below is dismissed at once, before the queued
            // message runs.
            mHandler.sendEmptyMessage(HANDLER_WHAT_RESET_UI);
            if (context != null && isShowLoadingDialog && context instanceof BaseActivity) {
                ((BaseActivity) context).dismissProgress();
            }
            ToastUtils.showShort(tips);
            mHandler.sendEmptyMessage(HANDLER_WHAT_ENABLED_TRUE);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(context)) {
            mHandler.sendEmptyMessage(HANDLER_WHAT_RESET_UI);
            if (context != null) {
                try {
                    // A context that is not a BaseActivity throws here and the exception is
                    // dropped. showExit is then skipped, but the reset and enable messages still
                    // go out.
                    final BaseActivity activity = (BaseActivity) context;
                    // showExit and the dialog dismissal run together inside the Runnable given to
                    // MyApplication.post.
                    MyApplication.post(new Runnable() {
                        @Override
                        public void run() {
                            activity.showExit();
                            if (isShowLoadingDialog) {
                                activity.dismissProgress();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
            mHandler.sendEmptyMessage(HANDLER_WHAT_ENABLED_TRUE);
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (AndroidUtils.isValidActivity(context)) {
            mHandler.sendEmptyMessage(HANDLER_WHAT_RESET_UI);
            if (context != null && isShowLoadingDialog && context instanceof BaseActivity) {
                ((BaseActivity) context).dismissProgress();
            }

            mHandler.sendEmptyMessage(HANDLER_WHAT_ENABLED_TRUE);
            try {
                // Any exception thrown while reporting is caught and dropped; the reset and enable
                // messages above are already queued.
                if (showErrorTips) {
                    BaseActivity activity = (BaseActivity) context;
                    BaseActivity.printError(e);
                }
            } catch (Exception e1) {
            }
        }
    }

    /**
     * The wave layout is either refreshing or loading more. This ends whichever is active, and
     * treats any state that is not refreshing as loading.
     */
    private void setRefreshOrLoad() {
        if (waveSwipeRefreshLayout != null) {
            if (waveSwipeRefreshLayout.isRefreshing()) {
                waveSwipeRefreshLayout.setRefreshing(false);
            } else {
                waveSwipeRefreshLayout.setLoading(false);
            }
        }
    }

}
