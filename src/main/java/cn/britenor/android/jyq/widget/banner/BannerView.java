/*
 * Shows a ViewPager of banners with an indicator, advancing one page every mScrollTime
 * milliseconds through a Handler message loop. setData builds a BannerPagerAdapter, links the
 * indicator, passes item clicks on to the outer listener and starts the loop, and touches on the
 * pager pause the loop until the finger lifts. The pager and indicator are found by id in
 * onFinishInflate, so the view must be inflated from a layout that has them before setData is
 * called. The loop starts on attach and every pending message is dropped on detach. The Handler
 * holds the view only through a weak reference.
 */
package cn.britenor.android.jyq.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Banner;

import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Default gap between automatic page turns: 8000 ms.
     */
    private static final int BANNER_STEP_TIME = 8 * 1000;
    /**
     * The only message type; every schedule and cancel of the loop uses it.
     */
    private static final int MSG_BANNER_LOOP = 0x300;

    private List<Banner> mBannerList;
    private ViewPager mViewPager;
    private ViewPagerIndicator mIndicator;
    private int mPageType;
    private int mScrollTime = BANNER_STEP_TIME;
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Static, and pointing to the view through a WeakReference, so delayed messages in the queue
     * do not keep the view alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BannerView> mView;

        public MyHandler(BannerView bannerView) {
            mView = new WeakReference<>(bannerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the view has been collected the message is dropped and the loop ends.
            BannerView bannerView = mView.get();
            if (bannerView != null) {
                bannerView.updateBannerPage();
            }
        }
    }


    private BannerPagerAdapter mAdapter;



    public void setBannerViewItemClickListener(BannerViewItemClickListener mBannerViewItemClickListener) {
        this.mBannerViewItemClickListener = mBannerViewItemClickListener;
    }

    private BannerViewItemClickListener mBannerViewItemClickListener;

    public BannerView(Context context) {
        super(context);
    }


    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty list returns early, leaving the previous data and loop untouched.
     */
    public void setData(List<Banner> bannerList, RequestManager requestManager) {
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        // Cancels any pending tick before the adapter is replaced, so only the one scheduled below
        // remains.
        mHandler.removeMessages(MSG_BANNER_LOOP);
        mBannerList = bannerList;
        mAdapter = new BannerPagerAdapter(getContext(), mBannerList, requestManager);
        // Reads the outer listener at click time, so setBannerViewItemClickListener may be called
        // before or after setData.
        mAdapter.setBannerViewItemClickListener(new BannerViewItemClickListener() {
            @Override
            public void onItemClick(Banner banner) {
                if (mBannerViewItemClickListener != null) {
                    mBannerViewItemClickListener.onItemClick(banner);
                }
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(1);
        // Must follow setAdapter, because the indicator throws when the pager has no adapter.
        mIndicator.setViewPager(mViewPager, mBannerList.size());
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing or dragging cancels the pending tick, so the banner does not
                        // turn under the finger.
                        mHandler.removeMessages(MSG_BANNER_LOOP);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mHandler.removeMessages(MSG_BANNER_LOOP);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting the finger waits a full mScrollTime before the next automatic
                        // turn.
                        mHandler.sendEmptyMessageDelayed(MSG_BANNER_LOOP,
                                mScrollTime);
                        break;
                    default:
                        break;
                }
                // Returning false lets the ViewPager still handle the swipe.
                return false;
            }

        });
        mHandler.sendEmptyMessageDelayed(MSG_BANNER_LOOP, mScrollTime);
        // setBackgroundDrawable(null) removes the view's background once banners are shown.
        setBackgroundDrawable(null);
    }

    public void setScrollDelay(int time) {
        // Applies from the next scheduling; a tick already queued keeps its old delay.
        mScrollTime = time;
    }

    public void setIndicatorPadding(int padding_left, int padding_top, int padding_right, int padding_bottom) {
        // The indicator is null until onFinishInflate has found it.
        if (mIndicator != null) {
            mIndicator.setPadding(padding_left, padding_top, padding_right, padding_bottom);
        }
    }

    private void updateBannerPage() {
        if (getContext() == null) {
            return;
        }
        if (mViewPager != null) {
            // Each tick schedules the next one, so ticks repeat every mScrollTime until stopLoop
            // or a touch removes them.
            // After the last banner the loop wraps back to the first.
            int next = (mViewPager.getCurrentItem() + 1) % mBannerList.size();
            // true makes the move a smooth scroll rather than a jump.
            mViewPager.setCurrentItem(next, true);
            // Removing before sending keeps at most one tick pending.
            mHandler.removeMessages(MSG_BANNER_LOOP);
            mHandler.sendEmptyMessageDelayed(MSG_BANNER_LOOP, mScrollTime);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewPager = (ViewPager) findViewById(R.id.common_banner_viewpaper);
        mIndicator = (ViewPagerIndicator) findViewById(R.id.common_banner_indicator_view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing if setData has not yet supplied banners.
        startLoop();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    public void startLoop() {
        if (mBannerList != null && !mBannerList.isEmpty()) {
            mHandler.removeMessages(MSG_BANNER_LOOP);
            mHandler.sendEmptyMessageDelayed(MSG_BANNER_LOOP, mScrollTime);
        }
    }

    public void stopLoop() {
        // A null token removes every message and callback on this handler, not only loop ticks.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int temp = mBannerList == null ? 0 : mBannerList.size();
        // 首页跳到最后一页，越过末尾时跳回第一页
        int target = temp;
        if (position != 0) {
            // ++temp makes temp the list size plus one; with 3 banners, position 4 targets 1,
            // position 0 targets 3, and other positions stay.
            target = position == ++temp ? 1 : position;
        }
        if (position != target) {
            // false jumps without animation.
            mViewPager.setCurrentItem(target, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
