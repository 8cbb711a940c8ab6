/*
 * Binds a mixed feed of Dynamic records to a RecyclerView, with one card layout per kind of
 * record. getItemViewType maps each record's dType to a VIEW_TYPE constant, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder picks a dis*Holder method or an inline block
 * based on the holder's class. Clicks open detail screens, post EventBus events, or send delete
 * and follow requests whose success callbacks change dynamicList in place and refresh the list.
 * Both constructors register the adapter on the default EventBus so it can receive comment and
 * praise updates, so recycler() must be called to unregister it. The information and suggestion
 * listeners are static, so every instance shares them.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.animation.PulseLargeAnimation;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.ReportContent;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.HistoryShowVoteList;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.activity.NewMemberListActivity;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicActionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.BrandDetailActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductInMomentListFragmentObject;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.topic.viewHolder.MomentListTopicViewHolder;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One adapter serves every card kind in the feed. The display flags below are read at bind time,
 * so a setter that does not call notifyDataSetChanged itself only takes effect once the rows are
 * bound again.
 */
public class MomentListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback to the host screen about the list's state. isDeleteAll is called after each
     * successful delete and reports whether the list is now empty.
     */
    public interface DataStatusListener {
        void isDeleteAll(boolean isDelete);

        void isNoAttention(boolean isNoAtt);
    }

    private DataStatusListener mDataStatusListener;

    /**
     * The backing list. setData replaces this reference with the caller's list, and the delete and
     * follow callbacks change it in place, so those changes also show up in the caller's list.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private RequestManager mRequestManager;
    private Dynamic selectedDynamic = null;
    /**
     * Holds the delete confirmation dialog that is currently showing, so its ok and cancel
     * handlers can dismiss it. Each tap on delete creates a new dialog and stores it here.
     */
    private CustomDialog mDialog;
    private boolean hiddenContent;

    /**
     * Screen width in pixels. It is measured once in the constructor and is the base for sizing
     * the photo grid and the single photo in disTopicHolder.
     */
    private int width;
    /**
     * Extra width, 5dp converted to pixels, added to the half-screen grid that is used when a post
     * has 2 or 4 photos.
     */
    private int flag_2_4;
    /**
     * Extra width, 30dp converted to pixels, added to the two-thirds-screen grid that is used for
     * three columns.
     */
    private int flag_3;
    /**
     * Height cap, 250dp converted to pixels, for a post's single photo after it has been scaled to
     * keep its aspect ratio.
     */
    private int maxHeight;

    /**
     * Parses a record's target JSON for dType 34, both when binding the topic line and when
     * opening the detail screen.
     */
    private Gson gson;
    /**
     * Fallback topic details that openActivity passes to the topic detail screen when isHideTopic
     * is set or the record's target is empty.
     */
    private Dynamicdetails topicObject;

    /**
     * When true, dType 34 cards get no clickable topic line and no topic prefix string, and
     * openActivity uses topicObject instead of parsing target.
     */
    private boolean isHideTopic;
    /**
     * Decides whether the report header block in ItemViewHolder is visible. The texts in that
     * block are filled in either way.
     */
    private boolean showReprotHeader;

    //是否显示复选框
    private boolean showCheckBox;
    /**
     * Maps the id of each checked record to a Fav of type 3. It decides each checkbox's state at
     * bind time and the count posted on each toggle, and getIdsHashMap hands out this same map.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap<>();

    private boolean isExpand = false;

    /**
     * RecyclerView keeps a separate pool of recycled holders for each value, so these constants
     * must stay distinct. The value 12 is out of sequence but is a separate type that reuses the
     * plain item layout.
     */
    public static final int VIEW_TYPE_DYNAMIC_TOP_BUTTON = 0;
    public static final int VIEW_TYPE_DYNAMIC = 1;
    public static final int VIEW_TYPE_MODEL_SHOP = 2;
    public static final int VIEW_TYPE_WISH = 3;
    public static final int VIEW_TYPE_ARTICLE = 4;
    public static final int VIEW_TYPE_NEW_PRODUCT = 5;
    public static final int VIEW_TYPE_INFORMATION = 6;
    public static final int VIEW_TYPE_SUGGESTION = 7;
    public static final int VIEW_TYPE_PEDESTRIAN_STREET = 8;
    public static final int VIEW_TYPE_PEDESTRIAN_STREET_FOR_SEARCH = 12;
    public static final int VIEW_TYPE_DYNAMIC_TOP_BAR = 9;
    public static final int VIEW_TYPE_TOPIC = 10;
    public static final int VIEW_TYPE_TOPIC_DYNAMIC = 11;
    public static final int VIEW_TYPE_NEW_COMMUNITY_MEMBER = 13;

    /**
     * Static because the static nested InformationViewHolder reads it when clicked. A value set
     * through any adapter instance replaces it for all of them.
     */
    public static InformationClickListener informationClickListener;
    private ItemLongClickListener mItemLongClickListener;
    /**
     * Static for the same reason as informationClickListener: SuggestionViewHolder reads it when
     * clicked.
     */
    public static SuggestionClickListener suggestionClickListener;
    private OnButtonItemClickListener mOnButtonItemClickListener;
    /**
     * Adapter-wide toggle behind the sort button's label. Each tap flips it, and the label shows
     * sort by create time when it is true.
     */
    private boolean orderTypeFlag = false;
    /**
     * Chooses which set of wish parameter rows disWishListHolder shows, and whether the realized
     * badge can appear.
     */
    private boolean showWishAllDetails = false;
    private boolean showBestIcon = true;

    /**
     * When true, full cards get a long-press listener and openActivity logs the collection
     * analytics event. When false, it logs the general detail event.
     */
    private boolean canLongClick = false;

    private int type;

    /**
     * Converts the dp sizes to pixels once for this context. It then registers the adapter on
     * EventBus so the onEventMainThread methods receive comment and praise events. The bus holds
     * this adapter until recycler() is called.
     */
    public MomentListAdapter(Context context, RequestManager requestManager) {
        super();
        this.mContext = context;
        this.mRequestManager = requestManager;
        width = DisplayUtil.getScreenWidth(context);

        inflater = LayoutInflater.from(mContext);

        flag_2_4 = DisplayUtil.dip2px(mContext, 5);
        flag_3 = DisplayUtil.dip2px(mContext, 30);
        maxHeight = DisplayUtil.dip2px(mContext, 250);
        EventBus.getDefault().register(this);

        gson = new Gson();
    }

    /**
     * Same setup as the two-argument constructor, and it also stores type.
     */
    public MomentListAdapter(Context context, RequestManager requestManager, int type) {
        super();
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.type = type;
        width = DisplayUtil.getScreenWidth(context);

        inflater = LayoutInflater.from(mContext);

        flag_2_4 = DisplayUtil.dip2px(mContext, 5);
        flag_3 = DisplayUtil.dip2px(mContext, 30);
        maxHeight = DisplayUtil.dip2px(mContext, 250);
        EventBus.getDefault().register(this);

        gson = new Gson();
    }

    /**
     * When true, dType 30 records are given VIEW_TYPE_PEDESTRIAN_STREET_FOR_SEARCH and shown as
     * full cards through disTopicHolder instead of the compact PSViewHolder. getItemViewType reads
     * it, so set it before the data is bound.
     */
    private boolean streetDisplayInSearch;

    public void setStreetDisplayInSearch(boolean streetDisplayInSearch) {
        this.streetDisplayInSearch = streetDisplayInSearch;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setHiddenContent(boolean hiddenContent) {
        this.hiddenContent = hiddenContent;
    }

    public void setShowReprotHeader(boolean showReprotHeader) {
        this.showReprotHeader = showReprotHeader;
    }

    /**
     * The only display setter here that refreshes every row, so checkboxes appear or disappear
     * right away.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        this.notifyDataSetChanged();
    }

    public boolean isCanLongClick() {
        return canLongClick;
    }

    /**
     * The flag is checked only at bind time, and only to add a long-press listener. Setting it to
     * false does not remove listeners that were already attached to recycled item views.
     */
    public void setCanLongClick(boolean canLongClick) {
        this.canLongClick = canLongClick;
    }

    private int tabSelectedPos;

    /**
     * Stores the tab index that the top bar selects the next time it is bound. It does not refresh
     * the list.
     */
    public void updateTabSelected(int tabSelectedPos) {
        this.tabSelectedPos = tabSelectedPos;
    }

    /**
     * In the top bar, 1 shows the publish-order icon and any other value shows the comment-order
     * icon. The default, 2, gives the comment icon.
     */
    private int orderType = 2;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setTopicObject(Dynamicdetails topicObject) {
        this.topicObject = topicObject;
    }

    public void setIsHideTopic(boolean isHideTopic) {
        this.isHideTopic = isHideTopic;
    }

    /**
     * Returns the live selection map, not a copy. Changing it changes which checkboxes show as
     * checked the next time the rows are bound.
     */
    public HashMap<Integer, Fav> getIdsHashMap() {
        return isSelected;
    }

    public void setShowBestIcon(boolean showBestIcon) {
        this.showBestIcon = showBestIcon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Search results reuse the full card layout for dType 30 posts. disTopicHolder binds both
        // types, because onBindViewHolder chooses by holder class.
        if (viewType == VIEW_TYPE_DYNAMIC || viewType == VIEW_TYPE_PEDESTRIAN_STREET_FOR_SEARCH) {
            viewHolder = new ItemViewHolder(
                    inflater.inflate(R.layout.fragment_moment_home_item, parent, false));
        } else if (viewType == VIEW_TYPE_MODEL_SHOP) {
            viewHolder = new ModelShopViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_shop_type, parent, false));
        } else if (viewType == VIEW_TYPE_DYNAMIC_TOP_BUTTON) {
            viewHolder = new ButtonViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_button_type, parent, false));
        } else if (viewType == VIEW_TYPE_DYNAMIC_TOP_BAR) {
            viewHolder = new TopBarViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_top_bar, parent, false));
        } else if (viewType == VIEW_TYPE_WISH) {
            viewHolder = new WishListViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_wish_type, parent, false));
        } else if (viewType == VIEW_TYPE_ARTICLE) { // 文章
            viewHolder = new ArticleViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_artical_type, parent, false));
        } else if (viewType == VIEW_TYPE_NEW_PRODUCT) { // 新品
            viewHolder = new NewProductViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_product_type, parent, false));
        } else if (viewType == VIEW_TYPE_INFORMATION) { // 情报
            viewHolder = new InformationViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_information, parent, false));
        } else if (viewType == VIEW_TYPE_SUGGESTION) { //意见反馈
            viewHolder = new SuggestionViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_suggestion, parent, false));
        } else if (viewType == VIEW_TYPE_PEDESTRIAN_STREET) {
            viewHolder = new PSViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_pedestrian_street, parent, false));
        } else if (viewType == VIEW_TYPE_TOPIC) { // 主题
            // This holder gets the context and fills itself through initData in onBindViewHolder.
            viewHolder = new MomentListTopicViewHolder(mContext, inflater.inflate(R.layout.topic_layout_moment_list_item, parent, false));
        } else if (viewType == VIEW_TYPE_TOPIC_DYNAMIC) { // 主题投稿
            viewHolder = new TopicDynamicViewHolder(
                    inflater.inflate(R.layout.adapter_moment_list_topic_dynamic_type, parent, false));
        } else if (viewType == VIEW_TYPE_NEW_COMMUNITY_MEMBER) { //新圈友
            viewHolder = new NewCommiunityMemberViewHolder(inflater.inflate(R.layout.adapter_moment_list_community_member_type, parent, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes dynamicList is not null whenever RecyclerView asks for a position. getItemCount
        // returns 0 for a null list, so no position is requested then.
        Dynamic dynamic = dynamicList.get(position);
        int dType = dynamic.getdType();
        if (dType == 4 || dType == 8 || dType == 6 || dType == 7) {
            return VIEW_TYPE_MODEL_SHOP;
        } else if (dType == 9 || dType == 19) {
            return VIEW_TYPE_WISH;
        } else if (dType == -1) {
            return VIEW_TYPE_DYNAMIC_TOP_BUTTON;
        } else if (dType == -2) {
            return VIEW_TYPE_DYNAMIC_TOP_BAR;
        } else if (dType == 14 || dType == 15 || dType == 18 || dType == 31 || dType == 32 || dType == 27 || dType == 28) {
            return VIEW_TYPE_ARTICLE;
        } else if (dType == 17 || dType == 16) {
            return VIEW_TYPE_NEW_PRODUCT;
        } else if (dType == 20) {
            return VIEW_TYPE_INFORMATION;
        } else if (dType == 23) {
            return VIEW_TYPE_SUGGESTION;
        } else if (dType == 30) {
            if (streetDisplayInSearch) {
                return VIEW_TYPE_PEDESTRIAN_STREET_FOR_SEARCH;
            } else {
                return VIEW_TYPE_PEDESTRIAN_STREET;
            }
        } else if (dType == 33) {
            return VIEW_TYPE_TOPIC;
        } else if (dType == 36) {
            return VIEW_TYPE_TOPIC_DYNAMIC;
        } else if (dType == 39) { //新圈友
            return VIEW_TYPE_NEW_COMMUNITY_MEMBER;
        } else {
            return VIEW_TYPE_DYNAMIC;
        }
    }

    /**
     * Keeps the caller's list object rather than a copy and rebinds every row. Passing null is
     * allowed because getItemCount treats it as empty.
     */
    public void setData(List<Dynamic> list) {
        dynamicList = list;
        notifyDataSetChanged();
    }

    public void setOnButtonItemClickListener(OnButtonItemClickListener mOnButtonItemClickListener) {
        this.mOnButtonItemClickListener = mOnButtonItemClickListener;
    }

    /**
     * Compact card for dType 30 posts outside search: a title line, time and author, comment and
     * praise counts, and a label shown while the post is still sending.
     */
    public static class PSViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.tvPraise)
        TextView tvPraise;
        @Bind(R.id.tv_sending)
        TextView tvSending;

        public PSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for the dType -1 entry. Its sort label flips between two orders each time it is tapped.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvSort)
        TextView tvSort;
        @Bind(R.id.view)
        View view;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Full post card, bound by disTopicHolder for VIEW_TYPE_DYNAMIC and
     * VIEW_TYPE_PEDESTRIAN_STREET_FOR_SEARCH. It holds the author header, the text, the photos,
     * the action bar, a selection checkbox and the report header.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_delete) //删除
                ImageView ivDelete;
        @Bind(R.id.iv_praise)  // 赞
                ImageView ivPraise;
        @Bind(R.id.iv_comments)   // 评论
                ImageView ivComments;
        @Bind(R.id.ivScore)
        ImageView ivScore;        //用户等级
        @Bind(R.id.photo_list)
        XRecyclerView photoListRecyclerView;
        @Bind(R.id.sd_pic)
        ImageView sdPic;
        @Bind(R.id.sd_avatar)
        RoundedImageView sdAvatar;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_like)
        TextView tvLike;
        @Bind(R.id.tv_attention)
        ImageView tvAttention;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.view_comments)
        View viewComments;
        @Bind(R.id.rel_comments)
        RelativeLayout relComments;
        @Bind(R.id.rel_delete)
        RelativeLayout relDelete;
        @Bind(R.id.rel_praise)
        RelativeLayout relPraise;
        @Bind(R.id.rel_attention)
        RelativeLayout relAttention;
        @Bind(R.id.rel_dynamic_title)
        RelativeLayout relDynamicTitle;
        @Bind(R.id.tvIsTop)
        TextView tvIsTop;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.iv_is_top)
        ImageView ivIsTop;
        @Bind(R.id.tv_comments_count)
        TextView tvCommentsCount;
        @Bind(R.id.ivBabyShow)
        ImageView ivBabyShow;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_showall_content)
        TextView tvShowallContent;
        @Bind(R.id.rel_head)
        LinearLayout relHead;
        @Bind(R.id.tv_sending)
        TextView tvSending;
        @Bind(R.id.rel_avatar)
        RelativeLayout relAvatar;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivPrizeLevel)
        ImageView ivPrizeLevel;
        @Bind(R.id.iv_is_best)
        ImageView ivIsBest;
        @Bind(R.id.ivTransation)
        ImageView ivTransation;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.layout_report_header)
        RelativeLayout layoutReportHeader;
        @Bind(R.id.tvReportTime)
        TextView tvReportTime;
        @Bind(R.id.tvReporter)
        TextView tvReporter;
        @Bind(R.id.tvReporterReason)
        TextView tvReporterReason;
        @Bind(R.id.textTopicTitle)
        TextView textTopicTitle;
        @Bind(R.id.ivGame)
        ImageView ivGame;
        @Bind(R.id.tvVoteCount)
        TextView tvVoteCount;
        @Bind(R.id.layout_operation)
        RelativeLayout layoutOperation;
        @Bind(R.id.llDynamicContent)
        LinearLayout llDynamicContent;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card for dTypes 4, 6, 7 and 8. The record's target JSON is read as a ModelShop, and its
     * picture, name, type, cities, status and counts are shown here.
     */
    public static class ModelShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutShopInfo)
        RelativeLayout layoutShopInfo;//商家信息
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;//发动态用户头像
        @Bind(R.id.tvUserName) // 用户名
                TextView tvUserName;
        @Bind(R.id.tvCreateTime) // 时间
                TextView tvCreateTime;
        @Bind(R.id.tvModelShopTip)// 发动态文字
                TextView tvModelShopTip;
        @Bind(R.id.tvHadBuyed)//买过
                TextView tvHadBuyed;
        @Bind(R.id.layout_data)
        RelativeLayout layoutData;
        @Bind(R.id.ivShopPic)
        CircleImageView ivShopPic;//专卖店图片
        @Bind(R.id.tvHadVisited)
        TextView tvHadVisited;//去过
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;//推荐
        @Bind(R.id.tvName)
        TextView tvName;//专卖店名字
        @Bind(R.id.tvShopType)
        TextView tvShopType;//专卖店类型
        @Bind(R.id.tvLocation)
        TextView tvLocation;//地址
        @Bind(R.id.ivStatus)
        ImageView ivStatus;//专卖店状态

        public ModelShopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card for dTypes 9 and 19. The target JSON is read as a Wish. Three parameter rows are
     * toggled by showWishAllDetails.
     */
    public static class WishListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvTip)
        TextView tvTip;
        @Bind(R.id.ivWishLogo)
        ImageView ivWishLogo;
        @Bind(R.id.ivBrandLogo)
        ImageView ivBrandLogo;
        @Bind(R.id.tvPatternDisplay)
        TextView tvPatternDisplay;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvScale)
        TextView tvScale;
        @Bind(R.id.tvCreator)
        TextView tvCreator;
        @Bind(R.id.tvPatternDesc)
        TextView tvPatternDesc;
        @Bind(R.id.tvCategory)
        TextView tvCategory;
        @Bind(R.id.tvCameTrue)
        TextView tvCameTrue;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.tvHeart)
        TextView tvHeart;
        @Bind(R.id.tvRegNum)
        TextView tvRegNum;
        @Bind(R.id.layoutParameter1)
        LinearLayout layoutParameter1;
        @Bind(R.id.layoutParameter2)
        LinearLayout layoutParameter2;
        @Bind(R.id.layoutParameter3)
        LinearLayout layoutParameter3;
        @Bind(R.id.tvPatternDesc3)
        TextView tvPatternDesc3;
        @Bind(R.id.tvCategory3)
        TextView tvCategory3;
        @Bind(R.id.tvScale3)
        TextView tvScale3;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.layoutTop)
        RelativeLayout layoutTop;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.layoutWishInfo)
        RelativeLayout layoutWishInfo;

        WishListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card for the article group of dTypes. The target JSON is read as a nested Dynamic that
     * supplies the title, picture and counts.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar) // 用户头像
                RoundedImageView ivAvatar;
        @Bind(R.id.tvUserName) // 用户名
                TextView tvUserName;
        @Bind(R.id.tvCreateTime) // 时间
                TextView tvCreateTime;
        @Bind(R.id.userName) // 资讯作者
                TextView userName;
        @Bind(R.id.time) // 资讯创建时间
                TextView time;
        @Bind(R.id.title) // 资讯标题
                TextView title;
        @Bind(R.id.tvTip) // 发动态文字
                TextView tvTip;
        @Bind(R.id.imagePicture) // 资讯图片
                ImageView imagePicture;
        @Bind(R.id.tvHadVisited) // 阅读
                TextView tvHadVisited;
        @Bind(R.id.tvRecommend) // 推荐
                TextView tvRecommend;
        @Bind(R.id.tvComment) //评论
                TextView tvComment;
        @Bind(R.id.layout_data)
        RelativeLayout layoutData;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card for dTypes 16 and 17. The target JSON is read as a product object that supplies the
     * cover, name, counts and expected release date.
     */
    static class NewProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tvUserName) //用户名
                TextView tvUserName;
        @Bind(R.id.tvCreateTime) //用户发动态时间
                TextView tvCreateTime;
        @Bind(R.id.tvTip) //用户发动态内容
                TextView tvTip;
        @Bind(R.id.imagePicture) //产品封面图
                ImageView imagePicture;
        @Bind(R.id.tvFavCount) //收藏
                TextView tvFavCount;
        @Bind(R.id.tvProductCount) //模型
                TextView tvProductCount;
        @Bind(R.id.tvProductPublishTime) //上市时间
                TextView tvProductPublishTime;
        @Bind(R.id.tvComment) //评论
                TextView tvComment;
        @Bind(R.id.title) //产品名称
                TextView title;
        @Bind(R.id.layout_data)
        RelativeLayout layoutData;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        NewProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The click listener is attached once, when the holder is created. It reads the static
     * informationClickListener at click time, so a listener set later is still used.
     */
    static class InformationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvInfoTitle)
        TextView tvInfoTitle;

        public InformationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (informationClickListener != null) {
                        informationClickListener.onInfoClick();
                    }
                }
            });
        }
    }

    /**
     * Like InformationViewHolder: the click reads the static suggestionClickListener when it
     * happens, not when the holder is created.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvContent)
        TextView tvContent;

        public SuggestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (suggestionClickListener != null) {
                        suggestionClickListener.onSuggestionClick();
                    }
                }
            });
        }
    }

    /**
     * Card for dType 36. The target JSON is read as a Dynamic describing the topic, which supplies
     * the cover and title.
     */
    static class TopicDynamicViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvTip)
        TextView tvTip;
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.imagePicture)
        RoundedImageView imagePicture;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        TopicDynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for the dType -2 entry. It has two tabs and a sort icon, and both report to
     * mOnButtonItemClickListener.
     */
    public static class TopBarViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tabLayout)
        TabLayout tabLayout;
        @Bind(R.id.ivSort)
        ImageView ivSort;
        @Bind(R.id.view)
        View view;

        public TopBarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Card for dType 39. Tapping it opens the list of new community members.
     */
    static class NewCommiunityMemberViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTip)
        TextView tvTip;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;
        @Bind(R.id.more)
        ImageView more;
        @Bind(R.id.icon)
        ImageView icon;

        NewCommiunityMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the product card. The avatar is loaded at 80 percent through ImageOssPathUtil, with a
     * placeholder chosen by sex (0 gives the female image). Product fields are filled only when
     * target is not empty and parses into an object.
     */
    private void disNewProductolder(RecyclerView.ViewHolder viewHolder, final Dynamic dynamic, final int position) {
        final NewProductViewHolder productViewHolder = (NewProductViewHolder) viewHolder;
        productViewHolder.tvTip.setText(dynamic.getTitle());
        productViewHolder.tvUserName.setText(dynamic.getUserName());

        String url = dynamic.getHeadUrl();
        String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
        mRequestManager.load(urlSmall)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(dynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                .into(productViewHolder.ivAvatar);

        // Opens the author's home page with userType 1, then posts OtherInfo carrying the adapter
        // position this card was bound at.
        productViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        productViewHolder.tvCreateTime.setText(dynamic.getTimeDesc());
        String target = dynamic.getTarget();
        if (!TextUtils.isEmpty(target)) {
            final ProductInMomentListFragmentObject object = JSONUtils.json2Object(target, ProductInMomentListFragmentObject.class);
            if (object != null) {
                mRequestManager.load(object.getLogo()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(productViewHolder.imagePicture);
                productViewHolder.title.setText(object.getName());
                // A count of 0 shows an empty string, so the icon appears without a number. The
                // same rule applies to the favourite count.
                productViewHolder.tvComment.setText(object.getCommentCount() == 0 ? "" : "" + object.getCommentCount());
                productViewHolder.tvFavCount.setText(object.getCollectionCount() == 0 ? "" : "" + object.getCollectionCount());
                // A model count of 0 shows nothing. Otherwise the count is wrapped in a "共…件"
                // phrase; for example, 3 shows as 共3件.
                productViewHolder.tvProductCount.setText(object.getModelCount() == 0 ? "" : "共" + object.getModelCount() + "件");
                productViewHolder.tvProductPublishTime.setText("预计" + DateUtil.getDataToYYYY_MM_dd(object.getPublicTime()) + "上市");
                // Opens the brand detail screen with both the product id and its brandId taken
                // from the parsed target.
                productViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", object.getId());
                        bundle.putInt("brandId", object.getBrandId());
                        BrandDetailActivity.openActivity(mContext, bundle);
                    }
                });
            }
        }
    }

    /**
     * Fills the article card. The header comes from the outer record, and the title, counts and
     * picture come from a Dynamic parsed out of target.
     */
    private void disArticleHolder(RecyclerView.ViewHolder viewHolder, final Dynamic dynamic, final int position) {
        final ArticleViewHolder articleViewHolder = (ArticleViewHolder) viewHolder;
        articleViewHolder.tvTip.setText(dynamic.getTitle());
        articleViewHolder.tvUserName.setText(dynamic.getUserName());

        String url = dynamic.getHeadUrl();
        String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
        mRequestManager.load(urlSmall)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(dynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                .into(articleViewHolder.ivAvatar);
        articleViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });
        articleViewHolder.tvCreateTime.setText(dynamic.getTimeDesc());
        String target = dynamic.getTarget();
        if (!TextUtils.isEmpty(target)) {
            final Dynamic dynamic1 = JSONUtils.json2Object(target, Dynamic.class);
            if (dynamic1 != null) {
                // Popularity of 0 leaves the read count empty. Otherwise a read prefix is added;
                // for example, popularity 12 shows 阅读 12.
                articleViewHolder.tvHadVisited.setText(dynamic1.getPopularity() == 0 ? "" : "阅读 " + dynamic1.getPopularity());
                articleViewHolder.tvRecommend.setText(dynamic1.getPraiseCount() == 0 ? "" : "" + dynamic1.getPraiseCount());
                articleViewHolder.tvComment.setText(dynamic1.getCommentCount() == 0 ? "" : "" + dynamic1.getCommentCount());
                articleViewHolder.title.setText(dynamic1.getTitle());
                // A one-element array so the value chosen in the branches below can be read by the
                // anonymous click listener, which may only capture final locals. It holds the
                // first picture's URL, or an empty string when the list is null or empty.
                final String[] url1 = {""};
                ArrayList<Photo> picture = dynamic1.getPicList();
                if (picture == null) {
                    url1[0] = "";
                } else {
                    if (picture.size() > 0) {
                        url1[0] = picture.get(0).getUrl();
                    } else {
                        url1[0] = "";
                    }
                }
                // The picture is loaded only when the picture list exists. The click still passes
                // url1[0] to the detail screen either way.
                if (picture != null) {
                    mRequestManager.load(url1[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(articleViewHolder.imagePicture);
                }
                articleViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InterviewDetailActivity.openActivity(mContext, dynamic1.getId(), url1[0]);
                    }
                });
            }
        }


    }


    /**
     * Binds the full post card. The steps are: the sending state; the topic or vote link; the vote
     * and best badges; the title and content with a coloured type prefix; the click targets; the
     * trade badge; the score and avatar; follow and delete; photos, time and counts; selection;
     * long press; and the report header.
     */
    private void disTopicHolder(RecyclerView.ViewHolder viewHolder, final Dynamic dynamic, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // isCanOperation false means the post is still sending: the action bar is hidden and the
        // sending label is shown instead.
        holder.layoutOperation.setVisibility(dynamic.isCanOperation() ? View.VISIBLE : View.GONE);
        holder.tvSending.setVisibility(dynamic.isCanOperation() ? View.GONE : View.VISIBLE);
        // 投票相关
        if (dynamic.getHistoryShowVoteList() != null && dynamic.getHistoryShowVoteList().size() > 0) {
            final HistoryShowVoteList voteItem = dynamic.getHistoryShowVoteList().get(0);
            holder.textTopicTitle.setVisibility(View.VISIBLE);
            holder.textTopicTitle.setText(voteItem.getTitle());
            holder.textTopicTitle.setTextColor(voteItem.getIsEnded() == 2 ? mContext.getResources().getColor(R.color.color_888888) : mContext.getResources().getColor(R.color.shop_seller_primary_color));
            holder.textTopicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewHelper helper = new WebViewHelper(voteItem.getUrl());
                    helper.setTitle(voteItem.getTitle());
                    WebViewActivity.openActivity(mContext, helper);
                }
            });
        } else {
            // If the dType 34 target fails to parse, the exception is caught and the topic line is
            // hidden, so the bind can carry on.
            try {
                if (!isHideTopic && dynamic.getdType() == 34 && !TextUtils.isEmpty(dynamic.getTarget())) {
                    final Dynamic topicDynamic = gson.fromJson(dynamic.getTarget(), Dynamic.class);
                    holder.textTopicTitle.setVisibility(View.VISIBLE);
                    holder.textTopicTitle.setText("#" + topicDynamic.getTitle());
                    holder.textTopicTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopicDetailActivity.openActivity(mContext, topicDynamic.getId());
                        }
                    });
                } else {
                    holder.textTopicTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.textTopicTitle.setVisibility(View.GONE);
            }

        }
        // voteState 0 hides the game badge. States 1 and 2 choose the in-progress and passed
        // icons.
        holder.ivGame.setVisibility(dynamic.getVoteState() == 0 ? View.GONE : View.VISIBLE);
        if (dynamic.getVoteState() == 1) {
            holder.ivGame.setImageResource(R.mipmap.icon_baby_show_game_processing);
        } else if (dynamic.getVoteState() == 2) {
            holder.ivGame.setImageResource(R.mipmap.icon_baby_show_game_passed);
        }

        // dType 35 cards swap the comment and praise buttons for a participant count. The count
        // starts INVISIBLE, so it still takes up its space, and is shown only when total is above
        // 0.
        if (dynamic.getdType() == 35) {
            holder.tvVoteCount.setVisibility(View.INVISIBLE);
            if (dynamic.getVoteDetail() != null) {
                holder.tvVoteCount.setText("共" + dynamic.getVoteDetail().getTotal() + "人参与投票");
                if (dynamic.getVoteDetail().getTotal() > 0) {
                    holder.tvVoteCount.setVisibility(View.VISIBLE);
                }
            }
            holder.relComments.setVisibility(View.GONE);
            holder.relPraise.setVisibility(View.GONE);
        } else {
            holder.tvVoteCount.setVisibility(View.GONE);
            holder.relComments.setVisibility(View.VISIBLE);
            holder.relPraise.setVisibility(View.VISIBLE);
        }

        // The best badge needs both showBestIcon and isGood equal to 1.
        if (showBestIcon) {
            if (dynamic.getIsGood() == 1) {
                holder.ivIsBest.setVisibility(View.VISIBLE);
            } else {
                holder.ivIsBest.setVisibility(View.GONE);
            }
        } else {
            holder.ivIsBest.setVisibility(View.GONE);
        }

        // Only dTypes 10, 11, 12, 34 and 35 get a prefix. For 34 with isHideTopic set the prefix
        // is a single space: it is not empty, so the prefix branch below still runs, and its
        // coloured span covers just that space.
        String dynamicTypeString = "";
        switch (dynamic.getdType()) {
            case 10:
                dynamicTypeString = mContext.getString(R.string.tucao) + " ";
                break;
            case 11:
                dynamicTypeString = mContext.getString(R.string.functional_exception) + " ";
                break;
            case 12:
                dynamicTypeString = mContext.getString(R.string.suggestion) + " ";
                break;
            case 34:
                if (!isHideTopic) {
                    dynamicTypeString = mContext.getString(R.string.topic_follow);
                }
                dynamicTypeString = dynamicTypeString + " ";
                break;
            case 35:
                dynamicTypeString = mContext.getString(R.string.vote) + " ";
                break;
        }
        // Four cases: with both title and content, the prefix plus title goes in tvTitle and the
        // content stays plain; with only content, the prefix plus content goes in tvContent; with
        // only title, the prefix plus title goes in tvTitle; with neither, the prefix alone goes
        // in tvTitle. In each case the span runs from 0 to the prefix length. For example, a
        // 3-character prefix plus a space colours indices 0 to 3.
        if (!TextUtils.isEmpty(dynamicTypeString)) {
            StringBuilder builder = new StringBuilder();
            builder.append(dynamicTypeString);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dynamic.getTitle()) && !TextUtils.isEmpty(dynamic.getContent())) {
                builder.append(dynamic.getTitle());
                SpannableStringBuilder builder1 = new SpannableStringBuilder(builder.toString());
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#228cea")), 0, dynamicTypeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(builder1);
                holder.tvContent.setText(dynamic.getContent());
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dynamic.getTitle()) && !TextUtils.isEmpty(dynamic.getContent())) {
                builder.append(dynamic.getContent());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#228cea")), 0, dynamicTypeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(spannableStringBuilder);
                holder.tvContent.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dynamic.getTitle()) && TextUtils.isEmpty(dynamic.getContent())) {
                builder.append(dynamic.getTitle());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#228cea")), 0, dynamicTypeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(spannableStringBuilder);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#228cea")), 0, dynamicTypeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(spannableStringBuilder);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
            }
        } else {
            // Without a prefix, the title and content are set as plain text. The content check
            // below sets tvContent's final visibility from whether the content is empty.
            holder.tvContent.setVisibility(hiddenContent ? View.GONE : View.VISIBLE);
            holder.tvTitle.setText(dynamic.getTitle());
            if (StringUtils.isEmpty(dynamic.getTitle())) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(dynamic.getContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(dynamic.getContent());
            }
        }

        if (StringUtils.isEmpty(dynamic.getCityName())) {
            holder.tvLocation.setVisibility(View.GONE);
        } else {
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(dynamic.getCityName());
        }

        // The content text, the title and the surrounding layout all lead to openActivity, which
        // picks the detail screen from dType.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(dynamic);
            }
        });

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(dynamic);
            }
        });

        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(dynamic);
            }
        });

        // Logs the avatar analytics event, then opens the author's home page with userType 1 and
        // posts OtherInfo with the bound position.
        holder.sdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "all_user_picture");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        // dType 38 shows the sell badge and 37 the buy badge. An exchgState of 0 or 1 shows the
        // open icon, and any other value shows the closed variant.
        if (dynamic.getdType() == 38) {
            holder.ivTransation.setVisibility(View.VISIBLE);
            if (dynamic.getExchgState() != 0 && dynamic.getExchgState() != 1) {
                holder.ivTransation.setImageResource(R.mipmap.icon_sell_closed);
            } else {
                holder.ivTransation.setImageResource(R.mipmap.icon_sell);
            }
        } else if (dynamic.getdType() == 37) {
            holder.ivTransation.setVisibility(View.VISIBLE);
            if (dynamic.getExchgState() != 0 && dynamic.getExchgState() != 1) {
                holder.ivTransation.setImageResource(R.mipmap.icon_buy_closed);
            } else {
                holder.ivTransation.setImageResource(R.mipmap.icon_buy);
            }
        } else {
            holder.ivTransation.setVisibility(View.GONE);
        }

        ViewUtils.setText(holder.tvName, dynamic.getUserName());
        // The level icon is shown only when the whole chain of user score, logo and URL exists and
        // the URL is not empty. Otherwise it is hidden.
        if (dynamic.getUserScore() != null && dynamic.getUserScore().getLogo() != null
                && !TextUtils.isEmpty(dynamic.getUserScore().getLogo().getUrl())) {
            holder.ivScore.setVisibility(View.VISIBLE);
            mRequestManager.load(dynamic.getUserScore().getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivScore);
        } else {
            holder.ivScore.setVisibility(View.GONE);
        }

        // Unlike the avatar click, this bundle carries only othersUid and no userType.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "all_user_username");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        // 设置性别和头像
        if (dynamic.getSex() == 0) {
            holder.ivSex.setImageResource(R.mipmap.home_sex);
            if (dynamic.getHeadUrl() != null && dynamic.getHeadUrl().length() > 0) {
                mRequestManager.load(dynamic.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(holder.sdAvatar);
            } else {
                holder.sdAvatar.setImageResource(R.mipmap.head_femal);
            }
        } else {
            holder.ivSex.setImageResource(R.mipmap.home_sex_man);
            if (dynamic.getHeadUrl() != null && dynamic.getHeadUrl().length() > 0) {
                mRequestManager.load(dynamic.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(holder.sdAvatar);
            } else {
                holder.sdAvatar.setImageResource(R.mipmap.head_man);
            }

        }
        // 设置是否关注
        holder.tvAttention.setSelected(dynamic.getIsAttention() == 1);
        // Plays a 200 ms pulse and then passes the record's current follow state to doAttention.
        // Only states 0 and 1 send a request.
        holder.relAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(new PulseLargeAnimation()).duration(200).playOn(holder.relAttention);
                MobclickAgent.onEvent(mContext, "app_home_attention");
                int uid = dynamic.getUid(); //关注的UID
                doAttention(dynamic.getIsAttention(), uid);
            }
        });

        // 设置删除
        holder.relDelete.setVisibility(View.GONE);
        holder.relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(new PulseLargeAnimation()).duration(200).playOn(holder.ivDelete);
                MobclickAgent.onEvent(mContext, "app_dynamics_delete");
                // Confirming sends the delete request and dismisses the dialog at once, without
                // waiting for the response. Cancel only dismisses it.
                mDialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "确定要删除此动态吗？",
                        new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                MobclickAgent.onEvent(mContext, "app_home_delete");
                                DynamicIdRequest.createRequest(false, dynamic.getDynamicId(),
                                        new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object extra, boolean isCache) {
                                                // Removes the entry at the position captured at bind
                                                // time. notifyDataSetChanged then rebinds every row,
                                                // which gives each listener a fresh position, and
                                                // the listener is told whether the list is now
                                                // empty.
                                                dynamicList.remove(position);
                                                notifyDataSetChanged();
                                                if (dynamicList.size() == 0) {
                                                    if (mDataStatusListener != null) {
                                                        mDataStatusListener.isDeleteAll(true);
                                                    }

                                                } else {
                                                    if (mDataStatusListener != null) {
                                                        mDataStatusListener.isDeleteAll(false);
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onResponseError(String msg) {
                                                ToastUtils.showLong(msg);
                                            }

                                            @Override
                                            public void onResponseTokenTimeout() {
                                                ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
                                            }

                                            @Override
                                            public void onResponseFailure(Exception e, Object extra) {
                                                ToastUtils.showLong(e.toString());
                                            }
                                        }).sendRequest();
                                mDialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                mDialog.dismiss();
                            }
                        }, "确定", "取消");
                mDialog.show();
            }
        });
        // 点赞数量
        if (dynamic.getPraiseCount() > 0) {
            ViewUtils.setText(holder.tvPraiseCount, dynamic.getPraiseCount() + "");
        } else {
            ViewUtils.setText(holder.tvPraiseCount, "");
        }

        final List<Photo> photos = dynamic.getPicList();
        // Both photo views start hidden, and one is shown again based on the count below. A post
        // with no photos shows neither.
        holder.sdPic.setVisibility(View.GONE);
        holder.photoListRecyclerView.setVisibility(View.GONE);

        // Sets up the nested XRecyclerView as a fixed grid: no footer, no pull to refresh and no
        // load-more. The touch listener returns false for touches that land outside any item.
        holder.photoListRecyclerView.removeFootView();
        holder.photoListRecyclerView.setPullRefreshEnabled(false);
        holder.photoListRecyclerView.setLoadingMoreEnabled(false);
        holder.photoListRecyclerView.setOnTouchInvalidPositionListener(new XRecyclerView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });

        int count;
        if (photos == null) {
            count = 0;
        } else {
            count = photos.size();
        }

        // 设置图片
        if (count > 1) {
            holder.photoListRecyclerView.setVisibility(View.VISIBLE);
            DynamicImageListAdapter photoAdapter = null;
            if (count == 2 || count == 4) {
                ViewGroup.LayoutParams layoutParams = holder.photoListRecyclerView.getLayoutParams();
                layoutParams.width = width * 1 / 2 + flag_2_4;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.photoListRecyclerView.setLayoutParams(layoutParams);
                // Vertical scrolling is turned off so the grid lays out all its rows inside the
                // card instead of scrolling inside the feed.
                holder.photoListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The grid adapter gets the computed width and WRAP_CONTENT as its height.
                photoAdapter = new DynamicImageListAdapter(mContext, layoutParams.width, layoutParams.height);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.photoListRecyclerView.getLayoutParams();
                layoutParams.width = width * 2 / 3 + flag_3;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.photoListRecyclerView.setLayoutParams(layoutParams);
                holder.photoListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                photoAdapter = new DynamicImageListAdapter(mContext, layoutParams.width, layoutParams.height);
            }
            holder.photoListRecyclerView.setAdapter(photoAdapter);
            photoAdapter.setList(photos);
        } else if (count == 1) {
            // One photo is shown alone. Its width is capped at half the screen, and its height is
            // scaled from the photo's own ratio and then capped at maxHeight. Example: on a 1080
            // px screen a 2000 x 3000 photo gets width 540 and height 540 * 3000 / 2000 = 810,
            // which is then cut to maxHeight if that is smaller.
            holder.sdPic.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.sdPic.getLayoutParams();
            if (photos.get(0) != null) {
                if (photos.get(0).getWidth() > (width / 2)) {
                    layoutParams.width = width / 2;
                } else {
                    layoutParams.width = photos.get(0).getWidth();
                }
                // The height is computed only for a positive source width, which avoids dividing
                // by zero. Multiplying before dividing keeps the integer result exact enough.
                if (photos.get(0).getWidth() > 0) {
                    int originHeight = photos.get(0).getHeight();
                    layoutParams.height = layoutParams.width * originHeight / photos.get(0).getWidth();
                    if (layoutParams.height > maxHeight) {
                        layoutParams.height = maxHeight;
                    }
                }
                holder.sdPic.setLayoutParams(layoutParams);
                String path;
                if (photos.get(0).getUrl().startsWith("http://")) {
                    path = new ImageOssPathUtil(photos.get(0).getUrl())
                            .start()
                            .percentage(OSSUtils.getOSSPhotoPercentage(photos.get(0)))
                            .end();
                } else {
                    path = photos.get(0).getUrl();
                }
                LogUtils.d("getPhotoPath, path:" + path);
                mRequestManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.sdPic);
            }
            holder.sdPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoActivityNew.startActivity(mContext, holder.sdPic, position, photos);
                }
            });
        }

        StringBuilder createTimeStringBuilder = new StringBuilder();
        createTimeStringBuilder.append(dynamic.getTimeDesc());
        // The device info line is added below the time only for dTypes 10, 11 and 12, and only
        // when it is not empty.
        if (!TextUtils.isEmpty(dynamic.getMobileInfo()) && (dynamic.getdType() == 11 ||
                dynamic.getdType() == 10 || dynamic.getdType() == 12)) {
            createTimeStringBuilder.append("\n").append(dynamic.getMobileInfo());
        }
        holder.tvCreateTime.setText(createTimeStringBuilder);

        // 评论数量
        if (dynamic.getCommentCount() > 0) {
            holder.tvCommentsCount.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.tvCommentsCount, dynamic.getCommentCount() + "");
        } else {
            holder.tvCommentsCount.setVisibility(View.GONE);
        }
        // 是否顶置
        holder.tvIsTop.setVisibility(dynamic.getIsTop() == 1 ? View.VISIBLE : View.GONE);

        // setChecked does not fire the OnClickListener below, so restoring the checkbox state here
        // does not change the selection map.
        holder.cbSelected.setChecked(isSelected.get(dynamic.getId()) != null ? true : false);
        holder.cbSelected.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);

        // Reads the state after the tap: if checked, it adds a type 3 Fav for this id; if
        // unchecked, it removes the id. It then posts the map's size. Example: with two cards
        // checked, unchecking one posts a count of 1.
        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    LogUtils.d("myfav id:" + dynamic.getId());
                    if (isSelected.get(dynamic.getId()) == null) {
                        Fav fav = new Fav();
                        fav.setType(3);
                        fav.setId(dynamic.getId());

                        isSelected.put(dynamic.getId(), fav);
                        LogUtils.d("myfav id:" + dynamic.getId() + ", puted");
                    }
                } else {
                    if (isSelected.get(dynamic.getId()) != null) {
                        isSelected.remove(dynamic.getId());
                        LogUtils.d("myfav id:" + dynamic.getId() + ", removed");
                    }
                }
                Event.SelectedFavCount selectedFavCount = new Event.SelectedFavCount();
                selectedFavCount.setType(3);
                selectedFavCount.setCount(isSelected == null ? 0 : isSelected.size());
                EventBus.getDefault().post(selectedFavCount);
            }
        });

        // Returning true consumes the long press, so no normal click follows it.
        if (canLongClick) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mItemLongClickListener != null) {
                        mItemLongClickListener.onLongClick(dynamic);
                    }
                    return true;
                }
            });
        }

        // Visibility of the report header follows showReprotHeader alone.
        holder.layoutReportHeader.setVisibility(showReprotHeader ? View.VISIBLE : View.GONE);
        // Header visibility follows showReprotHeader alone. Its texts are cleared, then filled when
        // reportInfo is present, and a missing reporter shows "".
        ReportInfo reportInfo = dynamic.getReportInfo();
        holder.tvReporter.setText("");
        holder.tvReporterReason.setText("");
        holder.tvReportTime.setText("");
        if (reportInfo != null) {
            holder.tvReporter.setText(reportInfo.getReporter() == null ? "" : reportInfo.getReporter().getNickname());
            ReportContent reportContent = reportInfo.getReportContent();
            if (reportContent != null) {
                holder.tvReporterReason.setText(reportContent.getContent());
                holder.tvReportTime.setText(reportContent.getCreateTime());
            }
        }

    }

    public void setOnItemLongClickListener(ItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * Fills the model shop card. The avatar click opens the home page but, unlike the other cards,
     * posts no OtherInfo. Shop fields are filled only when the parsed ModelShop and its userInfo
     * are both present.
     */
    private void disModelShopHolder(RecyclerView.ViewHolder viewHolder, final Dynamic dynamic, int position) {
        final ModelShopViewHolder shopViewHolder = (ModelShopViewHolder) viewHolder;
        shopViewHolder.tvModelShopTip.setText(dynamic.getTitle());
        shopViewHolder.tvUserName.setText(dynamic.getUserName());
        String url = dynamic.getHeadUrl();
        String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
        mRequestManager.load(urlSmall).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(dynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man).into(shopViewHolder.ivAvatar);
        shopViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);

            }
        });
        shopViewHolder.tvCreateTime.setText(dynamic.getTimeDesc());
        String target = dynamic.getTarget();
        ModelShop modelShop = null;
        if (!TextUtils.isEmpty(target)) {
            modelShop = JSONUtils.json2Object(target, ModelShop.class);
        }
        if (modelShop != null && modelShop.getUserInfo() != null) {
            if (modelShop.getMainPic() != null && !TextUtils.isEmpty(modelShop.getMainPic().getUrl())) {
                String shopUrl = modelShop.getMainPic().getUrl();
                final String url_Small = new ImageOssPathUtil(shopUrl).start().percentage(100).end();
                // Tags ivShopPic with the requested URL under its own id. The 80 x 55 dp
                // SimpleTarget sets the bitmap only if the tag still matches, so a late result for
                // a shop that this recycled view no longer shows is dropped.
                shopViewHolder.ivShopPic.setTag(R.id.ivShopPic, url_Small);
                shopViewHolder.ivShopPic.setImageResource(R.mipmap.baby_list_default_image);
                int width = DisplayUtil.dip2px(mContext, 80);
                int hight = DisplayUtil.dip2px(mContext, 55);
                mRequestManager.load(url_Small).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image)
                        .into(new SimpleTarget(width, hight) {
                            @Override
                            public void onResourceReady(Object o, GlideAnimation animation) {
                                setBitmap((Bitmap) o, animation);
                            }

                            public void setBitmap(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (url_Small.equals(shopViewHolder.ivShopPic.getTag(R.id.ivShopPic))) {
                                    shopViewHolder.ivShopPic.setImageBitmap(loadedImage);
                                }
                            }
                        });
            } else {
                // Clearing the tag makes any pending load for an earlier shop fail the match
                // check, so the default image stays.
                shopViewHolder.ivShopPic.setTag(R.id.ivShopPic, null);
                shopViewHolder.ivShopPic.setImageResource(R.mipmap.baby_list_default_image);
            }
            if (!TextUtils.isEmpty(modelShop.getName())) {
                shopViewHolder.tvName.setText(modelShop.getName());
            } else {
                shopViewHolder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(modelShop.getTypeName())) {
                shopViewHolder.tvShopType.setText(modelShop.getTypeName());
            } else {
                shopViewHolder.tvShopType.setText("");
            }
            // Each city is followed by a space. Example: cities A and B give "A B ".
            if (modelShop.getCityNames() != null && !modelShop.getCityNames().isEmpty()) {
                List<String> cityNames = modelShop.getCityNames();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < cityNames.size(); i++) {
                    builder.append(cityNames.get(i));
                    builder.append(" ");
                }
                shopViewHolder.tvLocation.setText(builder.toString());
            } else {
                shopViewHolder.tvLocation.setText("");
            }
            // States 0 to 3 each have a status icon, and any other state hides it.
            int status = modelShop.getState();
            if (status == 0) {
                shopViewHolder.ivStatus.setVisibility(View.VISIBLE);
                shopViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_no_need_audit);
            } else if (status == 1) {
                shopViewHolder.ivStatus.setVisibility(View.VISIBLE);
                shopViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_watting_accept);
            } else if (status == 2) {
                shopViewHolder.ivStatus.setVisibility(View.VISIBLE);
                shopViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_accept);
            } else if (status == 3) {
                shopViewHolder.ivStatus.setVisibility(View.VISIBLE);
                shopViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_reject);
            } else {
                shopViewHolder.ivStatus.setVisibility(View.GONE);
            }

            // A count of 0 shows an empty string. Otherwise a label, two spaces and the number are
            // shown; for example, 5 visits show as 去过  5.
            shopViewHolder.tvHadVisited.setText(modelShop.getGoneCount() == 0 ? "" : "去过  " + String.valueOf(modelShop.getGoneCount()));
            shopViewHolder.tvHadBuyed.setText(modelShop.getBuyCount() == 0 ? "" : "买过  " + String.valueOf(modelShop.getBuyCount()));
            shopViewHolder.tvRecommend.setText(modelShop.getCommentCount() == 0 ? "" : "推荐  " + String.valueOf(modelShop.getCommentCount()));
            // The id is copied into a final local so the whole card can open the shop detail
            // screen with it as store_id.
            final int id = modelShop.getId();
            shopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("store_id", id);
                    ModelShopDetailsActivity.openActivity(mContext, bundle);
                }
            });
        }
    }

    /**
     * Fills the wish card from the outer record's header and a Wish parsed from target. Each
     * optional text view is hidden when its value is empty.
     */
    private void disWishListHolder(RecyclerView.ViewHolder viewHolder, final Dynamic dynamic, final int position) {
        WishListViewHolder holder = (WishListViewHolder) viewHolder;
        holder.tvTip.setText(dynamic.getTitle());
        holder.tvCreateTime.setText(dynamic.getTimeDesc());
        holder.tvUserName.setText(dynamic.getUserName());
        final String url = dynamic.getHeadUrl();
        String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
        mRequestManager.load(urlSmall)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(dynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                .into(holder.ivAvatar);
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", dynamic.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        String target = dynamic.getTarget();
        if (!TextUtils.isEmpty(target)) {
            final Wish wish = JSONUtils.json2Object(target, Wish.class);
            if (wish != null) {
                if (wish.getCover() != null) {
                    String urlWish = wish.getCover().getUrl();
                    if (!TextUtils.isEmpty(urlWish)) {
                        // The cover is requested at 50 percent through ImageOssPathUtil, with the
                        // launcher icon as placeholder.
                        String urlWishSmall = new ImageOssPathUtil(urlWish).start().percentage(50).end();
                        mRequestManager.load(urlWishSmall)
                                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(holder.ivWishLogo);

                    }
                }
                // Joins the company and aircraft names with a space, leaving out whichever is
                // empty.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(wish.getCompanyName())) {
                    builder.append(wish.getCompanyName() + " ");
                }
                if (!TextUtils.isEmpty(wish.getAirplaneName())) {
                    builder.append(wish.getAirplaneName());
                }
                holder.tvName.setText(builder.toString());
                holder.tvPatternDisplay.setVisibility(TextUtils.isEmpty(wish.getPatternDisplay()) ? View.GONE : View.VISIBLE);
                holder.tvPatternDisplay.setText(wish.getPatternDisplay());

                if (!TextUtils.isEmpty(wish.getBrandLogo())) {
                    Glide.with(mContext).load(wish.getBrandLogo()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivBrandLogo);
                    holder.ivBrandLogo.setVisibility(View.VISIBLE);
                } else {
                    holder.ivBrandLogo.setVisibility(View.GONE);
                }
                holder.tvScale.setText(wish.getScaleName());
                holder.tvScale.setVisibility(TextUtils.isEmpty(wish.getScaleName()) ? View.GONE : View.VISIBLE);
                holder.tvPatternDesc.setText(wish.getPatternDesc());
                holder.tvPatternDesc.setVisibility(TextUtils.isEmpty(wish.getPatternDesc()) ? View.GONE : View.VISIBLE);
                holder.tvRegNum.setText(wish.getRegisterNum());
                holder.tvRegNum.setVisibility(TextUtils.isEmpty(wish.getRegisterNum()) ? View.GONE : View.VISIBLE);
                holder.tvCategory.setText(wish.getCategoryName());
                holder.tvCategory.setVisibility(TextUtils.isEmpty(wish.getCategoryName()) ? View.GONE : View.VISIBLE);
                holder.tvCreator.setText(wish.getCreatorName());
                holder.tvCreator.setVisibility(TextUtils.isEmpty(wish.getCreatorName()) ? View.GONE : View.VISIBLE);
                holder.tvComment.setText(wish.getCommentCount() == 0 ? "" : "" + wish.getCommentCount());
                holder.tvHeart.setText(wish.getFollowCount() == 0 ? "" : "" + wish.getFollowCount());
            }
            // Stops here when the target did not parse, so the code below, which uses wish
            // directly, does not run.
            if (wish == null) {
                return;
            }

            holder.tvPatternDesc3.setText(wish.getPatternDesc());
            holder.tvPatternDesc3.setVisibility(TextUtils.isEmpty(wish.getPatternDesc()) ? View.GONE : View.VISIBLE);
            holder.tvCategory3.setText(wish.getCategoryName());
            holder.tvCategory3.setVisibility(TextUtils.isEmpty(wish.getCategoryName()) ? View.GONE : View.VISIBLE);
            holder.tvScale3.setText(wish.getScaleName());
            holder.tvScale3.setVisibility(TextUtils.isEmpty(wish.getScaleName()) ? View.GONE : View.VISIBLE);
            // true shows parameter rows 1 and 2, hides row 3, and shows the realized badge when
            // isRealized is 1. false keeps row 1's space (INVISIBLE), hides row 2 and the badge,
            // and shows the compact row 3.
            if (showWishAllDetails) {
                holder.layoutParameter1.setVisibility(View.VISIBLE);
                holder.layoutParameter2.setVisibility(View.VISIBLE);
                holder.layoutParameter3.setVisibility(View.GONE);
                if (wish.getIsRealized() == 1) {
                    holder.tvCameTrue.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCameTrue.setVisibility(View.GONE);
                }
            } else {
                holder.tvCameTrue.setVisibility(View.GONE);
                holder.layoutParameter1.setVisibility(View.INVISIBLE);
                holder.layoutParameter2.setVisibility(View.GONE);
                holder.layoutParameter3.setVisibility(View.VISIBLE);
            }

            // Both the card body and its header open the same wish detail screen.
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishDetailsActivity.openActivity(mContext, wish.getId());
                }
            });
            holder.layoutTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishDetailsActivity.openActivity(mContext, wish.getId());
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Dynamic dynamic = dynamicList.get(position);
        /* 新品 */
        if (viewHolder instanceof NewProductViewHolder) {
            disNewProductolder(viewHolder, dynamic, position);
        } else if (viewHolder instanceof ArticleViewHolder) {
            disArticleHolder(viewHolder, dynamic, position);
        } else if (viewHolder instanceof ButtonViewHolder) {
            // The sort button flips the adapter-wide orderTypeFlag, updates its own label and then
            // notifies the host. The host is expected to reload the data.
            final ButtonViewHolder buttonViewHolder = (ButtonViewHolder) viewHolder;
            buttonViewHolder.tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderTypeFlag = !orderTypeFlag;
                    buttonViewHolder.tvSort.setText(orderTypeFlag ? mContext.getString(R.string.mement_list_sort_by_create_time) : mContext.getString(R.string.mement_list_sort_by_comment_time));
                    if (mOnButtonItemClickListener != null) {
                        mOnButtonItemClickListener.onClick();
                    }
                }
            });
        } else if (viewHolder instanceof TopBarViewHolder) {
            final TopBarViewHolder holder = (TopBarViewHolder) viewHolder;

            holder.ivSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnButtonItemClickListener != null) {
                        mOnButtonItemClickListener.onClick();
                    }
                }
            });

            // Tabs are added only when missing, so rebinding a recycled top bar does not add a
            // second set.
            if (holder.tabLayout.getTabAt(0) == null) {
                holder.tabLayout.addTab(holder.tabLayout.newTab().setText(R.string.interest_post), 0);
            }
            if (holder.tabLayout.getTabAt(1) == null) {
                holder.tabLayout.addTab(holder.tabLayout.newTab().setText(R.string.pedestrian_street), 1);
            }
            // The listener is attached before the stored tab is selected, so a programmatic
            // selection that changes the tab also reaches onTabClick.
            holder.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (mOnButtonItemClickListener != null) {
                        mOnButtonItemClickListener.onTabClick(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            if (holder.tabLayout.getTabAt(tabSelectedPos) != null) {
                holder.tabLayout.getTabAt(tabSelectedPos).select();
            }
            holder.ivSort.setImageResource(orderType == 1 ? R.mipmap.icon_sort_publish : R.mipmap.icon_sort_comment);
        } else if (viewHolder instanceof WishListViewHolder) {
            disWishListHolder(viewHolder, dynamic, position);
        } else if (viewHolder instanceof ModelShopViewHolder) {
            disModelShopHolder(viewHolder, dynamic, position);
        } else if (viewHolder instanceof ItemViewHolder) {
            disTopicHolder(viewHolder, dynamic, position);
        } else if (viewHolder instanceof InformationViewHolder) {
            ((InformationViewHolder) viewHolder).tvInfoTitle.setText(TextUtils.isEmpty(dynamic.getTitle()) ? "" : dynamic.getTitle());
        } else if (viewHolder instanceof SuggestionViewHolder) {
            // Shows the author's name and a colon, coloured, followed by the title. The span
            // covers the name plus the colon; for example, the name Ann colours indices 0 to 4.
            // With no name, the text is left as it was.
            SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String username = dynamic.getUserName();
            if (!TextUtils.isEmpty(username)) {
                builder.append(username).append(":").append(TextUtils.isEmpty(dynamic.getTitle()) ? "" : dynamic.getTitle());
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_19140d)), 0, username.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tvContent.setText(builder);
            }
        } else if (viewHolder instanceof TopicDynamicViewHolder) {
            // Fills the topic submission card. Its own count field is always hidden.
            final TopicDynamicViewHolder holder = (TopicDynamicViewHolder) viewHolder;
            holder.tvTip.setText(dynamic.getTitle());
            holder.tvUserName.setText(dynamic.getUserName());
            holder.tvRecommend.setVisibility(View.GONE);
            String url = dynamic.getHeadUrl();
            String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
            mRequestManager.load(urlSmall).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(dynamic.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man).into(holder.ivAvatar);
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", dynamic.getUid());
                    bundle.putInt("userType", 1);
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                    EventBus.getDefault().post(new Event.OtherInfo(position));
                }
            });

            holder.time.setText(dynamic.getTimeDesc());
            String target = dynamic.getTarget();
            if (!TextUtils.isEmpty(target)) {
                final Dynamic topicDynamic = JSONUtils.json2Object(target, Dynamic.class);
                String url1 = "";
                // A missing parsed topic or cover raises an exception, which is caught here,
                // leaving url1 empty so only the placeholder is shown. The cover is requested at
                // 100 x 64 through ImageOssPathUtil.
                try {
                    url1 = new ImageOssPathUtil(topicDynamic.getCover().getUrl()).start().width(100).hight(64).end();
                } catch (Exception e) {

                }
                mRequestManager.load(url1)
                        .asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imagePicture);
                // The title and the card click are set only when target parsed. The click opens
                // the topic detail screen by its id.
                if (topicDynamic != null) {
                    holder.title.setText(topicDynamic.getTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TopicDetailActivity.openActivity(mContext, topicDynamic.getId());
                        }
                    });
                }
            }
        } else if (viewHolder instanceof PSViewHolder) {
            // The title falls back to the content, then to an empty string. The time line is the
            // time description, two spaces and the author's name.
            PSViewHolder holder = (PSViewHolder) viewHolder;
            holder.tvTitle.setText(TextUtils.isEmpty(dynamic.getTitle()) ? TextUtils.isEmpty(dynamic.getContent()) ? "" : dynamic.getContent() : dynamic.getTitle());
            holder.tvTime.setText(dynamic.getTimeDesc() + "  " + dynamic.getUserName());
            holder.tvComment.setText(String.valueOf(dynamic.getCommentCount() == 0 ? "" : dynamic.getCommentCount()));
            holder.tvPraise.setText(String.valueOf(dynamic.getPraiseCount() == 0 ? "" : dynamic.getPraiseCount()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(dynamic);
                }
            });

            // A post that is still sending shows the sending label in place of the time line.
            if (dynamic.isCanOperation()) {
                holder.tvSending.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvSending.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.GONE);
            }
            // Ids that openActivity stored as read make their titles grey, and the others get the
            // normal dark colour. When the cache has no list, the title colour is left unchanged.
            List<Integer> readedIds = AppCache.getInstance().getWalkerReadedIds();
            if (readedIds != null) {
                if (readedIds.contains(dynamic.getId())) {
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                } else {
                    holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                }
            }
        } else if (viewHolder instanceof MomentListTopicViewHolder) {
            MomentListTopicViewHolder holder = (MomentListTopicViewHolder) viewHolder;
            holder.initData(dynamic);
        } else if (viewHolder instanceof NewCommiunityMemberViewHolder) {
            // Fills the new member card. The avatar is loaded only when a head URL is present,
            // with the male placeholder.
            NewCommiunityMemberViewHolder holder = (NewCommiunityMemberViewHolder) viewHolder;
            holder.tvTip.setText(dynamic.getTitle());
            holder.tvTime.setText(dynamic.getTimeDesc());
            holder.tvUserName.setText(dynamic.getUserName());
            if (!TextUtils.isEmpty(dynamic.getHeadUrl())) {
                String url = dynamic.getHeadUrl();
                String urlSmall = new ImageOssPathUtil(url).start().percentage(80).end();
                mRequestManager.load(urlSmall)
                        .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.head_man)
                        .into(holder.ivAvatar);
            }
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewMemberListActivity.openActivity(mContext);
                }
            });
        }
    }

    /**
     * Opens the detail screen for a record. A null record returns before any logging. A record
     * that is still sending shows a toast instead of navigating, but the analytics event is still
     * logged at the end.
     */
    private void openActivity(Dynamic dynamic) {
        if (dynamic == null) {
            return;
        }
        if (!dynamic.isCanOperation()) {
            ToastUtils.showShort(mContext.getString(R.string.dynamic_publishing));
        } else {
            // dTypes 4 and 33 open by getId, while 24, 35 and the default detail screen open by
            // getDynamicId.
            if (dynamic.getdType() == 4) { //文章详情
                InterviewDetailActivity.openActivity(mContext, dynamic.getId(), "");
            } else if (dynamic.getdType() == 24) { //宝宝秀
                mContext.startActivity(BabyShowDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
            } else if (dynamic.getdType() == 33) { //话题详情
                TopicDetailActivity.openActivity(mContext, dynamic.getId());
            } else if (dynamic.getdType() == 35) { //投票
                mContext.startActivity(VoteDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
            } else if (dynamic.getdType() == 34) { // 话题
                if (!isHideTopic && dynamic.getdType() == 34 && !TextUtils.isEmpty(dynamic.getTarget())) {
                    final Dynamicdetails dynamicdetails = gson.fromJson(dynamic.getTarget(), Dynamicdetails.class);
                    DynamicdetailsActivity.openTopicActivity(mContext, dynamic.getDynamicId(), dynamicdetails);
                } else {
                    DynamicdetailsActivity.openTopicActivity(mContext, dynamic.getDynamicId(), topicObject);
                }
            } else {
                mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamic.getDynamicId()));
            }

            // Opening a dType 30 post adds its id to the read list in AppCache at most once, saves
            // the list, and rebinds every row so the title turns grey.
            if (dynamic.getdType() == 30) {
                List<Integer> readedIds = AppCache.getInstance().getWalkerReadedIds();
                if (readedIds == null) {
                    readedIds = new ArrayList<>();
                }
                if (!readedIds.contains(dynamic.getId())) {
                    readedIds.add(dynamic.getId());
                }
                AppCache.getInstance().setWalkerReadedIds(readedIds);
                notifyDataSetChanged();
            }

        }
        if (canLongClick) {
            MobclickAgent.onEvent(mContext, "app_mycollect_postdetail");
        } else {
            MobclickAgent.onEvent(mContext, "all_open_dynamic_detail");
        }
    }

    /**
     * Undoes the EventBus registration done in the constructor. Call it once when the host is torn
     * down; otherwise the bus keeps this adapter and its context.
     */
    public void recycler() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dynamicList == null ? 0 : dynamicList.size();
    }

    /**
     * Follow state 0 sends action 1 (follow), and state 1 sends action 2 (unfollow). Any other
     * state sends nothing.
     */
    private void doAttention(int isAttention, int uid) {
        switch (isAttention) {
            case 0:// 未关注
                requestAttentionUser(1, uid);
                break;
            case 1:// 已关注
                requestAttentionUser(2, uid);
                break;
            default:
                break;
        }
    }

    /**
     * On success, isAtlas 0 marks the post as praised with praCount + 1 and the active icon. Any
     * other value clears the praise with praCount - 1. Example: praCount 4 with isAtlas 0 shows 5.
     */
    private void requestPraises(final int praCount, final int isAtlas, final int position, final Dynamic dynamic,
                                final ItemViewHolder holder) {

        DynamicActionRequest.sendAction(false, dynamic.getDynamicId(), isAtlas, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
            @Override
            public void onResponseSuccess(NoDataResponse noDataResponse, String message, Object extra, boolean isCache) {
                if (isAtlas == 0) {
                    selectedDynamic.setIsPraise(1);
                    selectedDynamic.setPraiseCount(praCount + 1);
                    holder.ivPraise.setImageResource(R.mipmap.index_user_like_active);

                } else {
                    selectedDynamic.setIsPraise(0);
                    selectedDynamic.setPraiseCount(praCount - 1);
                    holder.ivPraise.setImageResource(R.mipmap.index_user_like);
                }
                holder.tvPraiseCount.setText(selectedDynamic.getPraiseCount() + "");

                // Removing and re-inserting at the same index keeps the list's size and order. The
                // holder's views were already updated directly, so nothing is notified here.
                dynamicList.remove(position);
                dynamicList.add(position, dynamic);
            }

            @Override
            public void onResponseError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseTokenTimeout() {
                ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                ToastUtils.showShort(e.toString());
            }
        }).sendRequest();
    }

    /**
     * On success, every entry by the same uid gets the new follow state and its tag set, so all of
     * that user's cards agree. The rows are rebound after 200 ms, the same length as the pulse
     * started on click, and then a toast is shown.
     */
    private void requestAttentionUser(final int isAtlas, final int uid) {
        AttentionRequest.createRequest(false, uid, isAtlas,
                new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                        int j = dynamicList.size();
                        switch (isAtlas) {
                            case 1: // 已关注
                                for (int i = 0; i < j; i++) {
                                    if (dynamicList.get(i).getUid() == uid) {
                                        dynamicList.get(i).setIsAttention(1);
                                        dynamicList.get(i).setTag(true);
                                    }
                                }
                                MyApplication.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (this) {
                                            notifyDataSetChanged();
                                        }

                                    }
                                }, 200);
                                ToastUtils.showShort(R.string.attention_success);
                                break;
                            case 2: // 未关注
                                for (int i = 0; i < j; i++) {
                                    if (dynamicList.get(i).getUid() == uid) {
                                        dynamicList.get(i).setIsAttention(0);
                                        dynamicList.get(i).setTag(true);
                                    }
                                }
                                MyApplication.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (this) {
                                            notifyDataSetChanged();
                                        }

                                    }
                                }, 200);
                                ToastUtils.showShort(R.string.delete_attention_success);
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onResponseError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        ToastUtils.showLong(mContext.getString(R.string.TokenTimeoutException));
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object extra) {
                        ToastUtils.showShort(e.toString());
                    }
                }).sendRequest();

    }


    public void setDataStatusListener(DataStatusListener mDataStatusListener) {
        this.mDataStatusListener = mDataStatusListener;
    }

    /**
     * EventBus calls this on the main thread because of the method name. It updates the comment
     * count of every entry with the matching dynamicId, then rebinds all rows even when nothing
     * matched.
     */
    public void onEventMainThread(Event.DynamicComment dynamicComment) {
        for (Dynamic dynamic : dynamicList) {
            if (dynamic.getDynamicId() == dynamicComment.getDynamicId()) {
                dynamic.setCommentCount(dynamicComment.getComNum());
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * A null event is ignored. Otherwise each matching entry gets its praise flag (true becomes 1)
     * and the count carried by the event, and the list is rebound.
     */
    public void onEventMainThread(Event.DynamicPraises praise) {
        if (praise == null) {
            return;
        }
        for (Dynamic dynamic : dynamicList) {
            if (dynamic.getDynamicId() == praise.getDynamicId()) {
                dynamic.setIsPraise(praise.isPraises() == true ? 1 : 0);
                dynamic.setPraiseCount(praise.getPraNum());
            }
        }
        this.notifyDataSetChanged();
    }

    public interface InformationClickListener {
        void onInfoClick();
    }

    public interface ItemLongClickListener {
        void onLongClick(Dynamic dynamic);
    }

    /**
     * Writes the static field, so the listener applies to every adapter instance and every
     * InformationViewHolder, and it stays referenced after this adapter is gone.
     */
    public void setInformationClickListener(InformationClickListener informationClickListener) {
        MomentListAdapter.informationClickListener = informationClickListener;
    }

    public interface SuggestionClickListener {
        void onSuggestionClick();
    }

    /**
     * Writes the static field shared by all instances, the same way as
     * setInformationClickListener.
     */
    public void setSuggestionClickListener(SuggestionClickListener suggestionClickListener) {
        MomentListAdapter.suggestionClickListener = suggestionClickListener;
    }

    /**
     * onTabClick receives the selected tab's index from the top bar. onClick is called by both the
     * sort button row and the sort icon in the top bar.
     */
    public interface OnButtonItemClickListener {

        void onTabClick(int position);

        void onClick();
    }
}
