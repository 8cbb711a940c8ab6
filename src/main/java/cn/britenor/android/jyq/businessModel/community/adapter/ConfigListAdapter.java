/*
 * Shows ConfigItem switches in a RecyclerView and saves each toggle to the server. When a switch
 * changes, the item's value becomes 1 or 0, and a ConfigSaveRequest is sent with the adapter's
 * configType and the item's code. On success the item is marked as operated. Listeners are
 * detached before the switch state is restored on bind, so rebinding never sends a save.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.ConfigItem;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigSaveRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigListAdapter extends RecyclerView.Adapter<ConfigListAdapter.ViewHolder> {
    /**
     * Fixed when the adapter is built and sent with every save request.
     */
    private int configType;
    private Context context;
    private LayoutInflater inflater;
    private List<ConfigItem> configItemList=new ArrayList<>();

    /**
     * Keeps the given list itself, so later edits to it show up here. A null list gives zero rows.
     */
    public ConfigListAdapter(Context context, int configType, List<ConfigItem> configItemList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.configItemList = configItemList;
        this.configType = configType;
    }

    @Override
    public ConfigListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.community_config_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfigListAdapter.ViewHolder holder, int position) {
        final ConfigItem configItem = configItemList.get(position);
        if (configItem != null) {
            holder.tvTitle.setText(configItem.getName());
            String desc = configItem.getDesc();
            // Visibility is set in both branches because a recycled row may still hide or show the
            // description from its previous item.
            if (TextUtils.isEmpty(desc)) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(desc);
            }
            // An isDisable of 1 greys out the switch. Any other value enables it again.
            if (configItem.getIsDisable() == 1) {
                holder.switchSetting.setEnabled(false);
            } else {
                holder.switchSetting.setEnabled(true);
            }
            // Removing the listener before setChecked stops a recycled row's old listener from
            // saving a value it never changed.
            holder.switchSetting.setOnCheckedChangeListener(null);
            holder.switchSetting.setChecked(configItem.getValue() == 1);
            holder.switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item takes the new value before the request is sent, and the request
                    // reads it back from the item.
                    configItem.setValue(isChecked ? 1 : 0);
                    ConfigSaveRequest.sendConfigSave(configType, configItem.getCode(), configItem.getValue(), "", new UiResponseListener<NoDataResponse>(context, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                            super.onResponseSuccess(response, message, tag, isCache);
                            ToastUtils.showShort("操作成功");
                            // hasOperation is set only in the success callback, so it marks items
                            // whose change the server accepted.
                            configItem.setHasOperation(true);
                        }
                    }).sendRequest();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return configItemList == null ? 0 : configItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.switchSetting)
        Switch switchSetting;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
