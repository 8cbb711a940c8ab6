/*
 * Shows a list of posts for admin handling, with date divider rows (isDate == 1) that show a date
 * and a handled/total count above the posts of that day. The state passed to the constructor picks
 * one layout for every row: 0 gives the pending layout with two action buttons, and any other
 * value gives the handled layout with one button whose label and presenter call follow
 * contentStatus. Actions remove the row from the shared list without waiting for a server reply
 * and hand the request to the presenter. After pending-mode actions and deletions, changeIndex
 * bumps the nearest divider above, drops it once every post of that day is handled, and may post
 * an AdminRecord on EventBus. The adapter registers with EventBus when built, so unregister must
 * be called when its owner goes away.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.model.AdminMarker;
import cn.britenor.android.jyq.businessModel.admin.model.AdminRecord;
import cn.britenor.android.jyq.businessModel.admin.activity.VideoActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.DynamicForAdmin;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityHomePageActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.request.CommunityMemberRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.adapter.DynamicPhotoListAdapter;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DynamicUtils;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.PraiseView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一个功能：动态管理
 */

public class AdminDynamicListAdapter extends RecyclerView.Adapter<AdminDynamicListAdapter.BaseViewHolder> {

    /**
     * Must be a BaseActivity when a deletion runs, because delete casts it to show the reason
     * dialog.
     */
    private Activity mContext;
    private LayoutInflater inflater;
    private List<DynamicForAdmin> list;
    private RequestManager manager;
    /**
     * Formats dates as month and day only; shared by dividers, getLetterForPosition,
     * getTimeForPosition and changeIndex, so matching by text ignores the year.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Colour for the post text in getContent; color13 below colours the type prefix.
     */
    private int color1;
    private int color13;
    /**
     * 0 selects pending mode; any other value selects handled mode for every row.
     */
    private int state;

    /**
     * viewType is ignored: every holder this adapter creates has the same class, chosen by state,
     * so a ViewHolderWait and a ViewHolderDeal never share one adapter.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (state == 0) {
            return new ViewHolderWait(inflater.inflate(R.layout.item_admin_dynamic_wait, parent, false));
        } else {
            return new ViewHolderDeal(inflater.inflate(R.layout.item_admin_dynamic_deal, parent, false));
        }
    }

    /**
     * May be null; every action checks it and does nothing without it.
     */
    AdminMainFragmentV20Contract.Presenter presenter;

    /**
     * adminMarkerMainFragment becomes state. The list reference is kept as given, so every removal
     * here also changes the caller's list, and the caller should not change it without notifying
     * this adapter.
     */
    public AdminDynamicListAdapter(int adminMarkerMainFragment, Activity activity, List<DynamicForAdmin> mlist, AdminMainFragmentV20Contract.Presenter mpresenter) {
        this.mContext = activity;
        this.presenter = mpresenter;
        this.state = adminMarkerMainFragment;
        inflater = LayoutInflater.from(mContext);
        list = mlist;
        // One Glide RequestManager tied to the activity is reused for every avatar load.
        manager = Glide.with(mContext);
        color1 = mContext.getResources().getColor(R.color.color_1);
        color13 = mContext.getResources().getColor(R.color.color_13);
        strRecommend = mContext.getString(R.string.admin_menu_recommend);
        strRecommendCancel = mContext.getString(R.string.admin_menu_recommend_cancel);
        strReaded = mContext.getString(R.string.admin_menu_readed);
        strRecover = mContext.getString(R.string.admin_menu_recover);
        dateFormat = new SimpleDateFormat("MM月dd日");
        date = new Date();
        // Registration makes onEventMainThread receive AdminMarker events until unregister is
        // called.
        EventBus.getDefault().register(this);
    }


    /**
     * Action labels read once in the constructor and reused both for the handled-row button text
     * and for the toasts in dealData.
     */
    private String strRecommend;
    private String strRecommendCancel;
    private String strReaded;
    private String strRecover;
    /**
     * One mutable Date reused for every format call by setting its time first, so it must only be
     * used from the main thread.
     */
    Date date;


    /**
     * Optional header view; changeIndex posts an updated AdminRecord only while it is visible and
     * shows the affected divider's date.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    private TextView tvTitle;


    /**
     * Recycled holders keep listeners, texts and visibility from earlier rows, so each branch
     * below sets every view it uses both ways instead of relying on layout defaults.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final DynamicForAdmin item = list.get(position);

        final AdminBase adminBase = item.getAdminBase();
        // Divider row: only the date part is shown, and the click and long-press listeners are
        // cleared so a holder that showed a post no longer opens it or offers deletion.
        if (adminBase.getIsDate() == 1) {
            holder.layout_index.setVisibility(View.VISIBLE);
            holder.layout_body.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
            holder.layoutOpera.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);

            date.setTime(adminBase.getCreateTime());
            holder.tvIndex.setText(dateFormat.format(date));
            // Only pending mode writes the handled/total text; in handled mode tvDealCount is not
            // set here.
            if (state == 0) {
                holder.tvDealCount.setText(mContext.getString(R.string.admin_deal_count, adminBase.getDealCount() + "", adminBase.getTotalCount() + ""));
            }
            return;
        } else {
            holder.layout_index.setVisibility(View.GONE);
            holder.layout_body.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
            holder.layoutOpera.setVisibility(View.VISIBLE);

        }

        //头像
        final String headUrl = item.getHeadUrl();
        // Avatar and name both open the poster's home page, but only after LoginUtils.isLogin
        // passes; otherwise the tap does nothing.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin(mContext))
                    return;
                HomePageNewActivity.openAppPersonHomePageActivity(mContext, item.getUid());
            }
        });
        //用户名
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin(mContext))
                    return;
                HomePageNewActivity.openAppPersonHomePageActivity(mContext, item.getUid());
            }
        });
        //图片
        manager.load(headUrl).asBitmap().error(R.mipmap.default_head).into(holder.ivHead);

        //用户名和内容标题
        String title = item.getTitle();
        // The title falls back to the post content; when both are empty the text view is hidden
        // below.
        if (TextUtils.isEmpty(title)) {
            title = item.getContent();
        }
        // tvName shows getCreateBy, while tvContent shows the title or content prefixed by the
        // type name from getContent.
        holder.tvName.setText(item.getCreateBy());//好像是用户名如昵称


        //时间
        holder.tvTime.setText(item.getTimeDesc());


        String dTypeName = item.getDTypeName();
        if (TextUtils.isEmpty(title)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(getContent(dTypeName, title));

        }


        //动态配图
        List<Photo> picList = item.getPicList();
        // dType 43 posts show their video as a one-item photo strip, and the cover is marked type
        // 44 and given the video URL. A missing cover becomes an empty Photo, while a missing
        // video hides the strip. Text is limited to 2 lines when media is shown and to 5 lines
        // without it.
        if (item.getdType() == 43) {//视频
            final BabyShowVideo video = item.getVideo();
            if (video == null) {
                holder.tvContent.setMaxLines(5);
                holder.recyclerViewImage.setVisibility(View.GONE);
            } else {
                // A new one-item list for the strip, distinct from the adapter's list field of the
                // same name.
                List<Photo> list = new ArrayList<>();
                Photo photo = video.getCover();
                if (photo == null) {
                    photo = new Photo();
                }
                holder.tvContent.setMaxLines(2);
                photo.setType(44);
                photo.setVideoUrl(video.getUrl());
                list.add(photo);
                DynamicPhotoListAdapter adapter = new DynamicPhotoListAdapter(mContext, list);
                adapter.setOnPhotoViewClickListener(new DynamicPhotoListAdapter.OnPhotoViewClickListener() {
                    @Override
                    public void onClick() {
                        VideoActivity.openActivity(mContext, video);
                    }
                });
                holder.recyclerViewImage.setAdapter(adapter);
                holder.recyclerViewImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (picList != null && picList.size() != 0) {
                holder.tvContent.setMaxLines(2);
                DynamicPhotoListAdapter adapter = new DynamicPhotoListAdapter(mContext, picList);
                holder.recyclerViewImage.setAdapter(adapter);
                holder.recyclerViewImage.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setMaxLines(5);
                holder.recyclerViewImage.setVisibility(View.GONE);
            }

        }


        // With no OnItemClick set, the tap opens the detail screen and stores the row's layout
        // position in mPosition, so a later AdminMarker event removes that row. Otherwise the
        // listener receives the prompt text, the row view and the position captured when the row
        // was bound.
        holder.layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick == null) {//跳转到详情
                    mPosition = holder.getLayoutPosition();
                    DynamicUtils.openActivity(mContext, item);
                    return;
                }
                onItemClick.onItemClickListener("说点什么吧", holder.itemView, position);
            }
        });

        //点赞
        holder.praiseView.setOnClickPraiseListener(new PraiseView.OnClickPraiseListener() {
            @Override
            public void onClickPraiseListener(PraiseView praiseView, ImageView ivPraise, TextView zanTextView) {
                if (!LoginUtils.isLogin(mContext))
                    return;

                // The request is sent and the local state is flipped at once without waiting for
                // the reply; the UiResponseListener is given no success handling here.
                DynamicPraiseRequest
                        .praiseDynamic(
                                item.getId(),
                                item.getIsPraise() == 1 ? DynamicPraiseRequest.PRAISE_OFF : DynamicPraiseRequest.PRAISE_ON,
                                new UiResponseListener<NoDataResponse>(mContext, false) {
                                })
                        .sendRequest();

                // Unpraising lowers the count but never below 0: a praised post showing 1 drops to
                // 0, and one showing 0 stays at 0. Praising plays the PraiseView animation and
                // adds 1.
                if (item.getIsPraise() == 1) {//取消赞
                    item.setIsPraise(0);
                    int praiseCount = item.getPraiseCount();
                    praiseCount -= 1;
                    if (praiseCount <= 0) {
                        praiseCount = 0;
                    }
                    item.setPraiseCount(praiseCount);
                    setZanCount(holder, praiseCount);

                    holder.praiseView.isPraise(false);
                    return;
                }

                holder.praiseView.PraiseShow();//点赞效果

                item.setIsPraise(1);
                int count = item.getPraiseCount();
                item.setPraiseCount(++count);
                setZanCount(holder, count);

                holder.praiseView.isPraise(true);
            }
        });


        // Restores the stored praise count and state on every bind so a recycled PraiseView never
        // shows another post's praise.
        setZanCount(holder, item.getPraiseCount());
        if (item.getIsPraise() == 1) {//赞
            holder.praiseView.isPraise(true);
        } else {//没赞
            holder.praiseView.isPraise(false);
        }
        //回复
        int commentCount = item.getCommentCount();
        // A zero comment count shows as empty text rather than "0".
        if (commentCount == 0) {
            holder.tvCommentCount.setText("");
        } else {
            holder.tvCommentCount.setText(String.valueOf(commentCount));
        }
        if (item.getIsComment() == 1) {
            holder.ivComment.setSelected(true);
        } else {
            holder.ivComment.setSelected(false);
        }


        // The community line is built from its name plus private, platform-private and entry-type
        // tags; tapping it enters that community's admin view by cid.
        holder.tvCommunityName.setText(CommunitySpanHelper.getInstance().buildTaggedTitle(item.getcName(), item.getIsPrivate(),
                item.getIsPlatformPrivate(), item.getEntryType()));
        holder.tvCommunityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityManager.getInstance().enterAdminCommunityById(mContext, item.getCid());
            }
        });


        //精
        if (item.getIsGood() == 1) {
            // The fine marker shows only when isGood is 1, and the vote marker below shows for any
            // non-zero voteState.
            holder.ivFine.setVisibility(View.VISIBLE);
        } else {
            holder.ivFine.setVisibility(View.GONE);
        }
        //投票
        if (item.getVoteState() != 0) {
            holder.ivGame.setVisibility(View.VISIBLE);
        } else {
            holder.ivGame.setVisibility(View.GONE);
        }


        // A plain row tap always opens the detail screen and records mPosition, unlike the comment
        // area, which can be routed to OnItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = holder.getLayoutPosition();
                DynamicUtils.openActivity(mContext, item);
            }
        });


        // Pending layout: long press offers deletion, and the two buttons resolve the post and
        // remove its row.
        if (holder instanceof AdminDynamicListAdapter.ViewHolderWait) {
            ViewHolderWait holderWait = (ViewHolderWait) holder;
            holderWait.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    delete(adminBase, holder);
                    return true;
                }
            });


            // dType 44 posts turn the two buttons into not-pass and pass and show the marker
            // image; other posts get recommend and mark-read labels with the marker hidden.
            if (item.getdType() == 44) {//字广告
                holderWait.tvtuijian.setText(mContext.getString(R.string.not_pass));
                holderWait.tvyiyue.setText(mContext.getString(R.string.pass));
                holderWait.ivCharacterAdvertisement.setVisibility(View.VISIBLE);
            } else {
                holderWait.tvtuijian.setText(mContext.getString(R.string.recommend));
                holderWait.tvyiyue.setText(mContext.getString(R.string.readed));
                holderWait.ivCharacterAdvertisement.setVisibility(View.GONE);
            }
            holderWait.tvtuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        // The adapter position is read at click time, because earlier removals
                        // shift rows. A row already removed (a second tap) does nothing. The row is
                        // removed at once, without waiting for the presenter, and changeIndex then
                        // advances the date divider above it.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (item.getdType() == 44) {
                            presenter.notPassAdvertisingForCharacter(item.getId());//字广告不通过
                        } else {
                            presenter.recommend(item.getId(), 2);//推荐
                        }

                        list.remove(position);
                        notifyItemRemoved(position);
                        changeIndex(position);
                    }
                }
            });

            // Private and platform-private posts get no recommend or not-pass button; only the
            // second button stays.
            if (item.getIsPrivate() == 1 || item.getIsPlatformPrivate() == 1) {
                holderWait.tvtuijian.setVisibility(View.GONE);
            } else {
                holderWait.tvtuijian.setVisibility(View.VISIBLE);
            }

            // Same flow as tvtuijian: current adapter position, NO_POSITION guard, presenter call,
            // local removal and changeIndex. Here dType 44 posts pass and others are marked read.
            holderWait.tvyiyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (item.getdType() == 44) {
                            presenter.passAdvertisingForCharacter(item.getId());//字广告通过
                        } else {
                            presenter.read(item.getId(), 2);//已阅
                        }

                        list.remove(position);
                        notifyItemRemoved(position);
                        changeIndex(position);
                    }
                }
            });


        } else if (holder instanceof AdminDynamicListAdapter.ViewHolderDeal) {
            ViewHolderDeal holderDeal = (ViewHolderDeal) holder;

            // Captured final so the long-press listener below sees the status from this bind.
            final int contentStatus = adminBase.getContentStatus();

            // Label for the single button: 1 cancel-recommend, 2 recommend, 3 recover, 4 delete, 5
            // blank. Any other status leaves the text from an earlier binding, while dealData
            // still removes the row on tap.
            if (contentStatus == 1) {
                holderDeal.tvDeal.setText(strRecommendCancel);
            } else if (contentStatus == 2) {
                holderDeal.tvDeal.setText(strRecommend);
            } else if (contentStatus == 3) {
                holderDeal.tvDeal.setText(strRecover);
            } else if (contentStatus == 4) {
                holderDeal.tvDeal.setText(mContext.getString(R.string.delete));
            } else if (contentStatus == 5) {
                holderDeal.tvDeal.setText("");
            }

            holderDeal.tvDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time. In deal mode a handled row is removed
                    // without changeIndex. A row already removed (a second tap) does nothing.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        dealData(adminBase, position);
                    }
                }
            });


            User operator = adminBase.getOperator();
            // With no operator, the name and avatar views are cleared.
            if (operator != null) {
                holderDeal.tvDealName.setText(operator.getNickname());
                //头像
                final String head = operator.getHead();
                manager.load(head).asBitmap().error(R.mipmap.default_head).into(holderDeal.ivDeal);
            } else {
                holderDeal.tvDealName.setText("");
                Glide.clear(holderDeal.ivDeal);
                holderDeal.ivDeal.setImageDrawable(null);
            }

            // Status 3 rows consume the long press without offering deletion; all others open the
            // delete flow.
            holderDeal.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (contentStatus == 3) {
                        return true;
                    }
                    delete(adminBase, holder);
                    return true;
                }
            });
        }


    }


    /**
     * A zero count is shown as empty text, so unpraised posts show no number.
     */
    private void setZanCount(BaseViewHolder holder, int praiseCount) {
        if (praiseCount == 0) {
            holder.praiseView.setPraiseCount("");
        } else {
            holder.praiseView.setPraiseCount(String.valueOf(praiseCount));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but most other methods call list directly and need it
        // non-null.
        return list == null ? 0 : list.size();
    }


    /**
     * When set, comment-area taps go here instead of opening the detail screen.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick mOnItemClick) {
        this.onItemClick = mOnItemClick;
    }

    /**
     * Receives a prompt text, the row's item view and the row index captured at bind time.
     */
    public interface OnItemClick {
        void onItemClickListener(String title, View v1, int position);
    }


    /**
     * ButterKnife.bind in the constructor looks up the binder for the runtime holder class, so the
     * subclass fields are filled by the same call.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.ivCharacterAdvertisement)
        ImageView ivCharacterAdvertisement;
        @Bind(R.id.layoutComment)
        LinearLayout layoutComment;
        @Bind(R.id.ivComment)
        ImageView ivComment;
        @Bind(R.id.tvCommentCount)
        TextView tvCommentCount;
        @Bind(R.id.praiseView)
        PraiseView praiseView;
        @Bind(R.id.ivGame)
        ImageView ivGame;
        @Bind(R.id.ivFine)
        ImageView ivFine;
        @Bind(R.id.layout_index)
        LinearLayout layout_index;
        @Bind(R.id.tvIndex)
        TextView tvIndex;
        @Bind(R.id.tvDealCount)
        TextView tvDealCount;
        @Bind(R.id.layout_body)
        LinearLayout layout_body;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.layoutOpera)
        LinearLayout layoutOpera;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Non-static inner class, so it can only be created through an adapter instance, as
     * onCreateViewHolder does.
     */
    class ViewHolderWait extends BaseViewHolder {
        @Bind(R.id.tvtuijian)
        TextView tvtuijian;
        @Bind(R.id.tvyiyue)
        TextView tvyiyue;

        ViewHolderWait(View itemView) {
            super(itemView);
        }
    }

    class ViewHolderDeal extends BaseViewHolder {
        @Bind(R.id.ivDeal)
        ImageView ivDeal;
        @Bind(R.id.tvDealName)
        TextView tvDealName;
        @Bind(R.id.tvDeal)
        TextView tvDeal;

        ViewHolderDeal(View itemView) {
            super(itemView);
        }
    }


    /**
     * Divider rows are never deleted. Deletion needs three steps: a yes/cancel dialog, a reason
     * list fetched with code 107, and a reason picked in the activity's reason dialog. Only then
     * is the row removed locally and the presenter told with the target, resource type, reason key
     * and remarks.
     */
    private void delete(final AdminBase adminBase, final BaseViewHolder holder) {
        if (adminBase.getIsDate() == 1) {//日期分割
            return;
        }

        new MaterialDialog.Builder(mContext).title(R.string.admin_dynamic_details_delete_dialog_title)
                .content(R.string.admin_dynamic_details_delete_dialog_content_in_admin)
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ReasonListRequest.getReasonList(107,
                                new UiResponseListener<List<Reason>>(mContext, true) {
                                    @Override
                                    public void onResponseSuccess(List<Reason> data, String msg, Object tag, boolean isCacheData) {
                                        super.onResponseSuccess(data, msg, tag, isCacheData);
                                        // With a null reason list no dialog appears and the row
                                        // stays.
                                        if (data != null) {
                                            ((BaseActivity) mContext).showReasonDialog(
                                                    mContext.getString(R.string.menu_manager_select_reason),
                                                    data,
                                                    new BaseActivity.OnReasonSelectedListener() {
                                                        @Override
                                                        public void selected(Reason reason, String remarks) {
                                                            // The layout position is read when a reason is
                                                            // chosen, so it reflects rows removed while the
                                                            // dialogs were open.
                                                            int position = holder.getLayoutPosition();
                                                            list.remove(position);
                                                            notifyItemRemoved(position);
                                                            // changeIndex runs here in both modes, unlike
                                                            // dealData, which never touches dividers.
                                                            changeIndex(position);

                                                            if (presenter != null) {
                                                                presenter.delete(adminBase.getTargetId(), adminBase.getResourceType(), reason.getKey(), remarks);
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                }).sendRequest();

                    }
                }).show();
    }

    /**
     * Does nothing without a presenter. Statuses 1 to 4 show the action label as a toast and call
     * the matching presenter method. Status 5 or any other value makes no call but still removes
     * the row, and no divider count is updated here.
     */
    private void dealData(AdminBase adminBase, int position) {
        if (presenter != null) {
            final int contentStatus = adminBase.getContentStatus();
            if (contentStatus == 1) {
                ToastUtils.showShort(strRecommendCancel);
                presenter.recommendCancel(adminBase.getTargetId(), adminBase.getResourceType());
            } else if (contentStatus == 2) {
                ToastUtils.showShort(strRecommend);
                presenter.recommend(adminBase.getTargetId(), adminBase.getResourceType());
            } else if (contentStatus == 3) {
                ToastUtils.showShort(strRecover);
                presenter.recover(adminBase.getTargetId(), adminBase.getResourceType());
            } else if (contentStatus == 4) {
                ToastUtils.showShort(mContext.getString(R.string.delete));
                presenter.delete(adminBase.getTargetId(), adminBase.getResourceType());
            }

            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * position is the index the removed row occupied, so the search for its divider starts at
     * position - 1. Example: [D(total 3, dealt 1), A, B]. Removing A calls changeIndex(1), and D
     * at index 0 goes to dealt 2, which is redrawn. When a later removal brings dealt to 3, D
     * itself is removed.
     */
    public void changeIndex(int position) {
        // Rebinds the rows from position on so their listeners capture fresh bind-time positions
        // after the shift.
        notifyItemRangeChanged(position, list == null ? 0 : list.size());

        position--;
        while (position >= 0) {
            DynamicForAdmin item = list.get(position);

            AdminBase adminBase = item.getAdminBase();
            // Only the first divider above counts; post rows between are skipped by the loop.
            if (adminBase.getIsDate() == 1) {
                adminBase.setDealCount(adminBase.getDealCount() + 1);

                // Equality check: the divider is removed only when dealt exactly reaches total,
                // and the whole list is redrawn because every later index shifts.
                if (adminBase.getTotalCount() == adminBase.getDealCount()) {//全部完成
                    list.remove(item);
                    notifyDataSetChanged();
                    break;
                }
                notifyItemChanged(position);

                // Sends the new counts to the header owner only when the visible header text
                // contains this divider's date, as title = date, subtitle = dealt count, content =
                // total count.
                if (tvTitle != null && tvTitle.getVisibility() == View.VISIBLE) {
                    date.setTime(adminBase.getCreateTime());
                    if (tvTitle.getText().toString().contains(dateFormat.format(date))) {
                        AdminRecord adminRecord = new AdminRecord();
                        adminRecord.title = dateFormat.format(date);
                        adminRecord.subtitle = "" + adminBase.getDealCount();
                        adminRecord.content = "" + adminBase.getTotalCount();
                        EventBus.getDefault().post(adminRecord);
                    }
                }
                break;
            }
            position--;
        }
    }


    /**
     * Builds "type content" where the type part (with a trailing space) is bold, 15sp and color13,
     * and the content is 15sp and color1. An empty type gives the content alone.
     */
    private SpannableStringBuilder getContent(String type, String content) {
        SpannableStringBuilder string = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(type)) {
            Spannable typeSpan = new SpannableString(type + " ");
            typeSpan.setSpan(new ForegroundColorSpan(color13), 0, typeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            typeSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, typeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            typeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, typeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.append(typeSpan);
        }

        Spannable contentSpan = new SpannableString(content);
        contentSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, contentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentSpan.setSpan(new ForegroundColorSpan(color1), 0, contentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.append(contentSpan);

        return string;
    }


    /**
     * Index of the row last opened for detail; -1 means none is pending removal.
     */
    int mPosition = -1;

    /**
     * EventBus delivers AdminMarker here on the main thread. It removes the row recorded in
     * mPosition, updates the divider in pending mode, and resets mPosition so a repeated event
     * removes nothing.
     */
    public void onEventMainThread(AdminMarker adminMarker) {
        if (mPosition != -1) {
            list.remove(mPosition);
            notifyItemRemoved(mPosition);
            notifyItemRangeChanged(mPosition, list == null ? 0 : list.size());
            if (state == 0) {
                changeIndex(mPosition);
            }
            mPosition = -1;
        }
    }

    /**
     * Must be called when the owner goes away, or EventBus keeps this adapter and its activity
     * reachable.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Walks up from position, inclusive, to the nearest divider and returns [formatted date, dealt
     * count, total count]. It returns null when no divider is at or above position, including for
     * a negative position.
     */
    public List<String> getLetterForPosition(int position) {
        while (position >= 0) {
            DynamicForAdmin item = list.get(position);
            AdminBase adminBase = item.getAdminBase();
            if (adminBase.getIsDate() != 1) {
                position--;
                continue;
            }

            // This local list shadows the field only from here on; the list.get above still reads
            // the adapter's rows.
            List<String> list = new ArrayList<>();
            date.setTime(adminBase.getCreateTime());
            list.add(dateFormat.format(date));
            list.add(adminBase.getDealCount() + "");
            list.add(adminBase.getTotalCount() + "");
            return list;
        }
        return null;
    }

    /**
     * Formats the createTime of the row at position, whether divider or post; negative positions
     * give an empty string.
     */
    public String getTimeForPosition(int position) {
        if (position < 0) {
            return "";
        }

        AdminBase adminBase = list.get(position).getAdminBase();
        date.setTime(adminBase.getCreateTime());
        return dateFormat.format(date);
    }


    /**
     * 添加评论方法
     */
    public void setCommentList(Dynamic model, List<Comment> commentList, Comment addCommentReply) {
        // Keeps at most three preview comments. A null list is replaced by a new one-item list set
        // on the model. A full list drops its oldest entry first, so [a, b, c] plus d gives [b, c,
        // d].
        if (commentList == null) {
            commentList = new ArrayList<>();
            commentList.add(addCommentReply);
            model.setStcList(commentList);
        } else {
            if (commentList.size() < 3) {
                commentList.add(addCommentReply);
            } else {
                commentList.remove(0);
                commentList.add(addCommentReply);
            }
        }
    }


    /**
     * id is an adapter row index, not a post id. A non-negative replyPosition makes a reply to
     * that entry of the row's comment list, with the cached user's nickname; otherwise the comment
     * targets the post itself. Both go through addCommentRequest with the same index.
     */
    public void addComment(String contents, int id, int replyPosition) {
        Dynamic dynamic = list.get(id);
        if (replyPosition >= 0) {//回复评论
            Log.v("tag", "回复评论" + id + "----" + replyPosition);
            Comment addCommentReply = new Comment();
            addCommentReply.setCid(dynamic.getCid());
            addCommentReply.setTargetId(dynamic.getId());
            addCommentReply.setUserName(UserPreference.getCachedUser().getNickname());
            addCommentReply.setContents(contents);
            addCommentReply.setType(dynamic.getStType());
            addCommentReply.setReplyCommentId(dynamic.getStcList().get(replyPosition).getId());
            addCommentRequest(addCommentReply, id);//走回复评论方法
        } else {
            Log.v("tag", "评论贴子：" + id);
            //评论贴子
            Comment addComment = new Comment();
            addComment.setTargetId(dynamic.getId());
            addComment.setContents(contents);
            addComment.setType(dynamic.getStType());
            addComment.setCid(dynamic.getCid());
            addCommentRequest(addComment, id);
        }
    }

    private void addCommentRequest(Comment addCommentReply, final int position) {
        AddCommentRequest
                .send(addCommentReply, "",
                        new UiResponseListener<Comment>(mContext, true) {

                            @Override
                            public void onResponseSuccess(Comment response, String msg, Object tag, boolean isCacheData) {
                                super.onResponseSuccess(response, msg, tag, isCacheData);
                                //评论成功
                                if (!(position < 0 | response == null | position >= list.size()))//防治报错
                                {
                                    Dynamic dynamic = list.get(position);
                                    List<Comment> commentList = dynamic.getStcList();
                                    //改变边框和+1
                                    dynamic.setCommentCount(dynamic.getCommentCount() + 1);
                                    dynamic.setIsComment(1);
                                    //添加在最后一行评论
                                    setCommentList(dynamic, commentList, response);
                                    notifyItemChanged(position);
                                }
                            }

                        }).sendRequest();
    }


    /**
     * Fetches the member record for the community and user, and opens the community home page only
     * when the response and its rel are non-null.
     */
    private void openCommunityHome(int cid, int uid) {
        CommunityMemberRequest.requestCommunityMember(cid, uid,
                new UiResponseListener<CommunityMember>(mContext, true) {
                    @Override
                    public void onResponseSuccess(CommunityMember response, String msg, Object tag, boolean isCacheData) {
                        super.onResponseSuccess(response, msg, tag, isCacheData);
                        if (response != null && response.getRel() != null) {
                            MyCommunityHomePageActivity.openActivity(mContext, response);
                        }
                    }
                }).sendRequest();
    }
}
