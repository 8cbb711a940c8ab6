/*
 * Lets a user tick which membership periods a community charges for and type a fee for each: one,
 * three, six or twelve months, plus a permanent option keyed 0. Ticks and typed text flow through
 * checkedChangeListener and FeeInputWatcher into feeSelectedItemList, a key/value list that all
 * handlers share. In that list, -1 marks a ticked period still lacking a fee and 0 a period whose
 * box has been cleared. onCreate registers those listeners before setValue fills in saved fees, so
 * the list ends up matching the views. On finish the list is validated, stripped of non-positive
 * entries and stored in the payment config. A member-count request then decides between closing
 * with EventBus events and moving on to FeeSettingActivity2.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.contract.FeeSettingContract;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPaymentConfig;
import cn.britenor.android.jyq.businessModel.community.object.FeeSelectedItem;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.presenter.FeeSettingPresenter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityCountRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeeSettingActivity extends BaseActivity implements FeeSettingContract.View {

    /**
     * Number of periods offered. The finish check compares the count of zero-valued entries
     * against it.
     */
    private static final int TOTAL_ITEM_COUNT = 5;
    /**
     * Marks a ticked period whose fee box is still empty. Any entry holding this value blocks
     * finishing.
     */
    private static final double THE_VALUE_NEED_TO_SETTING = -1;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    /**
     * Each period has a CheckBox and EditText pair. The EditText is enabled only while its box is
     * ticked.
     */
    @Bind(R.id.rbOneMonth)
    CheckBox rbOneMonth;
    @Bind(R.id.etOneMonthFee)
    EditText etOneMonthFee;
    @Bind(R.id.rbThreeMonth)
    CheckBox rbThreeMonth;
    @Bind(R.id.etThreeMonthFee)
    EditText etThreeMonthFee;
    @Bind(R.id.rbSixMonth)
    CheckBox rbSixMonth;
    @Bind(R.id.etSixMonthFee)
    EditText etSixMonthFee;
    @Bind(R.id.rbTwelveMonth)
    CheckBox rbTwelveMonth;
    @Bind(R.id.etTwelveMonthFee)
    EditText etTwelveMonthFee;
    @Bind(R.id.rbPermanent)
    CheckBox rbPermanent;
    @Bind(R.id.etPermanentFee)
    EditText etPermanentFee;
    @Bind(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Taken from the starting intent, or created empty. It is either handed to FeeSettingActivity2
     * or posted through EventBus when the screen closes.
     */
    private CommunityEntryConfig communityEntryConfig;
    /**
     * Payment part of communityEntryConfig. Finishing writes the filtered list, and that list as
     * JSON, into it.
     */
    private CommunityPaymentConfig communityPaymentConfig;

    /**
     * Period entries keyed 0, 1, 3, 6 or 12. The list comes from the payment config when the
     * config has one; otherwise initData builds it.
     */
    private List<FeeSelectedItem> feeSelectedItemList;

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void startActivity(Activity activity, CommunityEntryConfig communityEntryConfig) {
        Intent intent = new Intent(activity, FeeSettingActivity.class);
        intent.putExtra("communityEntryConfig", communityEntryConfig);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind, which finds the ids in this layout.
        setContentView(R.layout.community_fee_setting);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.fee_setting));
        // Registered so that a CloseFeeSettingEvent can close this screen. onDestroy unregisters.
        EventBus.getDefault().register(this);
        new FeeSettingPresenter(this, this);
        // Missing extras fall back to empty objects at each level, so the rest of setup never sees
        // a null config.
        communityEntryConfig = (CommunityEntryConfig) getIntent().getSerializableExtra("communityEntryConfig");
        if (communityEntryConfig == null) {
            communityEntryConfig = new CommunityEntryConfig();
        }
        communityPaymentConfig = communityEntryConfig.getPaymentConfig();
        if (communityPaymentConfig == null) {
            communityPaymentConfig = new CommunityPaymentConfig();
        }
        feeSelectedItemList = communityPaymentConfig.getFeeSelectedItems();
        // Only a config with no saved items gets the five default entries. A saved list is used as
        // it stands.
        if (feeSelectedItemList == null) {
            initData();
        }
        // Order matters here. The listeners are attached before setValue, so its setChecked and
        // setText calls run through them. For a saved {1, 30.0}, setChecked(true) replaces the
        // entry with {1, -1}, then setText("30.0") makes the watcher set it back to 30.0.
        initCheckBoxClick();
        initEditText();
        setValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

//    根据是否是第一次进入填空来对feeSelectedItemList进行赋值
    private void initData() {
        // Key 0 is the permanent option and the others are month counts, matching the cases in
        // setValue. Values are left at whatever a new FeeSelectedItem holds.
        feeSelectedItemList = new ArrayList<FeeSelectedItem>(TOTAL_ITEM_COUNT);
        FeeSelectedItem pItem = new FeeSelectedItem();
        pItem.setKey(0);
        FeeSelectedItem p1Item = new FeeSelectedItem();
        p1Item.setKey(1);
        FeeSelectedItem p3Item = new FeeSelectedItem();
        p3Item.setKey(3);
        FeeSelectedItem p6Item = new FeeSelectedItem();
        p6Item.setKey(6);
        FeeSelectedItem p12Item = new FeeSelectedItem();
        p12Item.setKey(12);
        feeSelectedItemList.add(pItem);
        feeSelectedItemList.add(p1Item);
        feeSelectedItemList.add(p3Item);
        feeSelectedItemList.add(p6Item);
        feeSelectedItemList.add(p12Item);
    }

    private void setValue() {
        // All fee boxes start disabled. Only saved periods with a positive fee are re-enabled
        // below.
        etOneMonthFee.setEnabled(false);
        etThreeMonthFee.setEnabled(false);
        etSixMonthFee.setEnabled(false);
        etTwelveMonthFee.setEnabled(false);
        etPermanentFee.setEnabled(false);
        List<FeeSelectedItem> items = new ArrayList<>();
        if (communityPaymentConfig != null && communityPaymentConfig.getFeeSelectedItems() != null) {
            // Iterates a copy because setChecked below fires checkedChangeListener. That listener
            // removes and adds entries in feeSelectedItemList, which was taken from this same
            // getter.
            items = new ArrayList<>(communityPaymentConfig.getFeeSelectedItems());
        }
//        设置初始值
        if (items != null) {
            for (int i = 0, j = items.size(); i < j; i++) {
                FeeSelectedItem item = items.get(i);
                // Entries at 0 or below leave their pair unticked and disabled. For example, {3,
                // 45.0} ticks rbThreeMonth, writes "45.0" and enables etThreeMonthFee.
                switch (item.getKey()) {
                    case 0:
                        if (item.getValue() > 0) {
                            rbPermanent.setChecked(item.getValue() > 0);
                            etPermanentFee.setText("" + item.getValue());
                            etPermanentFee.setEnabled(true);
                        }
                        break;
                    case 1:
                        if (item.getValue() > 0) {
                            rbOneMonth.setChecked(item.getValue() > 0);
                            etOneMonthFee.setText("" + item.getValue());
                            etOneMonthFee.setEnabled(true);
                        }
                        break;
                    case 3:
                        if (item.getValue() > 0) {
                            rbThreeMonth.setChecked(item.getValue() > 0);
                            etThreeMonthFee.setText("" + item.getValue());
                            etThreeMonthFee.setEnabled(true);
                        }
                        break;
                    case 6:
                        if (item.getValue() > 0) {
                            rbSixMonth.setChecked(item.getValue() > 0);
                            etSixMonthFee.setText("" + item.getValue());
                            etSixMonthFee.setEnabled(true);
                        }
                        break;
                    case 12:
                        if (item.getValue() > 0) {
                            rbTwelveMonth.setChecked(item.getValue() > 0);
                            etTwelveMonthFee.setText("" + item.getValue());
                            etTwelveMonthFee.setEnabled(true);
                        }
                        break;
                }
            }//closing bracket of for
        }
    }

    @Override
    public void setPresenter(FeeSettingContract.Presenter presenter) {

    }

    @Override
    public void displayNoData(boolean isNoData) {

    }


    @Override
    public void selectedDate(int i) {

    }

    /**
     * 给复选框设置选中监听
     */
    @Override
    public void initCheckBoxClick() {
        // All five boxes share one listener, which tells them apart by view id.
        rbOneMonth.setOnCheckedChangeListener(checkedChangeListener);
        rbThreeMonth.setOnCheckedChangeListener(checkedChangeListener);
        rbSixMonth.setOnCheckedChangeListener(checkedChangeListener);
        rbTwelveMonth.setOnCheckedChangeListener(checkedChangeListener);
        rbPermanent.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * 根据选中复选框给相应的EditText进行初始化
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each case first drops any entry for its key. On ticking it adds a fresh -1 entry, so
            // finish is refused until a fee is typed. On unticking, clearing the text fires
            // FeeInputWatcher, which adds the entry back with value 0 because the box is now
            // unchecked.
            switch (buttonView.getId()) {
                case R.id.rbOneMonth:
                    etOneMonthFee.setEnabled(isChecked);
                    deleteElement(1);
                    if (isChecked) {
                        // Moves focus to the fee box that was just enabled, ready for typing.
                        etOneMonthFee.requestFocus();
                        FeeSelectedItem feeSelectedItem = new FeeSelectedItem();
                        feeSelectedItem.setKey(1);
                        feeSelectedItem.setValue(THE_VALUE_NEED_TO_SETTING);
                        feeSelectedItemList.add(feeSelectedItem);
                    } else {
                        etOneMonthFee.setText("");
                    }
                    break;
                case R.id.rbThreeMonth:
                    etThreeMonthFee.setEnabled(isChecked);
                    deleteElement(3);
                    if (isChecked) {
                        etThreeMonthFee.requestFocus();
                        FeeSelectedItem feeSelectedItem = new FeeSelectedItem();
                        feeSelectedItem.setKey(3);
                        feeSelectedItem.setValue(THE_VALUE_NEED_TO_SETTING);
                        feeSelectedItemList.add(feeSelectedItem);
                    } else {
                        etThreeMonthFee.setText("");
                    }
                    break;
                case R.id.rbSixMonth:
                    etSixMonthFee.setEnabled(isChecked);
                    deleteElement(6);
                    if (isChecked) {
                        etSixMonthFee.requestFocus();
                        FeeSelectedItem feeSelectedItem = new FeeSelectedItem();
                        feeSelectedItem.setKey(6);
                        feeSelectedItem.setValue(THE_VALUE_NEED_TO_SETTING);
                        feeSelectedItemList.add(feeSelectedItem);
                    } else {
                        etSixMonthFee.setText("");
                    }
                    break;
                case R.id.rbTwelveMonth:
                    etTwelveMonthFee.setEnabled(isChecked);
                    deleteElement(12);
                    if (isChecked) {
                        etTwelveMonthFee.requestFocus();
                        FeeSelectedItem feeSelectedItem = new FeeSelectedItem();
                        feeSelectedItem.setKey(12);
                        feeSelectedItem.setValue(THE_VALUE_NEED_TO_SETTING);
                        feeSelectedItemList.add(feeSelectedItem);
                    } else {
                        etTwelveMonthFee.setText("");
                    }
                    break;
                case R.id.rbPermanent:
                    etPermanentFee.setEnabled(isChecked);
                    deleteElement(0);
                    if (isChecked) {
                        etPermanentFee.requestFocus();
                        FeeSelectedItem feeSelectedItem = new FeeSelectedItem();
                        feeSelectedItem.setKey(0);
                        feeSelectedItem.setValue(THE_VALUE_NEED_TO_SETTING);
                        feeSelectedItemList.add(feeSelectedItem);
                    } else {
                        etPermanentFee.setText("");
                    }
                    break;
            }
        }
    };

    @Override
    public void initEditText() {
        // Each box gets its own watcher carrying its id, because afterTextChanged receives only
        // the Editable and not the view.
        etOneMonthFee.addTextChangedListener(new FeeInputWatcher(R.id.etOneMonthFee));
        etPermanentFee.addTextChangedListener(new FeeInputWatcher(R.id.etPermanentFee));
        etTwelveMonthFee.addTextChangedListener(new FeeInputWatcher(R.id.etTwelveMonthFee));
        etSixMonthFee.addTextChangedListener(new FeeInputWatcher(R.id.etSixMonthFee));
        etThreeMonthFee.addTextChangedListener(new FeeInputWatcher(R.id.etThreeMonthFee));
    }


    private class FeeInputWatcher implements TextWatcher {
        /**
         * Layout id of the watched box. It selects which EditText, CheckBox and key to update.
         */
        int viewId;

        public FeeInputWatcher(int id) {
            viewId = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that cannot be parsed as a number, such as a lone ".", throws in setFeeValue.
            // The exception is printed and ignored, and the list is left as it was for that key.
            try {
                switch (viewId) {
                    case R.id.etOneMonthFee:
                        // Each change first resets the box's input filter, then copies the new
                        // value into the list.
                        setMaxLength(etOneMonthFee);
                        setItem(etOneMonthFee, rbOneMonth, 1);
                        break;
                    case R.id.etThreeMonthFee:
                        setMaxLength(etThreeMonthFee);
                        setItem(etThreeMonthFee, rbThreeMonth, 3);
                        break;
                    case R.id.etSixMonthFee:
                        setMaxLength(etSixMonthFee);
                        setItem(etSixMonthFee, rbSixMonth, 6);
                        break;
                    case R.id.etTwelveMonthFee:
                        setMaxLength(etTwelveMonthFee);
                        setItem(etTwelveMonthFee, rbTwelveMonth, 12);
                        break;
                    case R.id.etPermanentFee:
                        setMaxLength(etPermanentFee);
                        setItem(etPermanentFee, rbPermanent, 0);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Linear search that returns the first entry with the key. It returns null when no entry
     * matches or the list is null.
     */
    private FeeSelectedItem getElement(int key) {
        if (feeSelectedItemList != null) {
            for (FeeSelectedItem item : feeSelectedItemList) {
                if (item.getKey() == key) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Removes every entry with the key, not just the first. It goes through the iterator so the
     * list can change during the loop.
     */
    private void deleteElement(int key) {
        if (feeSelectedItemList != null) {
            Iterator<FeeSelectedItem> iterator = feeSelectedItemList.iterator();
            while (iterator.hasNext()) {
                FeeSelectedItem item = iterator.next();
                if (item.getKey() == key) {
                    iterator.remove();
                }
            }
        }
    }

    private void setMaxLength(EditText editText) {
        // Text of exactly "9999" switches to a plain four-character length filter. Any other text
        // gets NumInputFilterUtil(4, 2).
        if (editText.getText().toString().equals("9999")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            editText.setFilters(new InputFilter[]{new NumInputFilterUtil(4, 2)});
        }
    }

    //    设置免费的时候值为0，否则为其他值
    private double setFeeValue(EditText editText, CheckBox checkBox) {
        // Empty text gives -1 while the box is ticked and 0 otherwise. Non-empty text is parsed,
        // so "25" becomes 25.0.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            if (checkBox.isChecked()) {
                return THE_VALUE_NEED_TO_SETTING;
            } else {
                return 0;
            }
        } else {
            return Double.parseDouble(editText.getText().toString());
        }
    }

    //设置费用 feeSelectedItemList

    private void setItem(EditText editText, CheckBox cb, int key) {
        FeeSelectedItem e;
        // Updates the entry for the key in place, or appends one when the checkbox listener has
        // not created it yet.
        if ((e = getElement(key)) == null) {
            FeeSelectedItem item = new FeeSelectedItem();
            item.setKey(key);
            item.setValue(setFeeValue(editText, cb));
            feeSelectedItemList.add(item);
        } else {
            e.setValue(setFeeValue(editText, cb));
        }
    }

    @OnClick({R.id.tvFinish, R.id.layout_back_button, R.id.rbOneMonth, R.id.rbThreeMonth, R.id.rbSixMonth, R.id.rbTwelveMonth, R.id.rbPermanent})
    public void onViewClicked(View view) {
        // Checkbox ids also reach this method through the bound click listeners, but they match no
        // case.
        switch (view.getId()) {
            case R.id.tvFinish:
//                判断是否有只设置为免费的item
                int countItemZero = 0; //设置为0的项目数
                int countItemNeedToSetting = 0; //需要设置值的项目数
                int countItemPositive = 0;
                // Finish is refused when any ticked period still lacks a fee. It is also refused
                // when exactly TOTAL_ITEM_COUNT entries are 0 or when no entry has a positive fee.
                for (FeeSelectedItem item : feeSelectedItemList) {
                    // Example: one month ticked with "30" and three months ticked but left empty
                    // gives one positive entry and one -1 entry. The toast is shown and nothing is
                    // saved.
                    if (item.getValue() == THE_VALUE_NEED_TO_SETTING) {
                        countItemNeedToSetting++;
                    }
                    if (item.getValue() > 0) {
                        countItemPositive++;
                    }
                    if (item.getValue() == 0) {
                        countItemZero++;
                    }
                }
                //否则就是正常的进行保存

                if (countItemZero == TOTAL_ITEM_COUNT || countItemPositive == 0 || countItemNeedToSetting > 0) {
                    ToastUtils.showShort(getString(R.string.fee_setting_bigger_than_one_need));
                } else {
                    try {
                        //将需要去掉的项目过滤掉
                        communityEntryConfig.setEntryType(CommunityEntryEnum.PAYMENT.getIndex());
                        // Drops entries at 0 or below, so only periods with a positive fee are
                        // stored. This changes feeSelectedItemList itself, not a copy.
                        Iterator<FeeSelectedItem> iterator = feeSelectedItemList.iterator();
                        while (iterator.hasNext()) {
                            FeeSelectedItem item = iterator.next();
                            if (item.getValue() <= 0) {
                                iterator.remove();
                            }
                        }
                        communityPaymentConfig.setFeeSelectedItems(feeSelectedItemList);
                        // detail carries the same entries as a JSON string produced by JSONUtils.
                        communityPaymentConfig.setDetail(JSONUtils.object2Json(feeSelectedItemList));
                    } catch (Exception e) {
                        // 忽略异常，继续请求
                    }
                    // Asks for the community's member count. The response decides whether the
                    // screen closes here.
                    CommunityCountRequest.sendMemberCount(communityEntryConfig.getCommunityId(), new UiResponseListener<Integer>(this, true) {
                        @Override
                        public void onResponseSuccess(Integer data, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(data, msg, tag, isCache);
                            // With zero members the screen closes and broadcasts now. Otherwise
                            // the updated config goes to FeeSettingActivity2, and this screen is
                            // not finished here.
                            if (data == 0) {
                                setResultAndFinish();
                            } else {
                                communityEntryConfig.setPaymentConfig(communityPaymentConfig);
                                FeeSettingActivity2.startActivity(FeeSettingActivity.this, communityEntryConfig);
                            }
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object obj) {
                            super.onResponseFailure(e, obj);
                            // A failed request still closes the screen with the new payment
                            // config.
                            setResultAndFinish();
                        }
                    }).sendRequest();
                }
                break;
            case R.id.layout_back_button:
                // Back leaves without running the finish checks or posting any event.
                finish();
                break;
        }
    }

    private void setResultAndFinish() {
        // The config is updated before the events are posted, so receivers of the holder see the
        // new payment settings.
        communityEntryConfig.setPaymentConfig(communityPaymentConfig);
        finish();
        CommunityEntryConfigs.EntryConfigHolder holder = new CommunityEntryConfigs.EntryConfigHolder(communityEntryConfig);
        // Posts two events. The holder carries the config, while FeeSettingDoneEvent only signals
        // completion.
        EventBus.getDefault().post(holder);
        EventBus.getDefault().post(new CommunityEntryConfigs.FeeSettingDoneEvent());
    }

    /**
     * EventBus calls this on the main thread for each posted CloseFeeSettingEvent while the
     * activity is registered, between onCreate and onDestroy.
     */
    public void onEventMainThread(CommunityEntryConfigs.CloseFeeSettingEvent event) {
        finish();
    }
}
