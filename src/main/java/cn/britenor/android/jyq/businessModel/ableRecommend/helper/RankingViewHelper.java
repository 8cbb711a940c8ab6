/*
 * Builds and drives the ranking header. The constructor inflates the header layout and sets up a
 * horizontal RecyclerView with the ranking adapter and edge spacing. It also makes the title text
 * open a dialog of the three ranking titles. A dialog pick and resetSelection both report a
 * 1-based type through the Callback given to setCallback; while no callback is set, nothing is
 * reported and the title stays as it is. setRankingList feeds data to the adapter, and getView
 * hands out the header view for a host to add.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.helper;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.adapter.AbleRecommendRankingListAdapter;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 排行榜
 */
public class RankingViewHelper {

    /**
     * Dialog items in order. The chosen index plus one becomes the type sent to the callback, so
     * picking index 2 (总榜) sends 3.
     */
    private static String[] rankingTitles = {"本月荣誉榜", "上月荣誉榜", "总榜"};
    private BaseActivity2 activity;
    private HeaderViewHolder headerHolder;
    private LinearLayoutManager layoutManager;
    private AbleRecommendRankingListAdapter adapter;
    private Callback callback;

    public RankingViewHelper(final BaseActivity2 activity) {
        this.activity = activity;

        // Inflated with no parent, so the view carries no layout params until getView sets them.
        headerHolder = new HeaderViewHolder(activity._inflater.inflate(R.layout.able_recommend_layout_header, null));
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        headerHolder.recyclerView.setLayoutManager(layoutManager);
        // The subviews are looked up by HeaderViewHolder's constructor, so they already exist
        // here.
        headerHolder.recyclerView.setHasFixedSize(true);
        adapter = new AbleRecommendRankingListAdapter(activity);
        headerHolder.recyclerView.setAdapter(adapter);
        headerHolder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The first item gets 5dp on its left and the last item gets 15dp on its right. A
                // one-item list only ever meets the first branch, so its single item gets the left
                // gap alone.
                if (params.getViewAdapterPosition() == 0) {
                    outRect.set(DensityUtil.dp2px(5.0F), 0, 0, 0);
                } else if (params.getViewAdapterPosition() == adapter.getList().size() - 1) {
                    outRect.set(0, 0, DensityUtil.dp2px(15.0F), 0);
                }
            }
        });

        headerHolder.textRankingState.setText(rankingTitles[0]);
        headerHolder.textRankingState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(activity)
                        .items(rankingTitles)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The callback check guards the whole block, so with no callback
                                // even the title text is left unchanged.
                                if (!ObjectUtil.isEmptyObject(callback)) {
                                    callback.clickRankingSelected(which + 1);
                                    headerHolder.textRankingState.setText(text);
                                    // Returns the list to its start once the ranking type has
                                    // changed.
                                    scrollToItem(0);
                                }
                            }
                        }).show();
            }
        });

    }

    /*
    重置榜单
     */
    public void resetSelection() {
        // Restores the first title and asks for type 1, the same as picking the first dialog item.
        // With no callback it does nothing, not even the title change.
        if (!ObjectUtil.isEmptyObject(callback)) {
            headerHolder.textRankingState.setText(rankingTitles[0]);
            callback.clickRankingSelected(1);
        }
    }

    public View getView() {
        // Sets width to match parent and height to wrap content on each call, because the header
        // was inflated without a parent.
        headerHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return headerHolder.itemView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRankingList(List<IntergraRankingItem> list) {
        // Only hands the list to the adapter. The end-spacing decoration reads the size back from
        // adapter.getList() each time items are laid out.
        adapter.setList(list);
    }

    /**
     * 滚动RecyclerView
     */
    private void scrollToItem(int pos) {
        // The branch depends on where pos lies against the visible range. With pos 0, which is the
        // only value passed here, pos is at or before first whenever any item is visible. When no
        // item is visible, both positions are -1 (NO_POSITION), so the last branch runs. Either
        // way, scrollToPosition(0) is what happens.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (pos <= first) {
            headerHolder.recyclerView.scrollToPosition(pos);
        } else if (pos <= last) {
            int top = headerHolder.recyclerView.getChildAt(pos - first).getTop();
            headerHolder.recyclerView.scrollBy(0, top);
        } else {
            headerHolder.recyclerView.scrollToPosition(pos);
        }
    }

    /**
     * Holds the inflated header and the two views that ButterKnife binds by id. The binding
     * happens in the constructor, before the helper's constructor touches recyclerView or
     * textRankingState.
     */
    static class HeaderViewHolder {
        View itemView;
        @Bind(R.id.textRankingState)
        TextView textRankingState;//榜单状态
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        HeaderViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the ranking type as 1, 2 or 3, which is the dialog index plus one.
     */
    public interface Callback {
        /**
         * 选择了“本月、上月、总榜”
         *
         * @param type 1:本月，2：上月
         */
        void clickRankingSelected(int type);
    }

}
