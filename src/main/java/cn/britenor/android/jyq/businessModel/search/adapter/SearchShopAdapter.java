/*
 * Feeds a RecyclerView with shop search results held as a list of UserInfoSimple. Position 0 is a
 * header row whose count text is built from the first element's fans count. Every later position
 * is a shop row showing an avatar, a name, selling and rating figures and a follow button. Tapping
 * a row opens the shop detail screen. Tapping the follow button sends a follow or unfollow request
 * and, on success, flips the element's attention flag and redraws the button.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.label.AttentionImageHelper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list and is replaced, not copied, by setData or setList, so the adapter
     * then holds the caller's list.
     */
    protected List<UserInfoSimple> data;

    protected LayoutInflater inflater;
    protected Activity activity;
    /**
     * One Glide request manager tied to the activity, reused for every avatar load.
     */
    private RequestManager manager;

    public SearchShopAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = new ArrayList<>();
        manager = Glide.with(activity);

    }

    public void setData(List<UserInfoSimple> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Same effect as setData; both swap the list and redraw all rows.
     */
    public void setList(List<UserInfoSimple> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder to choose the
     * layout.
     */
    private int VIEW_HEAD = 0;
    private int VIEW_BODY = 1;

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so with three elements the list shows one header
        // and two shop rows.
        return position == 0 ? VIEW_HEAD : VIEW_BODY;
    }

    public List<UserInfoSimple> getList() {
        return data;
    }

    public void clearList() {
        // Clears the held list in place, which also empties the caller's list when one was passed
        // to setData or setList.
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEAD) {
            return new HeadView(inflater.inflate(R.layout.layout_count, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.search_adapter_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The element is read before the type check because the header row also draws from it,
        // namely element 0.
        final UserInfoSimple userInfo = this.data.get(position);
        if (holder1 instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) holder1;
            manager.load(userInfo.getHead()).asBitmap().error(R.mipmap.default_head).into(holder.imageUserPicture);
            holder.textUserName.setText(userInfo.getNickname());
            // Visibility is reset on every bind because holders are recycled; the follow button is
            // hidden on the entry whose id matches the stored user id.
            holder.imageAttention.setVisibility(userInfo.getId() == UserPreference.getUserId() ? View.GONE : View.VISIBLE);
            if (holder.imageAttention.getVisibility() == View.VISIBLE) {
                AttentionImageHelper.getInstance().setAttentionImage(userInfo.getIsAttention(), holder.imageAttention);
            }

            // Without shop info the row shows zero counts and a 0.00% rate instead of reading from
            // a null object.
            if (userInfo.getShopInfo() == null) {
                holder.textValue1.setText("在售 0");
                holder.textValue2.setText("好评 0   (0.00%)");
            } else {
                holder.textValue1.setText("在售" + userInfo.getShopInfo().getSellingCount());
                holder.textValue2.setText("好评" + userInfo.getShopInfo().getGoodsCount() + "   (" + userInfo.getShopInfo().getGoodRate() + ")");

            }

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusinessShopdDetailActivity.openActivity(activity, userInfo.getId(),userInfo.getNickname());
                }
            });
            holder.imageAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 follows when the flag is 0, and any other flag sends type 2; on
                    // success the flag becomes 1 or 0 to match, so the next tap sends the opposite
                    // type.
                    final int type = userInfo.getIsAttention() == 0 ? 1 : 2;
                    FollowRequest.follow(true, userInfo.getId(), type, new UiResponseListener<NoDataResponse<Integer>>(activity, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse<Integer> result, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(result, message, tag, isCache);
                            ToastUtils.showShort(message);
                            if (type == 1) {
                                userInfo.setIsAttention(1);
                            } else {
                                userInfo.setIsAttention(0);
                            }
                            AttentionImageHelper.getInstance().setAttentionImage(userInfo.getIsAttention(), holder.imageAttention);
                        }
                    }
                            .setButtonEnabled(holder.imageAttention)).sendRequest();
                }
            });
        } else {
            ((HeadView) holder1).tvCount.setText(activity.getResources().getString(R.string.search_good_count, userInfo.getFansCount()));
        }


    }

    /**
     * Static holder for a shop row; its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textValue1)
        TextView textValue1;
        @Bind(R.id.textValue2)
        TextView textValue2;
        @Bind(R.id.imageAttention)
        ImageView imageAttention;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static, so each header holder keeps a reference to its adapter; its one field is filled
     * the same way.
     */
    class HeadView extends RecyclerView.ViewHolder {
        @Bind(R.id.tvCount)
        TextView tvCount;

        public HeadView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
