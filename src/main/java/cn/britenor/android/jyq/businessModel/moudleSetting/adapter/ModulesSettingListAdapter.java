/*
 * Shows a list of settings groups, where each row holds a group title and a nested list of that
 * group's entries drawn by ConfigListAdapter. setData swaps in a new group list and redraws every
 * row. onBindViewHolder then reads one Config per position and builds the inner list for it. The
 * outer adapter keeps the context only to inflate rows and to create those inner adapters and
 * layout managers.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;

import java.util.ArrayList;
import java.util.List;

public class ModulesSettingListAdapter extends RecyclerView.Adapter<ModulesSettingListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts empty so that getItemCount works before setData is first called. setData may later
     * replace it with null, which getItemCount treats as zero rows.
     */
    private List<Config> configList = new ArrayList<>();

    public ModulesSettingListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<Config> content) {
        configList = content;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false uses the parent's layout parameters without attaching the
        // view, because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.modules_setting_list_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Config config = configList.get(position);
        if (config != null) {
            holder.tvGroupTitle.setText(config.getName());

            // A new inner adapter is built on every bind with entries, and the old one is cleared
            // otherwise, so a recycled row never keeps another group's entries.
            if (config.getConfigList() != null) {
                ConfigListAdapter configListAdapter = new ConfigListAdapter(context);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // With nested scrolling off, scroll gestures go to the outer list instead of the
                // inner one.
                holder.recyclerView.setNestedScrollingEnabled(false);

                holder.recyclerView.setAdapter(configListAdapter);
                configListAdapter.setConfigType(config.getConfigType());
                configListAdapter.setData(config.getConfigList());
            } else {
                holder.recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return configList == null ? 0 : configList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvGroupTitle)
        TextView tvGroupTitle;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
