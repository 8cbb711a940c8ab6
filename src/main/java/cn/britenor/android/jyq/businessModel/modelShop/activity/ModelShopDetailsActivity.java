/*
 * Shows one model shop's details and its paged comments, and lets the viewer mark, comment on,
 * share or manage the shop. onCreate takes the shop id from a deep-link URI or the intent extras,
 * inflates a header that sits above the comment list, and starts both the detail request and the
 * comment request. Every request replies through onResponseSuccess, which uses the tag's type to
 * decide whether to redraw the header, the action icons or the comment pages. The fields
 * modelShop, currentPage, sortType and commentList are shared by the menus, the paging callbacks
 * and the EventBus handlers.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.request.StoreRequest;
import cn.britenor.android.jyq.businessModel.admin.request.StoreStateRequest;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.CommentList;
import cn.britenor.android.jyq.businessModel.common.request.CommentListRequest;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopAddressListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopWebsiteListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.common.ModelShopHelper;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopCollectRequest;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopDeleteRequest;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopDetailRequest;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopStoreTypeRequest;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.commentListView.view.CommentListView;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity for deep-link routing under the key shown; getUriExtra reads store_id
 * from the launch URI when one is present.
 */
@MLinkRouter(keys = {"model_shop_details"})
public class ModelShopDetailsActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener{
    // STORE_ID and STORE_KEY hold the same key string, and onCreate's fallbacks use the literal
    // "store_id" as well, so every extras lookup shares one key.
    public static final String STORE_ID = "store_id";
    public static final String STORE_KEY = "store_id";
    private Context mContext;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    private AlertView dialog;
    private DialogUtil.AlertView alterDialog;
    // Logo bitmap, set when Glide finishes loading the header logo. It is null until then and is
    // passed unchanged to the share helper.
    private Bitmap shareBitmap;
    // Latest shop details. Null until the first ShopDetailRequest succeeds, then replaced on each
    // later success.
    private ModelShop modelShop;
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.rightLayout2Image)
    ImageView rightLayout2Image;
    @Bind(R.id.rightLayout2Text)
    TextView rightLayout2Text;
    @Bind(R.id.rightLayout2)
    RelativeLayout rightLayout2;
    @Bind(R.id.rightLayout1Image)
    ImageView rightLayout1Image;
    @Bind(R.id.rightLayout1Text)
    TextView rightLayout1Text;
    @Bind(R.id.rightLayout1)
    RelativeLayout rightLayout1;
    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.shopCommentList)
    CommentListView shopCommentList;
    @Bind(R.id.layoutBuyed)
    RelativeLayout layoutBuyed;
    @Bind(R.id.layoutBeenThere)
    RelativeLayout layoutBeenThere;
    @Bind(R.id.layoutRecommend)
    RelativeLayout layoutRecommend;
    @Bind(R.id.ivBuyed)
    ImageView ivBuyed;
    @Bind(R.id.ivBeenThere)
    ImageView ivBeenThere;
    @Bind(R.id.ivRecommend)
    ImageView ivRecommend;
    // Shop id taken from the URI or the extras; it stays 0 when no source supplies one.
    private int shopId;

    // Next comment page to request. It is reset to 1 for a refresh and advanced in
    // onResponseSuccess after each page that is not the last.
    private int currentPage = 1;
    // Sort order sent with every comment request; only a RefreshCommentBySortType event changes
    // it.
    private int sortType = 1;
    // Comments accumulated across the loaded pages; the same list instance goes to
    // shopCommentList.setData on every reply.
    private List<Comment> commentList = new ArrayList<>();

    // Holds the header's views. The header is inflated without a parent and then added to
    // shopCommentList, so these views scroll together with the comments.
    static class HeaderViewHolder {
        @Bind(R.id.layoutCommentTitle)
        RelativeLayout layoutCommentTitle;
        @Bind(R.id.ivLogo)
        ImageView ivLogo;
        @Bind(R.id.tvShopName)
        TextView tvShopName;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;
        @Bind(R.id.ivBeenThere)
        ImageView ivBeenThere;
        @Bind(R.id.tvBeenThere)
        TextView tvBeenThere;
        @Bind(R.id.layoutBeenThere)
        RelativeLayout layoutBeenThere;
        @Bind(R.id.ivBuyed)
        ImageView ivBuyed;
        @Bind(R.id.tvBuyed)
        TextView tvBuyed;
        @Bind(R.id.layoutBuyed)
        RelativeLayout layoutBuyed;
        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.layoutRecommend)
        RelativeLayout layoutRecommend;
        @Bind(R.id.layoutShopData)
        RelativeLayout layoutShopData;
        @Bind(R.id.addedDetailsList)
        XRecyclerView addedDetailsList;
        @Bind(R.id.addedWebsiteList)
        XRecyclerView addedWebsiteList;
        @Bind(R.id.tvCreater)
        TextView tvCreater;
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.layoutDate)
        RelativeLayout layoutDate;

        /**
         * Binding happens in the constructor, so every field is ready as soon as the holder
         * exists.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 跳转方法
     *
     */
    public static void openActivity(Context context, Bundle bundle) {
        // A null bundle starts the screen with no extras; shopId then stays 0 unless the URI
        // supplies one.
        Intent intent = new Intent(context, ModelShopDetailsActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    // Stores the id as an int extra. getUriExtra's string read fails on it, so onCreate's int
    // fallback is what picks it up.
    public static void openActivity(Context context, int id) {
        Intent intent = new Intent(context, ModelShopDetailsActivity.class);
        intent.putExtra(STORE_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_model_shop_details);
        // Must follow setContentView so the required views already exist in the window.
        ButterKnife.bind(this);
        mContext = this;
        // Runs first so a URI parameter takes priority over the extras checked below.
        getUriExtra();

        // Falls back to the int extra only when neither the URI nor a string extra gave a positive
        // id. Example: openActivity(context, 42) stores an int, getStringExtra returns null for
        // it, the trim throws and the exception is swallowed. shopId is therefore still 0 here,
        // and getInt reads 42.
        if (shopId <= 0) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                shopId = extras.getInt("store_id");
            }
            // Reads the same key again through the intent; this runs when the bundle is missing or
            // holds no int under that key.
            if (shopId == 0) {
                shopId = getIntent().getIntExtra("store_id", 0);
            }
        }
        // Inflated with no parent so it can be handed to the list as a header view.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_model_shop_details_header, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.addedDetailsList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        // Both inner lists show a fixed set of rows: the footer is removed and pull-to-refresh and
        // load-more are off. All paging is left to the outer comment list.
        headerViewHolder.addedDetailsList.removeFootView();
        headerViewHolder.addedDetailsList.setPullRefreshEnabled(false);
        headerViewHolder.addedDetailsList.setLoadingMoreEnabled(false);
        headerViewHolder.addedWebsiteList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        headerViewHolder.addedWebsiteList.removeFootView();
        headerViewHolder.addedWebsiteList.setPullRefreshEnabled(false);
        headerViewHolder.addedWebsiteList.setLoadingMoreEnabled(false);

        actionbarTitle.setText("模型店详情");
        rightLayout2Image.setImageResource(R.mipmap.icon_more);

        // The header becomes the first item of the comment list, so the shop details scroll
        // together with the comments.
        shopCommentList.addHeaderView(headerView);
        shopCommentList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        shopCommentList.setLoadingListener(this);
        shopCommentList.setLoadingMoreEnabled(true);
        shopCommentList.setPullRefreshEnabled(true);
        // Pairs with the unregister in onDestroy; the two onEventMainThread handlers receive posts
        // only between these two calls.
        EventBus.getDefault().register(this);
        // Page 1 is set before autoRefresh so the first comment reply clears the list and ends the
        // refresh indicator.
        currentPage = 1;
        shopCommentList.autoRefresh();
        MobclickAgent.onEvent(mContext, "app_Model_shop_detail");
        // Details are requested separately from comments, and both reply through onResponseSuccess
        // in whatever order they arrive.
        requestShopDetailsData();
    }
    private void getUriExtra() {
        // A URI takes precedence. When one is present, only its store_id query parameter is read
        // and string extras are ignored.
        Uri uri = getIntent().getData();

        if (uri != null) {
            if (uri.getQueryParameter("store_id") != null) {
                // Surrounding spaces are trimmed before parsing, so " 42 " gives 42.
                shopId = Integer.valueOf(uri.getQueryParameter("store_id").trim());
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // Any failure here is swallowed, such as a missing string extra or a non-numeric
                // one. shopId then keeps its previous value and onCreate's int fallback applies.
                try {
                    shopId = Integer.valueOf(intent.getStringExtra("store_id").trim());
                } catch (Exception e) {
                }
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the "store_id" query parameter and reloads the details; the onResume that follows
        // reloads the comments. A null URI or non-numeric value is logged and shopId keeps its old
        // value.
        Uri uri = intent.getData();
        try {
            shopId = Integer.parseInt(uri.getQueryParameter(STORE_ID).trim());
            requestShopDetailsData();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
    private boolean isReverseOrder = false;
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is covered by the refresh started in onCreate. Later returns to the
        // screen request page 1 with the current sortType.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            currentPage = 1;
            reqeustCommentData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.actionbarBack, R.id.rightLayout2, R.id.layoutBuyed, R.id.layoutBeenThere, R.id.layoutRecommend})
    public void onClick(View view) {
        // The view id picks the action; the ids here are exactly the ones the view binder wires to
        // onClick.
        switch (view.getId()) {
            case R.id.actionbarBack:
                finish();
                break;
            case R.id.rightLayout2:
                setDropdownListMenu();
                break;
            case R.id.layoutBuyed://买过
                MobclickAgent.onEvent(mContext, "app_shop_detail_go");
                // Nothing happens until details have loaded, because the current flag on modelShop
                // decides which request to send.
                if (null != modelShop) {
                    if (1 == modelShop.getIsBuy()) {//已买过
                        // The second argument, 2, selects this row's kind. The third is 4 when the
                        // flag is already 1 and 3 otherwise. The reply reloads the details, which
                        // redraws ivBuyed.
                        ShopStoreTypeRequest.send(shopId, 2, 4, this)
                                .sendRequest();
                    } else {//没有买过
                        ShopStoreTypeRequest.send(shopId, 2, 3, this)
                                .sendRequest();
                    }
                }
                break;
            case R.id.layoutBeenThere://去过
                MobclickAgent.onEvent(mContext, "app_shop_detail_buy");
                if (null != modelShop) {
                    if (1 == modelShop.getIsGone()) {//已去过
                        // Same request with kind 1; the reloaded details then redraw ivBeenThere.
                        ShopStoreTypeRequest.send(shopId, 1, 4, this)
                                .sendRequest();
                    } else {//没有去过
                        ShopStoreTypeRequest.send(shopId, 1, 3, this)
                                .sendRequest();
                    }
                }
                break;
            case R.id.layoutRecommend:
                MobclickAgent.onEvent(mContext, "app_shop_detail_recommend");
                Bundle bundle = new Bundle();
                // Passed under "storeId", a different key from the store_id this screen reads.
                bundle.putInt("storeId", shopId);
                PublishShopCommentActivity.openActivity(mContext, bundle);
                break;
        }
    }

    private void shareShop(){
        // Does nothing before details arrive. shareBitmap can still be null if the logo has not
        // finished loading.
        if (modelShop != null) {
            ShareDialog shareDialog = new ShareDialog(ModelShopDetailsActivity.this);
            ShareUtils.shareModelShop(shareDialog,modelShop,shareBitmap);
            shareDialog.show();
        }
    }

    @Deprecated
    private void setDropdownListMenu_old() {
        if (modelShop != null) {
            if (modelShop.getIsMy() == 1) {//自己的
                if (modelShop.getState() == 2) {
                    dialog = DialogUtil.showSingleChoiceDialog(this, null, new String[]{mContext.getString(R.string.share_text)}, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int pos) {
                            switch (pos) {
                                case 0://分享
                                    shareShop();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    dialog = DialogUtil.showSingleChoiceDialog(this, null, new String[]{"编辑", "删除", mContext.getString(R.string.share_text)}, new DialogUtil.OnItemListener() {
                        @Override
                        public void onItemClick(int pos) {
                            switch (pos) {
                                case 0://编辑
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("intent_object", modelShop);
                                    AddShopActivity.openActivity(mContext, bundle);
                                    break;
                                case 1://删除
                                    ShopDeleteRequest.send(shopId, ModelShopDetailsActivity.this)
                                            .sendRequest();
                                    break;
                                case 2://分享
                                    shareShop();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            } else {
                dialog = DialogUtil.showSingleChoiceDialog(this, null, new String[]{mContext.getString(R.string.share_text)}, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int pos) {
                        switch (pos) {
                            case 0://分享
                                shareShop();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    private void setDropdownListMenu(){
        // With no loaded details there is nothing to act on, so the screen shows a toast and
        // closes.
        if (modelShop == null) {
            ToastUtils.showLong("数据读取失败.");
            finish();
        } else {
            String[] itemArray = null;
            final List<String> menuItems = new ArrayList<>();
            // Menu content depends on getIsMy, state 2 and
            // CommunitySpanHelper.isUserCodeInvalid(). Example: an owned shop in state 1 with
            // isUserCodeInvalid() true gets six entries, the three admin ones followed by update,
            // delete and share. A shop the user does not own, with it false, gets share only.
            if (modelShop.getIsMy() == 1) {//自己的
                if (modelShop.getState() == 2) {
                    //审核通过的商家
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        //企业[审核]人员
                        menuItems.add(getString(R.string.admin_model_shop_details_audit));
                        menuItems.add(getString(R.string.admin_model_shop_details_delete));
                        menuItems.add(getString(R.string.admin_model_shop_details_update_info));
                        menuItems.add(getString(R.string.model_shop_detail_menu_share));
                    } else {
                        //企业[非审核]人员
                        menuItems.add(getString(R.string.model_shop_detail_menu_share));
                    }
                } else {
                    //审核未通过
                    if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                        //企业[审核]人员
                        menuItems.add(getString(R.string.admin_model_shop_details_audit));
                        menuItems.add(getString(R.string.admin_model_shop_details_delete));
                        menuItems.add(getString(R.string.admin_model_shop_details_update_info));
                        menuItems.add(getString(R.string.model_shop_detail_menu_update));
                        menuItems.add(getString(R.string.model_shop_detail_menu_delete));
                        menuItems.add(getString(R.string.model_shop_detail_menu_share));
                    } else {
                        //企业[非审核]人员[普通老百姓]
                        menuItems.add(getString(R.string.model_shop_detail_menu_update));
                        menuItems.add(getString(R.string.model_shop_detail_menu_delete));
                        menuItems.add(getString(R.string.model_shop_detail_menu_share));
                    }
                }
            } else if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                //企业[审核]人员
                menuItems.add(getString(R.string.admin_model_shop_details_audit));
                menuItems.add(getString(R.string.admin_model_shop_details_delete));
                menuItems.add(getString(R.string.admin_model_shop_details_update_info));
                menuItems.add(getString(R.string.model_shop_detail_menu_share));
            }else {
                //企业[非审核]人员[普通老百姓]
                menuItems.add(getString(R.string.model_shop_detail_menu_share));
            }
            // List.remove(Object) drops the first entry equal to the share_text string and leaves
            // the list unchanged when none matches.
            if (TextUtils.isEmpty(modelShop.getShareUrl())){
                menuItems.remove(mContext.getString(R.string.share_text));
            }
            itemArray = menuItems.toArray(new String[menuItems.size()]);

            // Entries are matched by their text, not their position, so the order built above can
            // change without breaking dispatch. If two entries had the same text, the earlier
            // branch would win.
            dialog = DialogUtil.showSingleChoiceDialog(this, null, itemArray, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int pos) {
                    // pos indexes menuItems, which matches itemArray one to one.
                    String selected = menuItems.get(pos);
                    if (getString(R.string.model_shop_detail_menu_share).equalsIgnoreCase(selected)){
                        shareShop();
                    }else if (getString(R.string.model_shop_detail_menu_update).equalsIgnoreCase(selected)){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_object", modelShop);
                        AddShopActivity.openActivity(mContext, bundle);
                    }
                    else if (getString(R.string.model_shop_detail_menu_delete).equalsIgnoreCase(selected)){
                        ShopDeleteRequest.send(shopId, ModelShopDetailsActivity.this)
                                .sendRequest();
                    }else if (getString(R.string.admin_model_shop_details_audit).equalsIgnoreCase(selected)){
                        // Single-choice list preselected on item 0 that cannot be cancelled by
                        // tapping outside. The callback runs when the positive button confirms the
                        // choice.
                        new MaterialDialog.Builder(ModelShopDetailsActivity.this)
                                .title(R.string.admin_model_shop_details_audit)
                                .items(R.array.admin_model_shop_details_audit_dialog_content_array)
                                .cancelable(false)
                                .positiveText(R.string.admin_model_shop_details_audit_dialog_bth_selected)//确认文字
                                .neutralText(R.string.admin_model_shop_details_audit_dialog_bth_cancel)//取消文字
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        // Index 2 asks for a reason first and sends state 3 with
                                        // it; the input must be 1 to 200 characters.
                                        if (which == 2){
                                            new MaterialDialog.Builder(ModelShopDetailsActivity.this)
                                                    .title("输入申请不通过的原因")
                                                    .inputType(InputType.TYPE_CLASS_TEXT |
                                                            InputType.TYPE_TEXT_VARIATION_PERSON_NAME |
                                                            InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                                                    .inputRange(1, 200)
                                                    .positiveText(R.string.submit)
                                                    .negativeText("取消")
                                                    .input("不通过的原因", "", false, new MaterialDialog.InputCallback() {
                                                        @Override
                                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                            StoreStateRequest.setStoreState(shopId, 3, input.toString(), new UiResponseListener(ModelShopDetailsActivity.this, false) {
                                                                @Override
                                                                public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                                                                    super.onResponseSuccess(data, msg, tag, isCache);
                                                                    ToastUtils.showShort(msg);
                                                                    requestShopDetailsData();
                                                                    EventBus.getDefault().post(new ModelShopHelper.Item());
                                                                }
                                                            }).sendRequest();
                                                        }
                                                    }).show();
                                        }else {
                                            // Any other index sends the index plus one as the new
                                            // state, with no reason: 0 gives 1 and 1 gives 2, the
                                            // values the details reply shows as waiting and
                                            // accepted.
                                            StoreStateRequest.setStoreState(shopId, (which +1), "", new UiResponseListener(ModelShopDetailsActivity.this, false) {
                                                @Override
                                                public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                                                    super.onResponseSuccess(data, msg, tag, isCache);
                                                    ToastUtils.showShort(msg);
                                                    // Reloads this screen's header and posts
                                                    // ModelShopHelper.Item on the EventBus for any other
                                                    // subscriber.
                                                    requestShopDetailsData();
                                                    EventBus.getDefault().post(new ModelShopHelper.Item());
                                                }
                                            }).sendRequest();
                                        }

                                        // Returning true keeps the chosen index selected.
                                        return true;
                                    }
                                }).show();
                    }else if (getString(R.string.admin_model_shop_details_delete).equalsIgnoreCase(selected)){
                        // Admin delete asks for confirmation first; only the positive button sends
                        // the request.
                        new MaterialDialog.Builder(ModelShopDetailsActivity.this)
                                .content(R.string.admin_model_shop_details_delete_dialog_content)
                                .positiveText(R.string.admin_model_shop_details_dialog_yes)//确认文字
                                .negativeText(R.string.admin_model_shop_details_dialog_no)//取消文字
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Sent only after the positive button is pressed. On
                                        // success the message is shown, the screen closes and
                                        // ModelShopHelper.Item is posted.
                                        StoreRequest.requestStore(shopId,new UiResponseListener(ModelShopDetailsActivity.this,false){
                                            @Override
                                            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                                                super.onResponseSuccess(data, msg, tag, isCache);
                                                ToastUtils.showShort(msg);
                                                // finish only schedules closing, so the event post
                                                // on the next line still goes out.
                                                ModelShopDetailsActivity.this.finish();
                                                EventBus.getDefault().post(new ModelShopHelper.Item());
                                            }

                                        }).sendRequest();
                                    }
                                })
                                .show();
                    }else if (getString(R.string.admin_model_shop_details_update_info).equalsIgnoreCase(selected)){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_object", modelShop);
                        AddShopActivity.openActivity(mContext, bundle);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;

        // Only the first key-down of a back press is examined; held-key repeats go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // When dialog is set and its isShowing() check passes, back calls dismiss() on it and returns false
            // instead of the default back handling.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                result = false;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /***
     * 更新所有评论
     */
    public void onEventMainThread(Event.RefreshShopComments shopComments) {
        // The onEventMainThread name makes EventBus deliver this on the main thread, so views can
        // be touched directly.
        if (shopComments != null) {
            reloadAllComments();
        }
    }

    public void onEventMainThread(Event.RefreshCommentBySortType refreshData) {
        if (refreshData != null) {
            // The new sort order replaces the old one, and the comments restart from page 1.
            sortType = refreshData.getSortType();
            currentPage = 1;
            reqeustCommentData(true);
        }
    }

    private void reloadAllComments() {
        // When at most page 1 is loaded, a normal page-1 request is enough. Otherwise the list is
        // cleared and getCommentPageFull is sent with 1 and 10000 in place of a single page
        // number.
        if (currentPage <= 1) {
            currentPage = 1;
            reqeustCommentData(true);
        } else {
            if (null != commentList) {
                commentList.clear();
            }
            // currentPage stays above 1 here, so the reply takes the load-more path in
            // onResponseSuccess and appends to the list just cleared.
            CommentListRequest.getCommentPageFull(true, shopId, 6, sortType, 1, 10000, this).sendRequest();
        }
    }

    /***
     * 请求数据
     *
     */
    private void requestShopDetailsData() {
        ShopDetailRequest.requestShopDetail(shopId, this).sendRequest();
    }

    private void reqeustCommentData(boolean isRefresh) {
        // isRefresh is passed through unchanged; the page fetched comes only from currentPage, and
        // the order from sortType.
        CommentListRequest.getCommentPage(isRefresh, shopId, 6, sortType, currentPage, this).sendRequest();
    }

    /**
     * Network Callback Start *
     */
    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
        // Replies that arrive after the activity is no longer valid are dropped.
        if (AndroidUtils.isValidActivity(mContext)) {
            // The tag identifies which request replied, and each branch casts data to that
            // request's response type.
            if (tag instanceof ShopStoreTypeRequest) {
                //去过、购买
                if (null != data) {
                    // When data is present, the message is shown and the details are reloaded so
                    // the marked icons are redrawn.
                    NoDataResponse storeResponse = (NoDataResponse) data;
                    ToastUtils.showShort(storeResponse.getMsg());
                    requestShopDetailsData();
                }
            } else if (tag instanceof ShopDeleteRequest) {
                if (null != data) {
                    NoDataResponse storeResponse = (NoDataResponse) data;
                    ToastUtils.showShort(storeResponse.getMsg());
                    // Only a success code closes the screen; the message is shown either way.
                    if (storeResponse.getCode()==Code.CODE_SUCCESS) {
                        finish();
                    }
                }
            } else if (tag instanceof ShopDetailRequest) {
                if (null != data) {
                    modelShop = ((ModelShop) data);
                    // States 0 to 3 each pick a status icon; any other value leaves the previous
                    // icon in place.
                    switch (modelShop.getState()) {
                        case 0:
                            //不需要审核
                            headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_no_need_audit);
                            break;
                        case 1:
                            //待审核
                            headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_watting_accept);
                            break;
                        case 2:
                            //接受
                            headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_accept);
                            break;
                        case 3:
                            //拒绝
                            headerViewHolder.ivStatus.setImageResource(R.mipmap.shop_status_reject);
                            break;
                    }
                    // These icons are the activity's own ivBuyed and ivBeenThere, not the header's
                    // fields with the same names.
                    if (1 == modelShop.getIsBuy()) {//已买过
                        ivBuyed.setImageResource(R.mipmap.icon_shop_buyed);
                    } else {
                        ivBuyed.setImageResource(R.mipmap.icon_shop_buyed_not);
                    }
                    if (1 == modelShop.getIsGone()) {//已去过
                        ivBeenThere.setImageResource(R.mipmap.icon_shop_been_there);
                    } else {
                        ivBeenThere.setImageResource(R.mipmap.icon_shop_been_there_not);
                    }
                    // Counts become text by concatenation, so 0 shows as "0".
                    headerViewHolder.tvBeenThere.setText(modelShop.getGoneCount() + "");
                    headerViewHolder.tvBuyed.setText(modelShop.getBuyCount() + "");
                    headerViewHolder.tvRecommend.setText(modelShop.getCommentCount() + "");
                    if (null != modelShop.getMainPic()) {
                        String LogoUrl = modelShop.getMainPic().getUrl();
                        // The logo URL is passed through ImageOssPathUtil with percentage 100
                        // before loading.
                        LogoUrl = new ImageOssPathUtil(LogoUrl)
                                .start()
                                .percentage(100)
                                .end();
                        // Loaded as a Bitmap into a SimpleTarget so the same bitmap can be kept in
                        // shareBitmap and shown in the header.
                        Glide.with(mContext)
                                .load(LogoUrl)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        applyBitmap(resource, glideAnimation);
                                    }

                                    public void applyBitmap(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        shareBitmap = bitmap;
                                        headerViewHolder.ivLogo.setImageBitmap(shareBitmap);
                                    }
                                });
                    }
                    headerViewHolder.tvShopName.setText(modelShop.getName());
                    // The creator line is set only when user info is present; otherwise the
                    // header's text is left as it was.
                    if (null != modelShop.getUserInfo()) {
                        headerViewHolder.tvCreater.setText("本资料由" + modelShop.getUserInfo().getNickname() + "整理");
                    }
                    headerViewHolder.tvDate.setText(DateUtil.getDataToYYYY_MM_dd(modelShop.getCreateTime()));
                    // A null list hides its view. A non-null one, even an empty one, is shown with
                    // a fresh adapter.
                    if (null != modelShop.getSdList()) {//详细地址
                        headerViewHolder.addedDetailsList.setVisibility(View.VISIBLE);
                        ModelShopAddressListAdapter modelShopAddressListAdapter = new ModelShopAddressListAdapter(mContext, false);
                        headerViewHolder.addedDetailsList.setAdapter(modelShopAddressListAdapter);
                        modelShopAddressListAdapter.setData(modelShop.getSdList());
                    } else {
                        headerViewHolder.addedDetailsList.setVisibility(View.GONE);
                    }
                    if (null != modelShop.getSsList()) {//网址
                        headerViewHolder.addedWebsiteList.setVisibility(View.VISIBLE);
                        ModelShopWebsiteListAdapter modelShopWebsiteListAdapter = new ModelShopWebsiteListAdapter(mContext, false);
                        headerViewHolder.addedWebsiteList.setAdapter(modelShopWebsiteListAdapter);
                        modelShopWebsiteListAdapter.setData(modelShop.getSsList());
                    } else {
                        headerViewHolder.addedWebsiteList.setVisibility(View.GONE);
                    }
                }
            } else if (tag instanceof CommentListRequest) {
                if (data != null) {
                    CommentList commentLists = (CommentList) data;
                    // currentPage still at 1 marks the page-1 reply: the list is cleared and the
                    // pull indicator stopped. A later page stops the load-more indicator instead.
                    if (1 == currentPage) {
                        if (null != commentList) {
                            commentList.clear();
                        }
                        shopCommentList.refreshComplete();
                    } else {
                        shopCommentList.loadMoreComplete();
                    }
                    if (commentLists.getData() != null && !commentLists.getData().isEmpty()) {
                        commentList.addAll(commentLists.getData());
                    }
                    // Paging trace with totalPage 3: page 1 replies and currentPage becomes 2.
                    // onLoadMore fetches page 2 and it becomes 3. Fetching page 3 meets 3 >= 3, so
                    // no-more-loading is set and currentPage stays 3.
                    if (currentPage >= commentLists.getTotalPage())
                        shopCommentList.noMoreLoading();
                    else
                        currentPage++;
                    // Hands the whole accumulated list to the view after each reply.
                    shopCommentList.setData(commentList);
                }
            } else if (tag instanceof ShopCollectRequest) {
                if (data != null) {
                    NoDataResponse storeResponse = (NoDataResponse) data;
                    ToastUtils.showShort(storeResponse.getMsg());
                    // A deleted comment triggers reloadAllComments. That reloads page 1, or the
                    // full range when more than one page has been loaded.
                    if (storeResponse.getCode()==Code.CODE_SUCCESS) {
                        reloadAllComments();
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showShort(msg);
            // Errors stop the refresh indicator, or the load-more one past page 1.
            if (currentPage == 1) {
                shopCommentList.refreshComplete();
            } else {
                shopCommentList.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        // An expired token leads to showExit, but only while the activity is still valid.
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object tag) {
        // Shows the exception's reason, then handles the indicators the same way as
        // onResponseError.
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(exception);
            if (currentPage == 1) {
                shopCommentList.refreshComplete();
            } else {
                shopCommentList.loadMoreComplete();
            }
        }
    }

    /**
     * Network Callback End *
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the header details as well as page 1 of the comments.
        currentPage = 1;
        requestShopDetailsData();
        reqeustCommentData(true);
    }

    @Override
    public void onLoadMore() {
        // currentPage already points at the next page, because the previous reply advanced it.
        reqeustCommentData(false);
    }

    @Deprecated
    public void onMenuClick_old(final int position) {
        if (modelShop != null) {
            if (UserPreference.getCachedUser().getId() == modelShop.getUserId()) {
                final String[] menuItems = {mContext.getString(R.string.comment_menu_delete), mContext.getString(R.string.comment_menu_report)};

                dialog = DialogUtil.showSingleChoiceDialog(this, null, menuItems, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int pos2) {
                        if (menuItems[pos2].equals(mContext.getString(R.string.comment_menu_report))) {
                            mContext.startActivity(ReportActivity
                                    .openReportActivity(mContext, commentList.get(position).getId(),
                                            3));
                        } else if (menuItems[pos2].equals(mContext.getString(R.string.comment_menu_delete))) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    showConfirm(position, commentList.get(position).getId());
                                }
                            }, DialogUtil.NEXT_DILOG_TIME);
                        }
                    }
                });
            } else {
                final String[] menuItems = new String[1];
                if (UserPreference.getCachedUser().getId() != commentList.get(position).getUid())
                    menuItems[0] = mContext.getString(R.string.comment_menu_report);
                else
                    menuItems[0] = mContext.getString(R.string.comment_menu_delete);
                dialog = DialogUtil.showSingleChoiceDialog(this, null, menuItems, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int pos2) {
                        if (menuItems[pos2].equals(mContext.getString(R.string.comment_menu_report))) {
                            mContext.startActivity(ReportActivity
                                    .openReportActivity(mContext, commentList.get(position).getId(),
                                            3));
                        } else if (menuItems[pos2].equals(mContext.getString(R.string.comment_menu_delete))) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {//点删除弹出提问框
                                    showConfirm(position, commentList.get(position).getId());
                                }
                            }, DialogUtil.NEXT_DILOG_TIME);
                        }
                    }
                });
            }
        }
    }

    public void onMenuClick(final int position) {
        if (modelShop != null) {
            final List<String> menuItems = new ArrayList<>();
            // Example: the shop owner with isUserCodeInvalid() true gets admin delete, delete and
            // report. A non-owner viewing their own comment, with it false, gets only delete.
            if (UserPreference.getCachedUser().getId() == modelShop.getUserId()) {
                //本人
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                    menuItems.add(getString(R.string.admin_model_shop_details_comment_delete));
                }
                menuItems.add(getString(R.string.comment_menu_delete));
                menuItems.add(getString(R.string.comment_menu_report));
            } else {
                //非本人
                if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
                    menuItems.add(getString(R.string.admin_model_shop_details_comment_delete));
                }
                if (UserPreference.getCachedUser().getId() != commentList.get(position).getUid()){
                    menuItems.add(getString(R.string.comment_menu_report));
                }else {
                    menuItems.add(getString(R.string.comment_menu_delete));
                }
            }

            String[] itemArray = menuItems.toArray(new String[menuItems.size()]);
            dialog = DialogUtil.showSingleChoiceDialog(this, null, itemArray, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int index) {
                    if (getString(R.string.comment_menu_report).equalsIgnoreCase(menuItems.get(index))) {
                        mContext.startActivity(ReportActivity
                                .openReportActivity(mContext, commentList.get(position).getId(),
                                        3));
                    } else if (getString(R.string.comment_menu_delete).equalsIgnoreCase(menuItems.get(index))) {
                        // Posted after DialogUtil.NEXT_DILOG_TIME so the confirmation opens after
                        // the menu dialog's click has been handled.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                showConfirm(position, commentList.get(position).getId());
                            }
                        }, DialogUtil.NEXT_DILOG_TIME);
                    } else if (getString(R.string.admin_model_shop_details_comment_delete).equalsIgnoreCase(menuItems.get(index))) {
                        try {
                            // The id is captured before the dialog opens, so confirming deletes
                            // this comment even if the list changes in the meantime.
                            final int commentId = commentList.get(position).getId();
                            alterDialog = DialogUtil.showSingleOptionDialog(ModelShopDetailsActivity.this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
                                @Override
                                public void onPositiveClick() {
                                    // Deletion goes through ShopCollectRequest, and its success
                                    // reply reloads the comments through reloadAllComments.
                                    ShopCollectRequest.send(commentId,
                                            ModelShopDetailsActivity.this).sendRequest();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    // Sends the delete request only when the positive button is pressed; dismissing the dialog
    // sends nothing.
    private void showConfirm(final int position,final int commentId) {
        alterDialog = DialogUtil.showSingleOptionDialog(this, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                ShopCollectRequest.send(commentId, ModelShopDetailsActivity.this).sendRequest();
            }
        });
    }
}
