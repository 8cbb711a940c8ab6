/*
 * Shows the audit result of a user's character submission and lets them act on it. openActivity
 * passes the character and user as Parcelable extras, and onCreate binds the views, registers on
 * the EventBus and, when both extras are present, hooks the title bar's right button to giveup()
 * and fills the screen through initDate. The operation button leads to editing after a failure or
 * to payment after a pass. A successful payment or give-up posts DraftChangedEvent and finishes,
 * and two other bus events also close the screen.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.adapter.FailReasonAdapter;
import cn.britenor.android.jyq.businessModel.character.api.IdentityRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogGiveUpInfo;
import cn.britenor.android.jyq.businessModel.character.event.CharacterHolder;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.FailureReason;
import cn.britenor.android.jyq.businessModel.character.object.Order;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CharacterStateActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ivState)
    ImageView ivState;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.tvStateTip)
    TextView tvStateTip;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCityName)
    TextView tvCityName;
    @Bind(R.id.tvIdentity)
    TextView tvIdentity;
    @Bind(R.id.tvRemark)
    TextView tvRemark;
    @Bind(R.id.tvOperation)
    TextView tvOperation;
    FailReasonAdapter reasonAdapter;
    /**
     * Audit state indices are read from AuditStateEnum once per instance, and getAuditState() is
     * compared against them, so the character's state must use the same index values.
     */
    private int STATE_STATE_PENDING = AuditStateEnum.STATE_PENDING.getIndex();
    private int STATE_STATE_FAILURE = AuditStateEnum.STATE_FAILURE.getIndex();
    private int STATE_STATE_PASSED = AuditStateEnum.STATE_PASSED.getIndex();
    public User mUser;
    public cn.britenor.android.jyq.businessModel.character.object.Character mCharacter;

    /**
     * Both extras are read back with getParcelableExtra in onCreate, so the character must be
     * Parcelable too; the cast on user selects the Parcelable overload of putExtra.
     */
    public static void openActivity(Activity activity,
            cn.britenor.android.jyq.businessModel.character.object.Character character, User user) {
        Intent intent = new Intent(activity, CharacterStateActivity.class);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_state);
        ButterKnife.bind(this);
        // Registered before the extras are checked. When the early finish() runs, onDestroy still
        // executes and unregisters, so the pairing holds on both paths.
        EventBus.getDefault().register(this);

        mCharacter = getIntent().getParcelableExtra("character");
        mUser = getIntent().getParcelableExtra("user");

        // Without both objects the views cannot be filled, so the screen closes with a toast
        // instead of showing empty data.
        if (mCharacter == null || mUser == null) {
            ToastUtils.showShort("数据错误");
            finish();
        } else {
            titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
                @Override
                public void OnRightTitleClick(TextView v) {
                    super.OnRightTitleClick(v);
                    giveup();
                }
            });
            initDate();
        }

    }

    private void initDate() {
        // All three stay 0 when the audit state matches none of the known indices. The stateRes >
        // 0 check then leaves the header icon and texts as the layout defines them, and the
        // operation button keeps its layout text.
        int stateRes = 0;
        int strRes = 0;
        int cStrRes = 0;
        if (mCharacter.getAuditState() == STATE_STATE_PENDING) {
            stateRes = R.mipmap.c_state_load;
            strRes = R.string.chara_state_load;
            cStrRes = R.string.chara_state_load_tip;
            // The button label set in each branch matches what onClick does for that state:
            // pending hides it, failure opens editing, and passed starts payment.
            tvOperation.setVisibility(View.GONE);
        } else if (mCharacter.getAuditState() == STATE_STATE_FAILURE) {
            stateRes = R.mipmap.c_state_fail;
            strRes = R.string.chara_state_fail;
            cStrRes = R.string.chara_state_fail_tip;
            tvOperation.setText(getString(R.string.chara_alter));
        } else if (mCharacter.getAuditState() == STATE_STATE_PASSED) {
            stateRes = R.mipmap.c_state_success;
            strRes = R.string.chara_state_success;
            cStrRes = R.string.chara_state_success_tip;
            tvOperation.setText(getString(R.string.chara_pay));
        }
        if (stateRes > 0) {
            ivState.setImageResource(stateRes);
            tvState.setText(getString(strRes));
            tvStateTip.setText(getString(cStrRes));
        }

        tvIdentity.setText(mCharacter.getOrgTitle());
        tvRemark.setText(mCharacter.getRemark());

        List<FailureReason> failReasonList = mCharacter.getFailReasonList();
        // A null or empty reason list hides the list view entirely; otherwise a new adapter and
        // layout manager are attached.
        if (failReasonList == null || failReasonList.size() <= 0) {
            recyclerview.setVisibility(View.GONE);
            Log.v("tag", "没有失败理由");
        } else {
            Log.v("tag", "有失败理由：" + failReasonList);
            reasonAdapter = new FailReasonAdapter(this, failReasonList);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(reasonAdapter);
        }

        if (mUser != null) {
            // Loads the avatar as a bitmap and falls back to default_head if the load fails.
            Glide.with(this).load(mUser.getHead()).asBitmap().error(R.mipmap.default_head).into(ivHead);
            tvName.setText(mUser.getNickname());
            tvCityName.setText(mUser.getLocationInfo());
        }
    }

    @OnClick({R.id.tvOperation, R.id.tvLook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLook:
                if (mUser != null)
                    CharacterHomePageActivity.openActivity(this, mUser.getId());
                break;
            case R.id.tvOperation:
                // Any other state, including pending, does nothing here; for pending the button is
                // hidden anyway.
                if (mCharacter.getAuditState() == STATE_STATE_FAILURE) {
                    CharacterMyInfoActivity.openActivityForAlter(this, mCharacter, mUser);
                } else if (mCharacter.getAuditState() == STATE_STATE_PASSED) {
                    pay();
                }
                break;
        }
    }

    private void pay() {
        Order order = mCharacter.getOrder();
        // The order number identifies the payment, so a missing order or an empty number stops
        // with a toast before the payment screen opens.
        if (order == null || TextUtils.isEmpty(order.getOrderNum())) {
            ToastUtils.showShort("数据错误~");
            return;
        } else {
            PayInfo payInfo = new PayInfo();
            payInfo.setOrderNo(order.getOrderNum());
            payInfo.setTotalFee(order.getTotalPrice());
            payInfo.setOrderType(order.getOrderType());
            Bundle bundle = new Bundle();
            bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
            bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
            // Only success closes this screen, after posting DraftChangedEvent so other
            // subscribers can refresh. Failure and cancel just show a message and leave the screen
            // open so payment can be tried again.
            PayOrderActivity.openActivity(this, bundle, new PayCallback() {
                @Override
                public void paySuccessful() {
                    ToastUtils.showShort("付费成功");
                    Events.DraftChangedEvent event = new Events.DraftChangedEvent();
                    EventBus.getDefault().post(event);
                    finish();
                }

                @Override
                public void payFailure() {
                    ToastUtils.showShort(getResources().getString(R.string.pay_failure));
                }

                @Override
                public void cancel() {
                    ToastUtils.showShort(getResources().getString(R.string.pay_cancel));
                }
            });
        }
    }

    /**
     * Asks for confirmation first. Only the dialog's sure() callback sends the bindPersonage
     * request with IDENTITY_TYPE_2 for this character's id.
     */
    private void giveup() {
        DialogGiveUpInfo dialog = new DialogGiveUpInfo(this);
        dialog.setDeleteInfoClickListener(new DialogGiveUpInfo.DialogDeleteInfoClickListener() {
                    @Override
                    public void sure() {
                        IdentityRequest.bindPersonage(IdentityRequest.IDENTITY_TYPE_2,
                                mCharacter.getId(),
                                new UiResponseListener<NoDataResponse>(CharacterStateActivity.this, true, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean
                                            isCache) {
                                        // Runs the base listener's success handling before the
                                        // screen's own steps: post DraftChangedEvent, show the
                                        // server's message, then close.
                                        super.onResponseSuccess(response, message, tag, isCache);
                                        Events.DraftChangedEvent event = new Events.DraftChangedEvent();
                                        EventBus.getDefault().post(event);
                                        ToastUtils.showShort(message);
                                        CharacterStateActivity.this.finish();
                                    }
                                }).sendRequest();
                    }
                });
        dialog.show();

    }

    /**
     * With this EventBus, methods named onEventMainThread are delivered on the main thread; either
     * of these two events simply closes the screen.
     */
    public void onEventMainThread(Placeholders event) {
        finish();
    }

    public void onEventMainThread(CharacterHolder.CharacterEntry event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer references this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
