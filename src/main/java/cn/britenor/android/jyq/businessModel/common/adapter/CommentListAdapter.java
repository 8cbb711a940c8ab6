/*
 * Drives a RecyclerView that shows a comment thread. When there is no data it shows one
 * empty-state row; otherwise it shows a header row followed by one row per comment, so adapter
 * position p shows comment p-1. The header shows the total and opens a shared sort menu whose
 * choice is posted on EventBus. Each comment row shows author, avatar, text, photos, up to two
 * replies through a nested adapter, and optional report details. Likes and unlikes change the row
 * at once and roll back if the request fails. totalSum, startNum and showReprotHeader take effect
 * only on the next bind, and liking requires the context to be an Activity.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.object.ReportContent;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.common.activity.ReplyDetailActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.adapter.DynamicImageListAdapter;
import cn.britenor.android.jyq.businessModel.mys.request.CommentRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.commentListView.view.ExpandMenu;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**  评论
 */
public class CommentListAdapter extends RecyclerView.Adapter
{
    private static final String TAG = CommentListAdapter.class.getSimpleName();

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder to pick a layout and
     * holder class.
     */
    private static final int VIEW_TYPE_COMMENT_HEADER = 0;
    private static final int VIEW_TYPE_COMMENT_ITEM = 1;
    private static final int VIEW_TYPE_COMMENT_NO_DATA = 2;
    private static final int VIEW_TYPE_COMMENT_FOOT = 3;

    /**
     * Shown in the header as "(n)" only when above zero; changing it does not redraw by itself.
     */
    private int totalSum;
    /**
     * Any value above zero hides the header's sort label; zero or less shows it.
     */
    private int startNum;

    /**
     * Held by reference; entry i is drawn at adapter position i+1 because position 0 is the
     * header.
     */
    private List<Comment> commentList = new ArrayList<>();

    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * Read at bind and click time: it blocks like and unlike requests, selects the close-comment
     * variant of the reply-detail screen, and is handed to every nested reply adapter.
     */
    private boolean closeComment;

    /**
     * Set only by the XRecyclerView constructor; it stays null when the RequestManager constructor
     * is used.
     */
    private XRecyclerView commentListView;

    /**
     * One popup is shared by every header bind; its item listener is replaced each time the sort
     * label is tapped.
     */
    private ExpandMenu expandMenu;
    private LayoutInflater inflater;

    //是否显示举报数据头部
    private boolean showReprotHeader;
    /**
     * Both like icons are loaded once in init and reused by every row.
     */
    private Drawable iconUNprise;
    private Drawable iconPrise;
    private WindowManager windowManager;

    /**
     * May be null; it is checked before the expand callback is invoked.
     */
    private CommentClickListener commentClickListener;

    /**
     * Builds its own Glide RequestManager from the context and keeps the list view.
     */
    public CommentListAdapter(Context context, XRecyclerView commentListView){
        this.mContext = context;
        this.mRequestManager = Glide.with(mContext);
        this.commentListView = commentListView;
        init();
    }

    /**
     * Uses the caller's RequestManager, so image loads follow that manager's lifecycle; no list
     * view is stored.
     */
    public CommentListAdapter(Context context, RequestManager requestManager){
        this.mContext = context;
        this.mRequestManager = requestManager;
        init();
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }
    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    /**
     * Must run from both constructors, before any bind, because every row uses the inflater, the
     * two icons and the menu.
     */
    private void init() {
        inflater = LayoutInflater.from(mContext);
        iconUNprise = mContext.getResources().getDrawable(R.mipmap.index_user_like_dark);
        // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size is
        // set here; without it the like icon would not appear.
        iconUNprise.setBounds(0, 0, iconUNprise.getIntrinsicWidth(), iconUNprise.getIntrinsicHeight());
        iconPrise = mContext.getResources().getDrawable(R.mipmap.index_user_like);
        iconPrise.setBounds(0, 0, iconPrise.getIntrinsicWidth(), iconPrise.getIntrinsicHeight());
        expandMenu = new ExpandMenu(mContext);
    }

    /**
     * 是否关闭评论功能
     */
    public void setCloseComment(boolean isClose) {
        // Redraws every row so click handlers and nested reply adapters read the new flag;
        // adapters that are already bound keep the old flag until they are rebound.
        this.closeComment = isClose;
        notifyDataSetChanged();
    }

    /**
     * No redraw follows, so rows already on screen keep their current report-header visibility
     * until they are bound again.
     */
    public void setShowReprotHeader(boolean showReprotHeader) {
        this.showReprotHeader = showReprotHeader;
    }

    /**
     * Any unknown view type falls through to the comment item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == VIEW_TYPE_COMMENT_NO_DATA) {
            View view = inflater.inflate(R.layout.layout_dynamic_detail_comment_no_data, parent, false);
            holder = new NoDataViewHolder(view);
        } else if (viewType == VIEW_TYPE_COMMENT_HEADER) {
            View view = inflater.inflate(R.layout.layout_comment_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_COMMENT_FOOT) {
            // The footer reuses the empty-state layout, which is why both holders bind the same
            // no_data_text id.
            View view = inflater.inflate(R.layout.layout_dynamic_detail_comment_no_data, parent, false);
            holder = new FootViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.dynamic_comment_list_item, parent, false);
            holder = new ItemViewHolder(view);
        }

        return holder;
    }

    public void recycler(){
    }

    private void buildNoDataCommentData(NoDataViewHolder holder) {
        holder.no_data_text.setText(mContext.getString(R.string.no_comment_data));
    }

    /**
     * Dispatches on the holder's class rather than on the position, so each branch relies on
     * onCreateViewHolder having built the matching holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NoDataViewHolder) {
            NoDataViewHolder holder = (NoDataViewHolder) viewHolder;
            buildNoDataCommentData(holder);
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            holder.no_data_text.setText(mContext.getString(R.string.comment_list_end));
        } else if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            // Example: totalSum 12 shows "(12)"; a value of 0 or below hides the count.
            if (totalSum > 0) {
                headerHolder.tvCount.setVisibility(View.VISIBLE);
                headerHolder.tvCount.setText("(" + totalSum + ")");
            } else {
                headerHolder.tvCount.setVisibility(View.GONE);
            }
            headerHolder.tvSort.setVisibility(startNum > 0 ? View.GONE : View.VISIBLE);
            // The header's sort listener is replaced on every bind, so only the latest one is
            // kept.
            headerHolder.tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is shared by all headers, so its listener is set on each tap to
                    // point at this header's label.
                    expandMenu.setOnMenuItemClickListener(new ExpandMenu.MenuItemClickListener() {
                        @Override
                        public void onClick(int sortType) {
                            // Only types 1, 2 and 6 change the label; any other value leaves the
                            // text as it was but is still posted below.
                            switch (sortType) {
                                case 1:
                                    headerHolder.tvSort.setText(mContext.getString(R.string.sort_by_asc));
                                    break;
                                case 2:
                                    headerHolder.tvSort.setText(mContext.getString(R.string.sort_by_desc));
                                    break;
                                case 6:
                                    headerHolder.tvSort.setText(mContext.getString(R.string.sort_by_hot));
                                    break;
                                default:
                                    break;
                            }
                            // The adapter does not reload anything itself; an EventBus subscriber
                            // to RefreshCommentBySortType is expected to fetch the comments in the
                            // new order.
                            Event.RefreshCommentBySortType bySortType = new Event.RefreshCommentBySortType();
                            bySortType.setSortType(sortType);
                            EventBus.getDefault().post(bySortType);
                        }
                    });

                    // Gets the label's on-screen position; viewRect.top is used to decide whether
                    // the menu fits below the label.
                    Rect viewRect = new Rect();
                    headerHolder.tvSort.getGlobalVisibleRect(viewRect);
                    LogUtils.d("CommentListAdapter, getScreenHeight: " + DisplayUtil.getScreenHeight(mContext));
                    LogUtils.d("CommentListAdapter, viewRect.top: " + viewRect.top);
                    LogUtils.d("CommentListAdapter, viewRect.left: " + viewRect.left);
                    // Example: screen height 1920 and top 1400 leave 520, which is below 616, so
                    // the menu opens above at y 920 with the reversed background; with top 600 it
                    // opens below at y 680.
                    if (DisplayUtil.getScreenHeight(mContext) - viewRect.top < 616) {
                        expandMenu.showAtLocation(headerHolder.tvSort, Gravity.TOP, viewRect.left, viewRect.top - 480);
                        // Resizes the popup to span from its origin to the right and bottom screen
                        // edges.
                        expandMenu.update(viewRect.left, viewRect.top - 480, DisplayUtil.getScreenWidth(mContext) - viewRect.left, DisplayUtil.getScreenHeight(mContext) - (viewRect.top - 480));
                        expandMenu.setMenuBackground(R.mipmap.comment_menu_bg_reverse);
                    } else {
                        expandMenu.showAtLocation(headerHolder.tvSort, Gravity.NO_GRAVITY, viewRect.left, viewRect.top + 80);
                        expandMenu.update(viewRect.left, viewRect.top + 80, DisplayUtil.getScreenWidth(mContext) - viewRect.left, DisplayUtil.getScreenHeight(mContext) - (viewRect.top + 80));
                        expandMenu.setMenuBackground(R.mipmap.comment_menu_bg);
                    }
                }
            });
        } else if (viewHolder instanceof ItemViewHolder) {
            // Subtracts one for the header row; for example, position 3 shows commentList.get(2).
            final int commentPosition = position - 1;
            final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            final Comment comment = commentList.get(commentPosition);
            // A null entry returns before any view on the row is touched.
            if (comment == null){
                return;
            }
            UserInfoSimple userInfo = comment.getUserInfo();

            // Only the value 1 shows the author badge; any other value hides it.
            if (comment.getIsAuthor() == 1){
                itemHolder.ivCommentOwner.setVisibility(View.VISIBLE);
            } else {
                itemHolder.ivCommentOwner.setVisibility(View.GONE);
            }
            itemHolder.tvLevel.setText(comment.getFloor() + "楼");
            // A reply count of zero shows an empty label instead of "0".
            itemHolder.tvComments.setText(comment.getCommentCount() == 0 ? "" : comment.getCommentCount() + "");
            itemHolder.tvPraiseCount.setText(comment.getLikeCount() + "");
            // Any non-zero isLike is drawn as liked, with the filled icon and grey text.
            if (comment.getIsLike()!= 0){//0未赞 1赞过
                itemHolder.tvPraiseCount.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                itemHolder.tvPraiseCount.setCompoundDrawables(iconPrise, null, null, null);
            } else {
                itemHolder.tvPraiseCount.setTextColor(mContext.getResources().getColor(R.color.shop_text_color_cfcfcc));
                itemHolder.tvPraiseCount.setCompoundDrawables(iconUNprise, null, null, null);
            }

            // isLike is read when the tap happens, not when the row is bound, so a second tap
            // after an optimistic like sends an unlike. If the user is not logged in, this
            // listener does nothing more.
            itemHolder.tvPraiseCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(mContext)){
                        if (comment.getIsLike() == 0){
                            requestPraise(itemHolder, comment);
                        }else {
                            requestUNPraise(itemHolder, comment);
                        }
                    }
                }
            });

            // The nested user info wins; without it, the comment's own userName is shown.
            if (userInfo == null) {
                ViewUtils.setText(itemHolder.tvName, comment.getUserName());
            } else {
                ViewUtils.setText(itemHolder.tvName, userInfo.getNickname());
            }

            itemHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent before the page opens. OtherInfo carries the
                    // adapter position, header included, not the list index. An exception stops
                    // the handler silently, so no event is posted in that case.
                    MobclickAgent.onEvent(mContext,"app_home_user_name");
                    try {
                        HomePageNewActivity.openAppPersonHomePageActivity(mContext, comment.getUid());
                        Event.OtherInfo otherInfo = new Event.OtherInfo(position);
                        EventBus.getDefault().post(otherInfo);
                    } catch (Exception e) {
                        return;
                    }
                }
            });

            // Empty or null content hides the text view and clears it, so a recycled row does not
            // keep earlier text.
            if (StringUtils.isEmpty((comment.getContents()))) {
                itemHolder.tvContent.setVisibility(View.GONE);
                ViewUtils.setText(itemHolder.tvContent, "");
            } else {
                itemHolder.tvContent.setVisibility(View.VISIBLE);
                itemHolder.tvContent.setText(comment.getContents());
            }

            // Returning true marks the long press as handled, so the content's click listener does
            // not also open the reply screen.
            itemHolder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    android.text.ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    clip.setText(itemHolder.tvContent.getText().toString().trim());
                    ToastUtils.showShort("已复制");
                    return true;
                }
            });

            itemHolder.sdAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"app_home_user_avatar");
                    try {
                        HomePageNewActivity.openAppPersonHomePageActivity(mContext, comment.getUid());
                        Event.OtherInfo otherInfo = new Event.OtherInfo(position);
                        EventBus.getDefault().post(otherInfo);
                    } catch (Exception e) {
                        return;
                    }
                }
            });

            // User info takes precedence over the comment's own sex and head fields. Sex 0 selects
            // the female icon and placeholder; any other value selects the male ones.
            if (userInfo != null) {
                if (userInfo.getSex() == 0) {
                    itemHolder.ivSex.setImageResource(R.mipmap.home_sex);
                    // A null or empty head URL shows the default avatar without any network load.
                    if (userInfo.getHead() == null || userInfo.getHead().length() <= 0){
                        itemHolder.sdAvatar.setImageResource(R.mipmap.head_femal);
                    }else {
                        // Loads the image as a bitmap, caches the original download on disk, and
                        // shows the default avatar while loading.
                        mRequestManager.load(userInfo.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(itemHolder.sdAvatar);
                    }

                } else {
                    itemHolder.ivSex.setImageResource(R.mipmap.home_sex_man);
                    if (userInfo.getHead() == null || userInfo.getHead().length() <= 0){
                        itemHolder.sdAvatar.setImageResource(R.mipmap.head_man);
                    }else {
                        mRequestManager.load(userInfo.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(itemHolder.sdAvatar);
                    }
                }
            } else {
                if (comment.getSex() == 0) {
                    itemHolder.ivSex.setImageResource(R.mipmap.home_sex);
                    if (comment.getHeadUrl() == null || comment.getHeadUrl().length() <= 0){
                        itemHolder.sdAvatar.setImageResource(R.mipmap.head_femal);
                    }else {
                        mRequestManager.load(comment.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal).into(itemHolder.sdAvatar);
                    }
                } else {
                    itemHolder.ivSex.setImageResource(R.mipmap.home_sex_man);
                    if (comment.getHeadUrl() == null || comment.getHeadUrl().length() <= 0){
                        itemHolder.sdAvatar.setImageResource(R.mipmap.head_man);
                    }else {
                        mRequestManager.load(comment.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(itemHolder.sdAvatar);
                    }
                }
            }

            // 添加照片列表
            List<Photo> commentPicList = comment.getPicList();
            // A null photo list counts as zero photos, so the list is hidden.
            int picSum = commentPicList == null ? 0 : commentPicList.size();
            if (picSum > 0) {
                // A new layout manager and image adapter are created on every bind of a row with
                // photos.
                itemHolder.photoListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                itemHolder.photoListRecyclerView.setVisibility(View.VISIBLE);
                DynamicImageListAdapter adapter = new DynamicImageListAdapter(mContext, 0, 0);
                itemHolder.photoListRecyclerView.setAdapter(adapter);
                adapter.setList(commentPicList);
            } else {
                itemHolder.photoListRecyclerView.setVisibility(View.GONE);
            }

            itemHolder.tvCreateTime.setText(comment.getTimeDesc());

            // The reply-count label, the content text and the content area all open the same
            // reply-detail screen for this comment; closeComment picks which variant opens.
            itemHolder.tvShowallComment.setOnClickListener(new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View v) {
                                                                   if (closeComment) {
                                                                       mContext.startActivity(ReplyDetailActivity.openReplyDetailActivityAndCloseComment(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                                   } else {
                                                                       mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                                   }

                                                               }
                                                           }
            );
            itemHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (closeComment) {
                                                                mContext.startActivity(ReplyDetailActivity.openReplyDetailActivityAndCloseComment(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                            } else {
                                                                mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                            }
                                                        }
                                                    }
            );
            itemHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if (closeComment) {
                                                                    mContext.startActivity(ReplyDetailActivity.openReplyDetailActivityAndCloseComment(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                                } else {
                                                                    mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment.getTargetId(), comment.getId(), comment.getType()));
                                                                }
                                                            }
                                                        }
            );

            List<Comment> lv2CommentList;
            // The level-2 list is preferred; the general comment list is used only when the
            // level-2 list is null.
            if (null == comment.getLv2CommentList()){
                lv2CommentList = comment.getCommentList();
            }else {
                lv2CommentList = comment.getLv2CommentList();
            }

            if (lv2CommentList != null && lv2CommentList.size() > 0) {
                itemHolder.line1.setVisibility(View.VISIBLE);
                // The nested list is reset and given a fresh layout manager and adapter on each
                // bind, so a recycled row does not keep earlier replies.
                itemHolder.level2CommentList.removeFootView();
                itemHolder.level2CommentList.setVisibility(View.VISIBLE);
                itemHolder.level2CommentList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
                // The nested adapter receives the adapter position, header included, and this
                // adapter plus the parent comment through setData.
                Level2CommentListAdapter adapter = new Level2CommentListAdapter(mContext, mRequestManager, position);
                adapter.setCloseComment(closeComment);
                itemHolder.level2CommentList.setAdapter(adapter);
                // The decision uses the comment's reply count, not the size of the list that was
                // delivered, so a count of 5 with 2 replies present still shows the summary.
                int commentSum = comment.getCommentCount();
                if (commentSum > 2) {
                    try {
                        // At most two replies are passed, as a view of the original list; any
                        // exception leaves the nested adapter with no data while the summary is
                        // still shown.
                        List<Comment> subList = lv2CommentList.subList(0, Math.min(2, lv2CommentList.size()));
                        adapter.setData(this, subList, comment);
                    } catch (Exception e) {
                    }
                    itemHolder.tvShowallComment.setVisibility(View.VISIBLE);
                    // Example: a reply count of 5 shows "还有3条".
                    itemHolder.tvShowallComment.setText("还有" + (comment.getCommentCount() - 2) + "条");

                } else {
                    itemHolder.tvShowallComment.setVisibility(View.GONE);
                    adapter.setData(this, lv2CommentList, comment);
                }
            } else {
                // Without replies, the divider, nested list and summary label are all hidden.
                itemHolder.line1.setVisibility(View.GONE);
                itemHolder.level2CommentList.setVisibility(View.GONE);
                itemHolder.tvShowallComment.setVisibility(View.GONE);
            }

            // The callback receives the list index (position minus one), not the adapter position.
            itemHolder.ivCommentExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null) {
                        commentClickListener.onExpandMenuClick(commentPosition);
                    }
                }
            });

            // Report fields are filled only when the comment carries report info. A missing
            // reporter shows a blank name, and reason and time stay blank unless report content
            // exists.
            itemHolder.layoutReportHeader.setVisibility(showReprotHeader ? View.VISIBLE : View.GONE);
            ReportInfo reportInfo = comment.getReportInfo();
            // Rows are recycled, so all three report labels are cleared first; otherwise a comment
            // without report info would show the previous row's report.
            itemHolder.tvReporter.setText("");
            itemHolder.tvReporterReason.setText("");
            itemHolder.tvReportTime.setText("");
            if (reportInfo != null) {
                itemHolder.tvReporter.setText(reportInfo.getReporter() == null ? "" : reportInfo.getReporter().getNickname());
                ReportContent reportContent = reportInfo.getReportContent();
                if (reportContent != null) {
                    itemHolder.tvReporterReason.setText(reportContent.getContent());
                    itemHolder.tvReportTime.setText(reportContent.getCreateTime());
                }
            }
        }
    }



    /**
     *
     * 点赞
     */
    private synchronized void requestPraise(final ItemViewHolder holder, final Comment comment) {
        // With comments closed, it returns before the row is disabled or changed.
        if (closeComment) return;
        // Stays disabled until the answer re-enables it, so repeat taps cannot send a second
        // request while one is pending. A failed like is taken back and the row drawn again.
        holder.tvPraiseCount.setEnabled(false);
        // The count, flag and row are updated before the request is sent, so the like appears at
        // once.
        comment.setLikeCount(comment.getLikeCount() + 1);
        comment.setIsLike(1);
        holder.tvPraiseCount.setText(comment.getLikeCount() + "");
        holder.tvPraiseCount.setTextColor(mContext.getResources().getColor(R.color.color_888888));
        holder.tvPraiseCount.setCompoundDrawables(iconPrise, null, null, null);
        // The call matches the one in requestUNPraise except for the first argument, which is 0
        // here and 1 there.
        CommentRequest commentRequest = CommentRequest.create(0, 0, comment.getType(), comment.getId(),
                new UiResponseListener<NoDataResponse>((Activity) mContext, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse res, String message, Object tag, boolean isCache) {
                        // On success the optimistic values stay and only the button is enabled
                        // again.
                        super.onResponseSuccess(res, message, tag, isCache);
                        holder.tvPraiseCount.setEnabled(true);
                    }

                    @Override
                    public void onResponseError(String tips) {
                        super.onResponseError(tips);
                        undo();
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        undo();
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        super.onResponseFailure(e, tag);
                        undo();
                    }

                    // Takes back the optimistic +1 and redraws every row instead of only this
                    // holder, which may by now be bound to another comment.
                    private void undo() {
                        comment.setLikeCount(comment.getLikeCount() - 1);
                        comment.setIsLike(0);
                        holder.tvPraiseCount.setEnabled(true);
                        notifyDataSetChanged();
                    }
                });
        commentRequest.sendRequest();
    }

    /**
     *
     * 取消赞
     */
    private synchronized void requestUNPraise(final ItemViewHolder holder, final Comment comment) {
        // Same guard and optimistic pattern as requestPraise, with the count going down instead of
        // up.
        if (closeComment) return;
        holder.tvPraiseCount.setEnabled(false);
        // The original count is saved so a rollback restores it exactly, because the decrement
        // below may have been clamped.
        final int likeCount = comment.getLikeCount();
        // The count never drops below zero: 3 becomes 2, and 0 stays 0.
        comment.setLikeCount(comment.getLikeCount()-1>=0?comment.getLikeCount()-1:0);
        comment.setIsLike(0);
        holder.tvPraiseCount.setText(comment.getLikeCount() + "");
        holder.tvPraiseCount.setTextColor(mContext.getResources().getColor(R.color.shop_text_color_cfcfcc));
        holder.tvPraiseCount.setCompoundDrawables(iconUNprise, null, null, null);
        CommentRequest commentRequest = CommentRequest.create(1, 0, comment.getType(), comment.getId(),
                new UiResponseListener<NoDataResponse>((Activity) mContext, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse res, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(res, message, tag, isCache);
                        holder.tvPraiseCount.setEnabled(true);
                    }

                    @Override
                    public void onResponseError(String tips) {
                        super.onResponseError(tips);
                        undo();
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        undo();
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        super.onResponseFailure(e, tag);
                        undo();
                    }

                    private void undo() {
                        // Restores the saved count and the liked flag, then redraws every row as
                        // requestPraise does.
                        comment.setLikeCount(likeCount);
                        comment.setIsLike(1);
                        holder.tvPraiseCount.setEnabled(true);
                        notifyDataSetChanged();
                    }
                });
        commentRequest.sendRequest();
    }

    /**
     * An empty or null list yields the single empty-state row; for example, 3 comments give 4
     * rows, with the header first.
     */
    @Override
    public int getItemCount() {
        if (commentList == null || commentList.isEmpty()) {
            return 1;
        } else {
            return commentList.size() + 1;
        }
    }

    /**
     * Stores the caller's list itself and may be null; later changes the caller makes to the list
     * appear only after another notify.
     */
    public void setData(List<Comment> psList) {
        this.commentList = psList;
        notifyDataSetChanged();
    }


    /**
     * Must agree with getItemCount: with no data, position 0 is the empty state; otherwise
     * position 0 is the header and every later position is a comment item.
     */
    @Override
    public int getItemViewType(int position) {
        if (commentList == null || commentList.isEmpty()) {
            return VIEW_TYPE_COMMENT_NO_DATA;
        } else {
            return position == 0 ? VIEW_TYPE_COMMENT_HEADER : VIEW_TYPE_COMMENT_ITEM;
        }

    }

    /**
     * Holds the views of one comment row; the ButterKnife call in its constructor fills every
     * annotated field from the inflated item layout.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;

        @Bind(R.id.mask)
        View mask;

        @Bind(R.id.line1)
        View line1;

        @Bind(R.id.sd_avatar)
        ImageView sdAvatar;

        @Bind(R.id.iv_sex)
        ImageView ivSex;

        @Bind(R.id.rel_avatar)
        RelativeLayout relAvatar;

        @Bind(R.id.ivPrizeLevel)
        ImageView ivPrizeLevel;

        @Bind(R.id.rel_head)
        LinearLayout relHead;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.iv_comment_owner)
        ImageView ivCommentOwner;

        @Bind(R.id.iv_comment_expand)
        ImageView ivCommentExpand;

        @Bind(R.id.rel_dynamic_title)
        RelativeLayout relDynamicTitle;

        @Bind(R.id.tv_content)
        TextView tvContent;

        @Bind(R.id.tv_showall_content)
        TextView tvShowallContent;

        @Bind(R.id.llDynamicContent)
        LinearLayout llDynamicContent;

        @Bind(R.id.photo_list)
        RecyclerView photoListRecyclerView;

        @Bind(R.id.tv_sending)
        TextView tvSending;

        @Bind(R.id.tv_level)
        TextView tvLevel;

        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;

        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;

        @Bind(R.id.tv_comments)
        TextView tvComments;

        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_like)
        TextView tvLike;

        @Bind(R.id.tv_comment)
        TextView tvComment;

        @Bind(R.id.layout_operation)
        RelativeLayout layoutOperation;

        @Bind(R.id.level2_comment_list)
        XRecyclerView level2CommentList;

        @Bind(R.id.tv_showall_comment)
        TextView tvShowallComment;

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        @Bind(R.id.layout_report_header)
        RelativeLayout layoutReportHeader;

        @Bind(R.id.tvReportTime)
        TextView tvReportTime;

        @Bind(R.id.tvReporter)
        TextView tvReporter;

        @Bind(R.id.tvReporterReason)
        TextView tvReporterReason;

        ItemViewHolder(View view) {
            super(view);
            // Fills the @Bind fields, so the holder must be built from a view that contains every
            // listed id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single row shown when there are no comments; its text is set in
     * buildNoDataCommentData.
     */
    static class NoDataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.no_data_text)
        TextView no_data_text;

        NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder built from the same layout as the empty state; onBindViewHolder sets its text to the
     * end-of-list string.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.no_data_text)
        TextView no_data_text;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for position 0 when comments exist, with the count and sort labels that
     * onBindViewHolder fills.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.blueView)
        View blueView;

        @Bind(R.id.layoutCommentTitle)
        RelativeLayout layoutCommentTitle;

        @Bind(R.id.tvSort)
        TextView tvSort;

        @Bind(R.id.tvCount)
        TextView tvCount;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that hosts the list; onExpandMenuClick receives the comment's
     * index in the data list.
     */
    public interface CommentClickListener {

        void onExpandMenuClick(int commentPosition);

        void onLevel2CommentDeleteClick(int contentFlag, int targetId, int commentPosition, int deleteFromNet);

        void onCommentItemClick(int targetId, Comment comment, int deleteFromNet);

        void onCommentItemClick(Comment comment, int position);
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Needs mContext to be a BaseActivity; it sets that window's dim amount to 0.1, and hidnCover
     * sets it back to 0.
     */
    private void showCover(){
        BaseActivity activity = (BaseActivity)mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.dimAmount = 0.1f;
        activity.getWindow().setAttributes(params);
    }

    private void hidnCover(){
        BaseActivity activity = (BaseActivity)mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.dimAmount = 0.0f;
        activity.getWindow().setAttributes(params);
    }
}
