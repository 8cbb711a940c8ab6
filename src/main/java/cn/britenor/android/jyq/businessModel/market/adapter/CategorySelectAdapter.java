/*
 * Lists CircleObject entries as rows with an optional logo, a name and a remark, and reports a row
 * tap to the Callback given at construction. Entries build up through addData, which appends, and
 * are emptied by clearList; getList exposes the same backing list.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectAdapter extends RecyclerView.Adapter<CategorySelectAdapter.ItemViewHolder> {


    protected   List<CircleObject> data;
    protected LayoutInflater inflater;
    protected BaseActivity2 activity;
    private Callback callback;

    public CategorySelectAdapter(BaseActivity2 activity, Callback callback) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
        this.callback = callback;
    }

    /**
     * Appends after any existing rows rather than replacing them, then redraws; ArrayList.addAll
     * throws on a null argument.
     */
    public void addData(List<CircleObject> list) {
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it show only after the adapter is
     * notified.
     */
    public  List<CircleObject> getList() {
        return data;
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeItem) {
        return new ItemViewHolder(inflater.inflate(R.layout.category_select_adapter_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        final CircleObject item = data.get(position);
        // The logo is shown only when ObjectUtil does not report it empty and its URL is
        // non-empty; otherwise the icon is hidden with GONE, which also resets a recycled holder.
        if (!ObjectUtil.isEmptyObject(item.getLogo()) && !TextUtils.isEmpty(item.getLogo().getUrl())) {
            activity._setDefaultListPicture(item.getLogo().getUrl(), viewHolder.imageIcon);
            viewHolder.imageIcon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imageIcon.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvRightValue.setText(item.getRemark());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes taps do nothing.
                if (callback != null) {
                    callback.clickItem(item);
                }
            }
        });

    }

    public interface Callback {
        void clickItem(CircleObject item);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageIcon)
        ImageView imageIcon;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.imageMore)
        ImageView imageMore;
        @Bind(R.id.tvRightValue)
        TextView tvRightValue;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
