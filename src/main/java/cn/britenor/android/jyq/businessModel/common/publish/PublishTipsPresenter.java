/*
 * Presenter for the publish-tips screen, which links itself to the view when it is built. It opens
 * the filter page for picking tags, posts a finished item to the server and fetches the community
 * list. Results go back through the view. A successful publish shows a toast, posts an EmptyE
 * event on the default EventBus and closes the activity. The community list is handed to
 * getedCommunityList. The Context passed in must be a BaseActivity, because the constructor casts
 * it.
 */
package cn.britenor.android.jyq.businessModel.common.publish;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.common.contract.PublishTipsContract;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.object.PublishTipsObject;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.request.MenuListRequest2;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PublishTipsPresenter implements PublishTipsContract.Presenter{
    private Context context;
    private BaseActivity activity;
    private PublishTipsContract.View view;

    public PublishTipsPresenter(Context context,@NonNull PublishTipsContract.View view) {
        this.context = context;
        this.view = view;
        // The view gets this presenter before the cast below runs.
        this.view.setPresenter(this);
        // Throws ClassCastException when context is not a BaseActivity.
        this.activity = (BaseActivity) context;
    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public void bindProduct() {
        // Tags shown on the view are cleared before the filter page opens.
        view.cleanTags();
        // 以当前圈子作为筛选条件打开筛选页
        Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
        // With no current community the id 0 is used; otherwise the community's id becomes the
        // MenuObject id.
        int matchType=currentCommunity==null?0:currentCommunity.getId();
        MenuObject menuObject = new MenuObject();
        menuObject.setId(matchType);
        // 1014 and the menu object are passed unchanged to FilterPageActivity.openActivity.
        FilterPageActivity.openActivity(context, 1014, menuObject);
    }
    @Override
    public void publish(PublishTipsObject object) {
        try {
            // The video and the tag list are turned into JSON strings first, because the request
            // takes them as plain string parameters.
            String babyShowVideo = JSONUtils.object2Json(object.getBabyShowVideo());
            String tagList= JSONUtils.object2Json(object.getListTags());
            // The first argument true goes to sendBabyShow, and the other values are read straight
            // from the PublishTipsObject in the order the request expects.
            BabyShowPostRequest.sendBabyShow(true, object.getPublishType(), object.getTitle(), object.getContent(), object.getPhotoListString(),
                    tagList ,
                    babyShowVideo,
                    object.getCollectionObject(), object.getModel(), object.getAuditState(), object.getCategoryId(),
                    object.getCommunityId(),object.getGoodsId(),  object.getLocation(), new UiResponseListener<NoDataResponse>(context, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse body, String msg, Object tag, boolean isCache) {
                            // super runs first, so UiResponseListener's own success handling
                            // finishes before the toast, the event and the close.
                            super.onResponseSuccess(body, msg, tag, isCache);
                            ToastUtils.showLong(context.getString(R.string.publish_success));
                            // Any subscriber registered on the default bus receives EmptyE after a
                            // successful publish.
                            EventBus.getDefault().post(new PhotoHolders.EmptyE());
                            // The activity is closed last, after the toast and the event.
                            view.closeActivity();
                        }
                    }).sendRequest();
        }catch (Exception e){

        }
    }

    @Override
    public void getCommunityList() {
        // The listener is built with context and two true flags, and super.onResponseSuccess runs
        // before the list is forwarded.
        MenuListRequest2.requestMenus(new UiResponseListener<List<MenuObject>>(context, true, true) {

            @Override
            public void onResponseSuccess(List<MenuObject> body, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(body, msg, tag, isCache);
                // A null body is dropped, so the view gets no call in that case.
                if (body!=null) {
                    view.getedCommunityList(body);
                }
            }
        }).sendRequest();
    }

}
