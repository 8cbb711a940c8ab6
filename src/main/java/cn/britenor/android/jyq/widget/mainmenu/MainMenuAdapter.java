/*
 * Feeds a RecyclerView of main-menu entries, each row showing a title, an icon, an optional
 * new-item badge and a click action. setData swaps the list and redraws; onBindViewHolder fills
 * each row and installs a click listener. The listener chooses by the entry's Android protocol
 * string: it opens an activity, opens a web page, or flips the shared clickedMore flag, rotates
 * the icon and asks the OnShowMoreListener to show more entries.
 */
package cn.britenor.android.jyq.widget.mainmenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.utils.AndroidUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so counts work before setData; a null passed to setData is also tolerated by
     * getItemCount.
     */
    private List<MainMenuObject> list=new ArrayList<>();
    private Context mContext;
    private OnShowMoreListener mOnShowMoreListener;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private boolean clickedMore=false;//判断是否点击里更多，如果点击里更多，就切换箭头方向

    public MainMenuAdapter(Context context){
        this.mContext=context;
        // One Glide request manager tied to the adapter's context is reused for every row's icon.
        glideManager = Glide.with(mContext);
        inflater=LayoutInflater.from(context);
    }

    public void setData(List<MainMenuObject> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without animating; the next "more" click flips it and picks the rotation
     * direction from the new value.
     */
    public void setClickedMore(boolean isClickedMore){
        clickedMore=isClickedMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.main_menu_item_v30,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final MainMenuObject menuObject = list.get(position);
        // A null entry leaves a recycled row showing its previous content and click listener.
        if (menuObject == null) {
            return;
        }
        // An exception while binding, such as a null protocol string, is printed, the row's click
        // listener is cleared, and the row stays partly bound.
        try {
            viewHolder.tvMenu.setText(menuObject.getTitle());
            // Only entries whose protocol contains either activity name get a badge; e.g. incrNum
            // 3 shows "3", while 0 hides it.
            if(menuObject.getProtocolAndroid().indexOf("StreetActivity")!=-1||menuObject.getProtocolAndroid().indexOf("PresidentCollegeActivity")!=-1) {
                viewHolder.tvNewDataCount.setVisibility(menuObject.getIncrNum() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.tvNewDataCount.setText(menuObject.getIncrNum() + "");
            }else{
                viewHolder.tvNewDataCount.setVisibility(View.GONE);
            }
            // A non-empty icon URL wins over the bundled resource id; results are disk-cached but
            // skip the memory cache.
            glideManager.load(TextUtils.isEmpty(menuObject.getIcon()) ? menuObject.getIconResId() : menuObject.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(viewHolder.ivIcon);
            viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prefix order matters: "mobase" and "lecang" go to an activity, "http"
                    // (including https) opens the web view with the entry's share URL, and
                    // anything else is the "more" entry.
                    if (menuObject.getProtocolAndroid().startsWith("mobase") || menuObject.getProtocolAndroid().startsWith("lecang")) {
                        AndroidUtils.openActivity(mContext, menuObject.getProtocolAndroid());
                    } else if (menuObject.getProtocolAndroid().startsWith("http")) {
                        WebViewHelper webViewHelper = new WebViewHelper(menuObject.getProtocolAndroid());
                        webViewHelper.setShareUrl(menuObject.getShareUrl());
                        WebViewActivity.openActivity(mContext, webViewHelper);
                    } else {
                        // Without a listener the "more" click does nothing, and the flag is not
                        // flipped.
                        if (mOnShowMoreListener != null) {
                            // clickedMore is one field for the whole adapter, not per row: true
                            // rotates the icon from 0 to 90 degrees over 200 ms, and false rotates
                            // it back.
                            clickedMore=!clickedMore;
                            if(clickedMore){
                                ObjectAnimator.ofFloat(viewHolder.ivIcon, "rotation", 0, 90).setDuration(200).start();
                            }else{
                                ObjectAnimator.ofFloat(viewHolder.ivIcon, "rotation", 90, 0).setDuration(200).start();
                            }
                            mOnShowMoreListener.onShowMore(menuObject);
                        }
                    }
                }
            });
        }catch (Exception e){
            viewHolder.layoutItem.setOnClickListener(null);
            e.printStackTrace();
        }

    }

    public void setOnShowMoreListener(OnShowMoreListener listener){
        this.mOnShowMoreListener=listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData was given null.
        return list==null?0:list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, so every holder is fully wired
     * before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_menu)
        TextView tvMenu;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvNewDataCount)
        TextView tvNewDataCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entry whose click is not an activity or web protocol, after the icon rotation
     * has started.
     */
    public  interface OnShowMoreListener{
        void onShowMore(MainMenuObject menuObject);
    }
}
