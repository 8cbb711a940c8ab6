/*
 * Adapts the collected-commodity list: after the base adapter binds each row, it adds a
 * collect-price change marker, a report header, long-press uncollect and an optional checkbox
 * selection mode. Selection state is kept in one map keyed by product pId, and both the checkbox
 * and the row tap update it through setIsSelceted. Switching checkbox mode clears the map and
 * rebinds every row, so selection never carries over between modes. When the adapter was built
 * with a MyCollectionActivity, each selection change pushes the new count to it.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.object.ReportContent;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.market.viewHolder.CommodityListViewHolder;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.apkfuns.logutils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class CollectedCommodityListAdapter extends CommodityListAdapter {
    /**
     * Selected rows keyed by pId; a non-null entry means the row is checked. Entries are Fav
     * objects built in setIsSelceted.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap<Integer, Fav>();
    private boolean showReprotHeader;
    private boolean showCheckBox;

    /**
     * Set only when the Activity constructor receives a MyCollectionActivity; otherwise it stays
     * null and count updates are skipped.
     */
    private MyCollectionActivity activity;

    public CollectedCommodityListAdapter(Activity activity) {
        super(activity);

        if (activity instanceof MyCollectionActivity)
            this.activity = (MyCollectionActivity) activity;
    }

    /**
     * This constructor leaves activity null, so selection counts are never reported.
     */
    public CollectedCommodityListAdapter(Context context) {
        super(context);
    }

    public void setShowReprotHeader(boolean showReprotHeader) {
        this.showReprotHeader = showReprotHeader;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        // Acts only on a real change, so a repeated call with the same value keeps the current
        // selection; clearing and then rebinding all rows resets every checkbox and its
        // visibility.
        if (showCheckBox != this.showCheckBox) {
            this.showCheckBox = showCheckBox;
            isSelected.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live map itself, so callers see later selection changes and anything they change
     * also changes the adapter's state.
     */
    public HashMap<Integer, Fav> getIdsHashMap(){
        return isSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds the shared row fields first; the listeners set below replace any it
        // installed on the same views.
        super.onBindViewHolder(holder, position);

        final List<CommodityListItem> list = getList();
        final CommodityListViewHolder viewHolder = (CommodityListViewHolder) holder;
        if (list == null || viewHolder == null) return;

        final CommodityListItem item = list.get(position);
        if (item == null) return;

        // The sign of the collect price picks the marker: 5 shows the increase icon with 5
        // formatted by MoneyUtils, 0 hides the marker, and -5 shows the decrease icon with -5
        // passed to the formatter.
        if (item.getCollectPrice() > 0) {
            //价格上涨
            viewHolder.llPriceChange.setVisibility(View.VISIBLE);
            viewHolder.ivPriceChange.setImageResource(R.mipmap.icon_price_increase);
            viewHolder.tvChangedPrice.setText(MoneyUtils.getMoneyToString(item.getCollectPrice()));
        } else if (item.getCollectPrice() == 0) {
            //价格不变
            viewHolder.llPriceChange.setVisibility(View.GONE);
        } else {
            //价格下降
            viewHolder.llPriceChange.setVisibility(View.VISIBLE);
            viewHolder.ivPriceChange.setImageResource(R.mipmap.icon_price_decrease);
            viewHolder.tvChangedPrice.setText(MoneyUtils.getMoneyToString(item.getCollectPrice()));
        }

        //长按删除
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!showCheckBox) {
                    try {
                        // Rechecks the list and the row's current layout position before opening
                        // the dialog; any exception here, such as an out-of-range position, is
                        // caught and the press is ignored.
                        if (getList() != null && getList().get(viewHolder.getLayoutPosition()) != null) {
                            // pId comes from the item captured when this row was bound, not from
                            // the current position.
                            final int pId = item.getpId();
                            final String cols[] = new String[]{
                                    context.getString(R.string.comment_menu_uncollect)
                            };
                            DialogUtil.showSingleChoiceDialog(context, null, cols, new DialogUtil.OnItemListener() {
                                @Override
                                public void onItemClick(int which) {
                                    switch (which) {
                                        // Index 0 is the only dialog entry, the uncollect option.
                                        case 0:
                                            //取消收藏
                                            CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(context, true) {

                                                @Override
                                                public void onResponseSuccess(NoDataResponse r, String msg,
                                                                              Object extra, boolean isCache) {
                                                    onUncollectResponse(r, msg, extra, isCache);
                                                }

                                                public void onUncollectResponse(NoDataResponse r, String msg,
                                                                                Object extra, boolean isImmediately) {
                                                    super.onResponseSuccess(r, msg, extra, isImmediately);
                                                }

                                            }, pId, 2, 1).sendRequest();
                                            // The row is removed from the list and animated out
                                            // right after the request is sent, without waiting for
                                            // the response; both calls use the same current layout
                                            // position.
                                            list.remove(viewHolder.getLayoutPosition());
                                            notifyItemRemoved(viewHolder.getLayoutPosition());
                                    }
                                }
                            }).show();
                        }
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        });

        if (showCheckBox) {
            viewHolder.cbSelected.setVisibility(View.VISIBLE);
            // Checked state is read from the map on every bind, so a recycled holder never shows
            // the previous row's checkbox state.
            viewHolder.cbSelected.setChecked(isSelected.get(item.getpId()) != null);
        } else {
            viewHolder.cbSelected.setVisibility(View.GONE);
        }

        viewHolder.setItemViewClickable(!showCheckBox);
        viewHolder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox)v;
                // By the time onClick runs, the CheckBox has already toggled itself, so its new
                // state is what gets recorded.
                setIsSelceted(cb.isChecked(),item);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckBox) {
                    // A row tap flips the checkbox by hand and then records the flipped state, so
                    // tapping the row and tapping the box have the same effect.
                    viewHolder.cbSelected.setChecked(!viewHolder.cbSelected.isChecked());
                    setIsSelceted(viewHolder.cbSelected.isChecked(), item);
                } else {
                    CommodityLabelHelper.getInstance().openItemDetail(context, item);
                }
            }
        });

        //收藏页面中被举报的宝贝提示
        viewHolder.layoutReportHeader.setVisibility(showReprotHeader ? View.VISIBLE : View.GONE);
        ReportInfo reportInfo = item.getReportInfo();
        // Texts are cleared first so a recycled holder does not keep the previous item's report
        // details when this item has no report info or report content.
        viewHolder.tvReporter.setText("");
        viewHolder.tvReporterReason.setText("");
        viewHolder.tvReportTime.setText("");
        if (reportInfo != null) {
            viewHolder.tvReporter.setText(reportInfo.getReporter() == null ? "" : reportInfo.getReporter().getNickname());

            ReportContent rc = reportInfo.getReportContent();
            if (rc != null) {
                viewHolder.tvReporterReason.setText(rc.getContent());
                viewHolder.tvReportTime.setText(rc.getCreateTime());
            }
        }
    }

    /**
     * Adds or removes the Fav for item's pId. A repeated call with the same state changes nothing.
     * New entries get type 4 (goods) and id equal to pId. Afterwards the new count goes to the activity,
     * if there is one.
     */
    private void setIsSelceted(boolean selected, CommodityListItem item){
        if(selected){
            LogUtils.d("myfav id:" + item.getpId());
            if(isSelected.get(item.getpId())==null){
                Fav fav=new Fav();
                fav.setType(4);
                fav.setId(item.getpId());
                isSelected.put(item.getpId(),fav);
                LogUtils.d("myfav id:" + item.getpId()+", puted");
            }
        }else {
            if(isSelected.get(item.getpId())!=null){
                isSelected.remove(item.getpId());
                LogUtils.d("myfav id:" + item.getpId()+", removed");
            }
        }

        // The count sent is the map size after this change, e.g. selecting three rows and then
        // unchecking one reports 2.
        if (activity != null)
            activity.setCount(isSelected == null? 0: isSelected.size());
    }
}
