/*
 * Shows a list of SelectBankCard entries, each row with a card image, a name, a number and a check
 * icon for the chosen card. getView reuses the BankCardHolder kept in a recycled row's tag and
 * then rebinds every field from the item at that position. The icon's visibility follows each
 * item's isChoose flag, so marking a card chosen in the data and refreshing the list moves the
 * check mark.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.SelectBankCard;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectBankCardLVAdapter extends BaseAdapter<SelectBankCard> {

    private int itemLayout;
    private LayoutInflater mInflater;

    public SelectBankCardLVAdapter(Context context, int item, List<SelectBankCard> list) {
        super(context, item, list);
        this.itemLayout = item;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectBankCard item = getItem(position);
        BankCardHolder bankCardHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            bankCardHolder = new BankCardHolder(convertView);
            convertView.setTag(bankCardHolder);
        } else
            bankCardHolder = (BankCardHolder) convertView.getTag();

        // Both branches set visibility because rows are recycled: a view that showed a chosen card
        // would keep its visible icon unless reset here. GONE also frees the icon's space in the
        // row.
        if (item.isChoose()) {
            bankCardHolder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            bankCardHolder.chooseIcon.setVisibility(View.GONE);
        }

        // The same list_useravatar drawable is passed for all three image resource arguments of
        // ImageUtil.setImage, with the picture URL taken from the item and true as the last flag.
        ImageUtil.setImage(bankCardHolder.bankCard, item.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, true);
        ViewUtils.setText(bankCardHolder.name, item.getName());
        ViewUtils.setText(bankCardHolder.number, item.getNumber());
        return convertView;
    }

    static class BankCardHolder {
        SimpleDraweeView bankCard;
        TextView name;
        TextView number;
        ImageView chooseIcon;

        public BankCardHolder(View itemView) {
            bankCard = (SimpleDraweeView) itemView.findViewById(R.id.sd_bank_card);
            name = (TextView) itemView.findViewById(R.id.tv_bank_card_name);
            number = (TextView) itemView.findViewById(R.id.tv_bank_card_number);
            chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
        }
    }
}
