/*
 * Confirms that a collection item has been published and offers next steps for it. startActivity
 * puts the item into the intent as a parcelable. onCreate sets up the header and reads the item
 * back; if it is missing, it shows an error toast and closes before anything else uses it.
 * setValue fills in the name and cover image from the item. onViewClicked maps each clickable view
 * id to a next screen or an event, and finishes this screen in every case.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

/**
 * 发布成功
 */

public class PublishCollectionSuccessfulActivity extends BaseActivity {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.centerLine)
    View centerLine;
    @Bind(R.id.iv_icon_completed)
    ImageView ivIconCompleted;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tvMoreDetails)
    TextView tvMoreDetails;
    @Bind(R.id.tvBackToLib)
    TextView tvBackToLib;
    @Bind(R.id.ivIcon)
    RoundedImageView ivIcon;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPublishTips)
    TextView tvPublishTips;
    @Bind(R.id.tvPublishCommodity)
    TextView tvPublishCommodity;
    @Bind(R.id.tvPublishBaby)
    TextView tvPublishBaby;


    private Context context;
    /**
     * Set once in onCreate from the intent. Every later use, including the delayed runnable,
     * relies on the null check there.
     */
    private BaseCollectionObject data;

    private static final String KEY_OBJECT = "object";

    public static void startActivity(Context context, BaseCollectionObject data) {
        Intent intent = new Intent(context, PublishCollectionSuccessfulActivity.class);
        intent.putExtra(KEY_OBJECT, data);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.created_collection_successful_layout);
        ButterKnife.bind(this);
        context = this;
        // The back arrow is hidden and the left header text is set to read as a close button. Both
        // that text and the back layout route to onViewClicked.
        ivBack.setVisibility(View.GONE);
        headerTitle.setText(getString(R.string.publish_successful));
        tvButtonLeft.setText(getString(R.string.close));
        data = getIntent().getParcelableExtra(KEY_OBJECT);
        if (data == null) {
            ToastUtils.showShort(getString(R.string.data_error));
            // Without the return, setValue would read the null item even though finish has been
            // called.
            finish();
            return;
        }

        setValue();

    }

    private void setValue() {
        // The name is set only when it is not empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(data.getDisplayName()))
            tvName.setText(data.getDisplayName());

        // The cover URL is rewritten through ImageOssPathUtil only when the item has a cover with
        // a non-empty URL. Otherwise url stays empty and the default image is shown.
        String url = "";
        if (data.getCover() != null && !data.getCover().getUrl().isEmpty())
            url = new ImageOssPathUtil(data.getCover().getUrl()).start().percentageToList().end();
        if (!TextUtils.isEmpty(url)) {


            // The image is decoded as a bitmap, its source data is kept in Glide's disk cache, and
            // the default image shows until loading ends.
            Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.mipmap.baby_list_default_image);
        }
    }

    @OnClick({R.id.tvMoreDetails, R.id.layout_back_button, R.id.tvBackToLib, R.id.tvPublishTips, R.id.tvPublishCommodity,
            R.id.tvPublishBaby, R.id.tv_button_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMoreDetails:
                // Opens the detail screen for this item, using its id and category id.
                startActivity(BabyDetailActivity.getActivityIntnet2Collection(context, data.getId(), data.getCategoryId()));
                finish();
                break;
            case R.id.tvBackToLib:
                // Opens the same URI as the left header button.
                AndroidUtils.openActivity(context, "mobase://FilterPageActivity?type=1006");
                finish();
                break;
            case R.id.tvPublishTips:
                PublishTipsActivity.publishPhoto(context);
                // The tips screen is started first. The event is posted 300 ms later, and this
                // activity finishes only inside that runnable, so it stays open until then. The
                // event carries the item and names FilterPageActivity as where it came from.
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProductEvent productEvent = new ProductEvent();
                        productEvent.setFromActivity("FilterPageActivity");
                        productEvent.setBaseCollectionObject(data);
                        EventBus.getDefault().post(productEvent);
                        finish();
                    }
                }, 300L);
                break;
            case R.id.tvPublishCommodity:
                // The numeric arguments are passed to the publish-goods screen exactly as written
                // here.
                PublishGoodsActivity.startActivity(context, data, 1001, 1008);
                finish();
                break;
            case R.id.tvPublishBaby:
                PublishBabyActivity.startActivity(context, data, 1002);
                finish();
                break;
            // Closes this screen without opening another one.
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button_left:
                AndroidUtils.openActivity(context, "mobase://FilterPageActivity?type=1006");
                finish();
                break;
        }
    }

}
