/*
 * Fetches a tag list through TagListRequest and pushes the result to the contract view. A null
 * result or zero pages shows the no-data state; otherwise the list and its page count are shown.
 * Both constructors register the presenter with the view and cast the context to an Activity. When
 * a ViewToRefresh is supplied, its swipe-refresh layout goes to the response listener and the
 * progress dialog is switched off; otherwise a dialog is requested and no refresh layout is
 * passed.
 */
package cn.britenor.android.jyq.businessModel.tag.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.businessModel.common.object.TagListObject;
import cn.britenor.android.jyq.businessModel.tag.request.TagListRequest;
import cn.britenor.android.jyq.businessModel.tag.contract.TagListContract;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class TagListPresenter implements TagListContract.Presenter {
    private Context context;
    private final TagListContract.View view;
    private TagListContract.ViewToRefresh viewToRefresh;
    private Activity activity;


    public TagListPresenter(Context context, @NonNull TagListContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        // Throws ClassCastException if the context is not an Activity, since the response listener
        // needs one.
        activity = (Activity) context;
    }

    public TagListPresenter(Context context, @NonNull TagListContract.View view, TagListContract.ViewToRefresh viewToRefresh) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        this.viewToRefresh = viewToRefresh;
        activity = (Activity) context;
    }

    /**
     * Topic variant: sends the topic id with an empty search string.
     */
    @Override
    public void loadList(boolean isRefresh, int requestId, int topicId, int typeId) {
        TagListRequest tagListRequest = new TagListRequest(new ApiRequest.RequestBuilder<TagListObject>());
        boolean shouldShowProgressDialog = true;
        MyWaveSwipeRefreshLayout refreshLayout = null;
        if(viewToRefresh != null){
            shouldShowProgressDialog = false;
            refreshLayout = viewToRefresh.getMyWaveSwipeRefreshLayout();
        }
        // Without a ViewToRefresh the refresh layout stays null and a progress dialog is requested
        // instead.
        tagListRequest.requestTagList(isRefresh, topicId, "", typeId, requestId, new UiResponseListener<TagListObject>(activity, refreshLayout,  shouldShowProgressDialog,false) {
            @Override
            public void onResponseSuccess(TagListObject responseObj, String msg, Object tag, boolean isInCache) {
                handleResponse(responseObj,msg,tag,isInCache);
            }

            public void handleResponse(TagListObject responseObj, String msg, Object tag, boolean isInCache) {
                // Runs the base listener's success handling before the view is updated.
                super.onResponseSuccess(responseObj, msg, tag, isInCache);

                if (responseObj!=null) {
                    int totalPage = responseObj.getTotalPage();
                    // Only the page count decides emptiness: 0 shows the no-data state, while any
                    // other value, e.g. 3, clears it and passes the object together with 3 to
                    // showList.
                    if(totalPage==0) {
                        view.displayNoData(true);
                    }else {
                        view.displayNoData(false);
                        view.showList(responseObj,totalPage);
                    }
                } else {
                    view.displayNoData(true);
                }
            }

        }).sendRequest();
    }

    /**
     * Search variant: sends the search text with topic id 0, with the same view handling as the
     * topic variant.
     */
    @Override
    public void loadList(boolean isRefresh, int requestId, String searchStr, int typeId) {
        TagListRequest tagListRequest = new TagListRequest(new ApiRequest.RequestBuilder<TagListObject>());
        boolean shouldShowProgressDialog = true;
        MyWaveSwipeRefreshLayout refreshLayout = null;
        if(viewToRefresh != null){
            shouldShowProgressDialog = false;
            refreshLayout = viewToRefresh.getMyWaveSwipeRefreshLayout();
        }
        tagListRequest.requestTagList(isRefresh, 0, searchStr, typeId, requestId, new UiResponseListener<TagListObject>(activity, refreshLayout,  shouldShowProgressDialog,false) {
            @Override
            public void onResponseSuccess(TagListObject responseObj, String msg, Object tag, boolean isInCache) {
                handleResponse(responseObj,msg,tag,isInCache);
            }

            public void handleResponse(TagListObject responseObj, String msg, Object tag, boolean isInCache) {
                super.onResponseSuccess(responseObj, msg, tag, isInCache);
                if (responseObj!=null) {
                    int totalPage = responseObj.getTotalPage();
                    if(totalPage==0) {
                        view.displayNoData(true);
                    }else {
                        view.displayNoData(false);
                        view.showList(responseObj,totalPage);
                    }
                } else {
                    view.displayNoData(true);
                }
            }

        }).sendRequest();

    }

    /**
     * Does no loading of its own and always reports true; lists are fetched only through loadList.
     */
    @Override
    public boolean start() {
        return true;
    }
}
