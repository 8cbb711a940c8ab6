/*
 * Shows a community's module settings as RecyclerView rows, each with an on/off checkbox, a
 * display name that can be renamed, and links out to other screens. communityId controls the row's
 * behaviour: above zero, toggles and renames are sent to the server through CommunitySwitchRequest
 * and the home tab is told to refresh over EventBus. At zero or below, changes stay in the local
 * list and advanced settings are disabled. The checkbox listener and the rename dialog both change
 * the CommunityModuleSetting objects in the list in place.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.request.CommunitySwitchRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityModuleSettingListAdapter extends RecyclerView.Adapter<CommunityModuleSettingListAdapter.ViewHolder>{
    /**
     * Stays 0 until setCommunityId is called. Every "> 0" check in this adapter treats 0 or a
     * negative id as having no community yet.
     */
    private int communityId;
    private Context context;
    private LayoutInflater inflater;
    private List<CommunityModuleSetting> configItemList=new ArrayList<>();

    public CommunityModuleSettingListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up here.
     * A null list gives zero rows.
     */
    public void setData(List<CommunityModuleSetting> datas){
        this.configItemList = datas;
        notifyDataSetChanged();
    }

    @Override
    public CommunityModuleSettingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunityModuleSettingListAdapter.ViewHolder(inflater.inflate(R.layout.community_modules_config_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommunityModuleSettingListAdapter.ViewHolder holder, int position) {
        // Each listener below captures this item, so a click always acts on the item that was
        // bound most recently.
        final CommunityModuleSetting setting = configItemList.get(position);
        if (setting != null) {
            holder.tvType.setText(setting.getModuleName());
            holder.tvNameByUser.setText(setting.getName());
            holder.tvNameDefault.setText(setting.getOfficialName());
            // A tap on the default-name view opens the rename dialog for this row's item.
            holder.tvNameDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingTabName(setting);
                }
            });
            holder.tvMemo.setText(setting.getOfficialDesc());

            // Both the enabled state and the grey or blue styling are set on every bind, because a
            // recycled row would otherwise keep the look from its last item.
            holder.tvAdvancedSetting.setEnabled(communityId > 0);
            holder.tvNote.setVisibility(communityId > 0 ? View.GONE : View.VISIBLE);
            if (communityId > 0) {
                holder.tvAdvancedSetting.setTextColor(context.getResources().getColor(R.color.color_13));
                holder.tvAdvancedSetting.setBackground(context.getResources().getDrawable(R.drawable.ring_corner_sky_blue_bg));
            } else {
                holder.tvAdvancedSetting.setTextColor(context.getResources().getColor(R.color.color_2));
                holder.tvAdvancedSetting.setBackground(context.getResources().getDrawable(R.drawable.ring_corner_grey_bg));
            }
            holder.tvAdvancedSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The protocol string from the setting decides which screen opens. Any
                        // exception thrown while opening it is caught here, so it never reaches
                        // the click handler's caller.
                        AndroidUtils.openActivity(context, setting.getProtocol());
                    } catch (Exception ex) {

                    }
                }
            });


            // The old listener is removed first so that the setChecked call below does not fire a
            // recycled row's listener and send a request for the wrong item.
            holder.cbSelect.setOnCheckedChangeListener(null);
            holder.cbSelect.setChecked(setting.getIsOn() == 1);
            // The tag holds the item for the current binding, and the listener reads it back from
            // the tag instead of relying on a captured reference.
            holder.cbSelect.setTag(setting);
            holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommunityModuleSetting setting1 = (CommunityModuleSetting) buttonView.getTag();
                    // The item is updated before the count, so the count already leaves out this
                    // item. Example: with two modules on, unchecking one gives a count of 1 and
                    // the change goes through. With one module on, unchecking it gives 0, so the
                    // box is re-checked and a toast is shown.
                    setting1.setIsOn(isChecked ? 1 : 0);
                    if (!isChecked && getSelectedCount() <= 0) {
                        buttonView.setChecked(true);
                        setting1.setIsOn(1);
                        ToastUtils.showShort(context.getString(R.string.publish_need_select_community_module));
                    } else {
                        // When there is no community id the new state is kept only in the local
                        // list and no request is sent.
                        if (communityId > 0) {
                            CommunitySwitchRequest.requestSwitch(setting1.getType(), setting1.getIsOn(), setting1.getName(), new UiResponseListener<NoDataResponse>(context, false) {
                                @Override
                                public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(response, message, tag, isCache);
                                    ToastUtils.showShort(message);
                                    refreshCommunityHomeActivityTab();
                                }
                            }).sendRequest();
                        }
                    }
                }
            });

            // The "more" link is hidden when there is no description URL. It is shown again on
            // rebind when there is one.
            holder.tvMore.setVisibility(TextUtils.isEmpty(setting.getDescriptionUrl()) ? View.GONE : View.VISIBLE);
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidUtils.openActivity(context, setting.getDescriptionUrl());
                }
            });
        }
    }

    /**
     * Posts a RefreshHomeTabEvent on the default EventBus so that any subscriber can rebuild the
     * community home tabs.
     */
    private void refreshCommunityHomeActivityTab() {
        EventBus.getDefault().post(new CommunityEntryConfigs.RefreshHomeTabEvent());
    }

    /**
     * Returns -1 for a null list. Otherwise it counts the items whose isOn is 1 and skips null
     * entries. Both -1 and 0 make the uncheck check treat the list as having nothing selected.
     */
    private int getSelectedCount() {
        int ret = -1;
        if (configItemList == null) {
            return ret;
        }
        ret = 0;
        for (CommunityModuleSetting config : configItemList) {
            if (config != null && config.getIsOn() == 1) {
                ret += 1;
            }
        }
        return ret;
    }

    /**
     * Opens a MaterialDialog with an EditText that starts with the item's current name, passing 4
     * to CommunityManager's addLengthLimit. On confirm, a non-empty trimmed name is saved into the
     * item, then sent to the server or refreshed locally.
     */
    public void settingTabName(final CommunityModuleSetting setting) {
        final EditText editText = new EditText(context);
        CommunityManager.getInstance().addLengthLimit(editText, 4);

        editText.setBackground(null);//去掉下划线
        editText.requestFocus();
        editText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        String name = setting.getName();
        editText.setText(name);
        // Puts the cursor after the existing name so typing adds to it.
        editText.setSelection(name.length());
        // 15 dp of horizontal padding, converted to pixels for this device, because the EditText
        // has no background and would otherwise touch the dialog edges.
        int value = DisplayUtil.dip2px(context, 15);
        editText.setPadding(value, 0, value, 0);
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.edit_tab_name))
                .customView(editText, false)
                .positiveText(R.string.finish)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A blank or whitespace-only entry is rejected with a toast, and the item
                        // is left unchanged.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showShort(context.getString(R.string.need_name));
                            editText.requestFocus();
                        } else {
                            // If the new name equals the app's community or market label, the
                            // official name is cleared. Otherwise the official name is set to the
                            // current name only when it is empty. Example: name "A" with an empty
                            // official name, renamed to "B", gives official name "A" and name "B".
                            // A later rename to "C" keeps "A".
                            if (editText.getText().toString().trim().equals(context.getString(R.string.community))
                                    || editText.getText().toString().trim().equals(context.getString(R.string.market))) {
                                setting.setOfficialName("");
                            } else {
                                if (TextUtils.isEmpty(setting.getOfficialName())) {
                                    setting.setOfficialName(setting.getName());
                                }
                            }
                            setting.setName(editText.getText().toString().trim());
                            // With a community, rows are redrawn and the home tab is refreshed
                            // only after the server reports success. The item already holds the
                            // new name either way.
                            if (communityId > 0) {
                                CommunitySwitchRequest.requestSwitch(setting.getType(), setting.getIsOn(), setting.getName(), new UiResponseListener<NoDataResponse>(context, false) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                                        super.onResponseSuccess(response, message, tag, isCache);
                                        ToastUtils.showShort(message);
                                        notifyDataSetChanged();
                                        refreshCommunityHomeActivityTab();
                                    }
                                }).sendRequest();
                            } else {
                                notifyDataSetChanged();
                            }
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which matches the null check in getSelectedCount.
        return configItemList == null ? 0 : configItemList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutSelect)
        RelativeLayout layoutSelect;
        @Bind(R.id.cbSelect)
        CheckBox cbSelect;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvNameByUser)
        TextView tvNameByUser;
        @Bind(R.id.tvNameDefault)
        TextView tvNameDefault;
        @Bind(R.id.tvMemo)
        TextView tvMemo;
        @Bind(R.id.tvAdvancedSetting)
        TextView tvAdvancedSetting;
        @Bind(R.id.tvNote)
        TextView tvNote;
        @Bind(R.id.tvMore)
        TextView tvMore;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
