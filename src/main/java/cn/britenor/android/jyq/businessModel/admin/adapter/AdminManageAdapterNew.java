/*
 * Shows a list of AdminUser entries, each row drawn from the user's nested user info, with an
 * optional delete button. The caller's list is read in place, and setShowDel switches the button
 * on or off for all rows by re-binding them. A delete sends a batch delete carrying the AdminUser
 * id. On success, that user is found in the shared list with indexOf and dropped, and the removal
 * is notified. Rows without user info are reset, so a recycled view keeps nothing from an earlier
 * row.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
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
import cn.britenor.android.jyq.businessModel.admin.object.AdminUser;
import cn.britenor.android.jyq.businessModel.admin.request.BatchDelete;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AdminManageAdapterNew extends RecyclerView.Adapter<AdminManageAdapterNew.ItemViewHolder> {

    protected Activity activity;
    protected LayoutInflater inflater;
    private RequestManager manager;
    protected List<AdminUser> data;
    /**
     * When true, rows that have user info show the delete frame. It is set through setShowDel.
     */
    private boolean showDel;

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list by reference, so later changes by the caller show up after a notify
     * call.
     */
    public AdminManageAdapterNew(Activity activity, List<AdminUser> data) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        manager = Glide.with(activity);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.admin_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final AdminUser user = data.get(position);
        SimpleUserInfo userInfo = user.getUserInfo();
        // Rows whose userInfo is null show the default picture, no name and no delete button.
        if (userInfo != null) {
            // Loads the avatar as a 40 by 40 bitmap and shows the default head image if the load
            // fails.
            manager.load(userInfo.getHead())
                    .asBitmap()
                    .override(40, 40)
                    .error(R.mipmap.default_head)
                    .into(holder.imageUserPicture);
            holder.textUserRemark.setText(userInfo.getNickname());
            if (showDel) {
                holder.frameDel.setVisibility(View.VISIBLE);
                holder.frameDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is read at click time, but delete finds the row by
                        // its object instead.
                        delete(user, holder.getLayoutPosition());
                    }
                });
            } else {
                holder.frameDel.setVisibility(View.GONE);
            }
        } else {
            // Cancels any pending avatar load on this recycled view, so a late image from an
            // earlier row cannot replace the default picture. The click listener is cleared for
            // the same reason.
            Glide.clear(holder.imageUserPicture);
            holder.imageUserPicture.setImageResource(R.mipmap.default_head);
            holder.textUserRemark.setText(null);
            holder.frameDel.setVisibility(View.GONE);
            holder.frameDel.setOnClickListener(null);
        }

    }

    private void delete(final AdminUser user, final int position) {
        List<Integer> managerIds = new ArrayList<Integer>();
        // The request uses the AdminUser id, not an id from the nested user info, serialized as a
        // one-element JSON array.
        managerIds.add(user.getId());
        BatchDelete.batchDelete(JSONUtils.object2Json(managerIds), new UiResponseListener<NoDataResponse>(activity, true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // indexOf on the captured user gives its current index even if rows moved during
                // the request. A user already removed leaves the list untouched.
                int index = data.indexOf(user);
                if (index >= 0) {
                    data.remove(index);
                    notifyItemRemoved(index);
                }
            }
        }).sendRequest();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserRemark)
        TextView textUserRemark;
        @Bind(R.id.frameDel)
        FrameLayout frameDel;
    }
}
