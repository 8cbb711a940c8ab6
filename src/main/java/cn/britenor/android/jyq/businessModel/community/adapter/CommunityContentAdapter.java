/*
 * Shows a list of community content entries in a RecyclerView, one item_community_content row
 * each. onCreateViewHolder inflates the row, and the ViewHolder binds its eight views through
 * ButterKnife. onBindViewHolder then fills them from the entry at that position: the linked
 * Dynamic supplies the cover picture, title text and author, the remark is split across two text
 * views, the role id picks a badge, and the entry's user and creation time fill the last two
 * views. The role ids it compares against are read once in the constructor.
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
import cn.britenor.android.jyq.businessModel.community.object.CommunityContent;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DateUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommunityContentAdapter extends RecyclerView.Adapter<CommunityContentAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<CommunityContent> list = new ArrayList<CommunityContent>();
    private RequestManager manager;
    /**
     * Role indexes for president and admin, cached so each bind compares plain ints against the
     * entry's role id.
     */
    private int rolePre;
    private int roleAdmin;

    public CommunityContentAdapter(Context context, List<CommunityContent> list) {
        inflater = LayoutInflater.from(context);
        // The caller's list replaces the empty default and is kept by reference. A null list makes
        // the adapter report no items.
        this.list = list;
        manager = Glide.with(context);
        rolePre=RoleTypeEnum.PRESIDENT.getIndex();
        roleAdmin=RoleTypeEnum.ADMIN.getIndex();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_community_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommunityContent communityContent = list.get(position);

        Dynamic dynamic = communityContent.getTarget();
        // Without a linked dynamic the picture is hidden and both texts are blanked, since a
        // recycled holder would otherwise keep the last entry's values.
        if (dynamic == null) {
            holder.iv_pic.setVisibility(View.GONE);
            holder.content.setText("");
            holder.nameedit.setText("");
        } else {
            Photo photo = dynamic.getCover();
            if (photo == null) {
                holder.iv_pic.setVisibility(View.GONE);
            } else {
                holder.iv_pic.setVisibility(View.VISIBLE);
                manager.load(photo.getUrl()).asBitmap().placeholder(R.mipmap.ic_launcher).into(holder.iv_pic);
            }
            String title = dynamic.getTitle();
            // An empty or null title falls back to the dynamic's content text.
            if (TextUtils.isEmpty(title)) {
                title = dynamic.getContent();
            }
            holder.content.setText(title);
            holder.nameedit.setText(dynamic.getUserName());
        }

        // The remark is split right after the middle dot separator
        String remark=communityContent.getRemark();
        if (TextUtils.isEmpty(remark)){
            holder.desc1.setText("");
            holder.desc2.setText("");
        }else{
            // indexOf gives -1 when there is no dot, so index becomes 0: desc1 is empty and desc2
            // holds the whole remark. For "abc·def" the dot is at 3 and index is 4, so desc1 gets
            // "abc·" and desc2 gets "def".
            int index=remark.indexOf("·")+1;
            holder.desc1.setText(remark.substring(0,index));
            holder.desc2.setText(remark.substring(index,remark.length()));
        }

        int roleId=communityContent.getRoleId();
        if (roleId==rolePre){
            holder.rank.setImageResource(R.mipmap.preisent);
        }else  if (roleId==roleAdmin){
            holder.rank.setImageResource(R.mipmap.admin);
        }else {
            // Any other role sets a transparent color resource, so a recycled row loses the
            // previous badge.
            holder.rank.setImageResource(R.color.transparent);
        }

        User user = communityContent.getUser();
        // The entry's user is dereferenced without a check, so every entry must carry a user.
        holder.name.setText(user.getNickname());
        holder.time.setText(DateUtil.getTimeDetail(communityContent.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_pic)
        ImageView iv_pic;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.nameedit)
        TextView nameedit;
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
