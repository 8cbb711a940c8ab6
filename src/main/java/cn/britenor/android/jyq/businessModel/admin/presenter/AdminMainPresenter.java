/*
 * Presenter for the admin content-management list: it turns view requests into network calls and
 * routes each response back to the view. Three list loaders call
 * GetContentListRequest.requestContentList with a fixed content-type constant each, render the
 * result and post paging data on the default EventBus. Moderation actions call
 * ReportContentRequest with an action code and report success or failure to the view as an integer
 * code. The community focus actions call SetCommunityFocus and post a CommunityFocusChangedEvent.
 * The only state shared across calls is the view and context captured at construction, which every
 * response callback reads later, when its response arrives.
 */
package cn.britenor.android.jyq.businessModel.admin.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels.PageInfo;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.admin.request.GetContentListRequest;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.admin.request.SetCommunityFocus;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs.CommunityFocusChangedEvent;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

/**
 * 管理员功能管理列表页Presenter
 */
public class AdminMainPresenter implements AdminMainFragmentV20Contract.Presenter {

    /**
     * Final and set once in the constructor; every response callback reads it asynchronously,
     * after its request was sent.
     */
    private final AdminMainFragmentV20Contract.View view;
    /**
     * Handed to every UiResponseListener built here; not final, though nothing in this class
     * reassigns it after construction.
     */
    private Context context;

    public AdminMainPresenter(Context context, @NonNull AdminMainFragmentV20Contract.View view) {
        this.context = context;
        this.view = view;
        // Registers this presenter with the view during construction, so the view holds a
        // presenter it can call as soon as the constructor returns.
        this.view.setPresenter(this);
    }

    /**
     * Does no work and always returns false.
     */
    @Override
    public boolean start() {
        return false;
    }

    @Override
    public void getDynamics(final boolean freshIndicator, final int pageSize, final int page, MyWaveSwipeRefreshLayout waveSwipeRefreshLayout) {
        // Requests the list with content type 2; freshIndicator goes to the request and the
        // refresh layout to the listener, so the shared HTTP layer handles both.
        GetContentListRequest.requestContentList(freshIndicator, 2
                , page, pageSize, new UiResponseListener<DataListObject>(context, waveSwipeRefreshLayout, true, true) {
            @Override
            public void onResponseSuccess(DataListObject result, String msg, Object tag, boolean isCache) {
                // The superclass handler runs first, before the view is updated.
                super.onResponseSuccess(result, msg, tag, isCache);
                // Any exception thrown while updating the view or posting the event is caught and
                // dropped here, so it ends handling of this response and never reaches the request
                // layer.
                try {
                    if (view != null) {
                        // A null result only shows the empty state: showDataList is not called and
                        // no PageInfo is posted.
                        if (result == null) {
                            view.displayNoData(true);
                        } else {
                            view.showDataList(result);
                            // The empty state follows the server total rather than the rendered
                            // list. A totalNum of 0 shows it, and any other total, e.g. 15, gives
                            // displayNoData(false).
                            view.displayNoData(result.getTotalNum() == 0 ? true : false);
                            // Builds paging info from the page captured as a final parameter and
                            // the total from the response; for page 3 with totalNum 15, the posted
                            // object carries page 3 and total 15.
                            PageInfo pageInfo = new PageInfo();
                            pageInfo.setPage(page);
                            pageInfo.setPageSize(2);
                            pageInfo.setTotal(result.getTotalNum());
                            // Posted after showDataList and displayNoData have run, so subscribers
                            // on the default EventBus receive it only once the view has been
                            // updated.
                            EventBus.getDefault().post(pageInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).sendRequest();
    }

    @Override
    public void getCommoditys(final boolean freshIndicator, final int pageSize, final int page, MyWaveSwipeRefreshLayout waveSwipeRefreshLayout) {
        // Same flow as getDynamics but with content type 4; the same constant 4 is the content
        // type deleteCommodity sends.
        GetContentListRequest.requestContentList(freshIndicator, 4
                , page, pageSize, new UiResponseListener<DataListObject>(context, waveSwipeRefreshLayout, true, true) {
            @Override
            public void onResponseSuccess(DataListObject result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                try {
                    if (view != null) {
                        if (result == null) {
                            view.displayNoData(true);
                        } else {
                            view.showDataList(result);
                            view.displayNoData(result.getTotalNum() == 0 ? true : false);
                            PageInfo pageInfo = new PageInfo();
                            pageInfo.setPage(page);
                            pageInfo.setPageSize(4);
                            pageInfo.setTotal(result.getTotalNum());
                            EventBus.getDefault().post(pageInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).sendRequest();
    }

    @Override
    public void getCommunitys(final boolean freshIndicator, final int pageSize, final int page, MyWaveSwipeRefreshLayout waveSwipeRefreshLayout) {
        // Same flow as getDynamics again, this time with content type 6.
        GetContentListRequest.requestContentList(freshIndicator, 6
                , page, pageSize, new UiResponseListener<DataListObject>(context, waveSwipeRefreshLayout, true, true) {
            @Override
            public void onResponseSuccess(DataListObject result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                try {
                    if (view != null) {
                        if (result == null) {
                            view.displayNoData(true);
                        } else {
                            view.showDataList(result);
                            view.displayNoData(result.getTotalNum() == 0 ? true : false);
                            PageInfo pageInfo = new PageInfo();
                            pageInfo.setPage(page);
                            pageInfo.setPageSize(6);
                            pageInfo.setTotal(result.getTotalNum());
                            EventBus.getDefault().post(pageInfo);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).sendRequest();
    }


    //推荐
    @Override
    public void recommend(int contentId, int contentType) {
        // Sends action code 1 for the given content and type. On success the view receives
        // operation code 1, and on error it receives failure code 1.
        ReportContentRequest.requestReport(contentType, contentId, 1, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Toasts the server's message text before the view is notified.
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(1);
            }

            @Override
            public void onResponseError(String errorMsg) {
                // The superclass error handling runs before the view is told of the failure.
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(1);
            }
        }).sendRequest();
    }

    //取消推荐
    @Override
    public void recommendCancel(int contentId, int contentType) {
        // Sends action code 2 to the server but reports code 0 to the view, on both success and
        // failure.
        ReportContentRequest.requestReport(contentType, contentId, 2, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(0);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(0);
            }
        }).sendRequest();

    }

    //已读
    @Override
    public void read(int contentId, int contentType) {
        // Sends the same action code 2 as recommendCancel; only the code given to the view
        // differs, 2 here instead of 0.
        ReportContentRequest.requestReport(contentType, contentId, 2, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(2);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(2);
            }
        }).sendRequest();
    }

    //删除
    @Override
    public void delete(int contentId, int contentType) {
        // Delete without a reason, using action code 3. Both delete overloads and deleteCommodity
        // report code 3 to the view, so the view cannot tell them apart by code.
        ReportContentRequest.requestReport(contentType, contentId, 3, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(3);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(3);
            }
        }).sendRequest();

    }

    @Override
    public void delete(int contentId, int contentType, int reasonId, String reasonName) {
        // This overload goes through requestReportWithReason, adding the reason id and name while
        // keeping action code 3.
        ReportContentRequest.requestReportWithReason(contentType, contentId, 3, reasonId, reasonName, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(3);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(3);
            }
        }).sendRequest();
    }

    @Override
    public void deleteCommodity(int contentId, int reasonId, String content) {
        // Fixes the content type to 4, the same constant getCommoditys loads with, and passes the
        // content text in the reason-name position, with action code 3.
        ReportContentRequest.requestReportWithReason(4, contentId, 3, reasonId, content, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(3);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(3);
            }
        }).sendRequest();
    }

    //还原
    @Override
    public void recover(int contentId, int contentType) {
        // Sends action code 0 and reports view code 0, the same view code recommendCancel uses, so
        // the view cannot distinguish a restore from a cancelled recommendation by code alone.
        ReportContentRequest.requestReport(contentType, contentId, 0, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(0);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(0);
            }
        }).sendRequest();
    }


    //关注圈子
    @Override
    public void stareCommunity(int communityId) {
        // Focus state 1 follows the community. There is no onResponseError override here, so a
        // failure gets only the superclass handling and the view receives no failure call.
        SetCommunityFocus.setCommunityFocus(communityId, 1, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, final Object tag, final boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                // Posted on every success and before the view null check, so EventBus subscribers
                // learn of the change even when no view is attached.
                EventBus.getDefault().post(new CommunityFocusChangedEvent());
                if (view != null)
                    view.stareCommunitySuccessful();
            }
        }).sendRequest();
    }

    //取消关注圈子
    @Override
    public void stareCancelCommunity(int communityId) {
        // Focus state 0 cancels the follow; the flow matches stareCommunity, including the event
        // post, and ends in cancelStareCommunitySuccessful.
        SetCommunityFocus.setCommunityFocus(communityId, 0, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, final Object tag, final boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                EventBus.getDefault().post(new CommunityFocusChangedEvent());
                if (view != null)
                    view.cancelStareCommunitySuccessful();
            }
        }).sendRequest();
    }

    //发布动态通过
    @Override
    public void passAdvertisingForCharacter(int contentId) {
        // Uses content type 2, the same constant getDynamics lists with, and action code 4; the
        // view receives 4 on both success and failure.
        ReportContentRequest.requestReport(2, contentId, 4, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(4);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(4);
            }
        }).sendRequest();
    }

    //发布动态不通过
    @Override
    public void notPassAdvertisingForCharacter(int contentId) {
        // Same flow as passAdvertisingForCharacter, but with action code 5 and view code 5.
        ReportContentRequest.requestReport(2, contentId, 5, new UiResponseListener<NoDataResponse>(context, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                if (view != null)
                    view.operationDataSuccessful(5);
            }

            @Override
            public void onResponseError(String errorMsg) {
                super.onResponseError(errorMsg);
                if (view != null)
                    view.operationDataFailure(5);
            }
        }).sendRequest();
    }

}
