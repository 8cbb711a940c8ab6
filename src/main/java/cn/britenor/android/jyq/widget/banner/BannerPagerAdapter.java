/*
 * Supplies ViewPager pages for a list of Banner items, one ImageView per page, showing a default
 * image while Glide's RequestManager loads the banner URL as a bitmap. The page count equals the
 * list size and positions are reduced modulo that size. A click on a page hands that page's Banner
 * to the listener set through setBannerViewItemClickListener.
 */
package cn.britenor.android.jyq.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Banner Adapter
 *
 */
public class BannerPagerAdapter extends PagerAdapter{
    private Context mContext;
    private int mPageType;
    private List<Banner> mBannerList;
    private RequestManager mRequestManager;
    private BannerViewItemClickListener mBannerViewItemClickListener;

    public void setBannerViewItemClickListener(BannerViewItemClickListener mBannerViewItemClickListener) {
        this.mBannerViewItemClickListener = mBannerViewItemClickListener;
    }


    public BannerPagerAdapter(Context context, List<Banner> bannerList, RequestManager requestManager) {
        this.mContext = context;
        // Holds the caller's list, so getCount follows later changes to it.
        this.mBannerList = bannerList;
        this.mRequestManager = requestManager;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mBannerList == null ? 0 : mBannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself, so the page key and the view are the same
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = buildView(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the ImageView that instantiateItem added for this page.
        container.removeView((ImageView) object);
    }

    private ImageView buildView(int iPosition) {
        // Needs a non-empty list; with 3 banners, position 4 maps to banner 1.
        final int position = iPosition % mBannerList.size();
        final ImageView view;
        final Banner banner = mBannerList.get(position);
        if (banner == null || mContext == null) {
            return null;
        }
        view = new ImageView(mContext);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Leaves 5 dp to the right of each image.
        linearParams.rightMargin = DisplayUtil.dip2px(mContext, 5);
        view.setLayoutParams(linearParams);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Shows the default image at once, before the Glide request below starts.
        view.setImageResource(R.mipmap.default_banner);
        mRequestManager.load(mBannerList.get(position).getBannerUrl()).asBitmap().placeholder(R.mipmap.default_banner).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerViewItemClickListener != null) {
                    // banner was captured when the page was built, so the click reports this
                    // page's item.
                    mBannerViewItemClickListener.onItemClick(banner);
                }
            }
        });

        return view;
    }
}
