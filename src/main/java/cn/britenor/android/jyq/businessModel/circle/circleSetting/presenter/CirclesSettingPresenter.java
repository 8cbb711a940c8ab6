/*
 * Presenter for the circle settings screen. loadData requests circles of source 1, passes a
 * non-null result to the view, and stores in AppCache how many of those circles have isFollowed
 * equal to 1. follow and unfollow share one request that sends flag 1 or 0. On success it asks the
 * view to refresh and posts a CircleTypes.Summary event on the default EventBus. loadMore is
 * empty.
 */
package cn.britenor.android.jyq.businessModel.circle.circleSetting.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.data.CircleTypes;
import cn.britenor.android.jyq.businessModel.circle.request.CircleListRequest;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.contract.CirclesSettingContract;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.common.request.CategoryRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.base.BasePresenterImpl;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CirclesSettingPresenter extends BasePresenterImpl<CirclesSettingContract.View> implements CirclesSettingContract.Presenter {

    public CirclesSettingPresenter(BaseActivity2 context, CirclesSettingContract.View view) {
        super(context, view);
    }

    @Override
    public void loadData(XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        fetchCircles(recyclerView, refreshLayout);
    }

    @Override
    public void loadMore() {
    }

    private void fetchCircles(XRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // The recycler view and refresh layout go to the base listener together with the activity.
        UiResponseListener responseListener = new UiResponseListener<List<CircleObject>>(activity,recyclerView,refreshLayout,false) {
            @Override
            public void onResponseSuccess(List<CircleObject> list, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(list, msg, extra, isCache);
                // A null list leaves both the view and the cached follow count unchanged. The
                // handler also gets cache-loaded data, marked by isCache, and still rewrites the
                // count.
                if (list != null) {
                    view.showData(list);
                    // Example: circles with isFollowed 1, 0, 1 give followCount 2; any value other
                    // than 1 is not counted.
                    int followCount = 0;
                    for (CircleObject circleObject : list) {
                        if (circleObject.getIsFollowed() == 1) {
                            followCount++;
                        }
                    }
                    //缓存已关注的圈子数
                    AppCache.getInstance().setFollowCircleCount(followCount);
                }
            }
        };
        CircleListRequest.loadCircles(1, responseListener).sendRequest();
    }

    @Override
    public void follow(int id) {
        CircleSettingRequest(id,1);
    }

    @Override
    public void unfollow(int id) {
        CircleSettingRequest(id,0);
    }

    /**
     * isFollow is 1 for follow and 0 for unfollow, and is passed to CategoryRequest with the id
     * and a leading true.
     */
    private void CircleSettingRequest(int id, int isFollow) {
        UiResponseListener responseListener = new UiResponseListener<NoDataResponse>(activity,true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // The refresh and the Summary event happen only on success; nothing here handles
                // failure.
                view.refresh();
                EventBus.getDefault().post(new CircleTypes.Summary());
            }

        };
        CategoryRequest.send(true, id, isFollow, responseListener).sendRequest();
    }
}
