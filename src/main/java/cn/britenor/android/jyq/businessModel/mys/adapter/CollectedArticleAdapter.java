/*
 * A RecyclerView adapter that lists collected articles and supports a selection mode for removing
 * several at once. isSelected maps article ids to Fav objects of type 3. Its size is pushed to the
 * hosting MyCollectionActivity after every change, and the activity reads the map through
 * getIdsHashMap. Outside selection mode, a tap opens the article detail and a long press offers to
 * uncollect that single article. Uncollecting sends a FavRequest and drops the row immediately.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.FavRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

public class CollectedArticleAdapter extends RecyclerView.Adapter<CollectedArticleAdapter.ItemViewHolder> {

    private List<Dynamic> list;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private Activity mContext;
    private boolean showCheckBox;

    /**
     * Keyed by article id and holding a Fav ready to send. It is cleared whenever the mode
     * changes. getIdsHashMap returns this live map itself, not a copy.
     */
    private HashMap<Integer,Fav> isSelected = new HashMap<Integer,Fav>();

    /**
     * Set only when the context is a MyCollectionActivity. When it is null, selection counts are
     * not reported anywhere.
     */
    MyCollectionActivity activity;

    public CollectedArticleAdapter(Activity context, List<Dynamic> list) {
        mContext = context;
        glideManager = Glide.with(context);
        this.list = list;
        inflater = LayoutInflater.from(context);
        if(context instanceof MyCollectionActivity){
            activity = (MyCollectionActivity)context;
        }
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * Acts only on a real change. Switching the mode either way discards all selections and
     * rebinds every row, while setting the current value again keeps the selections.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        if(showCheckBox != this.showCheckBox){
            this.showCheckBox = showCheckBox;
            isSelected.clear();
            notifyDataSetChanged();

        }
    }

    public HashMap<Integer,Fav> getIdsHashMap(){
        return isSelected;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.adapter_collected_article_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Dynamic dynamic = list.get(position);
        if (dynamic == null) {
            // A null item returns before any view or listener is set, so the holder keeps whatever
            // it showed at its previous bind.
            return;
        }
        String title = dynamic.getTitle();
        holder.tvTitle.setText(title);
        holder.tvName.setText(dynamic.getUserName());
        holder.tvTime.setText(dynamic.getTimeDesc());
        // The number is concatenated into a String because setText with an int would treat it as a
        // resource id.
        holder.tvReadCount.setText(dynamic.getPopularity() + "");

        final List<Photo> pics = dynamic.getPicList();
        if (pics != null && pics.size() > 0) {
            String iconUrl = pics.get(0).getUrl();
            // Only the first photo is used, resized through ImageOssPathUtil to width 80 and
            // height 80. The same drawable serves as both placeholder and error image.
            iconUrl = new ImageOssPathUtil(iconUrl).start().width(80).hight(80f).end();
            glideManager.load(iconUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).error(R.mipmap.photo_default_bg).into(holder.ivPic);
        } else {
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.photo_default_bg);
        }

        if(showCheckBox){
            holder.cbSelected.setVisibility(View.VISIBLE);
            // The checked state is restored from the map because rows are recycled. For example,
            // if id 42 was selected and scrolled away, its rebound row shows as checked again.
            holder.cbSelected.setChecked(isSelected.get(dynamic.getId())!=null);
        }else{
            holder.cbSelected.setVisibility(View.GONE);
        }

        // A CheckBox toggles itself before its click listener runs, so isChecked already gives the
        // new state.
        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ifcheck = holder.cbSelected.isChecked();
                setIsSelceted(ifcheck,dynamic);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // In selection mode a tap anywhere on the row toggles the box. Calling setChecked
                // in code does not fire the box's click listener, so setIsSelceted is called
                // explicitly. Otherwise the detail screen opens with the first photo URL, or null
                // if there are no photos.
                if(showCheckBox){
                    holder.cbSelected.setChecked(!holder.cbSelected.isChecked());
                    setIsSelceted(holder.cbSelected.isChecked(), dynamic);
                } else {
                    String url = null;
                    if(pics != null && pics.size() > 0){
                        url = pics.get(0).getUrl();
                    }
                    InterviewDetailActivity.openActivity(mContext, dynamic.getId(), dynamic.getIsMaterial(), url);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true in both modes, which consumes the long press so no ordinary click
                // follows it. The menu has one entry, so index 0 is the uncollect action.
                if(!showCheckBox){
                    String[] items = {mContext.getString(R.string.comment_menu_uncollect)};
                    DialogUtil.showSingleChoiceDialog(mContext, null, items, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int index) {
                            switch (index) {
                                case 0: {
                                    Fav fav = new Fav();
                                    fav.setType(3);
                                    fav.setId(dynamic.getId());
                                    // The request is sent and the row is removed straight away,
                                    // without waiting for the response.
                                    FavRequest.createByModel(JSONUtils.object2Json(fav), new UiResponseListener(activity, false, false)).sendRequest();

                                    // The position is read from the holder at tap time rather than
                                    // at bind time, so the correct row is removed even after
                                    // earlier removals have shifted positions.
                                    list.remove(holder.getLayoutPosition());
                                    notifyItemRemoved(holder.getLayoutPosition());
                                    break;
                                }
                            }
                        }
                    }).show();
                }
                return true;
            }
        });
    }

    /**
     * Adds a Fav only when the id is absent and removes it only when present, so repeating the
     * same state leaves the map unchanged. It then reports the map size. For example, checking ids
     * 5 and 7 reports 2, and then unchecking 5 reports 1.
     */
    private void setIsSelceted(boolean ifcheck, Dynamic dynamic) {

        if(ifcheck){
            LogUtils.d("myfav id:" + dynamic.getId());
            if(isSelected.get(dynamic.getId())==null){
                Fav fav = new Fav();
                fav.setType(3);
                fav.setId(dynamic.getId());
                isSelected.put(dynamic.getId(), fav);
                LogUtils.d("myfav id:" + dynamic.getId() + ", puted");
            }
        }else{
            if(isSelected.get(dynamic.getId())!=null){
                isSelected.remove(dynamic.getId());
                LogUtils.d("myfav id:" + dynamic.getId() + ", removed");
            }
        }

        if(activity != null){
            activity.setCount((isSelected == null)?0:isSelected.size());
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvReadCount)
        TextView tvReadCount;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
