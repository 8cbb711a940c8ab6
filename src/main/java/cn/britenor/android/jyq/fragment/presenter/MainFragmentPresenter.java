/*
 * Presenter for the main fragment: it registers itself with the view, sends requests and passes
 * the results back to the view. loadMainData stores a successful result in AppCache and then shows
 * whatever is cached, so a failed request still displays the last good data. loadBabyShowList
 * fetches a page of Dynamic items and either hands it to the view or reports an error. Every
 * failure path in both methods resets the main fragment cache key in PreferenceStore.
 */
package cn.britenor.android.jyq.fragment.presenter;

import android.app.Activity;
import android.content.Context;

import cn.britenor.android.jyq.businessModel.moment.object.MainFragmentData;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicFilterRequest;
import cn.britenor.android.jyq.businessModel.moment.request.MainFragmentRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.contract.MainFragmentContract;
import cn.britenor.android.jyq.http.UiResponseListener;

public class MainFragmentPresenter implements MainFragmentContract.Presenter {

    private Context context;
    private MainFragmentContract.View view;
    private Activity activity;
    public MainFragmentPresenter(Context context,MainFragmentContract.View view){
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        // The context must be an Activity or this cast throws. The activity is passed to each
        // UiResponseListener.
        this.activity = (Activity) context;
    }

    @Override
    public boolean start() {
        // Loads nothing. Data arrives only through loadMainData and loadBabyShowList.
        return false;
    }

    @Override
    public void loadMainData() {
        UiResponseListener listener = new UiResponseListener(activity,false){

            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCachedData) {
                handleSuccess((MainFragmentData)result,msg, tag,isCachedData);
            }

            // The msg argument is treated as the server timestamp and saved as the cache key only
            // when the result is non-null. A null result leaves the earlier cache and key in
            // place, so the view shows the previously cached data.
            public void handleSuccess(MainFragmentData result, String serverTimeStamp, Object tag, boolean isCachedData){
                super.onResponseSuccess(result, serverTimeStamp, tag,isCachedData);
                if (result != null) {
                    PreferenceStore.setMainFragmentCacheKey(serverTimeStamp);
                    AppCache.getInstance().setMainFragmentData(result);
                }
                view.displayNoData(false);
                view.showMainData(AppCache.getInstance().getMainFragmentData());
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                // Shows the last cached data, then resets the stored cache key.
                view.showMainData(AppCache.getInstance().getMainFragmentData());
                PreferenceStore.setMainFragmentCacheKey("");
            }

            @Override
            public void onResponseFailure(Exception exception, Object tag) {
                super.onResponseFailure(exception, tag);
                view.showMainData(AppCache.getInstance().getMainFragmentData());
                PreferenceStore.setMainFragmentCacheKey("");
            }
        };
        MainFragmentRequest.fetchMainFragment(listener).sendRequest();
    }

    @Override
    public void loadBabyShowList(boolean isFirstPage, int oldCount, String lastDynamicId) {
        // isFirstPage, oldCount and lastDynamicId carry the caller's paging state, while 24, 0 and
        // 1 are fixed arguments to fetchDynamics.
        DynamicFilterRequest.fetchDynamics(isFirstPage,oldCount,24,0,1,lastDynamicId,new UiResponseListener(activity,false) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCachedData) {
                handleSuccess((DynamicList) result, msg, tag,isCachedData);
            }
            public void handleSuccess(DynamicList result, String serverTimeStamp, Object tag, boolean isCachedData) {
                super.onResponseSuccess(result, serverTimeStamp, tag,isCachedData);
                // The result goes to the view as it is, even when null.
                view.showBabyShowList(result);
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                view.showLoadDataError();
                PreferenceStore.setMainFragmentCacheKey("");
            }

            @Override
            public void onResponseFailure(Exception exception, Object tag) {
                super.onResponseFailure(exception, tag);
                view.showLoadDataError();
                PreferenceStore.setMainFragmentCacheKey("");
            }
        }).sendRequest();

    }
}
