/*
 * Shows VIP level entries in a RecyclerView as read-only rows, one row per entry with no header or
 * spacer. Binding formats each entry's raw discount and price through MoneyUtils and its amount
 * with String.valueOf, then puts the text into EditTexts that setEditText makes non-editable and
 * non-focusable.
 */
package cn.britenor.android.jyq.businessModel.vip.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.vip.object.VIPManageListItem;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class VIPManageListAdapter extends RecyclerView.Adapter<VIPManageListAdapter.ItemViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    /**
     * Keeps the list passed to setData as is; addData appends into that same list when it is not
     * null.
     */
    private List<VIPManageListItem> data;

    private RequestManager requestManager;

    public VIPManageListAdapter(Activity context, RequestManager requestManager) {
        super();
        this.context = context;
        this.requestManager = requestManager;
        data = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<VIPManageListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<VIPManageListItem> data) {
        if (this.data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<VIPManageListItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Exactly one row per entry; an empty list gives 0 rows.
        return !ObjectUtil.isEmptyList(data) ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.vip_manage_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Position 0 shows entry 0, since this adapter has no header row.
        final VIPManageListItem item = data.get(holder.getAdapterPosition());
        holder.textTitle.setText(item.getLevelDesc());
        setEditText(holder.textDiscountValue, MoneyUtils.getDiscountToString(item.getDiscount()));
        setEditText(holder.textOneValue, MoneyUtils.getMoneyToString(item.getPrice()));
        setEditText(holder.textTwoValue, String.valueOf(item.getAmount()));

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

    // read-only display: the fields cannot be edited
    private void setEditText(EditText editText, String text) {
        // With no input type and no key listener, neither keyboard can enter text; turning off
        // focus keeps the field from ever taking focus.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setKeyListener(null);
        editText.setFocusable(false);
        editText.setText(text);
    }
}
