/*
 * Screen for composing, saving and viewing a community message. onCreate binds views, subscribes
 * to EventBus and wires listeners, then from() fills the form in one of three modes chosen by the
 * intent: a blank new message, a detail page for a history entry (which also fetches receivers and
 * sender), or an editable copy of an existing message. Receivers arrive through SendMsgEvent and
 * live in listReceiver, which feeds the avatar strip, the SMS cost panel and the user id list sent
 * with every request. With SMS on, send() first creates an order and opens payment, and only a
 * successful payment leads to sendTo(); otherwise sendTo() runs directly, while save() stores a
 * draft and opens the history list.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.community.request.DeleteMsgRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMsgRequest;
import cn.britenor.android.jyq.businessModel.community.request.SendPostRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityOrderRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;
import cn.britenor.android.jyq.businessModel.community.object.event.MsgHistoryActivityEvent;
import cn.britenor.android.jyq.businessModel.community.object.event.NoticeRefresh;
import cn.britenor.android.jyq.businessModel.community.object.event.SendMsgEvent;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityMemberConverter;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommunitySendMsgActivity extends BaseActivity {

    /**
     * Intent extra key for the CommunityMsg; the fromHistory flag uses its own literal key.
     */
    private static final String OBJECT = "OBJECT";

    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.ivQuesttion)
    ImageView ivQuesttion;

    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.tv_msgcount)
    TextView tv_msgcount;

    @Bind(R.id.layout_sender)
    LinearLayout layout_sender;
    @Bind(R.id.tv_senderName)
    TextView tv_senderName;
    @Bind(R.id.tv_editTime)
    TextView tv_editTime;

    @Bind(R.id.tv_msgnotice)
    TextView tv_msgnotice;
    @Bind(R.id.swbuttonMsg)
    Switch swbuttonMsg;

    @Bind(R.id.layout_receive)
    LinearLayout layout_receive;
    @Bind(R.id.layout_picture)
    LinearLayout layout_picture;
    @Bind(R.id.tv_pictureNum)
    TextView tv_pictureNum;

    @Bind(R.id.swbuttonTime)
    Switch swbuttonTime;
    @Bind(R.id.layout_sendTime)
    RelativeLayout layout_sendTime;
    @Bind(R.id.tv_sendtime)
    TextView tv_sendtime;

    @Bind(R.id.layout_cost)
    LinearLayout layout_cost;
    @Bind(R.id.tv_people)
    TextView tv_people;
    @Bind(R.id.tv_msgallcount)
    TextView tv_msgallcount;
    @Bind(R.id.tv_cost)
    TextView tv_cost;

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.communityName)
    TextView communityName;
    @Bind(R.id.layout_button)
    LinearLayout layout_button;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_send)
    TextView tv_send;

    Community circleCommunity;
    private Context context;

    /**
     * sumSysCount shows its per-SMS character counter only when this is false.
     */
    private boolean isSysMsg = true;// 短信或系统信息
    /**
     * Starts at 1, so sumSysCost prices one SMS per receiver unless sumSysCount recomputes it from
     * the text length.
     */
    private int sysCount = 1;// 单条信息数量
    /**
     * Kept equal to listReceiver.size() whenever the list is replaced; sumSysCost prices from this
     * count, not from the list.
     */
    private int receiverCount;// 接收人数
    /**
     * Replaced wholesale by a SendMsgEvent, filled from a loaded message's receivers, cleared
     * after a save and set to null in onDestroy.
     */
    public List<CommunityMemberDBO> listReceiver = new ArrayList<CommunityMemberDBO>();
    /**
     * Minute-precision text in "yyyy-MM-dd HH:mm"; verifySend and sendTo compare it as a string
     * against the current minute.
     */
    private String timeStr;// 发送时间
    /**
     * Set together with timeStr; null until initTime, the picker or a loaded send date fills it.
     * save and sendTo read it only while swbuttonTime is checked.
     */
    private Date dateTime;
    /**
     * Null means a new message; this choice drives the title, right-hand action, receiver picker
     * and time picker.
     */
    private CommunityMsg communityMsg;
    private boolean fromHistory;

    /**
     * Pass null for a new message. A non-null message with fromHistory false opens as an editable
     * copy; with true it opens as a detail page whose actions depend on its state.
     */
    public static void openActivity(Activity activity, CommunityMsg communityMsg, boolean fromHistory) {
        Intent intent = new Intent(activity, CommunitySendMsgActivity.class);
        intent.putExtra(OBJECT, communityMsg);
        intent.putExtra("fromHistory", fromHistory);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_send_msg);

        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; receivers picked in
        // SelcetReceiverActivity return as a SendMsgEvent to onEventMainThread.
        EventBus.getDefault().register(this);
        context = this;
        // initView must run before from(): from() toggles the switches, and the listeners
        // installed in initView react to that, e.g. checking swbuttonTime runs initTime and shows
        // the time row.
        initView();
        from();
    }

    private void initView() {
        // Both rows stay hidden until their switch is turned on.
        layout_cost.setVisibility(View.GONE);
        layout_sendTime.setVisibility(View.GONE);
        editContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 250, e.g. 37 characters gives "37/250"; this
                // watcher does not itself stop typing past 250.
                tv_msgcount.setText(s.length() + "/250");
            }
        });

        editContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the box can still scroll, the parent is told not to take the gesture so
                // the text scrolls instead of the page; ACTION_UP hands interception back.
                // Returning false lets the EditText handle the touch as usual.
                if ((v.getId() == R.id.editContent) && ViewUtils.canVerticalScroll(editContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        swbuttonTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each time scheduling is turned on, the time resets to the current minute and
                    // any earlier pick is discarded.
                    initTime();
                    layout_sendTime.setVisibility(View.VISIBLE);
                    tv_sendtime.setText(timeStr);
                } else {
                    layout_sendTime.setVisibility(View.GONE);
                }
            }
        });

        swbuttonMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // On computes and shows the cost panel; off only hides it, leaving the last
                    // figures in place.
                    sumSysCost();
                } else {
                    layout_cost.setVisibility(View.GONE);
                }
            }
        });

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tvRight) {
                tvRightTitle();
            }
        });

        // The cached community supplies the heading and the id used for the SMS order; send() uses
        // 0 when there is none.
        circleCommunity = AppCache.getInstance().getCurrentCommunity();
        if (circleCommunity != null) {
            communityName.setText(getString(R.string.msg_communityName, circleCommunity.getTitle()));
        }
    }

    private void from() {
        communityMsg = (CommunityMsg) getIntent().getSerializableExtra(OBJECT);
        // Defaults to true when the extra is absent.
        fromHistory = getIntent().getBooleanExtra("fromHistory", true);

        if (communityMsg == null) {
            titleBar.setTitle("新建消息");
            titleBar.setRightTitle("草稿与历史");
            ivQuesttion.setVisibility(View.VISIBLE);

        } else if (fromHistory) {
            // The request starts first; the fields below fill from the intent's copy, and the
            // response later replaces receivers and sender.
            geMsgDetail();
            titleBar.setTitle("消息详情");
            titleBar.setRightTitle("");

            editContent.setText(communityMsg.getContent());
            // Puts the cursor after the loaded text.
            editContent.setSelection(editContent.getText().length());
            tv_editTime.setText(DateUtil.getTimeDetail(communityMsg.getCreateDate()));
            layout_sender.setVisibility(View.VISIBLE);
            tv_state.setText(communityMsg.getStateName());

            if (communityMsg.getSendDate() > 0) {
                // Checking the switch fires its listener, which sets the time to now and shows the
                // row; the next lines then overwrite timeStr and dateTime with the stored send
                // date.
                swbuttonTime.setChecked(true);
                Date date = new Date(communityMsg.getSendDate());
                timeStr = DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", date);
                dateTime = date;
                tv_sendtime.setText(timeStr);
            }

            if (communityMsg.getSendType() == 1) {//系统消息
                swbuttonMsg.setChecked(false);
            } else if (communityMsg.getSendType() == 2) {//短信
                swbuttonMsg.setChecked(true);
            }

            int stateId = communityMsg.getStateId();

            // State 1 becomes read-only with delete, state 2 read-only with revoke (cost panel
            // left as is), state 3 stays editable with delete. Any other state keeps the empty
            // right title set above.
            if (stateId == 1) {
                titleBar.setRightTitle("删除");
                editContent.setEnabled(false);
                swbuttonMsg.setEnabled(false);
                swbuttonTime.setEnabled(false);
                layout_button.setVisibility(View.GONE);
                layout_cost.setVisibility(View.GONE);
                tv_state.setTextColor(getResources().getColor(R.color.color_2));

            } else if (stateId == 2) {
                titleBar.setRightTitle("撤销");
                editContent.setEnabled(false);
                swbuttonMsg.setEnabled(false);
                swbuttonTime.setEnabled(false);
                layout_button.setVisibility(View.GONE);
                tv_state.setTextColor(getResources().getColor(R.color.color_13));

            } else if (stateId == 3) {
                titleBar.setRightTitle("删除");
                tv_state.setTextColor(getResources().getColor(R.color.color_13));
            }

        } else {
            editContent.setText(communityMsg.getContent());
            editContent.setSelection(editContent.getText().length());
            // Every send type other than 1 counts as SMS here, while the detail branch maps only 1
            // and 2.
            if (communityMsg.getSendType() != 1) {
                swbuttonMsg.setChecked(true);
            } else {
                swbuttonMsg.setChecked(false);
            }

            if (communityMsg.getReceiverList() != null) {
                List<CommunityMember> memberList = communityMsg.getReceiverList();
                if (memberList != null && memberList.size() > 0) {
                    CommunityMemberConverter.convertToDbo(memberList, listReceiver);
                }
                // Checking swbuttonMsg above already ran sumSysCost with receiverCount still 0, so
                // it runs again here after the count is loaded.
                addHeadView();
                receiverCount = listReceiver.size();
                sumSysCost();
            }
        }
    }

    private void initTime() {
        Date date = new Date();
        timeStr = DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", date);
        dateTime = date;
    }

    @OnClick({R.id.tv_send, R.id.tv_save, R.id.layout_sendTime, R.id.layout_receive, R.id.layout_sender, R.id.ivQuesttion})
    public void onClick(View view) {
        switch (view.getId()) {
            // The sender row is clickable but has no action.
            case R.id.layout_sender:
                break;
            case R.id.layout_receive: //接收人
                selectReceiver();
                break;
            case R.id.tv_send://发送
                send();
                break;
            case R.id.tv_save:
                // Whitespace-only text counts as empty for saving and shakes the box; send's check
                // only rejects a truly empty string.
                if (editContent.getText().toString().trim().length() > 0) {
                    save();
                } else {
                    AnimotionUtils.shakeAnimation(editContent);
                }
                break;
            case R.id.layout_sendTime:
                showTime();
                break;
            case R.id.ivQuesttion:
                // Opens the help article identified by ConstantsAirticle.ID_MESSAGE.
                AndroidUtils.openInterviewDetailActivity(this, ConstantsAirticle.ID_MESSAGE, "");
                break;
            default:
                break;
        }
    }

    private void selectReceiver() {
        // New messages and editable copies always open the picker with the current ids. For
        // history entries, state 3 opens the picker, state 2 opens the receive view only once
        // receivers are loaded, and state 1 opens the receive view without ids.
        if (communityMsg == null || !fromHistory) {
            SelcetReceiverActivity.openActivity(this, getUserIds());

        } else {
            if (communityMsg.getStateId() == 3) {
                SelcetReceiverActivity.openActivity(this, getUserIds());

            } else if (communityMsg.getStateId() == 2) {
                if (listReceiver != null && listReceiver.size() > 0) {
                    ReceiveMsgActivity.openActivity(this, communityMsg, getUserIds());
                }
            } else if (communityMsg.getStateId() == 1) {
                ReceiveMsgActivity.openActivity(this, communityMsg);
            }
        }
    }

    private void tvRightTitle() {
        // Without a message the right title leads to drafts and history; states 1 and 3 delete,
        // state 2 revokes, and both go through dialogSure.
        if (communityMsg == null) {
            CommunityMsgHistoryActivity.openActivity(this);
        } else {
            int stateId = communityMsg.getStateId();
            if (stateId == 1 || stateId == 3) {
                delete();
            } else if (stateId == 2) {
                review();
            }
        }
    }

    private void delete() {
        dialogSure();
    }

    private void review() {
        dialogSure();
    }

    CustomDialog dialog;

    /**
     * Delete and revoke share this confirmation and the same DeleteMsgRequest; only the prompt
     * differs. stateId is captured as final so the success callback can report the state the
     * message had before the request.
     */
    private void dialogSure() {
        if (communityMsg != null) {
            final int stateId = communityMsg.getStateId();
            String sure = (stateId == 1 || stateId == 3) ? "确定删除此消息？" : "确定撤销此消息？";
            dialog = new CustomDialog(this, R.style.Customdialog, "提示",
                    sure, new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    dialog.dismiss();
                    // The id is sent as a one-element JSON array, e.g. id 42 becomes "[42]".
                    DeleteMsgRequest.createRequest("[" + communityMsg.getId() + "]",new UiResponseListener<NoDataResponse>(CommunitySendMsgActivity.this, true,false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isFromCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, isFromCache);
                            ToastUtils.showShort(msg);

                            // Skips finish() when the activity is already closing.
                            if(!isFinishing()){
                                finish();
                            }

                            NoticeRefresh noticeRefresh=new NoticeRefresh();
                            noticeRefresh.state=stateId;
                            EventBus.getDefault().post(noticeRefresh);
                        }
                    }).sendRequest();

                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            }, "是", "否");
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Stores the message with 1 as sendPost's sixth argument, against 0 in sendTo. The id is the
     * loaded message's id or null for a new one; receivers go as a JSON list of user ids, or null
     * when there are none.
     */
    private void save() {
        Log.v("tag", "save");
        String content = editContent.getText().toString();
        String communityMembers = null;
        if (getUserIds().size() == 0) {
            communityMembers = null;
        } else {
            communityMembers = JSONUtils.object2Json(getUserIds());
        }

        // Send type is 2 for SMS and 1 otherwise; dateTime is read only while scheduling is on.
        // orderNum is the last created order number, or null if none was made or sendTo cleared
        // it.
        SendPostRequest.sendPost(communityMsg != null ? String.valueOf(communityMsg.getId()) : null, orderNum, swbuttonMsg.isChecked() ? 2 : 1, content, communityMembers, 1,
                swbuttonTime.isChecked() ? dateTime.getTime() : 0,
                new UiResponseListener<NoDataResponse>(CommunitySendMsgActivity.this, true, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isFromCache) {
                        super.onResponseSuccess(noDataResponse, msg, tag, isFromCache);
                        ToastUtils.showShort(msg);
                        // Resets the form before leaving; unchecking the switches fires their
                        // listeners, which hide the time row and cost panel.
                        editContent.setText("");
                        listReceiver.clear();
                        layout_picture.removeAllViews();
                        swbuttonMsg.setChecked(false);
                        swbuttonTime.setChecked(false);
                        tv_pictureNum.setText("");
                        timeStr = "";
                        dateTime = null;

                        // Tells other screens a save happened, then opens the history list with 1
                        // and closes this screen.
                        MsgHistoryActivityEvent<String> event = new MsgHistoryActivityEvent<>();
                        event.from = "save";
                        EventBus.getDefault().post(event);
                        CommunityMsgHistoryActivity.openActivity(CommunitySendMsgActivity.this, 1);
                        finish();
                    }
                }.setButtonEnabled(tv_save)).sendRequest();
    }

    /**
     * Set when an SMS order is created, sent with the next request, and cleared once sendTo
     * succeeds.
     */
    String orderNum;
    /**
     * True from a successful payment until sendTo's response arrives; it selects the 2-second
     * delayed close.
     */
    boolean pay;

    private void send() {
        if (verifySend()) {
            if (swbuttonMsg.isChecked()) {
                // The order amount is receivers times 0.08, e.g. 5 receivers give 5 × 0.08 = 0.4
                // with a count of 5.
                CommunityOrderRequest.sendOrder(circleCommunity == null ? 0 : circleCommunity.getId(), listReceiver.size() * 0.08, listReceiver.size(), new UiResponseListener<OtherOrderItem>(context, true
                ) {
                    @Override
                    public void onResponseSuccess(OtherOrderItem othOrderItem, String msg, Object tag, boolean isFromCache) {
                        super.onResponseSuccess(othOrderItem, msg, tag, isFromCache);
                        // A null order item leaves the screen unchanged. Otherwise payment opens
                        // with order type 8, and only paySuccessful goes on to sendTo; failure or
                        // cancel just show a toast.
                        if (othOrderItem != null) {
                            PayInfo payInfo = new PayInfo();
                            orderNum = othOrderItem.getOrderNum();
                            payInfo.setOrderNo(othOrderItem.getOrderNum());
                            payInfo.setTotalFee(othOrderItem.getTotalPrice());
                            payInfo.setOrderType(8);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                            bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                            PayOrderActivity.openActivity(context, bundle, new PayCallback() {
                                @Override
                                public void paySuccessful() {
                                    pay = true;
                                    sendTo();
                                }

                                @Override
                                public void payFailure() {
                                    ToastUtils.showShort(context.getString(R.string.pay_failure));
                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.showShort(context.getString(R.string.pay_cancel));
                                }
                            });
                        }

                    }
                }.setButtonEnabled(tv_send)).sendRequest();
            } else {
                sendTo();
            }
        }
    }

    private void sendTo() {
        String content = editContent.getText().toString();
        String communityMembers = JSONUtils.object2Json(getUserIds());

        // Captured before the request, so the schedule check below compares against when sending
        // began, not when the reply arrived.
        final Date sendDate = new Date();

        // Stays up until one of the response paths below dismisses it.
        showUncancelableProgress("请稍等");

        SendPostRequest.sendPost("0", orderNum, swbuttonMsg.isChecked() ? 2 : 1, content, communityMembers, 0,
                swbuttonTime.isChecked() ? dateTime.getTime() : 0,
                new UiResponseListener<NoDataResponse>(context, false, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse noDataResponse, final String msg, Object tag, boolean isFromCache) {
                        super.onResponseSuccess(noDataResponse, msg, tag, isFromCache);

                        // This order is used up; a later SMS send creates a new one.
                        orderNum = null;

                        if (!swbuttonTime.isChecked()) {
                            if (pay) {
                                // 支付后延迟关闭进度框和页面
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(msg);
                                        dismissProgress();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                ToastUtils.showShort(msg);
                                dismissProgress();
                                finish();
                            }
                            pay = false;
                        } else {//定时发送

                            String nowStr = DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", sendDate);
                            // A schedule in the current minute counts as immediate, e.g. 10:30
                            // picked with sending begun at 10:30:40 formats the same.
                            if (timeStr.equals(nowStr)) {//如果发送时间和生成时间一致，直接发送
                                if (pay) {
                                    // 支付后延迟关闭进度框和页面
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgress();
                                            ToastUtils.showShort(msg);
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    ToastUtils.showShort(msg);
                                    dismissProgress();
                                    finish();
                                }
                            } else {
                                // A future schedule opens the history list with 0 before
                                // finishing.
                                ToastUtils.showShort(msg);
                                dismissProgress();
                                CommunityMsgHistoryActivity.openActivity(CommunitySendMsgActivity.this, 0);
                                finish();
                            }
                            pay = false;
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        // Each failure path dismisses the progress dialog and clears pay, so the
                        // next attempt does not take the delayed close.
                        super.onResponseFailure(e, tag);
                        dismissProgress();
                        pay = false;
                    }

                    @Override
                    public void onResponseError(String msg) {
                        super.onResponseError(msg);
                        dismissProgress();
                        pay = false;
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        dismissProgress();
                        pay = false;
                    }
                }.setButtonEnabled(tv_send)).sendRequest();
    }

    /**
     * Builds a new list on each call, in listReceiver order; it is empty when there are no
     * receivers.
     */
    private List<Integer> getUserIds() {
        List<Integer> listIds = new ArrayList<>();

        for (int i = 0; i < listReceiver.size(); i++) {
            listIds.add(listReceiver.get(i).getUserId());
        }
        return listIds;
    }

    /**
     * Sending needs non-empty text and at least one receiver. With scheduling on, it also needs a
     * time not before the present minute.
     */
    private boolean verifySend() {
        boolean right = false;
        if (TextUtils.isEmpty(editContent.getText().toString())) {
            AnimotionUtils.shakeAnimation(editContent);

        } else if (listReceiver.size() == 0) {
            ToastUtils.showShort("请选择接收人");
        } else {
            if (swbuttonTime.isChecked()) {
                Date date = new Date();
                // Both conditions are needed to reject, so an earlier time within the current
                // minute passes, e.g. 10:30:00 picked at 10:30:40.
                if (dateTime.before(date) && !timeStr.equals(DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", date))) {
                    ToastUtils.showShort("请选择合理的时间");
                } else {
                    right = true;
                }
            } else {
                right = true;
            }
        }
        return right;
    }

    private void showTime() {
        // Only editable messages (new, or state other than 1 and 2) open the picker. It starts at
        // dateTime, allows now through one year ahead, and hides the seconds column.
        if (communityMsg == null || communityMsg.getStateId() != 2 && communityMsg.getStateId() != 1) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(this.dateTime);
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 1);
            TimePickerView pvTime = new TimePickerView.Builder(CommunitySendMsgActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // timeStr and dateTime are updated together so the string and the date stay in
                    // step.
                    timeStr = DateUtil.getDateTimestr("yyyy-MM-dd HH:mm", date);
                    dateTime = date;
                    tv_sendtime.setText(timeStr);
                }
            }).setType(new boolean[]{true, true, true, true, true, false}).setTitleText("选择时间")
                    .setOutSideCancelable(true).isCyclic(true).setDate(selectedDate).setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(true).build();
            pvTime.show();
        }
    }

    /**
     * Counts 70 characters per SMS, rounded up: 140 gives 2, 141 gives 3. Empty text gives 0 and a
     * placeholder, then the cost is recomputed.
     */
    private void sumSysCount() {
        if (!isSysMsg) {
            tv_msgcount.setVisibility(View.VISIBLE);
            int count = editContent.getText().toString().length();

            if (count > 0) {
                //单条短信字数
                if (count % 70 == 0) {
                    sysCount = count / 70;
                } else {
                    sysCount = count / 70 + 1;
                }
                tv_msgcount.setText(getString(R.string.tv_msg_count, count + "", sysCount + ""));

            } else {
                sysCount = 0;
                tv_msgcount.setText(getString(R.string.tv_msg_count, "70", ""));
            }
            sumSysCost();
        } else {
            tv_msgcount.setVisibility(View.GONE);
        }
    }

    private void sumSysCost() {
        // Does nothing while SMS is off. Messages total receiverCount × sysCount, e.g. 4 receivers
        // × 1 = 4; the cost uses receiverCount × 0.08 only, e.g. 4 × 0.08 = 0.32, whatever
        // sysCount is.
        if (swbuttonMsg.isChecked()) {
            tv_people.setText(receiverCount + "人");
            String str = receiverCount + "*" + sysCount + "=" + receiverCount * sysCount + "条";
            tv_msgallcount.setText(getString(R.string.msg_count, receiverCount + "", sysCount + "", receiverCount * sysCount + ""));
            tv_cost.setText(getString(R.string.send_msg_cost, receiverCount + "", 0.08 + "", receiverCount * 0.08 + ""));
            layout_cost.setVisibility(View.VISIBLE);
        }
    }

    private void addHeadView() {
        CircleImageView img;
        if (listReceiver == null) {
            return;
        }

        // Clears old avatars first, so repeated calls rebuild the strip rather than append to it.
        layout_picture.removeAllViews();
        RequestManager requestManager = Glide.with(this);

        // Shows at most three avatars, e.g. 7 receivers gives 3 avatars and a count label of 7.
        int count = listReceiver.size() > 3 ? 3 : listReceiver.size();
        for (int i = 0; i < count; i++) {
            CommunityMemberDBO innerUserDBO = listReceiver.get(i);

            img = new CircleImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 30), DensityUtil.dp2px(this, 30));
            params.rightMargin = DensityUtil.dp2px(this, 5);
            img.setLayoutParams(params);
            // Glide loads each photo as a bitmap and shows default_head when loading fails.
            requestManager.load(innerUserDBO.getProfilePhoto()).asBitmap().error(R.mipmap.default_head).into(img);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout_picture.addView(img);
        }

        if (listReceiver.size() > 0) {
            tv_pictureNum.setVisibility(View.VISIBLE);
            tv_pictureNum.setText(getString(R.string.pic_count, listReceiver.size() + ""));
        } else {
            tv_pictureNum.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers this on the main thread. A picker result replaces listReceiver with the
     * event's list object itself and redraws count, cost and avatars; a ReceiveMsgActivity event
     * closes this screen.
     */
    public void onEventMainThread(SendMsgEvent event) {
        switch (event.from) {
            case "SelcetReceiverActivity":
                if (event.list != null) {
                    listReceiver = event.list;
                    receiverCount = listReceiver.size();
                    sumSysCost();
                    addHeadView();
                }
                break;
            case "ReceiveMsgActivity":
                finish();
                break;
        }
    }

    /**
     * 获取消息详情
     */
    private void geMsgDetail() {
        if (communityMsg != null) {
            CommunityMsgRequest.createRequest(communityMsg.getId(), new UiResponseListener<CommunityMsg>(this, false, false) {

                @Override
                public void onResponseSuccess(CommunityMsg communityMsg, String msg, Object tag, boolean isFromCache) {
                    super.onResponseSuccess(communityMsg, msg, tag, isFromCache);
                    Log.v("tag", "geMsgDetail");
                    // communityMsg here is the response parameter, which shadows the field.
                    if (communityMsg != null && listReceiver != null) {
                        List<CommunityMember> memberList = communityMsg.getReceiverList();
                        if (memberList != null && memberList.size() > 0) {
                            receiverCount = memberList.size();
                            listReceiver.clear();
                            CommunityMemberConverter.convertToDbo(memberList, listReceiver);
                            addHeadView();
                            // Recomputes the cost only if the panel is already shown.
                            if (layout_cost.getVisibility() == View.VISIBLE) {
                                sumSysCost();
                            }
                        }

                        UserInfo userInfo = communityMsg.getSender();
                        if (userInfo != null) {
                            layout_sender.setVisibility(View.VISIBLE);
                            tv_senderName.setText(userInfo.getNickname());
                            tv_editTime.setText(DateUtil.getTimeDetail(communityMsg.getCreateDate()));
                        }
                    }
                }
            }).sendRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further SendMsgEvents; the receiver list is then emptied and
        // dropped.
        EventBus.getDefault().unregister(this);
        if (listReceiver != null) {
            listReceiver.clear();
            listReceiver = null;
        }
    }
}
