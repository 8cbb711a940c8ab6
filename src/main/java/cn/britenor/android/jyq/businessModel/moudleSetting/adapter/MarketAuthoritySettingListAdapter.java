/*
 * Shows configuration items as a single-choice list in which some rows can also lead to a further
 * selection screen. setData loads the items and clears the target list of every item whose value
 * is 0. onBindViewHolder fills the title, description, memo line, radio button and arrow. A row
 * tap makes that item the only selected one and tells the optional OnItemClickListener. Unless
 * setItemClickToRquest(false) was called, the tap also saves the choice under the configType set
 * by setConfigType. A failed or errored save puts back the item that was selected before the tap.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigSaveRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.ConfigItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketAuthoritySettingListAdapter extends RecyclerView.Adapter<MarketAuthoritySettingListAdapter.ViewHolder> {
    private List<ConfigItem> configItemList = new ArrayList<ConfigItem>();
    private LayoutInflater inflater;
    private Context         context;
    private int configType;
    private   OnItemClickListener onItemClickListener;
    /**
     * Defaults to true. When false, a tap still changes the selection and notifies the listener,
     * but sends no save request.
     */
    private boolean                        itemClickToRquest = true;

    public void setItemClickToRquest(boolean itemClickToRquest) {
        this.itemClickToRquest = itemClickToRquest;
    }

    public MarketAuthoritySettingListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    /**
     * Items whose value is 0 lose their target list, so the target count in the memo line can
     * appear only for selected items. The loop reads every entry, so neither the list nor its
     * entries may be null.
     */
    public void setData(List<ConfigItem> configItemList) {
        this.configItemList = configItemList;
        for(ConfigItem configItem : this.configItemList) {
            if(configItem.getValue() == 0) {
                configItem.setTarget(null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public MarketAuthoritySettingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MarketAuthoritySettingListAdapter.ViewHolder holder = new MarketAuthoritySettingListAdapter.ViewHolder(inflater.inflate(R.layout.market_authority_setting_list_item, parent, false));
        return holder;
    }

    /**
     * True for plain jump rows and for radio rows that can also jump; these rows show the arrow
     * and may show a target count.
     */
    public boolean needJumpToSelect(final ConfigItem configItem) {
        return  configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_JUMP || configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_RADIO_BOX_AND_CAN_JUMP;
    }
    @Override
    public void onBindViewHolder(final MarketAuthoritySettingListAdapter.ViewHolder holder, int position) {
        final ConfigItem configItem = configItemList.get(position);
        if (configItem != null) {
            //标题
            holder.tvTitle.setText(configItem.getName());
            //描述
            holder.tvDesc.setText(configItem.getDesc());
            // Memo text comes first. Without it, a row that can jump shows its target count, for
            // example "3人" for three targets. Any other row gets empty text, which also clears
            // text left by a recycled row.
            if(!TextUtils.isEmpty(configItem.getMemo())) {
                holder.tvMemo.setText(configItem.getMemo());
            } else {
                if(configItem.getTarget() != null && configItem.getTarget().size() > 0 &&needJumpToSelect(configItem)) {
                    holder.tvMemo.setText(configItem.getTarget().size() + "人");
                } else {
                    holder.tvMemo.setText("");
                }
            }

            // Switch items are drawn with the radio button in this list as well.
            if (configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_RADIO_BOX || configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_SWITCH || configItem.getDisplayType() ==  ConfigItem.DISPLAY_TYPE_RADIO_BOX_AND_CAN_JUMP) {
                holder.rbSelect.setVisibility(View.VISIBLE);
            } else {
                holder.rbSelect.setVisibility(View.GONE);
            }

            if(needJumpToSelect(configItem)) {
                holder.ivMore.setVisibility(View.VISIBLE);
            } else {
                holder.ivMore.setVisibility(View.GONE);
            }
            // Value 1 means selected; the row is disabled only when isDisable is exactly 1.
            holder.rbSelect.setChecked(configItem.getValue() == 1);
            holder.layoutItem.setEnabled(configItem.getIsDisable() !=  1);
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captured before clearing so a failed save can restore it. getCheckedItem
                    // returns the first item with value 1, or null when nothing was selected.
                    final ConfigItem previousChecked = getCheckedItem();
                    setAllUncheck();
                    // setAllUncheck has already set this item to 0, so checked is true for any
                    // item in the list. Tapping the selected row therefore keeps it selected
                    // rather than clearing it.
                    boolean checked = configItem.getValue() == 1 ? false : true;
                    configItem.setValue(checked ? 1 : 0);
                    // The button is set directly so the tap shows at once. The posted refresh then
                    // redraws every row so the old selection clears as well.
                    holder.rbSelect.setChecked(checked);
                    MyApplication.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                    // The listener is told after the local change and before any save, whether or
                    // not a save is sent.
                    if(onItemClickListener != null) {
                        onItemClickListener.onClick(configItem);
                    }

                    if(itemClickToRquest) {
                        ConfigSaveRequest.sendConfigSave(configType,  configItem.getCode(),configItem.getValue(),new UiResponseListener<NoDataResponse>(context ,true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, msg, tag, isCache);
                                if (response != null) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                                // Success, failure and error all refresh the list. Failure and error
                                // also restore the previous selection.
                                MyApplication.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            // If no item was selected before the tap, the rollback leaves every
                            // item at 0.
                            @Override
                            public void onResponseFailure(Exception exception, Object o) {
                                super.onResponseFailure(exception, o);
                                MyApplication.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setAllUncheck();
                                        if (previousChecked != null) {
                                            previousChecked.setValue(1);
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onResponseError(String debugMsg) {
                                super.onResponseError(debugMsg);
                                MyApplication.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setAllUncheck();
                                        if (previousChecked != null) {
                                            previousChecked.setValue(1);
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }).sendRequest();
                    }

                }
            });
        }

    }

    /**
     * Scans in list order, so if several items are at 1 the earliest one wins.
     */
    private ConfigItem getCheckedItem() {
        if(configItemList != null) {
            for(ConfigItem configItem : configItemList) {
                if(configItem.getValue() == 1) {
                    return configItem;
                }
            }
        }
        return null;
    }

    /**
     * Every entry must be non-null, because the loop calls setValue on each one.
     */
    private void setAllUncheck() {
        if(configItemList != null) {
            for(ConfigItem configItem : configItemList) {
                configItem.setValue(0);
            }
        }
    }

    /**
     * Does not call notifyDataSetChanged, so rows keep their old memo text until they are rebound.
     */
    public void cleanListValue() {
        if(configItemList != null) {
            for(ConfigItem configItem : configItemList) {
                configItem.setMemo("");
                configItem.setTarget(null);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return configItemList == null ? 0 : configItemList.size();
    }

    /**
     * ButterKnife.bind fills these fields from the Bind ids in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView       tvTitle;
        @Bind(R.id.tvDesc)
        TextView       tvDesc;
        @Bind(R.id.tvMemo)
        TextView       tvMemo;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.rbSelect)
        RadioButton    rbSelect;
        @Bind(R.id.ivMore)
        ImageView      ivMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped item after its value has been set to 1.
     */
    public interface OnItemClickListener {
        void onClick(ConfigItem model);
    }
}
