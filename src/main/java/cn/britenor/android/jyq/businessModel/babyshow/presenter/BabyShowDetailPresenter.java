/*
 * Presenter for a post detail screen, shown both as a baby show and as a vote post depending on
 * contentType. It loads the post and its comment pages, and it handles praise, follow, collect,
 * vote and comment actions. It also builds the long "more" menu and the comment menu out of
 * localized labels, dispatching each tap by comparing the tapped label with resource strings. Each
 * request reports back through the view: it either calls view methods, reloads the detail or
 * comments, posts EventBus events or closes the screen. The constructor registers the presenter
 * with the view, and start() must be checked before loading because detailId 0 is rejected there.
 * The presenter keeps a few pieces of state across calls: the owner-only comment filter, a cached
 * list of delete reasons and one reused delete dialog.
 */
package cn.britenor.android.jyq.businessModel.babyshow.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.model.AdminMarker;
import cn.britenor.android.jyq.businessModel.admin.activity.FunctionListActivity;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteDynamic;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.request.DeleteRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicExchangeRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicGoodRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicPicsRequest;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.admin.request.SetTopRequest;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.babyshow.contract.BabyShowDetailContract;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.moment.activity.ChooseFeedbackTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.businessModel.moment.request.CountRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DeleteDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicDeleteRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicDetailsRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MomentRtTypeRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.vote.request.VoteItemRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.exception.WrongParameterException;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on one post, identified by detailId and contentType, and holds context and activity as the
 * same object, so it must be built with a BaseActivity.
 */
public class BabyShowDetailPresenter implements BabyShowDetailContract.Presenter{

    private boolean pendingFlag;
    /**
     * Final and set once in the constructor; every result is pushed through it, so it must outlive
     * the requests started here.
     */
    private final BabyShowDetailContract.View view;
    /**
     * Id of the post sent in almost every request; 0 means no valid id was passed, which start()
     * reports.
     */
    @Nullable
    private int detailId;
    /**
     * Used for strings, dialogs, analytics and starting activities; the constructor also casts it
     * to BaseActivity, so any other Context throws ClassCastException.
     */
    private Context context;
    private BaseActivity activity;
    /**
     * Toggled only by justShowOwner; ownerFilter below is derived from it every time it flips.
     */
    private boolean onlyShowOwner = false;
    private int ownerFilter = 0; //1:只显示楼主,0:显示所有
    /**
     * Value 24 selects comment targetType 9, the "not show baby show" item and the baby show
     * delete prompt; value 35 adds the "not show this dynamic" item; any other value uses
     * targetType 10.
     */
    private int contentType;

    /**
     * Page size of 6 that the short loadBabyComment overload, justShowOwner and the reload after
     * deleteLevel2Comment use.
     */
    private int pageSize = 6;
    /**
     * Cache of delete reasons, created and filled lazily by prepareDeleteDialog and reused by
     * later delete dialogs.
     */
    private List<Reason> reasons;
    /**
     * Built on first use by showDeleteDialog and reused for every later delete on this screen.
     */
    private DialogDeleteDynamic deleteDialog;

    public BabyShowDetailPresenter(Context context, int id, int type, @NonNull BabyShowDetailContract.View view){
        this.context = context;
        detailId = id;
        contentType = type;
        this.view = view;
        // Cast fails with ClassCastException unless the context is a BaseActivity; activity is
        // needed for canDoInCurrentCircleAndShowDialog and finish.
        this.activity = (BaseActivity) context;
        // Hands the view this presenter before any request can run.
        this.view.setPresenter(this);
    }

    /**
     * Returns false and shows a WrongParameterException toast when detailId is 0; callers should
     * not load anything in that case.
     */
    @Override public boolean start() {
        boolean success = true;
        if(detailId == 0){
            ToastUtils.showExceptionReasonForFailure(new WrongParameterException("没有传递正确数据"));
            success = false;
        }
        return success;
    }

    /**
     * Does nothing for a null post; otherwise opens chat with the author's IM info and uid.
     */
    @Override public void launchIM(Dynamicdetails dynamicdetails) {
        if(dynamicdetails != null)
            ImManager.getInstance().openChatting(context, dynamicdetails.getUserIMInfo(), dynamicdetails.getUid());
    }

    /**
     * Sends an AttentionRequest for the author's uid; operation 0 sends nothing, which is what
     * getOperationFriendType returns for an unknown status.
     */
    @Override public void operationFriend(Dynamicdetails dynamicdetails, int operation) {
        if(dynamicdetails != null){
            if(operation != 0)
                AttentionRequest.createRequest(true, dynamicdetails.getUid(),
                                               operation, new UiResponseListener<NoDataResponse>(activity, true) {
                            @Override public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                super.onResponseSuccess(data, msg, tag, fromCache);
                                ToastUtils.showShort(msg);
                                // Reloads the whole detail so the new follow state comes from the
                                // server rather than being patched locally.
                                loadBabyDetail();
                            }
                        })
                                .sendRequest();
        }
    }

    /**
     * Chooses the request by the current flag: getIsPraise 0 sends praise(), any other value sends
     * cancelPraise().
     */
    @Override public void operationPrise(Dynamicdetails dynamicdetails) {
        if(dynamicdetails != null){
            if(dynamicdetails.getIsPraise() == 0)
                praise();
            else
                cancelPraise();
        }
    }

    /**
     * 点赞
     */
    private void praise() {
        // Sends DynamicDeleteRequest with detailId; the view is told of the change only on
        // success, and the listener's base class handles failure.
        DynamicDeleteRequest.createRequest(detailId, new UiResponseListener<NoDataResponse>(activity, false) {
            @Override public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                view.priseSuccessful();
            }
        })
                .sendRequest();
    }

    /**
     * 取消点赞
     */
    private void cancelPraise() {
        // Sends DeleteDynamicRequest.deleteDynamic with detailId and calls unPriseSuccessful only
        // on success.
        DeleteDynamicRequest.deleteDynamic(detailId, new UiResponseListener<NoDataResponse>(activity, false) {
            @Override public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                view.unPriseSuccessful();
            }
        })
                .sendRequest();
    }

    /**
     * Maps a relation status to the operation code for operationFriend: status 0 or 2 gives 1,
     * status 1 or 3 gives 2, and anything else (for example 5) gives 0, which operationFriend
     * ignores.
     */
    @Override public int getOperationFriendType(int status) {
        int type = 0;
        switch (status){
            case 0:
            case 2:
            type = 1;
            break;
            case 1:
            case 3:
            type = 2;
            break;
        }

        return type;
    }

    @Override public void editBaby() {

    }

    @Override public void deleteBaby() {

    }

    @Override public void shareBaby() {

    }


    /**
     * On success it shows the data and clears the no-data state without calling super; on failure
     * it calls super and then shows the no-data state.
     */
    @Override public void loadBabyDetail() {
        GetDynamicDetailsRequest.getDynamicDetails(true, detailId, new UiResponseListener<Dynamicdetails>(activity, false) {
            @Override public void onResponseSuccess(Dynamicdetails data, String msg, Object tag, boolean fromCache) {
                view.showBabyDetail(data);
                view.displayNoData(false);
            }

            @Override public void onResponseFailure(Exception error, Object tag) {
                super.onResponseFailure(error, tag);
                view.displayNoData(true);
            }
        })
                .sendRequest();
    }

    /**
     * Full form of the comment query: contentType 24 sends targetType 9, anything else sends 10;
     * the pageSize parameter shadows the field, and firstPage is passed again to the view with the
     * result.
     */
    @Override public void loadBabyComment(boolean append, final int firstPage, final int pageSize, int pageNo, int type) {
        int targetType = contentType == 24 ? 9 : 10;

        CommentListRequest.getCommentPageSized(append, detailId, type, targetType, pageSize, firstPage, pageNo, new UiResponseListener<CommentList>(activity, false) {
            @Override public void onResponseSuccess(CommentList data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                view.showCommentList(firstPage, data);
                // Clears the same no-data flag that loadBabyDetail sets, so comment results also
                // decide whether the placeholder shows.
                view.displayNoData(false);
            }

            @Override public void onResponseFailure(Exception error, Object tag) {
                super.onResponseFailure(error, tag);
                // A failed comment page sets the no-data state as well, even if the detail itself
                // loaded.
                view.displayNoData(true);
            }
        })
                .sendRequest();
    }

    /**
     * Fills pageNo with 20.
     */
    @Override public void loadBabyComment(boolean append, int firstPage, int pageSize, int type) {
        loadBabyComment(append, firstPage, pageSize, 20, type);
    }

    @Override public void loadBabyComment(boolean append, final int firstPage, int type) {
        // Uses the field pageSize and then pageNo 20; for example loadBabyComment(true, 1, 0)
        // becomes loadBabyComment(true, 1, 6, 20, 0).
        loadBabyComment(append, firstPage,  pageSize, type);
    }

    /**
     * Sends the reply for the given comment and passes the created Comment and server message to
     * the view only on success.
     */
    @Override public void sendComment(Comment comment, String content) {
        AddCommentRequest.send(comment, content, new UiResponseListener<Comment>(activity, true) {
            @Override public void onResponseSuccess(Comment data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                view.commentSent(data, msg);
            }
        })
                .sendRequest();
    }

    /**
     * Ignores a null post; voteItemIDs is passed unchanged as one string, and a successful vote
     * reloads the detail to show new counts.
     */
    @Override
    public void addVote(Dynamicdetails dynamicdetails, String voteItemIDs) {
        if(dynamicdetails != null){
            VoteItemRequest.send(dynamicdetails.getId(), voteItemIDs, new UiResponseListener<NoDataResponse>(activity,true) {
                @Override
                public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                    super.onResponseSuccess(data, msg, tag, fromCache);
                    ToastUtils.showLong(msg);
                    loadBabyDetail();
                }
            }).sendRequest();
        }
    }

    /**
     * Asks for confirmation first; only the positive click logs the analytics event and sends
     * CountRequest with the comment id and list position.
     */
    @Override public void deleteLevel2Comment(final int commentId, final int commentType, final int position) {
        DialogUtil.showSingleOptionDialog(activity,"确定要删除此评论吗？",new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(context, "app_dynamic_comment_delete");
                CountRequest.createRequest(commentId, position, new UiResponseListener<Integer>(activity, true) {
                    @Override public void onResponseSuccess(Integer data, String msg, Object tag,
                                                            boolean fromCache) {
                        super.onResponseSuccess(data, msg, tag, fromCache);
                        ToastUtils.showShort(msg);
                        // Tells other screens to refresh their comment lists before this one
                        // reloads its own.
                        EventBus.getDefault().post(new Event.RefreshCommentList());
                        // Reloads with firstPage 1, pageSize 6, pageNo 10000 and type 0, instead
                        // of removing the row by position as deleteComment does.
                        loadBabyComment(true, 1, pageSize, 10000, 0);
                    }

                })
                        .sendRequest();
            }
        });
    }



    /**
     * Returns early, after the activity shows its own dialog, when the current circle disallows
     * the action; isCollected 0 sends type 1 (collect) and any other value sends type 2, then the
     * detail is reloaded.
     */
    private void collect(final Dynamicdetails dynamicdetails) {
        if(!activity.canDoInCurrentCircleAndShowDialog()){
            return;
        }
        if (dynamicdetails != null) {
            int type = dynamicdetails.getIsCollected() == 0 ? 1 : 2;
            DynamicTypeRequest.createRequest(true, dynamicdetails.getId(), type,
                                             new UiResponseListener<NoDataResponse>(activity, true) {
                                                 @Override
                                                 public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                                     super.onResponseSuccess(data, msg, tag, fromCache);
                                                     ToastUtils.showShort(msg);
                                                     loadBabyDetail();
                                                 }
                                             })
                    .sendRequest();
        }
    }

    /**
     * isPlay comes from the move-to-play dialog (1 or 0); on success the first comment page is
     * reloaded through loadBabyComment(true, 1, 0).
     */
    private void setPlayStatus(int isPlay){
        DynamicExchangeRequest.setExchange(detailId, isPlay, new UiResponseListener<NoDataResponse>(activity,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
                loadBabyComment(true, 1, 0);
            }
        }).sendRequest();
    }

    /**
     * Same flow as setPlayStatus, with isGood 1 or 0 from the essence dialog.
     */
    private void setEssence(int isGood){
        DynamicGoodRequest.setGood(detailId, isGood, new UiResponseListener<NoDataResponse>(activity,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
                loadBabyComment(true, 1, 0);
            }
        }).sendRequest();
    }


    /**
     * Same flow as setPlayStatus, with isPics 1 or 0 from the pretty-pictures dialog.
     */
    private void setPrettyPicture(int isPics){
        DynamicPicsRequest.setPics(detailId, isPics, new UiResponseListener<NoDataResponse>(activity,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
                loadBabyComment(true, 1, 0);
            }
        }).sendRequest();
    }

    /**
     * Builds the menu as a list of label strings and later finds the action by comparing the
     * tapped label with the same resource strings, so labels must stay distinct and a label added
     * here needs a matching branch below.
     */
    @Override public void opreationMoreMenu(final Dynamicdetails dynamicdetails) {
        if (dynamicdetails != null) {

            // May be null; the restore, recommend, cancel-recommend and mark-read labels are added
            // only when it is not, which is why their branches below can read it without a check.
            final AdminBase platformContent = dynamicdetails.getPlatformContent(); //平台个推内容的处理状态
            final List<String> items = new ArrayList<>();
            // getIsMy 1 means the current user's own post; every other value takes the other-user
            // branch.
            if (dynamicdetails.getIsMy() == 1) {//自己的
                // When CommunitySpanHelper.isUserCodeInvalid() returns true, the admin
                // move/feedback/top/essence/pictures/delete items come first.
                if(CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_play));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_feedback));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_top));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_essence));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_pretty_pictures));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_delete_dynamic));
                }
                items.add(context.getString(R.string.share_text));
                // One label toggles: collect when getIsCollected is 0, uncollect otherwise; both
                // go to collect() below.
                items.add(context.getString(dynamicdetails.getIsCollected() == 0 ?R.string.comment_menu_collect:R.string.comment_menu_uncollect));
                items.add(context.getString(R.string.dynamic_details_menu_delete));
            } else {//别人的
                if(CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_play));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_feedback));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_top));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_essence));
                    items.add(context.getString(R.string.admin_dynamic_details_move_to_pretty_pictures));
                    // Worked cases: status 0 gives delete, recommend (skipped if getIsPrivate or
                    // getIsPlatformPrivate is 1) and mark read; status 1 gives delete and cancel
                    // recommend; status 2 gives delete and recommend; status 3 gives only restore.
                    if(platformContent != null){
                        int contentStatus = platformContent.getContentStatus();
                        // 平台的内容处理逻辑
                        if( contentStatus == 3){
                            items.add(context.getString(R.string.admin_huifu));
                        }else{
                            items.add(context.getString(R.string.admin_dynamic_details_move_to_delete_dynamic));
                        }

                        if( contentStatus == 0){
                            if(dynamicdetails.getIsPrivate() != 1&&dynamicdetails.getIsPlatformPrivate()!=1)
                                items.add(context.getString(R.string.admin_tuijian));
                            items.add(context.getString(R.string.admin_yiyue));

                        }else if( contentStatus == 1){
                            items.add(context.getString(R.string.admin_tuijian_cancel));
                        }else if( contentStatus == 2){
                            items.add(context.getString(R.string.admin_tuijian));
                        }
                    }

                    // Entry to the function list, only in this admin block for other users' posts.
                    items.add(context.getString(R.string.admin_dynamic_details_add_funtion));
                }
                items.add(context.getString(R.string.share_text));
                items.add(context.getString(dynamicdetails.getIsCollected() == 0 ?R.string.comment_menu_collect:R.string.comment_menu_uncollect));
                items.add(context.getString(R.string.comment_menu_report));
                items.add(context.getString(R.string.authority_setting));
                // Each contentType value can add at most one of these two hide items, and neither
                // applies to the user's own post.
                if(contentType == 24)
                    items.add(context.getString(R.string.not_show_baby_show));
                if(contentType == 35)
                    items.add(context.getString(R.string.not_show_this_dynamic));

            }

            // Appended for own and others' posts alike, only if both the post allows operations
            // and the user is admin of the current community.
            if (dynamicdetails.getIsAbleOper() == 1 && CommunityManager.getInstance().isCurrentCommunityAdmin()) {
                //有操作权限且是管理员
                items.add(context.getString(R.string.menu_manager_operation));
            }

            // List.remove(Object) drops the first equal string; share is added once per branch, so
            // this removes it entirely when there is no share URL.
            if(TextUtils.isEmpty(dynamicdetails.getShareUrl())){
                items.remove(context.getString(R.string.share_text));
            }

            // toArray keeps list order, so the position passed back indexes items directly.
            DialogUtil.showSingleChoiceDialog(activity, null, items.toArray(new String[items.size()]),new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int position) {
                    String str = items.get(position);
                    // The if-chain checks labels in order and the first match wins; each menu
                    // label matches exactly one branch.
                    if (str.equals(context.getString(R.string.menu_manager_operation))) {
                        // Both callbacks are empty, so nothing here reacts to the result of the
                        // admin menu.
                        CommunityManager.getInstance().showDynamicDetailsMenu(context, dynamicdetails,  new SimpleCallback() {
                            @Override
                            public void successful() {}

                            @Override
                            public void failure() {}
                        });
                    } else if (str.equals(context.getString(R.string.admin_dynamic_details_add_funtion))) {
                        //进入功能列表
                        FunctionListActivity.startActivity(context,detailId);
                    } else if(str.equals(context.getString(R.string.admin_dynamic_details_move_to_feedback))){
                        //内容反馈
                        context.startActivity(ChooseFeedbackTypeActivity.getActivity(context,detailId));
                    }else if(str.equals(context.getString(R.string.admin_dynamic_details_move_to_top))){
                        //修改动态的置顶
                        new MaterialDialog.Builder(context)
                                .content(R.string.admin_dynamic_details_move_to_top_dialog_content)
                                .positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes)
                                .negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no)
                                .neutralText(R.string.admin_dynamic_details_move_to_play_dialog_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Positive sends requestSetTop with 1 and negative with 0;
                                        // the neutral button has no callback and only closes the
                                        // dialog.
                                        SetTopRequest.requestSetTop(detailId, 1, new UiResponseListener<NoDataResponse>(activity,true) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                                super.onResponseSuccess(data, msg, tag, fromCache);
                                                ToastUtils.showLong(msg);
                                            }
                                        }).sendRequest();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        SetTopRequest.requestSetTop(detailId, 0, new UiResponseListener<NoDataResponse>(activity,true) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                                super.onResponseSuccess(data, msg, tag, fromCache);
                                                ToastUtils.showLong(msg);
                                            }
                                        }).sendRequest();
                                    }
                                }).show();
                    }else if(str.equals(context.getString(R.string.not_show_this_dynamic))){
                        // Checks circle permission again at tap time, then sends
                        // MomentRtTypeRequest with detailId, 1 and 5.
                        if(!activity.canDoInCurrentCircleAndShowDialog()){
                            return;
                        }
                        MomentRtTypeRequest
                                .createRequest(detailId, 1, 5, new UiResponseListener<NoDataResponse>(activity,true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                        super.onResponseSuccess(data, msg, tag, fromCache);
                                        ToastUtils.showShort(msg);
                                        // Closes only when the response code equals
                                        // Code.CODE_SUCCESS; a null body or another code leaves
                                        // the screen open after the toast.
                                        if(data!=null&&data.getCode()==Code.CODE_SUCCESS) {
                                            view.closeActivity();
                                        }
                                    }
                                })
                                .sendRequest();

                    }else if(str.equals(context.getString(R.string.not_show_baby_show))){
                        if(!activity.canDoInCurrentCircleAndShowDialog()){
                            return;
                        }
                        // Same request as the branch above but with the post's own id, and it also
                        // posts BabyLike before closing.
                        MomentRtTypeRequest
                                .createRequest(dynamicdetails.getId(), 1, 5, new UiResponseListener<NoDataResponse>(activity,true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                        super.onResponseSuccess(data, msg, tag, fromCache);
                                        ToastUtils.showShort(msg);
                                        if(data!=null&&data.getCode()==Code.CODE_SUCCESS) {
                                            EventBus.getDefault().post(new BabyStateHolder.BabyLike());
                                            view.closeActivity();
                                        }
                                    }
                                })
                                .sendRequest();
                    } else if (context.getString(R.string.dynamic_details_menu_copy).equals(str)) {
                        ToastUtils.showShort("宝贝show详情的内容复制成功");
                        AndroidUtils.copyToSystem(context, dynamicdetails.getContent());
                    } else {
                        // Prompt text chosen by contentType: 24 gets the baby show wording, any
                        // other value the vote post wording.
                        String deleteContent = contentType == 24 ?"确定要删除此宝贝show吗?" :"确定要删除此投票贴吗?";
                        if (context.getString(R.string.dynamic_details_menu_delete).equals(str)) {
                            //删除动态和删除投票贴
                            new MaterialDialog.Builder(context)
                                    .content(deleteContent)
                                    .positiveText(R.string.dynamic_details_dialog_ok)
                                    .negativeText(R.string.dynamic_details_dialog_no)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Deletes by the post's id; the success handler waits
                                            // 1000 ms on the application handler before acting.
                                            DynamicIdRequest.createRequest(true, dynamicdetails.getId(), new UiResponseListener<NoDataResponse>(activity,true) {
                                                @Override
                                                public void onResponseSuccess(NoDataResponse data, final String msg, Object tag, boolean fromCache) {
                                                    super.onResponseSuccess(data, msg, tag, fromCache);
                                                    MyApplication.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtils.showShort(msg);
                                                            // After the delay it shows the message, posts four
                                                            // events so list and moment screens refresh, then
                                                            // finishes the activity last.
                                                            EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                                                            // 通知朋友圈页面刷新
                                                            EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                                                            EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                                                            EventBus.getDefault().post(new BabyStateHolder.BabyLike());
                                                            activity.finish();
                                                        }
                                                    }, 1000L);

                                                }
                                            }
                                                    .setShowLoadingDialogDelayed(1000L))
                                                    .sendRequest();
                                        }
                                    })
                                    .show();
                        } else if (context.getString(R.string.comment_menu_report).equals(str)) {
                            MobclickAgent.onEvent(context,"dynamic_click_report");
                            // Opens the report screen for the post with type 2; comment reports
                            // below use type 3.
                            context.startActivity(ReportActivity.openReportActivity(context, dynamicdetails.getId(), 2));
                        } else if (context.getString(R.string.authority_setting).equals(str)) {
                            //权限设置
                            if(!activity.canDoInCurrentCircleAndShowDialog()){
                                return;
                            }
                            AndroidUtils.addUmengLog("app_post_manageprivileges");
                            UserIMInfo userIMInfo = dynamicdetails.getUserIMInfo() ;
                            // Passes an empty string when the post has no IM info, so the settings
                            // screen always receives a non-null value.
                            String uidf = userIMInfo==null?"":userIMInfo.getUserid();
                            AuthoritySettingActivity.openActivity(context,dynamicdetails.getUid(),uidf);
                        } else if (context.getString(R.string.comment_menu_collect).equals(str)
                                || context.getString(R.string.comment_menu_uncollect).equals(str)) {
                            MobclickAgent.onEvent(context,"dynamic_click_collect");
                            // Both collect labels land here; collect() chooses the request type
                            // from the current flag.
                            collect(dynamicdetails);
                        }else if (context.getString(R.string.share_text).equals(str)) {
                            // Only reachable when a share URL exists, because the label is removed
                            // otherwise.
                            view.showShareDialog();
                            MobclickAgent.onEvent(context,"dynamic_click_share");
                        }else if (context.getString(R.string.admin_dynamic_details_move_to_play).equals(str)) {
                            //移动到玩儿
                            new MaterialDialog.Builder(context)
                                    .content(R.string.admin_dynamic_details_move_to_play_dialog_content)
                                    .positiveText(R.string.admin_dynamic_details_move_to_play_dialog_yes)
                                    .negativeText(R.string.admin_dynamic_details_move_to_play_dialog_no)
                                    .neutralText(R.string.admin_dynamic_details_move_to_play_dialog_cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Yes moves the post with 1, No with 0, and the
                                            // neutral button only closes the dialog.
                                            setPlayStatus(1);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            setPlayStatus(0);
                                        }
                                    })
                                    .show();

                        }else if (context.getString(R.string.admin_dynamic_details_move_to_essence).equals(str)) {
                          //移动到精华
                            new MaterialDialog.Builder(context)
                                    .content(R.string.admin_dynamic_details_move_to_essence_dialog_content)
                                    .positiveText(R.string.admin_dynamic_details_move_to_essence_dialog_btn_set)
                                    .negativeText(R.string.admin_dynamic_details_move_to_essence_dialog_btn_remove)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Set sends 1 and remove sends 0 through setEssence.
                                            setEssence(1);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            setEssence(0);
                                        }
                                    })
                                    .show();
                        }else if (context.getString(R.string.admin_dynamic_details_move_to_pretty_pictures).equals(str)) {
                          //移动到美图
                            new MaterialDialog.Builder(context)
                                    .content(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_content)
                                    .positiveText(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_btn_set)
                                    .negativeText(R.string.admin_dynamic_details_move_to_pretty_pictures_dialog_btn_remove)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Set sends 1 and remove sends 0 through
                                            // setPrettyPicture.
                                            setPrettyPicture(1);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            setPrettyPicture(0);
                                        }
                                    })
                                    .show();
                        }else if (context.getString(R.string.admin_dynamic_details_move_to_delete_dynamic).equals(str)) {
                            //删除内容
                            prepareDeleteDialog(dynamicdetails);
                        }else if (context.getString(R.string.admin_huifu).equals(str)) {
                            // platformContent is non-null here because these labels are only added
                            // inside its null check; its targetId and resourceType are passed on.
                            restoreContent(platformContent.getTargetId(),platformContent.getResourceType());
                        }else if (context.getString(R.string.admin_tuijian).equals(str)) {
                            recommendContent(platformContent.getTargetId(),platformContent.getResourceType());
                        }else if (context.getString(R.string.admin_tuijian_cancel).equals(str)) {
                            cancelRecommend(platformContent.getTargetId(),platformContent.getResourceType());
                        }else if (context.getString(R.string.admin_yiyue).equals(str)) {
                            markRead(platformContent.getTargetId(),platformContent.getResourceType());
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除评论
     * @param commentId
     * @param position
     */
    private void deleteComment(final int  commentId,final int position){
    // Sends CountRequest and, on success, asks the view to drop the row at position; the comment
    // list is not reloaded.
    CountRequest.createRequest(commentId, position, new UiResponseListener<Integer>(activity, true) {
            @Override public void onResponseSuccess(Integer data, String msg, Object tag,
                                                    boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                view.commentDeleted(position, msg);
            }
        })
                .sendRequest();
    }

    /**
     * 弹出确认删除对话框
     * @param position
     */
    private void confirmDeleteComment(final int position,final  int commentId){
    // Shows a confirmation first and logs analytics before deleteComment sends anything.
    DialogUtil.showSingleOptionDialog(activity, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                MobclickAgent.onEvent(context,"app_dynamic_comment_delete");
                deleteComment(commentId,position);
            }
        });
    }

    /**
     * Options depend on who is viewing: the post author gets delete and report, the comment author
     * gets delete, an admin-flagged user gets admin delete and report, and anyone else only
     * report.
     */
    @Override public void operationCommentDropdownListMenu(Dynamicdetails dynamicdetails, final Comment  comment, final int position) {
        if (dynamicdetails != null) {
            MobclickAgent.onEvent(context,"dynamic_click_more");
            final String[] options;
            // Checked first, so if the current user wrote both the post and the comment, they get
            // the author's two options.
            if (UserPreference.getCachedUser().getId() == dynamicdetails.getUid()) {
                // 帖子发布人是当前登录人
                options = new String[]{context.getString(R.string.comment_menu_delete), context.getString(R.string.comment_menu_report)};
            } else if(UserPreference.getCachedUser().getId() == comment.getUid()){
                //评论人是当前登录人
                options = new String[]{context.getString(R.string.comment_menu_delete)};
            }else {
                // Same isUserCodeInvalid test as the post menu, which decides whether the admin
                // delete option shows.
                if(CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    options = new String[]{context.getString(R.string.admin_dynamic_details_delete), context.getString(R.string.comment_menu_report)};
                }else{
                    options = new String[]{context.getString(R.string.comment_menu_report)};
                }
            }

            DialogUtil.showSingleChoiceDialog(activity, null, options, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int index) {
                    // Labels are compared with equalsIgnoreCase against the tapped option.
                    if (context.getString(R.string.comment_menu_report).equalsIgnoreCase(options[index])) {
                        context.startActivity(ReportActivity.openReportActivity(context,
                                                                                comment.getId(), 3));
                    } else if (context.getString(R.string.comment_menu_delete).equalsIgnoreCase(options[index])) {
                        // Shows the confirmation after DialogUtil.NEXT_DILOG_TIME instead of
                        // straight away, using a Handler on the thread running onItemClick.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                confirmDeleteComment(position, comment.getId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                    } else if (context.getString(R.string.admin_dynamic_details_delete).equalsIgnoreCase(options[index])) {
                        // Admin delete confirms, sends DeleteRequest and then, on its success,
                        // runs deleteComment, so two requests go out in sequence and only the
                        // second updates the view.
                        new MaterialDialog.Builder(context)
                                .content(R.string.admin_dynamic_details_delete_dialog_content)
                                .positiveText(R.string.admin_dynamic_details_dialog_yes)
                                .negativeText(R.string.dynamic_details_dialog_no)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        //删除内容
                                        DeleteRequest.requestDelete(comment.getId(), new UiResponseListener<NoDataResponse>(activity,false) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                                                super.onResponseSuccess(data, msg, tag, fromCache);
                                                ToastUtils.showShort(msg);
                                                deleteComment(comment.getId(),position);
                                            }
                                        }).sendRequest();
                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Flips the filter before sending, then loads with type 0, targetType from contentType, page
     * size 6, ownerFilter, 1 and 10000; the view gets the list and the new flag only in
     * onResponseSuccess.
     */
    @Override
    public void justShowOwner() {
        onlyShowOwner = !onlyShowOwner;
        ownerFilter = onlyShowOwner ? 1 : 0;
        int targetType = contentType == 24 ? 9 : 10;
        CommentListRequest.getCommentPageWithStart(true, detailId, 0,
                targetType, pageSize, ownerFilter, 1, 10000, new UiResponseListener<CommentList>(activity, true) {
                    @Override
                    public void onResponseSuccess(CommentList data, String msg, Object tag, boolean fromCache) {
                        super.onResponseSuccess(data, msg, tag, fromCache);
                        view.showCommentList(1, data);
                        view.showedOwner(onlyShowOwner);
                    }
        }).sendRequest();
    }
    /*****************************官方处理内容*********************************************************************/

    private void prepareDeleteDialog(final Dynamicdetails dynamicdetails) {
        // Fetches reasons with code 107 only while the cache is empty; an empty or failed response
        // shows no dialog, so the next tap tries again.
        if (reasons == null) reasons = new ArrayList<>();
        if (reasons.size() == 0) {
            ReasonListRequest.getReasonList(107,
                                            new UiResponseListener<List<Reason>>(context, true, false) {
                                                @Override
                                                public void onResponseSuccess(List<Reason> data, String msg, Object tag, boolean fromCache) {
                                                    super.onResponseSuccess(data, msg, tag, fromCache);
                                                    if (data != null && data.size() > 0) {
                                                        reasons.addAll(data);
                                                        showDeleteDialog(dynamicdetails);
                                                    }
                                                }
                                            }).sendRequest();
        } else {
            showDeleteDialog(dynamicdetails);
        }
    }

    /**
     * Creates the dialog once, casting context to Activity, and shows it with the post's platform
     * content and the cached reasons.
     */
    private void showDeleteDialog(final Dynamicdetails dynamicdetails) {
        if (deleteDialog == null)
            deleteDialog = new DialogDeleteDynamic((Activity) context);
        deleteDialog.show(dynamicdetails.getPlatformContent(),reasons);
    }
    /**
     * Posts AdminMarker so other screens can react, then asks the view to close.
     */
    private void closeAfterEvent() {
        EventBus.getDefault().post(new AdminMarker());
        view.closeActivity();
    }

    /**
     * Sends requestReport with action 1; closeAfterEvent runs right after sendRequest, without
     * waiting for the response, and the listener is built on context.
     */
    public void recommendContent(int id , int type) {//推荐
        ReportContentRequest.requestReport(type,id,1, new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
            }


        }).sendRequest();
        closeAfterEvent();
    }

    /**
     * Sends requestReport with action 0 and closes right after sending, like recommendContent.
     */
    public void cancelRecommend(int id , int type) {//取消推荐
        ReportContentRequest.requestReport(type,id,0, new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
            }
        }).sendRequest();
        closeAfterEvent();
    }

    /**
     * Sends requestReport with action 2 and closes right after sending.
     */
    public void markRead(int id , int type) {//标记已阅
        ReportContentRequest.requestReport(type,id,2, new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
            }


        }).sendRequest();
        closeAfterEvent();
    }

    /**
     * Sends requestReport with action 0, the same arguments as cancelRecommend, then closes right
     * after sending.
     */
    public void restoreContent(int id , int type) {//恢复
        ReportContentRequest.requestReport(type,id,0, new UiResponseListener<NoDataResponse>(context,false) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                ToastUtils.showShort(msg);
            }


        }).sendRequest();
        closeAfterEvent();
    }
}
