/*
 * Screen for publishing a new commodity or editing an existing one, chosen by the intent. In
 * create mode the intent's type name, subtype list and type list fill the form, the default
 * address is fetched and two placeholder picture slots are shown. In edit mode the commodity is
 * fetched by id, its pictures and values fill the form, and its class id is resolved against the
 * cached or freshly fetched type list. Choices made elsewhere arrive as EventBus events or an
 * activity result and update shared fields such as typeId, classId, brandId, scaleId and
 * addressId. checkData reads and validates the form before publish uploads the pictures and sends
 * a create or save request built from those fields.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.AddBabyImageGVAdapter;
import cn.britenor.android.jyq.businessModel.address.activity.AddAddressActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.eventbar.FirstAddSuccess;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.SubTypeAdapter;
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassification;
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassificationData;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeObj;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeSubObj;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.AttachmentClassificationRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityCreateRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommTypeListRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommoditySaveRequest;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.order.request.DefaultAddressRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.SelectPhotosUtils;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.MyGridView;
import cn.britenor.android.jyq.widget.edittext.UIEditText;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces: the picture grid adapter calls delete(int), the subtype
 * list calls onClick(int), and SelectPhotosUtils calls addPhotoToList and deletePhotoFormList
 * after the picture list changes.
 */
public class PublishNonstandardComActivity extends BaseActivity implements AddBabyImageGVAdapter.Operation, SubTypeAdapter.onItemClickListener, SelectPhotosUtils.SetPictureCallback {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.etCommName)
    UIEditText etCommName;
    @Bind(R.id.etDescription)
    EditText etDescription;
    @Bind(R.id.gvCommPic)
    MyGridView gvCommPic;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.et_sell_price)
    UIEditText etSellPrice;
    @Bind(R.id.et_gain_price)
    UIEditText etGainPrice;
    @Bind(R.id.et_postage)
    UIEditText etPostage;
    @Bind(R.id.iv_postage_free)
    ImageView ivPostageFree;
    @Bind(R.id.tv_commodity_location)
    TextView tvCommodityLocation;
    @Bind(R.id.rb_accept_rule)
    RadioButton rbAcceptRule;
    @Bind(R.id.rvSubType)
    RecyclerView rvSubType;
    @Bind(R.id.tv_publish_hint)
    TextView tvPublishHint;
    @Bind(R.id.ll_trade_rule)
    LinearLayout llTradeRule;
    @Bind(R.id.tv_publish_commodity)
    TextView tvPublishCommodity;
    @Bind(R.id.tvBrand)
    TextView tvBrand;
    @Bind(R.id.tvSpec)
    TextView tvSpec;
    @Bind(R.id.llAttachmentType)
    LinearLayout llAttachmentType;
    @Bind(R.id.llSubType)
    LinearLayout llSubType;
    @Bind(R.id.lineSubType)
    View lineSubType;
    @Bind(R.id.etStock)
    UIEditText etStock;
    @Bind(R.id.llBottomButton)
    LinearLayout llBottomButton;
    @Bind(R.id.tvStore)
    TextView tvStore;
    @Bind(R.id.tvPublish)
    TextView tvPublish;

    /**
     * Passed to SelectPhotosUtils as its choose limit.
     */
    private static final int MAX_CHOOSE_NUM = 8;
    public static final String TYPE_ID = "type_id";
    public static final String TYPE_SUB_LIST = "type_sub_list";
    public static final String TYPE_NAME = "type_name";
    public static final String ID = "id";

    /**
     * typeId value for which the brand and scale row is shown, brand and scale are required by
     * checkData, and their ids are sent; for any other type both are sent as 0.
     */
    private static final int ATTACHMENT_ID = 2;
    /**
     * Request code for the address picker; onActivityResult hands results with this code to
     * onAddressResult.
     */
    private static final int SET_ADDRESS = 10010;

    private String title;
    private String remark;
    private String price;//售价
    /**
     * -1 means no location yet, which checkData rejects; the default-address response, the edit
     * data or the address picker set it.
     */
    private int addressId = -1;//商品所在地id
    /**
     * Filled in publish after the upload: cover holds the first upload result as a JSON string,
     * picList the remaining results as a JSON array string or an empty string.
     */
    private String picList;
    private String cover;
    private AddBabyImageGVAdapter adapter;
    public static final String IS_EDIT = "is_edit";
    public static final String TYPE_LIST = "type_list";
    /**
     * Create-mode intent. Both lists are put as Serializable, so the lists passed in must be
     * serializable at runtime or the cast fails. The new-task flag lets a context that is not an
     * activity start the screen.
     */
    public static Intent openActivity(Context context, int id, String name, List<CommTypeSubObj> CommTypeSubObj, List<CommTypeObj> commTypeObjs) {
        Intent intent = new Intent(context, PublishNonstandardComActivity.class);
        intent.putExtra(TYPE_ID, id);
        intent.putExtra(TYPE_NAME, name);
        intent.putExtra(TYPE_SUB_LIST, (Serializable) CommTypeSubObj);
        intent.putExtra(TYPE_LIST, (Serializable) commTypeObjs);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Edit-mode intent: only the commodity id and the edit flag, so initData leaves typeId at 0
     * and the name and type lists unset until the detail response resolves them.
     */
    public static Intent openEditActivity(Context context, int pid, boolean is_edit) {
        Intent intent = new Intent(context, PublishNonstandardComActivity.class);
        intent.putExtra(ID, pid);
        intent.putExtra(IS_EDIT, is_edit);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private int typeId;
    private String typeName;
    private CustomDialog mDialog;
    private Context mContext;
    private List<CommTypeObj> typeList = new ArrayList<>();
    private List<CommTypeSubObj> typeSubList = new ArrayList<>();
    private SubTypeAdapter subTypeAdapter;

    private String mainUrl = "";
    private String postFee;
    private String gainPrice;
    private List<Photo> listPhoto = new ArrayList<>();
    private SelectPhotosUtils selectPhotosUtils;
    private CommodityListItem commodityInfo;
    private int pId;

    private String brandName = "";
    private String scaleName = "";
    private List<AttachmentClassification> brandList = new ArrayList<>();
    private List<AttachmentClassification> scaleList = new ArrayList<>();

    /**
     * Index of the last brand or scale matched by matchBrand or matchScale; -1 until a match.
     */
    private int brandFlag = -1;
    private int scaleFlag = -1;
    /**
     * 0 means none chosen; checkData demands at least 1 of each for an attachment.
     */
    private int scaleId = 0;//规格
    private int brandId = 0;//品牌
    /**
     * -1 means no class chosen, which checkData rejects. getDefaultSubType, the subtype tap, the
     * StyleGroup event or the edit data set it.
     */
    private int classId = -1;//子类id
    /**
     * Changed by postageFreeClick, by the postage text watcher and by initEditViews; publish sends
     * postage 0.0 in edit mode when it is 1.
     */
    private int isFreeShipping = 0;//是否包邮 0不包邮 1包邮
    private int stock = 1;//库存
    /**
     * Set by the button handlers just before publish and sent only with a create request.
     */
    private int releaseType = 0;//发布方式，1:立即发布，2:添加到仓库

    /**
     * Mirrors the accept-rules button, whose click handler keeps the two in step.
     */
    private boolean isAccept = true;
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData must run first because isEdit and typeId pick the branch
        // below, and selectPhotosUtils must exist before initViews builds the grid from its
        // picture list or the detail response uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_nonstandard_commodity);
        ButterKnife.bind(this);
        // Registers the onEventMainThread handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        mContext = this;

        initData();
        selectPhotosUtils = new SelectPhotosUtils(this, MAX_CHOOSE_NUM, this);
        if (isEdit) {
            requestCommData();//获取详情
        } else {
            requestDefaultAddress();
            initViews();
        }

        // In edit mode matchCommType, reached from the detail response, uses subTypeAdapter, which
        // is only created on the next lines of this method.
        initListeners();
        // 商品需要的数据
        subTypeAdapter = new SubTypeAdapter(mContext, typeSubList);
        subTypeAdapter.setItemClickListener(this);
        rvSubType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvSubType.setAdapter(subTypeAdapter);

        etPostage.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etGainPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etSellPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        etStock.setFilters(new InputFilter[]{new NumInputFilterUtil(3, 0)});
        // Starts stock at 1, the same as the stock field's default; in edit mode initEditViews
        // writes the goods' stock over it.
        etStock.setText("1");

        // When either list is missing from the cache, this posts an event that this activity's own
        // handler turns into a request.
        getBrandAndScaleList();//获取后台设置的规格型号和品牌列表

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // Create-mode setup. The brand and scale row is shown only when the type from the intent
        // is the attachment type.
        headerTitle.setText(R.string.market_publish_commodity_title);
        rbAcceptRule.setChecked(true);
        tvType.setText(typeName);
        if (typeId == ATTACHMENT_ID) {
            llAttachmentType.setVisibility(View.VISIBLE);
        } else {
            llAttachmentType.setVisibility(View.GONE);
        }
        // initGVAdapter must run after selectPhotosUtils is built; getDefaultSubType may set
        // classId from typeId here.
        initGVAdapter();
        getDefaultSubType();
        tvPublishCommodity.setVisibility(View.GONE);
        llBottomButton.setVisibility(View.VISIBLE);
        tvPublish.setText(R.string.market_publish_commodity_title);
        tvStore.setText(R.string.place_storehouse);
    }

    /**
     * 编辑商品填充数据
     */
    private void initEditViews(CommodityListItem commodityInfo) {
        //标题，描述，售价，成本价，包邮，库存，位置，品牌，型号，图片
        llBottomButton.setVisibility(View.GONE);
        tvPublishCommodity.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.edit_commodity);
        tvPublishCommodity.setText(R.string.finish);
        tvPublishHint.setVisibility(View.GONE);
        llTradeRule.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(commodityInfo.getModelName())) {
            etCommName.setText(commodityInfo.getModelName());
        }

        if (!TextUtils.isEmpty(commodityInfo.getRemark())) {
            etDescription.setText(commodityInfo.getRemark());
        }

        // Stored prices are turned into display text by MoneyUtils before being written into the
        // price fields.
        etSellPrice.setText(MoneyUtils.getMoneyToString(commodityInfo.getPrice()));

        etGainPrice.setText(MoneyUtils.getMoneyToString(commodityInfo.getGainPrice()));//成本价

        // The postage text watcher also sets isFreeShipping from whether the text is empty, so the
        // explicit assignments after each setText keep the server's flag even when, for example, a
        // paid fee formats to empty text.
        if (commodityInfo.getIsFreeShipping() == 1) {
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
            etPostage.setText("");
            etPostage.setHint("0.00");
            isFreeShipping = 1;
        } else {
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free_normal);
            etPostage.setText(MoneyUtils.getMoneyToString(commodityInfo.getPostFee()));
            isFreeShipping = 0;
        }

        etStock.setText(String.valueOf(commodityInfo.getStock()));
        // Kept in step with the text here, though checkData parses etStock again before
        // publishing.
        stock = commodityInfo.getStock();

        // In edit mode classId comes from the goods, so getDefaultSubType never runs on this path.
        classId = commodityInfo.getClassId();
        // Also sets typeId to the type (the parent type when classId is a subtype) and, for an
        // attachment, its brand and scale, once the types are there.
        matchCommType(classId);

        //位置
        if (commodityInfo.getAddress() != null) {
            if (!TextUtils.isEmpty(commodityInfo.getAddress().getCityName())) {
                tvCommodityLocation.setText(commodityInfo.getAddress().getCityName());
            } else {
                tvCommodityLocation.setText(commodityInfo.getAddress().getCountryName());
            }
            // If the goods carry no address, addressId stays -1 and checkData asks for a location.
            addressId = commodityInfo.getAddress().getId();
        }

        // initEditGVAdapter copies listPhoto into the SelectPhotosUtils picture list that the
        // adapter shows.
        initEditGVAdapter();
        adapter.setData(listPhoto);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化图片
     */
    private void initPictures() {
        // Builds listPhoto for the grid: the extra pictures, then the main picture put in front at
        // index 0, then one placeholder slot if there is room. For example, a main picture plus 3
        // extras gives 4 entries and a placeholder makes 5.
        listPhoto.clear();
        if (commodityInfo.getPicList() != null) {
            listPhoto.addAll(commodityInfo.getPicList());
        }

        if(commodityInfo!=null && commodityInfo.getMainPic()!=null){
            listPhoto.add(0, commodityInfo.getMainPic());
            mainUrl = commodityInfo.getMainPic().getUrl();
            // Marks the main slot as filled, so tapping index 0 no longer opens the main-picture
            // camera and checkData accepts the form.
            selectPhotosUtils.setHasMainPhto();
        }

        // The placeholder is added only below nine entries; the grid's click handler uses the same
        // count of nine to decide whether the last slot can still add a picture.
        if (listPhoto.size() < 9) {
            listPhoto.add(selectPhotosUtils.getPlaceholder(mContext));
        }

        // Only the extra pictures are handed over as online photos; the main picture was
        // registered through setHasMainPhto above.
        selectPhotosUtils.setOnlinePhoto(commodityInfo.getPicList());

    }

    /**
     * 获取次分类列表数据
     */
    private void getDefaultSubType() {
        // Without subtypes the chosen type is itself the class, so classId takes typeId and passes
        // checkData. With subtypes the row is shown and classId stays as it is until a subtype is
        // tapped.
        if (typeSubList == null || typeSubList.isEmpty()) {
            classId = typeId;
            llSubType.setVisibility(View.GONE);
            lineSubType.setVisibility(View.GONE);
        } else {
            llSubType.setVisibility(View.VISIBLE);
            lineSubType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取缓存的规格和品牌列表
     */
    private void getBrandAndScaleList() {
        // Either list may come back null from the cache; matchBrand and matchScale check for null
        // before scanning.
        brandList = AppCache.getInstance().getAttachmentBrands();
        scaleList = AppCache.getInstance().getAttachmentSpecifications();
        if (brandList == null || scaleList == null) {
            EventBus.getDefault().post(new MarketHolders.LoadAttachmentClassifications());
        }

    }

    /**
     * Loads the brands and scales (10/17) into the cache and this form's pickers.
     */
    public void onEventMainThread(MarketHolders.LoadAttachmentClassifications load) {
        // Called when getBrandAndScaleList posts the load event. On a null response neither the
        // cache nor the fields change.
        AttachmentClassificationRequest.requestAttachmentClassification(new UiResponseListener<AttachmentClassificationData>(this, false) {
            @Override
            public void onResponseSuccess(AttachmentClassificationData data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    AppCache.getInstance().setAttachmentBrands(data.getBrandlist());
                    AppCache.getInstance().setAttachmentSpecifications(data.getScaleList());
                    brandList = data.getBrandlist();
                    scaleList = data.getScaleList();
                }
            }
        }).sendRequest();
    }

    private void initListeners() {
        // A radio button cannot be unchecked by tapping it, so this handler flips both the check
        // and isAccept on every tap.
        rbAcceptRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAccept) {
                    rbAcceptRule.setChecked(true);
                    isAccept = true;
                } else {
                    rbAcceptRule.setChecked(false);
                    isAccept = false;
                }
            }
        });

        // Any postage text means paid shipping, empty text means free shipping. For example,
        // typing "5" sets isFreeShipping to 0 and clearing it again sets 1. postageFreeClick's
        // setText("") also passes through here.
        etPostage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    ivPostageFree.setImageResource(R.mipmap.icon_postage_free_normal);
                    isFreeShipping = 0;
                } else {
                    ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
                    isFreeShipping = 1;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning true marks the send action or Enter key as handled, so neither does anything
        // further in this field.
        etDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });

        etCommName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
    }

    private void initEditGVAdapter() {
        // Appends listPhoto to the picture list owned by SelectPhotosUtils; that list is what the
        // adapter shows and what later picture callbacks change.
        selectPhotosUtils.getPictureList().addAll(listPhoto);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        adapter = new AddBabyImageGVAdapter(mContext, R.layout.gv_add_image_list_item, selectPhotosUtils.getPictureList(), this, width, Glide.with(mContext), true);
        gvCommPic.setAdapter(adapter);

        // A tap on index 0 while no main picture exists opens the main-picture camera. A tap on
        // the last slot opens the normal camera, but in a full list of nine only when that slot is
        // still a placeholder, recognised by its resource URL. For example, in a list of 5 a tap
        // on index 4 opens the camera, while nine real pictures ignore the tap.
        gvCommPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int size = selectPhotosUtils.getPictureList().size();
                if (i == 0 && !selectPhotosUtils.hasMainPhoto()) {
                    selectPhotosUtils.showMainCamera();
                    return;
                }
                if (i == size - 1) {
                    if (size == 9) {
                        if (selectPhotosUtils.getPictureList().get(i).getUrl().contains("android.resource://")) {
                            selectPhotosUtils.showCamera();
                        }
                    } else {
                        selectPhotosUtils.showCamera();
                    }
                }

            }
        });
    }

    private void initGVAdapter() {
        // Two placeholders start the grid: index 0 stands for the main picture and index 1 is the
        // add slot, so in the handler below index 0 opens the main camera and index 1, being size
        // minus one, opens the normal camera.
        selectPhotosUtils.getPictureList().add(selectPhotosUtils.getPlaceholder(mContext));
        selectPhotosUtils.getPictureList().add(selectPhotosUtils.getPlaceholder(mContext));
        int width = getWindowManager().getDefaultDisplay().getWidth();
        adapter = new AddBabyImageGVAdapter(mContext, R.layout.gv_add_image_list_item, selectPhotosUtils.getPictureList(), this, width, Glide.with(mContext), true);
        gvCommPic.setAdapter(adapter);

        gvCommPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int size = selectPhotosUtils.getPictureList().size();
                if (i == 0 && !selectPhotosUtils.hasMainPhoto()) {
                    selectPhotosUtils.showMainCamera();
                    return;
                }
                if (i == size - 1) {
                    if (size == 9) {
                        if (selectPhotosUtils.getPictureList().get(i).getUrl().contains("android.resource://")) {
                            selectPhotosUtils.showCamera();
                        }
                    } else {
                        selectPhotosUtils.showCamera();
                    }
                }

            }
        });

    }

    private void initData() {

        // Missing extras fall back to false for isEdit and 0 for typeId and pId. typeSubList
        // becomes null without TYPE_SUB_LIST, which getDefaultSubType and matchCommType both
        // tolerate.
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        typeId = getIntent().getIntExtra(TYPE_ID, 0);
        pId = getIntent().getIntExtra(ID, 0);
        typeName = getIntent().getStringExtra(TYPE_NAME);
        // Both lists are replaced by the intent values; the edit factory puts no type list, so
        // typeList keeps its empty list for matchCommType to fill.
        if (getIntent().hasExtra(TYPE_LIST)) {
            typeList = getIntent().getParcelableArrayListExtra(TYPE_LIST);
        }
        typeSubList = getIntent().getParcelableArrayListExtra(TYPE_SUB_LIST);
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Both the header back button and the system back key go through the same confirmation
        // dialog instead of closing at once.
        backConfirm();
    }

    @Override
    public void onBackPressed() {
        backConfirm();
    }

    @OnClick(R.id.tv_publish_commodity)
    public void onPublishClick() {
        LogUtils.d("---list---" + selectPhotosUtils.getPictureList());
        if (checkData()) {
            releaseType = 1;
            publish();
        }
    }

    @OnClick(R.id.tvPublish)
    public void onClick() {
        LogUtils.d("---list---" + selectPhotosUtils.getPictureList());
        if (checkData()) {
            releaseType = 1;
            publish();
        }
    }

    @OnClick(R.id.tvStore)
    public void onStoreClick() {
        LogUtils.d("---list---" + selectPhotosUtils.getPictureList());
        if (checkData()) {
            releaseType = 2;//仓库
            publish();
        }
    }

    @OnClick(R.id.iv_postage_free)
    public void postageFreeClick() {//包邮或不包邮
        if (isFreeShipping == 0) {
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
            etPostage.setText("");
            etPostage.setHint("0.00");
            etPostage.setEnabled(false);
            isFreeShipping = 1;
        } else {
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free_normal);
            etPostage.setEnabled(true);
            isFreeShipping = 0;
        }
    }

    @OnClick(R.id.tvBrand)
    public void onBrandClick() {
        startActivity(ChooseBrandActivity.openActivity(mContext, brandList));
    }

    @OnClick(R.id.tvSpec)
    public void onSpecClick() {
        startActivity(ChooseScaleActivity.openActivity(mContext, scaleList));
    }

    /**
     * 交易规则
     */
    @OnClick(R.id.tv_trade_rule)
    public void tradeRuleClick() {
        WebViewHelper helper = new WebViewHelper("https://www.market-rules.example/api/pages/help-center/product-publish-rule.html");
        helper.setShowIm(true);
        WebViewActivity.openActivity(this, helper);
    }

    @OnClick(R.id.tvType)
    public void onChooseTypeClick() {
        startActivity(ChooseCommTypeActivity.openActivity(mContext, typeList));
        MobclickAgent.onEvent(this, "app_release goods_category");
    }

    @OnClick(R.id.ll_baby_location)
    public void babyLocationClick() {
        if (!TextUtils.isEmpty(tvCommodityLocation.getText().toString())) {
            startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SET_ADDRESS);
        } else {
            startActivity(AddAddressActivity.openAddAddressPage(mContext, true));
        }
    }

    /**
     * Copies the form into the fields publish sends, then validates. Stock is parsed first: empty
     * or non-numeric text, or a value below 1 such as "0", shows the stock toast and fails. The
     * other checks then run in order and only the first failure shows a toast. Attachments also
     * need brand and scale ids of at least 1, and a title with emoji is refused. Returns true only
     * when every check passes.
     */
    private boolean checkData() {
        title = etCommName.getText().toString().trim();
        remark = etDescription.getText().toString().trim();
        price = etSellPrice.getText().toString().trim();
        gainPrice = etGainPrice.getText().toString().trim();
        postFee = etPostage.getText().toString().trim();
        try {
            stock = Integer.valueOf(etStock.getText().toString());
            if (stock < 1) {
                ToastUtils.showShort(getString(R.string.publish_toast_stock));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(getString(R.string.publish_toast_stock));
            return false;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getString(R.string.publish_toast_title));
        } else if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_price));
        } else if (TextUtils.isEmpty(postFee) && isFreeShipping == 0) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_postfee));
        } else if (addressId < 0) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_location));
        } else if (classId < 0) {
            ToastUtils.showShort(getString(R.string.publish_toast_class_id));
        } else if (!selectPhotosUtils.hasMainPhoto()) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_main_pic));
        } else if (!isAccept) {
            ToastUtils.showShort(getString(R.string.publish_comm_toast_accept_rules));
        } else {
            if (typeId == ATTACHMENT_ID) {
                if (brandId < 1) {
                    ToastUtils.showShort(getString(R.string.publish_comm_toast_brand));
                    return false;
                }

                if (scaleId < 1) {
                    ToastUtils.showShort(getString(R.string.publish_comm_toast_spec));
                    return false;
                }
            }

            if (StringUtil.containsEmoji(title)) {
                ToastUtils.showShort(R.string.no_emoji_warning);
            } else {
                return true;
            }

        }
        return false;
    }

    private void backConfirm() {
        // The dialog's ok button closes the screen without saving; cancel only dismisses the
        // dialog and the form stays as it is.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                finish();
            }

            @Override
            public void cancel() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }, "确定", "取消");
        mDialog.show();
    }

    private void publish() {

        selectPhotosUtils.setUpdatePictureToOSS(new SelectPhotosUtils.UpdateToOssCallback() {
            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void after(List<JsonObject> results) {
                // The first upload result becomes the cover and the rest the picture list. For
                // example, three results give cover as the first JSON object's text and picList as
                // a two-item JSON array string. Null or empty results leave cover and picList as
                // they were, null at first.
                if (results != null && !results.isEmpty()) {
                    LogUtils.d("---oss---" + results.toString());
                    cover = results.get(0).toString();
                    results.remove(0);
                    if (!results.isEmpty()) {
                        picList = results.toString();
                    } else {
                        picList = "";
                    }
                }

                if (isEdit) {
                    // Edit save for pId. Postage is sent as 0.0 when shipping is free and
                    // otherwise parsed from postFee, while brand and scale are sent only for the
                    // attachment type. Success posts four refresh events so screens showing market
                    // data can reload, then closes this screen.
                    CommoditySaveRequest.saveCommodityWithCategories(true, pId, 0, title, remark, addressId, isFreeShipping, 1, Double.valueOf(price).doubleValue(), picList, cover, "", "", isFreeShipping == 1 ? 0.0 : Double.valueOf(postFee).doubleValue(), stock, gainPrice, classId, typeId == ATTACHMENT_ID ? scaleId : 0, typeId == ATTACHMENT_ID ? brandId : 0, new UiResponseListener<NoDataResponse>(PublishNonstandardComActivity.this, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(response, msg, tag, isCache);
                            ToastUtils.showShort(msg);
                            dismissProgress();
                            EventBus.getDefault().post(new Event.RefreshMarketData());
                            EventBus.getDefault().post(new MarketHolders.RefreshCommodityDetail());
                            EventBus.getDefault().post(new MarketHolders.RefreshSellingList());
                            EventBus.getDefault().post(new MarketHolders.RefreshStoreList());
                            finish();
                        }

                        @Override
                        public void onResponseError(String msg) {
                            super.onResponseError(msg);
                            dismissProgress();
                        }

                        @Override
                        public void onResponseTokenTimeout() {
                            super.onResponseTokenTimeout();
                            dismissProgress();
                        }

                        @Override
                        public void onResponseFailure(Exception e, Object obj) {
                            super.onResponseFailure(e, obj);
                            dismissProgress();
                        }
                    }).sendRequest();

                } else {
                    // Create request sending the checked field values, with releaseType choosing
                    // between publishing now and storage. On success it shows the server message
                    // and dismisses progress but keeps the screen open.
                    CommodityCreateRequest.sendCommodityCreate(title, cover, classId, gainPrice, price, isFreeShipping, addressId, picList, remark, postFee, stock,
                            typeId == ATTACHMENT_ID ? scaleId : 0, typeId == ATTACHMENT_ID ? brandId : 0, releaseType, new UiResponseListener<NoDataResponse>(PublishNonstandardComActivity.this, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(response, msg, tag, isCache);
                                    ToastUtils.showShort(msg);
                                    dismissProgress();
                                }

                                @Override
                                public void onResponseError(String msg) {
                                    super.onResponseError(msg);
                                    dismissProgress();
                                }

                                @Override
                                public void onResponseTokenTimeout() {
                                    super.onResponseTokenTimeout();
                                    dismissProgress();
                                }

                                @Override
                                public void onResponseFailure(Exception e, Object obj) {
                                    super.onResponseFailure(e, obj);
                                    dismissProgress();
                                }
                            }).sendRequest();

                }

            }

            @Override
            public void updateFailure() {
                dismissProgress();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to SelectPhotosUtils first, for picked or captured photos, and
        // then checked for the address request code.
        selectPhotosUtils.setOnActivityResult(requestCode, resultCode, data);

        if (requestCode == SET_ADDRESS) {
            onAddressResult(resultCode, data);
        }

    }

    @Override
    public void addPhotoToList(List<Photo> results) {
        if (results.size() >= 10) {
            results.remove(9);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deletePhotoFormList(List<Photo> results) {
        if (results.size() == 8 && !results.get(7).getUrl().contains("android.resource://")) {
            results.add(selectPhotosUtils.getPlaceholder(mContext));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int i) {
        if (i == 0) {
            selectPhotosUtils.removeMainPhoto();
        } else {
            selectPhotosUtils.removePhotoItem(i);
        }
    }

    @Override
    public void onClick(int type) {
        classId = type;
    }


    /**
     * 获取默认地址
     */
    private void requestDefaultAddress() {
        // Prefers the city name for the label and falls back to the country name; a null response
        // leaves addressId at -1.
        DefaultAddressRequest.getDefaultAddress(true, new UiResponseListener<AddressItem>(this, false) {
            @Override
            public void onResponseSuccess(AddressItem addressItem, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(addressItem, msg, tag, isCache);
                if (addressItem != null) {
                    if (!TextUtils.isEmpty(addressItem.getCityName())) {
                        tvCommodityLocation.setText(addressItem.getCityName());
                    } else {
                        tvCommodityLocation.setText(addressItem.getCountryName());
                    }
                    addressId = addressItem.getId();
                }

            }

        }).sendRequest();
    }

    /**
     * 获取商品详情
     */

    private void requestCommData() {
        // Fetches the goods by pId. initPictures must run before initEditViews, because
        // initEditViews gives listPhoto to the grid adapter.
        CommodityItemRequest.fetchCommodityItem(true, new UiResponseListener<CommodityListItem>(this, false) {
            @Override
            public void onResponseSuccess(CommodityListItem commodityListItem, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(commodityListItem, msg, tag, isCache);
                if (commodityListItem != null) {
                    commodityInfo = commodityListItem;
                    initPictures();
                    initEditViews(commodityInfo);
                }
            }
        }, pId).sendRequest();
    }

    /**
     * Resolves a class id to its type name and subtype list. A top-level id hides the subtype row,
     * sets typeId to itself and selects no subtype (position -1). A subtype id shows the row, sets
     * typeId to its parent and selects that subtype's index. An attachment shows the goods' brand
     * and scale.
     */
    private void matchCommType(int id) {
        //先从缓存中拿数据，没有去请求数据
        if (AppCache.getInstance().getCommodityClassifications() != null) {
            // Only the cached list is searched synchronously. When the cache is empty, the response
            // callback fills it and matches the id again.
            typeList = AppCache.getInstance().getCommodityClassifications();
        } else {
            CommTypeListRequest.fetchCommTypes(new UiResponseListener<List<CommTypeObj>>(this, false) {
                @Override
                public void onResponseSuccess(List<CommTypeObj> commTypeObjs, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(commTypeObjs, msg, tag, isCache);
                    if (commTypeObjs != null) {
                        // Appends the fetched types to typeList and caches them, then runs the
                        // match again, which now finds the cache filled.
                        typeList.addAll(commTypeObjs);
                        AppCache.getInstance().setCommodityClassifications(commTypeObjs);
                        matchCommType(id);
                    } else { //防止数据获取失败
                        List<CommTypeObj> c;
                        c = AppCache.getInstance().getCommodityClassifications();
                        if (c != null) {
                            typeList.addAll(c);
                        }
                    }
                }
            }).sendRequest();
        }
        // Both subtype rows start hidden and position starts at -1; only a subtype match below
        // shows the rows and sets an index.
        llSubType.setVisibility(View.GONE);
        lineSubType.setVisibility(View.GONE);
        int position = -1;
        // A type whose own id matches ends the scan. A subtype match breaks only the inner loop,
        // so the scan goes on through later types. For example, if id 15 is the subtype at index 2
        // of type 3, typeId becomes 3 and position becomes 2.
        for (CommTypeObj c : typeList) {
            if (id == c.getId()) {//没有二级分类的情况
                typeName = c.getChineseName();
                typeId = c.getId();
                typeSubList = c.getSubList();
                break;
            } else if (c.getSubList() != null) {
                List<CommTypeSubObj> subList = c.getSubList();
                for (int i = 0; i < subList.size(); i++) {
                    if (id == subList.get(i).getId()) {//有二级分类的情况
                        llSubType.setVisibility(View.VISIBLE);
                        lineSubType.setVisibility(View.VISIBLE);
                        typeName = c.getChineseName();
                        typeId = c.getId();
                        typeSubList = subList;
                        position = i;
                        break;
                    }
                }
            }
        }

        tvType.setText(typeName);
        // The adapter receives the matched subtype list, which stays as it was when nothing
        // matched, and marks position as selected, with -1 selecting none.
        subTypeAdapter.setList(typeSubList);
        subTypeAdapter.setSelectedItem(position);
        subTypeAdapter.notifyDataSetChanged();
        //attachment
        if (typeId == ATTACHMENT_ID) {
            // For an attachment, the goods' brand and scale ids are taken over and their display
            // names looked up in the brand and scale lists.
            llAttachmentType.setVisibility(View.VISIBLE);
            brandId = commodityInfo.getBrandId();//品牌
            scaleId = commodityInfo.getScaleId();//型号
            tvBrand.setText(matchBrand(brandId));
            tvSpec.setText(matchScale(scaleId));
        }
    }


    private String matchBrand(int id) {
        // Returns the display name whose id matches and records its index. With no match or a null
        // list it returns the previous brandName, "" at first.
        for (int i = 0; brandList != null && i < brandList.size(); i++) {
            if (id == brandList.get(i).getId()) {
                brandName = brandList.get(i).getDisplayName();
                brandFlag = i;
                break;
            }
        }
        return brandName;
    }

    private String matchScale(int id) {
        // Same lookup as matchBrand for the scale list: with no match or a null list it returns
        // the previous scaleName.
        for (int i = 0; scaleList != null && i < scaleList.size(); i++) {
            if (id == scaleList.get(i).getId()) {
                scaleName = scaleList.get(i).getDisplayName();
                scaleFlag = i;
                break;
            }
        }
        return scaleName;
    }


    public void onEventMainThread(MarketHolders.StyleGroup styleGroup) {
        // A new type was picked: the subtype list is replaced and its selection cleared, and the
        // event's quantity is used as the type id. Without subtypes classId takes that id
        // directly; with subtypes classId goes back to -1, so a subtype must be tapped before
        // checkData passes.
        if (styleGroup != null) {
            typeSubList = styleGroup.getStyles();
            subTypeAdapter.setList(typeSubList);
            subTypeAdapter.setSelectedItem(-1);
            subTypeAdapter.notifyDataSetChanged();
            tvType.setText(styleGroup.getTitle());
            if (typeSubList == null || typeSubList.isEmpty()) {
                classId = styleGroup.getQuantity();
                llSubType.setVisibility(View.GONE);
                lineSubType.setVisibility(View.GONE);
            } else {
                classId = -1;
                llSubType.setVisibility(View.VISIBLE);
                lineSubType.setVisibility(View.VISIBLE);
            }
            typeId = styleGroup.getQuantity();
            if (typeId == ATTACHMENT_ID) {
                llAttachmentType.setVisibility(View.VISIBLE);
            } else {
                llAttachmentType.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(MarketHolders.LabelAmount labelAmount) {
        // The event's label is shown on tvBrand and its amount becomes brandId.
        if (labelAmount != null) {
            tvBrand.setText(labelAmount.getLabel());
            brandId = labelAmount.getAmount();
        }
    }

    public void onEventMainThread(Event.ClosePublishCommodityPage page) {
        // Closes this screen when that event is posted, without the back confirmation.
        finish();
    }

    public void onEventMainThread(MarketHolders.NameCount nameCount) {
        // The event's name is shown on tvSpec and its count becomes scaleId.
        if (nameCount != null) {
            tvSpec.setText(nameCount.getName());
            scaleId = nameCount.getCount();
        }
    }


    public void onEventMainThread(FirstAddSuccess firstAddSuccess) {
        // After an address is added, the default address is fetched again to fill the location and
        // addressId.
        requestDefaultAddress();
    }

    private void onAddressResult(int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves the current location unchanged. The
        // chosen address is read from the "result_code_object" extra, with the city name preferred
        // over the country name.
        if (RESULT_OK == resultCode) {
            AddressItem addressItem = data.getParcelableExtra("result_code_object");
            if (addressItem != null) {
                addressId = addressItem.getId();
                String name = addressItem.getCityName();
                if (!TextUtils.isEmpty(name)) {
                    tvCommodityLocation.setText(name);
                } else {
                    tvCommodityLocation.setText(addressItem.getCountryName());
                }
            }
        }
    }
}
