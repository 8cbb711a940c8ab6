/*
 * Holds the state for a RecyclerView adapter of Comment rows. The constructors compute a context,
 * a Glide RequestManager, a width limit and two unspecified measure specs once, and an optional
 * parent position that the Lv2CommentItemClick callbacks take as an argument. Data arrives through
 * setData, which swaps the list and redraws every row, and getItemCount reads that same list.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DynamicLevel2CommentListAdapter extends RecyclerView.Adapter<DynamicLevel2CommentListAdapter.ItemViewHolder> {

    private LayoutInflater inflater;
    private List<Comment> dynamicCommentList = new ArrayList<>();
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * Stays -1 when the two-argument constructor is used; only the three-argument constructor sets
     * it.
     */
    private int parentPosition = -1;
    private int screenWidthLimit;
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    public DynamicLevel2CommentListAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
        // Screen width minus the dip2px result for 230. The three-argument constructor subtracts
        // 210 instead, so its limit is larger by the difference.
        screenWidthLimit = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 230.0F);
        // Size 0 with UNSPECIFIED lets a view measured with these specs take whatever size it
        // wants, with no constraint from a parent.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    public DynamicLevel2CommentListAdapter(Context context, RequestManager manager, int parentPosition) {
        mContext = context;
        mRequestManager = manager;
        this.parentPosition = parentPosition;
        inflater = LayoutInflater.from(mContext);

        screenWidthLimit = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 210.0F);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    public void setData(List<Comment> dataList) {
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // up here. Null is allowed and counts as zero rows.
        dynamicCommentList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
    }

    public void recycler() {
    }


    @Override
    public int getItemCount() {
        return dynamicCommentList == null ? 0 : dynamicCommentList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills @Bind fields, but this holder declares none.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives parentPosition alongside either the comment or an index.
     */
    public interface Lv2CommentItemClick {
        void onItemClick(Comment comment, int parentPosition);

        void onDeleteClick(int myPosition, int parentPosition);

        void onCommentListItemClick(int viewType, Comment comment, int parentPosition);
    }

    /**
     * Null until setOnItemClickListener is called; each call replaces the previous listener rather
     * than adding another.
     */
    private Lv2CommentItemClick itemClick;

    public void setOnItemClickListener(Lv2CommentItemClick onItemClick) {
        this.itemClick = onItemClick;
    }


}
