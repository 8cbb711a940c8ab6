/*
 * Shows a visit list in a RecyclerView where each Visitor entry is either a date header or a
 * visitor row, chosen by whether the entry carries a visitor user. setData swaps in the list and
 * flags its last entry; getItemViewType then picks the holder kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. On a row, the photo opens that user's home
 * page. The more button opens a one-item menu, then a confirmation, and only after confirming
 * hands the Visitor to the registered delete listener; the list itself is left unchanged here.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.content.Context;
import android.os.Bundle;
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
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.mys.object.Visitor;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问我列表适配器
 */
public class VisitMeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_DATE = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    /**
     * Holds the most recently shown menu; each press of a more button replaces it.
     */
    private AlertView dialog;
    private Context mContext;
    private List<Visitor> list = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private int marginLeft;
    private BaseActivity baseActivity;
    /**
     * When true the menu offers delete and the confirmation asks to delete; when false both say
     * hide, and a different analytics event is logged.
     */
    private boolean showVisitMe;

    public VisitMeListAdapter(Context mContext, boolean showVisitMe) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(this.mContext);
        this.showVisitMe = showVisitMe;
        // The context must be a BaseActivity, since this cast throws otherwise and the dialogs are
        // shown on it.
        baseActivity = (BaseActivity) mContext;
        marginLeft = DensityUtil.dp2px(70);
    }

    /**
     * Keeps the caller's list rather than a copy and marks only its last entry as the end, so that
     * row draws no bottom line. A null or empty list marks nothing.
     */
    public void setData(List<Visitor> list) {
        this.list = list;
        if (!ObjectUtil.isEmptyList(list)) {
            for (Visitor item : this.list) {
                item.setEnd(false);
            }
            // Clearing every flag first means an entry that was last in an earlier call does not
            // keep its flag.
            this.list.get(list.size() - 1).setEnd(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with no visitor user is a date header; e.g. a list of date, visitor, visitor
        // yields types 0, 1, 1.
        return list.get(position).getVisitor() == null ? VIEW_TYPE_DATE : VIEW_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIEW_TYPE_DATE gets the content layout.
        return viewType == VIEW_TYPE_DATE ?
                new DateViewHolder(inflater.inflate(R.layout.visit_me_list_date_item, parent, false)) :
                new ContentViewHolder(inflater.inflate(R.layout.visit_me_list_item, parent, false));
    }

    /**
     * 删除访问我记录接口
     */
    private OnClickDeleteListener mOnClickDeleteListener;
    public interface OnClickDeleteListener{
        void onClick(Visitor visitor);
    }
    /**
     * Only one listener is kept; a later call replaces it, and with none set, confirming does
     * nothing.
     */
    public void setOnClickDeleteListener(OnClickDeleteListener listener){
        mOnClickDeleteListener = listener;
    }
    private DialogUtil.AlertView alterDialog;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is captured as final so the click handlers below act on the visitor bound at
        // this position.
        final Visitor visitor = list.get(position);
        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).tvDate.setText(visitor.getDateDesc());
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            final UserInfoSimple userInfo = visitor.getVisitor();

            // Only the entry flagged as end by setData hides its divider.
            contentViewHolder.bottomLine.setVisibility(visitor.isEnd() ? View.GONE : View.VISIBLE);
            if(userInfo != null){
                String photo = userInfo.getHead();
                if (!TextUtils.isEmpty(photo)) {
                    String url = new ImageOssPathUtil(photo)
                            .start()
                            .percentage(90).end();
                    // Loads as a bitmap, caching the source data on disk and showing head_man
                    // until the image arrives.
                    glideManager.load(url)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.head_man)
                            .into(contentViewHolder.ivPhoto);
                } else {
                    // Clearing cancels any load still pending from a previous bind of this
                    // recycled view, which could otherwise overwrite the default head set next.
                    Glide.clear(contentViewHolder.ivPhoto);
                    contentViewHolder.ivPhoto.setImageResource(R.mipmap.head_man);
                }
                contentViewHolder.tvName.setText(userInfo.getNickname());
                // The listener is replaced on each bind, so the user id passed is that of the row
                // currently bound.
                contentViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(HomePageNewActivity.USER_ID_KEY,userInfo.getId());
                        HomePageNewActivity.openCommunityPersonHomePageActivity(mContext,bundle);
                    }
                });
                if(userInfo != null){
                    // Sex 0 shows home_sex; any other value, e.g. 1, shows home_sex_man.
                    contentViewHolder.ivSex.setImageResource(userInfo.getSex() == 0 ? R.mipmap.home_sex: R.mipmap.home_sex_man);
                }
            }

            contentViewHolder.tvDate.setText(DateUtil.getDataTo_HH_mm(visitor.getPublicTime()));
            contentViewHolder.tvVisitLocation.setText(visitor.getActionDesc());

            contentViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu always has exactly one item, so position 0 is the only case handled
                    // below.
                    String[] items = {showVisitMe? mContext.getString(R.string.delete) : mContext.getString(R.string.hidden)};
                    dialog = DialogUtil.showSingleChoiceDialog(baseActivity, null, items ,new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            switch (position){
                                case 0:
                                    String  msg= showVisitMe ? "确定要删除此记录吗？" : "确定要隐藏此记录吗？";
                                    if(showVisitMe){
                                        AndroidUtils.addUmengLog("app_myvisitor_deletefootMark");
                                    }else{
                                        AndroidUtils.addUmengLog("app_myview_deletefootMark");
                                    }
                                    // Keeps the confirmation dialog in alterDialog; the visitor is
                                    // passed on only when the positive button is pressed.
                                    alterDialog  = DialogUtil.showSingleOptionDialog(baseActivity, msg, new DialogUtil.OnPositiveListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            if(mOnClickDeleteListener != null){
                                                mOnClickDeleteListener.onClick(visitor);
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty, so no view types or binds are requested.
        return null == list ? 0 : list.size();
    }

    /**
     * Holds the header row's date text, filled from getDateDesc.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvDate)
        TextView tvDate;

        DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of a visitor row; ButterKnife.bind fills every field in the constructor, so
     * they are set before any onBindViewHolder.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPhoto)
        CircleImageView ivPhoto;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvVisitLocation)
        TextView tvVisitLocation;
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.bottomLine)
        View bottomLine;
        @Bind(R.id.iv_sex)
        ImageView ivSex;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
