package cn.britenor.android.jyq.businessModel.character.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.contract.AddRealNameCertificationContract;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.character.api.SubmitIdentityRequest;
import cn.britenor.android.jyq.businessModel.common.object.UserAreaInfo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

/**
 * Implements the certification form's presenter: it checks and submits the identity over HTTP and
 * reads and writes location data on the cached user.
 */
public class AddRealNameCertificationPresenter implements AddRealNameCertificationContract.Presenter {
    @NonNull
    private final AddRealNameCertificationContract.View view;
    private Context context;
    private CusSwipeRefreshLayout refreshLayout;

    /**
     * Registers itself with the view through setPresenter during construction, so the view must be
     * able to accept its presenter at that point.
     */
    public AddRealNameCertificationPresenter(Context context, @NonNull AddRealNameCertificationContract.View view) {
        this.context = context;
        this.view = view;
        this.refreshLayout = refreshLayout;
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {

        return false;
    }

    @Override
    public void submit(Identity identity, UserAreaInfo area) {
        // A null identity stops here with a data-error toast, and no request is sent.
        if (identity == null) {
            ToastUtils.showShort(context.getString(R.string.data_error));
        } else {
            // Both objects are sent as JSON strings, and a missing area becomes an empty string
            // rather than JSON.
            SubmitIdentityRequest.submitIdentity(
                    JSONUtils.object2Json(identity),
                    area == null ? "" : JSONUtils.object2Json(area), new UiResponseListener<NoDataResponse>(context, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean fromCache) {
                            // Calling super first keeps the base listener's success handling
                            // before the view is told.
                            super.onResponseSuccess(data, msg, extra, fromCache);
                            if (view != null) {
                                view.submitSuccessful();
                            }
                        }
                    }).sendRequest();
        }
    }

    @Override
    public String getUserLocationInfoString() {
        // Returns an empty string when there is no cached user.
        User user = UserPreference.getCachedUser();
        return user == null ? "" : user.getLocationInfo();
    }

    @Override
    public void saveUserLocationInfo(UserAreaInfo area) {
        User user = UserPreference.getCachedUser();
        // Does nothing unless both a cached user and an area exist; otherwise it copies the four
        // IDs and the display string into the user and saves it back to preferences.
        if (user != null && area != null) {
            user.setAreaId(area.getAreaId());
            user.setCityId(area.getCityId());
            user.setProvinceId(area.getProvinceId());
            user.setCountryId(area.getCountryId());
            user.setLocationInfo(area.getLocationInfoString());
            UserPreference.saveUser(user);
        }
    }
}
