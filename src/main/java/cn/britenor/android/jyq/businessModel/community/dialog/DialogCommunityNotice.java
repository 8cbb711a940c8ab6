/*
 * Shows one community notice in a dialog that fills the screen width, in one of two layouts chosen
 * by the notice's isAttention value. The constructor stores the hosting Activity and the notice.
 * onCreate sets up the window, binds the views and fills them from the notice, in that order. An
 * attention notice shows only its content. Any other notice also shows its title, an optional
 * first picture and a link to the full notice list. toNoticeDetail reads views that initView
 * assigns, so it works only once onCreate has run.
 */
package cn.britenor.android.jyq.businessModel.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeAllActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeDetailActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;

import com.bumptech.glide.Glide;

public class DialogCommunityNotice extends Dialog {

    private CommunityNotice notice;
    private TextView tv_title, tvTitle, tvContent, tvName, tvTime, tvMore;
    private ImageView iv_pic;
    private Activity context;

    public DialogCommunityNotice(Activity context, CommunityNotice notice) {
        // The Activity is kept as well as passed to super, because Glide, colour lookup and the
        // two screen launchers need it.
        super(context, R.style.mydialog);
        this.notice = notice;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_community_notice);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        // The window is set after setContentView so the dialog spans the full screen width and is
        // only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside is ignored, so the close icon is the on-screen way out.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tvTitle = (TextView) findViewById(R.id.title);
        tvContent = (TextView) findViewById(R.id.content);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);

        tvName = (TextView) findViewById(R.id.name);
        tvTime = (TextView) findViewById(R.id.time);
        tvMore = (TextView) findViewById(R.id.tv_more);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setNotice();
    }

    private void setNotice() {
        // With a null notice every view keeps what the layout inflated.
        if (notice != null) {
            // Only the value 1 selects the attention layout; 0 or any other value falls to the
            // announcement branch.
            if (notice.isAttention == 1) {
                tv_title.setText("社区须知");
                tvContent.setTextColor(context.getResources().getColor(R.color.color_1));
                tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_comnunity_notice, 0, 0, 0);
                tvMore.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                iv_pic.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
            } else {
                tv_title.setText("社区公告");
                tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_community_broad, 0, 0, 0);
                tvTitle.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                // Only the first picture is loaded. With a null or empty list the picture view's
                // visibility is left as it is.
                if (notice.picList != null && notice.picList.size() > 0) {
                    iv_pic.setVisibility(View.VISIBLE);
                    // The picture is decoded as a bitmap, and a flat colour shows while it loads.
                    Glide.with(context).load(notice.picList.get(0).getUrl()).asBitmap().placeholder(R.color.color_d9d9d9).into(iv_pic);
                }
                tvTitle.setText(notice.title);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list screen is opened before the dialog closes, using the Activity
                        // kept by the constructor.
                        CommunityNoticeAllActivity.openActivity(context);
                        dismiss();
                    }
                });
            }
            // Content, author and time are filled for both layouts.
            tvContent.setText(notice.content);
            tvName.setText(notice.createBy);
            tvTime.setText(notice.createTime);
        }
    }

    /**
     * 去公告详情页面
     */
    public void toNoticeDetail(final Activity activity, final CommunityNotice notice) {
        // Each of the three tap targets closes the dialog and then opens the detail screen for the
        // notice passed here, which need not be the one on display.
        findViewById(R.id.linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommunityNoticeDetailActivity.openActivity(activity, notice);
            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommunityNoticeDetailActivity.openActivity(activity, notice);
            }
        });
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommunityNoticeDetailActivity.openActivity(activity, notice);
            }
        });
    }
}
