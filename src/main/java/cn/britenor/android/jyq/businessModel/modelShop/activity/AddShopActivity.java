/*
 * Lets the user create a model shop or edit an existing one: its name, one logo, physical-shop
 * addresses, online-shop websites, and whether the save is sent for review. onCreate reads an
 * optional ModelShop from the intent extras, and initView fills the form from it. Child screens
 * send back addresses and websites through onActivityResult, which keeps both lists and their
 * adapters in step. Saving runs prepareAddModelShop, which checks the form and either sends the
 * edit at once or uploads the logo on a background thread; update() then receives the upload
 * result and sends ShopSaveRequest or ShopEditRequest. The response callbacks close the progress
 * dialog and finish the screen on success.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopAddressListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopWebsiteListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopEditRequest;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopSaveRequest;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopWebsite;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.utils.oss.UploadResult;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;
import cn.britenor.android.jyq.utils.http.Code;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Description :   新建店铺
 */
public class AddShopActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, Observer {
    /**
     * A null bundle opens the screen in add mode. A bundle carrying a ModelShop under
     * INTENT_OBJECT opens it in edit mode, because onCreate reads that key.
     */
    public static void openActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, AddShopActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * The same key carries the incoming shop and the address or website items returned by the
     * child screens.
     */
    public static final String INTENT_OBJECT = "intent_object";
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.etShopName)
    EditText etShopName;//模型店名称
    @Bind(R.id.cbPhysicalShop)
    CheckBox cbPhysicalShop;//实体店
    @Bind(R.id.cbNetShop)
    CheckBox cbNetShop;//网店
    @Bind(R.id.layoutAuditText)
    LinearLayout layoutAuditText;//审核内容
    @Bind(R.id.layoutNoAuditText)
    LinearLayout layoutNoAuditText;//不审核内容
    @Bind(R.id.btn_just_save)
    Button btnJustSave;//保存按钮
    @Bind(R.id.btn_save_need_audit)
    Button btnSaveNeedAudit;//保存需要审核按钮
    @Bind(R.id.laytoutAddedDetails)
    RelativeLayout laytoutAddedDetails;//显示实体店详情
    @Bind(R.id.layout_added_website)
    RelativeLayout laytoutAddedWebsite;//显示网店详情
    @Bind(R.id.addedDetailsList)
    XRecyclerView addedDetailsList;//实体店详情展示
    @Bind(R.id.tvAddDetails)
    TextView tvAddDetails;//添加实体店地址
    @Bind(R.id.addedWebsiteList)
    XRecyclerView addedWebsiteList;//网店地址展示
    @Bind(R.id.tvAddWebsite)
    TextView tvAddWebsite;//添加网店地址
    @Bind(R.id.switchIfNeedConfirm)
    Switch switchIfNeedConfirm;//是否需要验证
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    private ModelShopAddressListAdapter addressListAdapter;  //地址Adapter
    private ModelShopWebsiteListAdapter websiteListAdapter;  //网店Adapter
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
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
    /**
     * These two flags flip on each checkbox click rather than being read from the boxes.
     * Validation in prepareAddModelShop reads the boxes themselves, while the website rules read
     * these flags.
     */
    private boolean isAddPhysicalShop = true; //是否添加实体店 默认添加实体店
    private boolean isAddNetShop = true;      //是否添加网店  默认添加网店
    /**
     * Chooses state 1 (audit) or 0 in the saved shop, and which of the two save buttons and text
     * blocks are visible.
     */
    private boolean isNeedAudit = true;      //是否需要审核
    private Context mContext;
    /**
     * Both adapters get these same list objects through setData, so add, replace and hide
     * operations act on what is shown.
     */
    private List<ModelShopAddress> addressList = new ArrayList<>();
    private List<ModelShopWebsite> websiteList = new ArrayList<>();
    /**
     * Set only inside prepareAddModelShop, just before the logo upload or the edit request that
     * reads it.
     */
    private int shopType = 0;//店铺类型 1.实体店加网店 2.网店 3.实体店
    private boolean canEdit = true;
    private Photo logo;//logo
    /**
     * Null means add mode. When non-null, saving changes this object in place and sends it through
     * ShopEditRequest.
     */
    private ModelShop editItem;//编辑店铺的实体
    /**
     * Decremented before each edit, so successive edits get -1, -2 and so on. Each edit id is new,
     * and onActivityResult uses it to find the row to replace.
     */
    private int addressEditSeq = 0;//编辑实体店地址的临时编号
    private int websiteEditSeq = 0;//编辑网店地址的临时编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model_shop);
        mContext = this;
        // Must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras lack the key, editItem stays null and the screen stays in add mode.
            editItem = extras.getParcelable(INTENT_OBJECT);
        }
        initView();
    }

    /**
     * Configures the photo picker and both lists, then, in edit mode, copies editItem into the
     * form. It ends with setNeedAuditStates in both modes, so the buttons always match
     * isNeedAudit.
     */
    private void initView() {
        //是否需要审核开关监听器
        switchIfNeedConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the flag and the visible button set in sync whenever the switch changes,
                // including the setChecked call in edit mode below.
                isNeedAudit = isChecked;
                setNeedAuditStates();
            }
        });

        //选择图片
        photoPickup.setMaxPhotoCount(1);
        // 80 dp converted to pixels is used for the crop size, the cell size and the add icon, so
        // a picked logo fills the cell exactly.
        int dip80 = DisplayUtil.dip2px(this, 80.0F);
        photoPickup.setNeedCrop(true, dip80, dip80);
        photoPickup.setItemPhotoHeight(dip80);
        photoPickup.setItemPhotoWidth(dip80);
        photoPickup.setAddIconResId(R.mipmap.logo_add_model_shop, dip80, dip80);

        //实体店list
        addedDetailsList.setLoadingMoreEnabled(false);
        addedDetailsList.setPullRefreshEnabled(false);
        addedDetailsList.removeFootView();
        addedDetailsList.setLayoutManager(new LinearLayoutManager(mContext));
        addressListAdapter = new ModelShopAddressListAdapter(mContext, canEdit);
        addressListAdapter.setOnEditClickListener(new ModelShopAddressListAdapter.OnEditClickListener() {
            @Override
            public void onClick(ModelShopAddress item) {
                // Tags the row being edited with a fresh negative id before the edit screen opens. On result 27,
                // the first row whose editId equals the returned item's is removed, and the
                // returned item is appended. An edited row therefore moves to the end of the list.
                // If nothing matches, the result is just added.
                item.setEditId(--addressEditSeq);
                startActivityForResult(AddShopDetailsActivity.getActivity2Update(AddShopActivity.this, item), 27);
            }
        });
        addedDetailsList.setAdapter(addressListAdapter);

        //网店list
        addedWebsiteList.setLoadingMoreEnabled(false);
        addedWebsiteList.setPullRefreshEnabled(false);
        addedWebsiteList.removeFootView();
        addedWebsiteList.setLayoutManager(new LinearLayoutManager(mContext));
        websiteListAdapter = new ModelShopWebsiteListAdapter(mContext, canEdit);
        websiteListAdapter.setOnEditClickListener(new ModelShopWebsiteListAdapter.OnEditClickListener() {
            @Override
            public void onClick(ModelShopWebsite item) {
                // Websites follow the same edit-id scheme as addresses, and their results come
                // back on request 28.
                item.setEditId(--websiteEditSeq);
                // The extra true goes to the website editor only when the physical-shop flag is
                // off.
                if (!isAddPhysicalShop) {
                    startActivityForResult(AddShopWebsiteActivity.getActivity2Update(AddShopActivity.this, true, item), 28);
                } else {
                    startActivityForResult(AddShopWebsiteActivity.getActivity2Update(AddShopActivity.this, item), 28);
                }
            }
        });
        addedWebsiteList.setAdapter(websiteListAdapter);

        if (editItem == null) {
            actionbarTitle.setText(getString(R.string.model_shop_add));
        } else {
            actionbarTitle.setText(getString(R.string.model_shop_edit));
            if (editItem.getMainPic() != null) {
                // In edit mode the existing logo is shown as the picker's add icon at 50 percent
                // scale; an empty path leaves the default icon.
                String path = new ImageOssPathUtil(editItem.getMainPic().getUrl()).start().percentage(50).end();
                if (!TextUtils.isEmpty(path))
                    photoPickup.setAddIconUrl(path, DisplayUtil.dip2px(this, 80.0F), DisplayUtil.dip2px(this, 80.0F));
            }
            // State 1 turns the switch on; any other state turns it off.
            isNeedAudit = editItem.getState() == 1;
            switchIfNeedConfirm.setChecked(isNeedAudit);
            etShopName.setText(editItem.getName());
            // Type 1 means both shop kinds, 2 means online only, and 3 means physical only. Any
            // other value leaves both flags true and the checkboxes as they were.
            if(editItem.getType() == 1){
                //添加实体店 和 网店
                cbNetShop.setChecked(true);
                cbPhysicalShop.setChecked(true);
                isAddPhysicalShop = true;
                isAddNetShop = true;
            }else if(editItem.getType() == 2){
                //只添加网店 不添加实体店
                cbNetShop.setChecked(true);
                cbPhysicalShop.setChecked(false);
                isAddPhysicalShop = false;
                isAddNetShop = true;
            }else if(editItem.getType() == 3){
                //只添加实体店 不添加网店
                cbNetShop.setChecked(false);
                cbPhysicalShop.setChecked(true);
                isAddPhysicalShop = true;
                isAddNetShop = false;
            }
            if (editItem.getSdList() != null) {
                if (addressList == null) {
                    addressList = new ArrayList<>();
                }
                // The server lists are appended to the local lists, which the adapters then
                // display and the save later sends back.
                addressList.addAll(editItem.getSdList());
                addressListAdapter.setData(addressList);
            }
            if (editItem.getSsList() != null) {
                if (websiteList == null) {
                    websiteList = new ArrayList<>();
                }
                websiteList.addAll(editItem.getSsList());
                websiteListAdapter.setData(websiteList);
            }
            // Hides each list when none of its rows has isVisible equal to 1.
            setAddAddressLayout();
            setAddWebsiteLayout();
        }
        setNeedAuditStates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the lists and photo
        // untouched.
        if (resultCode == RESULT_OK) {
            // Codes 2, 3, 4 and 18 belong to the photo picker flow and are forwarded to
            // onPickedPhoto only when it is set.
            if (requestCode == 4) {//拍照和裁剪后
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {//裁剪后
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {//拍照之后
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {//跳转相册之后
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 25) {//添加实体店
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        laytoutAddedDetails.setVisibility(View.VISIBLE);
                        ModelShopAddress item = extras.getParcelable(INTENT_OBJECT);
                        // The name is copied from the shop name field at the moment the address
                        // returns; rows added earlier keep the name they got then.
                        item.setName(etShopName.getText().toString());//选择完之后同时动态获取店铺名称
                        addressList.add(item);
                        addressListAdapter.setData(addressList);
                        setAddAddressLayout();
                    }
                }
            } else if (requestCode == 27) {//修改实体店
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        laytoutAddedDetails.setVisibility(View.VISIBLE);
                        ModelShopAddress item = extras.getParcelable(INTENT_OBJECT);
                        item.setName(etShopName.getText().toString());//选择完之后同时动态获取店铺名称
                        //找到原先具有相同的编号 移除
                        int size = addressList.size();
                        for (int i = 0; i < size; i++) {
                            if (addressList.get(i).getEditId() == item.getEditId()) {
                                addressList.remove(i);
                                break;
                            }
                        }
                        addressList.add(item);
                        addressListAdapter.setData(addressList);
                        setAddAddressLayout();
                    }
                }
            } else if (requestCode == 26) {//添加网店地址
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        laytoutAddedWebsite.setVisibility(View.VISIBLE);
                        ModelShopWebsite item = extras.getParcelable(INTENT_OBJECT);
                        websiteList.add(item);
                        websiteListAdapter.setData(websiteList);
                        // The list is made visible here, but setAddWebsiteLayout then hides it
                        // again if no row has isVisible equal to 1.
                        addedWebsiteList.setVisibility(View.VISIBLE);
                        setAddWebsiteLayout();
                    }
                }
            } else if (requestCode == 28) {//修改网店地址
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        laytoutAddedWebsite.setVisibility(View.VISIBLE);
                        ModelShopWebsite item = extras.getParcelable(INTENT_OBJECT);
                        //找到原先具有相同的编号 移除
                        int size = websiteList.size();
                        for (int i = 0; i < size; i++) {
                            if (websiteList.get(i).getEditId() == item.getEditId()) {
                                websiteList.remove(i);
                                break;
                            }
                        }
                        websiteList.add(item);
                        websiteListAdapter.setData(websiteList);
                        setAddWebsiteLayout();
                    }
                }
            }
        }
    }

    /**
     * 判断是否显示 删除或者添加   有值才显示
     */
    private void setAddAddressLayout() {
        int count = 0;
        for (ModelShopAddress item : addressList) {
            if (item.getIsVisible() == 1) {
                count++;
            }
        }
        if (count > 0) {
            addedDetailsList.setVisibility(View.VISIBLE);
        } else {
            addedDetailsList.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for websites. Rows that a save marked with isVisible 0 do not count, so after that
     * the list can hide even though it is not empty.
     */
    private void setAddWebsiteLayout() {
        int count = 0;
        for (ModelShopWebsite item : websiteList) {
            if (item.getIsVisible() == 1) {
                count++;
            }
        }
        if (count > 0) {
            addedWebsiteList.setVisibility(View.VISIBLE);
        } else {
            addedWebsiteList.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvAddDetails, R.id.tvAddWebsite, //添加实体店 //添加网店
            R.id.cbPhysicalShop, R.id.cbNetShop,    //实体店复选框  网店复选框
            R.id.btn_just_save, R.id.btn_save_need_audit, R.id.actionbarBack})  //保存
    public void onClick(View v) {
        // Each case keys on the view id, so every view bound with a listener must appear here or
        // its clicks do nothing.
        switch (v.getId()) {
            case R.id.tvAddDetails://添加实体店
                startActivityForResult(AddShopDetailsActivity.getActivity(AddShopActivity.this, true), 25);
                break;
            case R.id.tvAddWebsite://添加网店
                // The extra is true only when physical is off and online is on. For example,
                // physical false with net true gives true; every other combination gives false.
                startActivityForResult(AddShopWebsiteActivity.getActivity(AddShopActivity.this, isAddPhysicalShop || !isAddNetShop ? false : true), 26);
                break;
            case R.id.cbPhysicalShop://实体店复选框选
                // Flips the flag instead of reading the checkbox. The layout refresh then depends
                // only on the rows' isVisible values, not on the flag.
                isAddPhysicalShop = isAddPhysicalShop ? false : true;
                setAddAddressLayout();
                break;
            case R.id.cbNetShop://网店复选框选
                isAddNetShop = isAddNetShop ? false : true;
                setAddWebsiteLayout();
                break;
            case R.id.btn_just_save://只保存不需要验证
                // Each save button fixes the audit state before validating; setNeedAuditStates
                // shows only one of them at a time.
                isNeedAudit = false;
                prepareAddModelShop();
                break;
            case R.id.btn_save_need_audit://保存并且需要验证
                isNeedAudit = true;
                prepareAddModelShop();
                break;
            case R.id.actionbarBack://返回键
                backConfirm();
                break;
        }
    }

    /**
     * 保存之前的准备工作
     */
    private void prepareAddModelShop() {
        // Checks run in a fixed order, and each failure shows a toast and returns before the
        // progress dialog opens, so nothing is sent.
        if (TextUtils.isEmpty(etShopName.getText().toString())) {
            ToastUtils.showShort("请输入模型店名称.");
            etShopName.requestFocus();
            return;
        }
        //实体店必须添加实体店地址
        int physicalcount = addressList == null ? 0 : addressList.size();
        if (cbPhysicalShop.isChecked() && physicalcount == 0) {
            ToastUtils.showShort("请添加实体店地址.");
            return;
        }
        //网店必须添加网店
        int websitecount = websiteList == null ? 0 : websiteList.size();
        if (cbNetShop.isChecked() && websitecount == 0) {
            ToastUtils.showShort("请添加网店地址.");
            return;
        }
        // An online-only shop needs at least one website whose countryId is greater than 0.
        if (cbNetShop.isChecked() && !cbPhysicalShop.isChecked()) {
            boolean ad = false;
            for (ModelShopWebsite item : websiteList) {
                if (item.getCountryId() > 0) {
                    ad = true;
                    break;
                }
            }
            if (!ad) {
                ToastUtils.showShort("请选择网店的实体地址.");
                return;
            }
        }
        //设置店铺类型
        if (cbNetShop.isChecked() && cbPhysicalShop.isChecked()) {
            shopType = 1;
        } else if (cbNetShop.isChecked() && !cbPhysicalShop.isChecked()) {
            shopType = 2;
        } else if (!cbNetShop.isChecked() && cbPhysicalShop.isChecked()) {
            shopType = 3;
        }
        if (shopType == 0) {
            ToastUtils.showShort("请选择店铺类型.");
            return;
        }
        //必须选择logo
        if (photoPickup.getPhotoList() == null || photoPickup.getPhotoList().size() <= 0) {
            ToastUtils.showShort("请选择店铺Logo.");
            return;
        }

        // The dialog cannot be cancelled. It closes in update() when the upload fails, or in a
        // response callback.
        showUncancelableProgress(getString(R.string.please_wait));
        MobclickAgent.onEvent(mContext, isNeedAudit ? "app_shop_edit_review" : "app_shop_edit_only_save");
        //上传oss
        logo = photoPickup.getPhotoList().get(0);
        if (editItem != null) {
            if (!TextUtils.isEmpty(logo.getUrl()) && logo.getUrl().startsWith("http://")) {
                logo.setHeight(logo.getHeight());
                logo.setWidth(logo.getWidth());
                logo.setSize(logo.getSize());
                EditShopRequest();
            } else {
                // Reads the local file's height, width and byte size into the photo before it is
                // uploaded.
                ImageInfoUtil info = new ImageInfoUtil(logo.getLocalPath());
                logo.setHeight(info.getImageHight());
                logo.setWidth(info.getImageWidth());
                logo.setSize(info.getImageSize());
                final String localPath = logo.getLocalPath();
                // Example: user id 12 with local path /sdcard/a/b.jpg, at millisecond value 123,
                // gives "12/shopLogo/123b.jpg". A path without a slash makes lastIndexOf return
                // -1, so the whole path is appended.
                final String targetName = UserPreference.getCachedUser().getId() + "/shopLogo/"
                        + System.currentTimeMillis() + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
                // The upload runs off the main thread. This activity is passed as the observer, so
                // the result arrives in update().
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String[] targetName_ = {targetName};
                        String[] localPath_ = {localPath};
                        PhotoUploadData data = new PhotoUploadData();
                        data.setTargetName(targetName_);
                        data.setLocalPath(localPath_);
                        UploadPicUtil.uploadSingle(mContext, data, AddShopActivity.this);
                    }
                }).start();
            }
        } else {
            // In add mode the logo always comes from the local file, so it is always uploaded
            // first.
            ImageInfoUtil info = new ImageInfoUtil(logo.getLocalPath());
            logo.setHeight(info.getImageHight());
            logo.setWidth(info.getImageWidth());
            logo.setSize(info.getImageSize());
            final String localPath = logo.getLocalPath();
            final String targetName = UserPreference.getCachedUser().getId() + "/shopLogo/"
                    + System.currentTimeMillis() + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] targetName_ = {targetName};
                    String[] localPath_ = {localPath};
                    PhotoUploadData data = new PhotoUploadData();
                    data.setTargetName(targetName_);
                    data.setLocalPath(localPath_);
                    UploadPicUtil.uploadSingle(mContext, data, AddShopActivity.this);
                }
            }).start();
        }
    }

    /**
     * Changes editItem in place with the form values and sends it. It runs either right away for
     * an already-stored logo or from update() after an upload.
     */
    private void EditShopRequest() {
        editItem.setState(isNeedAudit ? 1 : 0);
        editItem.setType(shopType);
        editItem.setName(etShopName.getText().toString());
        if (logo != null) editItem.setMainPic(logo);
        editItem.setSdList(addressList);
        //判断是否有网店  无去掉
        if (!isAddNetShop) {
            for (ModelShopWebsite temp : websiteList) {
                temp.setIsVisible(0);
            }
        }
        editItem.setSsList(websiteList);
        MobclickAgent.onEvent(mContext, "app_shop_detail_edit");
        ShopEditRequest.save(editItem, this).sendRequest();
    }

    /**
     * Builds a new ModelShop with the same fields and the same website-hiding rule as the edit
     * path, and sends it with ShopSaveRequest.
     */
    private void AddShopRequest() {
        ModelShop modelShop = new ModelShop();
        modelShop.setState(isNeedAudit ? 1 : 0);
        modelShop.setType(shopType);
        modelShop.setName(etShopName.getText().toString());
        if (logo != null) modelShop.setMainPic(logo);
        modelShop.setSdList(addressList);
        //判断是否有网店  无去掉
        if (!isAddNetShop) {
            for (ModelShopWebsite temp : websiteList) {
                temp.setIsVisible(0);
            }
        }
        modelShop.setSsList(websiteList);
        ShopSaveRequest.save(modelShop, this).sendRequest();
    }


    /**
     * 设置审核和不审核状态的显示
     */
    private void setNeedAuditStates() {
        // Audit on shows the audit text and the audit save button; audit off shows the other pair.
        if (isNeedAudit) {
            layoutAuditText.setVisibility(View.VISIBLE);
            layoutNoAuditText.setVisibility(View.GONE);
            btnJustSave.setVisibility(View.GONE);
            btnSaveNeedAudit.setVisibility(View.VISIBLE);
        } else {
            layoutAuditText.setVisibility(View.GONE);
            layoutNoAuditText.setVisibility(View.VISIBLE);
            btnJustSave.setVisibility(View.VISIBLE);
            btnSaveNeedAudit.setVisibility(View.GONE);
        }
    }


    @Override
    public void update(Observable observable, Object data) {
        if (data != null && data instanceof UploadResult) {
            UploadResult res = (UploadResult) data;
            if (res.isSuccessful()) {
                logo.setUrl(res.getUrl());
                if (editItem != null) {
                    EditShopRequest();
                } else {
                    AddShopRequest();
                }
            } else {
                // On failure the dialog closes and the form stays as it is, so the user can press
                // save again.
                dismissProgress();
                ToastUtils.showShort("LOGO上传失败, 请重试.");
            }
        }
    }

    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
        // Callbacks can arrive after the screen has closed; the validity check keeps them from
        // touching its views.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            // Only save and edit responses are handled. The toast shows the server's message
            // whatever the code, and only CODE_SUCCESS posts the refresh event and finishes.
            if (response != null && (tag instanceof ShopSaveRequest || tag instanceof ShopEditRequest)) {
                NoDataResponse res = (NoDataResponse) response;
                ToastUtils.showShort(res.getMsg());
                if (res.getCode() == Code.CODE_SUCCESS) {
                    EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                    AddShopActivity.this.finish();
                }
            }
        }
    }

    @Override
    public void onResponseError(String errorMsg) {
        // A network error only closes the dialog; the form and lists stay for another try.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        // An expired token closes the dialog and calls showExit.
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object noDataWrapper) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
        }
    }

    @Override
    public void onBackPressed() {
        backConfirm();
    }

    /**
     * 保存之前的返回确认
     */
    private void backConfirm() {
        showConfirmDialog(mContext,
                mContext.getString(R.string.model_shop_content_no_save),
                new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        dismissConfirmDialog();
                        finish();
                    }

                    @Override
                    public void cancel() {
                        dismissConfirmDialog();
                    }
                }
        );
    }
}
