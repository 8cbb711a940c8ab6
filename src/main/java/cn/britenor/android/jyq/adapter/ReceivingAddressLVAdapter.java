/*
 * Renders receiving addresses as list rows showing a name, a mobile number and an address. Each
 * row's AddressHolder finds its four text views once when the row is inflated and rides along in
 * the row's tag, and getView refills three of them from the item at the current position whenever
 * a row is shown or recycled.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.ReceivingAddress;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.List;

public class ReceivingAddressLVAdapter extends BaseAdapter<ReceivingAddress> {

    private int itemLayout;
    private LayoutInflater mInflater;

    public ReceivingAddressLVAdapter(Context context, int item, List<ReceivingAddress> newsList) {
        super(context, item, newsList);
        itemLayout = item;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReceivingAddress item=getItem(position);
        AddressHolder addressHolder=null;
        // The tag cast in the else branch relies on every row passed back as convertView having
        // been made by this branch.
        if(convertView==null){
            convertView =mInflater.inflate(itemLayout,null);
            addressHolder=new AddressHolder(convertView);
            convertView.setTag(addressHolder);
        }else {
            addressHolder=(AddressHolder) convertView.getTag();
        }

        ViewUtils.setText(addressHolder.name, item.getName());
        ViewUtils.setText(addressHolder.mobile, item.getMobile());
        ViewUtils.setText(addressHolder.address, item.getAddress());
        return convertView;
    }

    /**
     * Holds the row's text views, including tv_default, so they are looked up by id only once per
     * inflated row.
     */
    static class AddressHolder {
        TextView name;
        TextView mobile;
        TextView defaultTag;
        TextView address;

        public  AddressHolder(View itemView){
            name= (TextView) itemView.findViewById(R.id.tv_name);
            mobile= (TextView) itemView.findViewById(R.id.tv_mobile);
            defaultTag= (TextView) itemView.findViewById(R.id.tv_default);
            address=(TextView) itemView.findViewById(R.id.tv_address);
        }
    }
}
