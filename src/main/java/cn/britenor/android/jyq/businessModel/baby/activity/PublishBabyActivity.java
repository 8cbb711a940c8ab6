/*
 * Screen for creating or editing a "baby" record: its category and model, title, main and flaw
 * photos, condition level, gain price, date, source, memo, currency and audit switch. onCreate
 * reads whichever intent extras a startActivity helper supplied and builds the form through
 * initViews. It then fills a Treasure from the attribute object, from the collection, or from an
 * existing BabyDetailNew. It loads currencies and finally pushes the Treasure's values into the
 * form. Sub-screens for photos, category and attributes report back through onActivityResult,
 * which updates the shared fields category, model, photoList, photoFlawList and their selections.
 * The finish button copies the form into the Treasure and uploads the main photos, then the flaw
 * photos when the phase calls for them. It then sends BabySaveRequest, and this activity itself,
 * as the ResponseListener, closes the screen on success.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.adapter.CurrencyAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.BabySaveRequest;
import cn.britenor.android.jyq.businessModel.baby.request.CurrencyListRequest;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.businessModel.baby.object.CurrencyObject;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.businessModel.market.request.CategoryNameRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being a screen, the class is the currency adapter's click listener and the response
 * listener for the save request.
 */
public class PublishBabyActivity extends BaseActivity implements CurrencyAdapter.onItemClickListener,BaseRequestWrapper.ResponseListener {

    /**
     * Holds this activity so that anonymous listeners and dialogs can use it as their Context.
     */
    private Context mContext;
    private static final int MAX_PHOTO_COUNT = 9;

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
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.layoutSelectGoodsType)
    LinearLayout layoutSelectGoodsType;
    @Bind(R.id.tvAttributes)
    TextView tvAttributes;
    @Bind(R.id.layoutSelectGoodsAttribute)
    LinearLayout layoutSelectGoodsAttribute;
    @Bind(R.id.etBabyTitle)
    EditText etBabyTitle;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.flawPhotoUpload)
    PhotoPickup flawPhotoUpload;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.ivAddFlawPhoto)
    ImageView ivAddFlawPhoto;
    @Bind(R.id.tvFlawPhotoCount)
    TextView tvFlawPhotoCount;
    @Bind(R.id.tvFlawTitle)
    TextView tvFlawTitle;
    @Bind(R.id.layoutFlawPhoto)
    FrameLayout layoutFlawPhoto;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.viewReservation)
    View viewReservation;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.tvSeriousFlaw)
    TextView tvSeriousFlaw;
    @Bind(R.id.tvFlaw)
    TextView tvFlaw;
    @Bind(R.id.tvGood)
    TextView tvGood;
    @Bind(R.id.etGainPrice)
    EditText etGainPrice;
    @Bind(R.id.etSaveTime)
    EditText etSaveTime;
    @Bind(R.id.layoutSaveTime)
    LinearLayout layoutSaveTime;
    @Bind(R.id.etSaveForm)
    EditText etSaveForm;
    @Bind(R.id.layoutSaveForm)
    LinearLayout layoutSaveForm;
    @Bind(R.id.etSaveMemo)
    EditText etSaveMemo;
    @Bind(R.id.layoutSaveMemo)
    LinearLayout layoutSaveMemo;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.swAuth)
    Switch swAuth;
    @Bind(R.id.tvAuthNote)
    TextView tvAuthNote;
    @Bind(R.id.llAuth)
    LinearLayout llAuth;
    @Bind(R.id.tvCurrency)
    TextView tvCurrency;
    @Bind(R.id.tvBabyName)
    TextView tvBabyName;
    @Bind(R.id.rvCurrency)
    RecyclerView rvCurrency;
    @Bind(R.id.ivEditName)
    ImageView ivEditName;

    private BaseCollectionObject baseCollectionObject;
    private MenuObject category;
    /**
     * The chosen model string; the empty string means none. Choosing a new category clears it, and
     * it is passed as-is to the category-name and save requests.
     */
    private String model = "";
    /**
     * Collection id sent with the save request; it stays 0 unless a BaseCollectionObject was
     * supplied.
     */
    private int collectionId;
    /**
     * Sent to the save request; it is 1 while the auth switch is checked and 0 otherwise, and is
     * first copied from the collection when one is given.
     */
    private int auditState;
    private Treasure treasure;
    /**
     * Value of the "toType" extra. When it equals 1004, the header shows the edit title and a
     * successful save posts BabyCollect; when it equals 1002, the save posts BabyShare instead.
     */
    private int doType;
    /**
     * Owner name ("1" or "2") of the PhotoPickup tapped last; camera, gallery and crop results go
     * only to the picker whose name matches it.
     */
    private String photoPickupOwnName;
    /**
     * JSON text of the uploaded main-photo resources, filled in the upload callback just before
     * the save request.
     */
    private String photoListString = "";
    /**
     * Stays "" unless flaw photos were uploaded, which only happens for phases 2 and 3.
     */
    private String flawPhotoListString = "";
    private GoodsAttributesObject attObject;
    private BabyDetailNew babyDetailNew;
    /**
     * Condition phase, 1, 2 or 3; the seek bar shows it as progress 4 - phase, so phase 1 is
     * progress 3.
     */
    private int goodsPhase = 1;
    /**
     * Main photos, cover first. This list is handed to the photo editor and replaced by the list
     * it returns.
     */
    private List<Photo> photoList = new ArrayList<>();
    private List<Photo> photoFlawList = new ArrayList<>();
    /**
     * Name of the category loaded into the form; a category result with this same name is ignored.
     */
    private String defaultTypeName = "";
    /**
     * Extra text typed in the name-supplement dialog; it is appended to babyTitleOrigin in the
     * title and saved on the Treasure.
     */
    private String subName;
    /**
     * Base title that the name-supplement dialog prefixes to its input; while it is empty, the
     * dialog leaves the title unchanged.
     */
    private String babyTitleOrigin;
    private MaterialDialog materialDialog;
    private String modelName;
    private CurrencyAdapter cAdapter;
    /**
     * Set from the existing record when editing, and replaced whenever a currency is tapped; both
     * it and currencyName are copied into the Treasure on save.
     */
    private int currencyId;
    private String currencyName;

    /**
     * Category chosen in the category screen when there is no attObject; it is also built from the
     * current category before the attribute screens are opened.
     */
    private MenuObject circleSelectedObjAfterSelectAgain;//重新选择类别后返回的类别
    private List<MenuObjectWithKVObj> modelListSelectedObjAfterSelectAgain;//进入选择规格，返回的类别已选择的规格列表
    /**
     * Entry point from an attribute object; it always sets toType to 1002, so this path saves with
     * the add message.
     */
    public static void startActivity(Context context, GoodsAttributesObject attObject) {
        Intent intent = new Intent(context, PublishBabyActivity.class);
        intent.putExtra("babyAttributes", attObject);
        intent.putExtra("toType", 1002);
        context.startActivity(intent);
    }

    /**
     * Entry point from a collection only; onCreate then takes the branch that builds a new
     * Treasure from the collection's category or category option.
     */
    public static void startActivity(Context context, BaseCollectionObject baseCollectionObject, int type) {
        Intent intent = new Intent(context, PublishBabyActivity.class);
        intent.putExtra("collectionInfo", baseCollectionObject);
        intent.putExtra("toType", type);
        context.startActivity(intent);
    }

    /**
     * Entry point for editing. Passing both the detail and the collection selects the branch of
     * onCreate that pre-fills every field and the photos.
     */
    public static void startActivity(Context context, BabyDetailNew babyDetailNew, BaseCollectionObject baseCollectionObject, int type) {
        Intent intent = new Intent(context, PublishBabyActivity.class);
        intent.putExtra("babyDetail", babyDetailNew);
        intent.putExtra("collectionInfo", baseCollectionObject);
        intent.putExtra("toType", type);
        context.startActivity(intent);
    }

    /**
     * Called by EventBus on the main thread when a BabyAlbum event is posted; the isFinishing
     * check avoids calling finish twice.
     */
    public void onEventMainThread(BabyStateHolder.BabyAlbum e) {
        if (!isFinishing())
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_baby);
        // Must run before anything else touches the view fields, since they stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        // Every extra is read before initViews, because initViews decides title, visibility and
        // editability from doType, attObject and baseCollectionObject.
        attObject = getIntent().getParcelableExtra("babyAttributes");
        doType = getIntent().getIntExtra("toType", 0);
        baseCollectionObject = getIntent().getParcelableExtra("collectionInfo");
        treasure = getIntent().getParcelableExtra("babyInfo");
        babyDetailNew = getIntent().getParcelableExtra("babyDetail");
        initViews();
        // Attribute-object path: the category and model come from attObject and a blank Treasure
        // is created; setEditTreasureValue later fills the form from this category.
        if (attObject != null) {
            treasure = new Treasure();
            category = attObject.getCircleSelectedObj();
            model = attObject.getModel();
            tvType.setText(attObject.getCircleSelectedObj() == null ? "" : attObject.getCircleSelectedObj().getName());
            tvAttributes.setText(attObject.getDisplayModelName());
            MenuObject menuObject = attObject.getCircleSelectedObj();
            tvType.setText(menuObject == null ? "" : attObject.getCircleSelectedObj().getName());
            // The attribute row is shown only when the category is known and its getHasProperty()
            // returns 1.
            if(menuObject == null){
                layoutSelectGoodsAttribute.setVisibility(View.GONE);
            }else{
                layoutSelectGoodsAttribute.setVisibility(menuObject.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
            }
            // When a model is present, the server is asked for a name; a non-empty answer becomes
            // both the title and the base for the name-supplement dialog.
            if (!TextUtils.isEmpty(model)) {
                CategoryNameRequest.requestCategoryName(category == null ? "0" : String.valueOf(category.getId()), model, collectionId, new UiResponseListener<String>(this, true) {
                    @Override
                    public void onResponseSuccess(String categoryName, String msg, Object tag, boolean cached) {
                        super.onResponseSuccess(categoryName, msg, tag, cached);
                        if (!TextUtils.isEmpty(categoryName)) {
                            etBabyTitle.setText(categoryName);
                            babyTitleOrigin = categoryName;
                        }
                    }
                }).sendRequest();
            }
        }
        // Collection-only path (no existing detail). The category comes from the collection's
        // Category when there is one, and otherwise from its CategoryOption.
        if (baseCollectionObject != null && babyDetailNew == null) {
            auditState = baseCollectionObject.getAuditState();
            CategoryOption categoryOption = baseCollectionObject.getCategoryOption();
            collectionId = baseCollectionObject.getId();
            etBabyTitle.setText(baseCollectionObject.getRealName());
            if(!TextUtils.isEmpty(baseCollectionObject.getRealName())){
                babyTitleOrigin = baseCollectionObject.getRealName();
            }
            treasure = new Treasure();
            // The placeholder of the CategoryOption becomes the category's remark, which
            // setEditTreasureValue shows as the attribute text.
            if (baseCollectionObject.getCategory() != null) {
                Category category = baseCollectionObject.getCategory();
                MenuObject menuObject = new MenuObject();
                menuObject.setId(category.getId());
                menuObject.setName(category.getName());
                menuObject.setHasProperty(category.getHasProperty());
                menuObject.setIsStandard(category.getIsStandard());
                menuObject.setCollectionId(category.getCollectionId());
                menuObject.setParentId(category.getParentId());
                menuObject.setRemark(categoryOption == null ? "" : categoryOption.getPlaceHolder());
                treasure.setCategory(menuObject);
            }
            treasure.setCollectionId(baseCollectionObject.getId());
            // Used only when no Category was set above. The option is also stored on the Treasure
            // so that category selection can be reopened with it.
            if (baseCollectionObject.getCategoryOption() != null && treasure.getCategory() == null && categoryOption != null) {
                treasure.setCategoryOption(categoryOption);
                MenuObject menuObject = new MenuObject();
                menuObject.setId(categoryOption.getId());
                menuObject.setName(categoryOption.getName());
                menuObject.setHasProperty(categoryOption.getHasProperty());
                menuObject.setIsStandard(categoryOption.getIsStandard());
                menuObject.setRemark(categoryOption.getPlaceHolder());
                treasure.setCategory(menuObject);
            }
        }
        // Edit path: the Treasure is rebuilt from the existing detail. It replaces any Treasure
        // made in the branches above, because a collection is present here too.
        if (babyDetailNew != null && baseCollectionObject != null) {
            headerTitle.setText(R.string.edit_baby_title);
            etBabyTitle.setText(babyDetailNew.getName());
            if(!TextUtils.isEmpty(baseCollectionObject.getRealName())){
                babyTitleOrigin = baseCollectionObject.getRealName();
            }
            if (!TextUtils.isEmpty(babyDetailNew.getSubName())) subName = babyDetailNew.getSubName();
            etGainPrice.setText(babyDetailNew.getGainPrice());
            treasure = new Treasure();
            treasure.setId(babyDetailNew.getId());
            treasure.setPhase(babyDetailNew.getPhase());
            collectionId = baseCollectionObject.getId();
            treasure.setCollectionId(collectionId);
            treasure.setRemark(babyDetailNew.getRemark());
            treasure.setGainPrice(babyDetailNew.getGainPrice());
            treasure.setGainDate(babyDetailNew.getGainDate());
            treasure.setBuyer(babyDetailNew.getBuyer());
            treasure.setCategory(babyDetailNew.getCategory());
            // When the detail has no category, one is made from its CategoryOption, using the
            // target id. If there is no option either, category gets only the detail's category id
            // and no name.
            if (treasure.getCategory() == null) {
                if (babyDetailNew.getCategoryOption() != null) {

                    CategoryOption categoryOption = babyDetailNew.getCategoryOption();
                    MenuObject menuObject = new MenuObject();
                    menuObject.setId(categoryOption.getTargetId());
                    menuObject.setName(categoryOption.getName());
                    menuObject.setHasProperty(categoryOption.getHasProperty());
                    menuObject.setIsStandard(categoryOption.getIsStandard());
                    menuObject.setRemark(categoryOption.getPlaceHolder());
                    treasure.setCategory(menuObject);
                    treasure.setCategoryOption(babyDetailNew.getCategoryOption());
                } else {
                    category = new MenuObject();
                    category.setId(babyDetailNew.getCategoryId());
                }
            }
            treasure.setGainPrice(babyDetailNew.getGainPrice());
            // The cover is added first, so index 0 of photoList is the image shown in ivAddPhoto;
            // initList feeds the picker, while photoList feeds the editor.
            List<Photo> initList = new ArrayList<>();
            if (babyDetailNew.getCover() != null) {
                Glide.with(mContext).load(babyDetailNew.getCover().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(ivAddPhoto);
                initList.add(babyDetailNew.getCover());
                photoList.add(babyDetailNew.getCover());
            }
            if (babyDetailNew.getPicList() != null && babyDetailNew.getPicList().size() > 0) {
                initList.addAll(babyDetailNew.getPicList());
                photoList.addAll(babyDetailNew.getPicList());
            }
            // With a cover and 3 extra pictures, the count reads "4"; with none, the counter is
            // hidden.
            tvPhotoCount.setText(initList.size() + "");
            tvPhotoCount.setVisibility(initList.size() == 0 ? View.GONE : View.VISIBLE);
            photoUpload.setAndInitPhotoList(initList);

            List<Photo> flawList = new ArrayList<>();
            // Flaw photos are loaded only when the detail has some; otherwise the flaw counter and
            // picker keep their defaults.
            if (babyDetailNew.getFlawPicList() != null && babyDetailNew.getFlawPicList().size() > 0) {
                Glide.with(mContext).load(babyDetailNew.getFlawPicList().get(0).getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(ivAddFlawPhoto);
                flawList.addAll(babyDetailNew.getFlawPicList());
                photoFlawList.addAll(babyDetailNew.getFlawPicList());
                tvFlawPhotoCount.setText(flawList.size() + "");
                tvFlawPhotoCount.setVisibility(flawList.size() == 0 ? View.GONE : View.VISIBLE);
                flawPhotoUpload.setAndInitPhotoList(flawList);
            }
        }

        // Runs after initViews, because the response writes into cAdapter, which initViews
        // creates.
        requestCurrencyList();

        // Runs last, so that the Treasure and category from whichever branch ran are the ones
        // shown in the form.
        setEditTreasureValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches currencies and loads them into the horizontal list; a null list leaves the adapter
     * as it was.
     */
    private void requestCurrencyList() {
            try {
                CurrencyListRequest.request(true,new UiResponseListener<List<CurrencyObject>>(this,false){
                    @Override
                    public void onResponseSuccess(List<CurrencyObject> objs, String msg, Object tag, boolean cached) {
                        onCurrencyListLoaded(objs, msg, tag, cached);
                    }

                    public void onCurrencyListLoaded(List<CurrencyObject> objs, String msg, Object tag, boolean cached) {
                        // The superclass's onResponseSuccess is called first so that its default
                        // handling still runs before the adapter is updated.
                        super.onResponseSuccess(objs, msg, tag, cached);
                        if (objs != null) {
                            cAdapter.setList(objs);
                            cAdapter.notifyDataSetChanged();
                        }
                    }
                }).sendRequest();
            }catch (Exception e){

            }

    }

    /**
     * Pushes the Treasure into the form. The category field wins over the Treasure's own category,
     * and a null result shows the data-error toast and leaves the rest of the form untouched.
     */
    private void setEditTreasureValue() {
        if (treasure != null) {
            if (category == null)
                category = treasure.getCategory();
            if (category == null) {
                ToastUtils.showShort(getString(R.string.data_error));
            } else {
                tvType.setText(category.getName());
                defaultTypeName = category.getName();
                tvAttributes.setText(category.getRemark());
                layoutSelectGoodsAttribute.setVisibility(category.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
                goodsPhase = treasure.getPhase();
                // Phases map to progress 3, 2 and 1. A phase outside 1-3 matches no case, so the
                // seek bar and labels stay as initViews left them while goodsPhase keeps that
                // value.
                switch (goodsPhase) {
                    case 1: // 1-无瑕疵
                        seekbar.setProgress(3);
                        tvGood.setTextColor(getResources().getColor(R.color.color_19140d));
                        tvSeriousFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        tvFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        // The flaw frame's visibility is set again 50 ms later on the
                        // application's handler, after the work currently queued on the main
                        // thread.
                        MyApplication.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutFlawPhoto.setVisibility(View.INVISIBLE);
                            }
                        }, 50);
                        break;
                    case 2: // 2-瑕疵
                        seekbar.setProgress(2);
                        tvFlaw.setTextColor(getResources().getColor(R.color.color_19140d));
                        tvSeriousFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        tvGood.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        MyApplication.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutFlawPhoto.setVisibility(View.VISIBLE);
                            }
                        }, 50);
                        break;
                    case 3: // 3-严重瑕疵
                        seekbar.setProgress(1);
                        tvSeriousFlaw.setTextColor(getResources().getColor(R.color.color_19140d));
                        tvFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        tvGood.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
                        MyApplication.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutFlawPhoto.setVisibility(View.VISIBLE);
                            }
                        }, 50);
                        break;
                }
                // Memo, gain date and source come from the Treasure; only the edit path fills
                // them, so the other paths show whatever the new Treasure holds.
                etSaveMemo.setText(treasure.getRemark());
                etSaveTime.setText(treasure.getGainDate());
                etSaveForm.setText(treasure.getBuyer());
                // The currency only comes from an existing detail; for new records tvCurrency
                // stays empty until the user taps a currency.
                if(babyDetailNew != null){
                    tvCurrency.setText(TextUtils.isEmpty(babyDetailNew.getCurrency()) ? "" : babyDetailNew.getCurrency());
                    currencyId = babyDetailNew.getCurrencyId();
                }
                // The counters are hidden when their lists are empty, for example a new record
                // with no photos.
                tvPhotoCount.setVisibility(photoList.size() == 0 ? View.GONE : View.VISIBLE);
                tvFlawPhotoCount.setVisibility(photoFlawList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Greys all three condition labels, so that the caller can darken just the selected one.
     */
    private void resetTextColor() {
        tvGood.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
        tvFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
        tvSeriousFlaw.setTextColor(getResources().getColor(R.color.shop_text_color_cfcfcc));
    }

    /**
     * Builds the static parts of the form and its listeners; it reads doType, attObject and
     * baseCollectionObject, so these must be set before it runs.
     */
    private void initViews() {
        headerTitle.setText(R.string.publish_baby_title);
        // The publish title set just above is replaced by the edit title when doType equals 1004.
        if (doType == 1004) {
            headerTitle.setText(R.string.edit_baby_title);
        }
        tvButton.setText(getString(R.string.finish));
        etGainPrice.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});
        // seekbar默认置于最右端，即无瑕疵
        seekbar.setMax(3);
        // Starts at progress 3, which the listener maps to phase 1, matching the field's initial
        // goodsPhase of 1.
        seekbar.setProgress(3);
        tvGood.setTextColor(getResources().getColor(R.color.color_19140d));
        // Maps progress to phase and to which photo frames show: progress 1 or 0 gives phase 3, 2
        // gives phase 2, and 3 gives phase 1, with the flaw frame hidden.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is pushed back to 1, and that call fires this listener again; case 0
                // shares case 1, so both calls give phase 3.
                if (progress < 1)
                    seekBar.setProgress(1);
                switch (progress) {
                    case 0:
                    case 1:
                        goodsPhase = 3;
                        layoutPhoto.setVisibility(View.VISIBLE);
                        layoutFlawPhoto.setVisibility(View.VISIBLE);

                        resetTextColor();
                        tvSeriousFlaw.setTextColor(getResources().getColor(R.color.color_19140d));
                        break;
                    case 2:
                        goodsPhase = 2;
                        layoutPhoto.setVisibility(View.VISIBLE);
                        layoutFlawPhoto.setVisibility(View.VISIBLE);

                        resetTextColor();
                        tvFlaw.setTextColor(getResources().getColor(R.color.color_19140d));
                        break;
                    case 3:
                        goodsPhase = 1;
                        layoutPhoto.setVisibility(View.VISIBLE);
                        layoutFlawPhoto.setVisibility(View.INVISIBLE);
                        resetTextColor();
                        tvGood.setTextColor(getResources().getColor(R.color.color_19140d));
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // ownName用于在onActivityResult中区分是哪个PhotoPickup的回调
        photoUpload.setOwnName("1");
        // The picker reports its own name when tapped; the name is kept so that onActivityResult
        // can route later results to it.
        photoUpload.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
            @Override
            public void getOwnNameAfterClickListener(String ownname) {
                photoPickupOwnName = ownname;
            }
        });
        photoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo object) {

            }
        });

        // The flaw picker uses the name "2", so its results are told apart from the main picker's
        // "1".
        flawPhotoUpload.setOwnName("2");
        flawPhotoUpload.setOnGetOwnNameAfterClickListener(new PhotoPickup.GetOwnNameAfterClickListener() {
            @Override
            public void getOwnNameAfterClickListener(String ownname) {
                photoPickupOwnName = ownname;
            }
        });
        flawPhotoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo object) {

            }
        });
        // 认证页面设置
        tvAuthNote.setText(auditState == 1 ? R.string.auth_collection_text : R.string.no_auth_collection_text);
        // Each toggle updates the note text and sets auditState to 1 when checked or 0 when not;
        // this is the value later sent with the save.
        swAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvAuthNote.setText(swAuth.isChecked() ? R.string.auth_collection_text : R.string.no_auth_collection_text);
                auditState = swAuth.isChecked() ? 1 : 0;
            }
        });
        //conditonally showing properties
        tvAuthNote.setVisibility(attObject == null ? View.GONE : View.VISIBLE);
        llAuth.setVisibility(attObject == null ? View.GONE : View.VISIBLE);
        // The title is editable when an attribute object was given, or when the collection's
        // getIsEditable() returns 1; with neither, it is disabled.
        etBabyTitle.setEnabled(attObject == null && (baseCollectionObject == null || baseCollectionObject.getIsEditable() != 1) ? false : true);
        // The edit-name icon is hidden when doType equals 1005 or an attribute object exists.
        // Otherwise it is shown and clickable only when doType equals 1002 or 1004.
        if (doType == 1005 || attObject != null) {
            ivEditName.setVisibility(View.INVISIBLE);
        } else {
            if (doType == 1002 || doType == 1004) {
                ivEditName.setVisibility(View.VISIBLE);
                ivEditName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int specialColor = getResources().getColor(R.color.color_1);
                        // Non-cancelable dialog with up to 30 characters of multi-line input,
                        // pre-filled with the current subName.
                        materialDialog = new MaterialDialog.Builder(mContext)
                                .title(R.string.name_supplement)
                                .backgroundColor(getResources().getColor(R.color.color_ffffff))
                                .titleColor(getResources().getColor(R.color.color_1))
                                .widgetColor(specialColor)
                                .positiveColor(specialColor)
                                .negativeColor(specialColor)
                                .cancelable(false)
                                .inputRange(0, 30)
                                .positiveText(R.string.determine)
                                .negativeText(R.string.cancel)
                                .contentColor(specialColor)
                                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                .input(mContext.getString(R.string.baby_subname_hint), TextUtils.isEmpty(subName) ? "" : subName, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // With babyTitleOrigin "Vase" and input "blue", the title
                                        // becomes "Vase blue" and subName becomes "blue"; when
                                        // babyTitleOrigin is empty, nothing changes.
                                        if (!TextUtils.isEmpty(babyTitleOrigin)) {
                                            etBabyTitle.setText(new StringBuilder(babyTitleOrigin).append(" ").append(input));
                                            subName = input.toString();
                                        }
                                    }
                                }).show();
                        // The input box is top-aligned after show(), since the dialog only
                        // provides its EditText once it has been built.
                        EditText inputView = materialDialog.getInputEditText();
                        if (inputView != null)
                            inputView.setGravity(Gravity.TOP);
                    }
                });
            }
        }
        // The currency list scrolls horizontally, and this activity receives item taps through
        // onClick(CurrencyObject).
        rvCurrency.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        cAdapter = new CurrencyAdapter(this);
        cAdapter.setItemClickListener(this);
        rvCurrency.setAdapter(cAdapter);
        // Tapping the currency text toggles the list between visible and invisible; choosing a
        // currency hides it again.
        tvCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvCurrency.setVisibility(rvCurrency.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });

    }


    /**
     * 设置照片UI位置（大小、位置等）
     *
     * @param photo
     * @param imageView
     */
    private void setPhotoAndLayout(Photo photo, ImageView imageView) {
        // Sizes both photo frames to a 179 dp square with mirrored side margins, then sizes the
        // image to fit that square, centred, and loads it from its URL, or from its local path
        // when the URL is empty.
        if (photo != null) {
            int maxSLength = DisplayUtil.dip2px(mContext, 179);
            LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(maxSLength, maxSLength);
            layoutparams1.gravity = Gravity.CENTER;
            layoutparams1.leftMargin = DisplayUtil.dip2px(mContext, 4);
            layoutparams1.rightMargin = DisplayUtil.dip2px(mContext, 2.5f);
            layoutPhoto.setLayoutParams(layoutparams1);

            LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(maxSLength, maxSLength);
            layoutparams2.gravity = Gravity.CENTER;
            layoutparams2.leftMargin = DisplayUtil.dip2px(mContext, 2.5f);
            layoutparams2.rightMargin = DisplayUtil.dip2px(mContext, 4);
            layoutFlawPhoto.setLayoutParams(layoutparams2);
            // calculatePhotoSizeInFixArea returns the width at index 0 and the height at index 1;
            // both are truncated to int for the layout params.
            float[] sizes = ImageUtil.calculatePhotoSizeInFixArea(photo, maxSLength);
            float newX = sizes[0];
            float newY = sizes[1];

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) newX, (int) newY);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);

            String url;
            if (TextUtils.isEmpty(photo.getUrl())) {
                url = photo.getLocalPath();
            } else {
                url = photo.getUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext)
                        .load(url)
                        .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(imageView);
            }
        }
    }

    /**
     * Copies every form value and the selections into the Treasure and reads the trimmed title
     * into modelName. It returns true, so the caller goes straight on to the upload.
     */
    private boolean checkItems() {
        treasure.setCategory(category);
        treasure.setBuyer(etSaveForm.getText().toString());
        treasure.setGainDate(etSaveTime.getText().toString());
        treasure.setGainPrice(etGainPrice.getText().toString());
        treasure.setRemark(etSaveMemo.getText().toString());
        treasure.setPhase(goodsPhase);
        treasure.setSubName(subName);
        treasure.setCurrencyId(currencyId);
        treasure.setCurrencyName(currencyName);
        modelName = etBabyTitle.getText().toString().trim();
        return true;
    }

    /**
     * Ignores every result that is not RESULT_OK, then dispatches on the request code to the photo
     * editor, the picker and the category and attribute handlers.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Result of the photo editor. is_flaw chooses which list is replaced; the list's first
            // photo becomes the frame image, and the picker is cleared and reloaded with a copy of
            // the list.
            if (requestCode == 37) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean isFlaw = bundle.getBoolean("is_flaw");
                        int count = bundle.getInt("photo_count");
                        if (isFlaw) {
                            List<Photo> selectedList = new ArrayList<>();
                            // The field is replaced by the returned list, so the next tap on the
                            // flaw frame opens the editor with this list.
                            photoFlawList = bundle.getParcelableArrayList("photo_list");
                            tvFlawPhotoCount.setText(count + "");
                            tvFlawPhotoCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                            if (photoFlawList != null && photoFlawList.size() > 0) {
                                setPhotoAndLayout(photoFlawList.get(0), ivAddFlawPhoto);
                            }
                            selectedList.addAll(photoFlawList);
                            // The picker's own list is cleared before reloading, so that the
                            // upload sends only the edited selection.
                            flawPhotoUpload.getPhotoList().clear();
                            flawPhotoUpload.setAndInitPhotoList(selectedList);
                        } else {
                            List<Photo> selectedList = new ArrayList<>();
                            photoList = bundle.getParcelableArrayList("photo_list");
                            tvPhotoCount.setText(count + "");
                            tvPhotoCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                            if (photoList != null && photoList.size() > 0) {
                                setPhotoAndLayout(photoList.get(0), ivAddPhoto);
                            }
                            selectedList.addAll(photoList);
                            photoUpload.getPhotoList().clear();
                            photoUpload.setAndInitPhotoList(selectedList);
                        }
                    }
                }
            } else if (requestCode == 3) {
                // The same result is offered to both pickers, but only the one whose owner name
                // matches the last tapped picker handles it.
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName) && photoUpload.getOnPickedPhotoListener() != null) {
                    photoUpload.getOnPickedPhotoListener().onTakephotoResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName) && flawPhotoUpload.getOnPickedPhotoListener() != null) {
                    flawPhotoUpload.getOnPickedPhotoListener().onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName) && photoUpload.getOnPickedPhotoListener() != null) {
                    photoUpload.getOnPickedPhotoListener().onGalleryResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName) && flawPhotoUpload.getOnPickedPhotoListener() != null) {
                    flawPhotoUpload.getOnPickedPhotoListener().onGalleryResult(data);
                }
            } else if (requestCode == 2) {
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName) && photoUpload.getOnPickedPhotoListener() != null) {
                    photoUpload.getOnPickedPhotoListener().onGalleryResult2(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName) && flawPhotoUpload.getOnPickedPhotoListener() != null) {
                    flawPhotoUpload.getOnPickedPhotoListener().onGalleryResult2(data);
                }
            } else if (requestCode == 4) {
                if (photoUpload != null && photoUpload.getOwnName().equals(photoPickupOwnName) && photoUpload.getOnPickedPhotoListener() != null) {
                    photoUpload.getOnPickedPhotoListener().onPhotoCropResult(data);
                }
                if (flawPhotoUpload != null && flawPhotoUpload.getOwnName().equals(photoPickupOwnName) && flawPhotoUpload.getOnPickedPhotoListener() != null) {
                    flawPhotoUpload.getOnPickedPhotoListener().onPhotoCropResult(data);
                }
            }else  if (requestCode == 35) {//选择类别
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        MenuObject obj = bundle.getParcelable("category");
                        // A result whose name equals defaultTypeName changes nothing, so
                        // reselecting the same category keeps the model, attributes and title.
                        if (obj != null && !defaultTypeName.equals(obj.getName())) {
                            tvType.setText(obj.getName());
                            this.category = obj;
                            // A new category clears model, attribute text, chosen specs and title,
                            // because they belonged to the old category.
                            model = "";
                            if (attObject != null) {
                                attObject.setCircleSelectedObj(obj);
                            }else{
                                circleSelectedObjAfterSelectAgain = obj;
                            }
                            tvAttributes.setText("");
                            modelListSelectedObjAfterSelectAgain = null;
                            etBabyTitle.setText("");
                        }
                    }
                }
            }else if (requestCode == 36) {//选择型号，确定名称
                if (data != null) {
                    // The attribute screen supplies the title, model and display text directly; a
                    // missing extra yields null in each.
                    etBabyTitle.setText(data.getStringExtra("collectionName"));
                    model = data.getStringExtra("model");
                    tvAttributes.setText(data.getStringExtra("displayName"));
                    // Chosen specs go to attObject when it exists, and otherwise to
                    // modelListSelectedObjAfterSelectAgain, which onClick uses to reopen the
                    // attribute screen.
                    if(data.getParcelableArrayListExtra("selected_attributes_list") != null) {
                        ArrayList<MenuObjectWithKVObj> mData = data.getParcelableArrayListExtra("selected_attributes_list");

                        if (attObject != null) {
                            attObject.setClassSelectedList(mData);
                        }else{
                            modelListSelectedObjAfterSelectAgain = mData;
                        }
                    }
                }
            }
        }
    }

    /**
     * Back asks for confirmation instead of leaving, so the form is not lost.
     */
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * finish() runs only on the positive button; cancel just closes the dialog.
     */
    private void showExitConfirm() {
        new MaterialDialog.Builder(mContext)
                .content(R.string.exit_confirm)
                .positiveText(R.string.determine)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The six ids match the debounced listeners set by the view binder; each case below handles
     * one view.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.layoutPhoto, R.id.layoutFlawPhoto, R.id.layoutSelectGoodsType, R.id.layoutSelectGoodsAttribute})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                showExitConfirm();
                break;
            case R.id.layoutPhoto:
                Bundle bundle1 = new Bundle();
                // The casts assume photoList and photoFlawList are ArrayLists, which is the case
                // for the initial lists; after a photo-editor result they are whatever list the
                // bundle returned.
                bundle1.putParcelableArrayList("photo_list", (ArrayList<Photo>) photoList);
                bundle1.putBoolean("is_flaw", false);
                bundle1.putInt("photo_list_column", 3);
                PhotoEditActivity.startActivityForResult(this, bundle1);
                break;
            case R.id.layoutFlawPhoto:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelableArrayList("photo_list", (ArrayList<Photo>) photoFlawList);
                bundle2.putBoolean("is_flaw", true);
                bundle2.putInt("photo_list_column", 3);
                PhotoEditActivity.startActivityForResult(this, bundle2);
                break;
            case R.id.tv_button:
                if (checkItems()) {
                    // The main photos are uploaded first; the save happens only inside a success
                    // callback, and either failure just dismisses the progress.
                    photoUpload.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            // The progress dialog shown here is dismissed by an upload failure or
                            // by one of the response callbacks.
                            showUncancelableProgress(getString(R.string.please_wait));
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> resourceList) {
                            photoListString = resourceList.toString();
                            // Phases 2 and 3 also upload the flaw photos before saving; phase 1
                            // saves with flawPhotoListString as it stands.
                            if (goodsPhase == 2 || goodsPhase == 3) {
                                flawPhotoUpload.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                                    @Override
                                    public void before() {

                                    }

                                    @Override
                                    public void uploadSuccessful(List<JsonObject> resourceList) {
                                        flawPhotoListString = resourceList.toString();
                                        String treasureS = "";
                                        try {
                                            // The Treasure is serialised after checkItems filled
                                            // it. A failure to serialise is caught and leaves
                                            // treasureS as "".
                                            treasureS = JSONUtils.object2Json(treasure);
                                        } catch (Exception ex) {
                                        }
                                        BabySaveRequest.saveBaby(category == null ? 0 : category.getId(), model, collectionId, treasureS, photoListString, flawPhotoListString, auditState, modelName, PublishBabyActivity.this).sendRequest();
                                    }

                                    @Override
                                    public void uploadFailure() {
                                        dismissProgress();
                                    }
                                });
                            } else {
                                // Here treasureS is "" only when the Treasure is null; a
                                // serialisation error is not caught on this path.
                                String treasureS = treasure != null ? JSONUtils.object2Json(treasure) : "";
                                BabySaveRequest.saveBaby(category == null ? 0 : category.getId(), model, collectionId, treasureS, photoListString, flawPhotoListString, auditState, modelName, PublishBabyActivity.this).sendRequest();
                            }
                        }

                        @Override
                        public void uploadFailure() {
                            dismissProgress();
                        }
                    });
                }
                break;
            case R.id.layoutSelectGoodsType://进入选择类别
                // With an attribute object, category selection opens only when a category is set,
                // and starts from that category's name, model, id and path.
                if (attObject != null) {
                    MenuObject obj = attObject.getCircleSelectedObj();
                    if (obj != null) {
                        startActivityForResult(SelectClassActivity.getActivity(mContext, obj.getName(),attObject.getModel(), obj.getId(), 1, 1004,obj.getPath()), 35);

                    }
                }else{
                    // Without one, selection starts from the Treasure's CategoryOption as JSON
                    // with its path, or from an empty string and null path when there is no
                    // option.
                    if (treasure != null) {
                        CategoryOption co = treasure.getCategoryOption();
                        if (co != null) {
                            startActivityForResult(SelectClassActivity.getEditActivity(mContext, 1, 1004, JSONUtils.object2Json(co),co.getPath()), 35);
                        } else {
                            startActivityForResult(SelectClassActivity.getEditActivity(mContext, 1, 1004, "",null), 35);
                        }
                    }
                }
                break;
            case R.id.layoutSelectGoodsAttribute:
                // With an attribute object, a set model reopens the saved spec list for editing;
                // without one, the screen opens from the chosen category.
                if (attObject != null) {
                    if (!TextUtils.isEmpty(model)) {
                        startActivityForResult(BasicAttributesActivity.getIntent(mContext, attObject.getClassSelectedList(),category,1004), 36);
                    } else {
                        startActivityForResult(BasicAttributesActivity.getIntent(mContext, attObject.getCircleSelectedObj(), 1003), 36);
                    }
                } else {
                    if (treasure != null) {
                        // Without a category, a toast asks the user to choose one first, and no
                        // screen opens.
                        if (category == null){
                            ToastUtils.showLong("请先选择类别.");
                        }else{
                            // Once specs were chosen earlier, the attribute screen reopens
                            // straight from that list.
                            if(modelListSelectedObjAfterSelectAgain == null){
                                //进入选择规格的情况：一种是用户从类别选择重新进入的，一种是已在宝贝编辑进入
                                if(baseCollectionObject != null){
                                    collectionId = baseCollectionObject.getId();
                                }
                                // When no new category was chosen, one is built holding only the
                                // current category's id as both id and target id. The collection's
                                // category is the fallback when the Treasure has none.
                                if(circleSelectedObjAfterSelectAgain == null) {
                                    //选择类别进入后，要把选择类别回传回来
                                    if(treasure.getCategory() != null){
                                        MenuObject obj = new MenuObject();
                                        obj.setId(category.getId());
                                        obj.setTargetId(category.getId());
                                        circleSelectedObjAfterSelectAgain = obj;
                                    }else if(baseCollectionObject.getCategory() != null){
                                        MenuObject obj = new MenuObject();
                                        Category tmpObj = baseCollectionObject.getCategory();
                                        obj.setId(tmpObj.getId());
                                        obj.setTargetId(tmpObj.getId());
                                        circleSelectedObjAfterSelectAgain = obj;
                                    }
                                }
                                // An empty attribute text opens the filter page, and its result
                                // does not come back through onActivityResult. Otherwise the
                                // attribute screen opens with request code 36.
                                if(TextUtils.isEmpty(tvAttributes.getText().toString())){
                                    FilterPageActivity.openActivity(mContext,1002, circleSelectedObjAfterSelectAgain);
                                }else{
                                    startActivityForResult(BasicAttributesActivity.getIntent(mContext, circleSelectedObjAfterSelectAgain,1004, collectionId, false), 36);
                                }
                            }else {
                                startActivityForResult(BasicAttributesActivity.getIntent(mContext,modelListSelectedObjAfterSelectAgain,category,1004), 36);
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Save outcome. Nothing happens once the activity is no longer valid, and otherwise the
     * progress dialog from the upload is dismissed first.
     */
    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean cache) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            if (result != null) {
                // Only a BabySaveRequest tag triggers the success toast, event and finish; any
                // other tag only dismisses the progress.
                if (tag instanceof BabySaveRequest) {
                    if (doType == 1004) {
                        EventBus.getDefault().post(new BabyStateHolder.BabyCollect());
                        ToastUtils.showLong(getString(R.string.edit_success));
                    } else if (doType == 1002) {
                        ToastUtils.showLong(getString(R.string.add_success));
                        EventBus.getDefault().post(new BabyStateHolder.BabyShare());
                    }
                    // Runs for every doType once the save succeeds, including values other than
                    // 1004 and 1002, which show no toast.
                    finish();
                }
            }
        }
    }

    /**
     * Server-side error: the message is shown as a toast and the form stays open so it can be
     * resubmitted.
     */
    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showLong(msg);
        }
    }

    /**
     * Token timeout: progress is dismissed and the base activity's showExit is called.
     */
    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            showExit();
        }
    }

    /**
     * Transport or parse failure: the exception goes to printError, with no toast from this
     * method.
     */
    @Override
    public void onResponseFailure(Exception error, Object tag) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            printError(error);
        }
    }

    /**
     * Currency tap: the name is shown and the id and name stored for checkItems, then the list is
     * hidden.
     */
    @Override
    public void onClick(CurrencyObject co) {
        tvCurrency.setText(co.getCurrency());
        currencyId = co.getId();
        currencyName = co.getCurrency();
        rvCurrency.setVisibility(View.INVISIBLE);
    }
}
