/*
 * Shows a list of Dynamic entries as vote cards in a RecyclerView, each with the author's avatar,
 * name, time, text, total vote count and an optional image grid. onCreateViewHolder inflates
 * item_vote_dynamic into a ViewHolder whose views ButterKnife binds, and onBindViewHolder fills
 * them from the list entry at that position. The adapter keeps the caller's list reference, so the
 * item count and binding follow whatever that list holds. Tapping a row first notifies the
 * optional OnItemClick listener and then opens VoteDetailActivity for that entry.
 */
package cn.britenor.android.jyq.businessModel.votedynamic.adapter;

import android.app.Activity;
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
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.adapter.DynamicPhotoListAdapter;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class VoteDynamicListAdapter extends RecyclerView.Adapter<VoteDynamicListAdapter.ViewHolder> {
    /**
     * Optional callback set through setOnItemClick. While it is null, a row tap only opens the
     * detail screen.
     */
    OnItemClick onItemClick;
    private Activity mContext;
    private LayoutInflater inflater;
    private List<Dynamic> list;
    /**
     * Glide request manager tied to the Activity passed in, reused for every avatar load.
     */
    private RequestManager manager;

    public VoteDynamicListAdapter(Activity context, List<Dynamic> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        manager = Glide.with(context);
    }

    @Override
    public VoteDynamicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoteDynamicListAdapter.ViewHolder(inflater.inflate(R.layout.item_vote_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(final VoteDynamicListAdapter.ViewHolder holder, int position) {

        final Dynamic dynamic = list.get(position);

        String head = dynamic.getHeadUrl();
        // The last loaded URL is kept in the avatar's tag under R.id.VIEW, so a reused holder
        // reloads only when the URL changes. For example, a holder that last showed "a" and is
        // bound to "a" again skips the load, while "b" starts one. A null URL stores a null tag,
        // so the next bind takes this first branch and loads again. When a load fails, Glide shows
        // default_head.
        if (holder.ivHead.getTag(R.id.VIEW) == null) {
            manager.load(head).asBitmap().error(R.mipmap.default_head).into(holder.ivHead);
            holder.ivHead.setTag(R.id.VIEW, head);
        } else if (head == null || !head.equals(holder.ivHead.getTag(R.id.VIEW))) {
            manager.load(head).asBitmap().error(R.mipmap.default_head).into(holder.ivHead);
            holder.ivHead.setTag(R.id.VIEW, head);
        }

        // A null or empty title falls back to the body text.
        String content = dynamic.getTitle();
        if (TextUtils.isEmpty(content)) {
            content = dynamic.getContent();
        }
        holder.textTime.setText(dynamic.getTimeDesc());
        holder.tvName.setText(dynamic.getCreateBy());
        holder.tvContent.setText(content);


        // Entries without vote details show a count of 0.
        VoteDetail voteDetail = dynamic.getVoteDetail();
        if (voteDetail == null) {
            holder.tvCount.setText(mContext.getString(R.string.vote_count, 0));
        } else {
            holder.tvCount.setText(mContext.getString(R.string.vote_count, voteDetail.getTotal()));
        }



        //图片九宫格处理开始
        List picList = dynamic.getPicList();
        // Both branches set the grid's visibility and the text's line limit because holders are
        // reused. If either were left out, the previous row's grid or limit would carry over. With
        // images the text is capped at 2 lines, and without them at 5.
        if (picList != null && picList.size() != 0) {
            holder.tvContent.setMaxLines(2);
            // A new photo adapter is built on every bind for this entry's pictures.
            DynamicPhotoListAdapter adapter = new DynamicPhotoListAdapter(mContext, picList);
            holder.recyclerViewImage.setAdapter(adapter);
            holder.recyclerViewImage.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerViewImage.setVisibility(View.GONE);
            holder.tvContent.setMaxLines(5);
        }

        // The avatar only shows a short toast and opens no screen.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("打开社区个人主页");
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // getLayoutPosition is read at tap time, so the listener gets the row's
                    // current position, not the one it had when it was bound.
                    onItemClick.onItemClickListener(holder.getLayoutPosition());
                }
                // Runs whether or not a listener is set, and uses the entry captured when the row
                // was bound.
                mContext.startActivity(VoteDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(int position);
    }

    /**
     * 跳转到相应的界面
     */
    private void openActivity(Dynamic dynamic) {
        // Picks a detail screen by dType: 4, 24, 33 and 35 each have their own activity, and any
        // other value opens DynamicdetailsActivity. The interview and topic screens are opened
        // with getId, the others with getDynamicId.
        if (dynamic.getdType() == 4) {

            InterviewDetailActivity.openActivity(mContext, dynamic.getId(), "");
        } else if (dynamic.getdType() == 24) {

            mContext.startActivity(BabyShowDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
        } else if (dynamic.getdType() == 33) {
            //话题
            TopicDetailActivity.openActivity(mContext, dynamic.getId());
        } else if (dynamic.getdType() == 35) {
            mContext.startActivity(VoteDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
        } else {
            mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamic.getDynamicId()));
        }
    }

    /**
     * The fields are package-visible so the ButterKnife binder can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.recyclerViewImage)
        RecyclerView recyclerViewImage;
        @Bind(R.id.tvCount)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder here, so onBindViewHolder can use the fields
            // directly.
            ButterKnife.bind(this, itemView);

        }

    }

}
