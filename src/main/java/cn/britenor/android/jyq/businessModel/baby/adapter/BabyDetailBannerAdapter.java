/*
 * Supplies banner pages, one full-size ImageView per Photo, loaded through the RequestManager
 * passed in. instantiateItem builds the page view, adds it to the container, and returns that same
 * view as the page key. That is why isViewFromObject compares by identity and destroyItem can cast
 * the key back to a View to remove it.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.RequestManager;

import java.util.List;

public class BabyDetailBannerAdapter extends PagerAdapter {
    private List<Photo> videoBannerList;
    private RequestManager glideRequest;
    private Context context;

    public BabyDetailBannerAdapter(Context context, List<Photo> videoBannerList, RequestManager glideRequest) {
        this.context = context;
        this.videoBannerList = videoBannerList;
        this.glideRequest = glideRequest;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return videoBannerList != null ? videoBannerList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//如果需要拉伸效果，可以把这个属性设置为这个值（宽度填充整屏，高度会被拉伸）
        final Photo photo = videoBannerList.get(position);
        glideRequest.load(photo.getUrl())
                .placeholder(R.mipmap.baby_list_default_image)
                .into(imageView);
        container.addView(imageView);
        // The listener is read when each page is built, so pages built before
        // setBabyDetailBannerAdapterListener is called never get a click handler. A click reports
        // the page's Photo and its position.
        if (babyDetailBannerAdapterListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    babyDetailBannerAdapterListener.clickItemBanner(photo, position);
                }
            });
        }
        return imageView;
    }

    interface BabyDetailBannerAdapterListener {
        void clickItemBanner(Photo photo, int position);
    }

    private BabyDetailBannerAdapterListener babyDetailBannerAdapterListener;

    public void setBabyDetailBannerAdapterListener(BabyDetailBannerAdapterListener listener) {
        this.babyDetailBannerAdapterListener = listener;
    }
}
