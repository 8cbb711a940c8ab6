/*
 * Shows a list of users in a RecyclerView, one row per UserInfoSimple, with a head image, nickname
 * and, for users flagged as characters, a badge and job title. The caller supplies the list
 * through setData, which replaces the reference and redraws every row. Each bind loads the avatar
 * with Glide and attaches two click paths: tapping the head opens a home page chosen by the user's
 * flag, and tapping anywhere else on the row starts an IM session through the hosting activity.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MyAcquaintanceListAdapter extends RecyclerView.Adapter<MyAcquaintanceListAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageHead)
        CircleImageView imageHead;
        @Bind(R.id.rel_head)
        RelativeLayout relHead;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.attention_fans_icon)
        ImageView attentionFansIcon;
        @Bind(R.id.attentionBtn)
        RelativeLayout attentionBtn;
        @Bind(R.id.tvCharacterTitle)
        TextView tvCharacterTitle;
        @Bind(R.id.iconV)
        ImageView iconV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is ever
        // called.
        return dataList != null ? dataList.size() : 0;
    }

    public void setData(List<UserInfoSimple> dataList) {
        // Keeps the caller's list reference rather than a separate list, and notifyDataSetChanged
        // makes the RecyclerView rebind all visible rows.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private Context context;
    private List<UserInfoSimple> dataList;
    private LayoutInflater inflater;
    private BaseActivity baseActivity;
    public MyAcquaintanceListAdapter(Context context) {
        this.context = context;
        // The context must be a BaseActivity, because row clicks call its launchIM; any other
        // Context makes this cast throw ClassCastException.
        this.baseActivity= (BaseActivity) context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.adapter_character_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserInfoSimple userInfo = dataList.get(position);
        if (userInfo != null) {
            ImageOssPathUtil imageOssPathUtil = new ImageOssPathUtil(userInfo.getHead());
            // The head value passes through ImageOssPathUtil's start, percentageToList and end
            // chain, and the String it returns is what Glide loads.
            String url= imageOssPathUtil.start().percentageToList().end();
            // Sex value 1 picks the male placeholder; any other value, for example 0 or 2, picks
            // the female one.
            final int id = userInfo.getSex() == 1 ? R.mipmap.head_man : R.mipmap.head_femal;
            // The placeholder shows until the bitmap arrives, and DiskCacheStrategy.SOURCE keeps
            // the downloaded source data on disk for later loads.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(id)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.imageHead);
            // A getIsPersonage value of 1 shows both the badge icon and the title line; any other
            // value hides both with GONE, which also frees their layout space.
            holder.iconV.setVisibility(userInfo.getIsPersonage() == 1 ? View.VISIBLE : View.GONE);
            holder.textUserName.setText(userInfo.getNickname());
            holder.tvCharacterTitle.setVisibility(userInfo.getIsPersonage() == 1 ? View.VISIBLE:View.GONE);
            holder.tvCharacterTitle.setText(userInfo.getCharacterJobTitle());
            // The head has its own click listener, so a tap there opens a home page and does not
            // reach the row listener below.
            holder.relHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users flagged 1 open CharacterHomePageActivity; all others open the app's
                    // person home page, and both receive the user's id.
                    if (userInfo.getIsPersonage() == 1) {
                        CharacterHomePageActivity.openActivity(context, userInfo.getId());
                    } else {
                        HomePageNewActivity.openAppPersonHomePageActivity(context, userInfo.getId());
                    }
                }
            });
            // The fans icon is hidden on every row of this list.
            holder.attentionFansIcon.setVisibility(View.GONE);
            // A click on any part of the row outside the head hands the whole UserInfoSimple to
            // the hosting activity's launchIM.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from launchIM is logged, so a failed launch leaves the list
                    // as it is.
                    try {
                        baseActivity.launchIM(userInfo);
                    } catch (Exception e) {
                        Log.e("MyAcquaintanceList", "launchIM failed", e);
                    }
                }
            });

        }
    }
}
