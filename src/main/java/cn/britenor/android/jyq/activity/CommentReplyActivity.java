/*
 * Text editor screen with two modes, picked by the "from" extra: 1 replies to a comment and 2
 * edits the user's personal signature. openActivityForResult starts it with the mode and the
 * current signature. onCreate reads both and init sets the title, hint, length limit and
 * remaining-character counter. The submit click runs confirm, which also stores the trimmed text
 * in content, applies a three-second throttle, and then either chooses a reply request by the
 * comment type or saves the signature. Reply success posts a ReplySuccess event carrying position
 * and closes the screen. A saved signature returns it as the activity result and updates the
 * cached user.
 */
package cn.britenor.android.jyq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.market.request.EvaluateRequest2;
import cn.britenor.android.jyq.entity.CommentMessage;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.response.UserResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class CommentReplyActivity extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_add_commodity_back)
    RelativeLayout relAddCommodityBack;
    @Bind(R.id.add_commodity_title)
    TextView addCommodityTitle;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_remain)
    TextView tvRemain;
    /**
     * Source of the type, target id and related id that every reply request reads.
     */
    CommentMessage message;
    /**
     * Passed in the ReplySuccess event so listeners can tell which item was replied to.
     */
    int position;
    /**
     * Signature handed in by the launcher, prefilled into the editor in signature mode.
     */
    String signature;
    /**
     * Trimmed editor text written by confirm() and read by every request method, so confirm() must
     * run before any of them.
     */
    private String content;
    private CustomDialog mDialog;
    /**
     * Time of the last accepted submit press; starting at 0 makes the first press always pass the
     * three-second check.
     */
    private long currentTime;
    /**
     * Set in init from message.getType() in reply mode and used by onViewClicked to pick the
     * request method and the server-side comment type.
     */
    private int type;//评论类型
    int from;//1--评论回复 2--个性签名
    /**
     * Uses request code 22; after a successful save the caller receives RESULT_OK with the new
     * text under "signature".
     */
    public static void openActivityForResult(Activity activity, int from,String signature) {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("signature", signature);
        activity.startActivityForResult(intent, 22);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent; in that case init configures no mode and
        // confirm() rejects every submit.
        from = getIntent().getIntExtra("from",0);
        signature=getIntent().getStringExtra("signature");
        init();
    }

    /**
     * Installs the length filter before any prefill and sets the counter to match, so the counter
     * and the filter use the same limit (180 or 24).
     */
    void init() {
        if (from==1){
            type = message.getType();
            // The reply editor starts empty, so the full 180 characters remain.
            tvRemain.setText("180");
            ViewUtils.setText(addCommodityTitle,"回复评论");

            etContent.setHint("回复内容...");
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(180)});
         }else if (from==2){//个性签名
             tvRemain.setText("24");
            ViewUtils.setText(addCommodityTitle,"个性签名");
            etContent.setHint("个性签名...");
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
             if (signature != null && signature.length() > 0) {
                 ViewUtils.setText(etContent,signature);
             }
            // The counter is recomputed here because the text watcher is added later and does not
            // see the prefill; a 5-character signature shows "19".
            tvRemain.setText(24 - etContent.getText().length() + "");
        }

        // Counter equals the mode's limit minus the current length, for example 180 - 12 = 168
        // after typing 12 characters in reply mode.
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (from==1)
                    tvRemain.setText(180-s.length() + "");
                else
                    tvRemain.setText(24 - s.length() + "");
            }
        });

        // Consumes the Send action and the Enter key by returning true, so the default handling
        // does not run; nothing is submitted from the keyboard.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The back view opens the exit confirmation. Submit validates, throttles and then sends the
     * request that matches the mode and comment type.
     */
    @OnClick({R.id.rel_add_commodity_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_add_commodity_back://返回
                backConfirm();
                break;
            case R.id.btn_search://提交
                if (confirm()) {
                    // A press less than 3000 ms after the previous one sends nothing. currentTime
                    // is still updated below, so presses at t=5000 and t=7000 send once, and a
                    // press at t=9500 is also ignored because it comes only 2500 ms after the last
                    // press.
                    if (System.currentTimeMillis()-currentTime>3000){
                        if (from==1){//评论回复
                            // Dynamic comment types map to the server type, 2 to 2 and 8 to 5.
                            if (type == 2||type==8) {//动态回复
                                if (type==2)
                                    replyDynamic(2);
                                else
                                    replyDynamic(5);
                            }else if(type == 9||type == 12||type==13||type==10
                                    ||type==50||type==51||type==22||type==21){ //最新动态回复
                                replyDynamicNew();
                            } else if (type == 3||type ==7||type==31||type==32||type==25||type==26||type==27||type==28||type==29||type==30) {//产品回复
                                int replyType=3;
                                if (type==7)
                                    replyType=4;
                                if (type==31||type==32)
                                    replyType=3;
                                if (type==25||type==26||type==27||type==28||type==29||type==30)
                                    replyType=4;
                                replyCommodity(replyType);
                            } else if (type ==14||type==15 ) {//模型店回复
                                replyModelShop();
                            } else if (type ==16||type ==17) {//心愿回复
                                replyWilling();
                            }else if (type ==18){ //评估回复
                                replyEvaluation();
                            }
                        }else if (from==2){//个性签名
                            saveSignature();
                        }
                    }
                    // Updated whenever confirm() passes, including presses that the throttle
                    // ignored.
                    currentTime=System.currentTimeMillis();
                }
                break;
        }
    }
    //帖子最新帖子回复
    private void replyDynamicNew() {
        // Types 21, 12, 9 and 50 send both the target id and the related id. Types 22, 13, 10 and
        // 51 send only the related id and leave the target at 0. Both groups map to a server type:
        // 9 and 10 to 2, 12 and 13 to 8, 21 and 22 to 9, 50 and 51 to 10.
        Comment comment = new Comment();
        int targetId=0;
        int replyId=0;
        if (type==21||type==12||type==9||type==50){
            targetId=message.getTargetId();
            replyId=message.getRelatedId();
            switch (type){
                case 9:
                    comment.setType(2);
                    break;
                case 12:
                    comment.setType(8);
                    break;

                case 21:
                    comment.setType(9);
                    break;

                case 50:
                    comment.setType(10);
                    break;
            }
        }else  if (type==22||type==13||type==10||type==51){
            replyId=message.getRelatedId();
            switch (type){
                case 10:
                    comment.setType(2);
                    break;
                case 13:
                    comment.setType(8);
                    break;

                case 22:
                    comment.setType(9);
                    break;

                case 51:
                    comment.setType(10);
                    break;
            }
        }

        comment.setReplyCommentId(replyId);
        comment.setTargetId(targetId);
        comment.setContents(content);
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                // A success callback with no data leaves the screen open and shows no toast.
                if(data != null) {
                    ToastUtils.showShort("回复成功");
                    EventBus.getDefault().post(new Event.ReplySuccess(position));
                    finish();
                }
            }
        }).sendRequest();
    }


    //模型店回复
    private void replyModelShop(){
        // Sent as comment type 6. Unlike the dynamic and product replies, it finishes on every
        // success callback without checking the returned data.
        Comment comment = new Comment();
        comment.setContents(content);
        comment.setTargetId(message.getTargetId());
        comment.setReplyCommentId(message.getRelatedId());
        comment.setType(6);
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                ToastUtils.showShort("回复成功");
                EventBus.getDefault().post(new Event.ReplySuccess(position));
                finish();
            }
        }).sendRequest();
    }

    //評估
    private void replyEvaluation() {
        // Uses the evaluation request with the target id, related id and text directly instead of
        // building a Comment.
        EvaluateRequest2.requestEvaluate(true, message.getTargetId(), message.getRelatedId(),
                content, new UiResponseListener<NoDataResponse>(this, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean cache) {
                        super.onResponseSuccess(data, msg, tag, cache);
                        ToastUtils.showShort("回复成功");
                        EventBus.getDefault().post(new Event.ReplySuccess(position));
                        finish();
                    }
                }).sendRequest();
    }

    //心愿回复
    private void replyWilling() {
        Comment comment = new Comment();
        comment.setContents(content);
        comment.setTargetId(message.getTargetId());
        comment.setReplyCommentId(message.getRelatedId());
        comment.setType(1);// 1--意愿单评论
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                ToastUtils.showShort("回复成功");
                EventBus.getDefault().post(new Event.ReplySuccess(position));
                finish();
            }
        }).sendRequest();
    }

    //产品回复
    private void replyCommodity(final int replyType) {
        // replyType comes from the product type mapping in onViewClicked; the screen closes only
        // when the server returns a comment.
        Comment comment = new Comment();
        comment.setReplyCommentId(message.getRelatedId());
        comment.setTargetId(message.getTargetId());
        comment.setType(replyType);             //产品
        comment.setContents(content);
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(data, msg, tag, cache);
                if(data != null) {
                    ToastUtils.showShort("回复成功");
                    EventBus.getDefault().post(new Event.ReplySuccess(position));
                    finish();
                }
            }
        }).sendRequest();
    }

    //动态回复
    private void replyDynamic(final int replyType) {
        // replyType is 2 or 5, as chosen from the dynamic type in onViewClicked.
        Comment comment = new Comment();
        comment.setReplyCommentId(message.getRelatedId());
        comment.setTargetId(message.getTargetId());
        comment.setType(replyType);
        comment.setContents(content);
        AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(this, true) {
            @Override
            public void onResponseSuccess(Comment data, String msg, Object tag, boolean cache) {


                super.onResponseSuccess(data, msg, tag, cache);
                if(data != null) {
                    ToastUtils.showShort("回复成功");
                    EventBus.getDefault().post(new Event.ReplySuccess(position));

                    finish();
                }
            }
        }).sendRequest();
    }

    /**
     * In reply mode, text that is empty after trimming is refused with a toast, so "   " counts as
     * empty. Signature mode accepts empty text, which allows the signature to be cleared. Any
     * other mode is always refused.
     */
    private boolean confirm() {
        boolean isconfirm = true;
        content = etContent.getText().toString().trim();

            if (from == 1) {
                if (content == null || content.length() <= 0) {
                    ToastUtils.showShort("内容不能为空");
                    isconfirm = false;
                }
            } else if (from == 2) {
            }
            else {
                isconfirm = false;
            }

        return isconfirm;
    }

    /**
     * Sends the hardware back key to the same confirmation dialog, so the screen never closes
     * without a prompt.
     */
    @Override
    public void onBackPressed() {
        backConfirm();
    }

    private void backConfirm() {
            // A new dialog is created on each call. OK dismisses it, finishes the screen and hides
            // the keyboard using the editor's window token; Cancel only dismisses it.
            mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    mDialog.dismiss();
                    finish();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0); //强制隐藏键盘
                }

                @Override
                public void cancel() {
                    mDialog.dismiss();
                }
            }, "确定", "取消");
            mDialog.show();
    }


    /**
     * 保存个人信息
     */
    private void saveSignature() {
            // The request carries the whole profile, so every other field is copied from the
            // cached user and only the signature changes.
            User user = UserPreference.getCachedUser();
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("mobile", user.getMobile());
            jsonObject.addProperty("headUrl", user.getHead());
            jsonObject.addProperty("sex", user.getSex());
            jsonObject.addProperty("signature",  content);
            jsonObject.addProperty("birthday", user.getBirthday());
            jsonObject.addProperty("pritLevel",user.getPritLevel() );
            jsonObject.addProperty("countryId", user.getCountryId());
            jsonObject.addProperty("provinceId", user.getProvinceId());
            jsonObject.addProperty("cityId", user.getCityId());
            jsonObject.addProperty("areaId", user.getAreaId());
            final Map<String, String> params = new HashMap<>();
            // The profile JSON string is wrapped by PostRequest.SendJson and then serialized again
            // into the single "data" form field.
            params.put("data", JSONUtils.object2Json(PostRequest.SendJson(getApplicationContext(), 3, 10, jsonObject
                    .toString())));
            OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
                @Override
                public void onSuccess(String response)  {
                    try{
                        UserResponse userResponse = JSONUtils.json2Object(response,
                                UserResponse.class);
                        // On success the new text goes back as the activity result, the cached
                        // user is updated, and a RefreshSignature event is posted for other
                        // screens.
                        if (userResponse.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("signature", content);
                            setResult(RESULT_OK, intent);
                            User user = UserPreference.getCachedUser();
                            if (user != null) {
                                user.setSignature(etContent.getText().toString());
                                UserPreference.saveUser(user);
                            }
                            finish();
                            EventBus.getDefault().post(new Event.RefreshSignature());
                            ToastUtils.showShort("修改成功");
                        } else if (userResponse.isTokenTimeout()) {
                            showExit();
                        } else {
                            ToastUtils.showShort(userResponse.getMsg());
                        }
                    }catch (Exception e){
                        ToastUtils.showShort("服务器繁忙");
                    }
                }
                @Override
                public void onFailure(Request request,Exception e) {
                    // Network failures are only passed to printError; the screen stays open so the
                    // user can submit again.
                    printError(e);
                }
            });
    }


}
