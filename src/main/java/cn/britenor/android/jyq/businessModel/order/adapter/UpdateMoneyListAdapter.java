/*
 * Shows one editable row per order item for adjusting its price. Each row has a mode toggle
 * between itemOperationState 1 and 2, an amount field and a discount field on a scale of ten, and
 * the code keeps these consistent with the item's totalPrice. onBindViewHolder fills a recycled
 * row and attaches fresh watchers and listeners tied to that row's model. Edits pass through the
 * watchers into priceChange or discountChange, which write inputPriceNumber and
 * inputDiscountNumber back onto the model, rewrite the sibling field and ask the Callback to
 * recompute totals. The adapter-wide isChange flag and each item's isSelect flag keep programmatic
 * setText calls from re-entering these handlers.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.model.UpdateMoneyItemModel;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * 让利
 */
public class UpdateMoneyListAdapter extends RecyclerView.Adapter<UpdateMoneyListAdapter.ViewHolder> {

    private Context context;
    private RequestManager requestManager;
    private LayoutInflater inflater;

    /**
     * Models are edited in place, so the list returned by getList carries the adjusted amounts.
     */
    private List<UpdateMoneyItemModel> dataList;

    /**
     * May be null; every call on it is null-checked.
     */
    private Callback callback;


    public UpdateMoneyListAdapter(Context context, List<UpdateMoneyItemModel> dataList, Callback callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.requestManager = Glide.with(context);
        this.dataList = dataList;
        this.callback = callback;
    }


    public List<UpdateMoneyItemModel> getList() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return dataList != null ? dataList.size() : 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.update_money_adapter_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UpdateMoneyItemModel item = dataList.get(position);
        String mainPicture = new ImageOssPathUtil(item.getMainPicture()).start().percentageToList().end();
        // The placeholder shows until the bitmap arrives, and DiskCacheStrategy.SOURCE keeps the
        // downloaded source on disk.
        requestManager.load(mainPicture).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imagePicture);
        holder.textGoodsName.setText(item.getGoodName());
        // Builds a line like "￥ 30 = 10×3" for totalPrice 30, price 10 and number 3, with the
        // price breakdown rendered grey by Html.fromHtml. The exact digits depend on MoneyUtils
        // formatting.
        String money = String.format(Locale.CHINESE, "￥ %s = <font color=\"#888888\">%s×%d</font>", MoneyUtils.getMoneyToString(item.totalPrice), MoneyUtils.getMoneyToString(item.getPrice()), item.getNumber());
        holder.textOriginalPrice.setText(Html.fromHtml(money));
        // A recycled holder still has the watchers of the item it showed before. Detaching them
        // first keeps the setText calls below from being handled as edits of that old item.
        if (holder.priceWatcher != null) holder.editMoney.removeTextChangedListener(holder.priceWatcher);
        if (holder.discountWatcher != null) holder.editDiscount.removeTextChangedListener(holder.discountWatcher);
        holder.editMoney.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputPriceNumber));
        holder.editDiscount.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputDiscountNumber));
        // Filters are reset on every bind because the amount field's focus listener swaps its
        // filter, and a recycled row may still carry the other one.
        holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        holder.editDiscount.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        holder.editMoney.setTag(position);
        holder.editDiscount.setTag(position);

        // The new watchers capture this holder and this position's model. They are attached only
        // after the fields are filled, so the initial text triggers no recalculation.
        holder.priceWatcher = new PriceTextWatcher(holder, holder.editMoney, item);
        holder.discountWatcher = new DiscountTextWatcher(holder, holder.editDiscount, item);
        holder.editMoney.addTextChangedListener(holder.priceWatcher);
        holder.editDiscount.addTextChangedListener(holder.discountWatcher);

        displayOperationBtnStyle(holder, item);

        // Clicking the mode that is already active does nothing. Switching sets isChange before
        // calling priceChange, which clears it again. The current amount is reapplied under the
        // new mode, so only the discount changes. For example, with totalPrice 100 and amount 20,
        // switching from state 2 to 1 turns a discount of 12 into 8.
        holder.btnUpMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.itemOperationState == 1) {
                    return;
                }
                item.itemOperationState = 1;
                isChange = true;
                // Concatenation yields text such as "20.0", which priceChange parses back to the
                // same value.
                priceChange(item.inputPriceNumber + "", holder, item);
                // priceChange may have replaced the text, so both cursors are moved back to the
                // end.
                setEditTextSection(holder.editMoney);
                setEditTextSection(holder.editDiscount);
                displayOperationBtnStyle(holder, item);
                if (callback != null)
                    callback.startSum();
            }
        });
        // Mirrors the btnUpMoney handler but selects state 2, where the amount is added to
        // totalPrice.
        holder.btnDownMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.itemOperationState == 2) {
                    return;
                }
                item.itemOperationState = 2;
                isChange = true;
                priceChange(item.inputPriceNumber + "", holder, item);
                setEditTextSection(holder.editMoney);
                setEditTextSection(holder.editDiscount);
                displayOperationBtnStyle(holder, item);
                if (callback != null)
                    callback.startSum();
            }
        });
        // Only focus on the amount field notifies clickItemEditView; the discount field never
        // does.
        holder.editMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && callback != null) callback.clickItemEditView();
                if (hasFocus) {
                    Log.v("tag", "editMoney 获取焦点");
                    // The text is rewritten before setSelect(true), so the watcher still sees
                    // isSelect false and ignores it. An amount of zero becomes an empty field.
                    holder.editMoney.setText(MoneyUtils.getMoneyToStringClear0(item.inputPriceNumber));
                    if (item.inputPriceNumber == 0) {
                        holder.editMoney.setText("");
                    }
                    item.setSelect(true);
                    // While focused, amounts above 99999 get NumInputFilterUtil(15, 2), the filter
                    // also used when the field loses focus. Smaller amounts get (5, 2).
                    if (item.inputPriceNumber > 99999) {
                        holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(15, 2)});
                    } else {
                        holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
                    }
                } else {
                    Log.v("tag", "editMoney 失去获取焦点");
                    // isSelect is cleared before the field is reformatted, so the watcher does not
                    // treat the reformatting as an edit.
                    item.setSelect(false);
                    holder.editMoney.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputPriceNumber));
                    holder.editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(15, 2)});

                }
            }
        });

        holder.editDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.v("tag", "editDiscount 获取焦点");
                    // The double is converted to a BigDecimal and rounded half-up to two places
                    // for display only. For example, 8.3333 shows as 8.33, while the model keeps
                    // the unrounded value.
                    double price = new BigDecimal(item.inputDiscountNumber).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    holder.editDiscount.setText(MoneyUtils.getMoneyToStringClear0(price));
                    item.setSelect(true);
                } else {
                    // Same ordering as the amount field: clear isSelect first, then reformat.
                    item.setSelect(false);
                    holder.editDiscount.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputDiscountNumber));
                }
            }
        });
    }

    /**
     * Puts the cursor after the last character; empty text gives position 0.
     */
    private void setEditTextSection(EditText edit) {
        Editable text = edit.getText();//获取EditText的文字
        int length = text.toString().length();//光标默认移到最后
        edit.setSelection(length);
    }


    /**
     * Holds the bound views plus the two watchers currently attached to its edit fields.
     * onBindViewHolder can then detach those watchers when the holder is reused for another item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imagePicture)
        ImageView imagePicture;
        @Bind(R.id.textGoodsName)
        TextView textGoodsName;
        @Bind(R.id.textOriginalPrice)
        TextView textOriginalPrice;
        @Bind(R.id.btnUpMoney)
        Button btnUpMoney;
        @Bind(R.id.btnDownMoney)
        Button btnDownMoney;
        @Bind(R.id.editMoney)
        EditText editMoney;
        @Bind(R.id.textSum)
        TextView textSum;
        @Bind(R.id.editDiscount)
        EditText editDiscount;
        @Bind(R.id.bottomMargin)
        View bottomMargin;
        @Bind(R.id.topline)
        View topline;

        TextWatcher priceWatcher;
        TextWatcher discountWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * startSum is called after each completed price or discount change and after each mode switch.
     * clickItemEditView is called when a row's amount field gains focus.
     */
    public interface Callback {
        void startSum();

        void clickItemEditView();
    }

    /**
     * One flag shared by all rows, defaulting to false. A watcher or button sets it before calling
     * priceChange or discountChange, and those methods clear it when they finish or fail to parse.
     * While it is set, both watchers skip their work, so the handler's own setText on the sibling
     * field is not processed as a second edit.
     */
    boolean isChange;

    /**
     * 监听金额数字输入框的改变
     */
    public class PriceTextWatcher implements TextWatcher {

        private ViewHolder holder;
        private UpdateMoneyItemModel item;
        private EditText editText;


        public PriceTextWatcher(ViewHolder holder, EditText editText, UpdateMoneyItemModel item) {
            this.holder = holder;
            this.item = item;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Acts only while the model's isSelect is true, which the focus listeners set. Text equal
         * to the stored amount is skipped: typing "20" when 20.0 is stored does nothing. An
         * emptied field is passed on as "0". Unparseable text such as a lone "." is logged and
         * dropped.
         */
        @Override
        public void afterTextChanged(Editable s) {
            Log.v("tag", "money监听" + item.isSelect);
            if (!item.isSelect)
                return;
            try {
                if (s.length() > 0) {
                    double inputPriceNumber = Double.valueOf(s.toString());
                    if (inputPriceNumber == item.inputPriceNumber) {
                        Log.v("tag", "money afterTextChanged 2");
                        return;
                    }
                    if (!isChange) {
                        isChange = true;
                        priceChange(s.toString(), holder, item);
                    }
                } else {
                    if (!isChange) {
                        isChange = true;
                        priceChange("0", holder, item);
                    }
                }
            } catch (NumberFormatException e) {
                Log.v("tag", "money afterTextChanged 3");
                e.printStackTrace();
            }
        }
    }


    /**
     * 监听折扣输入框的改变
     */
    public class DiscountTextWatcher implements TextWatcher {

        private ViewHolder holder;
        private UpdateMoneyItemModel item;
        private EditText editText;

        public DiscountTextWatcher(ViewHolder holder, EditText editText, UpdateMoneyItemModel item) {
            this.holder = holder;
            this.item = item;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * Same guards as the amount watcher. An emptied field passes "0", which discountChange
         * turns into 10, meaning no change.
         */
        @Override
        public void afterTextChanged(Editable s) {
            Log.v("tag", "discount监听" + item.isSelect);
            if (!item.isSelect)
                return;
            try {
                if (s.length() > 0) {
                    double inputDiscountNumber = Double.valueOf(s.toString());
                    if (inputDiscountNumber == item.inputDiscountNumber) {
                        Log.v("tag", "discount afterTextChanged 2");
                        return;
                    }
                    if (!isChange) {
                        isChange = true;
                        discountChange(s.toString(), holder, item);
                    }
                } else {
                    if (!isChange) {
                        isChange = true;
                        discountChange("0", holder, item);
                    }
                }
            } catch (NumberFormatException e) {
                Log.v("tag", "discount afterTextChanged 3");
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the amount, recomputes the discount for the current mode, stores both on the model
     * and shows the discount. On a parse failure it shows a toast, clears isChange and leaves the
     * model unchanged.
     */
    private void priceChange(String priceStr, ViewHolder holder, UpdateMoneyItemModel item) {
        Log.v("tag", "priceChange start");
        double inputPriceNumber = 0;
        double inputDiscountNumber = 0;
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = "0";
        }
        try {
            inputPriceNumber = Double.valueOf(priceStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确格式的价格");
            isChange = false;
            return;
        }
        // In state 1, an amount at or below 0, or at or above totalPrice, becomes 0. The discount
        // is (total − amount) / total × 10; with total 100 and amount 20 that is (100 − 20) / 100
        // × 10 = 8.
        if (item.itemOperationState == 1) {     // 优惠
            // 保证优惠后，总价格大于0元
            if (inputPriceNumber <= 0) {
                inputPriceNumber = 0;
                holder.editMoney.setHint("0.00");
            } else if (inputPriceNumber >= item.totalPrice) {
                inputPriceNumber = 0;
                holder.editMoney.setHint("0.00");
                // The amount watcher fired by this setText sees isChange still set and returns.
                holder.editMoney.setText("");
            }
            inputDiscountNumber = (item.totalPrice - inputPriceNumber) / item.totalPrice * 10;
            LogUtils.i("优惠模式 -> 折扣" + inputDiscountNumber);
        } else if (item.itemOperationState == 2) {                             // 涨价
            // In state 2, a negative amount is replaced by the previously stored amount. The
            // discount is (total + amount) / total × 10; with total 100 and amount 20 that is 12.
            if (inputPriceNumber < 0) {
                ToastUtils.showShort("亲，涨价的价格也太低了！");
                inputPriceNumber = item.inputPriceNumber;
            }
            if (inputPriceNumber == 0) holder.editMoney.setHint("0.00");
            inputDiscountNumber = (item.totalPrice + inputPriceNumber) / item.totalPrice * 10;
            LogUtils.i("涨价模式 -> 折扣" + inputDiscountNumber);
        }
        item.inputPriceNumber = inputPriceNumber;
        item.inputDiscountNumber = inputDiscountNumber;
        // This setText fires the discount watcher, which skips because isChange is cleared only
        // after this line.
        holder.editDiscount.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputDiscountNumber));
        Log.v("tag", "priceChange end");
        isChange = false;
        if (callback != null)
            callback.startSum();
    }

    /**
     * Derives the amount from a discount as total × (1 − discount × 0.1). With total 100, a
     * discount of 8 gives 20 and state 1. A discount of 12 gives −20 and state 2, stored as 20.
     * Empty input, zero and negative discounts all become 10. That gives an amount of 0 and leaves
     * the mode unchanged.
     */
    private void discountChange(String discountStr, ViewHolder holder, UpdateMoneyItemModel item) {
        Log.v("tag", "discountChange start");
        if (TextUtils.isEmpty(discountStr)) {
            discountStr = "10";
        }
        double inputDiscountNumber = 0;
        try {
            inputDiscountNumber = Double.valueOf(discountStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确格式的折扣");
            isChange = false;
            return;
        }
        if (inputDiscountNumber <= 0) {
            inputDiscountNumber = 10;
            holder.editDiscount.setHint("10.00");
        }
        double inputPriceNumber = item.totalPrice * (1 - inputDiscountNumber * 0.1);
        if (inputDiscountNumber != 10) {
            if (inputPriceNumber > 0) {                                 //  折扣优惠，优惠的钱大于0，则为优惠
                item.itemOperationState = 1;
            } else {                                                    //  折扣优惠，原价小于折扣价，则为涨价
                item.itemOperationState = 2;
            }
        }
        // The sign is carried by itemOperationState, so the amount is stored as a magnitude.
        item.inputPriceNumber = Math.abs(inputPriceNumber);
        item.inputDiscountNumber = inputDiscountNumber;
        holder.editMoney.setText(MoneyUtils.getMoneyToStringRemoveZeros2(item.inputPriceNumber));
        // Buttons are refreshed because the mode may have flipped above.
        displayOperationBtnStyle(holder, item);

        Log.v("tag", "discountChange end");
        isChange = false;
        if (callback != null)
            callback.startSum();
    }

    /**
     * State 1 selects btnUpMoney and puts the price_down icon at the start of the amount field.
     * Any other value, including an unset 0, selects btnDownMoney with the price_up icon.
     */
    private void displayOperationBtnStyle(ViewHolder holder, UpdateMoneyItemModel item) {
        if (item.itemOperationState == 1) {
            holder.btnUpMoney.setSelected(true);
            holder.btnDownMoney.setSelected(false);

            // getDrawable is looked up on each call, so every bind and mode change loads the icon
            // again.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.price_down);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.editMoney.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.btnUpMoney.setSelected(false);
            holder.btnDownMoney.setSelected(true);

            Drawable drawable = context.getResources().getDrawable(R.mipmap.price_up);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.editMoney.setCompoundDrawables(drawable, null, null, null);
        }
    }

}
