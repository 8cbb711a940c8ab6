/*
 * Gives BasePublishScreenListAdapter its brand-filter behaviour: each ProductDate is labelled by
 * its key alone, and the adapter reports state 2.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;

import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;

/***
 *
 * 发布中心 根据品牌筛选 的适配器
 */
public class PublishScreenBrandAdapter extends BasePublishScreenListAdapter {
    /**
     * Differs from STATE_MONTH, which is 1, so the two filter adapters report different states.
     */
    public static final int STATE_BRAND = 2;

    public PublishScreenBrandAdapter(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public String getText(ProductDate productDate) {
        return productDate.getKey();
    }

    @Override
    public int getState() {
        return STATE_BRAND;
    }
}
