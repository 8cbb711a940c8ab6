/*
 * Shows a list of circles in a RecyclerView with one row layout, giving even and odd positions
 * different divider lines. setData replaces the list and redraws every row. onBindViewHolder reads
 * the circle at the position, loads its logo through the shared Glide RequestManager, fills the
 * title and remark, and attaches a click listener that hands the circle to the Callback. Circles
 * with category id 0 go to clickQuestionnaire and all others go to clickItem.
 */
package cn.britenor.android.jyq.businessModel.circle.adapter;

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
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣列表适配器
 */
public class InterestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity2 activity;
    /**
     * Starts empty so getItemCount works before setData; setData may later set it to null, which
     * getItemCount counts as zero rows.
     */
    private List<CircleObject> list = new ArrayList<>();
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private Callback callback;

    public InterestListAdapter(BaseActivity2 activity, RequestManager glideManager, Callback callback) {
        this.activity = activity;
        this.glideManager = glideManager;
        this.callback = callback;
        inflater = LayoutInflater.from(activity);
    }

    public void setData(List<CircleObject> list) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear only after
        // another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.interest_adapter_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CircleObject circle = list.get(position);
        //右侧线条
        if (position % 2 != 0) {
            holder.lineRight.setVisibility(View.GONE);
            holder.lineBottomLeft.setVisibility(View.GONE);
            holder.lineBottomRight.setVisibility(View.VISIBLE);
        } else {
            holder.lineRight.setVisibility(View.VISIBLE);
            holder.lineBottomLeft.setVisibility(View.VISIBLE);
            holder.lineBottomRight.setVisibility(View.GONE);
        }
        // The url stays the empty string when the logo object is empty or its url is empty, so
        // load always gets a non-null string.
        String url = "";
        if (!ObjectUtil.isEmptyObject(circle.getLogo()) && !TextUtils.isEmpty(circle.getLogo().getUrl())){
            url = circle.getLogo().getUrl();
        }
        // RGB_565 uses two bytes per pixel instead of four, and the SOURCE strategy caches the
        // original data on disk.
        glideManager.load(url)
                .asBitmap()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.photo_default_bg)
                .into(holder.ivLogo);
        holder.textTitle.setText(circle.getName());
        // The remark goes into the people-number view; a null or empty remark hides it. Both
        // branches set visibility because a recycled row may have had it hidden.
        if (TextUtils.isEmpty(circle.getRemark())) {
            holder.textPeopleNumber.setVisibility(View.GONE);
        } else {
            holder.textPeopleNumber.setVisibility(View.VISIBLE);
            holder.textPeopleNumber.setText(circle.getRemark());
        }

        // A new listener is set on every bind so it captures the circle for this position; with a
        // null callback, clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (circle.getCategoryId() == 0) {
                        callback.clickQuestionnaire(circle);
                    } else {
                        callback.clickItem(circle);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are package-visible so the generated binder can assign them directly;
     * ButterKnife.bind fills them in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivLogo)
        ImageView ivLogo;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textPeopleNumber)
        TextView textPeopleNumber;
        @Bind(R.id.lineBottomLeft)
        View lineBottomLeft;
        @Bind(R.id.lineRight)
        View lineRight;
        @Bind(R.id.lineBottomRight)
        View lineBottomRight;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        void clickItem(CircleObject circle);
        void clickQuestionnaire(CircleObject circle);
    }

}
