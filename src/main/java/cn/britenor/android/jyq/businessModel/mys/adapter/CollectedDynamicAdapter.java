/*
 * Shows the user's collected posts as RecyclerView rows in one of two modes chosen by
 * showCheckBox. In browse mode a tap opens the post and a long press offers to uncollect it; in
 * select mode taps tick a checkbox. Ticked posts are kept in isSelected, keyed by post id with a
 * Fav built for each, and every change reports the new count to the hosting MyCollectionActivity.
 * setShowCheckBox clears the selection when it switches modes, and getIdsHashMap hands that
 * selection to callers.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.FavRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DynamicUtils;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.taobao.accs.ACCSManager;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏：主题
 *
 */
public class CollectedDynamicAdapter extends RecyclerView.Adapter<CollectedDynamicAdapter.ItemViewHolder> {
    protected android.view.LayoutInflater inflater;
    protected List<Dynamic> data;
    private com.bumptech.glide.RequestManager manager;
    private boolean showCheckBox;
    /**
     * Maps post id to a Fav for each ticked row. Keying by id keeps a row ticked across view
     * recycling and never holds the same id twice.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap();
    /**
     * Stays null when the adapter is built with any other Activity. Selection counts are then not
     * reported, and the open and dialog calls receive null.
     */
    protected MyCollectionActivity activity;

    public CollectedDynamicAdapter(Activity context, List<Dynamic> data) {

        this.inflater = android.view.LayoutInflater.from(context);
        this.data = data;
        this.manager = Glide.with(context);
        if (context instanceof MyCollectionActivity) {
            this.activity = (MyCollectionActivity) context;
        }
    }


    public boolean isShowCheckBox() {
        return this.showCheckBox;
    }

    /**
     * Only a real change of mode resets the selection and rebinds every row, so each row shows or
     * hides its checkbox. A call with the current mode keeps the selection.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        if (showCheckBox != this.showCheckBox) {
            this.showCheckBox = showCheckBox;
            this.isSelected.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the field itself, so changes made through it and by the adapter are seen by both.
     */
    public HashMap<Integer, Fav> getIdsHashMap() {
        return this.isSelected;
    }

    public int getItemCount() {
        return this.data != null ? this.data.size() : 0;
    }


    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(
                this.inflater.inflate(R.layout.collected_dynamic, parent, false));
        return holder;
    }

    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final Dynamic dynamic = this.data.get(position);

        try {
            List<Photo> picList = dynamic.getPicList();
            // Rows without photos hide the whole image frame, count badge included.
            if ((picList != null) && (picList.size() != 0)) {
                holder.framelayout.setVisibility(View.VISIBLE);
                // Only the first photo is loaded; if the load fails, the default background image
                // is shown.
                Photo photo = picList.get(0);
                if (photo != null)
                    this.manager.load(photo.getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(holder.ivImage);
                // When the type is 43, the badge shows the video's duration with an "s" suffix, so
                // a duration of 15 reads "15s". Otherwise it shows the photo count, so three
                // photos read "3".
                if (dynamic.getdType() == 43) {
                    BabyShowVideo video = dynamic.getVideo();
                    if (video != null) {
                        holder.tvCount.setText(video.getDuration() + "s");
                        holder.tvCount.setBackgroundResource(R.mipmap.icon_videobg);
                    }
                } else {
                    holder.tvCount.setText("" + picList.size());
                    holder.tvCount.setBackgroundResource(R.mipmap.icon_picbg);
                }
            } else {
                holder.framelayout.setVisibility(View.GONE);
            }
            // The title is preferred. A null or empty title falls back to the content, so title ""
            // with content "abc" shows "abc".
            String text = TextUtils.isEmpty(dynamic.getTitle()) ? dynamic.getContent() : dynamic.getTitle();

            holder.tvContent.setText(text);
            holder.tvName.setText(dynamic.getUserName());
            holder.tvTime.setText(dynamic.getTimeDesc());
            // The tick comes from the map rather than from the recycled view, so a reused holder
            // shows this post's state.
            if (this.showCheckBox) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(this.isSelected.get(dynamic.getId()) != null);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind so that they capture this row's post rather
            // than whatever the holder showed before.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A CheckBox has already toggled itself when onClick runs, so isChecked is the
                    // new state to record.
                    boolean flag = holder.checkBox.isChecked();
                    CollectedDynamicAdapter.this.setIsSelceted(flag, dynamic);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (CollectedDynamicAdapter.this.showCheckBox) {
                        // A tap on the row does not toggle the box, so the box is flipped here
                        // before its new state is recorded.
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        CollectedDynamicAdapter.this.setIsSelceted(holder.checkBox.isChecked(), dynamic);
                    } else {
                        DynamicUtils.openActivity(CollectedDynamicAdapter.this.activity, dynamic);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (!CollectedDynamicAdapter.this.showCheckBox) {
                        String[] menuItems = {ACCSManager.mContext.getString(R.string.comment_menu_uncollect)};
                        DialogUtil.showSingleChoiceDialog(CollectedDynamicAdapter.this.activity, null, menuItems, new DialogUtil.OnItemListener() {
                            public void onItemClick(int position) {
                                Fav fav = new Fav();
                                switch (position) {
                                    case 0:
                                        // Position 0 is the only menu entry. It sends an uncollect
                                        // request carrying a Fav with type 3 and the post id as
                                        // JSON, then removes the row at once without waiting for
                                        // the reply.
                                        fav.setType(3);
                                        fav.setId(dynamic.getId());
                                        FavRequest.createByModel(JSONUtils.object2Json(fav), new UiResponseListener(CollectedDynamicAdapter.this.activity, false, false)).sendRequest();
                                        // The position is read when the entry is chosen, not at
                                        // bind time, so rows removed earlier are accounted for.
                                        CollectedDynamicAdapter.this.data.remove(holder.getLayoutPosition());
                                        CollectedDynamicAdapter.this.notifyItemRemoved(holder.getLayoutPosition());
                                        break;

                                }

                            }
                        }).show();
                    }


                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Ticking adds a Fav for the post if none is held, and unticking removes it; repeating either
     * call leaves the map unchanged. The resulting size, such as 2 after ticking two posts, is
     * then sent to the activity.
     */
    private void setIsSelceted(boolean isSelected, Dynamic dynamic) {
        if (isSelected) {
            LogUtils.d("myfav id:" + dynamic.getId());
            if (this.isSelected.get(dynamic.getId()) == null) {
                Fav fav = new Fav();
                fav.setType(3);
                fav.setId(dynamic.getId());
                this.isSelected.put(dynamic.getId(), fav);
                LogUtils.d("myfav id:" + dynamic.getId() + ", puted");
            }
        } else if (this.isSelected.get(dynamic.getId()) != null) {
            this.isSelected.remove(dynamic.getId());
            LogUtils.d("myfav id:" + dynamic.getId() + ", removed");
        }
        if (this.activity != null)
            this.activity.setCount(this.isSelected == null ? 0 : this.isSelected.size());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.framelayout)
        FrameLayout framelayout;
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.checkBox)
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
