/*
 * Base fragment that registers itself with the community and network observables when created and
 * unregisters when destroyed, reports resume and pause to MobclickAgent, and offers shared UI
 * helpers to subclasses. Two separate blocking loaders are kept: a ProgressDialog with a title and
 * message, and a ZLoadingDialog with a star animation. showExit clears the cached user and then
 * shows a single reused dialog that sends the user back to MainActivity. The observer callbacks
 * and circle checks are left empty or permissive so subclasses can override them.
 */
package cn.britenor.android.jyq.fragment.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.activity.CircleSettingActivity;
import cn.britenor.android.jyq.businessModel.common.event.CommonEvents;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.listener.HelperListener;
import cn.britenor.android.jyq.observable.CommunityObservable;
import cn.britenor.android.jyq.observable.NetworkObservable;
import cn.britenor.android.jyq.observer.CommunityChangedObserver;
import cn.britenor.android.jyq.observer.NetworkChangeObserver;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.Z_TYPE;
import com.zyao89.view.zloading.ZLoadingDialog;

import de.greenrobot.event.EventBus;

public class BaseFragment extends Fragment implements
		CommunityChangedObserver, NetworkChangeObserver {

    /**
     * Captured in onAttach so the kick-out dialog built later inside a posted Runnable has a
     * Context to use.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // This registration is paired with the unregister calls in onDestroy, so this fragment
        // receives community and network callbacks only between onCreate and onDestroy.
        CommunityObservable.getInstance().registerObserver(this);
		NetworkObservable.getInstance().registerObserver(this);
		// getActivity() is available here because onCreate runs after onAttach, and initView needs
		// the Activity to build the ProgressDialog.
		initView();
	}

    @Override
    public void onResume() {
        super.onResume();
        // Calls onResume here, and onPause in onPause, so MobclickAgent sees each visible period
        // as one paired interval.
        MobclickAgent.onResume(getContext());      //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
        CommunityObservable.getInstance().unregisterObserver(this);
		NetworkObservable.getInstance().unregisterObserver(this);
	}

	/**
	 * Page numbering for subclasses starts at 1, not 0.
	 */
	protected static final int FIRST_PAGE_INDEX = 1;

	/**
	 * Any Throwable that is not an Exception, such as an Error, is wrapped in a new Exception
	 * before the toast is shown, so the toast helper always receives an Exception; the toast is
	 * queued through MyApplication.post.
	 */
	public static void printError(Throwable e) {
		// The variable is final so the anonymous Runnable below can capture it.
		final Exception exception = e instanceof Exception ? (Exception) e : new Exception(e);
		 MyApplication.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showExceptionReasonForFailure(exception);
			}
		});
	}

	/**
	 * Community-change callback; it does nothing here and is meant for subclasses to override.
	 */
	public void currentCommunity(Community city) {
	};

	private ProgressDialog progressDialog = null;
    private ZLoadingDialog dialogLoading;

	private void initView() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminateDrawable(this.getResources().getDrawable(
				R.drawable.progress));
	}

    /**
     * The ZLoadingDialog is built only on the first call, so its hint text stays fixed to that
     * first msg; later calls only show it again with the same text.
     */
    public void showUncancelableProgress(String msg) {
        if(dialogLoading == null){
            dialogLoading = new ZLoadingDialog(getActivity());
            dialogLoading.setCancelable(false);
            dialogLoading.setLoadingBuilder(Z_TYPE.STAR_LOADING)
                    .setLoadingColor(getResources().getColor(R.color.color_9))
                    .setHintText(msg);
        }
        dialogLoading.show();
    }


    /**
     * Only dismisses the ZLoadingDialog; the ProgressDialog is not touched. Any exception thrown
     * by dismiss is caught and ignored.
     */
    protected void dismissProgress() {
        try {
            if (dialogLoading != null) {
                dialogLoading.dismiss();
            }
        } catch (Exception e) {

        }
    }



	/**
	 * If the dialog is already showing, nothing changes, so a second call made while it is visible
	 * keeps the first title and message.
	 */
	protected void showUncancelableProgress(String title, String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminateDrawable(this.getResources().getDrawable(
					R.drawable.progress));
		}
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog.setTitle(title);
			progressDialog.setMessage(msg);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}


	}

	/**
	 * Dismisses and re-shows so new text replaces a dialog that is already visible; does nothing
	 * if progressDialog is null.
	 */
	private void showProgress(String title, String message) {
		if (progressDialog != null) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
			progressDialog.show();
		}
	}

	@Override
	public void onNetWorkStateConnected(String type) {

	}

	@Override
	public void onNetWorkStateDisConnected() {

	}

	/**
	 * Built once and reused, so repeated kick-out notices reuse one dialog instead of creating new
	 * ones.
	 */
	private volatile CustomDialog displaykickOutDialog;

	/**
	 * The IM listener and the cached user are cleared right away, even when the fragment is not
	 * attached; the dialog is queued only while isAdded() is true and the fragment is not
	 * detached.
	 */
	protected void showExit() {
		ImManager.getInstance().setHelperListener((HelperListener) null);
		UserPreference.clearUser();
        try {
            if (isAdded()&&!isDetached()) {
                MyApplication.post(new Runnable() {

                    @Override
                    public void run() {
                        if (displaykickOutDialog == null) {
                            displaykickOutDialog = new CustomDialog(BaseFragment.this.context,R.style.Customdialog, "提示",
                                    "您的账户已经在另一台设备登录,如要继续使用，请重新登录!",
                                    new CustomDialog.ButtonListener() {
                                        @Override
                                        public void ok() {
                                            // The ReLoginEvent is posted on EventBus before
                                            // MainActivity is started with the extra "page" set to
                                            // 0.
                                            EventBus.getDefault().post(new CommonEvents.ReLoginEvent());
                                            Intent intent=new Intent(getActivity(), MainActivity.class);
                                            intent.putExtra("page",0);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }, "确认", "");

                        }
                        // The isShowing check stops the same dialog from being shown again while
                        // it is already on screen.
                        if (!displaykickOutDialog.isShowing()) {
                            displaykickOutDialog.show();
                        }
                    }

                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Deprecated
	protected User getUser() {
		return UserPreference.getCachedUser();
	}

	private CustomDialog mDialog = null;
	/**
	 * This default returns true, so canDoInCurrentCircleAndShowDialog never shows its dialog
	 * unless a subclass overrides this method.
	 */
	public boolean canDoInCurrentCircle() {
		return true;
	}

	/**
	 * When the check fails, a new dialog is built and shown on every call; OK opens circle
	 * settings and Cancel only dismisses. The return value comes from calling canDoInCurrentCircle
	 * a second time.
	 */
	public boolean canDoInCurrentCircleAndShowDialog() {
		if (!canDoInCurrentCircle()) {
			mDialog = new CustomDialog(getActivity(),
					R.style.Customdialog, getString(R.string.tips),
					getString(R.string.attention_circle_please),
					new CustomDialog.ButtonListener() {
						@Override
						public void ok() {
							mDialog.dismiss();
							CircleSettingActivity.openActivity(getActivity());
						}
						@Override
						public void cancel() {
							mDialog.dismiss();
						}
					}, getString(R.string.setting_text),
				getString(R.string.cancel));
			mDialog.show();
		}
		return canDoInCurrentCircle();
	}
}
