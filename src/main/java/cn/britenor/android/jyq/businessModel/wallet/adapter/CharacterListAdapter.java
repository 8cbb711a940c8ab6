/*
 * Renders an order detail's key/value rows: BaseQuickAdapter inflates item_liushui_item for each
 * OrderDetailItem, and convert writes the item's key into tvKey and its value into tvValue. The
 * Activity argument is not stored; only the list is passed to the base class.
 */
package cn.britenor.android.jyq.businessModel.wallet.adapter;

import android.app.Activity;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.wallet.object.OrderDetailItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharacterListAdapter extends BaseQuickAdapter<OrderDetailItem, BaseViewHolder> {

    public CharacterListAdapter(Activity activity, List<OrderDetailItem> list) {
        super(R.layout.item_liushui_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailItem item) {
        helper.setText(R.id.tvKey,item.getItemKey());
        helper.setText(R.id.tvValue,item.getItemValue());
    }
}
