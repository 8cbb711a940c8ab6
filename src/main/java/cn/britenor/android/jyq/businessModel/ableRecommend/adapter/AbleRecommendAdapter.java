/*
 * Feeds a vertical list of recommended users. Each row shows an avatar, nickname, score text, a
 * score logo, a follow button and a horizontal strip of that user's pictures. The list is held in
 * data and changed through addData, setList and clearList, each of which makes the RecyclerView
 * redraw. onBindViewHolder fills a recycled holder from one item and attaches fresh listeners that
 * capture that item, so taps act on the row's current item. The follow button sends a request and
 * updates the item in place on success. Picture taps, the more text and the more layout all open
 * the same show list for that user.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.activity.BabyShowListActivity;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendListItem;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.RecyclerItemClickListenerUtil;

import java.util.ArrayList;
import java.util.List;

public class AbleRecommendAdapter extends RecyclerView.Adapter<AbleRecommendAdapter.ItemViewHolder> {

    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    protected List<AbleRecommendListItem> data;

    public AbleRecommendAdapter(BaseActivity2 activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = new ArrayList<>();
    }

    /**
     * Appends to the current list, so pages accumulate. The whole list is redrawn, not only the
     * new range.
     */
    public void addData(List<AbleRecommendListItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The caller's list itself becomes the backing list, so later addData or clearList calls
     * change that same list.
     */
    public void setList(List<AbleRecommendListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<AbleRecommendListItem> getList() {
        return data;
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.able_recommend_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Rows assume the item has user info with a user score; only the logo lookup below is
        // guarded by a catch.
        final AbleRecommendListItem item = data.get(position);

        activity._setUserPicture(40, 40, item.getUserInfo().getSex(), item.getUserInfo().getHead(), holder.imageUserPicture);
        holder.textUserName.setText(item.getUserInfo().getNickname());
        holder.textShowNumber.setText(item.getUserInfo().getUserScore().getScoreDisplay());

        // Hidden first so a recycled holder never shows the previous row's logo. If any step of
        // the logo chain throws, the catch leaves the icon hidden.
        holder.imageIconLogo.setVisibility(View.GONE);
        try {
            activity._setDefaultListPicture(item.getUserInfo().getUserScore().getLogo().getUrl(), holder.imageIconLogo);
            holder.imageIconLogo.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

        // The follow button is hidden on the viewer's own row, found by comparing the row's user
        // id with the stored user id.
        if (item.getUserInfo().getId() == UserPreference.getUserId()) {
            holder.btnAttention.setVisibility(View.GONE);
        } else {
            holder.btnAttention.setVisibility(View.VISIBLE);
        }

        // Each bind gives the inner strip a new horizontal layout manager and a new picture
        // adapter for this item's pictures. This replaces whatever the recycled holder showed
        // before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setAdapter(new AbleRecommendPictureListAdapter(activity, item.getPicList()));

        displayAttentionState(holder, item);

        holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageNewActivity.openCommunityPersonHomePageActivity(activity, item.getUserInfo().getId());
            }
        });

        holder.btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request state comes from the current flag: a followed user (flag 1) sends 2,
                // and any other flag sends 1. On success, state 1 sets the flag to 1 and state 2
                // sets it to 0, so the button toggles.
                final int state = item.getUserInfo().getIsAttention() == 1 ? 2 : 1;
                FollowRequest.follow(true, item.getUserInfo().getId(), state, new UiResponseListener<NoDataResponse<Integer>>(activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse<Integer> response, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        // A returned value of -1 leaves the flag and the button as they were.
                        if (response.getData() != -1) {
                            item.getUserInfo().setIsAttention(state == 1 ? 1 : 0);
                            displayAttentionState(holder, item);
                        }
                    }
                }.setButtonEnabled(holder.btnAttention)).sendRequest();
            }
        });

        // Holders are reused, so the touch listener from the last bind is removed before a new one
        // is added. Without this, listeners would pile up and one tap would open the show list
        // once for each past item.
        if (holder.itemTouchListener != null) {
            holder.recyclerView.removeOnItemTouchListener(holder.itemTouchListener);
        }
        holder.itemTouchListener = new RecyclerItemClickListenerUtil(activity, holder.recyclerView, new RecyclerItemClickListenerUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any picture tap opens the show list; the tapped position is not used.
                clickMoreShow(item);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        holder.recyclerView.addOnItemTouchListener(holder.itemTouchListener);

        holder.textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMoreShow(item);
            }
        });

        holder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMoreShow(item);
            }
        });

    }

    private void clickMoreShow(AbleRecommendListItem item) {
        BabyShowListActivity.openActivity(activity, item.getUserInfo().getId(), item.getUserInfo().getNickname());
    }

    /**
     * Selected state and label follow the flag: 1 shows the followed label, and any other value
     * shows the follow prompt.
     */
    private void displayAttentionState(ItemViewHolder holder, AbleRecommendListItem item) {
        if (item.getUserInfo().getIsAttention() == 1) {
            holder.btnAttention.setSelected(true);
            holder.btnAttention.setText("已关注");
        } else {
            holder.btnAttention.setSelected(false);
            holder.btnAttention.setText("+ 关注");
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.imageIconLogo)
        ImageView imageIconLogo;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textShowNumber)
        TextView textShowNumber;
        @Bind(R.id.textMore)
        TextView textMore;
        @Bind(R.id.btnAttention)
        TextView btnAttention;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.layoutMore)
        FrameLayout layoutMore;
        /**
         * Kept on the holder only so the next bind can remove it from the inner list.
         */
        RecyclerView.OnItemTouchListener itemTouchListener;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
