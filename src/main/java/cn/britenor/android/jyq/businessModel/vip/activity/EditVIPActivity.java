/*
 * Shows an editable list of four VIP levels, each with a discount, a trade amount and a trade
 * count, below a leading note row. The screen opens in one of two modes set by an intent extra:
 * edit mode starts from empty named rows, and update mode fills the rows from a passed list of
 * existing levels. Saving checks every level row for blank fields, sends all rows as JSON, and on
 * success posts two VipEvents and closes. Back and the action bar back button both ask for
 * confirmation before closing.
 */
package cn.britenor.android.jyq.businessModel.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.vip.event.VipEvents;
import cn.britenor.android.jyq.businessModel.vip.adapter.EditVIPManageListAdapter;
import cn.britenor.android.jyq.businessModel.vip.object.EditVIPManageListItem;
import cn.britenor.android.jyq.businessModel.vip.object.VIPManageListItem;
import cn.britenor.android.jyq.businessModel.vip.request.VipModelRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditVIPActivity extends BaseActivity2 {
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.actionbarTitleLayout)
    LinearLayout actionbarTitleLayout;
    @Bind(R.id.rightLayout2Image)
    ImageView rightLayout2Image;
    @Bind(R.id.rightLayout2Text)
    TextView rightLayout2Text;
    @Bind(R.id.rightLayout2)
    RelativeLayout rightLayout2;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.activity_vip_manage)
    LinearLayout activityVipManage;
    /**
     * Holds the rows; position 0 is always the note row and level rows follow.
     */
    private EditVIPManageListAdapter adapter;
    /**
     * Extra key whose value picks the screen mode, one of the two VALUE_ constants.
     */
    private static final String INTENT_ACTIVITY_STATE = "INTENT_ACTIVITY_STATE";
    private static final String INTENT_VIP_LIST = "INTENT_VIP_List";
    private static final String VALUE_EDIT_STATE = "VALUE_EDIT_STATE";
    private static final String VALUE_UPDATE_STATE = "VALUE_UPDATE_STATE";
    /**
     * Read once in onCreate; an unknown or missing value leaves the list empty.
     */
    private String extrasActivityState;

    public static void openEditActivity(Context context) {
        Intent intent = new Intent(context, EditVIPActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_EDIT_STATE);
        context.startActivity(intent);
    }


    /**
     * The cast needs vipList to be an ArrayList at run time, and its items must be Parcelable to
     * go into the intent.
     */
    public static void openUpdateActivity(Context context, List<VIPManageListItem> vipList) {
        Intent intent = new Intent(context, EditVIPActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_UPDATE_STATE);
        intent.putParcelableArrayListExtra(INTENT_VIP_LIST, (ArrayList<? extends Parcelable>)vipList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_edit);
        ButterKnife.bind(this);

        // Both launchers put an extra, so the bundle is non-null when opened through them.
        Bundle b = getIntent().getExtras();

        extrasActivityState = b.getString(INTENT_ACTIVITY_STATE, "");

        actionbarTitle.setText("VIP管理");
        rightLayout2Text.setText("保存");
        rightLayout2.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter = new EditVIPManageListAdapter(_activity, _requestManager));
        // The keyboard height value comes from the base class and is passed on as the adapter's
        // spare bottom space.
        adapter.setNullViewHeight(_recyclerViewOpenKeyboardHeight);
        // Matched without regard to case; an empty default matches neither branch.
        if (extrasActivityState.equalsIgnoreCase(VALUE_EDIT_STATE)) {
            initEditData();
        } else if (extrasActivityState.equalsIgnoreCase(VALUE_UPDATE_STATE)) {
            ArrayList<VIPManageListItem> vipList = b.getParcelableArrayList(INTENT_VIP_LIST);
            initUpdateData(vipList);

        }
    }

    private void initEditData() {
        // One note row followed by the four level names in rising order, with discount and
        // conditions left blank for the user.
        List<EditVIPManageListItem> displayList = new ArrayList<>();
        displayList.add(new EditVIPManageListItem("说明：普通会员-至尊VIP须逐步优惠，条件须逐步升高"));
        displayList.add(new EditVIPManageListItem("普通会员"));
        displayList.add(new EditVIPManageListItem("高级会员"));
        displayList.add(new EditVIPManageListItem("VIP"));
        displayList.add(new EditVIPManageListItem("至尊VIP"));
        adapter.setData(displayList);
    }

    private void initUpdateData(ArrayList<VIPManageListItem> vipList) {
        List<EditVIPManageListItem> displayList = new ArrayList<>();
        displayList.add(new EditVIPManageListItem("说明：普通会员-至尊VIP须逐步优惠，条件须逐步升高"));
        // Levels are named by position: index 0 to 3 map to the four levels, and a fifth or later
        // item gets an id and values but no level name.
        for (int i = 0; i < vipList.size(); i++) {
            VIPManageListItem item = vipList.get(i);

            EditVIPManageListItem updateItem = new EditVIPManageListItem();
            updateItem.setId(item.getId());
            if (i == 0) {
                updateItem.setLevelDesc("普通会员");
            } else if (i == 1) {
                updateItem.setLevelDesc("高级会员");
            } else if (i == 2) {
                updateItem.setLevelDesc("VIP");
            } else if (i == 3) {
                updateItem.setLevelDesc("至尊VIP");
            }
            // Numeric fields become strings for the edit rows; the amount is converted with
            // String.valueOf, so a count of 3 shows as "3".
            updateItem.setDiscount(MoneyUtils.getDiscountToString(item.getDiscount()));
            updateItem.setPrice(MoneyUtils.getMoneyToString(item.getPrice()));
            updateItem.setAmount(String.valueOf(item.getAmount()));
            displayList.add(updateItem);
        }
        adapter.setData(displayList);
    }

    /**
     * These three hooks hand the base class the root view and the list it adjusts for the
     * keyboard.
     */
    @Override
    protected View initRootView() {
        return activityVipManage;
    }

    @Override
    protected RecyclerView keyboardOpenFormRecycler() {
        return recyclerView;
    }

    @Override
    protected RecyclerView keyboardCloseFormRecycler() {
        return recyclerView;
    }

    /**
     * The system back button is routed to the same confirmation as the action bar back button.
     */
    @Override
    public void onBackPressed() {
        actionbarBackOnClick();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        // Only the positive button closes the screen; cancel or dismissing the dialog leaves it
        // open with its edits.
        new MaterialDialog.Builder(_activity)
                .content(R.string.exit_confirm)
                .positiveText(R.string.determine)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    @OnClick(R.id.rightLayout2)
    public void rightLayout2OnClick() {
        // Takes focus off whatever field in the list holds it before the rows are read.
        recyclerView.clearFocus();
        List<EditVIPManageListItem> saveList = new ArrayList<>();
        // Starts at 1 to skip the note row at position 0.
        for (int i = 1; i < adapter.getData().size(); i++) {
            EditVIPManageListItem item = (EditVIPManageListItem) adapter.getData().get(i);
            // Fields are checked in the order discount, trade amount, trade count, and the loop
            // stops at the first blank. For example, if row 2 has a discount but no trade amount,
            // the trade amount toast names that row's level and nothing is sent.
            if (TextUtils.isEmpty(item.getDiscount())) {
                ToastUtils.showShort(item.getLevelDesc() + "的  优惠（折扣） 不能为空");
                return;
            } else if (TextUtils.isEmpty(item.getPrice())) {
                ToastUtils.showShort(item.getLevelDesc() + "的  条件1（交易额度） 不能为空");
                return;
            } else if (TextUtils.isEmpty(item.getAmount())) {
                ToastUtils.showShort(item.getLevelDesc() + "的  条件2（交易笔数）） 不能为空");
                return;
            } else {
                saveList.add(item);
            }
        }
        // The body is every level row, in display order, serialised with the base class's Gson
        // instance.
        String body = _gson.toJson(saveList);
        VipModelRequest.send(body, new UiResponseListener<NoDataResponse>(_activity, false) {

            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                // The base handler runs first, then the server message is shown.
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                // Both events are posted before finish, so screens listening for them can refresh
                // their VIP data.
                EventBus.getDefault().post(new VipEvents.VipPurchased());
                EventBus.getDefault().post(new VipEvents.VipListChanged());
                finish();
            }
        }.setButtonEnabled(rightLayout2)).sendRequest();
    }
}
