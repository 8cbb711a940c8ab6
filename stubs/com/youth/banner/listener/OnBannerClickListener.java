// Stand-in for banner 1.4.x (com.youth.banner.listener.OnBannerClickListener, the older listener):
// click on a page, position starting at 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
