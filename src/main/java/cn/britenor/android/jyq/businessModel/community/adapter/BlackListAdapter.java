/*
 * Fills a ListView with community members, each row showing the user's head image, nickname and
 * join date. getView reuses convertView when given and inflates item_black_list only otherwise. It
 * finds views through ViewHoldUtils, loads the head with Glide, falling back to head_man on error,
 * and formats the join time as yyyy-MM-dd.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context context;
    private RequestManager manager;
    private LayoutInflater inflater;
    private List<CommunityMember> list;
    /**
     * One Date and one formatter are shared by all rows; getView resets the Date's time before
     * each format, so no row's value carries over to the next.
     */
    Date date =new Date();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public BlackListAdapter(Context context, List<CommunityMember> list) {
        this.context = context;
        this.list = list;
        manager= Glide.with(context);
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityMember communityMember = list.get(position);
        UserInfoSimple user = communityMember.getUser();
        View view = convertView;
        if(view == null){
            view = inflater.inflate(R.layout.item_black_list,parent,false);
        }
        ImageView ivHead = (ImageView) ViewHoldUtils.getContentView(view, R.id.head);
        TextView tvName = (TextView) ViewHoldUtils.getContentView(view, R.id.tv_name);

        TextView tvTime = (TextView) ViewHoldUtils.getContentView(view, R.id.tv_time);

        manager.load(user.getHead()).asBitmap().error(R.mipmap.head_man).into(ivHead);
        tvName.setText(user.getNickname());

        // getJoinTime is used as milliseconds since the epoch, which is what Date.setTime expects.
        date.setTime(communityMember.getJoinTime());
        tvTime.setText(simpleDateFormat.format(date));
        return view;
    }
}
