/*
 * A full-width overlay that offers publish actions for photo, video and goods. It starts hidden.
 * show() makes it visible and slides the buttons up from one screen height below, with staggered
 * offsets. close() slides them back down and hides the whole overlay after the slides end. Taps on
 * the background or the close icon call close(), and each button starts its own flow. The goods
 * button first checks the current community, and for a positive id it asks for a reason list that
 * picks between two screens.
 */
package cn.britenor.android.jyq.widget.publishMenu.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.publishMenu.animation.AnimationCreator;
import cn.britenor.android.jyq.widget.publishMenu.animation.IAnimationCreator;

import java.util.List;

public class PublishMenu extends RelativeLayout implements View.OnClickListener{

    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.mainLayout)
    LinearLayout mainLayout;
    private int ITEM_MOVE_DISTANCE;
    private IAnimationCreator animationCreator;
    @Bind(R.id.tvPublishTips)
    TextView tvPublishTips;
    @Bind(R.id.tvPublishVideo)
    TextView tvPublishVideo;
    @Bind(R.id.tvPublishGoods)
    TextView tvPublishGoods;

    private View view;
    private Context context;
    private boolean isGoneMarketButton; //是否隐藏市场跳转按钮，默认显示
    public PublishMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PublishMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublishMenu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflated without a parent, so the XML root's layout params are dropped; addView below
        // gives it match-parent width and wrap-content height.
        view = View.inflate(context, R.layout.publish_menu_layout, null);
        // Binds against the inflated child, since the menu itself holds no views until addView.
        ButterKnife.bind(this, view);
        ITEM_MOVE_DISTANCE = DisplayUtil.getScreenHeight(context) / 2 - DisplayUtil.dip2px(context, 100);
        animationCreator = new AnimationCreator(400);
        tvPublishTips.setOnClickListener(this);
        tvPublishVideo.setOnClickListener(this);
        tvPublishGoods.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The background layout takes clicks, so a tap outside the buttons closes the menu.
        mainLayout.setOnClickListener(this);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Hidden until show(), so isShowing() is false right after construction.
        setVisibility(GONE);
    }

    public boolean isGoneMarketButton() {
        return isGoneMarketButton;
    }

    public void setGoneMarketButton(boolean goneMarketButton) {
        isGoneMarketButton = goneMarketButton;
    }

    /**
     * Buttons are hidden first, and each becomes visible only when its own animation starts, at
     * offsets 0, 100 and 200 ms. The goods button stays hidden when isGoneMarketButton is set.
     */
    public void show(){
        tvPublishTips.setVisibility(GONE);
        tvPublishVideo.setVisibility(GONE);
        tvPublishGoods.setVisibility(GONE);
        setVisibility(VISIBLE);
        startMoveIn(tvPublishTips, 0);
        startMoveIn(tvPublishVideo, 100);
        if(!isGoneMarketButton){
            startMoveIn(tvPublishGoods, 200);
        }
    }

    public boolean isShowing(){
        return getVisibility() == VISIBLE;
    }


    /**
     * With the 400 ms duration set in init, the slides end at 400, 500 and 600 ms. Each end posts
     * a hide of the whole overlay 250 ms later, so the first hide runs at 650 ms, after all three
     * slides, and the later posts repeat it.
     */
    public void close(){
        startMoveOut(tvPublishTips, 0);
        startMoveOut(tvPublishVideo, 100);
        if(!isGoneMarketButton) {
            startMoveOut(tvPublishGoods, 200);
        }
    }

    private void startMoveIn(final View view,int delayed){
        // dy runs from the screen height to 0: each button starts one screen below its place and
        // settles into it with an overshoot.
        Animation animation = animationCreator.getInAnimation(0, DisplayUtil.getScreenHeight(context), 0, 0, delayed);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Shown only once the start offset has elapsed; with fillBefore the view already
                // sits at its starting point at that moment.
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private void startMoveOut(final View view,final int delayed){
        // Slides the button down by one screen height; fillAfter keeps it there after the
        // animation ends.
        Animation animation = animationCreator.getOutAnimation(0, 0, 0, DisplayUtil.getScreenHeight(context), delayed);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }, 250);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainLayout:
            case R.id.ivClose:
                close();
                break;
            case R.id.tvPublishTips:
                    PublishTipsActivity.publishPhoto(context);
                break;
            case R.id.tvPublishVideo:
                PublishTipsActivity.publishVideo(context);
                break;
            case R.id.tvPublishGoods:
                // A community id of zero or less goes straight to PublishGoodsActivity with
                // request code 1008, without any request.
                if (AppCache.getInstance().getCurrentCommunity().getId() <= 0) {
                    PublishGoodsActivity.startActivity(context, 1008);
                }else{
                    // Reason list 106 decides the path. Null data goes to jumpIntoPublishGoods,
                    // and so does a list of two or more whose second entry has isDisable equal to
                    // 1. Anything else opens SelectSellTypeActivity.
                    ReasonListRequest.getReasonList(106, new UiResponseListener<List<Reason>>(context,false) {
                        @Override
                        public void onResponseSuccess(List<Reason> data, String message, Object extra, boolean isFromCache) {
                            super.onResponseSuccess(data, message, extra, isFromCache);
                            if(data == null){
                                jumpIntoPublishGoods(1008);
                            }else{
                                // A list with one entry, or an empty one, skips the isDisable
                                // check and opens SelectSellTypeActivity.
                                if(data.size()>=2){
                                    Reason reason = data.get(1);
                                    if(reason.getIsDisable()==1){
                                        jumpIntoPublishGoods(1008);
                                    }else{
                                        SelectSellTypeActivity.startActivity(PublishMenu.this.context);
                                    }
                                }else{
                                    SelectSellTypeActivity.startActivity(PublishMenu.this.context);
                                }
                            }
                        }
                    }).sendRequest();
                }
                break;
        }
    }

    /**
     * Reads the current community again when called. It passes the community's id and title, the
     * fixed arguments 3 and 1001, and the given request code to SelectClassActivity, then starts
     * the returned intent from the menu's context.
     */
    private void jumpIntoPublishGoods(int requestCode){
        Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
        Intent intent = SelectClassActivity.getActivity(context,
                3,
                1001,
                requestCode,
                currentCommunity.getId(),
                currentCommunity.getTitle(),null);
        context.startActivity(intent);
    }
}
