/*
 * A screen that either creates a community group or renames an existing one, depending on whether
 * a CommunityGroup came in the launching intent. The title bar's right action and the confirm
 * button both run sure(), which rejects a blank name with a shake and otherwise sends a create or
 * a rename request. On success it shows the server's message, marks a change and finishes; a
 * rename also updates the local database and returns the new name as the result. A
 * CommunityGroupEvent with state 1 is then posted once, either from the success callback if the
 * screen is already closing or from onDestroy.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.request.CreateGroupRequest;
import cn.britenor.android.jyq.businessModel.community.request.RenameGroupRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityGroupEvent;
import cn.britenor.android.jyq.database.operation.CommunityGroupDbOperation;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * 群组管理 （添加 编辑）
 */
public class CommunityGroupAddAndEditActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editContent)
    EditText editContent;//编辑框
    @Bind(R.id.tvSure)
    TextView tvSure;
    /**
     * Null means add mode, otherwise rename mode; read from the intent in initView.
     */
    private CommunityGroup communityGroup;
    /**
     * Set true after a successful request and cleared once the event is posted early, so onDestroy
     * does not post it again.
     */
    private boolean hasChange;

    /**
     * Passing null opens add mode; the caller gets no result back.
     */
    public static void openActivity(Context context, CommunityGroup communityGroup) {
        Intent intent = new Intent(context, CommunityGroupAddAndEditActivity.class);
        intent.putExtra("communityGroup", communityGroup);
        context.startActivity(intent);
    }

    /**
     * After a successful rename the caller gets RESULT_OK with a "groupName" extra; add mode
     * finishes without setting a result.
     */
    public static void openActivityForResult(Activity activity, CommunityGroup communityGroup, int requestCode) {
        Intent intent = new Intent(activity, CommunityGroupAddAndEditActivity.class);
        intent.putExtra("communityGroup", communityGroup);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_group_add_edit);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Uses the same "communityGroup" key that both open methods write.
        communityGroup = (CommunityGroup) getIntent().getSerializableExtra("communityGroup");
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitleView) {
                super.OnRightTitleClick(rightTitleView);
                sure();
            }
        });
        if (communityGroup == null) {
            titleBar.setTitle("添加分组");
            editContent.setHint("请输入分组名称");
        } else {
            titleBar.setTitle("修改组名");
            editContent.setHint("请输入新分组名");
            editContent.setText(communityGroup.getName());
            // Puts the cursor after the prefilled name, e.g. for "Team" at position 4, so typing
            // appends to it.
            editContent.setSelection(editContent.getText().toString().length());
        }
        editContent.requestFocus();
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        // Only tvSure is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
            default:
                break;
        }
    }

    /**
     * 确定
     */
    private void sure() {
        // Trimming makes "  A " become "A" and a name of only spaces become empty, which the next
        // check rejects.
        final String name = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AnimotionUtils.shakeAnimation(editContent);
            return;
        }
        if (communityGroup == null) {//添加
            CreateGroupRequest createGroupRequest = CreateGroupRequest.createGroup(name, new UiResponseListener<NoDataResponse>(this, false, false) {
                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isFromCache) {
                    super.onResponseSuccess(response, msg, tag, isFromCache);
                    // Shows the message text the server returned, not a fixed string.
                    ToastUtils.showShort(msg);
                    hasChange = true;
                    // The flag is set first, so an early post can clear it.
                    postChangeIfLeaving();
                    // If the screen is already closing, finishing again is skipped.
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }.setButtonEnabled(tvSure));
            createGroupRequest.sendRequest();
        } else {//修改
            RenameGroupRequest renameGroupRequest = RenameGroupRequest.renameGroup(communityGroup.getId(), name, new UiResponseListener<NoDataResponse>(this, false, false) {
                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isFromCache) {
                    super.onResponseSuccess(response, msg, tag, isFromCache);
                    ToastUtils.showShort(msg);
                    //保存新的组名到数据库
                    CommunityGroupDbOperation.getInstance().updateGroupName((int) communityGroup.getId(), name);
                    hasChange = true;
                    postChangeIfLeaving();
                    if (!isFinishing()) {
                        Intent intent = new Intent();
                        // Returns the trimmed name, the same one sent in the request.
                        intent.putExtra("groupName", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }.setButtonEnabled(tvSure));
            renameGroupRequest.sendRequest();
        }
    }

    /**
     * Posts only when the screen is already finishing, for example when it is left while the
     * request is in flight, and clears hasChange so onDestroy does not post a second event.
     */
    private void postChangeIfLeaving() {
        if (isFinishing()) {
            hasChange = false;
            CommunityGroupEvent event = new CommunityGroupEvent();
            event.state = 1;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on destroy, or on success if the screen is already closing, so listeners get one
        // event after the screen closes, and nothing if no change succeeded.
        if (hasChange) {
            CommunityGroupEvent event = new CommunityGroupEvent();
            event.state = 1;
            EventBus.getDefault().post(event);
        }
    }
}
