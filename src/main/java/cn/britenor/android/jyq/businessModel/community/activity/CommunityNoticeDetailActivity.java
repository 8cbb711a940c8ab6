/*
 * Shows one community notice or announcement, with author, time, read count, title, text and
 * pictures, and lets permitted users edit or delete it. The screen opens either with a full notice
 * object or with only an id; initData draws what it was given, then getNoticeDetail fetches the
 * current version by id and redraws. The notice's isAttention flag (1 for the community notice)
 * and the role from the server decide the title, whether the more icon shows, and which menu items
 * it offers. Results go back to the list screen through EventBus: an update event after loading an
 * announcement, and a delete event before finishing.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityOperationRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticeRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityNoticeEvent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.PhotoLayoutHelper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityNoticeDetailActivity extends BaseActivity {

    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.layout_pic)
    LinearLayout layout_pic;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * The notice being shown; starts as the passed-in object or null and is replaced by the server
     * copy and by add-notice events.
     */
    CommunityNotice notice;
    CustomDialog dialog;
    /**
     * 0 means the screen was opened with a full notice instead of an id.
     */
    int noticeId;//按id打开时的公告id

    /**
     * @param activity
     * @param notice   公告详情：入口
     */
    public static void openActivity(Activity activity, CommunityNotice notice) {
        Intent intent = new Intent(activity, CommunityNoticeDetailActivity.class);
        // The notice travels as a parcelable extra under "notice", which initData reads back so it
        // can draw before the server replies.
        intent.putExtra("notice", notice);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param noticeId 公告详情：入口
     */
    public static void openActivity(Activity activity, int noticeId) {
        Intent intent = new Intent(activity, CommunityNoticeDetailActivity.class);
        // Only the id is passed; a screen opened this way never shows the more icon.
        intent.putExtra("noticeId", noticeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_notice_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Both extras are read; with neither a notice nor a non-zero id there is nothing to show,
        // so the screen finishes.
        notice = getIntent().getParcelableExtra("notice");
        noticeId = getIntent().getIntExtra("noticeId", 0);
        if (notice == null && noticeId == 0) {
            ToastUtils.showShort("sorry,app开了个小差...");
            finish();
            return;
        }

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView ivRightIcon) {
                showMore();
            }
        });
        // The more icon stays hidden unless a later check shows it.
        titleBar.setRightIconVisiable(View.GONE);

        if (notice != null) {

            // For a passed-in notice the icon follows its isAccessToAdmin flag until the server
            // reply decides again.
            if (notice.isAccessToAdmin) {
                titleBar.setRightIconVisiable(View.VISIBLE);
            } else {
                titleBar.setRightIconVisiable(View.GONE);
            }

            if (notice.isAttention == 1) {
                titleBar.setTitle("社区须知");
            } else {
                titleBar.setTitle("公告详情");
            }

            if (notice.picList != null && notice.picList.size() > 0) {
                PhotoLayoutHelper.showPhotoGrid(this, layout_pic, notice.picList, notice.picList.size());
            }
            Glide.with(this).load(notice.headUrl)
                    .asBitmap().error(R.mipmap.head_man).into(head);
        }

        // Opening by id always hides the more icon, overriding any earlier choice.
        if (noticeId != 0) {//如果发生接收公告-详情
            titleBar.setRightIconVisiable(View.GONE);
        }

        // refresh draws whatever is known now; the request below then overwrites it with the
        // server copy.
        refresh();
        getNoticeDetail();
    }

    private void getNoticeDetail() {
        // The id comes from the passed notice when there is one, otherwise from noticeId.
        CommunityNoticeRequest.requestNotice(notice == null ? noticeId : notice.id, new UiResponseListener(this, false, false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object extra, boolean isCache) {
                handleResponseSuccess((CommunityNotice) data, msg, extra, isCache);
            }

            public void handleResponseSuccess(CommunityNotice data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                if (data != null) {
                    notice = data;

                    // The picture grid is built here only while layout_pic is GONE.
                    if (layout_pic.getVisibility() == View.GONE && notice.picList != null && notice.picList.size() > 0) {
                        PhotoLayoutHelper.showPhotoGrid(CommunityNoticeDetailActivity.this, layout_pic, notice.picList, notice.picList.size());
                    }

                    if (notice != null) {

                        // For the community notice only a president gets the more icon; for an
                        // announcement a president or admin does, and the loaded announcement is
                        // posted so the list can update its entry.
                        if (notice.isAttention == 1) {
                            titleBar.setTitle("社区须知");
                            if (notice.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) {
                                titleBar.setRightIconVisiable(View.VISIBLE);
                            }
                        } else {
                            titleBar.setTitle("公告详情");

                            CommunityNoticeEvent event = new CommunityNoticeEvent();
                            event.type = CommunityNoticeEvent.NOTICE_DETAIL;//更新公告
                            event.notice = notice;
                            EventBus.getDefault().post(event);

                            if (notice.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex() || notice.getRoleId() == RoleTypeEnum.ADMIN.getIndex()) {
                                titleBar.setRightIconVisiable(View.VISIBLE);
                            }
                        }

                        try {
                            Glide.with(CommunityNoticeDetailActivity.this).load(notice.headUrl)
                                    .asBitmap().error(R.mipmap.head_man).into(head);
                        } catch (Exception e) {

                        }
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }

                    // Same rule as in initData: a screen opened by id keeps the icon hidden even
                    // for permitted roles.
                    if (noticeId != 0) {//如果发生接收公告-详情
                        titleBar.setRightIconVisiable(View.GONE);
                    }

                    refresh();
                } else if (notice == null) {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }).sendRequest();
    }

    /**
     * Copies the current notice's fields into the views and does nothing while notice is null; the
     * title is set only when non-empty, leaving the layout's own text otherwise.
     */
    private void refresh() {
        if (notice != null) {
            name.setText(notice.createBy);
            time.setText(DateUtil.getTimeDetail(notice.createTimeSeconds));
            count.setText(notice.readed);

            if (!TextUtils.isEmpty(notice.title)) {
                title.setText(notice.title);
            }

            content.setText(notice.content);
        }
    }

    private void showMore() {
        // The menu depends on the notice type: a community notice offers edit and delete, an
        // announcement only delete. Picks are matched back by comparing the chosen text with the
        // same string resources, e.g. position 1 in [edit, delete] resolves to delete and asks for
        // confirmation.
        List<String> list = new ArrayList<>();
        if (notice.isAttention == 1) {
            list.add(getString(R.string.notice_edit));
        }
        list.add(getString(R.string.notice_delete));
        final List<String> finalList = list;
        DialogUtil.showSingleChoiceDialog(this, null, finalList.toArray(new String[finalList.size()]), new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                String item = finalList.get(position);
                if (item.equals(getString(R.string.notice_edit))) {
                    editNotice();
                } else if (item.equals(getString(R.string.notice_delete))) {
                    sureDel();
                }
            }
        }).show();
    }

    private void deleteNotice() {
        CommunityOperationRequest.createRequest(notice.id,
                new UiResponseListener(CommunityNoticeDetailActivity.this, true, false) {
                    @Override
                    public void onResponseSuccess(Object data, String msg, Object extra, boolean isCache) {
                        handleResponseSuccess((NoDataResponse) data, msg, extra, isCache);
                    }

                    public void handleResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                        // If the activity is already finishing when the reply arrives, no event is
                        // posted and finish is not called again.
                        if (!CommunityNoticeDetailActivity.this.isFinishing()) {
                            CommunityNoticeEvent event = new CommunityNoticeEvent();

                            // Deleting the community notice sends no notice, since the list just
                            // clears its header; deleting an announcement sends the notice so the
                            // list can remove it by equality.
                            if (notice.isAttention == 1) {
                                event.type = CommunityNoticeEvent.NOTICE_DELETE_XUZHI;//删除须知
                            } else {
                                event.type = CommunityNoticeEvent.NOTICE_DELETE_GONGGAO;//删除公告
                                event.notice = notice;
                            }

                            EventBus.getDefault().post(event);
                            finish();
                        }
                    }
                }).sendRequest();
    }

    private void editNotice() {
        CommunityNoticeEditActivity.openActivity(CommunityNoticeDetailActivity.this,notice);
    }

    private void sureDel() {
        // The confirmation text depends on whether this is the community notice or an
        // announcement.
        String message = notice.isAttention == 1 ? "确定删除该须知？" : "确定删除该公告？";
        dialog = new CustomDialog(this, R.style.Customdialog, "提示", message,
                new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        // Confirming closes the dialog first and then sends the delete request;
                        // cancelling only closes it.
                        dialog.dismiss();
                        deleteNotice();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                }, "确定", "取消");
        dialog.show();
    }

    /**
     * An add-notice event replaces the shown notice and redraws the text fields; pictures and the
     * title bar are left as they were.
     */
    public void onEventMainThread(CommunityNoticeEvent communityNoticeEvent) {
        switch (communityNoticeEvent.type) {
            case CommunityNoticeEvent.NOTICE_ADD_XUZHI://发布须知
                notice = communityNoticeEvent.notice;
                refresh();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; this also runs after initData finishes early.
        EventBus.getDefault().unregister(this);
    }
}
