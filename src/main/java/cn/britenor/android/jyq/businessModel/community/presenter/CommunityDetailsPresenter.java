/*
 * Loads a community's details and hands them to the view, then builds that community's action menu
 * according to the user's role. The constructor registers the presenter with the view. Showing the
 * menu starts an asynchronous logo download into logoBitmap, which the share action later reads.
 * If share is tapped before the download finishes, the bitmap passed is still null. Leaving the
 * community needs a confirmation and a server request, and only after that succeeds does it close
 * the view and switch to the community tab.
 */
package cn.britenor.android.jyq.businessModel.community.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.contract.CommunityDetailsContract;
import cn.britenor.android.jyq.businessModel.community.request.CommunityItemRemarkRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区详细信息控制器
 */
public class CommunityDetailsPresenter implements CommunityDetailsContract.Presenter {

    private Context context;
    private final CommunityDetailsContract.View view;
    /**
     * Null until the Glide callback in showMoreMenu stores the logo; once set, it is reused for
     * every later menu this presenter shows.
     */
    Bitmap logoBitmap;

    private CusSwipeRefreshLayout swipeRefreshLayout;

    public CommunityDetailsPresenter(Context context, @NonNull CommunityDetailsContract.View view, CusSwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.view = view;
        this.swipeRefreshLayout = swipeRefreshLayout;
        view.setPresenter(this);
    }

    @Override
    public boolean start() {
        // Starting does no loading, so the caller must call loadCommunityInfo itself.
        return true;
    }

    @Override
    public void loadCommunityInfo(int communityId) {
        CommunityDetailRequest request = CommunityDetailRequest.fetchCommunityDetail(communityId, new UiResponseListener<Community>(context, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(Community data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // A successful response with a null body leaves the view unchanged.
                if (data != null) {
                    view.showCommunityBaseInfo(data);
                }
            }
        });
        request.sendRequest();
    }

    @Override
    public void updateCommunityCover() {

    }

    @Override
    public void showMoreMenu(final Community community) {
        // A null community shows no menu and starts no logo download.
        if(community==null){
            return;
        }
        // The logo is fetched at most once per presenter; a community without a logo leaves the
        // field null.
        if(logoBitmap==null){
            Photo logo = community.getLogo();
            if(logo!=null){
                Glide.with(context).load(logo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        logoBitmap = bitmap;
                    }
                });
            }
        }
        final List<String> items = new ArrayList<String>();
        CommunityRelation communityRelation = community.getCommunityRelation();
        // With no relation, no dialog is shown at all. A president gets only share. A joined
        // member who is not president gets share, report and exit. Any other state reaches the
        // dialog with an empty list.
        if (communityRelation != null) {
            if (communityRelation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()) {
                items.add(context.getString(R.string.menu_community_share));
            } else if (communityRelation.getState() == JoinStateEnum.JOINED.getIndex()) {
                items.add(context.getString(R.string.menu_community_share));
                items.add(context.getString(R.string.menu_community_report));
                items.add(context.getString(R.string.menu_community_exit));
            }
            DialogUtil.showSingleChoiceDialog(context, null, items.toArray(new String[items.size()]), new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int i) {
                    // The tapped item is matched by its text against the string resources rather
                    // than by index, because the list's length and contents vary by role.
                    String title = items.get(i);
                    if (title.equals(context.getString(R.string.menu_community_share))) {
                        ShareUtils.shareCommunity(context, community, logoBitmap);
                    } else if (title.equals(context.getString(R.string.menu_community_report))) {
                        // The report screen receives the community id and the fixed value 7.
                        context.startActivity(ReportActivity.openReportActivity(context, community.getId(), 7));
                    } else if (title.equals(context.getString(R.string.menu_community_exit))) {
                        try {
                            // If the context is not a BaseActivity, this cast throws and the empty
                            // catch below absorbs it, so no confirmation appears and nothing
                            // happens.
                            final BaseActivity activity = (BaseActivity) context;
                            activity.showConfirmDialog(context, "", "确定退出\""+community.getTitle()+"\"吗?",
                                    context.getString(R.string.cancel),context.getString(R.string.exit) ,
                                    new CustomDialog.ButtonListener() {
                                        @Override
                                        public void ok() {
                                            // The exit is sent as a remark request carrying the
                                            // community id, an empty string and 0.
                                            CommunityItemRemarkRequest.requestItemRemark(community.getId(), "", 0,
                                                    new UiResponseListener<NoDataResponse>(context, true) {
                                                        @Override
                                                        public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                                            super.onResponseSuccess(data, msg, tag, isCache);
                                                            // The view is finished before the community tab is
                                                            // entered, so the user lands on the tab rather than
                                                            // back on these details.
                                                            ToastUtils.showShort(context.getString(R.string.exit_successful));
                                                            view.finish();
                                                            CommunityManager.getInstance().enterCommunityTab(context);
                                                        }
                                                    }).sendRequest();
                                        }

                                        @Override
                                        public void cancel() {
                                            // Cancelling only dismisses the dialog; no request is
                                            // sent.
                                            activity.dismissConfirmDialog();
                                        }
                                    });
                        } catch (Exception e){}
                    }
                }
            });
        }
    }
}
