/*
 * Feeds a RecyclerView from a list of Dynamic posts. Each entry becomes either a full post card or
 * one of three empty-state rows, chosen by its local show type. For a post card, binding fills the
 * text, avatar, photo or video thumbnail, a nested preview of comments and the praise and comment
 * counters. It also wires taps that open the post detail, a user's home page or the caller's
 * listeners. Praise taps and new comments send network requests and change the Dynamic objects
 * inside the shared list directly, so this adapter mutates the list given to the constructor or to
 * setData.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityHomePageActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DynamicUtils;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.widget.PraiseView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared with the caller. A null list means no rows, and single entries may be
     * null.
     */
    private List<Dynamic> list;
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Glide request manager tied to the activity and reused for every avatar load.
     */
    private RequestManager manager;
    /**
     * isShowCommunityName and isShowTime start as true and are applied on each bind. isAddHead
     * only changes how a successful comment refreshes the list.
     */
    private boolean isShowCommunityName = true;
    private boolean isShowTime = true;
    private boolean isAddHead;
    DynamicListAdapter.OnItemClick onItemClick;
    CommentListAdapter.OnCommentItemClick onCommentItemClick;
    /**
     * Read once in the constructors and used by getContent: color1 for the body text, color13 for
     * the type-name prefix.
     */
    private int color1;
    private int color13;

    /**
     * Holder types returned by getItemViewType. Types 2 and 3 share one layout, but type 3 hides
     * its text.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_NO_DATA = 1;//没有数据
    private static final int VIEW_TYPE_NO_DATA_2 = 2;//不显示没有数据
    private static final int VIEW_TYPE_NO_PERMISSION_TO_VIEW = 3;//没有权限查看不显示


    /**
     * Optional comment input box. When set, it is passed to each nested comment adapter, and its
     * keyboard is hidden before a detail opens and after a comment is sent.
     */
    private EditText editContent;

    /**
     * Leaves list null, so the adapter shows no rows until setData is called.
     */
    public DynamicListAdapter(Activity mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.manager = Glide.with(mContext);
        color1 = mContext.getResources().getColor(R.color.color_1);
        color13 = mContext.getResources().getColor(R.color.color_13);
    }

    public DynamicListAdapter(Activity mContext, List<Dynamic> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
        manager = Glide.with(mContext);
        color1 = mContext.getResources().getColor(R.color.color_1);
        color13 = mContext.getResources().getColor(R.color.color_13);
    }

    public void setOnCommentItemClick(CommentListAdapter.OnCommentItemClick onCommentItemClick) {
        this.onCommentItemClick = onCommentItemClick;
    }

    public void setShowCommunityName(boolean isShowCommunityName) {
        this.isShowCommunityName = isShowCommunityName;
    }

    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setAddHead(boolean addHead) {
        isAddHead = addHead;
    }

    public boolean isAddHead() {
        return isAddHead;
    }

    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setData(List<Dynamic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Maps each view type to a layout and holder. Any type other than 0, 1 or 2 falls to the last
     * branch. That branch uses the second empty-tip layout with a holder whose text is hidden on
     * bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_dynamic, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_NO_DATA) {
            View view = inflater.inflate(R.layout.layout_empty_tips, parent, false);
            viewHolder = new NoDataViewHolder(view);
        } else if (viewType == VIEW_TYPE_NO_DATA_2) {
            View view = inflater.inflate(R.layout.layout_empty_tips_2, parent, false);
            viewHolder = new NoDataViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_empty_tips_2, parent, false);
            viewHolder = new GoneDataViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Reads localShowType: 0 gives a post card, -1 the first empty tips, -2 the second empty tips,
     * and any other value, such as 5, the hidden row. A null entry keeps the post-card type.
     */
    @Override
    public int getItemViewType(int position) {
        Dynamic dynamic = list.get(position);
        int viewType = VIEW_TYPE_NORMAL;
        if (dynamic != null) {
            if (dynamic.getLocalShowType() == 0) {
                viewType = VIEW_TYPE_NORMAL;
            } else if (dynamic.getLocalShowType() == -1) {
                viewType = VIEW_TYPE_NO_DATA;
            } else if (dynamic.getLocalShowType() == -2) {
                viewType = VIEW_TYPE_NO_DATA_2;
            } else {
                viewType = VIEW_TYPE_NO_PERMISSION_TO_VIEW;
            }

        }
        return viewType;
    }

    /**
     * Dispatches on the holder class. Rows are recycled, so the post-card branch sets views and
     * listeners in both outcomes of its checks, overwriting what a previous post left behind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoneDataViewHolder) {

            GoneDataViewHolder viewHolder = (GoneDataViewHolder) holder;
            // Type 3 rows reuse the second empty-tip layout but show nothing.
            viewHolder.tvNoData.setVisibility(View.GONE);

        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder viewHolder = (NoDataViewHolder) holder;
        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final Dynamic dynamic = list.get(position);
            // Null entries were given the post-card type, so they reach this branch and are
            // skipped.
            if (dynamic == null) return;
            // Advertisement drafts show resend and delete buttons and a pending label in place of
            // the time. Other posts show their time text and drop any button listeners left over
            // from a recycled draft.
            viewHolder.layoutButtonForCharacterAdvertisement.setVisibility(dynamic.isShowButtonForAdvertisementDraft() ? View.VISIBLE : View.GONE);
            if (dynamic.isShowButtonForAdvertisementDraft()) {
                // The listener field is checked at tap time, so setOnAdvertisementDraftItemClick
                // may be called after binding.
                viewHolder.tvReSendForAdvertisement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdvertisementDraftItemClick != null) {
                            onAdvertisementDraftItemClick.onResendClick();
                        }
                    }
                });
                viewHolder.tvDeleteForAdvertisement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdvertisementDraftItemClick != null) {
                            onAdvertisementDraftItemClick.onDeleteClick();
                        }
                    }
                });
                //显示待发送文字
                viewHolder.tvTime.setText(mContext.getString(R.string.pending2));
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_19));
            } else {
                viewHolder.tvTime.setText(dynamic.getTimeDesc());
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_3));
                viewHolder.tvReSendForAdvertisement.setOnClickListener(null);
                viewHolder.tvDeleteForAdvertisement.setOnClickListener(null);
            }
            // isPersonage 1 shows the badge. On an avatar tap, it also opens the character home
            // page instead of the personal one.
            int isPersonage = dynamic.getIsPersonage();
            viewHolder.ivIconV.setVisibility(isPersonage == 1 ? View.VISIBLE : View.GONE);
            String headUrl = dynamic.getHeadUrl();
            // An avatar tap does something only when LoginUtils.isLogin returns true.
            viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(mContext)) {
                        if (dynamic.getIsPersonage() == 1) {
                            CharacterHomePageActivity.openActivity(mContext, dynamic.getUid());
                        } else {
                            HomePageNewActivity.openAppPersonHomePageActivity(mContext, dynamic.getUid());
                        }
                    }
                }
            });
            // Loads the avatar as a bitmap and shows the default head image if loading fails.
            manager.load(headUrl)
                    .asBitmap()
                    .error(R.mipmap.default_head)
                    .into(viewHolder.ivHead);

            // The title is preferred as the card text. The content is used only when the title is
            // empty, and the text view is hidden when both are empty.
            String headStr = dynamic.getTitle();
            if (TextUtils.isEmpty(headStr)) {
                headStr = dynamic.getContent();
            }
            viewHolder.tvName.setText(dynamic.getCreateBy());
            if (TextUtils.isEmpty(headStr)) {
                viewHolder.tvContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(getContent(dynamic.getDTypeName(), headStr));
            }
            List<Photo> photos = dynamic.getPicList();
            // A type 43 post shows its video as a single thumbnail. That thumbnail is the cover
            // photo, or a blank Photo when there is none, tagged with type 44 and carrying the
            // video URL. The text is limited to 2 lines when media is shown and to 5 lines when it
            // is not.
            if (dynamic.getdType() == 43) { //宝宝秀视频
                BabyShowVideo video = dynamic.getVideo();
                if (video == null) {
                    viewHolder.tvContent.setMaxLines(5);
                    viewHolder.recyclerViewImage.setVisibility(View.GONE);
                } else {
                    List<Photo> videoList = new ArrayList<>();
                    Photo videoPhoto = video.getCover();
                    if (videoPhoto == null) {
                        videoPhoto = new Photo();
                    }
                    viewHolder.tvContent.setMaxLines(2);
                    videoPhoto.setType(44);//表示视频
                    videoPhoto.setVideoUrl(video.getUrl());
                    videoList.add(videoPhoto);
                    DynamicPhotoListAdapter photoAdapter = new DynamicPhotoListAdapter(mContext, videoList);
                    // Only the video thumbnail gets a click listener here; tapping it opens the
                    // post detail.
                    photoAdapter.setOnPhotoViewClickListener(new DynamicPhotoListAdapter.OnPhotoViewClickListener() {
                        @Override
                        public void onClick() {
                            openDynamicDetail(dynamic);
                        }
                    });
                    viewHolder.recyclerViewImage.setAdapter(photoAdapter);
                    viewHolder.recyclerViewImage.setVisibility(View.VISIBLE);
                }
            } else {
                // Ordinary photos show only for a non-empty list. A null or empty list hides the
                // image strip.
                if (photos != null && photos.size() != 0) {
                    viewHolder.tvContent.setMaxLines(2);
                    DynamicPhotoListAdapter photoAdapter = new DynamicPhotoListAdapter(mContext, photos);
                    viewHolder.recyclerViewImage.setAdapter(photoAdapter);
                    viewHolder.recyclerViewImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvContent.setMaxLines(5);
                    viewHolder.recyclerViewImage.setVisibility(View.GONE);
                }
            }

            // stcList holds the preview comments. The all-comments link appears only when the
            // total exceeds the preview size. For example, 10 comments with 3 previews show it,
            // while 3 with 3 hide it. A null list hides both the link and the preview.
            final List<Comment> stcList = dynamic.getStcList();
            if (stcList == null) {
                viewHolder.tvAllComment.setVisibility(View.GONE);
                viewHolder.recyclerViewComment.setVisibility(View.GONE);
            } else {
                if (dynamic.getCommentCount() > stcList.size()) {
                    viewHolder.tvAllComment.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvAllComment.setVisibility(View.GONE);
                }
                // A new comment adapter and layout manager are created on every bind. The comment
                // adapter receives the post, the card view and the input box.
                CommentListAdapter commentListAdapter = new CommentListAdapter(mContext, stcList, viewHolder.itemView, editContent);
                commentListAdapter.setDynamicDetail(dynamic);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                viewHolder.recyclerViewComment.setLayoutManager(manager);
                viewHolder.recyclerViewComment.setAdapter(commentListAdapter);
                viewHolder.recyclerViewComment.setVisibility(View.VISIBLE);
            }

            // Works only when logged in. With no onItemClick set, the detail opens. Otherwise the
            // listener gets a hint text, the card view and this row's bind-time position as its
            // third argument.
            viewHolder.layoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(mContext)) {
                        if (onItemClick == null) {
                            openDynamicDetail(dynamic);
                        } else {
                            onItemClick.onItemClickListener("说点什么吧", viewHolder.itemView, position);
                        }
                    }
                }
            });

            // The praise request is sent first, and the Dynamic and the counter change at once
            // without waiting for the response. Unpraising subtracts one but floors at zero, so a
            // count of 0 stays 0 rather than becoming -1. Praising plays PraiseShow and adds one.
            viewHolder.praiseView.setOnClickPraiseListener(new PraiseView.OnClickPraiseListener() {
                @Override
                public void onClickPraiseListener(PraiseView praiseView, ImageView ivTopImg, TextView txt) {
                    if (LoginUtils.isLogin(mContext)) {
                        DynamicPraiseRequest request = DynamicPraiseRequest.praiseDynamic(dynamic.getId(), dynamic.getIsPraise() == 1 ? DynamicPraiseRequest.PRAISE_OFF : DynamicPraiseRequest.PRAISE_ON, new UiResponseListener<NoDataResponse>(mContext, false) {
                        });
                        request.sendRequest();
                        if (dynamic.getIsPraise() == 1) {
                            dynamic.setIsPraise(0);
                            int count = dynamic.getPraiseCount() - 1;
                            if (count <= 0) {
                                count = 0;
                            }
                            dynamic.setPraiseCount(count);
                            setZanCount(viewHolder, dynamic.getPraiseCount());
                            viewHolder.praiseView.isPraise(false);
                        } else {
                            viewHolder.praiseView.PraiseShow();
                            dynamic.setIsPraise(1);
                            dynamic.setPraiseCount(dynamic.getPraiseCount() + 1);
                            setZanCount(viewHolder, dynamic.getPraiseCount());
                            viewHolder.praiseView.isPraise(true);
                        }
                    }
                }
            });

            // Restores the praise counter, praise state, comment count and comment highlight from
            // the Dynamic on each bind. A count of zero shows as empty text.
            setZanCount(viewHolder, dynamic.getPraiseCount());
            if (dynamic.getIsPraise() == 1) {
                viewHolder.praiseView.isPraise(true);
            } else {
                viewHolder.praiseView.isPraise(false);
            }
            int commentCount = dynamic.getCommentCount();
            if (commentCount == 0) {
                viewHolder.tvCommentCount.setText("");
            } else {
                viewHolder.tvCommentCount.setText(String.valueOf(commentCount));
            }
            if (dynamic.getIsComment() == 1) {
                viewHolder.ivComment.setSelected(true);
            } else {
                viewHolder.ivComment.setSelected(false);
            }
            // The community name is always written; the flag only switches its visibility.
            viewHolder.tvCommunityName.setText(dynamic.getcName());
            if (isShowCommunityName) {
                viewHolder.tvCommunityName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCommunityName.setVisibility(View.GONE);
            }
            // isGood 1 shows the ivFine mark.
            if (dynamic.getIsGood() == 1) {
                viewHolder.ivFine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivFine.setVisibility(View.GONE);
            }
            if (isShowTime) {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
            }
            // A tap anywhere on the card opens the detail, with no login check.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDynamicDetail(dynamic);
                }
            });

        }
    }

    /**
     * 打开动态详情
     *
     * @param dynamic
     */
    private void openDynamicDetail(final Dynamic dynamic) {
        // With an input box set, focus is cleared and the keyboard hidden first. The detail
        // activity then opens 150 ms later through the box's handler. Without a box, the detail
        // opens at once.
        if (editContent != null) {
            editContent.clearFocus();
            AndroidUtils.hiddenKeyboard(editContent);
            editContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DynamicUtils.openActivity(mContext, dynamic);
                }
            }, 150);
        } else {
            DynamicUtils.openActivity(mContext, dynamic);
        }
    }

    /**
     * Writes the praise count to the PraiseView: empty text for zero, otherwise the number, so 12
     * shows as "12".
     */
    private void setZanCount(ViewHolder viewHolder, int zanCount) {
        if (zanCount == 0) {
            viewHolder.praiseView.setPraiseCount("");
        } else {
            viewHolder.praiseView.setPraiseCount(String.valueOf(zanCount));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no other method reads list while it is unset.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    //广告待发布列表有个删除按钮
    private DynamicListAdapter.OnAdvertisementDraftItemClick onAdvertisementDraftItemClick;

    public void setOnAdvertisementDraftItemClick(DynamicListAdapter.OnAdvertisementDraftItemClick onAdvertisementDraftItemClick) {
        this.onAdvertisementDraftItemClick = onAdvertisementDraftItemClick;
    }

    public interface OnItemClick {
        void onItemClickListener(String hintText, View itemView, final int replyIndex);
    }

    /**
     * Receives the resend and delete taps from advertisement-draft cards. Neither callback carries
     * a position or a Dynamic.
     */
    public interface OnAdvertisementDraftItemClick {
        void onResendClick();

        void onDeleteClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.recyclerViewImage)
        RecyclerView recyclerViewImage;
        @Bind(R.id.recyclerViewComment)
        RecyclerView recyclerViewComment;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.layoutComment)
        LinearLayout layoutComment;
        @Bind(R.id.ivComment)
        ImageView ivComment;
        @Bind(R.id.tvCommentCount)
        TextView tvCommentCount;
        @Bind(R.id.praiseView)
        PraiseView praiseView;
        @Bind(R.id.tvAllComment)
        TextView tvAllComment;
        @Bind(R.id.ivGame)
        ImageView ivGame;
        @Bind(R.id.ivFine)
        ImageView ivFine;
        @Bind(R.id.ivIconV)
        ImageView ivIconV;

        //特殊界面-----------------
        @Bind(R.id.layoutButtonForCharacterAdvertisement)
        LinearLayout layoutButtonForCharacterAdvertisement;
        @Bind(R.id.tvReSendForAdvertisement)
        TextView tvReSendForAdvertisement;
        @Bind(R.id.tvDeleteForAdvertisement)
        TextView tvDeleteForAdvertisement;
        //特殊界面-----------------

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the card text from an optional type-name prefix plus a space in color13, followed by
     * the content in color1, both at 15 dp. For example, type "Q" with content "hi" gives "Q hi",
     * with "Q " in color13. An empty type name leaves only the content.
     */
    private SpannableStringBuilder getContent(String dTypeName, String content) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(dTypeName)) {
            SpannableString typeStr = new SpannableString(dTypeName + " ");
            typeStr.setSpan(new ForegroundColorSpan(color13), 0, typeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            typeStr.setSpan(new AbsoluteSizeSpan(15, true), 0, typeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.append(typeStr);
        }
        SpannableString contentStr = new SpannableString(content);
        contentStr.setSpan(new AbsoluteSizeSpan(15, true), 0, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentStr.setSpan(new ForegroundColorSpan(color1), 0, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.append(contentStr);
        return result;
    }

    /**
     * Used for both type 1 and type 2 rows. Binding leaves its text as the layout defines it.
     */
    class NoDataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvNoData)
        TextView tvNoData;

        NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for type 3 rows with the second empty-tip layout; onBindViewHolder hides its text.
     */
    class GoneDataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvNoData)
        TextView tvNoData;

        GoneDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 添加评论后的动态调整
     *
     * @param dynamic
     * @param stcList
     * @param postedComment
     */
    public void setCommentList(Dynamic dynamic, List<Comment> stcList, Comment postedComment) {
        // Caps growth of the preview at three by dropping the oldest comment once three are
        // present, so [a, b, c] plus d becomes [b, c, d]. A list already longer than three keeps
        // its size. A null list is replaced by a new one-element list set on the dynamic.
        // Otherwise the given list is changed in place.
        if (stcList == null) {
            List<Comment> temp = new ArrayList<>();
            temp.add(postedComment);
            dynamic.setStcList(temp);
        } else {
            if (stcList.size() < 3) {
                stcList.add(postedComment);
            } else {
                stcList.remove(0);
                stcList.add(postedComment);
            }
        }
    }

    /**
     * 添加评论
     *
     * @param inputContent
     * @param position
     * @param replyIndex
     */
    public void addComment(String inputContent, int position, int replyIndex) {
        // A replyIndex of 0 or more replies to the preview comment at that index and also sets the
        // cached user's nickname. A negative replyIndex comments on the post itself. Any
        // exception, such as a bad index, a null preview list or no cached user, ends the call:
        // no request is sent, the keyboard stays open and a short message is shown.
        try {
            Dynamic dynamic = list.get(position);
            //判断是评论还是回复
            if (replyIndex >= 0) {
                Log.v("tag", "回复评论" + position + "----" + replyIndex);
                //回复评论
                Comment comment = new Comment();
                // A reply copies the cid, target id and type from the post. It adds the replied
                // comment's id from the preview and the cached user's nickname.
                comment.setCid(dynamic.getCid());
                comment.setTargetId(dynamic.getId());
                comment.setUserName(UserPreference.getCachedUser().getNickname());
                comment.setContents(inputContent);
                comment.setType(dynamic.getStType());
                comment.setReplyCommentId(dynamic.getStcList().get(replyIndex).getId());
                addCommentRequest(comment, position);
            } else {
                Log.v("tag", "评论贴子：" + position);
                //评论贴子
                Comment comment = new Comment();
                // A comment on the post carries only the target id, contents, type and cid: no
                // user name and no reply id.
                comment.setTargetId(dynamic.getId());
                comment.setContents(inputContent);
                comment.setType(dynamic.getStType());
                comment.setCid(dynamic.getCid());
                addCommentRequest(comment, position);
            }
            // The keyboard is hidden right after the request is sent, before any response arrives.
            if (editContent != null) {
                AndroidUtils.hiddenKeyboard(mContext, editContent);
            }
        } catch (Exception e) {
            Log.e("tag", "addComment failed", e);
            Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the comment. Local state changes only on success: the post's count goes up by one (for
     * example 4 to 5), the post is marked as commented, the returned comment joins the preview,
     * and the row is redrawn. With isAddHead set, the whole list is redrawn instead.
     */
    private void addCommentRequest(final Comment comment, final int position) {
        AddCommentRequest request = AddCommentRequest.send(comment, "", new UiResponseListener<Comment>(mContext, true) {
            @Override
            public void onResponseSuccess(Comment postedComment, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(postedComment, message, tag, isCache);
                // position was captured when the request was sent. The range check skips the
                // update if the list has since shrunk below it or no comment came back.
                if (position < 0 || postedComment == null || position >= list.size())
                    return;
                Dynamic upDynamic = list.get(position);
                List<Comment> stcList = upDynamic.getStcList();
                upDynamic.setCommentCount(upDynamic.getCommentCount() + 1);
                upDynamic.setIsComment(1);
                setCommentList(upDynamic, stcList, postedComment);
                if (isAddHead) {
                    notifyDataSetChanged();
                } else {
                    notifyItemChanged(position);
                }
            }
        });
        request.sendRequest();
    }

    /**
     * 请求友邻动态的社区人员信息
     *
     * @param cid
     */
    private void openCommunityHome(int cid, int uid) {
        // Requests the member record for this community and user. It opens the community home page
        // only when both the response and its rel value are non-null.
        CommunityMemberRequest request = CommunityMemberRequest.requestCommunityMember(cid, uid, new UiResponseListener<CommunityMember>(mContext, true) {
            @Override
            public void onResponseSuccess(CommunityMember data, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(data, message, tag, isCache);
                if (data != null && data.getRel() != null) {
                    MyCommunityHomePageActivity.openActivity(mContext, data);
                }
            }
        });
        request.sendRequest();
    }
}
