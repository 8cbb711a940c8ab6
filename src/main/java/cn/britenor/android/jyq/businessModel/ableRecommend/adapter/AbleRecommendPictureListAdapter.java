/*
 * Feeds the horizontal picture strip inside a recommendation row, one image per entry of the list
 * given at construction. The list is kept as passed, not copied. Each bind asks the base activity
 * to load that entry's url into the row's image.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;

import java.util.List;

public class AbleRecommendPictureListAdapter extends RecyclerView.Adapter<AbleRecommendPictureListAdapter.ItemViewHolder> {

    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    protected List<CommonPicture> data;

    public AbleRecommendPictureListAdapter(BaseActivity2 activity, List<CommonPicture> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = list;
    }

    @Override
    public int getItemCount() {
        // A null picture list shows an empty strip instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.able_recommend_adapter_picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The activity's helper does the loading; this adapter only supplies the url and the
        // target view.
        activity._setDefaultListPicture(data.get(position).getUrl(), holder.imageView);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
