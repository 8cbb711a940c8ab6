/*
 * Gives BasePublishScreenListAdapter its month-filter behaviour: each ProductDate is labelled with
 * its key followed by its count, and the adapter reports state 1.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;

import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;

/***
 *
 * 发布中心 根据月份筛选 的适配器
 */
public class PublishScreenMonthAdapter extends BasePublishScreenListAdapter {

    public static final int STATE_MONTH = 1;


    public PublishScreenMonthAdapter(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public String getText(ProductDate productDate) {
        // The key and count are joined by four spaces; a key K with count 3 gives "K    3".
        return productDate.getKey() + "    " + productDate.getCount();
    }

    @Override
    public int getState() {
        return STATE_MONTH;
    }


}
