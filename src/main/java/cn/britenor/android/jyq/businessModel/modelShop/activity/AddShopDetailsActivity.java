/*
 * Screen for adding or editing one shop address: country, region, street address, note, one or
 * more phone numbers and up to nine photos. Launched without an address it starts empty with
 * country id 45; launched with a ModelShopAddress it fills the form from it and shows a delete
 * icon. Country and region choices arrive as EventBus events and update the shared country,
 * province, city and area fields, which save validates and copies into the address object. Save
 * uploads any photos that have local paths on a background thread and waits for one UploadResult
 * per photo through the Observer callback before returning the address as the activity result and
 * finishing.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectCountriesActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectProvinceActivity;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectCountriesEventBar;
import cn.britenor.android.jyq.businessModel.address.eventbar.SelectEventBar;
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.utils.oss.UploadResult;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonArray;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so the photo upload helper can report each finished upload back to this
 * activity.
 */
public class AddShopDetailsActivity extends BaseActivity implements Observer {

    /**
     * Extra key used both for the address passed in for editing and for the address returned in
     * the result intent.
     */
    public static final String INTENT_OBJECT = "intent_object";
    //顶部导航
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
    @Bind(R.id.llCountriesLayout)
    LinearLayout llCountriesLayout;
    @Bind(R.id.textAreaName)
    TextView textAreaName;
    @Bind(R.id.textCountriesName)
    TextView textCountriesName;
    @Bind(R.id.llAreaLayout)
    LinearLayout llAreaLayout;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.etTel)
    EditText etTel;
    @Bind(R.id.etAddressNote)
    EditText etAddressNote;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.ivAddTel)
    ImageView ivAddTel;
    @Bind(R.id.layoutMobileList)
    LinearLayout layoutMobileList;

    /**
     * Current selection; for countries other than id 45 the region fields hold empty placeholder
     * objects rather than null.
     */
    private AddressCountries countries;
    private AddressArea area;
    private AddressCity city;
    private AddressProvince province;
    private Context mContext;
    /**
     * Null while adding until save creates it; in edit mode it is the object passed in and is
     * mutated and returned.
     */
    private ModelShopAddress addressItem;
    /**
     * Stays at 0; it only places etTel at the head of etMobileList.
     */
    private int addedEditTextIndex = 0;
    /**
     * Phone inputs in screen order, etTel first; save reads them in this order and addMobileLayout
     * caps the list at ten.
     */
    private List<EditText> etMobileList = new ArrayList<>();
    private boolean isFirstAdd = false;


    /**
     * Intent for add mode; it carries no address object, so onCreate falls back to the empty form.
     */
    public static Intent getActivity(Context mContext, boolean isFirstAdd) {
        Intent mIntent = new Intent(mContext, AddShopDetailsActivity.class);
        mIntent.putExtra("isFirstAdd", isFirstAdd);
        return mIntent;
    }

    /**
     * Intent for edit mode; onCreate reads this Parcelable and calls setUpdatePage.
     */
    public static Intent getActivity2Update(Context mContext, ModelShopAddress addressItem) {
        Intent mIntent = new Intent(mContext, AddShopDetailsActivity.class);
        mIntent.putExtra(AddShopDetailsActivity.INTENT_OBJECT, addressItem);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and the form setup, since both read the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model_shop_details);
        ButterKnife.bind(this);
        mContext = this;
        // Registered before the form setup, and matched by unregister in onDestroy so the bus does
        // not keep calling a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && !isFirstAdd)
            addressItem = mBundle.getParcelable(AddShopDetailsActivity.INTENT_OBJECT);
        if (addressItem != null) {
            setUpdatePage();
        } else {//初始化中国
            // Default country for a new address; the area label shows the prompt text until a
            // region event arrives.
            countries = new AddressCountries(45, "中国");
            textCountriesName.setText(countries.getName());
            textAreaName.setText("请选择");
        }
    }

    /**
     * Only OK results are handled; request codes 3 and 18 are forwarded to the camera or gallery
     * callback when one is set, any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3: {
                    if (onPickedPhoto != null)
                        onPickedPhoto.onTakephotoResult(data);
                }
                break;
                case 18: {
                    if (onPickedPhoto != null)
                        onPickedPhoto.onGalleryResult(data);
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Country choice. For id 45 the area row becomes clickable and province, city and area are
     * cleared, so the user has to pick a region again. For any other country the row is locked
     * with the text 无, and empty region objects are stored so that save's province null check
     * passes.
     */
    public void onEventMainThread(SelectCountriesEventBar selectCountriesEventBar) {
        if (null != selectCountriesEventBar) {
            countries = selectCountriesEventBar.getCountries();
            if (countries.getId() == 45) {//中国
                textCountriesName.setText("中国");
                textAreaName.setText("请选择");
                llAreaLayout.setClickable(true);
                province = null;
                city = null;
                area = null;
            } else {
                textCountriesName.setText(countries.getName());
                textAreaName.setText("无");
                llAreaLayout.setClickable(false);
                province = new AddressProvince();
                city = new AddressCity();
                area = new AddressArea();
            }
        }
    }

    /**
     * Region choice. The label shows the province name if present, else the city, else the area,
     * else an empty string; for example province null, city named X and area named Y shows X.
     */
    public void onEventMainThread(SelectEventBar selectEventBar) {
        if (null != selectEventBar) {
            province = selectEventBar.getProvince();
            city = selectEventBar.getCity();
            area = selectEventBar.getArea();
            String name = "";
            if (province == null) {
                if (city == null) {
                    if (area != null)
                        name = area.getName();
                } else
                    name = city.getName();
            } else {
                name = province.getName();
            }
            textAreaName.setText(name);
        }
    }

    /**
     * Limits the picker to nine photos in 80dp square tiles and registers the built-in phone field
     * as the first entry of etMobileList.
     */
    private void initView() {
        actionbarTitle.setText(R.string.model_shop_add_details);
        photoPickup.setMaxPhotoCount(9);
        photoPickup.setItemPhotoHeight(DisplayUtil.dip2px(mContext, 80f));
        photoPickup.setItemPhotoWidth(DisplayUtil.dip2px(mContext, 80f));
        etMobileList.add(addedEditTextIndex, etTel);
    }

    /**
     * Fills the form from addressItem by calling the two event handlers directly, so labels and
     * clickability follow the same rules as a live selection. The region is restored only for
     * country id 45. For mobiles [a, b, c], a goes into etTel and b and c each get a new row.
     */
    private void setUpdatePage() {
        rightLayout2Image.setImageResource(R.mipmap.icon_shop_details_delete);
        actionbarTitle.setText("编辑店铺地址");
        etAddress.setText(addressItem.getAddress());
        etAddressNote.setText(addressItem.getRemark());
        onEventMainThread(new SelectCountriesEventBar(new AddressCountries(addressItem.getCountryId(), addressItem.getCountryName())));
        if (addressItem.getCountryId() == 45)//中国
            onEventMainThread(new SelectEventBar(
                    new AddressArea(addressItem.getAreaId(), addressItem.getAreaName(), addressItem.getCityId()),
                    new AddressCity(addressItem.getCityId(), addressItem.getCityName(), addressItem.getProvinceId()),
                    new AddressProvince(addressItem.getProvinceId(), addressItem.getProvinceName(), addressItem.getCountryId())));
        if (addressItem.getMobiles() != null) {
            int size = addressItem.getMobiles().size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    etTel.setText(addressItem.getMobiles().get(i));
                } else
                    addMobileLayout(addressItem.getMobiles().get(i));
            }
        }
        if (addressItem.getPicList() != null)
            photoPickup.setAndInitPhotoList(addressItem.getPicList());
    }

    /**
     * Appends one phone row while fewer than ten inputs exist, etTel included; further calls do
     * nothing. The inflated view is not attached to a parent, and the layoutItem found inside it
     * is what gets added to layoutMobileList.
     */
    private void addMobileLayout(String mobile) {
        if (etMobileList == null)
            etMobileList = new ArrayList<>();
        if (etMobileList.size() < 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.add_mobile_layout, null);
            RelativeLayout layoutItem = (RelativeLayout) view.findViewById(R.id.layoutItem);
            EditText editText = (EditText) view.findViewById(R.id.etTel);
            if (!TextUtils.isEmpty(mobile))
                editText.setText(mobile);
            ImageView ivRemoved = (ImageView) view.findViewById(R.id.ivRemovedTel);
            layoutMobileList.addView(layoutItem);
            etMobileList.add(editText);
            // Removal relies on the remove icon being a direct child of the row's RelativeLayout;
            // both the row and its EditText are dropped, so save no longer reads that number.
            ivRemoved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout parent = (RelativeLayout) v.getParent();
                    EditText etTmp = (EditText) parent.findViewById(R.id.etTel);
                    try {
                        layoutMobileList.removeView(parent);
                        etMobileList.remove(etTmp);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            });
        }
    }

    /**
     * Single click dispatcher for the six views wired in the binder, selected by view id.
     */
    @OnClick({R.id.actionbarBack, R.id.llCountriesLayout, R.id.rightLayout2Image, R.id.llAreaLayout, R.id.ivAddTel, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbarBack: {//返回键
                backConfirm();
            }
            break;
            case R.id.rightLayout2Image: {//删除地址
                if (addressItem != null)
                    showConfirmDialog(mContext, "确认要删除该地址?", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            addressItem.setIsVisible(0);
                            dismissConfirmDialog();
                            setResult();
                        }

                        @Override
                        public void cancel() {
                            dismissConfirmDialog();
                        }
                    });
            }
            break;
            case R.id.llCountriesLayout: {//选择国家
                // The picked country comes back to this activity as a SelectCountriesEventBar
                // handled in onEventMainThread, not through onActivityResult.
                startActivity(SelectCountriesActivity.getActivity(mContext));
            }
            break;
            case R.id.llAreaLayout: {//选择地区
                // The region picker needs the current country, so it is blocked until one is set.
                if (countries == null) {
                    ToastUtils.showShort("请选择国家");
                    return;
                }
                startActivity(SelectProvinceActivity.getActivity(mContext, countries));
            }
            break;
            case R.id.ivAddTel: {//增加电话
                addMobileLayout("");
            }
            break;
            case R.id.btnSave: {//保存
                // Province must be non-null; for countries other than id 45 the placeholder object
                // set by the country handler satisfies this check.
                if (countries == null || province == null) {
                    ToastUtils.showShort("请选择国家和城市");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showShort("请填写详细地址");
                    etAddress.requestFocus();
                    return;
                }
                if (addressItem == null)
                    addressItem = new ModelShopAddress();
                addressItem.setIsVisible(1);
                // A country named 中国 and a city named X give 中国,X; a null or empty city name
                // leaves only the country name.
                String str = countries.getName() + (TextUtils.isEmpty(city.getName()) ? "" : "," + city.getName());
                addressItem.setLocationInfo(str);
                addressItem.setRemark(etAddressNote.getText().toString());
                if (countries != null) {
                    addressItem.setCountryId(countries.getId());
                    addressItem.setCountryName(countries.getName());
                }
                if (province != null) {
                    addressItem.setProvinceId(province.getId());
                    addressItem.setProvinceName(province.getName());
                }
                if (city != null) {
                    addressItem.setCityId(city.getId());
                    addressItem.setCityName(city.getName());
                }
                if (area != null) {
                    addressItem.setAreaId(area.getId());
                    addressItem.setAreaName(area.getName());
                }
                addressItem.setAddress(etAddress.getText().toString());
                addressItem.setUserName("");
                // Empty phone fields are skipped, so inputs a, empty, b become the JSON array
                // string ["a","b"] and the list [a, b].
                JsonArray gson = new JsonArray();//生成Json格式
                List<String> mobiles = new ArrayList<>();
                for (int i = 0, size = etMobileList.size(); i < size; i++) {
                    EditText tel = etMobileList.get(i);
                    if (!TextUtils.isEmpty(tel.getText().toString())) {
                        gson.add(tel.getText().toString());
                        mobiles.add(tel.getText().toString());
                    }
                }
                addressItem.setMobile(gson.toString());
                addressItem.setMobiles(mobiles);
                addressItem.setCountryName(countries.getName());
                addressItem.setProvinceName(province.getName());
                if (photoPickup != null && photoPickup.getPhotoList() != null &&
                        photoPickup.getPhotoList().size() > 0) {
                    int size = photoPickup.getPhotoList().size();
                    // Starts at the photo count and is decremented for every photo without a local
                    // path, so only local files count as pending uploads.
                    needUploadPhotoCount = size;
                    final String[] targetNames = new String[size];
                    final String[] localPaths = new String[size];
                    for (int i = 0; i < size; i++) {
                        Photo photo = photoPickup.getPhotoList().get(i);
                        if (!TextUtils.isEmpty(photo.getLocalPath())) {
                            //获取图片大小跟长宽
                            ImageInfoUtil imageInfoUtil = new ImageInfoUtil(photo.getLocalPath());
                            photo.setHeight(imageInfoUtil.getImageHight());
                            photo.setWidth(imageInfoUtil.getImageWidth());
                            photo.setSize(imageInfoUtil.getImageSize());
                            String localPath = photo.getLocalPath();
                            // Upload key is userId/shopPhoto/ followed by the current milliseconds
                            // and the file name; /sdcard/p.jpg becomes
                            // <id>/shopPhoto/<millis>p.jpg. The photo's url is set to this key
                            // before the upload finishes.
                            String targetName = UserPreference.getCachedUser().getId() + "/shopPhoto/" + System.currentTimeMillis() + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
                            final String aliUrl = targetName;
                            photo.setUrl(aliUrl);
                            localPaths[i] = localPath;
                            targetNames[i] = targetName;
                        } else
                            needUploadPhotoCount--;
                    }
                    addressItem.setPicList(photoPickup.getPhotoList());
                    // The array slots of photos without a local path stay null. With uploads
                    // pending, the break leaves onClick without finishing, and update later
                    // returns the result once every upload has reported.
                    if (needUploadPhotoCount != 0) {
                        showUncancelableProgress(getString(R.string.please_wait));
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PhotoUploadData data = new PhotoUploadData();
                                data.setTargetName(targetNames);
                                data.setLocalPath(localPaths);
                                UploadPicUtil.uploadMult(mContext, data, AddShopDetailsActivity.this);
                            }
                        }).start();
                        break;
                    }
                    setResult();
                }
                setResult();
            }
            break;
        }
    }

    /**
     * Shared exit for delete and save: puts addressItem under INTENT_OBJECT, sets RESULT_OK and
     * finishes.
     */
    private void setResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_OBJECT, addressItem);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uploads still outstanding; it is set in the save branch and counted down in update.
     */
    private int needUploadPhotoCount;

    /**
     * Only UploadResult values count; when the last expected one arrives the progress dialog is
     * dismissed and the address is returned.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data != null && data instanceof UploadResult) {
            needUploadPhotoCount--;
            if (needUploadPhotoCount == 0) {
                dismissProgress();
                setResult();
            }
        }

    }

    /**
     * The back key asks for confirmation instead of leaving at once, just like the toolbar back
     * button.
     */
    @Override
    public void onBackPressed() {
        backConfirm();
    }

    /**
     * Confirming finishes without setting a result, so the edits are discarded and the caller
     * receives no address.
     */
    private void backConfirm() {
        showConfirmDialog(mContext, mContext.getString(R.string.model_shop_content_no_save), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                dismissConfirmDialog();
                AddShopDetailsActivity.this.finish();
            }

            @Override
            public void cancel() {
                dismissConfirmDialog();
            }
        });
    }
}
