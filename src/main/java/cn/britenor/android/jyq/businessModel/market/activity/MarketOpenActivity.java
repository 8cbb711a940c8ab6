/*
 * Offers a single open button that sends a product-config request built from a MarketOpeningObject
 * and a model string, both read from the intent. If the response is a non-null success, the
 * activity posts MarketOpenedEvent and enters the current community through CommunityManager. Once
 * that call succeeds, it finishes and starts CommunityHomeActivity with the community's module
 * list. The hardware back key is consumed, so the back key does not close this screen.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.MarketOpeningObject;
import cn.britenor.android.jyq.businessModel.market.request.ProductConfigRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class MarketOpenActivity extends BaseActivity {

    @Bind(R.id.tvOpen)
    TextView tvOpen;

    private MarketOpeningObject marketOpeningObject;
    public static final String KEY_OBJECT = "marketOpeningObject";
    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which is null
     * when the caller supplied none.
     */
    private String model = "";
    public static final String KEY_MODEL = "model";
    /**
     * This fixed value is passed as the categoryType argument of every product-config request sent
     * from this screen.
     */
    private int categoryType = 2;


    /**
     * onCreate reads the object back with getParcelableExtra, so it must travel in the intent as a
     * Parcelable.
     */
    public static void oepnActivity(Context context, MarketOpeningObject marketOpeningObject, String model) {
        Intent intent = new Intent(context, MarketOpenActivity.class);
        intent.putExtra(KEY_OBJECT, marketOpeningObject);
        intent.putExtra(KEY_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so neither the default handling nor onBackPressed
        // runs for it. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_open_activity_layout);
        ButterKnife.bind(this);
        marketOpeningObject = getIntent().getParcelableExtra(KEY_OBJECT);
        model = getIntent().getStringExtra(KEY_MODEL);
    }

    @OnClick(R.id.tvOpen)
    public void onViewClicked() {
        // A missing intent extra leaves marketOpeningObject null. The user then sees a data-error
        // toast and no request is sent.
        if (marketOpeningObject == null) {
            ToastUtils.showShort(getString(R.string.data_error));
            return;
        }
        ProductConfigRequest.sendProductConfig(marketOpeningObject.getConfigType(), marketOpeningObject.getCode(), marketOpeningObject.getValue(), marketOpeningObject.getIdList(), categoryType, model, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                handleOpenResponse(response, msg, extra, isCache);
            }

            // Failures and errors both run the base handling first and then show the same retry
            // toast.
            @Override
            public void onResponseFailure(Exception e, Object extra) {
                super.onResponseFailure(e, extra);
                ToastUtils.showLong(getResources().getString(R.string.data_get_failure_and_try_again));
            }


            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                ToastUtils.showLong(getResources().getString(R.string.data_get_failure_and_try_again));
            }

            // The overriding onResponseSuccess above delegates here, so super is used to reach
            // UiResponseListener's own success handling before the event is posted.
            private void handleOpenResponse(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // A null response skips the event and the community step, leaving the user on this
                // screen.
                if (response != null) {
                    EventBus.getDefault().post(new MarketHolders.MarketOpenedEvent());
                    // If entering the community fails, the empty failure callback leaves the
                    // activity open with MarketOpenedEvent already posted.
                    CommunityManager.getInstance().enterAdminCommunityWithCallback(MarketOpenActivity.this, AppCache.getInstance().getCurrentCommunity(), new SimpleCallback() {
                        @Override
                        public void successful() {
                            // finish is called before the home activity starts, and this activity
                            // still serves as the context for that start.
                            finish();
                            CommunityHomeActivity.openActivityAndSwithToMarket(MarketOpenActivity.this, AppCache.getInstance().getCurrentCommunity().getModuleList());
                        }

                        @Override
                        public void failure() {

                        }
                    });
                }
            }
        }).sendRequest();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
