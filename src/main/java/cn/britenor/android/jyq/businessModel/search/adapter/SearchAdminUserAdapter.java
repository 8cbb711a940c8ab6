/*
 * Feeds a RecyclerView of user search results: position 0 is a count header and every later
 * position is a user row with avatar, name, remark and a follow icon. Callers fill the list
 * through setList, addData or clearList, and each of these refreshes the whole view. Binding a row
 * loads the avatar through the shared Glide manager and fills the name texts. Clicking the row
 * opens a personal home page chosen by openCommunityPage. Clicking the follow icon sends a follow
 * or unfollow request, and on success the user's attention flag flips and the icon is redrawn.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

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
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.label.AttentionImageHelper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class SearchAdminUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: 0 for the header at position 0 and 1 for every other position.
     * onCreateViewHolder relies on these values to pick the layout.
     */
    private int VIEW_HEAD = 0;
    private int VIEW_BODY = 1;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<SimpleUserInfo> data;
    private RequestManager manager;
    /**
     * False by default, so rows open the app home page until setOpenCommunityPage(true) is called.
     * The field is read at click time, so changing it also affects rows already bound.
     */
    private boolean openCommunityPage;

    public SearchAdminUserAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
        manager = Glide.with(activity);
    }

    /**
     * 区分是否打开社区的用户个人主页
     */
    public void setOpenCommunityPage(boolean openCommunityPage) {
        this.openCommunityPage = openCommunityPage;
    }

    /**
     * Appends to the current list rather than replacing it, so after setList the caller's list
     * object itself grows.
     */
    public void addData(List<SimpleUserInfo> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置列表数据
     */
    public void setList(List<SimpleUserInfo> list) {
        // Keeps the caller's list by reference, and later calls such as addData and clearList act
        // on that same object.
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     */
    public List<SimpleUserInfo> getList() {
        return data;
    }

    /**
     * 清除列表
     */
    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEAD : VIEW_BODY;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_HEAD ? new HeadView(inflater.inflate(R.layout.layout_count, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.search_adapter_user_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element is fetched for both view types, so the header at position 0 also reads the
        // first element.
        final SimpleUserInfo user = data.get(position);
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The avatar is decoded as a 40 by 40 bitmap, and a failed load shows the default head
            // image.
            manager.load(user.getHead())
                    .asBitmap()
                    .override(40, 40)
                    .error(R.mipmap.default_head)
                    .into(itemHolder.imageUserPicture);

            String remark = user.getRemark();
            // With no remark, the nickname goes into the remark view and the name view is blanked.
            // Otherwise, for example, remark "Coach" with nickname "k9" shows "Coach" and "(k9)".
            // Both branches set both views, so a recycled row keeps no old text.
            if (TextUtils.isEmpty(remark)) {
                itemHolder.textUserRemark.setText(user.getNickname());
                itemHolder.textUserName.setText("");
            } else {
                itemHolder.textUserRemark.setText(remark);
                itemHolder.textUserName.setText("("+user.getNickname()+")");
            }

            // The follow icon is hidden on the signed-in user's own row, and its image is only set
            // while it is visible.
            itemHolder.imageAttention.setVisibility(user.getId() == UserPreference.getUserId() ? View.GONE : View.VISIBLE);
            if (itemHolder.imageAttention.getVisibility() == View.VISIBLE) {
                AttentionImageHelper.getInstance().setAttentionImage(user.getIsAttention(), itemHolder.imageAttention);
            }

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openCommunityPage) {
                        HomePageNewActivity.openCommunityPersonHomePageActivity(activity, user.getId());
                    } else {
                        HomePageNewActivity.openAppPersonHomePageActivity(activity, user.getId());
                    }
                }
            });
            itemHolder.imageAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 关注，2 取消关注
                    final int followType;
                    // An attention value of 0 means not followed, so the request follows; any
                    // other value sends an unfollow.
                    if (user.getIsAttention() == 0) {
                        followType = 1;
                    } else {
                        followType = 2;
                    }
                    UiResponseListener<NoDataResponse<Integer>> listener = new UiResponseListener<NoDataResponse<Integer>>(activity,  false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse<Integer> response, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(response, msg, tag, isCache);
                            ToastUtils.showShort(msg);
                            // The local flag flips based on the type that was sent, not on a value
                            // from the server, so the next click sends the opposite request.
                            if (followType == 1) {
                                user.setIsAttention(1);
                            } else {
                                user.setIsAttention(0);
                            }
                            int pos = itemHolder.getAdapterPosition();
                            // While the request ran, the holder may have been recycled or the list
                            // changed. The icon is redrawn only if the holder still sits at a
                            // valid position that holds this same user object.
                            if (pos != RecyclerView.NO_POSITION && pos < getItemCount() && data.get(pos) == user) {
                                AttentionImageHelper.getInstance().setAttentionImage(user.getIsAttention(), itemHolder.imageAttention);
                            }
                        }
                    };
                    FollowRequest.follow(true, user.getId(), followType, listener.setButtonEnabled(itemHolder.imageAttention)).sendRequest();
                }
            });
        } else {
            //记录数
            HeadView headView = (HeadView) holder;
            // The header number comes from the attention field of the element at position 0 and is
            // inserted into the search count string.
            headView.tvCount.setText( activity.getResources().getString(R.string.search_good_count, user.getIsAttention()));
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textUserRemark)
        TextView textUserRemark;
        @Bind(R.id.imageAttention)
        ImageView imageAttention;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 头部视图
     */
    class HeadView extends RecyclerView.ViewHolder{
        @Bind(R.id.tvCount)
        TextView tvCount;

        public HeadView(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
