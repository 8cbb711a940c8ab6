/*
 * Shows a list of news items mixed with date timeline rows, using a separate view type and holder
 * for each kind. Content rows can be expanded, and the expanded state for each position is kept in
 * a SparseBooleanArray that changes when an item is removed. An expanded row shows the content
 * text, and a link row appears only if the item has web content. A long press by a president or
 * admin opens a confirmation dialog. On confirm, a delete request is sent, and on success the item
 * is removed, the expand state shifted and the empty message checked.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.moment.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.moment.object.InformationObject;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态—资讯
 */
public class DynamicInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<InformationObject> list = new ArrayList<>();
    /**
     * Role of the current user in the current community, or 0 when there is no relation, and it
     * decides who may delete on long press.
     */
    int roleId;
    /**
     * Stored in a field so the ok and cancel callbacks can dismiss the dialog they belong to.
     */
    CustomDialog dialog;
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TIME_LINE = 1;
    /**
     * Keyed by adapter position, and a position with no entry counts as collapsed because
     * SparseBooleanArray.get returns false.
     */
    private SparseBooleanArray expandPositions = new SparseBooleanArray();
    private TextView tvNoData;

    public DynamicInformationAdapter(Context context, List<InformationObject> list, TextView tvNoData) {
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        // The current community from AppCache must exist here, because its relation is read at
        // once.
        CommunityRelation communityRelation1 = AppCache.getInstance().getCurrentCommunity().getCommunityRelation();
        roleId = communityRelation1 == null ? 0 : communityRelation1.getRoleId();
        this.tvNoData = tvNoData;
    }

    private boolean getItemExpandState(int i) {
        return expandPositions.get(i);
    }

    private void setItemExpandState(int i, boolean isExpand) {
        expandPositions.put(i, isExpand);
    }

    /**
     * Rebuilds the map without the removed key, shifting later keys down by one. For example,
     * {1:true, 3:true, 5:false} with 3 removed becomes {1:true, 4:false}.
     */
    private void removeExpandState(int removed) {
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < expandPositions.size(); i++) {
            int key = expandPositions.keyAt(i);
            if (key < removed) {
                shifted.put(key, expandPositions.valueAt(i));
            } else if (key > removed) {
                shifted.put(key - 1, expandPositions.valueAt(i));
            }
        }
        expandPositions = shifted;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or one whose isTimeLine is not 1, uses the content layout.
        return list.get(position) != null && list.get(position).getIsTimeLine() == 1 ? TYPE_TIME_LINE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIME_LINE) {
            View view = inflater.inflate(R.layout.adapter_information_timeline_item, parent, false);
            return new TimeLineViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_information_content_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final InformationObject object = list.get(position);
        // Null entries bind nothing.
        if (object == null) {
            return;
        }
        if (holder instanceof TimeLineViewHolder) {
            ((TimeLineViewHolder) holder).tvTimeLine.setText(TextUtils.isEmpty(object.getFullDayDesc()) ? "" : object.getFullDayDesc());
        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(TextUtils.isEmpty(object.getTitle()) ? "" : object.getTitle());
            viewHolder.tvContent.setText(TextUtils.isEmpty(object.getContent()) ? "" : object.getContent());
            viewHolder.tvTime.setText(TextUtils.isEmpty(object.getTimeDesc()) ? "" : object.getTimeDesc());
            // One expand flag drives the content visibility, the link visibility, the toggle label
            // and the arrow icon.
            viewHolder.tvContent.setVisibility(getItemExpandState(position) ? View.VISIBLE : View.GONE);
            viewHolder.tvLink.setVisibility(getItemExpandState(position) && !TextUtils.isEmpty(object.getWebContent()) ? View.VISIBLE : View.GONE);
            viewHolder.tvCollapse.setText(getItemExpandState(position) ? mContext.getString(R.string.collapse) : mContext.getString(R.string.expand));
            viewHolder.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, getItemExpandState(position)
                    ? mContext.getResources().getDrawable(R.mipmap.zixun_top) : mContext.getResources().getDrawable(R.mipmap.zixun_down), null);
            // Flips the flag for the position captured at bind, then redraws every row so all four
            // views follow it.
            viewHolder.tvCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.addUmengLog("app_news_expansion");
                    setItemExpandState(position, !getItemExpandState(position));
                    notifyDataSetChanged();
                }
            });
            // Opens the item's web content in WebViewActivity, titled with the information string.
            viewHolder.tvLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.addUmengLog("app_news_link");
                    WebViewHelper webViewHelper = new WebViewHelper(object.getWebContent());
                    webViewHelper.setTitle(mContext.getString(R.string.information));
                    WebViewActivity.openActivity(mContext, webViewHelper);
                }
            });
            // The long press is always consumed, even when the role is not allowed to delete.
            viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (roleId == RoleTypeEnum.PRESIDENT.getIndex() || roleId == RoleTypeEnum.ADMIN.getIndex()) {  //只有会长和管理员才能删除
                        delete(object);
                    }
                    return true;
                }
            });

        }
    }

    //删除资讯
    private void delete(final InformationObject information) {
        dialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "是否删除该资讯？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                dialog.dismiss();
                // The item's id is sent, and the list only changes once the server reports
                // success.
                DynamicIdRequest.createRequest(true, information.getId(), new UiResponseListener<NoDataResponse>(mContext, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        // The index has to be read before removal, because the expand state after
                        // it must shift down by one.
                        int index = list.indexOf(information);
                        list.remove(information);
                        // An index of -1 means the item is no longer in the list, so the expand
                        // state stays as it is.
                        if (index >= 0) {
                            removeExpandState(index);
                        }
                        //列表删除资讯后判断列表是否还有数据
                        empty();
                        // Runs after empty(), so a list cleared there also redraws as empty.
                        notifyDataSetChanged();
                    }
                }).sendRequest();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        }, "是", "否");
        dialog.setBuilder();
        dialog.show();
    }

    /**
     * Shows tvNoData when the list is empty or holds only timeline rows. For example, [timeline,
     * timeline] is cleared and marked empty, while [timeline, content] is left alone. It never
     * hides tvNoData again.
     */
    private void empty() {
        if (list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {  //只剩时间线条目时视为无数据
            int timeLine = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsTimeLine() == 1) {
                    timeLine++;
                }
            }
            if (list.size() == timeLine) {
                list.clear();
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvCollapse)
        TextView tvCollapse;
        @Bind(R.id.tvLink)
        TextView tvLink;
        /**
         * The row's root view, which receives the long-press listener.
         */
        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvTimeLine)
        TextView tvTimeLine;

        public TimeLineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
