/*
 * Edits the text of a notice and publishes it. The caller may pass a notice, whose content then
 * fills the editor. A text watcher keeps the counter in step with the editor. The title bar's
 * right button shows a preview dialog built from the current text. The ok button sends the trimmed
 * text through the publish request. On success it posts a CommunityNoticeEvent of type
 * NOTICE_ADD_XUZHI that carries the returned notice, then closes the screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticePublishRequest;
import cn.britenor.android.jyq.businessModel.community.dialog.DialogCommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityNoticeEvent;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * 圈子公告
 */

public class CommunityNoticeEditActivity extends BaseActivity {

    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Read from the intent extra "notice" in initData and used only to fill the editor; it stays
     * null when the screen is opened without a notice.
     */
    CommunityNotice notice;

    /**
     * 打开公告编辑界面
     */
    public static void openActivity(Activity activity, CommunityNotice notice) {
        Intent intent = new Intent(activity, CommunityNoticeEditActivity.class);
        // The key "notice" must match the one initData reads back with getParcelableExtra.
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_edit_notice);
        ButterKnife.bind(this);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView view) {
                preview();
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over a fixed 200, for example "5/200" after
                // five characters; this class does not cut the text at that length.
                count.setText(editable.length() + "/200");
            }
        });
        // initData runs after the watcher is attached, so filling the editor from the passed
        // notice also fires afterTextChanged and the counter shows the prefilled length.
        initData();
    }

    private void initData() {
        notice = getIntent().getParcelableExtra("notice");
        if (notice != null) {
            editContent.setText(notice.content);
            // Puts the cursor after the last prefilled character so typing continues at the end.
            editContent.setSelection(editContent.getText().toString().length());
        }
    }

    @OnClick({R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                commit();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void commit() {
        // Trimming makes text of only spaces or line breaks count as empty, so the editor shakes
        // instead of sending a blank notice.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AnimotionUtils.shakeAnimation(editContent);
        } else {
            //提交信息
            CommunityNoticePublishRequest.requestPublishNotice(null,content,1,null,new UiResponseListener<CommunityNotice>(this,true,false) {
                @Override
                public void onResponseSuccess(CommunityNotice response, String message, Object tag, boolean isCache) {
                    // If the screen is already closing when the response arrives, no event is
                    // posted and finish is not called again.
                    if (!isFinishing()) {
                        CommunityNoticeEvent event = new CommunityNoticeEvent();
                        event.type = CommunityNoticeEvent.NOTICE_ADD_XUZHI;
                        // Listeners receive the notice the server returned, not the local text.
                        event.notice = response;
                        EventBus.getDefault().post(event);
                        finish();
                    }
                }
            }).sendRequest();
        }
    }

    /**
     * 预览
     */
    private void preview() {
        // Uses the same trimmed-emptiness rule as commit, so a blank editor shakes rather than
        // opening an empty preview.
        if (editContent.getText().toString().trim().length() == 0) {
            AnimotionUtils.shakeAnimation(editContent);
        } else {
            new DialogCommunityNotice(this, getNotice()).show();
        }
    }

    /**
     * 获取公告
     */
    private CommunityNotice getNotice() {
        // Builds a local notice for the preview only; it is never sent. Its content is the
        // untrimmed editor text, and isAttention is set to 1.
        CommunityNotice n = new CommunityNotice();
        n.content = editContent.getText().toString();
        n.createBy = UserPreference.getCachedUser().getNickname();
        n.createBy = "刚刚";
        n.isAttention = 1;
        return n;
    }

}
