/*
 * Shows VIP level entries as an editable RecyclerView: entry 0's level description fills a header
 * row, the remaining entries become rows with three EditText fields, and a blank spacer row ends
 * the list. Each field clears when it gains focus. When it loses focus, the field's input is
 * parsed and range-checked, an accepted value is written into the bound EditVIPManageListItem
 * through its setter, and then the stored value is shown again.
 */
package cn.britenor.android.jyq.businessModel.vip.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.vip.object.EditVIPManageListItem;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class EditVIPManageListAdapter extends RecyclerView.Adapter {


    private Activity context;
    private LayoutInflater inflater;
    /**
     * Holds the exact list given to setData, so edits made by the focus listeners reach the
     * caller's items and getData returns them.
     */
    private List<EditVIPManageListItem> data;

    private static int TYPE_HEADER = 1;
    private static int TYPE_ITEM = 2;
    private static int TYPE_NULL = 3;

    private RequestManager requestManager;
    /**
     * Set through setNullViewHeight; the spacer row gets half of it as its layout height, so the
     * spacer is 0 high until this is set.
     */
    private int nullViewHeight;

    public EditVIPManageListAdapter(Activity context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        data = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<EditVIPManageListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which may be the caller's list from setData; nothing happens
     * when the list is null.
     */
    public void addData(List<EditVIPManageListItem> data) {
        if (this.data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setNullViewHeight(int nullViewHeight) {
        this.nullViewHeight = nullViewHeight;
    }

    public List<EditVIPManageListItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The extra position is the spacer row; an empty list gives 0, so neither header nor
        // spacer shows. Example: 4 entries give 5 positions.
        return !ObjectUtil.isEmptyList(data) ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries: position 0 is the header (showing entry 0), 1 to 3 are items showing
        // entries 1 to 3, and 4, equal to data.size(), is the spacer.
        return position == 0 ? TYPE_HEADER : (position >= data.size() ? TYPE_NULL : TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ?
                new HeaderItemViewHolder(inflater.inflate(R.layout.vip_manage_adapter_header, parent, false)) :
                (viewType == TYPE_ITEM ? new ItemViewHolder(inflater.inflate(R.layout.vip_manage_adapter_item, parent, false)) :
                        new NullItemViewHolder(inflater.inflate(R.layout.view_null_for_height, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The adapter position indexes data directly, so row 1 shows data.get(1); entry 0
            // appears only in the header.
            final EditVIPManageListItem item = data.get(itemHolder.getAdapterPosition());
            itemHolder.textTitle.setText(item.getLevelDesc());
            setEditText(itemHolder.textDiscountValue, item.getDiscount());
            setEditText(itemHolder.textOneValue, item.getPrice());
            setEditText(itemHolder.textTwoValue, item.getAmount());
            // Each bind sets a new listener, replacing the previous one, so edits go to the item
            // this holder was last bound to.
            itemHolder.textDiscountValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Clearing lets the user type a fresh value; if nothing valid is entered,
                        // the finally block brings back the stored one.
                        itemHolder.textDiscountValue.setText("");
                    } else {
                        try {
                            String discount = ((EditText) v).getText().toString();
                            if (TextUtils.isEmpty(discount)) {
                                // Returning here still runs the finally block, so an emptied field
                                // shows the stored discount again.
                                return;
                            }
                            double d = Double.valueOf(discount);
                            // Accepts values above 0 up to and including 10: 0 and 10.5 give a
                            // toast and keep the old discount, while 10 and 8.5 are stored.
                            if (d <= 0 || d > 10) {
                                ToastUtils.showShort("请输入（0,10）范围内的折扣");
                                return;
                            }
                            item.setDiscount(MoneyUtils.getDiscountToString(d));
                        } catch (NumberFormatException nfe) {
                            ToastUtils.showShort("输入有误，请重新输入");
                            LogUtils.e(nfe);
                        } finally {
                            // always show the stored value once editing ends
                            setEditText(itemHolder.textDiscountValue, item.getDiscount());
                        }
                    }
                }
            });
            itemHolder.textOneValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        itemHolder.textOneValue.setText("");
                    } else {
                        try {
                            String textOneValue = ((EditText) v).getText().toString();
                            if (TextUtils.isEmpty(textOneValue)) {
                                return;
                            }
                            double d = Double.valueOf(textOneValue);
                            // Must be above 0 and at most 99999999; 0 or 100000000 keeps the old
                            // price.
                            if (d <= 0 || d > 99999999) {
                                ToastUtils.showShort("请输入0-99999999范围内的数值");
                                return;
                            }
                            item.setPrice(MoneyUtils.getMoneyToString(d));
                        } catch (NumberFormatException nfe) {
                            ToastUtils.showShort("输入有误，请重新输入");
                            LogUtils.e(nfe);
                        } finally {
                            setEditText(itemHolder.textOneValue, item.getPrice());
                        }
                    }
                }
            });
            itemHolder.textTwoValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        itemHolder.textTwoValue.setText("");
                    } else {
                        try {
                            String textTwoValue = ((EditText) v).getText().toString();
                            if (TextUtils.isEmpty(textTwoValue)) {
                                return;
                            }
                            // Parsed as an Integer, so a decimal like "1.5" or a value beyond int
                            // range throws NumberFormatException and goes to the catch below.
                            Integer integer = Integer.valueOf(textTwoValue);
                            if (integer <= 0 || integer > 99999999) {
                                ToastUtils.showShort("请输入0-99999999范围内的数值");
                                return;
                            }
                            // Converting back to a string drops leading zeros: "007" is stored as
                            // "7".
                            item.setAmount(String.valueOf(integer));
                        } catch (NumberFormatException nfe) {
                            ToastUtils.showShort("输入有误，请重新输入");
                            LogUtils.e(nfe);
                        } finally {
                            setEditText(itemHolder.textTwoValue, item.getAmount());
                        }
                    }
                }
            });
        } else if (holder instanceof HeaderItemViewHolder) {
            HeaderItemViewHolder headerItemViewHolder = (HeaderItemViewHolder) holder;
            headerItemViewHolder.text.setText(data.get(headerItemViewHolder.getAdapterPosition()).getLevelDesc());
        } else if (holder instanceof NullItemViewHolder) {
            NullItemViewHolder nullItemViewHolder = (NullItemViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = nullItemViewHolder.itemView.getLayoutParams();
            // Integer division: 600 gives 300, and 601 also gives 300.
            layoutParams.height = nullViewHeight / 2;
            nullItemViewHolder.itemView.setLayoutParams(layoutParams);
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textDiscountValue)
        EditText textDiscountValue;
        @Bind(R.id.textOneValue)
        EditText textOneValue;
        @Bind(R.id.textTwoValue)
        EditText textTwoValue;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView text;

        HeaderItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds no views; onBindViewHolder only sets its layout height.
     */
    static class NullItemViewHolder extends RecyclerView.ViewHolder {
        NullItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only sets the text and leaves the field focusable, which the focus listeners above need.
     */
    private void setEditText(EditText editText, String text) {
        editText.setText(text);

    }
}
