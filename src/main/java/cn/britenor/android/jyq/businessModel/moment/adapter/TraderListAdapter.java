/*
 * Turns Dynamic items into feed rows with avatar, author, time, text, an image or video strip,
 * comment and praise counts, and status markers. onBindViewHolder fills each recycled ViewHolder
 * from its Dynamic and wires the click paths. The avatar opens the author's home page. The comment
 * area goes to the OnItemClick callback or the detail page. The praise button toggles on the
 * server, and the row itself opens the detail page. Praise clicks mutate the same Dynamic object
 * held in the list, so later rebinds show the new state.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.fragment.adapter.DynamicPhotoListAdapter;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DynamicUtils;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.widget.PraiseView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易匣列表
 */
public class TraderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * Created once from the activity, so image loads follow that activity's lifecycle.
     */
    private RequestManager manager;
    private LayoutInflater inflater;

    /**
     * Stored as given, not copied. The caller owns it and must notify the adapter after changing
     * it.
     */
    private List<Dynamic> list;

    public TraderListAdapter(Activity context, List<Dynamic> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        manager = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_trader_dynamic, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder vh = (ViewHolder) holder;
        final Dynamic dynamic = list.get(position);
        // A null entry returns early and leaves the holder's views untouched.
        if (dynamic == null) {
            return;
        }
        String path = dynamic.getHeadUrl();
        vh.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(mContext)){
                    HomePageNewActivity.openAppPersonHomePageActivity(mContext, dynamic.getUid());
                }
            }
        });
        // Falls back to default_head when the avatar load fails.
        manager.load(path)
                .asBitmap()
                .error(R.mipmap.default_head)
                .into(vh.ivHead);

        // The title wins and the body text is the fallback. When both are empty, the text view is
        // hidden.
        String content = dynamic.getTitle();
        if (TextUtils.isEmpty(content)) {
            content = dynamic.getContent();
        }

        vh.tvName.setText(dynamic.getCreateBy());
        vh.tvTime.setText(dynamic.getTimeDesc());

        if (TextUtils.isEmpty(content)) {
            vh.tvContent.setVisibility(View.GONE);
        } else {
            vh.tvContent.setVisibility(View.VISIBLE);
            vh.tvContent.setText(content);
        }

        // Picks the media strip. Type 43 shows its video cover, and other types show their photo
        // list. Text gets 5 lines when there is no media and 2 lines when there is.
        List<Photo> photoList = dynamic.getPicList();
        if (dynamic.getdType() == 43) { //宝秀
            BabyShowVideo babyShowVideo = dynamic.getVideo();
            if (babyShowVideo == null) {
                vh.tvContent.setMaxLines(5);
                vh.recyclerViewImage.setVisibility(View.GONE);
            } else {
                List<Photo> list = new ArrayList<>();
                Photo photo = babyShowVideo.getCover();
                // A missing cover is replaced by an empty Photo, so the video URL still gets a
                // tile.
                if (photo == null) {
                    photo = new Photo();
                }

                vh.tvContent.setMaxLines(2);
                // The single tile is typed 44 and carries the video URL. Tapping it in
                // DynamicPhotoListAdapter opens the detail page.
                photo.setType(44);

                photo.setVideoUrl(babyShowVideo.getUrl());
                list.add(photo);
                DynamicPhotoListAdapter adapter = new DynamicPhotoListAdapter(mContext, list);
                adapter.setOnPhotoViewClickListener(new DynamicPhotoListAdapter.OnPhotoViewClickListener() {
                    @Override
                    public void onClick() {
                        openDynamicDetail(dynamic);
                    }
                });
                vh.recyclerViewImage.setAdapter(adapter);
                vh.recyclerViewImage.setVisibility(View.VISIBLE);
            }
        } else if (photoList == null || photoList.size() == 0) {
            vh.tvContent.setMaxLines(5);
            vh.recyclerViewImage.setVisibility(View.GONE);
        } else {
            vh.tvContent.setMaxLines(2);
            DynamicPhotoListAdapter adapter = new DynamicPhotoListAdapter(mContext, photoList);
            vh.recyclerViewImage.setAdapter(adapter);
            vh.recyclerViewImage.setVisibility(View.VISIBLE);
        }

        // Works only when logged in. With no OnItemClick set, it opens the detail page; otherwise
        // it hands the host a fixed hint text, the row view and the bound position.
        vh.layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(mContext)) {
                    if (onItemClick == null) {
                        openDynamicDetail(dynamic);
                    } else {
                        onItemClick.onItemClickListener("说点什么吧", vh.itemView, position);
                    }
                }
            }
        });

        vh.praiseView.setOnClickPraiseListener(new PraiseView.OnClickPraiseListener() {
            @Override
            public void onClickPraiseListener(final PraiseView praiseView, ImageView praiseIcon, TextView praiseCount) {
                if (LoginUtils.isLogin(mContext)) {
                    // Sends PRAISE_OFF when isPraise is 1 and PRAISE_ON otherwise. The listener
                    // adds nothing, so the Dynamic and the view are updated right away below
                    // rather than from the reply.
                    DynamicPraiseRequest.praiseDynamic(dynamic.getId(), dynamic.getIsPraise() == 1 ? DynamicPraiseRequest.PRAISE_OFF : DynamicPraiseRequest.PRAISE_ON, new UiResponseListener<NoDataResponse>(mContext, false) {

                    }).sendRequest();

                    if (dynamic.getIsPraise() == 1) {
                        dynamic.setIsPraise(0);
                        // Clamped at zero. For example, a count of 0 with isPraise 1 gives -1,
                        // which becomes 0 and shows blank.
                        int count = dynamic.getPraiseCount() - 1;
                        if (count <= 0) {
                            count = 0;
                        }
                        dynamic.setPraiseCount(count);
                        setZanCount(vh, dynamic.getPraiseCount());
                        vh.praiseView.isPraise(false);
                    } else {
                        // Plays PraiseShow before the count rises, for example from 4 to 5.
                        vh.praiseView.PraiseShow();
                        dynamic.setIsPraise(1);
                        dynamic.setPraiseCount(dynamic.getPraiseCount() + 1);
                        setZanCount(vh, dynamic.getPraiseCount());
                        vh.praiseView.isPraise(true);
                    }
                }
            }
        });

        // Count and praised state are set on every bind because recycled holders keep the previous
        // row's state.
        setZanCount(vh, dynamic.getPraiseCount());
        if (dynamic.getIsPraise() == 1) {
            vh.praiseView.isPraise(true);
        } else {
            vh.praiseView.isPraise(false);
        }

        // Zero comments shows blank instead of "0".
        int commentCount = dynamic.getCommentCount();
        if (commentCount == 0) {
            vh.tvCommentCount.setText("");
        } else {
            vh.tvCommentCount.setText(String.valueOf(commentCount));
        }

        if (dynamic.getIsComment() == 1) {
            vh.ivComment.setSelected(true);
        } else {
            vh.ivComment.setSelected(false);
        }

        // ivFine shows only when isGood is 1; ivGame shows for any non-zero voteState.
        vh.ivFine.setVisibility(dynamic.getIsGood() == 1 ? View.VISIBLE : View.GONE);
        vh.ivGame.setVisibility(dynamic.getVoteState() == 0 ? View.GONE : View.VISIBLE);

        // Hidden first so rows of other types don't keep a recycled icon. Type 38 uses sell icons
        // and type 37 buy icons. An exchgState of 0 or 1 shows the open icon, and any other value,
        // for example 2, shows the closed one.
        vh.ivType.setVisibility(View.GONE);
        if (dynamic.getdType() == 38) {
            vh.ivType.setVisibility(View.VISIBLE);
            if (dynamic.getExchgState() != 0 && dynamic.getExchgState() != 1) {
                vh.ivType.setImageResource(R.mipmap.icon_sell_closed);
            } else {
                vh.ivType.setImageResource(R.mipmap.icon_sell);
            }
        } else if (dynamic.getdType() == 37) {
            vh.ivType.setVisibility(View.VISIBLE);
            if (dynamic.getExchgState() != 0 && dynamic.getExchgState() != 1) {
                vh.ivType.setImageResource(R.mipmap.icon_buy_closed);
            } else {
                vh.ivType.setImageResource(R.mipmap.icon_buy);
            }
        }
        // The whole row opens the detail page without the login check used for comments and
        // praise.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDynamicDetail(dynamic);
            }
        });
    }

    private void openDynamicDetail(Dynamic dynamic) {
        DynamicUtils.openActivity(mContext, dynamic);
    }

    /**
     * A zero count shows blank. For example, 0 shows "" and 12 shows "12".
     */
    private void setZanCount(ViewHolder holder, int count) {
        if (count == 0) {
            holder.praiseView.setPraiseCount("");
        } else {
            holder.praiseView.setPraiseCount(String.valueOf(count));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so it holds no adapter reference. ButterKnife fills its twelve fields in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivType)
        ImageView ivType;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.recyclerViewImage)
        RecyclerView recyclerViewImage;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Optional. While it is null, comment-area clicks open the detail page instead.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * The position is the one captured when the row was bound.
         */
        void onItemClickListener(String hint, View view,int position);
    }
}
