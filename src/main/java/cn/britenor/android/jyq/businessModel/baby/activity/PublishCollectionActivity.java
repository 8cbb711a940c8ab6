/*
 * Screen for creating or editing a collection item: the user picks a category and basic
 * attributes, adds up to nine photos and chooses whether platform certification is wanted. Tapping
 * finish checks the attribute and photo rules, uploads the photos through PhotoPickup, then sends
 * CollectionSaveRequest with the upload results. On success it closes and, depending on the
 * fromType extra, opens a follow-up screen or posts EventBus events. mPhotoList is shared state:
 * the picker, the photo editor result and the preview all reassign or read it. onCreate must bind
 * views before anything else, and it applies edit data before the goodsAttributes extra, so that
 * extra wins when both are present.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionSaveRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布宝贝中的发布藏品
 */
public class PublishCollectionActivity extends BaseActivity {
    /**
     * Set to this in onCreate; used for dp conversion, Glide and starting the follow-up
     * activities.
     */
    private Context mContext;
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
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvType2)
    TextView tvType2;
    @Bind(R.id.layoutSelectGoodsType)
    LinearLayout layoutSelectGoodsType;
    @Bind(R.id.goodsAttributeLine)
    View goodsAttributeLine;//基本属性线
    @Bind(R.id.tvAttributes)
    TextView tvAttributes;
    @Bind(R.id.layoutSelectGoodsAttribute)
    LinearLayout layoutSelectGoodsAttribute;//基本属性
    @Bind(R.id.etGoodsTitle)
    EditText etGoodsTitle;//藏品名称
    @Bind(R.id.photoUpload)
    PhotoPickup photoPickup;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;//添加图片
    @Bind(R.id.tvPhotoCount)
    TextView tvPhotoCount;//添加多少张图片
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;//图片容器
    @Bind(R.id.switchCertificationl)
    Switch switchCertificationl;//平台认证
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tvTitle1)
    TextView tvTitle1;
    @Bind(R.id.tvTitle2)
    TextView tvTitle2;
    /**
     * Attribute model string sent with the save request; filled from attObject or from the
     * attribute screen's "model" result.
     */
    private String model = "";
    /**
     * Stays 0 when no category has been selected; it is sent as is.
     */
    private int categoryId;//分类Id
    /**
     * Applied to the picker and passed to the photo editor as "max_photo_count", so both enforce
     * the same limit.
     */
    private int publishPhotoMaxCount = 9;
    /**
     * Working copy of the photos; its first element drives the preview image and its size drives
     * the count badge.
     */
    private List<Photo> mPhotoList = new ArrayList<>();
    private GoodsAttributesObject attObject;
    /**
     * Read from the "fromType" extra (0 if absent) and used only to choose what happens after a
     * successful save.
     */
    private int formType; //表示那种入口进入的

    /**
     * Total handed to the progress dialog; set to the photo count just before uploading.
     */
    private int maxProgress = 0;
    private int doType = 1006;
    /**
     * Follows the switch through its listener and is sent as 1 or 0; it defaults to true before
     * the switch is touched.
     */
    private boolean needCertification = true;// 是否需要平台认证标志
    /**
     * Non-null only when opened through startActivityForEdit; its id is sent so the save updates
     * it, otherwise 0 is sent.
     */
    private BaseCollectionObject collectionObject;  //修改藏品用到的藏品

    /**
     * The "goodsAttributes" and "fromType" keys here must match what onCreate reads back.
     */
    public static void startActivity(Context mContext, GoodsAttributesObject attObject, int formType) {
        Intent intent = new Intent(mContext, PublishCollectionActivity.class);
        intent.putExtra("goodsAttributes", attObject);
        intent.putExtra("fromType", formType);
        mContext.startActivity(intent);
    }

    /**
     * Edit entry point: fromType 1005 makes a successful save post Event.ActionSuccess instead of
     * opening another screen.
     */
    public static void startActivityForEdit(Context mContext, BaseCollectionObject collectionObject) {
        Intent intent = new Intent(mContext, PublishCollectionActivity.class);
        intent.putExtra("collectionInfo", collectionObject);
        intent.putExtra("fromType", 1005);  // 修改藏品界面
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_collection);
        // Must follow setContentView, since binding looks views up in the inflated layout; every
        // field use below depends on it.
        ButterKnife.bind(this);
        mContext = this;
        // Configures the picker before setEditValue hands it the existing photos.
        initPhotoPickup();
        headerTitle.setText(getString(R.string.create_collection));
        tvButton.setText(getString(R.string.finish));
        tvTitle1.setText(getString(R.string.collection_for_platform2));
        tvTitle2.setText(getString(R.string.collection_for_platform3));
        // Registered before setEditValue, so setEditValue's setChecked call also runs this
        // listener when it changes the state, updating needCertification and the two hint texts
        // together.
        switchCertificationl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                needCertification = isChecked;
                if (needCertification) {
                    tvTitle1.setText(getString(R.string.collection_for_platform2));
                    tvTitle2.setText(getString(R.string.collection_for_platform3));
                } else {
                    tvTitle1.setText(getString(R.string.collection_for_platform2_turnoff));
                    tvTitle2.setText(getString(R.string.collection_for_platform3_turnoff));
                }
            }
        });
        // The category name is shown in tvType2 throughout; tvType is hidden, though disAttObject
        // still writes to it.
        tvType.setVisibility(View.GONE);
        tvType2.setVisibility(View.VISIBLE);
        formType = getIntent().getIntExtra("fromType", 0); //初始进入时的界面


        // Either extra may be absent, leaving its field null; create mode normally brings
        // attObject and edit mode brings collectionObject.
        collectionObject = getIntent().getParcelableExtra("collectionInfo");
        attObject = getIntent().getParcelableExtra("goodsAttributes");

        // Runs before the attObject block below, so a category from attObject overrides the one
        // loaded from an edited collection.
        setEditValue();

        if (attObject != null) {
            model = attObject.getModel();
            tvAttributes.setText(TextUtils.isEmpty(attObject.getDisplayModelName()) ? getString(R.string.select_attribute) : attObject.getDisplayModelName());
            MenuObject menuObject = attObject.getCircleSelectedObj();

            // With no circle selection the id falls back to 0 and the name to an empty string.
            categoryId = menuObject == null ? 0 : menuObject.getId();
            tvType2.setText(menuObject == null ? "" : attObject.getCircleSelectedObj().getName()); //显示分类名称
        }
        // Draws the preview and count from whatever photos setEditValue loaded, or the add-photo
        // icon when there are none.
        setPhotoLayout();
        // The title field stays hidden until a category or attribute result fills it in.
        etGoodsTitle.setVisibility(View.GONE);
    }

    /**
     * 编辑时填充所有的数据
     */
    private void setEditValue() {
        // Any exception in the block is swallowed, and the steps after the failing one are
        // skipped; if getPicList returned null, for example, the switch and category would not be
        // set.
        try {
            if (collectionObject != null) {
                tvAttributes.setText(TextUtils.isEmpty(collectionObject.getDisplayName()) ? getString(R.string.select_attribute) : collectionObject.getDisplayName()); // 选择属性
                headerTitle.setText(getString(R.string.edit_collection)); // 编辑藏品
                if (mPhotoList == null) mPhotoList = new ArrayList<Photo>();
                // The cover is added first, so it becomes element 0 and therefore the preview
                // image.
                if (collectionObject.getCover() != null)
                    mPhotoList.add(collectionObject.getCover());  //假如有封面的话就添加到已有数组列表中显示出来
                mPhotoList.addAll(collectionObject.getPicList());
                photoPickup.setAndInitPhotoList(mPhotoList);
                int photosCount = mPhotoList == null ? 0 : mPhotoList.size();
                // The switch is on only if the item already has at least one photo; with zero
                // photos it is turned off, and the listener clears needCertification.
                switchCertificationl.setChecked(photosCount > 0 ? true : false); //设置平台认证开关
                if (collectionObject.getCategory() != null) {
                    Category category = collectionObject.getCategory();
                    categoryId = category.getId();
                    tvType2.setText(category.getName());
                }
            }
        } catch (Exception e) {
            //不处理
        }

    }


    /**
     * Can run more than once; each call reapplies the same limit, edit flag and listener.
     */
    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(publishPhotoMaxCount);
        photoPickup.setNeedEdit(true);
        // After every photo added through the picker, the local list is reloaded from it and the
        // preview and count are redrawn.
        photoPickup.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                mPhotoList = photoPickup.getPhotoList();
                setPhotoLayout();
            }
        });
    }

    /**
     * Shows either a scaled preview of the first photo with a count badge, or the plain add-photo
     * icon when the list is null or empty.
     */
    private void setPhotoLayout() {
        int picCount = mPhotoList == null ? 0 : mPhotoList.size();
        tvPhotoCount.setText(picCount + "");
        // For example, 3 photos show "3", while 0 hides the badge entirely.
        tvPhotoCount.setVisibility(picCount == 0 ? View.GONE : View.VISIBLE);

        if (mPhotoList != null && mPhotoList.size() > 0) {
            Photo photo = mPhotoList.get(0);
            if (photo != null) {
                // 180dp is converted to pixels as the width bound; the helper returns a width and
                // height that are used as the preview size.
                int maxImageWidth = DisplayUtil.dip2px(mContext, 180);
                float[] v = ImageUtil.calculatePhotoSizeInFixArea(photo, maxImageWidth);
                float desW = v[0];
                float desH = v[1];
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) desW, (int) desH);
                layoutParams.gravity = Gravity.CENTER;
                ivAddPhoto.setLayoutParams(layoutParams);
                // A remote URL is preferred, and the local path is used only when the URL is
                // empty; if both are empty, nothing is loaded.
                String imagePath = TextUtils.isEmpty(photo.getUrl()) ? photo.getLocalPath() : photo.getUrl();
                if (!TextUtils.isEmpty(imagePath)) {
                    // DiskCacheStrategy.SOURCE caches the original data, and the placeholder shows
                    // until the bitmap arrives.
                    com.bumptech.glide.Glide.with(mContext)
                            .load(imagePath)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.baby_list_default_image)
                            .into(ivAddPhoto);
                }
            }
        } else {
            // Resets to wrap_content because an earlier preview may have left fixed pixel
            // dimensions on ivAddPhoto.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ivAddPhoto.setLayoutParams(layoutParams);
            ivAddPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivAddPhoto.setImageResource(R.mipmap.icon_add_photo);
        }
    }


    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    /**
     * These ids match the five views the binder gives click listeners; a case missing from the
     * switch makes that click do nothing.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.layoutSelectGoodsType, R.id.layoutSelectGoodsAttribute, R.id.layoutPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button: //点击返回按钮
                showBackConfirm();
                break;
            case R.id.tv_button:  //点击完成
                // The attribute row counts as unset when it is empty or still shows the
                // select_attribute placeholder text.
                if (TextUtils.isEmpty(tvAttributes.getText().toString()) || tvAttributes.getText().toString().equals(getString(R.string.select_attribute))) {
                    ToastUtils.showLong("请选择基本属性");
                    return;
                }
                // Reloads the list from the picker so the certification check and upload see its
                // current photos.
                mPhotoList = photoPickup.getPhotoList();
                // With certification on, at least one photo is required; with it off, an empty
                // list goes on to the upload.
                if (needCertification && mPhotoList.size() < 1) {   //选择了上传平台认证
                    ToastUtils.showShort("平台认证需要上传1张以上图片");
                    // Reapplies the picker's limit, edit flag and add listener before returning
                    // without uploading.
                    initPhotoPickup();
                    return;
                }

                // For example, 4 photos make the dialog run through showProgressDialog(4, n) as
                // progressUpdate reports n.
                maxProgress = mPhotoList == null ? 0 : mPhotoList.size();
                // The callback shows the dialog in before, updates it in progressUpdate, and only
                // on uploadSuccessful closes it and sends the save request.
                photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        showProgressDialog(maxProgress, 0);
                    }

                    @Override
                    public void progressUpdate(int progress) {
                        showProgressDialog(maxProgress, progress);
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> list) {
                        dismissProgressDialog();
                        //上传数据到服务器
                        CollectionSaveRequest.request(categoryId, model, collectionObject == null ? 0 : collectionObject.getId(), needCertification ? 1 : 0, etGoodsTitle.getText().toString(), list.toString(), new UiResponseListener<BaseCollectionObject>(PublishCollectionActivity.this, true) {
                            @Override
                            public void onResponseSuccess(BaseCollectionObject object, String message, Object tag, boolean isCache) {
                                super.onResponseSuccess(object, message, tag, isCache);
                                // A null result object leaves the screen open, with only the base
                                // listener's handling.
                                if (object != null) {
                                    ToastUtils.showLong(message);
                                    // finish runs before routing, so the screen closes for every
                                    // fromType; the follow-up screens are started from the same
                                    // context.
                                    finish();
                                    // 1005 posts ActionSuccess, 1006 opens the success screen,
                                    // 1001 opens goods publishing with 1008, 1002 opens baby
                                    // publishing, and 1007 or 1014 post events. Any other value,
                                    // including 0, only closes the screen.
                                    if (formType == 1005) {   //修改藏品状态
                                        ToastUtils.showShort(message);
                                        EventBus.getDefault().post(new Event.ActionSuccess(true, 1));
                                        finish();
                                    } else if (formType == 1006) {
                                        PublishCollectionSuccessfulActivity.startActivity(mContext, object);
                                    } else if (formType == 1001) {
                                        PublishGoodsActivity.startActivity(mContext, object, 1001, 1008);
                                    } else if (formType == 1002) {
                                        PublishBabyActivity.startActivity(mContext, object, 1002);
                                    } else if (formType == 1007 || formType == 1014) {
                                        // The event is tagged with "FilterPageActivity" and
                                        // carries the saved object for whichever subscriber takes
                                        // it.
                                        ProductEvent event = new ProductEvent();
                                        event.setFromActivity("FilterPageActivity");
                                        event.setBaseCollectionObject(object);
                                        EventBus.getDefault().post(event);
                                        EventBus.getDefault().post(new MarketHolders.PlaceholderDelta());
                                        finish();
                                    }
                                }

                            }
                        }).sendRequest();
                    }

                });
                break;
            case R.id.layoutSelectGoodsType:
                // The selected category returns under request code 35 and is applied by
                // disAttObject.
                startActivityForResult(SelectClassActivity.getActivity(mContext, 1, 1006), 35); //选择分类
                break;
            case R.id.layoutSelectGoodsAttribute:
                // In create mode the attribute screen gets the class and circle selections from
                // attObject; otherwise the edit branch is used.
                if (attObject != null) {
                    startActivityForResult(BasicAttributesActivity.getIntent(mContext, attObject.getClassSelectedList(), attObject.getCircleSelectedObj(), 1006, 0), 36);
                } else if (collectionObject.getCategoryOption() != null && collectionObject.getCategory() != null) {
                    Category category = collectionObject.getCategory();
                    // The category id is used as both id and target id, and 1005 plus the
                    // collection id identify the item being edited.
                    MenuObject menuObject = new MenuObject();
                    menuObject.setId(category.getId());
                    menuObject.setTargetId(category.getId());
                    startActivityForResult(BasicAttributesActivity.getIntent(mContext, menuObject, 1005, collectionObject.getId()), 36);
                }
                break;
            case R.id.layoutPhoto:
                // With no photos the camera opens directly; otherwise the editor opens with the
                // current list.
                if (photoPickup.getPhotoList() == null || photoPickup.getPhotoList().size() <= 0)    //当照片up块没有照片的时候
                    photoPickup.showCamera();
                else { //当up中有内容的时候
                    Bundle bundle = new Bundle();
                    bundle.putInt("max_photo_count", publishPhotoMaxCount);
                    bundle.putInt("photo_list_column", 3);
                    bundle.putInt("from_type", 1007);
                    // The cast needs mPhotoList to be an ArrayList at runtime, or it throws
                    // ClassCastException. The "photo_list" key is the one the code-37 branch reads
                    // back.
                    bundle.putParcelableArrayList("photo_list", (ArrayList<? extends Parcelable>) mPhotoList);
                    bundle.putBoolean("is_flaw", false);
                    PhotoEditActivity.startActivityForResult(this, bundle);
                }
                break;

        }
    }

    /**
     * Applies a category result held in attObject: it sets model, the attribute text and the
     * title, stores the category id and name, and shows the attribute row only when the category
     * has properties.
     */
    private void disAttObject() {
        String categoryName;
        model = attObject.getModel();
        tvAttributes.setText(attObject.getDisplayModelName()); // 选择属性

        if (!TextUtils.isEmpty(attObject.getDisplayModelName())) {
            etGoodsTitle.setVisibility(View.VISIBLE);
            etGoodsTitle.setText(attObject.getDisplayModelName()); // 宝贝名字
        }
        MenuObject menuObject = attObject.getCircleSelectedObj();
        categoryId = menuObject == null ? 0 : menuObject.getId();

        tvType2.setText(menuObject == null ? "" : menuObject.getName()); // 显示分类名称
        etGoodsTitle.setVisibility(View.VISIBLE);

        categoryName = menuObject == null ? "" : attObject.getCircleSelectedObj().getName();
        tvType.setText(categoryName);
        // With no circle selection, the attribute row and its divider are hidden, since there is
        // nothing to pick attributes for.
        if (menuObject == null) {
            layoutSelectGoodsAttribute.setVisibility(View.GONE);
            goodsAttributeLine.setVisibility(View.GONE);
        } else {
            // hasProperty must be exactly 1 to show the row; any other value hides it and its
            // divider.
            layoutSelectGoodsAttribute.setVisibility(menuObject.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
            goodsAttributeLine.setVisibility(menuObject.getHasProperty() == 1 ? View.VISIBLE : View.GONE);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through all branches and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Code 3 goes to onTakephotoResult and code 18 to onGalleryResult, and only when
            // onPickedPhoto is set.
            if (requestCode == 3) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onTakephotoResult(data);
            } else if (requestCode == 18) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult(data);
            } else if (requestCode == 37) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<Photo> photoList = new ArrayList<Photo>();
                        // The edited list replaces mPhotoList before the preview is redrawn; if
                        // the extra is missing, addAll below throws on null.
                        mPhotoList = bundle.getParcelableArrayList("photo_list");
                        setPhotoLayout();
                        // The copy gives the picker its own list, separate from mPhotoList, after
                        // the picker's old entries are cleared.
                        photoList.addAll(mPhotoList);
                        photoPickup.getPhotoList().clear();
                        photoPickup.setAndInitPhotoList(photoList);
                    }
                }
            } else if (requestCode == 35) {//选择分类返回
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        try {
                            // The "category" extra is read as a GoodsAttributesObject; a read
                            // failure is printed and attObject keeps whatever value the failed
                            // read left.
                            attObject = bundle.getParcelable("category");
                            if (attObject != null)
                                disAttObject();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            } else if (requestCode == 36) //点击查看基本属性后
            {
                if (data != null) {
                    // "model", "displayName" and "collectionName" come from the attribute screen;
                    // the title field is shown even if its value is null.
                    model = data.getStringExtra("model");//显示model名称
                    tvAttributes.setText(data.getStringExtra("displayName")); //显示基本名称
                    etGoodsTitle.setVisibility(View.VISIBLE);
                    etGoodsTitle.setText(data.getStringExtra("collectionName")); //宝贝名称

                    // The selected attributes are kept on attObject only in create mode; in edit
                    // mode attObject is null and they are dropped.
                    ArrayList selectedList = data.getParcelableArrayListExtra("selected_attributes_list");//筛选列表
                    if (selectedList != null) {
                        ArrayList selectedObjects = data.getParcelableArrayListExtra("selected_attributes_list");
                        if (attObject != null) {
                            attObject.setClassSelectedList(selectedObjects);
                        }
                    }

                }
            }
        }
    }
}
