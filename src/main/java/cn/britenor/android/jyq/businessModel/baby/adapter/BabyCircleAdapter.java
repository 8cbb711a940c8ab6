/*
 * Shows CircleObject entries, one row each, with a two-colour name line, a logo, and a sub-name
 * label that is visible only when a logo URL exists. Data comes either from the two-argument
 * constructor or from setList, which also asks the RecyclerView to redraw. A click on a row hands
 * that row's CircleObject to the listener registered through setItemClickListener.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BabyCircleAdapter extends RecyclerView.Adapter<BabyCircleAdapter.ItemViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private RequestManager glide;
    private List<CircleObject> list;

    public BabyCircleAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        glide = Glide.with(context);
    }

    /**
     * Stores the list as given without notifying; later replacements go through setList.
     */
    public BabyCircleAdapter(Context context, List<CircleObject> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        glide = Glide.with(context);
    }

    public void setList(List<CircleObject> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_item_baby_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final CircleObject circleObject = list.get(position);
        // Example: name "Ab" and remark "xyz" give "Abxyz", with color_1 on characters 0 to 2 and
        // color_2 on 2 to 5. A remark with no name is appended with no colour span, and a name
        // with no remark gets only color_1.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(circleObject.getName())) {
            strBuilder.append(circleObject.getName());
            strBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1)), 0, circleObject.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(circleObject.getRemark())) {
            strBuilder.append(circleObject.getRemark());
        }
        // The second span starts at the name's length, which is right only because the name was
        // appended first, so this check requires both parts.
        if (!TextUtils.isEmpty(circleObject.getName()) && !TextUtils.isEmpty(circleObject.getRemark())) {
            strBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2)), circleObject.getName().length(), strBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.tvName.setText(strBuilder);
        if (circleObject.getLogo() != null && !TextUtils.isEmpty(circleObject.getLogo().getUrl())) {
            String url = circleObject.getLogo().getUrl();
            glide.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(holder.ivPic);
            holder.tvSubName.setVisibility(View.VISIBLE);
        } else {
            // Clearing the view cancels any load still pending from an earlier row this recycled
            // holder showed, so that older image cannot replace the placeholder.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.icon_placeholder_square);
            holder.tvSubName.setVisibility(View.GONE);
        }
        // 事件回调
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(circleObject);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads list while it is null.
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvSubName)
        TextView tvSubName;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener itemClickListener;

    public interface onItemClickListener {
        void onClick(CircleObject circle);
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
