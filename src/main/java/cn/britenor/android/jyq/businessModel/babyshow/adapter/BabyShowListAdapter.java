/*
 * Shows a mixed list of Dynamic posts in a RecyclerView. getItemViewType maps each post's dType to
 * one of four row kinds, onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder fills a module row from the post's JSON target or fills a full post row. A post
 * row shows avatar, photos, tags, counts and an optional selection checkbox. Checked posts are
 * kept in isSelected, and every checkbox change posts the selection size on EventBus. The
 * constructor registers the adapter on the default EventBus, so recycler() must be called when the
 * owner is done. Praise taps change the model and the view first and then send a request; an error
 * or a failure rolls the change back.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.common.adapter.HorizontalPhotoListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketHeaderAdapter;
import cn.britenor.android.jyq.businessModel.market.object.MarketModule;
import cn.britenor.android.jyq.businessModel.moment.request.DeleteDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicDeleteRequest;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.tag.activity.ShowTagActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.PraiseView;
import cn.britenor.android.jyq.widget.WrapLayout;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BabyShowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * EMPTY and ERROR use the same numbers as the dType values they are matched against, so a
     * placeholder entry is a Dynamic whose dType is -1 or -2.
     */
    public static final int VIEW_TYPE_BABYSHOW = 0;
    public static final int VIEW_TYPE_MODULE = 1;//模块
    public static final int VIEW_TYPE_EMPTY = -1;//空
    public static final int VIEW_TYPE_ERROR = -2;//错误
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * setData stores the caller's list reference itself, so the caller's later changes to that
     * list appear after the next notify.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * A single LayoutParams instance with full width and a fixed height of 155dp, shared by every
     * module row.
     */
    private RelativeLayout.LayoutParams moduleLP;
    /**
     * Side length in pixels for each thumbnail in a post's photo strip, computed once from 126dp.
     */
    private int photoSize;
    private RequestManager glideManager;
    /**
     * Public so other code can reach the same prepared icons. Their bounds are set in the
     * constructor.
     */
    public Drawable iconUNprise, iconPrise, iconCommented, iconReaded;
    private boolean showCheckBox;
    /**
     * Checked posts keyed by dynamic id, each holding a Fav of type 3. The map outlives row
     * recycling, so onBindViewHolder reads a row's checkbox state back from it.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap<>();


    public BabyShowListAdapter(Context context){
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(mContext);
        photoSize = DisplayUtil.dip2px(mContext, 126);
        moduleLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 155));
        iconUNprise = ContextCompat.getDrawable(context, R.mipmap.index_user_like_dark);
        // setCompoundDrawables draws a drawable using its own bounds. Without setBounds the icon
        // has empty bounds and shows nothing, so each icon is sized to its intrinsic width and
        // height here.
        iconUNprise.setBounds(0, 0, iconUNprise.getIntrinsicWidth(), iconUNprise.getIntrinsicHeight());

        iconPrise = ContextCompat.getDrawable(context, R.mipmap.index_user_like);
        iconPrise.setBounds(0, 0, iconPrise.getIntrinsicWidth(), iconPrise.getIntrinsicHeight());

        iconCommented = ContextCompat.getDrawable(context, R.mipmap.index_user_comment);
        iconCommented.setBounds(0, 0, iconCommented.getIntrinsicWidth(), iconCommented.getIntrinsicHeight());

        iconReaded = ContextCompat.getDrawable(context, R.mipmap.index_user_read);
        iconReaded.setBounds(0, 0, iconReaded.getIntrinsicWidth(), iconReaded.getIntrinsicHeight());

        // Registering lets the bus call the two onEventMainThread methods below. The registration
        // holds the adapter until recycler() unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the live selection map, not a copy, so the caller sees and can change the same
     * entries the checkboxes edit.
     */
    public HashMap<Integer, Fav> getIdsHashMap() {
        return isSelected;
    }

    public void recycler(){
        EventBus.getDefault().unregister(this);
    }

    public void setData(List<Dynamic> dynamicList) {
        this.dynamicList = dynamicList;
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, so each checkbox picks up the new visibility at once.
     */
    public void setShowCheckBox(boolean showCheckBox){
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, dType 29 gives VIEW_TYPE_MODULE, -1 gives VIEW_TYPE_EMPTY, -2 gives
        // VIEW_TYPE_ERROR, and any other value, such as 5, gives VIEW_TYPE_BABYSHOW.
        int viewType = dynamicList.get(position).getdType();
        // dType 29 marks a module entry
        if (viewType == 29){
            return VIEW_TYPE_MODULE;
        }else if (viewType == VIEW_TYPE_EMPTY){
            return VIEW_TYPE_EMPTY;
        }else if (viewType == VIEW_TYPE_ERROR){
            return VIEW_TYPE_ERROR;
        }
        return VIEW_TYPE_BABYSHOW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these four values, so the null at the end is never returned
        // for a type that came from it.
        if (viewType == VIEW_TYPE_BABYSHOW){
            return new ViewHolderBabyShow(inflater.inflate(R.layout.baby_show_item, parent, false));
        }else if (viewType == VIEW_TYPE_MODULE){
            return new ViewHolderRecyclerView(inflater.inflate(R.layout.module_list, parent, false));
        }else if (viewType == VIEW_TYPE_EMPTY){
            return new ViewHolderEmpty(inflater.inflate(R.layout.baby_show_empty, parent, false));
        }else if (viewType == VIEW_TYPE_ERROR){
            return new ViewHolderError(inflater.inflate(R.layout.baby_show_error, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The post is read before the holder kind is checked. Empty and error holders get no
        // further binding.
        final Dynamic dynamic = dynamicList.get(position);
        if (holder instanceof ViewHolderRecyclerView){
            ViewHolderRecyclerView viewHolderRecyclerView = (ViewHolderRecyclerView) holder;
            String target = dynamic.getTarget();
            // The list holds at most the one module parsed from the JSON in target. If parsing
            // throws, the exception is ignored, the list stays empty and the module list is
            // hidden.
            List<MarketModule> moduleList = new ArrayList<>(1);
            try {
                MarketModule module = JSONUtils.json2Object(target,MarketModule.class);
                moduleList.add(module);
            } catch (Exception e) {

            }
            if (moduleList.size() > 0){
                // Each bind applies the shared 155dp LayoutParams and a new vertical layout
                // manager. Nested scrolling is switched off so the inner list does not scroll on
                // its own inside the outer list. A new MarketHeaderAdapter is created for the
                // single module.
                viewHolderRecyclerView.moduleList.setLayoutParams(moduleLP);
                viewHolderRecyclerView.moduleList.setNestedScrollingEnabled(false);
                viewHolderRecyclerView.moduleList.setLayoutManager(new LinearLayoutManager(mContext));
                viewHolderRecyclerView.moduleList.setVisibility(View.VISIBLE);
                MarketHeaderAdapter headerAdapter = new MarketHeaderAdapter(mContext);
                viewHolderRecyclerView.moduleList.setAdapter(headerAdapter);
                headerAdapter.setModuleList(moduleList);
                headerAdapter.notifyDataSetChanged();
            }else {
                viewHolderRecyclerView.moduleList.setVisibility(View.GONE);
            }
        }else if (holder instanceof ViewHolderBabyShow){
            final ViewHolderBabyShow viewHolderBabyShow = (ViewHolderBabyShow) holder;
            if (dynamic == null) {
                return;
            }
            // An isPraise of 0 means not praised. Any other value draws the praised state.
            if (dynamic.getIsPraise() == 0){
                viewHolderBabyShow.praiseView.isPraise(false);
            }else {
                viewHolderBabyShow.praiseView.isPraise(true);
            }
            // Only an isGood of exactly 1 shows the fine badge.
            viewHolderBabyShow.ivFine.setVisibility(dynamic.getIsGood() == 1 ? View.VISIBLE : View.GONE);
            viewHolderBabyShow.tvName.setText(dynamic.getUserName());
            viewHolderBabyShow.ivGame.setVisibility(dynamic.getVoteState() == 0 ? View.GONE : View.VISIBLE); //0无 1进行中 2结束
            if (dynamic.getVoteState() == 1){
                viewHolderBabyShow.ivGame.setImageResource(R.mipmap.icon_baby_show_game_processing);
            }else if (dynamic.getVoteState() == 2){
                viewHolderBabyShow.ivGame.setImageResource(R.mipmap.icon_baby_show_game_passed);
            }
            // The branches reduce to using the title if it is non-empty, else the content if that
            // is non-empty, else an empty string. For example, an empty title with content "abc"
            // shows "abc".
            String title;
            if (!TextUtils.isEmpty(dynamic.getTitle()) && !TextUtils.isEmpty(dynamic.getContent())){
                title = dynamic.getTitle();
            }else if (TextUtils.isEmpty(dynamic.getTitle()) && !TextUtils.isEmpty(dynamic.getContent())){
                title = dynamic.getContent();
            }else if (!TextUtils.isEmpty(dynamic.getTitle()) && TextUtils.isEmpty(dynamic.getContent())){
                title = dynamic.getTitle();
            }else {
                title = "";
            }
            viewHolderBabyShow.tvTitle.setText(title);
            // While isUserCodeInvalid is true, the row shows the post's mobile info and always
            // hides the goods icon. Otherwise the phone text is cleared and the goods icon is
            // shown for any non-zero hasGoods.
            if (CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                viewHolderBabyShow.tvPhoneInfo.setText(dynamic.getMobileInfo());
                viewHolderBabyShow.ivHasGoods.setVisibility(View.GONE);
            }else {
                viewHolderBabyShow.tvPhoneInfo.setText("");
                if (dynamic.getHasGoods() == 0){
                    viewHolderBabyShow.ivHasGoods.setVisibility(View.GONE);
                }else { // 0 无可转卖商品 1 有可转卖商品
                    viewHolderBabyShow.ivHasGoods.setVisibility(View.VISIBLE);
                }
            }

            UserScore userScore = dynamic.getUserScore();
            // The level logo is loaded only when a logo URL exists. It is stored as a PNG at
            // quality 100 with the source data cached on disk.
            if (userScore != null){
                Photo logo = userScore.getLogo();
                if(logo != null && !TextUtils.isEmpty(logo.getUrl())){
                    glideManager.load(logo.getUrl())
                            .asBitmap()
                            .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG,100))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(viewHolderBabyShow.ivUserLevel);
                }
            }

            // The head_man placeholder shows while the avatar loads. With no head URL, no load is
            // started.
            if (!TextUtils.isEmpty(dynamic.getHeadUrl())) {
                glideManager.load(dynamic.getHeadUrl())
                        .asBitmap()
                        .placeholder(R.mipmap.head_man)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolderBabyShow.sdAvatar);
            }

            // A new photo adapter is built on each bind. Tapping show-more or the video opens the
            // detail screen for this post's id. Show-more is turned on when the post has 5 or more
            // pictures.
            if (dynamic.getPicList() != null && dynamic.getPicList().size() > 0) {
                viewHolderBabyShow.photoList.setVisibility(View.VISIBLE);
                HorizontalPhotoListAdapter adapter = new HorizontalPhotoListAdapter(mContext);
                adapter.setOnShowMoreListener(new HorizontalPhotoListAdapter.ShowMoreListener() {
                    @Override
                    public void onShowMore() {
                        mContext.startActivity(BabyShowDetailActivity.getActivity(mContext,dynamic.getId()));
                    }
                });
                adapter.setOnVideoViewClickListener(new HorizontalPhotoListAdapter.OnVideoViewClickListener() {
                    @Override
                    public void onClick() {
                        mContext.startActivity(BabyShowDetailActivity.getActivity(mContext,dynamic.getId()));
                    }
                });
                adapter.setPhotoWidthAndHeightInPX(photoSize);
                adapter.setNeedShowMore(dynamic.getPicList().size() >= 5);
                viewHolderBabyShow.photoList.setAdapter(adapter);
                // With a video, the pictures are copied into a new list and the video cover is put
                // first with type 44 and the video URL. A missing cover becomes an empty Photo.
                // For example, 4 pictures plus a video give 5 items, but show-more stays off
                // because it was set from the 4 pictures alone.
                if (dynamic.getVideo() != null){
                    BabyShowVideo babyShowVideo = dynamic.getVideo();
                    List<Photo> photoList = new ArrayList<Photo>();
                    photoList.addAll(dynamic.getPicList());
                    Photo coverPhoto = babyShowVideo.getCover();
                    if (coverPhoto == null){
                        coverPhoto = new Photo();
                    }
                    // type 44 marks the video cover
                    coverPhoto.setType(44);
                    coverPhoto.setVideoUrl(babyShowVideo.getUrl());
                    photoList.add(0,coverPhoto);
                    adapter.setData(photoList);
                }else {
                    adapter.setData(dynamic.getPicList());
                }
            } else {
                viewHolderBabyShow.photoList.setVisibility(View.GONE);
            }

            // Tag names are copied in order into an array for WrapLayout. A tapped mark's position
            // is looked up in the post's tag list when it is tapped, and a null tag there opens
            // nothing.
            if (dynamic.getTagList() != null && dynamic.getTagList().size() > 0){
                viewHolderBabyShow.tagLayout.setVisibility(View.VISIBLE);
                String[] strings = new String[dynamic.getTagList().size()];
                Tag tag;
                for (int i = 0;i < strings.length;i++){
                    tag = dynamic.getTagList().get(i);
                    strings[i] = tag.getTagName();
                }
                viewHolderBabyShow.tagLayout.setData(strings, mContext);
                viewHolderBabyShow.tagLayout.setMarkClickListener(new WrapLayout.MarkClickListener() {
                    @Override
                    public void clickMark(int position) {
                        Tag tag = dynamic.getTagList().get(position);
                        if (tag != null)
                            mContext.startActivity(ShowTagActivity.getActivity(mContext,tag.getId(),tag.getTagName()));
                    }
                });
            }else {
                viewHolderBabyShow.tagLayout.setVisibility(View.GONE);
            }

            //点赞数
            viewHolderBabyShow.praiseView.setPraiseCount(dynamic.getPraiseCount() == 0 ? "" : dynamic.getPraiseCount()+"");
            // The current isPraise is read at tap time, not at bind time. Because the request
            // methods flip it at once, a second tap on the same row sends the opposite request.
            viewHolderBabyShow.praiseView.setOnClickPraiseListener(new PraiseView.OnClickPraiseListener() {
                @Override
                public void onClickPraiseListener(PraiseView PraiseView, ImageView imageView, TextView textView) {
                    if(dynamic.getIsPraise() == 0){
                        requestDynamicDetailPraise(viewHolderBabyShow,dynamic);
                    }else{
                        requestDynamicDetailUNPraise(viewHolderBabyShow,dynamic);
                    }
                }
            });
            //评论数
            if (dynamic.getCommentCount() > 0){
                // With at least one comment, the row uses the gray color, the comment icon and the
                // number. With zero, the text becomes a single space.
                viewHolderBabyShow.tvCommentsCount.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                viewHolderBabyShow.tvCommentsCount.setCompoundDrawables(iconCommented, null, null, null);
                viewHolderBabyShow.tvCommentsCount.setText(dynamic.getCommentCount()+"");
            } else {
                viewHolderBabyShow.tvCommentsCount.setText(" ");
            }
            // The comment count opens the detail screen through the three-argument getActivity
            // with true. A tap on the item uses the two-argument form.
            viewHolderBabyShow.tvCommentsCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mContext.startActivity(BabyShowDetailActivity.getActivity(mContext,dynamic.getId(),true));
                }
            });

            //浏览量
            viewHolderBabyShow.tvReadCount.setText(dynamic.getPopularity() + "");
            // The read count text is set even when it is 0. The gray color and the read icon are
            // applied only when it is above 0.
            if (dynamic.getPopularity() > 0){
                viewHolderBabyShow.tvReadCount.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                viewHolderBabyShow.tvReadCount.setCompoundDrawables(iconReaded, null, null, null);
            }

            //条目点击事件
            viewHolderBabyShow.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(BabyShowDetailActivity.getActivity(mContext,dynamic.getId()));
                }
            });

            // The avatar and the name both open the author's home page for the post's uid.
            viewHolderBabyShow.sdAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, dynamic.getUid());
                }
            });
            viewHolderBabyShow.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, dynamic.getUid());
                }
            });

            // The checked state is rebuilt from isSelected because recycled holders keep the state
            // of the post they showed before.
            viewHolderBabyShow.cbSelected.setChecked(isSelected.get(dynamic.getId()) == null ? false : true);
            viewHolderBabyShow.cbSelected.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // The handler listens for clicks, not checked-state changes, so the setChecked call
            // above never edits the map. After a click the new state is read: checking adds a
            // type-3 Fav once per id and unchecking removes it. The map size is then posted, so
            // checking two rows in turn posts 1 and then 2.
            viewHolderBabyShow.cbSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox)v).isChecked()){
                        LogUtils.d("myfav id:" + dynamic.getId());
                        if (isSelected.get(dynamic.getId()) == null){
                            Fav fav = new Fav();
                            fav.setType(3);
                            fav.setId(dynamic.getId());
                            isSelected.put(dynamic.getId(), fav);
                            LogUtils.d("myfav id:" + dynamic.getId()+", puted");
                        }
                    }else {
                        if (isSelected.get(dynamic.getId()) != null){
                            isSelected.remove(dynamic.getId());
                            LogUtils.d("myfav id:" + dynamic.getId()+", removed");
                        }
                    }
                    Event.SelectedFavCount selectedFavCount = new Event.SelectedFavCount();
                    selectedFavCount.setType(3);
                    selectedFavCount.setCount(isSelected == null ? 0 : isSelected.size());
                    EventBus.getDefault().post(selectedFavCount);
                }
            });

        }

    }

    /**
     * Holds an inflated error layout with no bound views; onBindViewHolder does nothing else for
     * it.
     */
    static class ViewHolderError extends RecyclerView.ViewHolder {

        public ViewHolderError(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds an inflated empty layout with no bound views; onBindViewHolder does nothing else for
     * it.
     */
    static class ViewHolderEmpty extends RecyclerView.ViewHolder {

        public ViewHolderEmpty(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, is reported as zero rows.
        return dynamicList == null ? 0 : dynamicList.size();
    }

    /**
     * The fields are package-private and not final so the ViewBinder can assign and clear them.
     * They are filled in the constructor before any bind.
     */
    static class ViewHolderBabyShow extends RecyclerView.ViewHolder {
        @Bind(R.id.sd_avatar)
        RoundedImageView sdAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivUserLevel)
        ImageView ivUserLevel;
        @Bind(R.id.photoList)
        RecyclerView photoList;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tagLayout)
        WrapLayout tagLayout;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.tv_comments_count)
        TextView tvCommentsCount;
        @Bind(R.id.praiseView)
        PraiseView praiseView;
        @Bind(R.id.layout_operation)
        RelativeLayout layoutOperation;
        @Bind(R.id.bottomLine)
        View bottomLine;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.ivFine)
        ImageView ivFine;
        @Bind(R.id.ivGame)
        ImageView ivGame;
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.tvPhoneInfo)
        TextView tvPhoneInfo;
        @Bind(R.id.ivHasGoods)
        ImageView ivHasGoods;

        ViewHolderBabyShow(View view) {
            super(view);
            // Fills every @Bind field from the inflated row. It throws if an id is missing from
            // the layout.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecyclerView extends RecyclerView.ViewHolder {

        @Bind(R.id.moduleList)
        RecyclerView moduleList;

        ViewHolderRecyclerView(View view) {
            super(view);
            // Fills moduleList from the inflated module layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bumps the count by 1, marks the post praised and plays the animation before the request goes
     * out. A failed praise is taken back and the rows drawn again.
     */
    private synchronized void requestDynamicDetailPraise(final ViewHolderBabyShow viewHolderBabyShow, final Dynamic dynamic){
        // The model is changed before the request, so a rebind of this row during the request
        // already shows the praised state.
        dynamic.setPraiseCount(dynamic.getPraiseCount()+1);
        dynamic.setIsPraise(1);
        viewHolderBabyShow.praiseView.setPraiseCount(dynamic.getPraiseCount()+"");
        viewHolderBabyShow.praiseView.isPraise(true);
        viewHolderBabyShow.praiseView.PraiseShow();
        // The listener is built with mContext cast to Activity, so the adapter must have been
        // created with an Activity context.
        DynamicDeleteRequest.createRequest(dynamic.getId(), new UiResponseListener<NoDataResponse>((Activity) mContext,false,false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean fromCache) {
                // On success nothing else changes, and the praise applied before the request
                // stays.
                super.onResponseSuccess(response, message, tag, fromCache);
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

            // Rolls back by subtracting one and setting isPraise to 0 in the model, then redraws
            // all rows from the model. This works even if this holder now shows another post.
            private void undo() {
                dynamic.setPraiseCount(dynamic.getPraiseCount() - 1);
                dynamic.setIsPraise(0);
                notifyDataSetChanged();
            }
        }).sendRequest();
    }

    private synchronized void requestDynamicDetailUNPraise(final ViewHolderBabyShow viewHolderBabyShow, final Dynamic dynamic){
        // The count is clamped at 0. For example, 3 becomes 2 and 0 stays 0. A failed unpraise is
        // taken back.
        final int praiseCount = dynamic.getPraiseCount();
        // The count before the change is saved in praiseCount, so the rollback can restore it.
        dynamic.setPraiseCount(dynamic.getPraiseCount() - 1 >= 0 ? dynamic.getPraiseCount() - 1 : 0);
        dynamic.setIsPraise(0);
        viewHolderBabyShow.praiseView.setPraiseCount(dynamic.getPraiseCount() == 0 ? "" : dynamic.getPraiseCount()+"");
        viewHolderBabyShow.praiseView.isPraise(false);
        // Uses the same Activity cast on mContext as the praise request.
        DeleteDynamicRequest.deleteDynamic(dynamic.getId(), new UiResponseListener<NoDataResponse>((Activity) mContext,false,false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean fromCache) {
                super.onResponseSuccess(response, message, tag, fromCache);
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

            // Restores the saved count instead of adding one, which keeps the clamp correct. For
            // example, a count of 0 stays 0 on unpraise and is restored as 0, not 1, on failure.
            private void undo() {
                dynamic.setPraiseCount(praiseCount);
                dynamic.setIsPraise(1);
                notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * Matches posts by getDynamicId, not the getId used for clicks and selection. Every post with
     * that id gets the new comment count, and then all rows are redrawn.
     */
    public void onEventMainThread(Event.DynamicComment dynamicComment){
        for (Dynamic dynamic : dynamicList) {
            if (dynamic.getDynamicId() == dynamicComment.getDynamicId()) {
                dynamic.setCommentCount(dynamicComment.getComNum());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null event is ignored. Each matching post takes the praise flag and count from the event,
     * so the event's values replace any change made earlier by a tap.
     */
    public void onEventMainThread(Event.DynamicPraises dynamicPraises) {
        if (dynamicPraises == null){
            return;
        }
        for (Dynamic dynamic : dynamicList) {
            if (dynamic.getDynamicId() == dynamicPraises.getDynamicId()) {
                dynamic.setIsPraise(dynamicPraises.isPraises() ? 1 : 0);
                dynamic.setPraiseCount(dynamicPraises.getPraNum());
            }
        }
        notifyDataSetChanged();
    }

}
