/*
 * Shows a list of CharacterUserInfo as rows with a head image and a nickname, and passes taps to
 * an optional OnclickItem callback. The list is kept by reference, and getItemCount treats a null
 * list as empty.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class CharacterReferrerAdapter extends RecyclerView.Adapter<CharacterReferrerAdapter.ViewHolder>{

    private LayoutInflater inflater;
    private RequestManager manager;
    private List<CharacterUserInfo> list;
    /**
     * Package-private and set through setOnclickItem. It may stay null, in which case taps are
     * ignored.
     */
    OnclickItem onclickItem;

    public CharacterReferrerAdapter(Context context, List<CharacterUserInfo> list) {
        this.inflater = LayoutInflater.from(context);
        this.manager = Glide.with(context);
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_character_referrer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CharacterUserInfo info = list.get(position);
        // If the head image fails to load, Glide shows default_head instead.
        manager.load(info.getHead()).asBitmap().error(R.mipmap.default_head).into(holder.ivHead);
        holder.tvName.setText(info.getNickname());
        // A new listener is made on each bind and captures that position's info, so a recycled
        // holder always reports the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(onclickItem!=null){
                    onclickItem.Onclick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItem {
        public void Onclick(CharacterUserInfo item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivHead) ImageView ivHead;
        @Bind(R.id.tvName) TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivHead and tvName from itemView before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
