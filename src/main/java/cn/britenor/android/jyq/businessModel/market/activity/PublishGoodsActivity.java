/*
 * Shows and submits a form for listing a goods item, either at a fixed price (sellType 1008) or as
 * an auction (sellType 1009), and for editing or storing such an item. onCreate reads the launch
 * extras, which pick an entry path: an attribute-search result, an existing item, a record fetched
 * by babyId, an item fetched by goodsId, or a collection. Each path fills editComodityInfo and
 * copies it into the views through setEditComodityInfoValue. Sub-screens report back through
 * onActivityResult, keyed by request code, and through EventBus events, and both update shared
 * state such as categoryList, the photo lists, commodityStyleList, attObject and the address.
 * Publishing or storing sets releaseType, then checkItems validates the form and copies it into
 * baseGoodsObject, the main, flaw and style photos upload one after another, and publishGoods
 * sends the result; an auction first submits its auction data and may need a deposit payment
 * before that call.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.baby.request.BabyDetailRequest2;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.common.helper.OnStartDragListener;
import cn.britenor.android.jyq.businessModel.common.helper.SimpleItemTouchHelperCallback;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.SelectedSellCommunityAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.StyleList2Adapter;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.BaseGoodsObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.businessModel.market.object.Style;
import cn.britenor.android.jyq.businessModel.market.request.ShopCommodityReleaseRequest;
import cn.britenor.android.jyq.businessModel.market.request.AuctionInfoRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommunityFeeRequest2;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.DefaultAddressRequest;
import cn.britenor.android.jyq.businessModel.order.request.OtherOrderDetailRequest;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObjectWithKVObj;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressLint("SetTextI18n")
public class PublishGoodsActivity extends BaseActivity implements OnStartDragListener, BaseRequestWrapper.ResponseListener {
    private static final String TAG = "PublishGoodsActivity";

    /**
     * Request code for the address picker; both location rows start it, and onActivityResult
     * matches it before reading the picked AddressItem from result_code_object.
     */
    private static final int SET_ADDRESS = 10086;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.etGoodsTitle)
    EditText etGoodsTitle;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvAttributes)
    TextView tvAttributes;
    @Bind(R.id.tv_trade_rule)
    TextView tvTradeRule;
    @Bind(R.id.tvPhase)
    TextView tvPhase;
    /**
     * Fixed-price fields; checkApriceItems copies their text into baseGoodsObject as strings, and
     * initViews limits both with NumInputFilterUtil.
     */
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.etGainPrice)
    EditText etGainPrice;
    @Bind(R.id.ivPostageFree)
    ImageView ivPostageFree;
    @Bind(R.id.ivPostageNotFree)
    ImageView ivPostageNotFree;
    /**
     * Postage for the fixed-price layout; etPostageForAuction below is the auction twin, and
     * setPostage drives both from the single isPostFree flag.
     */
    @Bind(R.id.etPostage)
    EditText etPostage;
    @Bind(R.id.etDescription)
    EditText etDescription;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.etCount)
    EditText etCount;
    @Bind(R.id.layoutPhase)
    FrameLayout layoutPhase;
    @Bind(R.id.layoutSelectGoodsType)
    LinearLayout layoutSelectGoodsType;
    @Bind(R.id.layoutSelectGoodsAttribute)
    LinearLayout layoutSelectGoodsAttribute;
    @Bind(R.id.goodsAttributeLine)
    View goodsAttributeLine;
    @Bind(R.id.cb_accept_rule)
    CheckBox cbAcceptRule;
    @Bind(R.id.tvAcceptRule)
    TextView tvAcceptRule;
    @Bind(R.id.layoutFlawPhoto)
    FrameLayout layoutFlawPhoto;
    @Bind(R.id.ivAddFlawPhoto)
    ImageView ivAddFlawPhoto;
    @Bind(R.id.llBottomButton)
    LinearLayout llBottomButton;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.textCount)
    TextView textCount;
    /**
     * Main and detail picture picker, given the own name "1" in initViews so onActivityResult can
     * route camera, gallery and crop results to it rather than to flawPhotoUpload, which is named
     * "2".
     */
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.ivPostageNotFreeForAuction)
    ImageView ivPostageNotFreeForAuction;
    @Bind(R.id.etPostageForAuction)
    EditText etPostageForAuction;
    @Bind(R.id.layoutRetentionPrice)
    LinearLayout layoutRetentionPrice;
    @Bind(R.id.layoutCommodityPrice)
    LinearLayout layoutCommodityPrice;
    @Bind(R.id.layoutAuction)
    LinearLayout layoutAuction;
    @Bind(R.id.tvStore)
    TextView tvStore;
    @Bind(R.id.tvPublish)
    TextView tvPublish;
    @Bind(R.id.tvAddCommunity)
    TextView tvAddCommunity;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.ll_trade_rule)
    LinearLayout llTradeRule;
    @Bind(R.id.communityList)
    RecyclerView selectedCommunityList;
    @Bind(R.id.tvStockCounting)
    TextView tvStockCounting;
    @Bind(R.id.tvFlawPhotoCount)
    TextView tvFlawPhotoCount;
    @Bind(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @Bind(R.id.flawPhotoUpload)
    PhotoPickup flawPhotoUpload;
    @Bind(R.id.tvIsMemberGoods)
    TextView tvIsMemberGoods;
    @Bind(R.id.ivPostageFreeForAuction)
    ImageView ivPostageFreeForAuction;

    /**
     * Auction price inputs; submitToServer turns each into money with MoneyUtils.getMoney,
     * treating an empty field as "0", and checkItems refuses a lone "." in any of them.
     */
    @Bind(R.id.etReservationPrice)
    EditText etReservationPrice;

    @Bind(R.id.etStartPrice)
    EditText etStartPrice;

    @Bind(R.id.etIncresePrice)
    EditText etIncresePrice;

    /**
     * Shows the chosen auction length label; checkAuctionItems treats empty text here as "no end
     * time chosen" when publishing.
     */
    @Bind(R.id.tvAuctionEndTime)
    TextView tvAuctionEndTime;

    @Bind(R.id.etCappedPrice)
    EditText etCappedPrice;

    @Bind(R.id.tvTimeOfSell)
    TextView tvTimeOfSell;
    @Bind(R.id.switchIfRecommend)
    Switch switchIfRecommend;
    @Bind(R.id.switchOnTimeToSell)
    Switch switchOnTimeToSell;
    @Bind(R.id.layoutTimeOfSell)
    RelativeLayout layoutTimeOfSell;
    @Bind(R.id.switchOnTimeToSellForAuction)
    Switch switchOnTimeToSellForAuction;
    @Bind(R.id.layoutTimeOfSellForAuction)
    RelativeLayout layoutTimeOfSellForAuction;
    @Bind(R.id.tvTimeOfSellForAuction)
    TextView tvTimeOfSellForAuction;
    @Bind(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @Bind(R.id.layoutAddress2)
    LinearLayout layoutAddress2;
    @Bind(R.id.tvLocation2)
    TextView tvLocation2;
    @Bind(R.id.lineOnTopOflayoutAddress)
    View lineOnTopOflayoutAddress;
    @Bind(R.id.tvSettingOpen)
    TextView tvSettingOpen;
    @Bind(R.id.layoutAdvancedSetting)
    LinearLayout layoutAdvancedSetting;
    @Bind(R.id.layoutAdvancedSettingValue)
    LinearLayout layoutAdvancedSettingValue;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tvGuaranteeMoney)
    TextView tvGuaranteeMoney;
    @Bind(R.id.tvWhatIsGuarantee)
    TextView tvWhatIsGuarantee;
    @Bind(R.id.tvWhatIsTop)
    TextView tvWhatIsTop;
    @Bind(R.id.tvWhatIsRetention)
    TextView tvWhatIsRetention;
    @Bind(R.id.linearCommunity)
    LinearLayout linearCommunity;
    @Bind(R.id.layoutTimeToMarket)
    LinearLayout layoutTimeToMarket;
    @Bind(R.id.tvTimeToMarket)
    TextView tvTimeToMarket;
    @Bind(R.id.tvGoodsStatus)
    TextView tvGoodsStatus;//商品定义
    @Bind(R.id.linearShopType)
    LinearLayout linearShopType;
    @Bind(R.id.tvShopType)
    TextView tvShopType;
    @Bind(R.id.layoutStyle)
    LinearLayout layoutStyle;
    @Bind(R.id.styleRecyclerview)
    RecyclerView styleRecyclerview;
    /**
     * Not filled by the user: uploadCommodityStylePhotoAndPublish loads the style cover photos
     * into it only to reuse its upload routine.
     */
    @Bind(R.id.stylePhotoUpload)
    PhotoPickup stylePhotoUpload;

    @Bind(R.id.layoutStockCounting)
    LinearLayout layoutStockCounting;
    @Bind(R.id.tvAddStyle)
    TextView tvAddStyle;

    private Context mContext;

    /**
     * Set from the category returned by the babyId detail request; helpUserClickSelectAttribute
     * compares the next picked category's name with it to decide whether the attribute screen must
     * open.
     */
    private MenuObject babyDetailsMenuObject;//保存用户选择的属性，用于比较是否选择了不同的属性

    /**
     * Category that the attribute screens are opened for; layoutSelectGoodsAttribute fills it from
     * categoryList when it is still null, and request 35 and the babyId response overwrite it.
     */
    private MenuObject circleSelectedObjAfterSelectAgain;//保存用户圈选的分类，可能是经过不同的属性选择的同一个分类，用于跳转回显
    /**
     * Categories the goods is sold in, one row each in selectedSellCommunityAdapter; it is
     * serialized into the release request. The add button hides once it holds
     * MAX_SELL_TO_COMMUNITY_COUNT entries.
     */
    List<MenuObject> categoryList;
    /**
     * Attribute-search result from the goodsAttributes extra or from a request-35 result; when
     * non-null its selected category is kept in step with later category picks.
     */
    private GoodsAttributesObject attObject;
    /**
     * One flag for both postage rows, fixed-price and auction; setPostage redraws both from it.
     */
    private boolean isPostFree = false;
    /**
     * Starts true, so the accept-rules check passes until the user unticks it; acceptRuleClick
     * flips it and enables or disables both submit buttons.
     */
    private boolean isAccept = true;
    /**
     * Set from the upload callbacks to the toString of the returned JSON list, then sent as is by
     * publishGoods and the auction submit request.
     */
    private String photoListString = "";
    private String flawPhotoListString = "";

    /**
     * Shop categories; filled only by setShopCategory in edit mode and replaced by a single entry
     * on request 46.
     */
    List<MenuObject> shopCategory;

    /**
     * Attribute choices from disAttributesByIntent, kept here only when there is no attObject to
     * hold them.
     */
    private List<MenuObjectWithKVObj> modelListSelectedObjAfterSelectAgain;//保存用户属性的选择，用于比较是否选择了不同的属性，跳转回显

    /**
     * Item whose values prefill the form; non-null also marks edit-like handling in several
     * branches. It comes from the commodityInfo extra, the fetched item, the babyId detail, the
     * collection, or a fresh item built by disAttObject.
     */
    private CommodityListItem editComodityInfo;
    private boolean canWithoutCommunity; //能够不选择社区进行发布
    private int babyId;
    private int goodsId;
    /**
     * Entry mode from the toType extra: 1003 sets the edit title and fetches by goodsId; 1001 with
     * a babyId fetches the baby detail.
     */
    private int doType;
    private int sellType;
    /**
     * Static, so it is shared by every instance and outlives this screen; onDestroy sets it to
     * null.
     */
    public static String selectedCommunityName = "";
    /**
     * 1 when publishing and 2 when storing, set by the two submit buttons before validation; most
     * checks only stop the submit when it is 1.
     */
    private int releaseType;
    private int isVipDiscount = 0;//是否会员商品 0-否 1-是
    private int isPresale = 0; //商品状态 0-现货 1-预售 2-概念品
    /**
     * Both hold milliseconds since the epoch from the date pickers; 0 means "not chosen", which
     * validation rejects when the matching row is visible and the action is publish.
     */
    private long presaleDate = 0;//预售时间
    private long saleDate = 0;//销售时间
    /**
     * Id of the loaded auction data, written back into auctionInfo on submit so the server sees
     * the same auction.
     */
    private int auctionId;
    /**
     * Auction length in milliseconds, not an end instant; tvAuctionEndTimeClick sets it and 0
     * means none chosen.
     */
    private long auctionEndTime;
    private int categoryId;
    private String model = "";
    /**
     * JSON of baseGoodsObject, rebuilt each time publishGoods runs.
     */
    private String product = "";//服务端用到的json字段

    /**
     * Request body built up step by step: validation, switches and dialogs write into it, and
     * publishGoods serializes it.
     */
    private BaseGoodsObject baseGoodsObject = new BaseGoodsObject();
    private SelectedSellCommunityAdapter selectedSellCommunityAdapter;

    /**
     * Row of the phase dialog to preselect; it indexes the returned reason list, while goodsPhase
     * keeps that row's key.
     */
    private int goodsPhaseIndex;
    /**
     * Phase key; 2 and 3 show the flaw photo frame and make at least one flaw photo mandatory when
     * publishing.
     */
    private int goodsPhase = 4;
    /**
     * -1 means no address yet; setAddressLayoutState shows the pick-address row in that case and
     * publishing is refused.
     */
    private int addressId = -1;
    private int collectionId = 0;//模型ID

    /**
     * Own name of the picker the user last clicked, "1" or "2"; onActivityResult hands photo
     * results only to the picker whose own name equals it.
     */
    private String photoPickupOwnName;

    private Photo noFlawMainPhoto;//不带瑕疵照片的主图
    /**
     * Photo lists sent to PhotoEditActivity and replaced by its result; checkItems counts them to
     * require a main photo and, for phases 2 and 3, a flaw photo.
     */
    private List<Photo> photoList = new ArrayList<>();
    private List<Photo> photoFlawList = new ArrayList<>();
    /**
     * 0 is refused on publish by checkApriceItems; updateStockCountingText shows a label for 1 and
     * 2 only.
     */
    private int stockReduce = 1;//商品扣库存时机 1付款减库存 2拍下减库存
    private int primaryColor;
    /**
     * The position in each list is the code stored in the matching field: index 0 of
     * goodsStatusItems is isPresale 0, and so on.
     */
    private List<String> goodsStatusItems = new ArrayList<>(2);
    private List<String> isMemberGoodsItems = new ArrayList<>(2);
    /**
     * Styles edited on AddCommodityStyleActivity; its size drives the price-range checks and its
     * stocks the stock count.
     */
    private List<Style> commodityStyleList = new ArrayList<>();
    /**
     * Auction data; may be replaced by null from the edited item, so each writer creates a new one
     * first when it is null.
     */
    private AuctionInfo auctionInfo = new AuctionInfo();
    /**
     * True while the advanced-setting panel is open; settingOpenOnClick flips it after redrawing.
     */
    private boolean settingOpened = false;
    CustomDialog customDialog = null;
    /**
     * Created in initViews and attached to styleRecyclerview; onStartDrag uses it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Starts a new listing; toType 1001 marks a new item, and sellType picks the fixed-price or
     * auction layout.
     */
    public static void startActivity(Context context, int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("toType", 1001);
        intent.putExtra("sellType", sellType);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity(Context, int) but also sets canWithoutCommunity to true.
     */
    public static void startActivityCanPublishWithoutCommunity(Context context, int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("toType", 1001);
        intent.putExtra("sellType", sellType);
        intent.putExtra("canWithoutCommunity", true);
        context.startActivity(intent);
    }

    /**
     * Starts a new listing from an attribute-search result; onCreate passes the object to
     * disAttObject to prefill category, attributes and title.
     */
    public static void startActivity(Context context, GoodsAttributesObject goodsAttributesObject, int fromType, int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("goodsAttributes", goodsAttributesObject);
        intent.putExtra("toType", 1001);
        intent.putExtra("sellType", sellType);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Opens the edit mode (toType 1003) for an item already loaded; the sell type is derived from
     * the item by CommodityUtils.getSellType.
     */
    public static void startActivity(Context context, CommodityListItem commodityInfo) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("commodityInfo", (Serializable) commodityInfo);
        intent.putExtra("toType", 1003);
        intent.putExtra("sellType", CommodityUtils.getSellType(commodityInfo));
        context.startActivity(intent);
    }

    /**
     * Opens the edit mode by id; onCreate fetches the item with CommodityItemRequest and fills the
     * form in onResponseSuccess.
     */
    public static void startEditActivity(Context context, int goodsId, int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("toType", 1003);
        bundle.putInt("sellType", sellType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts with a babyId; with toType 1001 onCreate fetches that record and builds
     * editComodityInfo from it.
     */
    public static void startActivity(Context context, int babyId, int toType, int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("babyId", babyId);
        bundle.putInt("toType", toType);
        intent.putExtra("sellType", sellType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts with a collection, then 300 ms later posts an IntentHolder carrying a MenuObject
     * built from the collection's category. The new screen receives it in
     * onEventMainThread(IntentHolder) only once onCreate has registered it with EventBus; without
     * a category, the ids fall back to the collection's category id and field id, and the other
     * flags default to 0.
     */
    public static void startActivity(Context context, final BaseCollectionObject collection, final int toType, final int sellType) {
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("collectionInfo", collection);
        intent.putExtra("toType", toType);
        intent.putExtra("sellType", sellType);
        context.startActivity(intent);
        MyApplication.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                Category category = collection.getCategory();
                MenuObject menuObject = new MenuObject();
                if (category != null) {
                    menuObject.setCommunityCover(category.getCommunityCover());
                }
                menuObject.setName(category == null ? "" : category.getName());
                menuObject.setParentId(category == null ? 0 : category.getParentId());
                menuObject.setIsStandard(category == null ? 0 : category.getIsStandard());
                menuObject.setHasProperty(category == null ? 0 : category.getHasProperty());
                menuObject.setEditable(category == null ? 0 : category.getEditable());
                menuObject.setReleasable(category == null ? 0 : category.getReleasable());
                menuObject.setId(category == null ? collection.getCategoryId() : category.getId());
                menuObject.setCollectionId(collection.getId());
                menuObject.setCommunityId(category == null ? collection.getFieldId() : category.getCommunityId());
                intent.putExtra("categoryObject", (Parcelable) menuObject);
                intent.putExtra("displayName", collection.getDisplayName());
                EventBus.getDefault().post(new MarketHolders.PlaceholderEcho());
                MarketHolders.IntentHolder intentHolder = new MarketHolders.IntentHolder();
                intentHolder.setIntent(intent);
                EventBus.getDefault().post(intentHolder);
            }
        }, 300);
    }

    /**
     * Takes categoryList from the item being edited when it has one, keeps the current list
     * otherwise, and creates an empty list if neither exists. Does nothing when editComodityInfo
     * is null.
     */
    private void setCommunityInfo() {
        if (editComodityInfo != null) {
            if (editComodityInfo.getCategoryList() != null) {
                categoryList = editComodityInfo.getCategoryList();
            }
            if (categoryList == null) {
                categoryList = new ArrayList<>();
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (MenuObject categoryObject : categoryList) {
                stringBuilder.append(categoryObject.getCommunityName());
                if (!TextUtils.isEmpty(categoryObject.getCommunityName()))
                    stringBuilder.append(",");
            }
        }
    }


    /**
     * Reads the shop categories of the item being edited, creating an empty list when it has none,
     * and shows the first one's name. Does nothing when not editing, so shopCategory stays null
     * then.
     */
    private void setShopCategory() {
        if (editComodityInfo != null) {
            shopCategory = editComodityInfo.getShopCategory();
            if (shopCategory == null) {
                shopCategory = new ArrayList<>();
            }
            if (shopCategory.size() > 0) {
                MenuObject categoryObject1 = shopCategory.get(0);
                tvShopType.setText(categoryObject1.getName());
            }
        }
    }

    /**
     * Applies an attribute-search result: appends its category to categoryList rather than
     * replacing the list, copies model and the display name into the attribute and title views,
     * and shows the attribute row only for a category with hasProperty 1. It ends by replacing
     * editComodityInfo with a fresh item with phase 4 and isPresale 0, so any earlier item data is
     * dropped.
     */
    private void disAttObject() {
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        // The circle-selected object can be null; it is added only when present.
        if (attObject.getCircleSelectedObj() != null)
            categoryList.add(attObject.getCircleSelectedObj());
        model = attObject.getModel();
        tvAttributes.setText(attObject.getDisplayModelName());
        if (!TextUtils.isEmpty(attObject.getDisplayModelName())) {
            etGoodsTitle.setText(attObject.getDisplayModelName());//设置商品名称
            etGoodsTitle.setVisibility(View.VISIBLE);
        }
        MenuObject singleCategory = attObject.getCircleSelectedObj();
        tvType.setText(singleCategory == null ? "" : attObject.getCircleSelectedObj().getName());//设置分类名称
        //根据商品选择的分类 显示或者隐藏属性
        if (singleCategory == null) {
            layoutSelectGoodsAttribute.setVisibility(View.GONE);
            goodsAttributeLine.setVisibility(View.GONE);
        } else {
            categoryId = singleCategory.getId();
            layoutSelectGoodsAttribute.setVisibility(singleCategory.getHasProperty() == 1 ? View.VISIBLE : View.GONE);//存在属性 显示
            goodsAttributeLine.setVisibility(singleCategory.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
            collectionId = singleCategory.getCollectionId();
        }
        editComodityInfo = new CommodityListItem();
        editComodityInfo.setIsStandard(singleCategory == null ? 0 : singleCategory.getIsStandard());
        editComodityInfo.setCommodityPhase(4);
        editComodityInfo.setIsPresale(0);
    }

    /**
     * 查看是否存在有具体的属性设置
     */
    private boolean checkShowByHasProperty(MenuObject object) {

        boolean hasPropertyExist = false;
        String hasPropertyName = "";
        int menuSize = categoryList != null ? categoryList.size() : 0;
        if (menuSize >= 1) {
            for (MenuObject categoryObject : categoryList) {
                if (categoryObject.getHasProperty() == 1) {
                    hasPropertyName = categoryObject.getName();
                    hasPropertyExist = true;
                    break;
                }
            }
        }
        if (hasPropertyExist) {
            return !object.getName().equals(hasPropertyName);
        } else {
            return false;
        }
    }

    /**
     * Returns true when at least one non-null entry has hasProperty 1. It loops over categoryList
     * without a null check, so callers create the list first.
     */
    private boolean stillHasProperty() {
        boolean stillHasProperty = false;
        for (MenuObject categoryObject : categoryList) {
            if (categoryObject != null) {
                if (categoryObject.getHasProperty() == 1) {
                    stillHasProperty = true;
                    break;
                }
            }
        }
        return stillHasProperty;
    }

    /**
     * 还存不存有属性的分类,然后隐藏或者显示属性设置和商品名称的设置
     */
    private void stillHasPropertyAndSetLayout() {
        // The title field stays visible in both branches; without any category with properties,
        // the title is cleared only when no item is being edited, so an edited title survives.
        if (stillHasProperty()) {
            layoutSelectGoodsAttribute.setVisibility(View.VISIBLE);
            etGoodsTitle.setVisibility(View.VISIBLE);
        } else {
            layoutSelectGoodsAttribute.setVisibility(View.GONE);
            etGoodsTitle.setVisibility(View.VISIBLE);
            if (editComodityInfo == null)   //非编辑商品，不设置空串
                etGoodsTitle.setText("");
        }
    }

    /**
     * Order matters: the views are bound before anything reads them, the intent extras are read
     * before initViews picks the layout, and setEditComodityInfoValue runs after initViews has
     * filled the status lists and created styleListAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_publish_goods);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        selectedSellCommunityAdapter = new SelectedSellCommunityAdapter(mContext);
        // When the adapter reports a deleted category, the add button is re-checked against the
        // limit, and if no category with properties is left the attribute row hides and the title
        // is cleared.
        selectedSellCommunityAdapter.setItemDeletedListener(new SelectedSellCommunityAdapter.ItemDeletedListener() {
            @Override
            public void onItemDeleted(MenuObject menuObject) {
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }
                //社区最大数量，超过三个无法再上传
                if (categoryList.size() >= PublishGoodsActivity.MAX_SELL_TO_COMMUNITY_COUNT) {
                    tvAddCommunity.setVisibility(View.GONE);
                } else {
                    tvAddCommunity.setVisibility(View.VISIBLE);
                }
                if (!stillHasProperty()) {
                    layoutSelectGoodsAttribute.setVisibility(View.GONE);
                    etGoodsTitle.setVisibility(View.VISIBLE);
                    etGoodsTitle.setText("");
                }
            }
        });
        // Tapping a chosen category reopens the category picker with request code 35;
        // checkShowByHasProperty supplies its last argument from the current list.
        selectedSellCommunityAdapter.setItemClickListener(new SelectedSellCommunityAdapter.ItemClickListener() {
            @Override
            public void onItemClickCommunity(MenuObject menuObject, int index) {
                startActivityForResult(SelectClassActivity.getActivityForStandardCategory(mContext,
                        1, 1011, menuObject.getId(), checkShowByHasProperty(menuObject)), 35);
            }
        });
        selectedCommunityList.setLayoutManager(new LinearLayoutManager(mContext));
        selectedCommunityList.setAdapter(selectedSellCommunityAdapter);
        // The attribute row starts visible only when the current community has hasProductLib 1;
        // later category picks change it again.
        Community community = AppCache.getInstance().getCurrentCommunity();
        if (community != null) {
            layoutSelectGoodsAttribute.setVisibility(community.getHasProductLib() == 1 ? View.VISIBLE : View.GONE);
        }

        primaryColor = mContext.getResources().getColor(R.color.color_19140d);
        // Each extra may be absent; the ints default to -1 or 0, which the checks below use to
        // skip that entry path.
        attObject = getIntent().getParcelableExtra("goodsAttributes");
        editComodityInfo = (CommodityListItem) getIntent().getSerializableExtra("commodityInfo");
        baseCollectionObject = getIntent().getParcelableExtra("collectionInfo");
        babyId = getIntent().getIntExtra("babyId", -1);
        doType = getIntent().getIntExtra("toType", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        sellType = getIntent().getIntExtra("sellType", 0);
        canWithoutCommunity = getIntent().getBooleanExtra("canWithoutCommunity", false);
        // The fixed-price layout hides the goods-type row and shows the community list; any other
        // sell type does the opposite.
        if (sellType == 1008) {
            layoutSelectGoodsType.setVisibility(View.GONE);
            linearCommunity.setVisibility(View.VISIBLE);
        } else {
            layoutSelectGoodsType.setVisibility(View.VISIBLE);
            linearCommunity.setVisibility(View.GONE);
        }

        // Only an edited item shows the shop-category row; disAuction may also switch the
        // community list off for it.
        if (editComodityInfo == null) {
            linearShopType.setVisibility(View.GONE);
        } else { //编辑的商品
            disAuction();
            setCommunityInfo();
            setShopCategory();
        }
        initViews();
        if (attObject != null) {
            disAttObject();
        }

        // A babyId with toType 1001 fetches the baby detail; the response builds editComodityInfo
        // and calls setEditComodityInfoValue again.
        if (babyId != -1 && doType == 1001) {
            showUncancelableProgress(getString(R.string.please_wait));
            BabyDetailRequest2.getBabyDetail(true, babyId, this).sendRequest();
        }
        // An edit by id fetches the item; the progress dialog stays until onResponseSuccess or an
        // error handler dismisses it.
        if (goodsId != -1 && doType == 1003) {
            headerTitle.setText(R.string.edit_goods_title);//设置页面标题
            showUncancelableProgress(getString(R.string.please_wait));
            CommodityItemRequest.fetchCommodityItem(true, this, goodsId).sendRequest();
        }
        // A collection overrides editComodityInfo with a new item that carries its name,
        // editability and category option, and sets phase 4 so the flaw photo frame stays hidden.
        if (baseCollectionObject != null) {
            categoryId = baseCollectionObject.getCategoryId();
            collectionId = baseCollectionObject.getId();
            baseGoodsObject.setCollectionId(collectionId);

            editComodityInfo = new CommodityListItem();
            editComodityInfo.setCommodityPhase(4);
            editComodityInfo.setTitle(baseCollectionObject.getRealName());

            editComodityInfo.setIsEditable(baseCollectionObject.getIsEditable());
            if (baseCollectionObject.getCategoryOption() != null) {
                editComodityInfo.setIsStandard(baseCollectionObject.getCategoryOption().getIsStandard());
            }
            editComodityInfo.setCategoryOption(baseCollectionObject.getCategoryOption());
            editComodityInfo.setTitle(baseCollectionObject.getRealName());
        }
        // Runs after initViews because it indexes goodsStatusItems and isMemberGoodsItems and
        // fills styleListAdapter, all prepared there.
        setEditComodityInfoValue();
        // The default address reply fills the location unless the user has picked one; a null
        // reply shows the pick-address row.
        requestDefaultAddress();
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }
        // From here categoryList is non-null; the add button hides once it holds
        // MAX_SELL_TO_COMMUNITY_COUNT (3) categories.
        selectedSellCommunityAdapter.setData(categoryList);
        tvAddCommunity.setVisibility(categoryList.size() >= MAX_SELL_TO_COMMUNITY_COUNT ? View.GONE : View.VISIBLE);

        if (sellType == 1009) {
            // With no cached community, or a community id of 0, it falls back to the
            // community of the first chosen category.
            int communityId = community == null ? 0 : community.getId();
            if (communityId == 0 && categoryList != null && categoryList.size() > 0) {
                MenuObject menuObject = categoryList.get(0);
                communityId = menuObject.getCommunityId();
            }
            // Auction fee request: datas[0] becomes the deposit text, for example 10.0 gives
            // "(10.0元/件)", and datas[1] == 1 shows the retention-price row. A null reply shows 0
            // and hides the row, and an already built deposit dialog gets the new text at once.
            CommunityFeeRequest2.requestCommunityFee(communityId, new UiResponseListener<float[]>(mContext, false) {
                @Override
                public void onResponseSuccess(float[] datas, String message, Object tag, boolean isCache) {
                    super.onResponseSuccess(datas, message, tag, isCache);
                    guaranteedMoneyString =
                            "(" + String.valueOf(datas == null ? 0 : datas[0]) + "元/件)";
                    layoutRetentionPrice.setVisibility(datas == null ? View.GONE : datas[1] == 1 ? View.VISIBLE : View.GONE);
                    if (showPayGuaranteedMoneyDialog != null)
                        ((TextView) showPayGuaranteedMoneyDialog.getCustomView().findViewById(R.id.tvMoney)).setText(guaranteedMoneyString);
                }
            }).sendRequest();
        }
    }

    /**
     * Display type 3 hides the community list and shows the shop-category row; editComodityInfo
     * must be non-null here.
     */
    private void disAuction() {
        if (editComodityInfo.getDisplayType() == 3) {
            linearCommunity.setVisibility(View.GONE);
            linearShopType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Balances the EventBus.register in onCreate, so no event reaches this screen after it is
     * gone, and clears the static community name.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedCommunityName = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sent on every open; the reply goes to onResponseSuccess with a DefaultAddressRequest tag.
     */
    private void requestDefaultAddress() {
        DefaultAddressRequest.getDefaultAddress(true, this).sendRequest();
    }

    /**
     * 设置编辑商品时的数据赋值
     */
    private void setEditComodityInfoValue() {
        if (editComodityInfo != null) {
            setCommunityInfo();
            setShopCategory();
            // Edit mode shows the title, community and shop-category rows, then disAuction can
            // hide the community list again for display type 3.
            if (doType == 1003) {
                headerTitle.setText(R.string.edit_goods_title);//设置页面标题
                etGoodsTitle.setVisibility(View.VISIBLE);
                linearCommunity.setVisibility(View.VISIBLE);
                linearShopType.setVisibility(View.VISIBLE);
                disAuction();
            }
            if (!TextUtils.isEmpty(editComodityInfo.getTitle())) {
                etGoodsTitle.setText(editComodityInfo.getTitle());//设置商品名称
            }
            //初始化商品ID
            goodsId = editComodityInfo.getpId();
            //设置模型ID
            if (editComodityInfo.getModelId() > 0) {
                collectionId = editComodityInfo.getModelId();
                baseGoodsObject.setCollectionId(collectionId);
            }
            baseGoodsObject.setId(editComodityInfo.getpId());
            etDescription.setText(editComodityInfo.getRemark());//设置商品描述
            // The phase comes from the item, so the flaw photo rule in checkItems follows the
            // stored phase until the user picks another.
            goodsPhase = editComodityInfo.getCommodityPhase();
            setAddressInfo(editComodityInfo.getAddress());//地址

            //获取分类列表
            if (editComodityInfo.getCategoryList() != null) {
                categoryList = editComodityInfo.getCategoryList();
            }
            // Of the categories, only the first with properties sets the attribute text, from its
            // remark, and the standard flag of the item.
            if (categoryList != null && categoryList.size() > 0) {
                tvAddCommunity.setVisibility(categoryList.size() >= MAX_SELL_TO_COMMUNITY_COUNT ? View.GONE : View.VISIBLE);
                if (selectedSellCommunityAdapter != null) {
                    selectedSellCommunityAdapter.setData(categoryList);
                }
                stillHasPropertyAndSetLayout();
                for (MenuObject object : categoryList) {
                    if (object != null && object.getHasProperty() == 1) {//设置分类
                        if (!TextUtils.isEmpty(object.getRemark())) {
                            tvAttributes.setText(object.getRemark());
                        }
                        if (editComodityInfo != null) {
                            editComodityInfo.setIsStandard(object.getIsStandard());
                        }
                        break;
                    }
                }
            }
            //设置属性
            if (tvAttributes.getText().toString().equals(mContext.getString(R.string.choose_attributes))) {
                CategoryOption categoryOption = editComodityInfo.getCategoryOption();
                if (categoryOption != null) {
                    tvAttributes.setText(categoryOption.getPlaceHolder());
                }
            }
            // Phases 2 and 3 show the flaw photo frame; others keep it INVISIBLE, so it still
            // takes its space in the layout. Both changes run 5 ms later on the main thread.
            if (goodsPhase == 2 || goodsPhase == 3) {
                MyApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutFlawPhoto.setVisibility(View.VISIBLE);
                    }
                }, 5);
            } else {
                MyApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutFlawPhoto.setVisibility(View.INVISIBLE);
                    }
                }, 5);
            }
            // A stock of 0 leaves the count empty; the focus listener from initViews turns an
            // empty count into "1" when focus leaves.
            if (editComodityInfo.getStock() == 0) {
                etCount.setText("");
            } else {
                etCount.setText("" + editComodityInfo.getStock());
            }
            try {
                isVipDiscount = editComodityInfo.getIsVipDiscount();
                isPresale = editComodityInfo.getIsPresale();
                // The list index is the stored code. isVipDiscount must be 0 or 1. isPresale may
                // be 2 only when the "概念品" entry was added for an authenticated user. An
                // out-of-range isPresale leaves the status text unset, and the lines after it,
                // including presaleDate and saleDate, are still copied.
                tvIsMemberGoods.setText(isMemberGoodsItems.get(isVipDiscount));//是否是会员商品
                tvIsMemberGoods.setTextColor(isVipDiscount == 0 ?
                        mContext.getResources().getColor(R.color.color_2) : mContext.getResources().getColor(R.color.color_13));
                if (isPresale >= 0 && isPresale < goodsStatusItems.size())
                    tvGoodsStatus.setText(goodsStatusItems.get(isPresale));
                tvGoodsStatus.setTextColor(isPresale == 0 ?
                        mContext.getResources().getColor(R.color.color_2) : mContext.getResources().getColor(R.color.color_13));
                layoutTimeToMarket.setVisibility(isPresale == 1 ? View.VISIBLE : View.GONE);//预售时间
                tvTimeToMarket.setText(editComodityInfo.getPresaleDateStr());
                presaleDate = editComodityInfo.getPresaleDate();
                saleDate = editComodityInfo.getSaleDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Prices go through setDefaultEditTextWithNum, applied to the gain price as well.
            setDefaultEditTextWithNum(editComodityInfo.getPrice(), etPrice);
            setDefaultEditTextWithNum(editComodityInfo.getGainPrice(), etGainPrice);
            etDescription.setText(editComodityInfo.getRemark());//设置商品描述

            // For a new item (toType 1001) the free-shipping choice is not read from the item, so
            // the current isPostFree is kept.
            if (doType != 1001) {
                isPostFree = editComodityInfo.getIsFreeShipping() == 1;
            }
            // setPostage first blanks both postage fields when shipping is not free, so the stored
            // fee must be written after it.
            setPostage();
            setDefaultEditTextWithNum(editComodityInfo.getPostFee(), etPostage);
            setDefaultEditTextWithNum(editComodityInfo.getPostFee(), etPostageForAuction);
            // The local list feeds the picker, while this.photoList, appended rather than
            // replaced, is what validation counts and PhotoEditActivity edits; the main picture
            // goes first in both.
            List<Photo> photoList = new ArrayList<>();
            if (editComodityInfo.getMainPic() != null) {
                noFlawMainPhoto = editComodityInfo.getMainPic();
                setPhotoAndLayout(editComodityInfo.getMainPic(), ivAddPhoto);
                photoList.add(editComodityInfo.getMainPic());
                this.photoList.add(editComodityInfo.getMainPic());
            }
            if (editComodityInfo.getPicList() != null && editComodityInfo.getPicList().size() > 0) {
                photoList.addAll(editComodityInfo.getPicList());
                this.photoList.addAll(editComodityInfo.getPicList());
            }
            tvPhotoCount.setText(photoList.size() + "");
            tvPhotoCount.setVisibility(photoList.size() == 0 ? View.GONE : View.VISIBLE);
            photoUpload.setAndInitPhotoList(photoList);//显示主图和详图

            // Flaw photos are loaded only when the item has some; the first one is drawn into the
            // flaw frame.
            List<Photo> flawPhotoList = new ArrayList<>();
            if (editComodityInfo.getFlawPicList() != null && editComodityInfo.getFlawPicList().size() > 0) {
                setPhotoAndLayout(editComodityInfo.getFlawPicList().get(0), ivAddFlawPhoto);
                flawPhotoList.addAll(editComodityInfo.getFlawPicList());
                this.photoFlawList.addAll(editComodityInfo.getFlawPicList());
                tvFlawPhotoCount.setText(flawPhotoList.size() + "");
                tvFlawPhotoCount.setVisibility(flawPhotoList.size() == 0 ? View.GONE : View.VISIBLE);
                flawPhotoUpload.setAndInitPhotoList(flawPhotoList);//显示瑕疵照片
            }
            // In edit mode the stock-reduce mode comes from the item, replacing the default set in
            // initViews.
            if (doType == 1003) {
                stockReduce = editComodityInfo.getStockReduce();//商品减库存模式
                updateStockCountingText();
            }
            commodityStyleList = editComodityInfo.getSuiteList();//商品款式
            if (commodityStyleList != null) {
                //如果是编辑商品，剔除添加款式
                if (doType == 1003) {
                    Iterator<Style> it = commodityStyleList.iterator();
                    while (it.hasNext()) {
                        Style style = it.next();
                        if (style.getId() == 0)//如果是添加款式，id为0
                            it.remove();
                    }
                }
                // Shows the style count, for example 3 styles give "共3款" followed by padding
                // spaces, right-aligned.
                tvAddStyle.setText("共" + commodityStyleList.size() + "款" + "   ");
                tvAddStyle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                styleListAdapter.setData(commodityStyleList);
            }
            // auctionInfo is replaced even by null; the auction fields are filled only when the
            // item has auction data, and the end-time label is cleared so a new length must be
            // picked.
            auctionInfo = editComodityInfo.getAuctionInfo();
            if (auctionInfo != null) {
                auctionId = auctionInfo.getId();
                tvGuaranteeMoney.setText(MoneyUtils.getMoneyToString(auctionInfo.getBuyerDeposit()));
                etReservationPrice.setText(MoneyUtils.getMoneyToString(auctionInfo.getRetainPrice()));
                etStartPrice.setText(MoneyUtils.getMoneyToString(auctionInfo.getStartUpPrice()));
                etIncresePrice.setText(MoneyUtils.getMoneyToString(auctionInfo.getBidPrice()));
                tvAuctionEndTime.setText("");
                etCappedPrice.setText(MoneyUtils.getMoneyToString(auctionInfo.getTopPrice()));
            }
            // The advanced panel opens when the item is presale, member-only or reduces stock on
            // payment, except for display type 3.
            if (isPresale == 1 || isVipDiscount == 1 || stockReduce == 1) {
                if (editComodityInfo.getDisplayType() != 3)
                    layoutAdvancedSettingValue.setVisibility(View.VISIBLE);
                else layoutAdvancedSettingValue.setVisibility(View.GONE);
            } else {
                layoutAdvancedSettingValue.setVisibility(View.GONE);
            }
            baseGoodsObject.setIsOwnerRec(editComodityInfo.getIsOwnerRec());
            switchIfRecommend.setChecked(editComodityInfo.getIsOwnerRec() == 1);
        }
    }

    private BaseCollectionObject baseCollectionObject;

    private StyleList2Adapter styleListAdapter;

    /**
     * Picks the layout for the sell type, sets up the draggable style list, fills the dialog item
     * lists, adds input filters and listeners, and sets the default stock-reduce mode. onCreate
     * calls it once, before the form is filled.
     */
    private void initViews() {

        // 1008 shows the fixed-price parts and hides the auction section; 1009 does the reverse
        // and starts the deposit text at "10". Any other value keeps the XML defaults.
        if (sellType == 1008) {
            headerTitle.setText(R.string.publish_a_price_goods_title);
            layoutStyle.setVisibility(View.VISIBLE);
            layoutAdvancedSetting.setVisibility(View.VISIBLE);
            layoutCommodityPrice.setVisibility(View.VISIBLE);
            layoutStyle.setVisibility(View.VISIBLE);
            layoutAuction.setVisibility(View.GONE);
        } else if (sellType == 1009) {
            headerTitle.setText(R.string.publish_auction_goods_title);
            layoutStyle.setVisibility(View.GONE);
            layoutAdvancedSetting.setVisibility(View.GONE);
            layoutCommodityPrice.setVisibility(View.GONE);
            layoutStyle.setVisibility(View.GONE);
            layoutAuction.setVisibility(View.VISIBLE);
            tvGuaranteeMoney.setText("10");
        }
        // The adapter gets this activity as its OnStartDragListener, so a drag it starts reaches
        // onStartDrag and then the ItemTouchHelper attached below.
        styleListAdapter = new StyleList2Adapter(mContext, this);
        styleRecyclerview.setLayoutManager(new CatchCrashLinearLayoutManager(this));
        styleRecyclerview.setAdapter(styleListAdapter);
        //设置adapter item拖动排序
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(styleListAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(styleRecyclerview);
        // The list position is the isPresale code: 0 and 1 always exist, and 2 is added only for a
        // cached user with isAuth 1.
        goodsStatusItems.add("现货");
        goodsStatusItems.add("预售");
        if (UserPreference.getCachedUser() != null && UserPreference.getCachedUser().getIsAuth() == 1) {
            goodsStatusItems.add("概念品");
        }
        isMemberGoodsItems.add("否");
        isMemberGoodsItems.add("是");
        // Price fields get NumInputFilterUtil(5, 2), the bid increment NumInputFilterUtil(3, 0).
        etStartPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etIncresePrice.setFilters(new InputFilter[]{new NumInputFilterUtil(3, 0)});
        etCappedPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etGainPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etPostage.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});

        tvPhase.setText(getString(R.string.add_commodity_new));
        tvStore.setText(R.string.place_storehouse);

        tvPublish.setText(R.string.publish_commodity_confirm);
        // Leaving an empty count field puts back "1", and touching a field that shows "1" clears
        // it, so the default is easy to overwrite but never left blank.
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && etCount.getText().toString().equals("")) {
                    etCount.setText("1");
                }
            }
        });
        etCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (etCount.getText().toString().equals("1")) {
                            etCount.setText("");
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // The own names tie each picker to its activity results through photoPickupOwnName.
        photoUpload.setOwnName("1");
        photoUpload.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
            @Override
            public void getOwnNameAfterClickListener(String ownName) {
                photoPickupOwnName = ownName;
            }
        });
        photoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
            }
        });
        flawPhotoUpload.setOwnName("2");
        flawPhotoUpload.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
            @Override
            public void getOwnNameAfterClickListener(String ownName) {
                photoPickupOwnName = ownName;
            }
        });
        flawPhotoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {

            }
        });
        // The recommend switch writes 1 or 0 straight into baseGoodsObject, creating it if needed.
        switchIfRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (baseGoodsObject == null) {
                    baseGoodsObject = new BaseGoodsObject();
                }
                baseGoodsObject.setIsOwnerRec(b ? 1 : 0);
            }
        });
        // Each timed-sale switch only shows or hides its time row; validation asks for a sale time
        // only while that row is visible.
        switchOnTimeToSell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                layoutTimeOfSell.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        switchOnTimeToSellForAuction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                layoutTimeOfSellForAuction.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // The default stock-reduce mode comes from the cached public info, or 1 without it; edit
        // mode and ItemIndex events can change it later.
        PublicInfo publicInfo = PublicInfoPreference.getCachedInfo();
        if (publicInfo != null) {
            stockReduce = publicInfo.getStockReduce();
        } else {
            stockReduce = 1;
        }
        updateStockCountingText();


    }

    /**
     * Mode 2 shows the order-time text in color_2, mode 1 the payment-time text in color_13, and
     * any other value empties the label.
     */
    private void updateStockCountingText() {
        tvStockCounting.setText(stockReduce == 2 ? mContext.getString(R.string.stock_descending_when_order) :
                stockReduce == 1 ? mContext.getString(R.string.stock_descending_when_pay) : "");
        tvStockCounting.setTextColor(stockReduce == 2 ? mContext.getResources().getColor(R.color.color_2) :
                mContext.getResources().getColor(R.color.color_13));
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Seeds one empty Style when there are none, so the style screen opens with a row, then starts
     * AddCommodityStyleActivity with request code 39.
     */
    private void addCommodityStyle() {
        if (commodityStyleList == null) {
            commodityStyleList = new ArrayList<>();
        }
        if (commodityStyleList.size() == 0) {
            Style style = new Style();
            commodityStyleList.add(style);
        }
        Intent intent = new Intent(this, AddCommodityStyleActivity.class);
        intent.putParcelableArrayListExtra("style_list", (ArrayList<? extends Parcelable>) commodityStyleList);
        startActivityForResult(intent, 39);
    }


    /**
     * Picks an auction length; days are turned into milliseconds in int arithmetic before widening
     * to long. Example: "3天后" gives 3*24*3600*1000 = 259,200,000; the largest choice, 15, gives
     * 1,296,000,000, still under the int limit.
     */
    @OnClick(R.id.tvAuctionEndTime)
    public void tvAuctionEndTimeClick() {
        String[] items = {"1天后", "3天后", "5天后", "7天后", "15天后"};
        String[] dateStringFormat = {"1", "3", "5", "7", "15"};
        DialogUtil.showSingleChoiceDialog(this, null, items, new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                tvAuctionEndTime.setText(items[position]);
                auctionEndTime = Integer.valueOf(dateStringFormat[position]) * 24 * 3600 * 1000;
            }
        });
    }

    /**
     * Both the style list and its row open the style editor.
     */
    @OnClick(R.id.styleRecyclerview)
    public void styleRecyclerviewClick() {//添加商品款式
        addCommodityStyle();
    }

    @OnClick(R.id.layoutStyle)
    public void layoutStyleClick() {//添加商品款式
        addCommodityStyle();
    }


    /**
     * Lists the reasons' values; alwaysCallSingleChoiceCallback makes the choice take effect as
     * soon as a row is tapped. The tapped row's key becomes goodsPhase and its index
     * goodsPhaseIndex, and keys 2 and 3 show the flaw photo frame.
     */
    private void showGoodsPhase(final List<Reason> list) {
        List<String> items = new ArrayList<>(list == null ? 0 : list.size());
        for (Reason reason : list) {
            items.add(reason.getValue());
        }
        new MaterialDialog.Builder(this)
                .title(getString(R.string.goods_phase))
                .widgetColor(primaryColor)
                .positiveColor(primaryColor)
                .items(items)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(goodsPhaseIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which >= 0 && which < list.size()) {
                            goodsPhaseIndex = which;
                            tvPhase.setText(list.get(which).getValue());
                            goodsPhase = list.get(which).getKey();
                            if (goodsPhase == 3 || goodsPhase == 2) {
                                layoutPhoto.setVisibility(View.VISIBLE);
                                layoutFlawPhoto.setVisibility(View.VISIBLE);
                            } else {
                                layoutPhoto.setVisibility(View.VISIBLE);
                                layoutFlawPhoto.setVisibility(View.INVISIBLE);
                            }
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Fetches the phase reasons (type 105) each time and shows them; a null list or a failed
     * request shows a retry toast instead.
     */
    @OnClick(R.id.layoutPhase)
    public void layoutPhaseClick() {
        ReasonListRequest.getReasonList(105,
                new UiResponseListener<List<Reason>>(mContext, false) {
                    @Override
                    public void onResponseSuccess(List<Reason> reasons, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(reasons, msg, tag, isCache);
                        if (reasons == null) {
                            ToastUtils.showLong(getString(R.string.data_get_failure_and_try_again));
                        } else {
                            showGoodsPhase(reasons);
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception exception, Object transObj) {
                        super.onResponseFailure(exception, transObj);
                        ToastUtils.showLong(getString(R.string.data_get_failure_and_try_again));
                    }
                }

        ).sendRequest();
    }

    /**
     * @param isUseFilterPage 是否使用FilterPage进行跳转， true- 使用FilterPage
     */
    private void layoutSelectGoodsAttribute(boolean isUseFilterPage) {
        if (editComodityInfo != null) {  //如果是编辑商品
            if (circleSelectedObjAfterSelectAgain == null && categoryList != null && categoryList.size() > 0) {
                for (MenuObject object : categoryList) {
                    if (object.getHasProperty() == 1) {
                        circleSelectedObjAfterSelectAgain = object;   //当用户没有添加新的分类时，非设置属性的情况下使用
                        break;
                    }
                }
            }
            if (circleSelectedObjAfterSelectAgain == null) {
                ToastUtils.showLong(getString(R.string.data_error));
                return;
            }
        } else {    //如果不是编辑商品
            if (categoryList != null && categoryList.size() > 0) {
                for (MenuObject categoryObject : categoryList) {
                    if (categoryObject.getHasProperty() == 1) {
                        circleSelectedObjAfterSelectAgain = categoryObject;
                        break;
                    }
                }
            }
            if (circleSelectedObjAfterSelectAgain == null) {
                ToastUtils.showLong(getString(R.string.publish_goods_need_category));
                return;
            }
        }
        if (isUseFilterPage) {
            Intent intent = new Intent(mContext, FilterPageActivity.class);
            intent.putExtra("type", 1003);
            intent.putExtra("sellType", sellType);
            intent.putExtra("option", (Parcelable) circleSelectedObjAfterSelectAgain);
            startActivityForResult(intent, 36);
        } else {
            startActivity(BasicAttributesActivity.getIntent(mContext,
                    attObject == null ? null : attObject.getClassSelectedList(),
                    circleSelectedObjAfterSelectAgain, 1012,
                    collectionId == 0 ? circleSelectedObjAfterSelectAgain.getCollectionId() : collectionId, 0));
        }

    }

    /**
     * Logs an event, then opens the basic-attributes screen rather than the filter page.
     */
    @OnClick(R.id.layoutSelectGoodsAttribute)
    public void layoutSelectGoodsAttributeClick() {
        AndroidUtils.addUmengLog("app_addgoods_editproperty");
        layoutSelectGoodsAttribute(false);
    }

    /**
     * Three cases: with an attribute-search result it reopens the picker at that category and
     * path; when editing it opens the edit picker at the first chosen category (id 0 if none);
     * otherwise it opens only when a category is chosen. All return by request code 35.
     */
    @OnClick(R.id.layoutSelectGoodsType)
    public void layoutSelectGoodsTypeClick() {
        AndroidUtils.addUmengLog("app_addgoods_editcategory");
        if (attObject != null) {//更改类别
            MenuObject circleSelectedObj = attObject.getCircleSelectedObj();
            if (circleSelectedObj != null) {
                com.apkfuns.logutils.LogUtils.d("PublishGoodsActivitypath " + Arrays.toString(circleSelectedObj.getPath()));
                startActivityForResult(SelectClassActivity.getActivity(mContext, circleSelectedObj.getName(),
                        attObject.getModel(), circleSelectedObj.getId(), 1, 1003, circleSelectedObj.getPath()), 35);
            }
        } else if (editComodityInfo != null) {
            int circleSelectedId = 0;
            MenuObject object = null;
            if (categoryList != null && categoryList.size() > 0) {
                object = categoryList.get(0);
            }
            circleSelectedId = object == null ? 0 : object.getId();
            startActivityForResult(SelectClassActivity.getEditActivity(mContext, 1, 1003, circleSelectedId), 35);
        } else {
            MenuObject selectedMo2 = null;
            if (categoryList != null && categoryList.size() > 0) {
                selectedMo2 = categoryList.get(0);
            }
            if (selectedMo2 != null) {
                startActivityForResult(SelectClassActivity.getActivity(mContext, 1, 1001, sellType,
                        selectedMo2.getId(), selectedMo2.getName(), null), 35);
            }
        }
    }

    /**
     * Toggles the advanced panel and swaps the text and end icon; the drawables need setBounds
     * because setCompoundDrawables draws nothing without bounds.
     */
    @OnClick(R.id.tvSettingOpen)
    public void settingOpenOnClick() {
        Drawable expandGrey = getResources().getDrawable(R.mipmap.icon_expand_grey);
        expandGrey.setBounds(0, 0, expandGrey.getIntrinsicWidth(), expandGrey.getIntrinsicHeight());
        Drawable closeGrey = getResources().getDrawable(R.mipmap.icon_close_grey);
        closeGrey.setBounds(0, 0, closeGrey.getIntrinsicWidth(), closeGrey.getIntrinsicHeight());
        if (settingOpened) { //if true 表示展开
            layoutAdvancedSettingValue.setVisibility(View.GONE);
            tvSettingOpen.setText(getString(R.string.advanced_setting_open));
            tvSettingOpen.setCompoundDrawables(null, null, expandGrey, null);
        } else { //false关闭状态
            layoutAdvancedSettingValue.setVisibility(View.VISIBLE);
            tvSettingOpen.setText(getString(R.string.advanced_setting_close));
            tvSettingOpen.setCompoundDrawables(null, null, closeGrey, null);
        }
        settingOpened = !settingOpened;
    }

    /**
     * Passes the item id (0 when new), the sell type and the current categories to the community
     * picker.
     */
    @OnClick(R.id.tvAddCommunity)
    public void onClickCommunity() {
        SelectSaleCommunityActivityV12.openActivity(this,
                editComodityInfo == null ? 0 : editComodityInfo.getpId(), sellType, categoryList);
    }

    /**
     * The last argument, 46, is the code that onActivityResult matches for the shop type.
     */
    @OnClick(R.id.tvShopType)
    public void onClickShopType() {
        CategorySelectActivity.openActivity(this, 0, 2, 46);
    }

    /**
     * Back arrow and system back both go through the same confirm dialog.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick() {
        showExitConfirm();
    }

    /**
     * Opens the publishing-rules page in the app's web view with the IM option on.
     */
    @OnClick(R.id.ll_trade_rule)
    public void tradeRuleClick() {

        WebViewHelper webViewHelper = new WebViewHelper("https://www.shop.example/api/pages/help-center/product-publish-rule.html");
        webViewHelper.setShowIm(true);
        WebViewActivity.openActivity(this, webViewHelper);
    }

    /**
     * Both photo buttons open PhotoEditActivity with the current list, the is_flaw flag and three
     * columns; onActivityResult reads the same keys back under request code 37.
     */
    @OnClick(R.id.ivAddFlawPhoto)
    public void addFlawPhotoClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photo_list", (ArrayList<Photo>) photoFlawList);
        bundle.putBoolean("is_flaw", true);
        bundle.putInt("photo_list_column", 3);
        PhotoEditActivity.startActivityForResult(this, bundle);
    }

    @OnClick(R.id.ivAddPhoto)
    public void addPhotoClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photo_list", (ArrayList<Photo>) photoList);
        bundle.putBoolean("is_flaw", false);
        bundle.putInt("photo_list_column", 3);
        PhotoEditActivity.startActivityForResult(this, bundle);
    }

    /**
     * Both location rows start the same address picker.
     */
    @OnClick(R.id.tvLocation)
    public void locationClick() {
        startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SET_ADDRESS);
    }

    @OnClick(R.id.tvLocation2)
    public void location2Click() {
        startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SET_ADDRESS);
    }

    /**
     * The label and the checkbox share one handler; setChecked at the end makes the box match
     * isAccept whichever of the two was tapped.
     */
    @OnClick(R.id.tvAcceptRule)
    public void tvAcceptRuleClick() {
        acceptRuleClick();
    }

    @OnClick(R.id.cb_accept_rule)
    public void acceptRuleClick() {
        isAccept = !isAccept;
        if (!isAccept) {
            tvStore.setEnabled(false);
            tvPublish.setEnabled(false);
        } else {
            tvStore.setEnabled(true);
            tvPublish.setEnabled(true);
        }
        cbAcceptRule.setChecked(isAccept);
    }

    /**
     * Not-free clears both fee fields and focuses this row's field before setPostage opens the
     * keyboard.
     */
    @OnClick(R.id.ivPostageNotFree)
    public void postageNotFreeClick() {
        isPostFree = false;
        etPostage.requestFocus();
        setPostage();
    }

    @OnClick(R.id.ivPostageNotFreeForAuction)
    public void postageNotFreeForAuctionClick() {
        isPostFree = false;
        etPostageForAuction.requestFocus();
        setPostage();
    }

    /**
     * Free shipping puts "0" in both fee fields and locks them; not free empties and unlocks them
     * and asks for the keyboard. The four icons are then redrawn from the same flag, so the two
     * rows always agree.
     */
    private void setPostage() {
        if (isPostFree) {
            etPostage.setText("0");
            etPostage.setHint("￥0");
            etPostage.setEnabled(false);

            etPostageForAuction.setText("0");
            etPostageForAuction.setHint("￥0");
            etPostageForAuction.setEnabled(false);
        } else {
            etPostage.setText("");
            etPostage.setHint("");
            etPostage.setEnabled(true);

            etPostageForAuction.setText("");
            etPostageForAuction.setHint("");
            etPostageForAuction.setEnabled(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPostage, InputMethodManager.SHOW_IMPLICIT);
            imm.showSoftInput(etPostageForAuction, InputMethodManager.SHOW_IMPLICIT);
        }
        ivPostageFree.setImageResource(isPostFree ? R.mipmap.icon_postage_free_in_publish :
                R.mipmap.icon_postage_free_normal_in_publish);
        ivPostageNotFree.setImageResource(isPostFree ? R.mipmap.icon_postage_not_free_normal_in_publish :
                R.mipmap.icon_postage_not_free_in_publish);


        ivPostageFreeForAuction.setImageResource(!isPostFree ? R.mipmap.icon_postage_free_normal_in_publish :
                R.mipmap.icon_postage_free_in_publish);
        ivPostageNotFreeForAuction.setImageResource(isPostFree ? R.mipmap.icon_postage_not_free_normal_in_publish :
                R.mipmap.icon_postage_not_free_in_publish);


    }

    @OnClick(R.id.ivPostageFree)
    public void postageFreeClick() {
        isPostFree = true;
        setPostage();
    }

    @OnClick(R.id.ivPostageFreeForAuction)
    public void postageFreeForAuctionClick() {
        isPostFree = true;
        setPostage();
    }

    /**
     * @return 验证是否通过
     */
    private boolean checkApriceItems() {
        if (isPresale == -1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_goods_status));
            return false;
        }

        baseGoodsObject.setIsPresale(isPresale);
        // A visible time-to-market or sale-time row with no date chosen is refused only on
        // publish.
        if (layoutTimeToMarket.getVisibility() == View.VISIBLE && presaleDate == 0 && releaseType == 1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_to_market_time));
            return false;
        }
        baseGoodsObject.setPresaleDate(presaleDate);
        if (layoutTimeOfSell.getVisibility() == View.VISIBLE && saleDate == 0 && releaseType == 1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_to_sell_time));
            return false;
        }
        baseGoodsObject.setSaleDate(saleDate);
        if (isVipDiscount == -1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_is_member));
            return false;
        }
        baseGoodsObject.setIsVipDiscount(isVipDiscount);
        if (stockReduce == 0 && releaseType == 1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_stock_reduct));
            return false;
        }
        baseGoodsObject.setStockReduce(stockReduce);

        String countStr = etCount.getText().toString();
        if (TextUtils.isEmpty(countStr) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_count));
            return false;
        }
        // A count that is not a number leaves the stock unset; when storing, an empty count also
        // passes.
        try {
            baseGoodsObject.setStock(Integer.parseInt(countStr));
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(etGainPrice.getText().toString())) {
            baseGoodsObject.setGainPrice(etGainPrice.getText().toString());
        }

        String priceStr = etPrice.getText().toString();
        if(!TextUtils.isEmpty(priceStr)){
            baseGoodsObject.setPrice(etPrice.getText().toString());
        }
        // The price is written only when present, and publishing needs one; the lone "." case was
        // refused earlier in checkItems, so parseDouble below gets a number.
        if (TextUtils.isEmpty(priceStr) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_price));
            return false;
        }
        String postFeeStr = etPostage.getText().toString();
        if (!TextUtils.isEmpty(postFeeStr)) {
            baseGoodsObject.setPostFee(postFeeStr);
        }

        // Without free shipping, publishing needs a fee; the free-shipping flag is written
        // whenever the check passes.
        if (!isPostFree && TextUtils.isEmpty(postFeeStr) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_postfee));
            return false;
        } else {
            baseGoodsObject.setIsFreeShipping(isPostFree ? 1 : 0);
        }
        if (!TextUtils.isEmpty(baseGoodsObject.getPrice()) && Double.parseDouble(baseGoodsObject.getPrice()) < 0 && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_correct_price));
            etPrice.requestFocus();
            return false;
        }

        //保存款式的时候做校验
        int size = commodityStyleList == null ? 0 : commodityStyleList.size();
        // One style: its price must equal the goods price after MoneyUtils.getMoney. Several: the
        // goods price must lie within the sorted style prices, e.g. styles 20, 35 and 50 accept 20
        // to 50 and refuse 60 with a dialog that clears the price. Both checks apply only on
        // publish.
        if (size == 1) {    //只有一个的时候，以款式的价格为准
            double stylePrice = commodityStyleList.get(0).getPrice();
            if (MoneyUtils.getMoney(stylePrice) != MoneyUtils.getMoney(baseGoodsObject.getPrice()) && releaseType == 1) {
                ToastUtils.showShort("你的商品价格要等同于这个款式的价格");
                return false;
            }
        } else if (size > 1) {   //多个款式时，商品价格须在款式价格区间内
            double[] prices = new double[size];
            for (int i = 0; i < size; i++) {
                prices[i] = commodityStyleList.get(i).getPrice();
            }
            Arrays.sort(prices);
            double min = prices[0];
            double max = prices[size - 1];
            boolean fromVaildZone = MoneyUtils.getMoney(baseGoodsObject.getPrice()) < MoneyUtils.getMoney(min)
                    || MoneyUtils.getMoney(baseGoodsObject.getPrice()) > MoneyUtils.getMoney(max);
            if (fromVaildZone && releaseType == 1) {
                customDialog = new CustomDialog(this, R.style.Customdialog, "",
                        "商品价格不在款式价格区间内，请修改", new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        customDialog.dismiss();
                        etPrice.setText("");
                        etPrice.findFocus();
                    }

                    @Override
                    public void cancel() {

                    }
                }, "确定", "");
                customDialog.show();
                return false;
            }
        }


        // The last check is the rules acceptance; the result is true only after all earlier checks
        // pass.
        if (!isAccept && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_accept_rules));
            return false;
        } else {
            return true;
        }
    }


    /**
     * @return 验证是否通过
     */
    private boolean checkAuctionItems() {
        if (TextUtils.isEmpty(etStartPrice.getText().toString()) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_auction_start_price));
            return false;
        }
        if (!TextUtils.isEmpty(etStartPrice.getText().toString()) && Double.parseDouble(etStartPrice.getText().toString()) < 0 && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_correct_price));
            etStartPrice.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etIncresePrice.getText().toString()) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_auction_increase_price));
            return false;
        }
        if (!TextUtils.isEmpty(etIncresePrice.getText().toString()) && Double.parseDouble(etIncresePrice.getText().toString()) < 0 && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_correct_price));
            etIncresePrice.requestFocus();
            return false;
        }
        if (layoutTimeOfSellForAuction.getVisibility() == View.VISIBLE && saleDate == 0 && releaseType == 1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_to_sell_time));
            return false;
        }
        baseGoodsObject.setSaleDate(saleDate);

        if (TextUtils.isEmpty(tvAuctionEndTime.getText().toString()) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_auction_end_date));
            return false;
        }

        String postFeeStr = etPostageForAuction.getText().toString();
        if (!TextUtils.isEmpty(postFeeStr)) {
            baseGoodsObject.setPostFee(postFeeStr);
        }
        if (!isPostFree && TextUtils.isEmpty(postFeeStr) && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_postfee));
            return false;
        } else {
            baseGoodsObject.setIsFreeShipping(isPostFree ? 1 : 0);
        }
        if (!isAccept && releaseType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_accept_rules));
            return false;
        } else {
            return true;
        }

    }

    /**
     * @param actionType 1-发布商品 2-物品入库
     * @return 验证是否通过
     */
    private boolean checkItems(int actionType) {
        // The description is written untrimmed here and trimmed again once the title passes.
        baseGoodsObject.setRemark(etDescription.getText().toString());

        if (TextUtils.isEmpty(etGoodsTitle.getText().toString()) && actionType == 1) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_goods_title));
            return false;
        }
        String goodsTitle = etGoodsTitle.getText().toString();
        if (TextUtils.isEmpty(goodsTitle)) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_goods_title));
            return false;
        }
        if (StringUtil.containsEmoji(goodsTitle)) {
            ToastUtils.showLong(getString(R.string.publish_comm_toast_need_goods_correct_title));
            return false;
        }
        baseGoodsObject.setTitle(goodsTitle);
        baseGoodsObject.setRemark(etDescription.getText().toString().trim());

        if (goodsPhase == 2 || goodsPhase == 3) {
            if ((photoFlawList == null ? 0 : photoFlawList.size()) < 1 && actionType == 1) {
                ToastUtils.showShort(getString(R.string.publish_comm_toast_flaw_pic));
                return false;
            }
        }
        baseGoodsObject.setPhase(goodsPhase);
        if ((photoList == null ? 0 : photoList.size()) == 0 && actionType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_main_pic));
            return false;
        }
        if (addressId < 0 && actionType == 1) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_location));
            return false;
        }
        baseGoodsObject.setAddressId(addressId);
        // A lone "." passes the price filters but is no number; it is refused as a wrong price.
        for (EditText price : new EditText[]{etPrice, etStartPrice, etIncresePrice, etReservationPrice, etCappedPrice}) {
            if (".".equals(price.getText().toString())) {
                ToastUtils.showShort(getString(R.string.publish_comm_toast_correct_price));
                price.requestFocus();
                return false;
            }
        }
        return sellType == 1008 ? checkApriceItems() : checkAuctionItems();
    }

    /**
     * @param flag 1-发布商品 2-物品入库
     */
    private void submitToServer(final int flag) {
        if (checkItems(flag)) {
            showUncancelableProgress(getString(R.string.please_wait));
            photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                @Override
                public void before() {
                    showUncancelableProgress(getString(R.string.please_wait));
                }

                @Override
                public void uploadSuccessful(final List<JsonObject> photoListString) {
                    PublishGoodsActivity.this.photoListString = photoListString.toString();
                    flawPhotoUpload.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {

                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> flawPhotoListString) {
                            PublishGoodsActivity.this.flawPhotoListString = flawPhotoListString.toString();
                            if (sellType == 1008)
                                uploadCommodityStylePhotoAndPublish();
                            else {
                                // The auction data is rebuilt from the fields: the loaded id, the
                                // chosen length, and the four prices with empty fields as "0".
                                if (auctionInfo == null)
                                    auctionInfo = new AuctionInfo();
                                auctionInfo.setId(auctionId);
                                auctionInfo.setEndDate(auctionEndTime);
                                auctionInfo.setRetainPrice(MoneyUtils.getMoney(TextUtils.isEmpty(etReservationPrice.getText().toString()) ? "0" : etReservationPrice.getText().toString()));
                                auctionInfo.setTopPrice(MoneyUtils.getMoney(TextUtils.isEmpty(etCappedPrice.getText().toString()) ? "0" : etCappedPrice.getText().toString()));
                                auctionInfo.setBidPrice(MoneyUtils.getMoney(TextUtils.isEmpty(etIncresePrice.getText().toString()) ? "0" : etIncresePrice.getText().toString()));
                                auctionInfo.setStartUpPrice(MoneyUtils.getMoney(TextUtils.isEmpty(etStartPrice.getText().toString()) ? "0" : etStartPrice.getText().toString()));
                                baseGoodsObject.setAuctionInfo(auctionInfo);
                                // Storing an auction skips the auction request and deposit and
                                // releases at once.
                                if (flag == 2) {
                                    publishGoods();
                                } else {
                                    // Publishing an auction submits the goods, categories and
                                    // photo strings 200 ms later; the reply decides whether a
                                    // deposit must be paid before publishGoods.
                                    MyApplication.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            AuctionInfoRequest.submitGoodsInfo(
                                                    baseGoodsObject == null ? "" : JSONUtils.object2Json(baseGoodsObject),
                                                    categoryList == null ? "" : JSONUtils.object2Json(categoryList),
                                                    PublishGoodsActivity.this.photoListString, PublishGoodsActivity.this.flawPhotoListString,
                                                    new UiResponseListener<NoDataResponse>(mContext, false) {

                                                        @Override
                                                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                                                            super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                                                            // When editing, publishGoods runs straight away if
                                                            // auctionInfo already names a seller deposit order;
                                                            // otherwise the deposit dialog opens 100 ms later. A
                                                            // new auction goes to the deposit dialog.
                                                            if (doType == 1003) {
                                                                if (auctionInfo == null) {  //如果是编辑状态并且是首次编辑，显示交保证金
                                                                    showPayGuaranteedMoney();
                                                                } else{
                                                                    if(TextUtils.isEmpty(auctionInfo.getSellerDepositOrder())) {    //还没有保证金订单，显示交保证金
                                                                        MyApplication.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                showPayGuaranteedMoney();
                                                                            }
                                                                        }, 100);
                                                                    }else{  //已有保证金订单，不用交保证金，直接完成编辑过程
                                                                        publishGoods();
                                                                    }
                                                                }
                                                            } else {    //此时一定是发布拍品
                                                                MyApplication.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        showPayGuaranteedMoney();
                                                                    }
                                                                }, 100);
                                                            }
                                                        }

                                                        @Override
                                                        public void onResponseError(String msg) {
                                                            super.onResponseError(msg);
                                                            dismissProgress();
                                                        }
                                                    }
                                            ).sendRequest();
                                        }
                                    }, 200);
                                }

                            }
                        }

                        @Override
                        public void uploadFailure() {
                            dismissProgress();
                        }
                    });
                }

                @Override
                public void uploadFailure() {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * The final release: serializes the categories, shop categories and baseGoodsObject and sends
     * them with the photo strings, releaseType and babyId. The reply comes back to
     * onResponseSuccess with a ShopCommodityReleaseRequest tag.
     */
    private void publishGoods() {
        product = JSONUtils.object2Json(baseGoodsObject);
        ShopCommodityReleaseRequest.sendShopCommodityRelease(  // 这里才正式发布或入库
                JSONUtils.object2Json(categoryList),
                JSONUtils.object2Json(shopCategory),
                product,
                photoListString,
                flawPhotoListString,
                releaseType,
                babyId,
                this
        ).sendRequest();

    }

    //正式发布
    @OnClick(R.id.tvPublish)
    public void tvPublishClick() {
        // releaseType must be set before submitToServer, because validation and the reply handler
        // both read it.
        releaseType = 1;
        submitToServer(1);
    }

    //物品入库
    @OnClick(R.id.tvStore)
    public void tvStoreClick() {

        // Storing uses releaseType 2, which relaxes most checks and closes the screen after the
        // reply.
        AndroidUtils.addUmengLog("app_addgoods_warehouse");
        releaseType = 2;
        submitToServer(2);
    }

    /**
     * Uploads one cover per style and writes the results back in order before publishing. A null
     * list skips straight to publishGoods.
     */
    private void uploadCommodityStylePhotoAndPublish() {
        if (commodityStyleList == null) {
            publishGoods();
        } else {
            List<Photo> coverPhotoList = new ArrayList<>();
            for (int i = 0; i < commodityStyleList.size(); i++) {
                Photo coverPhoto;
                if (commodityStyleList.get(i).getCover() != null) {
                    coverPhoto = commodityStyleList.get(i).getCover();
                    coverPhotoList.add(coverPhoto);
                } else {
                    coverPhoto = new Photo();
                    // A style without a cover gets a placeholder photo with a blank local path, so
                    // the upload list keeps one entry per style and index i of the result matches
                    // style i.
                    coverPhoto.setLocalPath(" ");//空白占位图
                    coverPhotoList.add(coverPhoto);
                }
            }
            stylePhotoUpload.setAndInitPhotoList(coverPhotoList);
            stylePhotoUpload.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                @Override
                public void uploadSuccessful(List<JsonObject> photoListString) {
                    super.uploadSuccessful(photoListString);
                    if (photoListString != null) {
                        // Each returned object becomes a new cover for the style at the same
                        // index; width, height, size, url and isOrigin are copied only when
                        // present.
                        for (int i = 0; i < photoListString.size(); i++) {
                            JsonObject jsonObject = photoListString.get(i);
                            Photo coverPhoto = new Photo();
                            if (jsonObject.get("width") != null)
                                coverPhoto.setWidth(jsonObject.get("width").getAsInt());
                            if (jsonObject.get("height") != null)
                                coverPhoto.setHeight(jsonObject.get("height").getAsInt());
                            if (jsonObject.get("size") != null)
                                coverPhoto.setSize(jsonObject.get("size").getAsLong());
                            com.apkfuns.logutils.LogUtils.d("PublishGoodsActivity size:" + coverPhoto.getSize());
                            if (jsonObject.get("url") != null)
                                coverPhoto.setUrl(jsonObject.get("url").getAsString());
                            com.apkfuns.logutils.LogUtils.d("PublishGoodsActivity url:" + coverPhoto.getUrl());
                            if (jsonObject.get("isOrigin") != null)
                                coverPhoto.setIsOrigin(jsonObject.get("isOrigin").getAsInt());
                            commodityStyleList.get(i).setCover(coverPhoto);
                        }
                    }
                    // The covered styles go into baseGoodsObject just before the release is sent.
                    baseGoodsObject.setSuiteList(commodityStyleList);
                    publishGoods();
                }

                @Override
                public void uploadFailure() {
                    dismissProgress();
                }
            });
        }
    }


    /**
     * Sizes both photo frames to a 179 dp square with inner margins, fits the picture into that
     * square with ImageUtil.calculatePhotoSizeInFixArea, and loads it with Glide. A null photo
     * changes nothing.
     */
    private void setPhotoAndLayout(Photo photo, ImageView imageView) {
        if (photo != null) {
            int screenWidth = DisplayUtil.dip2px(mContext, 179);

            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            leftParams.gravity = Gravity.CENTER;
            leftParams.leftMargin = DisplayUtil.dip2px(mContext, 4);
            leftParams.rightMargin = DisplayUtil.dip2px(mContext, 2.5f);
            layoutPhoto.setLayoutParams(leftParams);

            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            rightParams.gravity = Gravity.CENTER;
            rightParams.leftMargin = DisplayUtil.dip2px(mContext, 2.5f);
            rightParams.rightMargin = DisplayUtil.dip2px(mContext, 4);
            layoutFlawPhoto.setLayoutParams(rightParams);

            float[] photoSizes = ImageUtil.calculatePhotoSizeInFixArea(photo, screenWidth);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) photoSizes[0], (int) photoSizes[1]);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            // The uploaded url wins over the local path; with neither, the image view keeps its
            // size but nothing is loaded.
            String path = TextUtils.isEmpty(photo.getUrl()) ? photo.getLocalPath() : photo.getUrl();
            if (!TextUtils.isEmpty(path)) {
                Glide.with(mContext).load(path)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(imageView);
            }
        }
    }


    /**
     * After a category is picked, decides whether an attribute screen must open: non-standard with
     * properties opens the basic-attributes screen, non-standard without properties does nothing,
     * and a standard category opens the filter page. For a baby-based item the filter page opens
     * only when the category name differs from the stored one.
     */
    private void helpUserClickSelectAttribute(MenuObject object) {
        if (object != null) {
            if (object.getIsStandard() == 0 && object.getHasProperty() == 1) {
                //如果后台没有定制
                BasicAttributesActivity.startActivity(this, object, 1012, sellType);
            } else if (object.getIsStandard() == 0 && object.getHasProperty() == 0) {
            } else {
                //判断如果宝贝过来的商品,只要他选择的一样,就按照本来的进行和分类
                if (babyId != -1 && babyDetailsMenuObject != null) {
                    // Picking the same category name as the baby record keeps the current
                    // attributes; a different one opens the filter page, clears the attribute text
                    // and becomes the new reference.
                    if (object.getName().equals(babyDetailsMenuObject.getName())) {

                    } else {//控制必须选择一个不一样的属性才行
                        layoutSelectGoodsAttribute(true);
                        //清空属性;
                        tvAttributes.setText("");
                        babyDetailsMenuObject = object;
                    }
                } else {
                    //跳到属性
                    layoutSelectGoodsAttribute(true);
                }
            }
        }
    }

    /**
     * Ignores anything but RESULT_OK, then dispatches on the request code; codes 2, 3, 4 and 18
     * are photo results, passed only to the picker whose own name matches photoPickupOwnName.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {//裁切图片
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (photoUpload.getOnPickedPhotoListener() != null)
                        photoUpload.getOnPickedPhotoListener().onPhotoCropResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (flawPhotoUpload.getOnPickedPhotoListener() != null)
                        flawPhotoUpload.getOnPickedPhotoListener().onPhotoCropResult(data);
                }

            } else if (requestCode == 2) {//相册
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (photoUpload.getOnPickedPhotoListener() != null)
                        photoUpload.getOnPickedPhotoListener().onGalleryResult2(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (flawPhotoUpload.getOnPickedPhotoListener() != null)
                        flawPhotoUpload.getOnPickedPhotoListener().onGalleryResult2(data);
                }


            } else if (requestCode == 3) {//拍照
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (photoUpload.getOnPickedPhotoListener() != null)
                        photoUpload.getOnPickedPhotoListener().onTakephotoResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (flawPhotoUpload.getOnPickedPhotoListener() != null)
                        flawPhotoUpload.getOnPickedPhotoListener().onTakephotoResult(data);
                }
            } else if (requestCode == 18) {//相册
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (photoUpload.getOnPickedPhotoListener() != null)
                        photoUpload.getOnPickedPhotoListener().onGalleryResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName)) {
                    if (flawPhotoUpload.getOnPickedPhotoListener() != null)
                        flawPhotoUpload.getOnPickedPhotoListener().onGalleryResult(data);
                }
            } else if (requestCode == 37) {
                // Results from PhotoEditActivity: is_flaw picks which list is replaced,
                // photo_count drives the counter, and the first photo is drawn into its frame. The
                // picker's list is cleared and reloaded from a copy of the new list.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean isFlaw = bundle.getBoolean("is_flaw");
                        int photoCount = bundle.getInt("photo_count");
                        if (isFlaw) {
                            List<Photo> flawPhotoList = new ArrayList<>();
                            photoFlawList = bundle.getParcelableArrayList("photo_list");
                            tvFlawPhotoCount.setText(photoCount + "");
                            tvFlawPhotoCount.setVisibility(photoCount == 0 ? View.GONE : View.VISIBLE);
                            if (photoFlawList != null && photoFlawList.size() > 0) {

                                setPhotoAndLayout(photoFlawList.get(0), ivAddFlawPhoto);

                            }
                            flawPhotoList.addAll(photoFlawList);
                            flawPhotoUpload.getPhotoList().clear();
                            flawPhotoUpload.setAndInitPhotoList(flawPhotoList);
                        } else {
                            List<Photo> photoList = new ArrayList<>();
                            this.photoList = bundle.getParcelableArrayList("photo_list");
                            tvPhotoCount.setText(photoCount + "");
                            tvPhotoCount.setVisibility(photoCount == 0 ? View.GONE : View.VISIBLE);
                            if (this.photoList != null && this.photoList.size() > 0) {
                                noFlawMainPhoto = this.photoList.get(0);
                                setPhotoAndLayout(noFlawMainPhoto, ivAddPhoto);
                            }
                            photoList.addAll(this.photoList);
                            photoUpload.getPhotoList().clear();
                            photoUpload.setAndInitPhotoList(photoList);

                        }
                    }
                }

            } else if (requestCode == 35) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The picker returns either "category" or "categoryObject"; the class of
                        // the value decides whether it is an attribute-search result or a plain
                        // category.
                        Parcelable parcelable = bundle.getParcelable("category");
                        if (parcelable == null) {
                            parcelable = bundle.getParcelable("categoryObject");
                        }
                        if (parcelable instanceof GoodsAttributesObject) {//按属性查找商品返回结果
                            this.attObject = (GoodsAttributesObject) parcelable;
                            if (attObject != null) {
                                disAttObject();
                                MenuObject object = attObject.getCircleSelectedObj();
                                if (object != null) {
                                    helpUserClickSelectAttribute(object);
                                }
                            }
                        } else if (parcelable instanceof MenuObject) {//按分类查找返回结果
                            // For a category without properties, the auction mode drops all
                            // earlier categories, while the fixed-price mode drops only those with
                            // the same id or the same community, so each community keeps one
                            // category. Only categories without properties are added here; those
                            // with properties arrive later through the attribute screens.
                            if (categoryList == null) {
                                categoryList = new ArrayList<>();
                            }
                            MenuObject tempObject = (MenuObject) parcelable;
                            if (sellType == 1009) {
                                if (tempObject.getHasProperty() == 0) {//如果选中的栏目没有属性，清空已选栏目
                                    categoryList.clear();
                                }
                            } else {
                                if (tempObject.getHasProperty() == 0) {
                                    Iterator<MenuObject> it = categoryList.iterator();
                                    while (it.hasNext()) {
                                        MenuObject object = it.next();
                                        if ((object.getId() == tempObject.getId()) || (object.getCommunityId() == tempObject.getCommunityId()))
                                            it.remove();
                                    }
                                }
                            }
                            if (tempObject.getHasProperty() == 0) {
                                categoryList.add((MenuObject) parcelable);
                            }
                            if (selectedSellCommunityAdapter != null) {
                                selectedSellCommunityAdapter.notifyDataSetChanged();
                            }
                            BaseModelObject object = new BaseModelObject();
                            object.setId(tempObject.getId());
                            object.setTargetId(tempObject.getTargetId());
                            if (tempObject.getHasProperty() == 0) { //没有属性才设置
                                tvType.setText(tempObject.getName());
                            }
                            // The model is reset because the category changed, and the picked
                            // category becomes the target of the next attribute screen.
                            model = "";
                            stillHasPropertyAndSetLayout();
                            if (attObject != null) {
                                attObject.setCircleSelectedObj(tempObject); //用于编辑商品的回显操作
                            }
                            circleSelectedObjAfterSelectAgain = tempObject;  //用于将分类的第一次添加的回显操作

                            helpUserClickSelectAttribute(tempObject);
                        }
                    }
                }
            } else if (requestCode == 36) {
                // Filter page results take the same path as the IntentHolder event.
                disAttributesByIntent(data);
            } else if (requestCode == SET_ADDRESS) {
                // The picked address replaces the current one and switches the layout to the
                // filled row.
                AddressItem addressItem = data.getParcelableExtra("result_code_object");
                setAddressInfo(addressItem);


            } else if (requestCode == 39) {//添加商品款式
                // Clears the recycled views and the old list before taking the new styles, then
                // sets the stock to the sum of the style stocks and shows the count.
                if (data != null) {
                    styleRecyclerview.getRecycledViewPool().clear();
                    styleRecyclerview.removeAllViews();
                    if (commodityStyleList != null) {
                        commodityStyleList.clear();
                    }
                    styleListAdapter.notifyDataSetChanged();
                    commodityStyleList = data.getParcelableArrayListExtra("style_list");
                    if (commodityStyleList != null) {
                        setNewStockAndPrice();
                        tvAddStyle.setText("共" + commodityStyleList.size() + "款" + "   ");
                        tvAddStyle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        styleListAdapter.setData(commodityStyleList);
                    }
                }
            } else if (requestCode == 45) {
                // Replaces all categories with the returned list. The first one with properties
                // decides whether the attribute row shows; the title is cleared, and then set,
                // with the attribute text, from goodsName when it is present.
                List<MenuObject> list = data.getParcelableArrayListExtra("key_catagory_list");
                if (list != null) {
                    MenuObject result = null;
                    try {
                        for (MenuObject menuObject : list) {
                            if (menuObject.getHasProperty() == 1) {
                                result = menuObject;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    layoutSelectGoodsAttribute.setVisibility(result == null ? View.GONE : result.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
                    etGoodsTitle.setVisibility((result == null || result.getHasProperty() == 0) ? View.VISIBLE : View.GONE);
                    etGoodsTitle.setText("");
                    if (result != null) {
                        result.setPropertyList(null);
                    }
                    data.getStringExtra("communityName");
                    String goodsName = data.getStringExtra("goodsName");
                    if (categoryList == null)
                        categoryList = new ArrayList<>();
                    categoryList.clear();
                    categoryList.addAll(list);
                    if (selectedSellCommunityAdapter != null) {
                        selectedSellCommunityAdapter.notifyDataSetChanged();
                    }
                    tvAddCommunity.setVisibility(categoryList.size() >= MAX_SELL_TO_COMMUNITY_COUNT ? View.GONE : View.VISIBLE);
                    Log.v("tag", "选择出售社区市场分类:" + categoryList.size());
                    if (!TextUtils.isEmpty(goodsName)) {
                        etGoodsTitle.setText(goodsName);
                        tvAttributes.setText(goodsName);
                    }
                }
            } else if (requestCode == 46) {
                // Builds a MenuObject from the returned shop type and makes it the only shop
                // category; the category's collection id is stored as the category id.
                Category category = data.getParcelableExtra("key_shop_type");
                MenuObject object = new MenuObject();
                object.setId(category.getId());
                object.setName(category.getName());
                object.setParentId(category.getParentId());
                object.setHasProperty(category.getHasProperty());
                object.setCategoryId(category.getCollectionId());
                object.setCommunityId(category.getCommunityId());
                object.setEditable(category.getEditable());
                object.setReleasable(category.getReleasable());
                shopCategory.clear();
                shopCategory.add(object);
                tvShopType.setText(object.getName());
                Log.v("tag", "选择店铺分类:" + shopCategory.size());
            }
        }
    }

    /**
     * Sums the stocks of the non-null styles into the count field, e.g. stocks 2, 5 and 0 give
     * "7".
     */
    private void setNewStockAndPrice() {
        int stock = 0;
        for (Style style : commodityStyleList) {
            if (style != null) {
                stock += style.getStock();
            }
        }
        etCount.setText(stock + "");
    }

    /**
     * Ignores null; otherwise takes the id and shows the city name, or the country name when the
     * city is empty, in both location rows.
     */
    private void setAddressInfo(AddressItem addressItem) {
        if (addressItem != null) {
            addressId = addressItem.getId();
            String address = addressItem.getCityName();
            if (!TextUtils.isEmpty(address)) {
                tvLocation.setText(address);
                tvLocation2.setText(address);
            } else {
                tvLocation.setText(addressItem.getCountryName());
                tvLocation2.setText(addressItem.getCountryName());
            }
            setAddressLayoutState();
        }
    }

    /**
     * No address shows the pick row and its divider; an address shows the filled row instead.
     */
    private void setAddressLayoutState() {
        if (addressId < 0) {
            layoutAddress.setVisibility(View.VISIBLE);
            lineOnTopOflayoutAddress.setVisibility(View.VISIBLE);
            layoutAddress2.setVisibility(View.GONE);
        } else {
            layoutAddress.setVisibility(View.GONE);
            lineOnTopOflayoutAddress.setVisibility(View.GONE);
            layoutAddress2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles replies only while the activity is still valid and first dismisses the progress
     * dialog. A null reply ends here, with only the default-address case showing the pick-address
     * row.
     */
    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            if (response == null) {
                if (tag instanceof DefaultAddressRequest && addressId < 0) {
                    setAddressLayoutState();
                }
                return;
            }

            if (tag instanceof ShopCommodityReleaseRequest) {
                CommodityListItem valueObject = (CommodityListItem) response;
                if (valueObject != null) {
                    ToastUtils.showShort(getString(R.string.publish_success));
                    // Storing closes the screen and posts the events for edit (1003) or new (1001)
                    // mode; publishing a new item opens the completion screen with the returned
                    // id, while publishing an edit closes and posts the refresh events.
                    if (releaseType == 2) {
                        if (!PublishGoodsActivity.this.isFinishing()) {
                            PublishGoodsActivity.this.finish();
                        }
                        if (doType == 1003) {

                            EventBus.getDefault().post(new MarketHolders.PlaceholderTango());
                            EventBus.getDefault().post(new MarketHolders.PlaceholderOscar());
                        } else if (doType == 1001) {

                            EventBus.getDefault().post(new MarketHolders.PlaceholderJuliet());
                        }

                    } else if (releaseType == 1) {
                        int id = valueObject.getpId();
                        if (doType == 1001) {
                            startActivity(PublishCommodityCompletedActivity.publishCompleted(
                                    mContext, 0, id));
                            EventBus.getDefault().post(new MarketHolders.PlaceholderJuliet());
                            if (!PublishGoodsActivity.this.isFinishing()) {
                                PublishGoodsActivity.this.finish();
                            }
                        } else {
                            if (!PublishGoodsActivity.this.isFinishing()) {
                                PublishGoodsActivity.this.finish();
                            }
                            EventBus.getDefault().post(new Event.RefreshMarketData());
                            EventBus.getDefault().post(new MarketHolders.PlaceholderTango());
                            EventBus.getDefault().post(new MarketHolders.PlaceholderOscar());
                        }
                    }
                } else {
                    ToastUtils.showLong(getString(R.string.operate_failed));
                }

            } else if (tag instanceof CommodityItemRequest) {
                // The fetched item becomes editComodityInfo and is copied into the form.
                editComodityInfo = (CommodityListItem) response;
                setEditComodityInfoValue();
            } else if (tag instanceof BabyDetailRequest2) {
                // Builds the form from the baby record: its category replaces all chosen
                // categories and becomes the attribute target, the collection supplies the
                // attribute text when none is set and the model id, and a new editComodityInfo
                // gets the name, phase, remark, category option and gain price.
                BabyDetailNew babyDetailNew = (BabyDetailNew) response;
                if (babyDetailNew == null) {
                    ToastUtils.showLong(getString(R.string.data_error));
                } else {
                    MenuObject object = babyDetailNew.getCategory();
                    if (categoryList == null) {
                        categoryList = new ArrayList<>();
                    }
                    BaseModelObject baseModelObject = new BaseModelObject();
                    if (object != null) {
                        babyDetailsMenuObject = object;//将返回的分类保存用来后面检索属性用
                        object.setTreasureId(babyDetailNew.getId());
                        tvAttributes.setText(object.getRemark());
                        categoryList.clear();//添加前先清空
                        object.setCategoryId(babyDetailNew.getCollectionId());
                        categoryList.add(object);

                        baseModelObject.setId(object.getId());
                        baseModelObject.setTargetId(object.getTargetId());
                        tvType.setText(object.getName());
                        model = "";
                        if (object.getHasProperty() == 1) {
                            layoutSelectGoodsAttribute.setVisibility(View.VISIBLE);
                            goodsAttributeLine.setVisibility(View.VISIBLE);
                        } else {
                            layoutSelectGoodsAttribute.setVisibility(View.GONE);
                            goodsAttributeLine.setVisibility(View.GONE);
                        }
                        if (attObject != null) {
                            attObject.setCircleSelectedObj(object);
                        }
                        circleSelectedObjAfterSelectAgain = object;
                    }
                    BaseCollectionObject collectionObject = babyDetailNew.getCollection();
                    if (TextUtils.isEmpty(tvAttributes.getText().toString())) {
                        //如果没有选择属性建模,就默认选择模型的名字带出
                        tvAttributes.setText(collectionObject == null ? "" : collectionObject.getDisplayName());
                    }
                    collectionId = collectionObject == null ? 0 : collectionObject.getId();
                    if (circleSelectedObjAfterSelectAgain != null) {
                        circleSelectedObjAfterSelectAgain.setCollectionId(collectionId);
                    }
                    editComodityInfo = new CommodityListItem();

                    editComodityInfo.setIsEditable(collectionObject == null ? 0 : collectionObject.getIsEditable());
                    editComodityInfo.setTitle(babyDetailNew.getName());
                    editComodityInfo.setModelId(collectionId);
                    editComodityInfo.setCommodityPhase(babyDetailNew.getPhase());
                    editComodityInfo.setRemark(babyDetailNew.getRemark());
                    if (babyDetailNew.getCategoryOption() != null) {
                        editComodityInfo.setCategoryOption(babyDetailNew.getCategoryOption());
                        editComodityInfo.setIsStandard(babyDetailNew.getCategoryOption().getIsStandard());
                    }
                    // A gain price that does not parse as a number is left unset.
                    try {
                        editComodityInfo.setGainPrice(Double.parseDouble(babyDetailNew.getGainPrice()));
                    } catch (Exception e) {

                    }
                    setEditComodityInfoValue();
                }
            } else if (tag instanceof DefaultAddressRequest) {
                // The default address is applied even if the user has already picked one, when
                // this reply arrives later.
                AddressItem addressItem = (AddressItem) response;
                setAddressInfo(addressItem);
            }
        }
    }

    /**
     * The three failure callbacks end the progress dialog; a token timeout also calls showExit,
     * and a transport failure is handed to printError.
     */
    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object transObj) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            printError(e);
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * Confirming posts PlaceholderCharlie and PlaceholderBravo and closes the screen; cancel
     * leaves the form as it is.
     */
    private void showExitConfirm() {
        new MaterialDialog.Builder(mContext)
                .content(R.string.exit_confirm)
                .positiveText(R.string.determine)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        EventBus.getDefault().post(new MarketHolders.PlaceholderCharlie());
                        EventBus.getDefault().post(new MarketHolders.PlaceholderBravo());
                        PublishGoodsActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Built once by showPayGuaranteedMoney and reused; the fee reply in onCreate updates its money
     * text when it exists.
     */
    private MaterialDialog showPayGuaranteedMoneyDialog = null;
    private boolean needPayConsumptionMoney = false;

    /**
     * Shows the deposit dialog; the content view is inflated on each call but only the one from
     * the first build is used. autoDismiss is off, so the dialog stays open until cancel or a
     * successful payment closes it.
     */
    private void showPayGuaranteedMoney() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.consumption_money_layout_in_dialog, null, false);
        final TextView tvMoney = (TextView) contentView.findViewById(R.id.tvMoney);
        if (showPayGuaranteedMoneyDialog == null) {
            showPayGuaranteedMoneyDialog = new MaterialDialog.Builder(this)
                    .title("缴纳消保金")
                    .widgetColor(primaryColor)
                    .positiveColor(primaryColor)
                    .negativeColor(primaryColor)
                    .backgroundColor(mContext.getResources().getColor(R.color.color_ffffff))
                    .customView(contentView, false)
                    .autoDismiss(false)
                    .positiveText(R.string.btn_text_pay)
                    .negativeText(R.string.cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissProgress();
                            showPayGuaranteedMoneyDialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            showUncancelableProgress(getString(R.string.please_wait));
                            // Requests an order of type 10 for the current community; its number
                            // is stored as the seller deposit order in auctionInfo before the
                            // payment screen opens.
                            OtherOrderDetailRequest.requestOtherOrder(10, AppCache.getInstance().getCurrentCommunity().getId(),
                                    new UiResponseListener<OtherOrderItem>(mContext, true) {

                                        @Override
                                        public void onResponseSuccess(OtherOrderItem otherOrderItem, String msg, Object tag, boolean isCache) {
                                            super.onResponseSuccess(otherOrderItem, msg, tag, isCache);
                                            dismissProgress();
                                            if (otherOrderItem != null) {
                                                try {
                                                    if (auctionInfo == null)
                                                        auctionInfo = new AuctionInfo();
                                                    auctionInfo.setSellerDepositOrder(otherOrderItem.getOrderNum());
                                                    baseGoodsObject.setAuctionInfo(auctionInfo);
                                                } catch (Exception e) {
                                                }
                                                PayInfo payInfo = new PayInfo();
                                                payInfo.setOrderNo(otherOrderItem.getOrderNum());
                                                payInfo.setTotalFee(otherOrderItem.getTotalPrice());
                                                payInfo.setOrderType(10);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                                                bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                                                // A successful payment closes the dialog and
                                                // releases the goods through publishGoods; failure
                                                // or cancel only shows a toast and leaves the dialog
                                                // open for another try.
                                                PayOrderActivity.openActivity(mContext, bundle, new PayCallback() {
                                                    @Override
                                                    public void paySuccessful() {
                                                        if (showPayGuaranteedMoneyDialog != null)
                                                            showPayGuaranteedMoneyDialog.dismiss();
                                                        showUncancelableProgress(getString(R.string.please_wait));
                                                        publishGoods();
                                                    }

                                                    @Override
                                                    public void payFailure() {
                                                        ToastUtils.showShort("支付失败");
                                                    }

                                                    @Override
                                                    public void cancel() {
                                                        ToastUtils.showShort("取消支付");
                                                    }
                                                });
                                            }

                                        }
                                    }).sendRequest();
                        }
                    })
                    .build();
        }
        ((TextView) showPayGuaranteedMoneyDialog.getCustomView().findViewById(R.id.tvMoney)).setText(guaranteedMoneyString);
        if (showPayGuaranteedMoneyDialog != null)
            showPayGuaranteedMoneyDialog.show();
    }

    /**
     * Empty until the auction fee reply arrives, so the dialog can show no amount before that.
     */
    private String guaranteedMoneyString = "";

    /**
     * Row of the deposit list to preselect; it starts at 0, the "10" entry.
     */
    private int selectedMoneyIndex;

    /**
     * One handler for the dialogs and screens behind the advanced and auction rows, dispatched by
     * view id.
     */
    @OnClick({
            R.id.tvWhatIsTop,
            R.id.tvGuaranteeMoney, R.id.tvWhatIsGuarantee, R.id.tvWhatIsRetention,
            R.id.tvGoodsStatus, R.id.layoutIsMemberGoods, R.id.tvIsMemberGoods, R.id.layoutTimeToMarket, R.id.tvTimeToMarket, R.id.layoutStockCounting,
            R.id.layoutTimeOfSell, R.id.layoutTimeOfSellForAuction})
    public void onClick(View v) {
        switch (v.getId()) {
            // Status choice: the tapped row becomes isPresale. Any value above 0 shows the
            // time-to-market row, and only presale (1) is highlighted and logged.
            case R.id.tvGoodsStatus: //商品状态
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.goods_status))
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .items(goodsStatusItems)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(isPresale, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which >= 0 && which < goodsStatusItems.size()) {
                                    tvGoodsStatus.setText(goodsStatusItems.get(which));
                                    isPresale = which;
                                    layoutTimeToMarket.setVisibility(isPresale > 0 ? View.VISIBLE : View.GONE);
                                    //预售1
                                    if (which == 1) {
                                        AndroidUtils.addUmengLog("app_addgoods_presell");
                                        tvGoodsStatus.setTextColor(mContext.getResources().getColor(R.color.color_13));
                                    } else {
                                        tvGoodsStatus.setTextColor(mContext.getResources().getColor(R.color.color_2));
                                    }
                                }
                                return true;
                            }
                        })
                        .show();
                break;
            case R.id.tvWhatIsGuarantee:
                showConfirmDialog(mContext, "什么是保证金", "1.为保护拍卖双方的合法权益，参与竞拍的买家需缴纳保证金（金额由卖家决定）。\n" +
                        "2.拍卖过程中买家未发生违约行为，在拍卖结束（含交易成功、出局、流拍、拍卖终止等情况）后保证金将如数返还至买家钱包。因买家违约（如竞拍成功但未在规定时间内付款）导致流拍，保证金将被没收用于补偿卖家。\n" +
                        " 3.每个拍品缴纳一份保证金。", "", mContext.getString(R.string.confirm), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        dismissConfirmDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Offers 10 to 100 in steps of 10; the chosen text is parsed back into the buyer
            // deposit of auctionInfo, created if needed.
            case R.id.tvGuaranteeMoney:
                final List<String> items = new ArrayList<>(10);
                for (int i = 1; i <= 10; i++) {
                    items.add(String.valueOf(i * 10));
                }
                new MaterialDialog.Builder(this)
                        .title(mContext.getString(R.string.select_money))
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .items(items)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(selectedMoneyIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which >= 0 && which < items.size()) {
                                    selectedMoneyIndex = which;
                                    tvGuaranteeMoney.setText(items.get(which));
                                    try {
                                        if (auctionInfo == null)
                                            auctionInfo = new AuctionInfo();
                                        auctionInfo.setBuyerDeposit(Integer.parseInt(TextUtils.isEmpty(tvGuaranteeMoney.getText().toString()) ? "0" : tvGuaranteeMoney.getText().toString()));
                                        baseGoodsObject.setAuctionInfo(auctionInfo);
                                    } catch (Exception e) {
                                    }
                                }
                                return true;
                            }
                        })
                        .show();
                break;
            // The date picker cannot go before today; on confirm the month is raised by one
            // because DatePicker months start at 0, and the date is parsed as local midnight into
            // presaleDate.
            case R.id.layoutTimeToMarket:
            case R.id.tvTimeToMarket:
                DatePicker datePicker = (DatePicker) LayoutInflater.from(this).inflate(R.layout.layout_dialog_datepicker, null, false);
                datePicker.setMinDate(System.currentTimeMillis());
                new MaterialDialog.Builder(this)
                        .title("预计上市时间")
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .negativeColor(primaryColor)
                        .customView(datePicker, false)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                DatePicker datePicker = (DatePicker) dialog.getCustomView();
                                if (datePicker != null) {
                                    try {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append(datePicker.getYear()).append("-").append(datePicker.getMonth() + 1).append("-").append(datePicker.getDayOfMonth());
                                        SimpleDateFormat formateDate = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            tvTimeToMarket.setText(stringBuilder.toString());
                                            Date date = formateDate.parse(stringBuilder.toString());
                                            presaleDate = date.getTime();
                                        } catch (ParseException | NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        })
                        .show();
                break;
            // Member choice: the tapped row becomes isVipDiscount as 1 or 0, and "是" is
            // highlighted.
            case R.id.layoutIsMemberGoods:
            case R.id.tvIsMemberGoods: //是否会员商品
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.is_member_goods))
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .items(isMemberGoodsItems)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(isVipDiscount == 1 ? 1 : 0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which >= 0 && which < isMemberGoodsItems.size()) {
                                    tvIsMemberGoods.setText(isMemberGoodsItems.get(which));
                                    isVipDiscount = which == 1 ? 1 : 0;
                                    if (which == 1) { //是
                                        AndroidUtils.addUmengLog("app_addgoods_notvip");
                                        tvIsMemberGoods.setTextColor(mContext.getResources().getColor(R.color.color_13));
                                    } else {
                                        tvIsMemberGoods.setTextColor(mContext.getResources().getColor(R.color.color_2));
                                    }
                                }

                                return true;
                            }
                        })
                        .show();
                break;
            // The time picker starts 16 minutes ahead, just past the 15-minute limit checked on
            // confirm. The date and time are joined and parsed with "yyyy-MM-dd HH:mm" into
            // saleDate, and both sale-time labels show the result.
            case R.id.layoutTimeOfSellForAuction:
            case R.id.layoutTimeOfSell:
                View dateTimeView = LayoutInflater.from(this).inflate(R.layout.select_data_and_time_layout, null, false);
                TimePicker timePicker = (TimePicker) dateTimeView.findViewById(R.id.timePicker);
                if (timePicker != null) {
                    timePicker.setIs24HourView(true);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, 16);
                    timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                    timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                }
                new MaterialDialog.Builder(this)
                        .title("上架时间")
                        .widgetColor(primaryColor)
                        .positiveColor(primaryColor)
                        .negativeColor(primaryColor)
                        .customView(dateTimeView, false)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                StringBuilder stringBuilder = new StringBuilder();
                                DatePicker datePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.datePicker);
                                try {
                                    if (datePicker != null) {
                                        // A parse failure is swallowed, so saleDate and the labels
                                        // keep their earlier values before the range checks.
                                        datePicker.setMinDate(System.currentTimeMillis());
                                        stringBuilder.append(datePicker.getYear()).append("-").append(datePicker.getMonth() + 1).append("-").append(datePicker.getDayOfMonth());
                                    }
                                    SimpleDateFormat formateDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    stringBuilder.append(" ").append(String.valueOf(timePicker.getCurrentHour())).append(":").append(timePicker.getCurrentMinute());
                                    Date date = formateDate.parse(stringBuilder.toString());
                                    saleDate = date.getTime();
                                    tvTimeOfSell.setText(formateDate.format(saleDate));
                                    tvTimeOfSellForAuction.setText(formateDate.format(saleDate));
                                } catch (Exception e) {
                                }
                                com.apkfuns.logutils.LogUtils.d("PublishGoodsActivity, getTimeDiffInMins: " + DateUtil.getTimeDiffInMins(saleDate));
                                // A time under 15 minutes ahead or more than a year ahead, as
                                // DateUtil reports it, clears both labels and resets saleDate to
                                // 0, which the publish checks then refuse.
                                if (DateUtil.getTimeDiffInMins(saleDate) < 15) {
                                    showJustNoteDialog("设置时间必须在15分钟之后", "我知道了");
                                    tvTimeOfSell.setText("");
                                    tvTimeOfSellForAuction.setText("");
                                    saleDate = 0;
                                }
                                com.apkfuns.logutils.LogUtils.d("PublishGoodsActivity, getTimeDiffInYears: " + DateUtil.getTimeDiffInYears(saleDate));
                                if (DateUtil.getTimeDiffInYears(saleDate) > 1) {
                                    showJustNoteDialog("设置时间必须在1年之内", "我知道了");
                                    tvTimeOfSell.setText("");
                                    tvTimeOfSellForAuction.setText("");
                                    saleDate = 0;
                                }
                            }
                        })
                        .show();
                break;
            // Opens the stock-mode screen with the current mode; the new mode comes back as an
            // ItemIndex event.
            case R.id.layoutStockCounting:
                AndroidUtils.addUmengLog("app_addgoods_stock");
                StockCountingActivity.openActivity(mContext, stockReduce);
                break;
            case R.id.tvWhatIsTop:
                showConfirmDialog(mContext, "封顶价", "出价达到封顶价拍卖结束，自动成交。", "", mContext.getString(R.string.confirm), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        dismissConfirmDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tvWhatIsRetention:
                showConfirmDialog(mContext, "保留价", "拍卖结束后最高出价未达保留价，则拍品流拍，且双方不构成违约。", "", mContext.getString(R.string.confirm), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        dismissConfirmDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the stock label from the current stockReduce.
     */
    public void onEventMainThread(MarketHolders.PlaceholderHotel event) {//商品扣库存模式发生变更
        updateStockCountingText();
    }

    /**
     * Closes this screen when a PlaceholderFoxtrot is posted.
     */
    public void onEventMainThread(MarketHolders.PlaceholderFoxtrot event) {
        finish();
    }

    /**
     * Takes the chosen stock-reduce mode from the event and redraws the label.
     */
    public void onEventMainThread(MarketHolders.ItemIndex itemIndex) {
        if (itemIndex != null) {
            stockReduce = itemIndex.getIndex();
            updateStockCountingText();
        }
    }

    /**
     * Receives the intent posted by startActivity with a collection and applies it like a filter
     * page result.
     */
    public void onEventMainThread(MarketHolders.IntentHolder intentHolder) {
        if (intentHolder != null) {
            disAttributesByIntent(intentHolder.getIntent());
        }
    }

    /**
     * 根据请求返回的Intent重新布局
     *
     * @param data
     */
    private void disAttributesByIntent(Intent data) {
        if (data != null) {
            MenuObject object = data.getParcelableExtra("categoryObject");
            if (object != null) {
                collectionId = object.getCollectionId();
                tvType.setText(object.getName());
                if (attObject != null) {
                    attObject.setCircleSelectedObj(object);
                }
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }
                Iterator<MenuObject> it = categoryList.iterator();
                while (it.hasNext()) {
                    MenuObject temp = it.next();
                    if (temp.getId() == object.getId() || (temp.getCommunityId() == object.getCommunityId()))
                        it.remove();
                }
                categoryList.add(object);
                tvAddCommunity.setVisibility(categoryList.size() >= MAX_SELL_TO_COMMUNITY_COUNT ? View.GONE : View.VISIBLE);
                if (selectedSellCommunityAdapter != null) {
                    selectedSellCommunityAdapter.notifyDataSetChanged();
                }
                model = data.getStringExtra("model");
                if (!TextUtils.isEmpty(data.getStringExtra("displayName"))) {
                    tvAttributes.setText(data.getStringExtra("displayName"));
                }
                if (!TextUtils.isEmpty(data.getStringExtra("displayName"))) {
                    etGoodsTitle.setText(data.getStringExtra("displayName"));
                }
                // The chosen attributes go into attObject when there is one, otherwise into
                // modelListSelectedObjAfterSelectAgain.
                ArrayList<MenuObjectWithKVObj> ba = data.getParcelableArrayListExtra("selected_attributes_list");
                if (ba != null) {
                    ArrayList<MenuObjectWithKVObj> attributesList = data.getParcelableArrayListExtra("selected_attributes_list");
                    if (attObject != null) {
                        attObject.setClassSelectedList(attributesList);
                    } else {
                        modelListSelectedObjAfterSelectAgain = attributesList;
                    }
                }
                stillHasPropertyAndSetLayout();
            }
        }
    }

    /**
     * Called by StyleList2Adapter when a row drag starts; passes it to the helper attached in
     * initViews.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Upper limit of chosen categories; the add-community button hides at this size.
     */
    private static final int MAX_SELL_TO_COMMUNITY_COUNT = 3;

}
