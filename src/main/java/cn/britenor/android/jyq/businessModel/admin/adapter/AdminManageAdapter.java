/*
 * Shows a list of administrators, each row with an avatar and a nickname, and can reveal a delete
 * button on every row. The list belongs to the caller and is read in place, and setShowDel toggles
 * the button and re-binds every row. Pressing delete sends a batch delete with that one manager
 * id. On success, the matching entry is removed from the shared list and the removal is notified.
 * Row taps reach the OnItemClick callback only when hasItemClick was true at construction.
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
import cn.britenor.android.jyq.businessModel.admin.request.BatchDelete;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AdminManageAdapter extends RecyclerView.Adapter<AdminManageAdapter.ItemViewHolder> {

    protected Activity activity;
    protected LayoutInflater inflater;
    private RequestManager manager;
    protected List<SimpleUserInfo> data;
    /**
     * When true, each bound row shows its delete frame. It is changed through setShowDel.
     */
    private boolean showDel;
    OnItemClick onItemClick;
    /**
     * Fixed at construction. When false, no row gets a click listener, whatever callback is set
     * later.
     */
    private boolean hasItemClick ;

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        notifyDataSetChanged();
    }

    public AdminManageAdapter(Activity activity, List<SimpleUserInfo> data, boolean hasItemClick) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        manager = Glide.with(activity);
        this.data = data;
        this.hasItemClick = hasItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.admin_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final SimpleUserInfo info = data.get(position);
        // Loads the avatar as a 40 by 40 bitmap and falls back to the default head image if the
        // load fails.
        manager.load(info.getHead())
                .asBitmap()
                .override(40, 40)
                .error(R.mipmap.default_head)
                .into(holder.imageUserPicture);
        holder.textUserRemark.setText(info.getNickname());
        if (showDel) {
            holder.frameDel.setVisibility(View.VISIBLE);
            holder.frameDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(info, holder.getLayoutPosition());
                }
            });
        } else {
            holder.frameDel.setVisibility(View.GONE);
        }
        if(hasItemClick){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at tap time, so setOnItemClick may be called after rows
                    // are bound.
                    if(onItemClick != null){
                        onItemClick.OnItemClickListener(info);
                    }
                }
            });
        }
    }

    private void delete(final SimpleUserInfo info, final int position) {
        // The id list is serialized to JSON, so the batch endpoint receives a one-element array.
        List<Integer> managerIds = new ArrayList<Integer>();
        managerIds.add(info.getManagerId());
        final SimpleUserInfo target = info;
        BatchDelete.batchDelete(JSONUtils.object2Json(managerIds), new UiResponseListener<NoDataResponse>(activity, true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // The row is found again with indexOf on the captured object rather than by the
                // position passed in. Rows that shifted while the request ran still lose the right
                // entry, and an entry already gone leaves the list unchanged.
                int index = data.indexOf(target);
                if (index >= 0) {
                    data.remove(index);
                    notifyItemRemoved(index);
                }
            }
        }).sendRequest();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for a row tap; it receives the tapped user's info.
     */
    public interface OnItemClick{
        void OnItemClickListener(SimpleUserInfo info);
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
