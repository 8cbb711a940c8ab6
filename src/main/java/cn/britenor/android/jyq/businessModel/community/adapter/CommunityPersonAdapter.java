/*
 * Lists community member records in a RecyclerView. Each row shows the target user's name and
 * avatar, the other user's name, a remark split into two lines, a formatted creation time, and a
 * role badge. Avatars load through a Glide RequestManager made once in the constructor. Role ids
 * are compared with the PRESIDENT and ADMIN enum indices, which are also read once there.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.community.object.CommunityPerson;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityPersonAdapter extends RecyclerView.Adapter<CommunityPersonAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CommunityPerson> list = new ArrayList<>();

    /**
     * These hold the enum indices for the two badged roles, so each bind only compares ints.
     */
    private int rolePre, roleAdmin;
    private RequestManager manager;
    public CommunityPersonAdapter(Context mContext, List<CommunityPerson> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // Keeps the caller's list rather than a copy. A null list gives zero rows.
        this.list = list;
        manager = Glide.with(mContext);
        rolePre = RoleTypeEnum.PRESIDENT.getIndex();
        roleAdmin = RoleTypeEnum.ADMIN.getIndex();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_community_person, parent, false));
    }

    @Override
    public void onBindViewHolder(CommunityPersonAdapter.ViewHolder holder, int position) {
        CommunityPerson communityPerson = list.get(position);
        // The target user is read without a null check, so every record must have one. The other
        // user, read below, may be null.
        User user = communityPerson.getTarget();
        holder.name_person.setText(user.getNickname());
        // Loads the avatar as a bitmap, and shows default_head if the load fails.
        manager.load(user.getHead()).asBitmap().error(R.mipmap.default_head).into(holder.iv_pic);

        user = communityPerson.getUser();
        int roleid = communityPerson.getRoleId();
        // A missing user is shown as an empty name.
        String useranme = user == null ? "":user.getNickname();
        holder.name.setText(useranme);
        String remark = communityPerson.getRemark();
        if(TextUtils.isEmpty(remark)){
            holder.desc1.setText("");
            holder.desc2.setText("");
        }else{
            // Splits the remark just after its first '.'. "Joined.Welcome" gives index 7, so the
            // first line is "Joined." and the second is "Welcome". With no dot, indexOf returns
            // -1, the index becomes 0, the first line is empty and the second holds the whole
            // remark.
            int index = remark.indexOf(".") + 1;
            holder.desc1.setText(remark.substring(0,index));
            holder.desc2.setText(remark.substring(index,remark.length()));
        }
        holder.time.setText(DateUtil.getTimeDetail(communityPerson.getCreateTime()));

        // Any role other than president or admin gets the transparent colour resource, which
        // clears a badge left over from a recycled row.
        if(roleid == rolePre){
            holder.rank.setImageResource(R.mipmap.preisent);
            //盟主
        }else if(roleid == roleAdmin){
            //管理员
            holder.rank.setImageResource(R.mipmap.admin);
        }
        else
        {
            //普通成员
            holder.rank.setImageResource(R.color.transparent);
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

         @Bind(R.id.iv_pic)
         ImageView iv_pic;
         @Bind(R.id.name_person)
         TextView name_person;
         @Bind(R.id.desc1)
         TextView desc1;
         @Bind(R.id.desc2)
         TextView desc2;
        @Bind(R.id.rank)
        ImageView rank;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
