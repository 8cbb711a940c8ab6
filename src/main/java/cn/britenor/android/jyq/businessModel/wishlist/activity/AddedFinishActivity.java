/*
 * Shows the screen reached after a wish has been added. It is started through openActivity with a
 * Wish, which onCreate reads back from the intent extra before it posts an analytics event and a
 * wish-list refresh. onClick then handles four taps: view the wish's details, add another wish,
 * share the wish, or go back. Most branches finish this screen and post EventBus events so that
 * other wish screens close or reset. Sharing loads the cover image as a bitmap in the background
 * and opens the share dialog only once the load succeeds.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.widget.share.ShareDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 添加心愿完成
 */
public class AddedFinishActivity extends BaseActivity {

    /**
     * These fields stay package-visible because the generated view binder assigns them directly.
     */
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
    @Bind(R.id.tvCheck)
    TextView tvCheck;
    @Bind(R.id.tvAddAgain)
    TextView tvAddAgain;
    @Bind(R.id.tvShare)
    TextView tvShare;


    /**
     * @param shareWish 分享用的心愿
     */
    public static void openActivity(Context context, Wish shareWish) {
        // The extra key "shareWish" must match the key read with getParcelableExtra in onCreate.
        Intent intent = new Intent(context, AddedFinishActivity.class);
        intent.putExtra("shareWish", shareWish);
        context.startActivity(intent);
    }

    private Context context;
    /**
     * Stays null when the intent carries no wish; the check and share taps then do nothing.
     */
    private Wish shareWish;
    /**
     * Set only when the cover bitmap loads successfully.
     */
    private Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_wish_finish_activity);
        // Binding must follow setContentView, since the binder requires every bound view to
        // already exist in the layout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            shareWish = getIntent().getParcelableExtra("shareWish");
        }
        context = this;
        headerTitle.setText(getString(R.string.wish_add_successful_title));
        // Records the wish-creation analytics event, then the next line tells listeners to reload
        // the wish list.
        MobclickAgent.onEvent(context, "app_addwish_creat");
        /**
         * 刷新心愿墙
         */
        EventBus.getDefault().post(new Event.RefreshWishList());
    }


    @OnClick({R.id.tvCheck, R.id.tvAddAgain, R.id.tvShare, R.id.layout_back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheck:
                // Needs the wish's id to open its details, so a tap without a wish does nothing.
                if (shareWish != null) {
                    WishDetailsActivity.openActivity(context, shareWish.getId());
                    finish();
                    // finish only schedules closing this screen, so posting afterwards still
                    // reaches the add-wish screen and closes it too.
                    EventBus.getDefault().post(new Event.CloseWishAddActivity());
                }
                break;
            case R.id.tvAddAgain:
                // Resets and closes the add and details screens, then opens a fresh add screen
                // with no wish to prefill.
                finish();
                EventBus.getDefault().post(new Event.ResetAddWish());
                EventBus.getDefault().post(new Event.CloseWishAddActivity());
                EventBus.getDefault().post(new Event.CloseWishDetailsActivity());
                AddWishActivity.openActivity(context, null);
                break;
            case R.id.tvShare:
                if (shareWish != null) {
                    if (shareWish.getCover() != null) {
                        // The progress dialog cannot be cancelled and is dismissed in both Glide
                        // callbacks, on success and on failure.
                        showUncancelableProgress(getString(R.string.please_wait));
                        Glide.with(context).load(shareWish.getCover().getUrl())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.mipmap.photo_default_bg)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The dialog is built only after the bitmap arrives, so
                                        // the shared wish carries its cover image.
                                        dismissProgress();
                                        shareBitmap = resource;
                                        ShareDialog shareDialog = new ShareDialog(context);
                                        ShareUtils.shareWish(shareDialog, shareWish, shareBitmap);
                                        shareDialog.show();
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // A failed load only removes the progress dialog; no share
                                        // dialog appears.
                                        super.onLoadFailed(e, errorDrawable);
                                        dismissProgress();
                                    }
                                });
                    } else {
                        // Without a cover, the share goes ahead right away with a null bitmap.
                        ShareDialog shareDialog = new ShareDialog(this);
                        ShareUtils.shareWish(shareDialog, shareWish, null);
                        shareDialog.show();
                    }
                }
                break;
            case R.id.layout_back_button:
                // Leaving also posts an event that closes the wish details screen.
                finish();
                EventBus.getDefault().post(new Event.CloseWishDetailsActivity());
                break;
        }
    }

}
