/*
 * Runs the withdraw entry screen. onCreate binds the views, registers a receiver that closes the
 * screen on a broadcast action, sets up the recent-withdrawals list and requests it. The withdraw
 * button shows a blocking progress dialog and sends a wallet status request with this activity as
 * its listener. Each of the four response callbacks checks that the activity is still valid, then
 * dismisses the progress before acting. Tapping a recent entry opens the next withdraw screen with
 * that entry. Long-pressing asks for confirmation, sends an item-id request and reloads the list
 * on success.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.mys.adapter.RecentWithdrawListAdapter;
import cn.britenor.android.jyq.businessModel.mys.object.RecentWithdrawObj;
import cn.britenor.android.jyq.businessModel.mys.request.ItemIdRequest;
import cn.britenor.android.jyq.businessModel.mys.request.RecentWithdrawRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletStatusRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class WithdrawActivity extends BaseActivity implements RecentWithdrawListAdapter.ItemClickListener,BaseRequestWrapper.ResponseListener {
	private Context mContext;
	@Bind(R.id.layout_back_button)
	RelativeLayout layoutBackButton;
	@Bind(R.id.header_title)
	TextView headerTitle;
	@Bind(R.id.tvWithdraw)
	TextView tvWithdraw;
	@Bind(R.id.recyclerView)
	XRecyclerView recyclerView;
	private RecentWithdrawListAdapter adapter;
	/**
	 * Kept in a field so that its own cancel callback can dismiss it.
	 */
	private CustomDialog customDialog;
	public static void openActivity(Context context, Bundle extras) {
		Intent intent = new Intent(context, WithdrawActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activiy_withdraw_new);
		ButterKnife.bind(this);
		// Any component that sends this action closes the screen. This registration is paired with
		// unregisterReceiver in onDestroy; without that call the receiver would outlive the
		// activity.
		registerReceiver(CloseReceiver,new IntentFilter("cn.lecang.mobase.app.intent.action.CLOSE_WITHDRAW_ACTIVITY"));
		mContext = this;
		headerTitle.setText(getString(R.string.withdraw));
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Pull-to-refresh is off, so the list reloads only from onCreate and after a long-press
		// request succeeds.
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setLoadingMoreEnabled(true);
		adapter = new RecentWithdrawListAdapter(mContext);
		adapter.setItemClickListener(this);
		recyclerView.setAdapter(adapter);
		// 添加分割线
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.set(0,0,0, DisplayUtil.dip2px(mContext,1));
			}
		});
		requestRecentList();
	}
	/**
	 * The field initializer creates this when the activity is constructed, so it already exists
	 * when onCreate registers it, even though it is declared further down.
	 */
	private BroadcastReceiver CloseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(CloseReceiver);
	}

	private void requestRecentList() {
		RecentWithdrawRequest.fetchRecentWithdraws(true,new UiResponseListener<List<RecentWithdrawObj>>(this,true){

			@Override
			public void onResponseSuccess(List<RecentWithdrawObj> result, String msg, Object tag, boolean isCache) {
				super.onResponseSuccess(result, msg, tag, isCache);
				// A null result leaves the previous list in place. A non-null list replaces the
				// old one entirely and redraws every row.
				if(null!=result) {
					adapter.setList(result);
					adapter.notifyDataSetChanged();
				}
			}
		}).sendRequest();
	}

	@OnClick(R.id.layout_back_button)
	public void onBackClick() {
		// Guards against calling finish a second time while the activity is already finishing.
		if (!isFinishing()) {
			finish();
		}
	}

	@OnClick(R.id.tvWithdraw)
	public void onWithdrawClick() {
		// The user cannot cancel this progress dialog, so every response callback below has to
		// dismiss it.
		showUncancelableProgress(getString(R.string.please_wait));
		WalletStatusRequest.fetchWalletStatus(this).sendRequest();
	}

	@Override
	public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
		// Checks that the activity is still usable before touching any dialog, because the
		// response can arrive after the screen has closed.
		if (AndroidUtils.isValidActivity(mContext)) {
			dismissProgress();
			// Only the status request reports to this listener here. A result with any other tag,
			// or a null result, just closes the progress.
			if (tag instanceof WalletStatusRequest) {
				if (null != result) {
					// A valid status goes straight to the next screen with WithdrawType 1 and no
					// recent entry. Otherwise a dialog says the transfer password has not been set
					// yet.
					if (((BooleanDataResponse)result).isValid()){
						Bundle bundle=new Bundle();
						bundle.putInt("WithdrawType",1);
						WithdrawNextActivity.openActivity(mContext,bundle);
					}else{
						dismissProgress();
						customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string
								.update_hint), mContext.getString(R.string.transfer_password_not_setting_yet), new CustomDialog.ButtonListener() {
							@Override
							public void ok() {
								// This screen is finished before the password screen opens, so it
								// is no longer in the back stack when the user leaves that screen.
								finish();
								CheckAppPasswordActivity.openActivity(mContext, null);
							}

							@Override
							public void cancel() {
								customDialog.dismiss();
							}
						}, getString(R.string.transfer_password_go_setting), "");
						// The dialog is not cancelable, so the back key and taps outside it do not
						// close it.
						customDialog.setCancelable(false);
						customDialog.show();
					}
				}
			}
		}
	}

	@Override
	public void onResponseError(String msg) {
		if(AndroidUtils.isValidActivity(mContext)) {
			dismissProgress();
			ToastUtils.showLong(msg);
		}
	}

	@Override
	public void onResponseTokenTimeout() {
		if(AndroidUtils.isValidActivity(mContext)) {
			dismissProgress();
			showExit();
		}
	}

	@Override
	public void onResponseFailure(Exception e, Object tag) {
		if(AndroidUtils.isValidActivity(mContext)) {
			dismissProgress();
			ToastUtils.showExceptionReasonForFailure(e);
		}
	}

	@Override
	public void onClick(RecentWithdrawObj obj) {
		// Unlike the withdraw button, this path opens the next screen without sending the wallet
		// status request, and it adds the tapped entry under "recent_withdraw_obj".
		Bundle bundle=new Bundle();
		bundle.putInt("WithdrawType",1);
		bundle.putParcelable("recent_withdraw_obj",obj);
		WithdrawNextActivity.openActivity(mContext,bundle);
	}

	@Override
	public boolean onLongClick(final RecentWithdrawObj obj, final View view) {
		new MaterialDialog.Builder(this).content(mContext.getString(R.string.withdraw_delete_content)).positiveText(mContext.getString(R.string
				.withdraw_delete_positive)).negativeText(mContext.getString(R.string.withdraw_delete_negative)).onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// The request carries only the entry's id. On success the whole list is fetched
				// again rather than the row being removed locally.
				ItemIdRequest.createById(obj.getId(),new UiResponseListener<NoDataResponse>(WithdrawActivity.this,false){

					@Override
					public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
						super.onResponseSuccess(result, msg, tag, isCache);
						requestRecentList();
					}
				}.setButtonEnabled(view)).sendRequest();
			}
		}).show();
		// Returns true to report the long press as handled.
		return true;
	}
}
