/*
 * Shows a list of circles, each with a logo, a name and the user's score figures, and passes a
 * tapped row's item to a Callback. addData appends rows and clearList empties them; each change
 * calls notifyDataSetChanged. Rows are inflated from intergral_adapter_my_item and wrapped in
 * ItemViewHolder. onBindViewHolder rewrites every view on each bind because holders are recycled
 * across rows.
 */
package cn.britenor.android.jyq.businessModel.integral.adapter;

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
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MyIntergraListAdapter extends RecyclerView.Adapter<MyIntergraListAdapter.ItemViewHolder> {
    private Callback callback;

    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    protected List<CircleObject> data;

    public MyIntergraListAdapter(BaseActivity2 activity,Callback cb) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
        this.callback = cb;
    }

    /**
     * Appends to the rows already shown, so loading page after page builds up one list; the list
     * must not be null.
     */
    public void addData(List<CircleObject> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it show only once the
     * adapter is notified.
     */
    public List<CircleObject> getList(){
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
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.intergral_adapter_my_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final CircleObject item = data.get(position);
        // The logo view is hidden, not given the placeholder, when the logo object or its URL is
        // empty.
        if(!ObjectUtil.isEmptyObject(item.getLogo()) && !TextUtils.isEmpty(item.getLogo().getUrl())){
            // Builds a logo URL sized 37 by 37 through ImageOssPathUtil's builder chain.
            String url = new ImageOssPathUtil(item.getLogo().getUrl()).start().width(37).hight(37).showLog().end();
            // Loads the logo as a bitmap through the activity's request manager and shows
            // baby_list_default_image until it arrives. Visibility is set again on every bind so a
            // recycled holder does not keep a hidden logo.
            activity._requestManager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imageIcon);
            holder.imageIcon.setVisibility(View.VISIBLE);
        }else {
            holder.imageIcon.setVisibility(View.GONE);
        }
        holder.textName.setText(item.getName());
        holder.textNumber.setText(item.getUserScore().getScoreDisplay());
        holder.textGrade1.setText(item.getUserScore().getScoreLevel());
        holder.textGrade2.setText(item.getUserScore().getTitle());
        // A new listener is attached on every bind so that it captures this row's item. The
        // callback is checked only at click time, so with a null callback a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.clickItem(item);
                }
            }
        });
    }

    public interface Callback {
        void clickItem(CircleObject item);
    }

    //================================================viewholder=====================================================
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageIcon) ImageView imageIcon;
        @Bind(R.id.textName) TextView textName;
        @Bind(R.id.textNumber) TextView textNumber;
        @Bind(R.id.textGrade1) TextView textGrade1;
        @Bind(R.id.textGrade2) TextView textGrade2;

        /**
         * The fields are filled here, through the ViewBinder, once per holder.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
