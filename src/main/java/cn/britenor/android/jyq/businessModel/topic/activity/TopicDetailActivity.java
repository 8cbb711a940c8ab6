/*
 * Shows one topic as a header with its details above a paged list of dynamics posted under it,
 * plus a title-bar menu of actions built from the loaded details. onCreate sets up the list, takes
 * the topic id from the launching URI or the intent, and calls onRefresh, which resets paging and
 * sends both the details request and the list request. The details response stores topic, loads a
 * cover bitmap for sharing and rebuilds moreList, which the menu later shows. Each menu action
 * sends its own request and may post EventBus events and finish. Pull-to-refresh, load-more, the
 * header's sort toggle and TopicTypes.Marker events all lead back into those two requests.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.request.SetTopRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteDynamic;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicDetailsRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MomentRtTypeRequest;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.businessModel.topic.api.TargetDynamicListRequest;
import cn.britenor.android.jyq.businessModel.topic.viewHolder.TopicDetailHeaderViewHolder;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the swipe refresh listener, the header's callback and the list's load-more listener at
 * once, so all three reload paths share _currentPage, sortType and topic.
 */
public class TopicDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TopicDetailHeaderViewHolder.Callback, XRecyclerView.LoadingListener {
    /**
     * The same key names both the intent extra and the URI query parameter read in getUriExtra.
     */
    private static final String INTENT_DYNAMIC_ID = "dynamicId";

    /**
     * The value stored under this key is read into startNum in onCreate, defaulting to 0 when
     * absent.
     */
    private static final String INTENT_COMMENT_ID = "commentId";

    @Bind(R.id.imageTitleBarRight)
    ImageView imageTitleBarRight;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.relaTvCanyu)
    RelativeLayout relaTvCanyu;
    private Activity _activity;
    private RequestManager requestManager;
    private TopicDetailHeaderViewHolder headerViewHolder;
    /**
     * Holds the vertical delta from the most recent onScrolled call; a positive value means the
     * last scroll step moved toward the end of the list.
     */
    int mdy;


    /**
     * A context that is not an Activity has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added
     * for startActivity to succeed from it.
     */
    public static void openActivity(Context context, int dynamicId, int commentId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(INTENT_DYNAMIC_ID, dynamicId);
        intent.putExtra(INTENT_COMMENT_ID, commentId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the overload above without a comment id, so startNum reads 0 in onCreate.
     */
    public static void openActivity(Context context, int dynamicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(INTENT_DYNAMIC_ID, dynamicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sort mode sent with every list request; clickDynamicSort switches it to 1 when the header's
     * sort icon becomes selected and back to 2 when it is cleared.
     */
    private int sortType = 2;
    private DynamicListAdapter adapter;
    /**
     * Shared with the adapter and changed in place with clear and addAll, so the adapter always
     * sees the same instance and notifyDataSetChanged picks up the new rows.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();


    /**
     * Topic id sent with the details, list and set-top requests; it is 0 when neither the URI nor
     * the intent supplied one.
     */
    private int extraDynamicId;
    private int startNum;
    /**
     * Null until a details response arrives; the menu handler and the join click check it before
     * using it.
     */
    private Dynamicdetails topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_activity_topic_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; this is what lets onEventMainThread
        // receive TopicTypes.Marker events while the screen exists.
        EventBus.getDefault().register(this);
        _activity = this;
        requestManager = Glide.with(this);
        // INVISIBLE keeps the list's layout space while hiding it; the list only becomes visible
        // once a details or list response calls showBoby.
        hideBoby();
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        // The list's own pull refresh is turned off and the outer SwipeRefreshLayout drives
        // refreshing instead, while load-more stays on the list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);

        // The URI takes priority and the intent extra is read only when the URI yielded no
        // positive id; for example, a link carrying dynamicId=abc leaves 0 and falls back to the
        // extra.
        getUriExtra();
        if (extraDynamicId <= 0)
            extraDynamicId = getIntent().getIntExtra(INTENT_DYNAMIC_ID, 0);
        startNum = getIntent().getIntExtra(INTENT_COMMENT_ID, 0);

        // The header gets this activity as its callback, so its sort and attention clicks come
        // back as clickDynamicSort and clickAttTopicSuccess.
        headerViewHolder = new TopicDetailHeaderViewHolder(_activity, recyclerView, this);
        recyclerView.addHeaderView(headerViewHolder.getRootView());

        adapter = new DynamicListAdapter(_activity, dynamicList);
        adapter.setShowCommunityName(false);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is decided when the scroll state changes, using only the last
                // onScrolled delta: a drag whose final step was dy=12 hides the join bar, while a
                // final dy of -5 or 0 shows it again.
                if (mdy > 0) {
                    relaTvCanyu.setVisibility(View.GONE);
                } else {
                    relaTvCanyu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mdy = dy;
            }
        });
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }


    /**
     * Reads dynamicId from the launching URI's query; a non-numeric value is caught and logged,
     * leaving extraDynamicId at 0 so onCreate falls back to the intent.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null && uri.getQueryParameter(INTENT_DYNAMIC_ID) != null) {
            try {
                extraDynamicId = Integer.valueOf(uri.getQueryParameter(INTENT_DYNAMIC_ID));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * EventBus delivers TopicTypes.Marker here on the main thread, which reloads the header and
     * the first page.
     */
    public void onEventMainThread(TopicTypes.Marker event) {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key goes through the same handler as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        onIbtnTitleBarBackClicked();
    }

    @OnClick(R.id.ibtnTitleBarBack)
    public void onIbtnTitleBarBackClicked() {
        finish();
    }


    private AlertView moreDialog;
    private List<String> moreList = new ArrayList<>();

    @OnClick(R.id.imageTitleBarRight)
    public void onImageTitleBarRightClicked() {
        // Nothing is shown until the details response has set topic and filled moreList.
        if (topic == null || ObjectUtil.isEmptyList(moreList)) {
            return;
        }
        moreDialog = DialogUtil.showSingleChoiceDialog(this, null,
                moreList.toArray(new String[moreList.size()]), new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The chosen item is matched by its label against string resources rather
                        // than by position, because the entries and their order in moreList depend
                        // on the user and the topic.
                        String item = moreList.get(position);
                        if (item.equals(getString(R.string.menu_manager_operation))) {
                            // Both callbacks are empty, so the outcome of the manager menu is not
                            // handled on this screen.
                            CommunityManager.getInstance().showDynamicDetailsMenu(TopicDetailActivity.this, topic, new SimpleCallback() {
                                @Override
                                public void successful() {

                                }

                                @Override
                                public void failure() {

                                }
                            });
                        } else if (getString(R.string.comment_menu_delete).equals(item)) {
                            delete();
                        } else if (getString(R.string.comment_menu_collect).equals(item)
                                || getString(R.string.comment_menu_uncollect).equals(item)) {
                            // Both the collect and uncollect labels lead to requestCollectDynamic,
                            // which chooses the direction from the topic's current collected
                            // state; it runs only when canDoInCurrentCircleAndShowDialog returns
                            // true.
                            if (canDoInCurrentCircleAndShowDialog()) {
                                MobclickAgent.onEvent(_activity, "dynamic_click_collect");
                                requestCollectDynamic();
                            }
                        } else if (getString(R.string.share_text).equals(item)) {
                            if (topic != null) {
                                ShareDialog dialog = new ShareDialog(TopicDetailActivity.this);
                                // shareBitmap stays null until the cover load completes, and it is
                                // never set when the topic has no cover URL.
                                ShareUtils.shareDynamic(dialog, topic, shareBitmap);
                                dialog.show();
                            }
                        } else if (getString(R.string.comment_menu_report).equals(item)) {
                            MobclickAgent.onEvent(_activity, "dynamic_click_report");
                            startActivity(ReportActivity.openReportActivity(_activity, topic.getId(), 2));
                        } else if (getString(R.string.admin_delete).equals(item)) {
                            new MaterialDialog.Builder(TopicDetailActivity.this).content(R.string.admin_delete_topic).positiveText(R.string.admin_dynamic_details_move_to_delete_dialog_btn_set).negativeText(R.string.admin_dynamic_details_move_to_delete_dialog_btn_remove).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // On success it toasts the server message, posts four refresh
                                    // events for other subscribers and closes this screen.
                                    DeleteDynamic.deleteDynamic(topic.getId(), new UiResponseListener<NoDataResponse>(TopicDetailActivity.this, false) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                                            super.onResponseSuccess(response, message, extra, isCache);
                                            ToastUtils.showShort(message);
                                            EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                            EventBus.getDefault().post(new Event.RefreshCommunityFragment());
                                            EventBus.getDefault().post(new Event.RefreshCommentList());
                                            EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                            finish();
                                        }
                                    }).sendRequest();
                                }
                            }).show();
                        } else if (getString(R.string.admin_cancel_top).equals(item)) {
                            new MaterialDialog.Builder(TopicDetailActivity.this).content(R.string.admin_canceltop).positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes).negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // This is the same request as the set-top branch below, but
                                    // with 0 as the second argument and topic's id.
                                    SetTopRequest.requestSetTop(topic.getId(), 0, new UiResponseListener<NoDataResponse>(TopicDetailActivity.this, true) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                                            super.onResponseSuccess(response, message, extra, isCache);
                                            ToastUtils.showLong(message);
                                        }
                                    }).sendRequest();
                                }
                            }).show();
                        } else if (getString(R.string.admin_top).equals(item)) {
                            new MaterialDialog.Builder(TopicDetailActivity.this).content(R.string.admin_settop).positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes).negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    SetTopRequest.requestSetTop(extraDynamicId, 1, new UiResponseListener<NoDataResponse>(TopicDetailActivity.this, true) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                                            super.onResponseSuccess(response, message, extra, isCache);
                                            ToastUtils.showLong(message);
                                        }
                                    }).sendRequest();
                                }
                            }).show();
                        } else if (item.equals(getString(R.string.not_show_this_topic))) {
                            if (canDoInCurrentCircleAndShowDialog()) {
                                // The screen closes only when the response code equals
                                // Code.CODE_SUCCESS, not merely because the success callback ran.
                                MomentRtTypeRequest.createRequest(topic.getId(), 1, 6, new UiResponseListener<NoDataResponse>(TopicDetailActivity.this, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                                        super.onResponseSuccess(response, message, extra, isCache);
                                        ToastUtils.showShort(message);
                                        if (response != null && response.getCode() == Code.CODE_SUCCESS) {
                                            finish();
                                        }
                                    }
                                }).sendRequest();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the confirm dialog from a Handler after DialogUtil.NEXT_DILOG_TIME rather than
     * immediately, so it opens only after the menu's item click has returned.
     */
    private void delete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showSingleOptionDialog(_activity, "确定要删除此话题吗?",
                        new DialogUtil.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                // After a successful delete, the toast, the four refresh events
                                // and finish are posted on imageTitleBarRight to run 1500 ms
                                // later; setShowLoadingDialogDelayed(1500) is also set on the
                                // listener.
                                DynamicIdRequest.createRequest(false, topic.getId(), new UiResponseListener<NoDataResponse>(_activity, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, final String message, Object extra, boolean isCache) {
                                        super.onResponseSuccess(response, message, extra, isCache);
                                        imageTitleBarRight.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showShort(message);
                                                EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                                EventBus.getDefault().post(new Event.RefreshCommunityFragment());
                                                EventBus.getDefault().post(new Event.RefreshCommentList());
                                                EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                                finish();
                                            }
                                        }, 1500);

                                    }
                                }.setShowLoadingDialogDelayed(1500)).sendRequest();
                            }
                        });
            }
        }, DialogUtil.NEXT_DILOG_TIME);
    }

    /**
     * Launches the publish screen in join-topic mode for the loaded topic. Any exception thrown
     * while launching is swallowed, so the tap then does nothing.
     */
    @OnClick(R.id.tvCanyu)
    public void onClick(View v) {
        try {
            if (topic != null) {
                PublishMomentActivity.openJoinTopicActivity(this, 34, topic);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Resets to page 1 before requesting, so the list response clears the old rows instead of
     * appending to them.
     */
    @Override
    public void onRefresh() {
        _currentPage = 1;
        requestHeaderInfo();
        requestList();
    }

    /**
     * Uses _currentPage as already advanced by the previous successful list response.
     */
    @Override
    public void onLoadMore() {
        requestList();
    }

    /**
     * On success topic is replaced by the response, even when it is null, and a null result skips
     * header binding and leaves moreList as it was.
     */
    private void requestHeaderInfo() {
        DynamicDetailsRequest.createRequest(extraDynamicId,
                new UiResponseListener<Dynamicdetails>(_activity, recyclerView, swipeRefreshLayout, false) {
                    @Override
                    public void onResponseSuccess(Dynamicdetails dynamicdetails, String message, Object extra, boolean isCache) {
                        super.onResponseSuccess(dynamicdetails, message, extra, isCache);
                        topic = dynamicdetails;
                        if (topic != null) {
                            final Photo topicPhoto = topic.getCover();
                            if (topicPhoto != null && !TextUtils.isEmpty(topicPhoto.getUrl())) {
                                // Requests a 70x70 resized form of the cover URL and decodes it
                                // into a 70x70 bitmap, which is kept only as shareBitmap for the
                                // share dialog.
                                ImageOssPathUtil imageOssPathUtil = new ImageOssPathUtil(topicPhoto.getUrl()).start();
                                String url = imageOssPathUtil
                                        .width(70, false)
                                        .hight(70.0F, false)
                                        .end();
                                requestManager.load(url)
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.mipmap.photo_default_bg)
                                        .into(new SimpleTarget<Bitmap>(70, 70) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                shareBitmap = resource;
                                            }
                                        });
                            }
                            headerViewHolder.bindData(dynamicdetails);

                            // Cleared before rebuilding so repeated loads, such as the one after
                            // collecting, do not duplicate entries.
                            moreList.clear();
                            //管理员操作
                            if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                                moreList.add(getString(R.string.admin_delete));
                                moreList.add(getString(R.string.admin_cancel_top));
                                moreList.add(getString(R.string.admin_top));
                            }

                            // Only the first matching branch adds items: an own topic with
                            // getIsAbleRemoved()==1 gets delete; otherwise a non-empty share URL
                            // gets share; otherwise another user's topic gets report, plus the
                            // hide option when getIsTop()==0. For example, another user's topic
                            // with a share URL shows share but not report.
                            if (dynamicdetails.getUid() == UserPreference.getUserId() && dynamicdetails.getIsAbleRemoved() == 1) { //自己的动态，并且能删动态
                                moreList.add(getString(R.string.comment_menu_delete));
                            } else if (!TextUtils.isEmpty(dynamicdetails.getShareUrl())) {
                                moreList.add(getString(R.string.share_text));
                            } else if (dynamicdetails.getUid() != UserPreference.getUserId()) { //别人的帖子，显示举报按钮和不再显示该话题
                                moreList.add(getString(R.string.comment_menu_report));
                                if (dynamicdetails.getIsTop() == 0) {
                                    moreList.add(getString(R.string.not_show_this_topic));
                                }
                            }
                            //有权限操作的管理员可以编辑
                            if (topic.getIsAbleOper() == 1 && CommunityManager.getInstance().isCurrentCommunityAdmin()) {
                                moreList.add(getString(R.string.menu_manager_operation));
                            }

                            showBoby();
                        }
                    }
                }).sendRequest();
    }

    /**
     * Next page to request; the value 1 marks the next response as a full replacement of the list.
     */
    private int _currentPage = 1;
    private Bitmap shareBitmap;
    public void requestList() {
        // Requests 10 items per page for the current topic and sort mode.
        TargetDynamicListRequest.fetchTargetDynamics(extraDynamicId, sortType, _currentPage, 10, new UiResponseListener<DynamicList>(_activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(DynamicList dynamicList, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(dynamicList, message, extra, isCache);
                if (dynamicList != null && recyclerView != null) {
                    // Page 1 replaces the rows and ends the refresh indicator, while any later
                    // page appends rows and ends the load-more indicator.
                    if (_currentPage == 1) {
                        TopicDetailActivity.this.dynamicList.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (!ObjectUtil.isEmptyList(dynamicList.getData())) {
                        TopicDetailActivity.this.dynamicList.addAll(dynamicList.getData());
                    }
                    // With totalPage 3, the response for page 1 moves _currentPage to 2, while the
                    // page 3 response stops load-more and keeps it at 3. A totalPage of 0 also
                    // stops at page 1.
                    if (_currentPage >= dynamicList.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        ++_currentPage;
                    }
                    adapter.notifyDataSetChanged();
                    // The header's list section is hidden whenever the list holds no rows after
                    // this update.
                    headerViewHolder.getDynamicHeaderLayout().setVisibility(TopicDetailActivity.this.dynamicList.isEmpty() ? View.GONE : View.VISIBLE);
                    showBoby();
                }
            }
        }).sendRequest();
    }

    private void requestCollectDynamic() {
        // An isCollected value of 0 sends type 1 and any other value sends type 2; on success the
        // details are reloaded so topic reflects the new state.
        int type = topic.getIsCollected() == 0 ? 1 : 2;
        DynamicTypeRequest.createRequest(true, topic.getId(), type, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object extra, boolean isCache) {
                super.onResponseSuccess(response, message, extra, isCache);
                ToastUtils.showShort(message);
                requestHeaderInfo();
            }
        }).sendRequest();
    }

    private void showBoby() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void hideBoby() {
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the icon's selection together with sortType, where selected means 1 and unselected
     * means 2, then reloads page 1 only; the header is not requested again.
     */
    @Override
    public void clickDynamicSort(ImageView imageView) {
        if (imageView.isSelected()) {
            sortType = 2;
            imageView.setSelected(false);
        } else {
            sortType = 1;
            imageView.setSelected(true);
        }
        _currentPage = 1;
        requestList();
    }

    @Override
    public void clickAttTopicSuccess() {
        requestHeaderInfo();
    }

}
