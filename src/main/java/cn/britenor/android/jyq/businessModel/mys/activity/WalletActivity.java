/*
 * Shows the user's wallet. onCreate binds the views and sets the header title. onResume fetches
 * the wallet each time the screen comes to the foreground, keeps the result in myWallet and writes
 * four formatted amounts into the views. The click handlers open related screens. The recharge,
 * consumption and guarantee screens receive myWallet, so they see whatever the last successful
 * fetch returned.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletInfoRequest;
import cn.britenor.android.jyq.businessModel.wallet.activity.BillListActivity;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.widget.moneytext.MoneyTextView;

import com.umeng.analytics.MobclickAgent;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity2{
	@Bind(R.id.header_title)
	TextView headerTitle;
	@Bind(R.id.tvWalletBalance)
	MoneyTextView tvWalletBalance;
	@Bind(R.id.tvFreezeMoney)
	TextView tvFreezeMoney;
	@Bind(R.id.tvMyConsumption)
	TextView tvMyConsumption;
	@Bind(R.id.tvMyGuaranteeMoney)
	TextView tvMyGuaranteeMoney;
	/**
	 * This stays null until the first successful fetch completes, so a handler tapped before then
	 * passes null to the screen it opens.
	 */
	private MyWallet myWallet;

	public static void openActivity(Context context) {
		Intent intent = new Intent(context, WalletActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet_activity);
		ButterKnife.bind(this);
		headerTitle.setText(getString(R.string.my_wallet_balance));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because the fetch runs in onResume rather than onCreate, the amounts reload whenever the
		// activity resumes, including when the user comes back from any screen opened here.
		WalletInfoRequest.fetchWallet(new UiResponseListener<MyWallet>(_activity, false) {
			@Override
			public void onResponseSuccess(MyWallet result, String msg, Object tag, boolean isCache) {
				super.onResponseSuccess(result, msg, tag, isCache);
				myWallet = result;
				tvWalletBalance.setText(MoneyUtils.getMoneyToString(result.getAbleBalance()));
				// The freeze line is the freeze_money label, then two spaces, then the formatted
				// freeze balance. The other views get the bare formatted amount: the consumption
				// view shows the promise balance and the guarantee view shows the bond balance.
				tvFreezeMoney.setText(getString(R.string.freeze_money) + "  " + MoneyUtils.getMoneyToString(result.getFreezeBalance()));
				tvMyConsumption.setText(MoneyUtils.getMoneyToString(result.getPromiseBalance()));
				tvMyGuaranteeMoney.setText(MoneyUtils.getMoneyToString(result.getBondBalance()));
			}
		}).sendRequest();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key goes through the same finish as the
		// header's back view.
		onIvBackClicked();
	}


	@OnClick(R.id.iv_back)
	public void onIvBackClicked() {
		finish();
	}

	@OnClick(R.id.tvRechargeTitle)
	public void onTvRechargeTitleClicked() {
		Bundle bundle = new Bundle();
		// The wallet is passed under the key "MyWallet", so the recharge screen has to read it
		// with that same key.
		bundle.putParcelable("MyWallet",myWallet);
		RechargeActivity.openActivity(_activity,bundle);
	}

	@OnClick(R.id.tvWithdrawTitle)
	public void onTvWithdrawTitleClicked() {
		WithdrawActivity.openActivity(_activity, null);
	}

	@OnClick(R.id.tvTransfarTitle)
	public void onTvTransfarTitleClicked() {
		TransferActivity.openActivity(_activity, null);
	}

	@OnClick(R.id.tvWalletRecordList)
	public void onTvWalletRecordListClicked() {
		BillListActivity.openActivity(_activity);
		MobclickAgent.onEvent(_activity,"wallet_bill_list");
	}

	@OnClick(R.id.layoutMyConsumption)
	public void onLayoutMyConsumptionClicked() {
		ConsumptionMoneyActivity.openActivity(_activity,myWallet);
	}

	@OnClick(R.id.layoutMyGuarantee)
	public void onLayoutMyGuaranteeClicked() {
		GuaranteeMoneyActivity.openActivity(_activity, myWallet);
	}

	@OnClick(R.id.tvPasswordTitles)
	public void onTvPasswordTitlesClicked() {
		CheckAppPasswordActivity.openActivity(_activity, null);
	}
}
