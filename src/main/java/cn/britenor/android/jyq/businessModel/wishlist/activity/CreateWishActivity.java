/*
 * Screen for creating or editing a wish: it shows the aircraft details passed in, lets the user
 * pick a brand, a registration number, a paint text and reference photos, then saves the wish to
 * the server. onCreate binds the views, reads the passed Wish and its flags, and fills the form
 * through addSelectedWish. Every tap goes to onClick, which opens the brand chooser, the camera or
 * the uploaded-photo list, or validates and submits. Chosen brands and photos come back through
 * onActivityResult, and save results through the ResponseListener callbacks. selectedWish is the
 * shared state: it is filled from the extras, edited by the form and sent by SaveWishRequest.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import cn.britenor.android.jyq.activity.ChooseBrandActivityNew;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.wishlist.request.SaveWishRequest;
import cn.britenor.android.jyq.businessModel.wishlist.adapter.RegnumListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.RegNum;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 功能：创建心愿的Activity
 */
public class CreateWishActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {
    /**
     * Set to this in onCreate; later used for resources, analytics, Glide, dialogs and starting
     * activities.
     */
    private Context context;
    public static final String WISH_KEY = "wish";//从其他页面获得的心愿对象
    public static final String ADD_FROM_OTHERS_KEY = "isAddFromOthers";//判断是别人创建的心愿
    /**
     * When true, the paint text is read-only, any pictures passed with the wish are dropped, and
     * submit no longer requires a photo.
     */
    private boolean isAddFromOthers = false;
    /**
     * Read from the "wish_edit_by_admin" extra; it only changes the header title.
     */
    private boolean isWishEidtByAdmin = false;//是否是管理员修改的心愿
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
    @Bind(R.id.line)
    View line;
    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.tvSelected)
    TextView tvSelected;//已经选择的飞机信息文本
    @Bind(R.id.layoutSelected)
    LinearLayout layoutSelected;//展示已经选择的飞机公司，类型，涂装描述，涂装比例的容器
    @Bind(R.id.etSpecialPainting)
    EditText etSpecialPainting;//个性涂装
    @Bind(R.id.etRegNum)
    EditText etRegNum;//填写注册号
    @Bind(R.id.exitsRegList)
    RecyclerView exitsRegList;//填写注册号下面已经存在的注册号列表
    @Bind(R.id.ivSelectBrand)
    ImageView ivSelectBrand;//点击显示选择品牌
    @Bind(R.id.exitsBrandist)
    RecyclerView exitsBrandist;//品牌列表
    @Bind(R.id.ivSelectPhoto)
    ImageView ivSelectPhoto;// 选择图片
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;//所有涂装图片
    @Bind(R.id.btnAdd)
    Button btnAdd;//确定
    @Bind(R.id.tvCheckPhotoList)
    TextView tvCheckPhotoList;
    /**
     * Zero means no brand is chosen, and btnAdd refuses to save while it is zero. It is set from
     * the passed wish only when that wish has a brand logo, or from the brand chooser's result.
     */
    private int modelBrandId;//品牌id
    private String modelBrandName;//品牌名
    private String modelBrandNameLogo; //品牌的logo
    private RegnumListAdapter regnumListAdapter;//注册号列表显示适配器
    /**
     * Copied from the passed wish; tvCheckPhotoList sends it to PhotoListActivity to list that
     * wish's uploaded photos.
     */
    private int wishId;
    private Wish selectedWish = new Wish();//传递的心愿对象

    /**
     * With null extras the Intent carries nothing, so onCreate skips its extras block and the form
     * starts from an empty Wish.
     */
    public static void openActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, CreateWishActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_wish);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.wish_add_title));
        context = this;
        // Everything that depends on the passed wish, including the adapter setup and
        // addSelectedWish, runs only when the Intent has extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // The passed wish replaces the empty one kept when the screen opens without extras.
            // regnumListAdapter is only set inside this block, and addSelectedWish uses it, so
            // callers are expected to pass a wish under WISH_KEY.
            selectedWish = extras.getParcelable(WISH_KEY);
            isAddFromOthers = extras.getBoolean(ADD_FROM_OTHERS_KEY);
            isWishEidtByAdmin = extras.getBoolean("wish_edit_by_admin");
            if (isWishEidtByAdmin) {
                headerTitle.setText(getString(R.string.wish_edit_title));
            }
            // An id of 0 hides the uploaded-photo link; INVISIBLE keeps the link's layout space,
            // unlike GONE.
            if (selectedWish.getId() == 0) {
                tvCheckPhotoList.setVisibility(View.INVISIBLE);
            } else {
                tvCheckPhotoList.setVisibility(View.VISIBLE);
            }
            wishId = selectedWish.getId();
            regnumListAdapter = new RegnumListAdapter(context);
            // Tapping an existing registration number copies it into the input field, replacing
            // whatever was typed.
            regnumListAdapter.setOnItemClickListener(new RegnumListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(RegNum regNum) {
                    etRegNum.setText(regNum.getRegNum());
                }
            });
            exitsRegList.setAdapter(regnumListAdapter);
            // Nested scrolling is turned off so the list scrolls with the outer page instead of on
            // its own.
            exitsRegList.setNestedScrollingEnabled(false);
            addSelectedWish();
        }
        // The photo picker is configured whether or not extras were passed.
        initPhotoPickup();
        // The two rules only narrow access: the paint text is first disabled for wishes added from
        // others, then also disabled when the wish's uid equals the cached user's id. The second
        // check never re-enables the field.
        etSpecialPainting.setEnabled(!isAddFromOthers);
        if (selectedWish != null) {
            if (selectedWish.getUid() == UserPreference.getCachedUser().getId()) {
                etSpecialPainting.setEnabled(false);
            }
        }
    }

    /**
     * 初始化选择图片的控件
     */
    private void initPhotoPickup() {
        // Thumbnails are 75dp squares converted to pixels, and at most 9 photos can be picked.
        int itemWidth = DisplayUtil.dip2px(this, 75);
        photoPickup.setMaxPhotoCount(9);
        photoPickup.setItemPhotoWidth(itemWidth);
        photoPickup.setItemPhotoHeight(itemWidth);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, itemWidth, itemWidth);

        // The two listeners switch between the single add icon and the picker grid: the first
        // added photo hides the icon, and deleting the last photo brings it back.
        photoPickup.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                ivSelectPhoto.setVisibility(View.GONE);
                photoPickup.setVisibility(View.VISIBLE);
            }
        });
        photoPickup.setOnDeletedAllPhotoListener(new PhotoPickup.deletedAllPhotoListener() {
            @Override
            public void deletedAllPhoto() {
                ivSelectPhoto.setVisibility(View.VISIBLE);
                photoPickup.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 添加已选择的飞机和选择的品牌
     */
    private void addSelectedWish() {
        // The summary joins company and airplane names. For example, "A" and "B" give "A B"; with
        // only a company name, the text keeps a trailing space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(selectedWish.getCompanyName())) {
            sb.append(selectedWish.getCompanyName() + " ");
        }
        if (!TextUtils.isEmpty(selectedWish.getAirplaneName())) {
            sb.append(selectedWish.getAirplaneName());
        }
        tvSelected.setText(sb.toString());

        // The two tags share one LayoutParams, with 10dp right spacing and 6dp inner padding on
        // every side.
        int peddingVerPx = DisplayUtil.dip2px(context, 6);
        int peddingHorPx = DisplayUtil.dip2px(context, 10);
        LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpParams.setMargins(0, 0, peddingHorPx, 0);
        // Pattern description and scale name each become a rounded tag appended to layoutSelected,
        // and only when they are non-empty.
        if (!TextUtils.isEmpty(selectedWish.getPatternDesc())) {
            TextView tvPatternDesc = new TextView(context);
            tvPatternDesc.setText(selectedWish.getPatternDesc());
            tvPatternDesc.setTextSize(13);
            tvPatternDesc.setTextColor(context.getResources().getColor(R.color.color_13));
            tvPatternDesc.setBackgroundResource(R.drawable.ring_corner_sky_blue_bg);
            tvPatternDesc.setPadding(peddingVerPx, peddingVerPx, peddingVerPx, peddingVerPx);
            tvPatternDesc.setLayoutParams(lpParams);
            layoutSelected.addView(tvPatternDesc);
        }
        if (!TextUtils.isEmpty(selectedWish.getScaleName())) {
            TextView tvScaleName = new TextView(context);
            tvScaleName.setText(selectedWish.getScaleName());
            tvScaleName.setTextSize(13);
            tvScaleName.setTextColor(context.getResources().getColor(R.color.color_13));
            tvScaleName.setBackgroundResource(R.drawable.ring_corner_sky_blue_bg);
            tvScaleName.setPadding(peddingVerPx, peddingVerPx, peddingVerPx, peddingVerPx);
            tvScaleName.setLayoutParams(lpParams);
            layoutSelected.addView(tvScaleName);
        }
        etSpecialPainting.setText(selectedWish.getPatternDisplay());
        etRegNum.setText(selectedWish.getRegisterNum());
        // Logs a different analytics event depending on whether the wish arrived with a
        // registration number.
        if (TextUtils.isEmpty(selectedWish.getRegisterNum())) {
            MobclickAgent.onEvent(context, "app_addwish_inputreg");
        } else {
            MobclickAgent.onEvent(context, "app_addwish_choosereg");

        }
        /**
         * 判断是否有品牌的logo
         */
        if (!TextUtils.isEmpty(selectedWish.getBrandLogo())) {
            MobclickAgent.onEvent(context, "app_addwish_choosebrand");
            modelBrandId = selectedWish.getBrandId();
            Glide.with(context).load(selectedWish.getBrandLogo()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivSelectBrand);
        }
        /**
         * 判断是否是从别的页面传过来，如果是的话直接不显示详情中的图片
         */
        if (isAddFromOthers) {
            // Clearing the list here makes the check below show the add icon instead of the passed
            // pictures.
            selectedWish.setPicList(null);
        }
        /**
         * 没有图片时显示添加图片的图标，否则显示图片列表
         */
        if (selectedWish.getPicList() == null || selectedWish.getPicList().size() <= 0) {
//               选择图片的的图标显示
            ivSelectPhoto.setVisibility(View.VISIBLE);
            photoPickup.setVisibility(View.GONE);
        } else {
            ivSelectPhoto.setVisibility(View.GONE);
            photoPickup.setVisibility(View.VISIBLE);
            photoPickup.setAndInitPhotoList(selectedWish.getPicList());
        }
        // The existing-number list is shown only when the wish has registration descriptions;
        // otherwise it is removed from the layout.
        if (selectedWish.getRegNumDescList() != null && selectedWish.getRegNumDescList().size() > 0) {
            exitsRegList.setVisibility(View.VISIBLE);
            regnumListAdapter.setData(selectedWish.getRegNumDescList());

        } else {
            exitsRegList.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.layout_back_button, R.id.ivSelectPhoto, R.id.ivSelectBrand, R.id.tvCheckPhotoList, R.id.btnAdd})
    public void onClick(View view) {
        // One handler serves all bound clicks and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.ivSelectBrand:
                MobclickAgent.onEvent(context, "app_addwish_inputbrand");
                /**
                 * 选择品牌
                 */
                ChooseBrandActivityNew.openActivityForResultGetBRAND(this, 1, 0, selectedWish.getCategoryId()
                        , selectedWish.getCreatorId(), selectedWish.getAirplaneId(), 0, selectedWish.getPatternId(), selectedWish.getCompanyId(), 0);
                break;

            case R.id.ivSelectPhoto:
                // The camera or gallery results come back through onActivityResult and are
                // forwarded to the photo handler.
                if (photoPickup != null) {
                    photoPickup.showCamera();
                    MobclickAgent.onEvent(context, "app_addwish_inputpicture");
                }
                break;
            case R.id.tvCheckPhotoList:
//                选择已选择的上传过的图片
                Intent intent = new Intent(context, PhotoListActivity.class);
                intent.putExtra("wishId", wishId);
                // Request code 32 is matched in onActivityResult, which reads a Photo from the
                // returned "photo" extra.
                startActivityForResult(intent, 32);
                MobclickAgent.onEvent(context, "app_addwish_choosepicture");
                break;
            case R.id.btnAdd:
                // Checks run in order: brand first, then a photo unless the wish is added from
                // others. A null photo list and an empty one both give the same toast.
                if (modelBrandId == 0) {
                    ToastUtils.showShort("请选择倾向的品牌");
                    return;
                }
                if (!isAddFromOthers && photoPickup.getPhotoList() == null) {
                    ToastUtils.showShort("请选择参考图片");
                    return;
                }
                if (!isAddFromOthers && photoPickup.getPhotoList() != null && photoPickup.getPhotoList().size() == 0) {
                    ToastUtils.showShort("请选择参考图片");
                    return;
                }

                // The progress dialog cannot be cancelled; it is dismissed by the response
                // callbacks or by uploadFailure.
                showUncancelableProgress(getString(R.string.please_wait));
                // The text fields are copied into the wish before either save path, so both send
                // the current input.
                selectedWish.setPatternDisplay(etSpecialPainting.getText().toString());
                selectedWish.setRegisterNum(etRegNum.getText().toString());
                // With photos, they are uploaded first and the save is sent only after a
                // successful upload, carrying the upload results' string form. Without photos, the
                // save is sent at once with an empty string.
                if (photoPickup != null && photoPickup.getPhotoList() != null && photoPickup.getPhotoList().size() > 0) {
                    photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {

                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> josnList) {
                            // Photos picked from the server list are attached as the wish's image
                            // list when the picker reports any.
                            if (photoPickup.getPhotoFromServerIds() != null) {
                                selectedWish.setImgList(photoPickup.getPhotoFromServerIds());
                            }
                            SaveWishRequest.saveWish(selectedWish, josnList.toString(), CreateWishActivity.this).sendRequest();
                        }

                        @Override
                        public void uploadFailure() {
                            if (AndroidUtils.isValidActivity(CreateWishActivity.this)) {
                                dismissProgress();
                                ToastUtils.showShort("图片上传失败");
                            }
                        }
                    });
                } else {
                    SaveWishRequest.saveWish(selectedWish, "", CreateWishActivity.this).sendRequest();
                }
                break;
            case R.id.layout_back_button:
                backConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {   //获取图片裁剪后的结果
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {//调用相册后返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {//调用相机后返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {//调用相册后返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 32 && data != null) {//从已上传过的图片中选择后返回
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Photo photo = bundle.getParcelable("photo");
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onPhotoSelectedFormServer(photo);
                    }
                }
            }

        } else {
            // The brand chooser's reply under request code 19 is read only in the non-OK branch.
            if (requestCode == 19) {//选择品牌后返回
                if (data != null) {
                    // A missing brandId extra gives 0, which keeps the submit check asking for a
                    // brand.
                    modelBrandId = data.getIntExtra("brandId", 0);
                    modelBrandName = data.getStringExtra("brandName");
                    modelBrandNameLogo = data.getStringExtra("brandLogo");
                    selectedWish.setBrandId(modelBrandId);
                    selectedWish.setBrandName(modelBrandName);
                    // The logo image and the wish's logo are replaced only when a non-empty logo
                    // URL came back; otherwise the previous ones stay.
                    if (!TextUtils.isEmpty(modelBrandNameLogo)) {
                        Glide.with(context).load(modelBrandNameLogo).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivSelectBrand);
                        selectedWish.setBrandLogo(modelBrandNameLogo);
                    }
                }

            }

        }
    }

    @Override
    public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
        // Callbacks do nothing once the activity is no longer valid, so no dialog or toast touches
        // a closed screen.
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();

            if (obj == null) {
                return;
            } else {
                // Only a save response is acted on; other tags and a null result just close the
                // progress dialog.
                if (tag instanceof SaveWishRequest) {
                    Wish addWish = (Wish) obj;
                    ToastUtils.showShort(msg);
                    // The screen closes and the finish page opens only when the returned wish has
                    // a non-zero id; otherwise the user sees the message and stays on the form.
                    if (addWish != null && addWish.getId() != 0) {
                        CreateWishActivity.this.finish();
                        //跳转到创建完心愿
                        AddedFinishActivity.openActivity(context, (Wish) obj);
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // On token timeout, the progress dialog is closed before the exit prompt from the base
            // class is shown.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object request) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    /**
     * The system back key goes through the same unsaved-content confirmation as the header back
     * button.
     */
    @Override
    public void onBackPressed() {
        backConfirm();
    }

    /**
     * OK closes the dialog and finishes the screen, discarding the form; cancel only closes the
     * dialog.
     */
    private void backConfirm() {
        showConfirmDialog(context, context.getString(R.string.model_shop_content_no_save), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                dismissConfirmDialog();
                CreateWishActivity.this.finish();
            }

            @Override
            public void cancel() {
                dismissConfirmDialog();
            }
        });
    }
}
