/*
 * Shows a list of configuration items as rows with a title, an optional logo and description, and
 * one control chosen by the item's display type: a switch, a jump arrow or a radio button. setData
 * supplies the items, and setConfigType sets the category that every save request carries, so both
 * should be set before the user interacts. Toggling a switch or picking a radio row writes the new
 * value into the shared ConfigItem objects and sends a save request whose success message is shown
 * as a toast. Other rows open an in-app page or a web page from the item's protocol.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigSaveRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.ConfigItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ConfigListAdapter extends RecyclerView.Adapter<ConfigListAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setData; setData may replace it with null, which
     * getItemCount reports as zero rows.
     */
    private List<ConfigItem> configItemList = new ArrayList<ConfigItem>();
    private LayoutInflater inflater;
    private Context         context;
    /**
     * Sent unchanged as the first argument of each save request; it stays 0 until setConfigType is
     * called.
     */
    private int configType;
    public ConfigListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    /**
     * Keeps the caller's list by reference, so value changes made by clicks are visible to whoever
     * holds it, and redraws all rows.
     */
    public void setData(List<ConfigItem> configItemList) {
        this.configItemList = configItemList;
        notifyDataSetChanged();
    }

    @Override
    public ConfigListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConfigListAdapter.ViewHolder holder = new ConfigListAdapter.ViewHolder(inflater.inflate(R.layout.modules_config_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ConfigListAdapter.ViewHolder holder, int position) {
        // A null entry skips all binding, so that row keeps whatever the recycled holder last
        // displayed.
        final ConfigItem configItem = configItemList.get(position);
        if (configItem != null) {
            //logo
            if (configItem.getLogo() != null) {
                holder.icon.setVisibility(View.VISIBLE);
                // The logo is loaded as a bitmap, with a placeholder shown while it loads and the
                // downloaded source cached on disk.
                Glide.with(context).load(configItem.getLogo().getUrl()).asBitmap().placeholder(R.mipmap.photo_default_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.icon);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            //标题
            holder.tvTitle.setText(configItem.getName());
            //描述
            holder.tvDesc.setText(configItem.getDesc());
            // A null or empty description hides its view entirely so it takes no space.
            holder.tvDesc.setVisibility(TextUtils.isEmpty(configItem.getDesc()) ? View.GONE : View.VISIBLE);
            // Each of the three known display types shows exactly one of the three trailing
            // controls. A type matching none of the cases leaves the visibilities set by the row's
            // previous bind.
            switch (configItem.getDisplayType()) {
                case ConfigItem.DISPLAY_TYPE_SWITCH://开关
                    holder.layoutSwitch.setVisibility(View.VISIBLE);
                    holder.ivMore.setVisibility(View.GONE);
                    holder.rbSelect.setVisibility(View.GONE);
                    break;
                case ConfigItem.DISPLAY_TYPE_JUMP://跳转
                    holder.layoutSwitch.setVisibility(View.GONE);
                    holder.ivMore.setVisibility(View.VISIBLE);
                    holder.rbSelect.setVisibility(View.GONE);
                    break;
                case ConfigItem.DISPLAY_TYPE_RADIO_BOX://单选
                    holder.layoutSwitch.setVisibility(View.GONE);
                    holder.ivMore.setVisibility(View.GONE);
                    holder.rbSelect.setVisibility(View.VISIBLE);
                    break;
            }

            // Radio rows behave as one group. A tap clears every item and then, after the delay,
            // marks only the tapped one, so at most one item in the list holds value 1.
            if (configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_RADIO_BOX) {
                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (configItemList != null) {
                                for (ConfigItem configItem : configItemList) {
                                    if (configItem != null) {
                                        // Clearing happens immediately; the tapped item is set
                                        // back to 1 only inside the delayed runnable.
                                        configItem.setValue(0);
                                    }
                                }
                            }
                            // The runnable passes 100 as the delay to MyApplication.postDelayed.
                            // It refreshes all rows, marks the tapped item and saves value 1 for
                            // that item's code, with an empty string as the extra argument.
                            MyApplication.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                    configItem.setValue(1);
                                    ConfigSaveRequest.sendConfigSave(configType,  configItem.getCode(),configItem.getValue(),"",new UiResponseListener<NoDataResponse>(context ,false) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                            super.onResponseSuccess(response, msg, tag, isCache);
                                            if (response != null) {
                                                ToastUtils.showShort(response.getMsg());
                                            }
                                        }
                                    }).sendRequest();
                                }
                            }, 100);

                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //如果是app内部跳转
                            if (configItem.getProtocol().startsWith("mobase") || configItem.getProtocol().startsWith("lecang")) {
                                AndroidUtils.openActivity(context, configItem.getProtocol());
                            } else if (configItem.getProtocol().startsWith("http")) {//如果是网页
                                WebViewHelper helper = new WebViewHelper(configItem.getProtocol());
                                WebViewActivity.openActivity(context, helper);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
            if (configItem.getDisplayType() == ConfigItem.DISPLAY_TYPE_SWITCH) {
                // drop the recycled holder's listener so setChecked does not save the previous item
                holder.switchSetting.setOnCheckedChangeListener(null);
                // The switch shows value 1 as on and any other value as off.
                holder.switchSetting.setChecked(configItem.getValue() == 1);
                holder.switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each flip stores 1 or 0 into the item before sending, so the saved value
                        // matches the shown state.
                        configItem.setValue(isChecked ? 1 : 0);
                        ConfigSaveRequest.sendConfigSave(configType,  configItem.getCode(),configItem.getValue(),"",new UiResponseListener<NoDataResponse>(context ,false) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(response, msg, tag, isCache);
                                if (response != null) {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }).sendRequest();
                    }
                });
            }

            // Set for every display type, even when the radio button is hidden, so the button
            // mirrors the item's current value.
            holder.rbSelect.setChecked(configItem.getValue() == 1);

            // An isDisable of exactly 1 turns off the row, the switch and the radio button
            // together; any other value enables all three.
            holder.layoutItem.setEnabled(configItem.getIsDisable() !=  1);
            holder.switchSetting.setEnabled(configItem.getIsDisable() !=  1);
            holder.rbSelect.setEnabled(configItem.getIsDisable() !=  1);

            // The extra link view appears only when the item has a non-empty link. Its prefixes
            // are checked the same way as the row's protocol.
            holder.tvMore.setVisibility(!TextUtils.isEmpty(configItem.getLink()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(configItem.getLink())) {
                holder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link = configItem.getLink();
                        if (link.startsWith("mobase") || link.startsWith("lecang")) {//app内部跳转
                            AndroidUtils.openActivity(context, link);
                        } else if (link.startsWith("http") || link.startsWith("https")) {//跳到网页
                            WebViewActivity.openActivity(context, new WebViewHelper(link));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return configItemList == null ? 0 : configItemList.size();
    }

    /**
     * Holds the row's widgets. ButterKnife.bind fills the fields in the constructor using the ids
     * in the Bind annotations, so each id must exist in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView       tvTitle;
        @Bind(R.id.tvDesc)
        TextView       tvDesc;
        @Bind(R.id.switchSetting)
        Switch         switchSetting;
        @Bind(R.id.tvMore)
        TextView       tvMore;
        @Bind(R.id.layoutSwitch)
        LinearLayout   layoutSwitch;
        @Bind(R.id.icon)
        ImageView      icon;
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
}
