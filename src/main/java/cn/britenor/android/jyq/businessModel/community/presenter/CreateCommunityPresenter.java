/*
 * Submits the create-community or edit-community form to the server as JSON, and routes the
 * outcome back to the view. An id above 0 marks an edit. A successful edit updates the app's
 * cached current community, notifies observers, closes the screen and posts an update event. A
 * successful create hands the server's community to the view.
 */
package cn.britenor.android.jyq.businessModel.community.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.contract.CreateCommunityContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.observable.CommunityObservable;
import cn.britenor.android.jyq.utils.JSONUtils;

import de.greenrobot.event.EventBus;

public class CreateCommunityPresenter implements CreateCommunityContract.Presenter {
    private Context context;
    private CreateCommunityContract.View view;

    public CreateCommunityPresenter(Context context, @NonNull CreateCommunityContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public void submitCommunityData(Community community) {
        if (community != null) {
            // When the address is hidden, the location is cleared before sending: latitude and
            // longitude become "0" and the city name becomes empty.
            if (!community.isShowAddress()) {
                community.setLatitude("0");
                community.setLongitude("0");
                community.setCityName("");
            }
            // Example: id 12 means an edit request, while id 0 creates a new community.
            final boolean isEdit = community.getId() > 0;
            // The cache and observers get the edited data only once the request succeeds.
            final Community edited = community;
            CommunityInfoRequest.createRequest(isEdit, JSONUtils.object2Json(community), new UiResponseListener<Community>(context, true) {
                @Override
                public void onResponseSuccess(Community data, String msg, Object tag, boolean cache) {
                    super.onResponseSuccess(data, msg, tag, cache);
                    if (isEdit) {
                        // The cache and observers get the locally edited object, not the server's
                        // response body.
                        AppCache.getInstance().setCurrentCommunity(edited);
                        CommunityObservable.getInstance().notifyCommunityChanged(edited);
                        view.closeActivity();
                        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityUpdatedEvent());
                    } else {
                        view.submitCommunitySuccessful(data);
                    }
                }

                @Override
                public void onResponseFailure(Exception e, Object tag) {
                    super.onResponseFailure(e, tag);
                    // Only onResponseFailure notifies the view; other callbacks keep the
                    // listener's default handling.
                    view.submitCommunityFailure();
                }
            }).sendRequest();
        }

    }
}
