/*
 * Lists configuration groups in a RecyclerView, one item_selectdata row per Config, each row
 * holding the group name and a nested vertical list. Binding a row gives its nested RecyclerView a
 * fresh LinearLayoutManager and a ConfigListAdapter built from the config's type and its own item
 * list, so the inner list is rebuilt on every bind. A null list counts as empty.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;

import java.util.List;

public class CommunityDataSelectAdapter extends RecyclerView.Adapter<CommunityDataSelectAdapter.ViewHolder> {

    private Context context;

    LayoutInflater inflater;

    List<Config> list;


    public CommunityDataSelectAdapter(Context context, List<Config> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selectdata, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Config config = list.get(position);
        holder.tvItem.setText(config.getName());
        // A new layout manager and adapter on each bind replace what a recycled row held, so the
        // nested list never shows the previous group's items.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new ConfigListAdapter(context, config.getConfigType(), config.getConfigList()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items move.
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvItem)
        TextView tvItem;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
