/*
 * Fills a list of community data totals, one item_data row per CommunityData entry, each showing
 * an icon loaded through Glide, the item name and its current value. The list may come from the
 * constructor or from setList, which also redraws, and a null list counts as empty. Rows are
 * recycled, so each getView call resets every view it uses: the icon is either loaded or cleared,
 * and visibility depends on whether the entry holds local data.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityData;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommunityDataTotalAdapter extends BaseAdapter {

    private Context context;
    List<CommunityData> list;

    LayoutInflater inflater;
    RequestManager manager;

    public CommunityDataTotalAdapter(Context context, List<CommunityData> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        manager= Glide.with(context);
        this.list = list;
    }

    /**
     * Replaces the whole list and asks the attached view to rebuild its rows.
     */
    public void setList(List<CommunityData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CommunityData communityData = list.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_data, parent, false);
        }
        ImageView imageView= (ImageView) ViewHoldUtils.getContentView(view, R.id.iv_pic);
        TextView tvKey = (TextView) ViewHoldUtils.getContentView(view, R.id.tvKey);
        TextView tvValue = (TextView) ViewHoldUtils.getContentView(view, R.id.tvValue);

        tvKey.setText(communityData.getItem());
        tvValue.setText(communityData.getCurrent());

        String icon=communityData.getIcon();
        // An empty icon skips the load and clears the image view.
        if (!TextUtils.isEmpty(icon)){
            manager.load(icon).asBitmap().into(imageView);
        } else {
            // Clearing the Glide target cancels any load started for this recycled view's previous
            // entry, so that icon cannot arrive later.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }

        // Entries without local data keep their row but hide all three views, though the text and
        // icon set above are still applied.
        if (communityData.isLocalData()) {
            imageView.setVisibility(View.VISIBLE);
            tvKey.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            tvKey.setVisibility(View.GONE);
            tvValue.setVisibility(View.GONE);
        }

        return view;
    }
}
