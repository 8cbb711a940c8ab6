/*
 * Feeds a RecyclerView with user search results held as a list of SimpleUserInfo, one row per
 * element with no header. Each row shows a 40 by 40 avatar, the nickname, a sex icon and a follow
 * button that is hidden on the stored user's own entry. Tapping a row opens that user's community
 * home page. Tapping the follow button sends a follow or unfollow request and, on success, flips
 * the element's attention flag and redraws the button. addData appends to the held list while
 * setList replaces it.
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
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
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

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ItemViewHolder> {

    protected Activity activity;
    protected List<SimpleUserInfo> data;
    protected LayoutInflater inflater;
    private RequestManager manager;

    public SearchUserAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = new ArrayList<>();
        manager = Glide.with(activity);
    }

    /**
     * Appends into whichever list is held, so after setList the caller's list grows too; two
     * batches of ten give twenty rows.
     */
    public void addData(List<SimpleUserInfo> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list itself rather than a copy; a null list gives zero rows through
     * getItemCount.
     */
    public void setList(List<SimpleUserInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public List<SimpleUserInfo> getList() {
        return data;
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every position inflates the same user row layout.
        return new ItemViewHolder(inflater.inflate(R.layout.search_adapter_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final SimpleUserInfo userInfo = data.get(position);
        // The avatar is decoded as a bitmap sized to 40 by 40 pixels, with the default head shown
        // if loading fails.
        manager.load(userInfo.getHead()).asBitmap().override(40, 40).error(R.mipmap.default_head).into(holder.imageUserPicture);
        holder.textUserName.setText(userInfo.getNickname());
        if (userInfo.getSex() == 0) {//0是女，1是男
            holder.imageSex.setImageResource(R.mipmap.icon_sex_girl);
        } else {
            // Any sex value other than 0 falls here and gets the man icon.
            holder.imageSex.setImageResource(R.mipmap.icon_sex_man);
        }
        // Set on every bind since holders are recycled; the attention image is only drawn when the
        // button is shown.
        holder.imageAttention.setVisibility(userInfo.getId() == UserPreference.getUserId() ? View.GONE : View.VISIBLE);
        if (holder.imageAttention.getVisibility() == View.VISIBLE) {
            AttentionImageHelper.getInstance().setAttentionImage(userInfo.getIsAttention(),holder.imageAttention);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageNewActivity.openCommunityPersonHomePageActivity(activity, userInfo.getId());
            }
        });
        holder.imageAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 sends type 1 and anything else type 2; the success handler then sets the
                // flag to 1 or 0, so the next tap sends the opposite type.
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
                }.setButtonEnabled(holder.imageAttention)).sendRequest();
            }
        });
    }


    /**
     * Static row holder whose five view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;
        @Bind(R.id.imageSex)
        ImageView imageSex;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.imageLogo)
        ImageView imageLogo;
        @Bind(R.id.imageAttention)
        ImageView imageAttention;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
