/*
 * Shows community notices as rows with a title, content, author, a count, a formatted time and a
 * strip of pictures. The list is passed once to the constructor and no method here replaces it.
 * Tapping a row opens CommunityNoticeDetailActivity for that notice and records the tapped
 * position, which getItemId then returns.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeDetailActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.utils.PhotoLayoutHelper;
import cn.britenor.android.jyq.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    /**
     * Replaced by the constructor argument; a null list gives a count of 0.
     */
    private List<CommunityNotice> list = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Position of the last tapped row; 0 until a row is tapped.
     */
    private int itemPosition;

    public NoticeAdapter(Activity mContext, List<CommunityNotice> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_community_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommunityNotice notice = list.get(position);

        holder.title.setText(notice.title);
        holder.content.setText(notice.content);
        holder.name.setText(notice.createBy);
        holder.count.setText(notice.readed);
        // DateUtil.getTimeDetail turns the notice's createTimeSeconds into the displayed time
        // text.
        holder.time.setText(DateUtil.getTimeDetail(notice.createTimeSeconds));

        // PhotoLayoutHelper fills layout_pic with the notice's pictures; 1 is passed as the last
        // argument.
        PhotoLayoutHelper.showPhotoStrip(mContext, holder.layout_pic, notice.picList, 1);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityNoticeDetailActivity.openActivity(mContext, notice);
                // The position captured at bind time is stored after the detail screen is
                // launched, so getItemId reports the row that was opened.
                itemPosition = position;
            }
        });
    }

    /**
     * Returns the position stored by the last row tap; the result does not depend on any argument.
     */
    public int getItemId(){
        return itemPosition;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A separate reference to the row view, assigned in the constructor after the bind.
         */
        View itemView;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.layout_pic)
        LinearLayout layout_pic;
        @Bind(R.id.count)
        TextView count;
        @Bind(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }
}
