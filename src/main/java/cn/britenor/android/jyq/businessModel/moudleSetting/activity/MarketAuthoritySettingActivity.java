/*
 * Lets the user pick who may buy in the current community's market, plus a buy-forbidden member
 * list. The same screen covers two modes, chosen by whether the market is already open. onCreate
 * loads config groups into the list and the buy-forbidden row. A tapped item records its code and
 * value in marketOpeningObject and may open CommunityMemberActivity. The chosen members come back
 * as a SelcetReceiverActivityEvent, and wasClickedBuyForbidden decides which list they fill. The
 * right button then either forwards marketOpeningObject to AddCategoryActivity for a first-time
 * opening, or saves the settings with ConfigSaveRequest and closes.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.event.SelcetReceiverActivityEvent;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.MarketOpeningObject;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigListRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigSaveRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.adapter.MarketAuthoritySettingListAdapter;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.ConfigItem;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MarketAuthoritySettingActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layoutMarketNotOpenTips)
    LinearLayout layoutMarketNotOpenTips;
    /**
     * This flag is read from the launching intent and passed on to the adapter.
     */
    private boolean itemClickToRquest;
    private Context context;
    private MarketAuthoritySettingListAdapter adapter;
    /**
     * It is derived once in onCreate from getIsMarketOpen() == 1 and selects between the
     * first-time and edit flows.
     */
    private boolean marketWasOpened;        //true:市场已开通
    /**
     * Collects code, value, config type 3, the member id list and the forbidden list as the user
     * works; in the not-open mode it is the whole payload handed to the next screen.
     */
    private MarketOpeningObject marketOpeningObject;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.tvMemo)
    TextView tvMemo;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDesc)
    TextView tvDesc;
    @Bind(R.id.layoutBuyForbidden)
    RelativeLayout layoutBuyForbidden;
    /**
     * Holds the member ids for the selected item. It is assigned whatever list the item's
     * getTarget returns, and the event handler clears and refills that same list object.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    /**
     * Holds the ids of members who may not buy. It starts from the second config group and is
     * replaced by each buy-forbidden picker result.
     */
    private List<Integer> cantBuyList = new ArrayList<>();
    private Community community;
    private ConfigItem selectedConfigItem;          //被选择的那个行
    /**
     * Routes the next picker result. It is true after tapping the buy-forbidden row and false
     * after an item opens the picker, and it is reset once the result is consumed.
     */
    private boolean wasClickedBuyForbidden;


    /**
     * Shows a data-error toast and opens nothing when no community is cached, so the screen is
     * never started without one.
     */
    public static void openActivity(Context context, boolean itemClickToRquest) {
        Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
        if(currentCommunity == null) {
            ToastUtils.showLong(context.getString(R.string.data_error));
            return;
        }
        Intent intent = new Intent(context, MarketAuthoritySettingActivity.class);
        intent.putExtra("itemClickToRquest", itemClickToRquest);
        context.startActivity(intent);
    }


    /**
     * Any CloseEvent posted on the bus closes this screen, which lets a later step in the flow
     * dismiss it.
     */
    public void onEventMainThread(MarketHolders.CloseEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_authority_setting_list_layout);
        ButterKnife.bind(this);
        // Registration comes after binding because the event handlers touch bound views; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        itemClickToRquest = getIntent().getBooleanExtra("itemClickToRquest", false);

        context = this;
        community = AppCache.getInstance().getCurrentCommunity();
        // A missing community is treated as a market that is not yet open.
        if(community == null) {
            marketWasOpened = false;
        }else {
            marketWasOpened = community.getIsMarketOpen() == 1;
        }
        // Open market: titled header, "finish" button, buy-forbidden row shown. Not open: blank
        // header, "next" button, tips shown and buy-forbidden row hidden.
        if (marketWasOpened) {
            headerTitle.setText(getString(R.string.market_authority_setting));
            tvButton.setText(getString(R.string.finish));
            layoutMarketNotOpenTips.setVisibility(View.GONE);
            layoutBuyForbidden.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setText("");
            tvButton.setText(getString(R.string.next));
            layoutMarketNotOpenTips.setVisibility(View.VISIBLE);
            layoutBuyForbidden.setVisibility(View.GONE);
        }

        marketOpeningObject = new MarketOpeningObject();

        adapter = new MarketAuthoritySettingListAdapter(this);
        adapter.setItemClickToRquest(itemClickToRquest);
        adapter.setOnItemClickListener(new MarketAuthoritySettingListAdapter.OnItemClickListener() {
            @Override
            public void onClick(ConfigItem item) {
                // Config type 3 and the item's code and value are recorded on every tap, whether
                // or not a member picker follows.
                selectedConfigItem = item;
                marketOpeningObject.setCode(item.getCode());
                marketOpeningObject.setValue(item.getValue());
                marketOpeningObject.setConfigType(3);
                selectedIdList = item.getTarget();
                //需要选择成员时跳转到成员列表，否则清空成员列表
                if(adapter != null && adapter.needJumpToSelect(item)){
                    // The flag is cleared so the picker's result fills selectedIdList and not
                    // cantBuyList.
                    wasClickedBuyForbidden = false;
                    CommunityMemberActivity.openActivity(context, selectedIdList, community);
                }else {
                    marketOpeningObject.setIdList("");
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //市场未开通时第一个参数传3，已开通时第二个参数传3
        int type = marketWasOpened?0:3;
        // For example, an open market requests (0, 3) and a market that is not open requests (3,
        // 0).
        ConfigListRequest.requestConfigList(type, marketWasOpened?3:0, new UiResponseListener<List<Config>>(this, true) {
            @Override
            public void onResponseSuccess(List<Config> data, String msg, Object tag, boolean isUsedCache) {
                super.onResponseSuccess(data, msg, tag, isUsedCache);
                if (data != null) {
                    if (marketOpeningObject == null) {
                        marketOpeningObject = new MarketOpeningObject();
                    }
                    // The first group fills the list, and its first item becomes the default
                    // selection, so its code is already set before any tap.
                    if (data != null && data.size() > 0) {
                        adapter.setData(data.get(0).getConfigList());
                        selectedConfigItem = data.get(0).getConfigList().get(0);
                        selectedIdList = selectedConfigItem.getTarget();
                        // Only the code is copied here; the value and config type are set when an
                        // item is tapped.
                        marketOpeningObject.setCode(data.get(0).getConfigList().get(0).getCode());
                        // A second group, when present, supplies the buy-forbidden row: its first
                        // item's target, name, description and member count.
                        if(data.size()>1){
                            Config item = null;
                            try {
                                item = data.get(1);
                                if (item != null) {
                                    List<ConfigItem> configList = item.getConfigList();
                                    if (configList != null && configList.size() > 0) {
                                        ConfigItem cfg = configList.get(0);
                                        if (cfg != null) {
                                            cantBuyList = cfg.getTarget();
                                            tvTitle.setText(cfg.getName());
                                            tvDesc.setText(cfg.getDesc());
                                            String tvMemoStr = "";
                                            // The memo counts members, for example a three-id
                                            // target gives "3人"; a null or empty target gives "".
                                            if(cfg.getTarget() == null){
                                                tvMemoStr = "";
                                            }else if(cfg.getTarget().size() > 0){
                                                tvMemoStr = cfg.getTarget().size() + "人";
                                            }
                                            tvMemo.setText(tvMemoStr);
                                        }
                                    }
                                }
                            }catch(Exception e){     //数据异常时忽略
                            }
                            // The row is hidden only when the second group is null. If an
                            // exception is swallowed after item was read, the row still shows.
                            layoutBuyForbidden.setVisibility(item == null?View.GONE:View.VISIBLE);
                        }
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the members picked in CommunityMemberActivity and stores their ids as ints in one
     * of two lists.
     */
    public void onEventMainThread(SelcetReceiverActivityEvent event) {
        if (event != null && event.list != null) {
            List<CommunityMemberDBO> list = event.list;
            //选择禁止购买名单
            if(wasClickedBuyForbidden){
                if (cantBuyList == null) {
                    cantBuyList = new ArrayList<>();
                }
                // The existing list is cleared and refilled, so earlier picks never accumulate.
                cantBuyList.clear();
                wasClickedBuyForbidden = false;
                for (CommunityMemberDBO dbo : list) {
                    cantBuyList.add((int) dbo.getId());
                }
                // The forbidden list is stored on marketOpeningObject as JSON, and the row's memo
                // is updated with the new count.
                marketOpeningObject.setCantBuyList(JSONUtils.object2Json(cantBuyList));
                tvMemo.setText(list.size() > 0 ? list.size() + "人" : "");
            }else {
                if (selectedIdList == null) {
                    selectedIdList = new ArrayList<>();
                }
                // This mutates the list selectedIdList points to, which may be the selected item's
                // own target list.
                selectedIdList.clear();
                for (CommunityMemberDBO dbo : list) {
                    selectedIdList.add((int) dbo.getId());
                }
                if(adapter != null){
                    adapter.cleanListValue();       //删除之前的备注数据
                }
                //selectedConfigItem是关于市场权限的item
                if(selectedConfigItem != null){
                    // The ids and the count memo are written back onto the selected item so the
                    // adapter can show them after the refresh below.
                    selectedConfigItem.setTarget(selectedIdList);
                    selectedConfigItem.setMemo(list.size() > 0 ? list.size() + "人" : "");
                }
                if(marketOpeningObject != null) {
                    // The JSON id list stored here is what the not-open validation checks against
                    // "" and "[]".
                    marketOpeningObject.setIdList(JSONUtils.object2Json(selectedIdList));
                }
                if(adapter != null) {
                    adapter.notifyDataSetChanged();      //adapter中的selectedConfigItem
                }
            }
        }
    }


    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.layoutBuyForbidden})
    public void onViewClicked(View v) {
        // One handler serves the back button, the right button and the buy-forbidden row,
        // switching on the tapped view's id.
        switch (v.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                if (!marketWasOpened) {     //第一次开通市场
                    // A code of 0 is treated as no permission chosen yet.
                    if (marketOpeningObject.getCode() == 0) {
                        ToastUtils.showLong(getString(R.string.select_commodity_authority_please));
                        return;
                    }
                    //当前市场权限item，如果选择了跳转到成员列表，但又没有选择成员，那么提示
                    if(selectedConfigItem != null && adapter.needJumpToSelect(selectedConfigItem)
                            && (marketOpeningObject.getIdList().equals("") || marketOpeningObject.getIdList().equals("[]"))){
                        ToastUtils.showLong(getString(R.string.select_commodity_member_please));
                        return;
                    }
                    // The next step gets the accumulated object. This screen stays open until a
                    // CloseEvent or back press.
                    AddCategoryActivity.openActivity(context, marketOpeningObject);
                } else {        //市场已开通
                    // When no item is selected, the tap does nothing.
                    if(selectedConfigItem != null) {
                        if(adapter.needJumpToSelect(selectedConfigItem) && (selectedIdList==null || selectedIdList.size()==0)){      //当前item，如果选择了跳转到成员列表，但又没有选择成员，那么提示
                            ToastUtils.showLong(getString(R.string.select_commodity_member_please));
                            return;
                        }
                        // Config type 3 matches the item taps. Null lists are sent as empty
                        // strings, and the rest as JSON.
                        ConfigSaveRequest.sendConfigSave(3, selectedConfigItem.getCode(), selectedConfigItem.getValue(), selectedIdList==null?"":JSONUtils.object2Json(selectedIdList), cantBuyList==null?"":JSONUtils.object2Json(cantBuyList), new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isUsedCache) {
                                super.onResponseSuccess(data, msg, tag, isUsedCache);
                                // The screen closes only on a non-null success response, after
                                // showing the server's message.
                                if (data != null) {
                                    ToastUtils.showShort(data.getMsg());
                                    MarketAuthoritySettingActivity.this.finish();
                                }
                            }
                        }).sendRequest();
                    }
                }
                break;
            case R.id.layoutBuyForbidden:
                // The flag must be set before opening the picker so the returned members go to
                // cantBuyList.
                wasClickedBuyForbidden = true;
                CommunityMemberActivity.openActivity(context, cantBuyList, community);
                break;
        }
    }

    /**
     * This method is empty, but the binder also calls it on each buy-forbidden tap, right after
     * the view overload.
     */
    @OnClick(R.id.layoutBuyForbidden)
    public void onViewClicked() {
    }

    /**
     * Opens the help article for this setting, identified by a fixed article id.
     */
    @OnClick(R.id.ivQuestion)
    public void ivQuestionClicked() {
        AndroidUtils.openInterviewDetailActivity(this, ConstantsAirticle.ID_MARKET_LITMIT, "");
    }
}
