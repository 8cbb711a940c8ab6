/*
 * Fetches the user's honor data when asked and passes it to the view. The view is hidden from
 * construction until the first successful response shows it.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.presenter;

import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.contract.MyHonorContract;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.MyHonorObject;
import cn.britenor.android.jyq.businessModel.ableRecommend.request.MyHonorRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.base.BasePresenterImpl;

public class MyHonorPresenter extends BasePresenterImpl<MyHonorContract.View> implements MyHonorContract.Presenter {

    public MyHonorPresenter(BaseActivity2 activity, MyHonorContract.View view) {
        super(activity, view);
        view.hideBody();
    }

    @Override
    public void requestHonorData() {
        MyHonorRequest.fetchHonor(new UiResponseListener<MyHonorObject>(activity,false){
            @Override
            public void onResponseSuccess(MyHonorObject dataObject, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(dataObject, msg, tag, isCache);
                // The data is filled in before the body is shown, so the body appears already
                // filled.
                view.showData(dataObject);
                view.showBody();
            }
        }.setBaseView(view))
                .sendRequest();
    }
}
