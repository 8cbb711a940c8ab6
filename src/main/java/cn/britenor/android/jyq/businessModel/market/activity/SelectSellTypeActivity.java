/*
 * Lets the user choose between fixed price (1008) and auction (1009) before publishing goods.
 * onCreate reads the launch extras, registers with EventBus and requests reason list 106. The
 * first two entries of that list label the two options, and the second entry can mark auction
 * disabled, which greys it out and appends its remark. Tapping an option stores sellType, then
 * jumpIntoPublishGoods opens PublishGoodsActivity for a positive babyId, or the class picker for
 * the current community otherwise. A CloseSellTypeEvent finishes the screen.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectSellTypeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;

    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvTypePrice)
    TextView tvTypePrice;
    @Bind(R.id.tvTypeAction)
    TextView tvTypeAction;
    @Bind(R.id.layoutAction)
    RelativeLayout layoutAction;
    @Bind(R.id.layoutPrice)
    RelativeLayout layoutPrice;
    @Bind(R.id.iconAuction)
    ImageView iconAuction;


    /**
     * Set to this activity in onCreate; used by the request listener and jumpIntoPublishGoods.
     */
    private Context context;
    private BaseCollectionObject baseCollectionObject;
    private GoodsAttributesObject attObject;
    /**
     * Defaults to -1 when not supplied; only values above 0 take the PublishGoodsActivity path.
     */
    private int babyId;
    /**
     * Read from the toType extra, defaulting to 0, and forwarded to PublishGoodsActivity.
     */
    private int doType;
    /**
     * Starts at 1008 (fixed price); onClick overwrites it before each jump.
     */
    private int sellType = 1008;

    /**
     * Filled from reason list 106: index 0 labels fixed price, and index 1 labels auction and
     * carries its disabled flag.
     */
    private List<Reason> reasons = new ArrayList<Reason>();

    private CustomDialog mDialog;

//    1008:一口价 ；1009:拍卖

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelectSellTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * babyId and toType go into a Bundle; onCreate reads them back as int extras.
     */
    public static void startActivity(Context context, int babyId, int toType) {
        Intent intent = new Intent(context, SelectSellTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("babyId", babyId);
        bundle.putInt("toType", toType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * collectionInfo is passed as a Parcelable extra and read back in onCreate into
     * baseCollectionObject.
     */
    public static void startActivity(Context context, BaseCollectionObject collectionInfo, int toType) {
        Intent intent = new Intent(context, SelectSellTypeActivity.class);
        intent.putExtra("collectionInfo", collectionInfo);
        intent.putExtra("toType", toType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_sell_type_activity);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy so CloseSellTypeEvent reaches only a living
        // screen.
        EventBus.getDefault().register(this);

        headerTitle.setText(getString(R.string.select_sell_type));
        ivButton.setImageResource(R.mipmap.wenhao);
        context = this;
        attObject = getIntent().getParcelableExtra("goodsAttributes");
        baseCollectionObject = getIntent().getParcelableExtra("collectionInfo");
        babyId = getIntent().getIntExtra("babyId", -1);
        doType = getIntent().getIntExtra("toType", 0);
        //获取出售方式的文本：第一项为一口价，第二项为拍卖
        ReasonListRequest.getReasonList(106, new UiResponseListener<List<Reason>>(context, false) {
            @Override
            public void onResponseSuccess(List<Reason> object, String msg, Object tag, boolean cache) {
                super.onResponseSuccess(object, msg, tag, cache);
                if (object != null) {
                    if (reasons == null) {
                        reasons = new ArrayList<Reason>();
                    }
                    reasons.addAll(object);
                    // With fewer than two entries, both labels keep their layout text and the
                    // auction icon is left as it is.
                    if (reasons.size() >= 2) {
                        Reason rd = reasons.get(0);
                        tvTypePrice.setText(rd.getValue());

                        Reason rdA = reasons.get(1);
                        tvTypeAction.setText(rdA.getValue());

                        // A disabled auction entry is greyed, and its remark is added in brackets:
                        // a value V with remark R shows "V (R)".
                        if (rdA.getIsDisable() == 1) {//无效原因
                            iconAuction.setImageResource(R.mipmap.icon_sell_type_auction_disable);
                            tvTypeAction.setTextColor(context.getResources().getColor(R.color.color_e6e6ed));

                            String value = tvTypeAction.getText().toString();
                            String rm = rdA.getRemark();
                            tvTypeAction.setText(value + " (" + rm + ")");
                        } else {
                            iconAuction.setImageResource(R.mipmap.icon_sell_type_auction);
                        }
                    }
                }
            }
        }).sendRequest();

    }

    /**
     * 跳转到发布商品
     */
    private void jumpIntoPublishGoods() {
        // A positive babyId goes straight to publishing; otherwise the class picker gets the
        // current community's id and title along with sellType.
        if (babyId > 0) {
            PublishGoodsActivity.startActivity(context, babyId, doType, sellType);
        } else {
            //获取当前选择的社区
            Community community = AppCache.getInstance().getCurrentCommunity();

            Intent intent = SelectClassActivity.getActivity(this, 3, 1001, sellType,
                    community.getId(), community.getTitle(), null);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isFinishing guards against calling finish on a screen that is already closing.
     */
    public void onEventMainThread(MarketHolders.CloseSellTypeEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick({R.id.iv_button, R.id.layout_back_button, R.id.layoutAction, R.id.layoutPrice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_button://返回
                finish();
                break;
            case R.id.iv_button://帮助
                AndroidUtils.openInterviewDetailActivity(this, ConstantsAirticle.ID_FABU_SHOP_TYPE, "");
                break;
            case R.id.layoutPrice:// 一口价
                sellType = 1008;
                jumpIntoPublishGoods();
                break;
            case R.id.layoutAction://拍卖品
                // When the second reason is disabled, the tap does nothing: sellType keeps its
                // value and no screen opens.
                if (reasons.size() >= 2 && reasons.get(1).getIsDisable() == 1) {
                    break;
                }
                // Replaces the label with fixed text before leaving, so the remark added for a
                // disabled entry never stays on an enabled one.
                tvTypeAction.setText("拍卖品");
                sellType = 1009;
                jumpIntoPublishGoods();
                break;
        }
    }

}
