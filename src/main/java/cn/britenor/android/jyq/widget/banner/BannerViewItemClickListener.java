/*
 * Callback that receives the Banner whose page was clicked.
 */
package cn.britenor.android.jyq.widget.banner;

import cn.britenor.android.jyq.entity.Banner;

public interface BannerViewItemClickListener {
    void onItemClick(Banner banner);
}
