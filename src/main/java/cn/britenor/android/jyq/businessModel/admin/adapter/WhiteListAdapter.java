/*
 * Shows whitelist entries, each with a phone number, remark, recommender name, org title, operator
 * name and creation time, plus the linked user account when there is one. convert fills a row from
 * one WhiteUser. With no linked user, it shows "未注册" in color13 with the default head and hides
 * both the auth tag and layoutTouxian. Otherwise it shows the nickname in color1, loads the
 * avatar, and chooses between the auth tag and layoutTouxian.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.object.WhiteUser;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WhiteListAdapter extends BaseQuickAdapter<WhiteUser, BaseViewHolder> {

    private RequestManager manager;
    private Activity context;
    private int color1;
    private int color13;


    public WhiteListAdapter(Activity context, List<WhiteUser> data) {
        super(R.layout.item_white_user_item, data);
        manager = Glide.with(context);
        this.context = context;
        color1 = context.getResources().getColor(R.color.color_1);
        color13 = context.getResources().getColor(R.color.color_13);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteUser wUser) {
        // A null entry returns before any view is touched, so the row keeps what it last showed.
        if (wUser == null) {
            return;
        }
        User user = wUser.getUserInfo();
        ImageView headView = (ImageView) helper.getView(R.id.ivHead);
        TextView nickName = (TextView) helper.getView(R.id.tvName);
        TextView authView = (TextView) helper.getView(R.id.tvTag);
        LinearLayout layoutTouxian = (LinearLayout) helper.getView(R.id.layoutTouxian);

        if (user == null) {
            nickName.setText("未注册");
            nickName.setTextColor(color13);
            // Glide.clear cancels any avatar load left from the holder's previous entry, so it
            // cannot overwrite the default head set next.
            Glide.clear(headView);
            headView.setImageResource(R.mipmap.default_head);
            authView.setVisibility(View.GONE);
            layoutTouxian.setVisibility(View.GONE);
        } else {

            //设置昵称与头像
            nickName.setText(user.getNickname());
            nickName.setTextColor(color1);
            manager.load(user.getHead()).asBitmap().error(R.mipmap.default_head).into(headView);
            // Only an identified account whose isPersonage is 1 shows layoutTouxian; every other
            // account shows the auth tag instead.
            if (user.getIsIdentified() == 1) {//个人认证
                if (user.getIsPersonage() == 1) {//个人
                    authView.setVisibility(View.GONE);
                    layoutTouxian.setVisibility(View.VISIBLE);
                } else {
                    authView.setVisibility(View.VISIBLE);
                    layoutTouxian.setVisibility(View.GONE);
                }
            } else {
                authView.setVisibility(View.VISIBLE);
                layoutTouxian.setVisibility(View.GONE);
            }
            // The tag text is set even when the tag is hidden.
            authView.setText(wUser.getWhiteListStatus());
        }
        // These fields come from the entry itself, so they are filled whether or not a user is
        // linked.
        helper.setText(R.id.tvPhone, wUser.getPhone());
        helper.setText(R.id.tvRemark, wUser.getRemark());
        helper.setText(R.id.tvTuijian, wUser.getRecommendName());
        helper.setText(R.id.tvtouXian, wUser.getOrgTitle());
        helper.setText(R.id.tvOperationName, wUser.getRecordUserName());
        helper.setText(R.id.tvTime, DateUtil.getDataToYYYY_MM_dd_HH_mm(wUser.getCreateDate()));

    }
}
