/*
 * Shows a list of CommunityPerson records in a RecyclerView, one item_apply_history row per
 * record. Each bind fills the target user's avatar, nickname and community name, the second user's
 * nickname, the remark coloured by operId, a formatted time and a role badge. It then wires the
 * avatar to open HomePageNewActivity for the target user. Colours, role indexes and the Glide
 * RequestManager are resolved once in the constructor and reused on every bind, and ButterKnife
 * fills the holder's view fields.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPerson;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DateUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ApplyHistoryAdapter extends RecyclerView.Adapter<ApplyHistoryAdapter.ViewHolder> {
    private List<CommunityPerson> list = new ArrayList<>();

    private LayoutInflater inflater;
    private int roleAdmin;
    private int rolePre;
    private int color_agree;
    private int color_refuse;
    private Context mContext;
    private RequestManager manager;
    /**
     * The list is kept by reference and may be null, which shows zero rows. Glide.with(context)
     * ties image loads to that context. Role indexes are cached from RoleTypeEnum so each bind
     * compares plain ints.
     */
    public ApplyHistoryAdapter(Context context,List<CommunityPerson> list) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        manager = Glide.with(context);
        rolePre = RoleTypeEnum.PRESIDENT.getIndex();
        roleAdmin = RoleTypeEnum.ADMIN.getIndex();
        color_agree = context.getResources().getColor(R.color.color_13);
        color_refuse = context.getResources().getColor(R.color.color_19);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_apply_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CommunityPerson communityPerson = list.get(position);
        final User target = communityPerson.getTarget();
        holder.tvNameTarget.setText(target.getNickname());
        holder.tvCommunityNameTarget.setText(communityPerson.getCommunityName());
        // If loading target.getHead() fails, error() shows default_head instead. asBitmap loads
        // the image as a single static bitmap.
        manager.load(target.getHead()).asBitmap().error(R.mipmap.default_head).into(holder.ivPicTarget);
        //申请对象的信息
        User user = communityPerson.getUser();
        int roleId = communityPerson.getRoleId();
        // A null user shows an empty name instead of leaving a recycled row's old name in place.
        String userName = user == null ? "" : user.getNickname();
        holder.tvName.setText(userName);

        //理由
        String remark = communityPerson.getRemark();
        // Null and empty remarks both clear the text, so a recycled row never shows an earlier
        // remark.
        if (TextUtils.isEmpty(remark)) {
            holder.tvDesc.setText("");
        }else{
            holder.tvDesc.setText(remark);
        }

        // Only operId 100 gets color_agree. Every other value, including unexpected ones, gets
        // color_refuse. The colour is set on every bind because a recycled row keeps its last
        // colour.
        if (communityPerson.getOperId()==100){
            //同意
            holder.tvDesc.setTextColor(color_agree);
        }else{
            //拒绝
            holder.tvDesc.setTextColor(color_refuse);
        }


        //时间
        holder.tvTime.setText(DateUtil.getTimeDetail(communityPerson.getCreateTime()));
        //角色
        if (roleId==rolePre){
            holder.ivRole.setImageResource(R.mipmap.preisent);
        }else if (roleId==roleAdmin){
            holder.ivRole.setImageResource(R.mipmap.admin);
        }else{
            // A roleId that matches neither cached index sets the transparent colour resource as
            // the image. This blanks the badge left from an earlier bind.
            holder.ivRole.setImageResource(R.color.transparent);
        }

        // target is final, so the listener opens this row's target user. Without community info,
        // it opens the personal home page by user id. Otherwise it puts the user id under
        // USER_ID_KEY and the community id under "cid" in a Bundle and opens the community home
        // page.
        holder.ivPicTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target.getCommunityInfo()==null){
                    HomePageNewActivity.openAppPersonHomePageActivity(mContext,target.getId());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt(HomePageNewActivity.USER_ID_KEY,target.getId());
                    bundle.putInt("cid",target.getCommunityInfo().getCommunityId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext,bundle);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivPicTarget)
        ImageView ivPicTarget;
        @Bind(R.id.tvNameTarget)
        TextView tvNameTarget;
        @Bind(R.id.tvCommunityNameTarget)
        TextView tvCommunityNameTarget;
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.ivRole)
        ImageView ivRole;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        /**
         * ButterKnife.bind looks up the views once per holder, so onBindViewHolder only sets
         * values and never calls findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
