/*
 * Runs the screen where a user fills in, or only views, a real-name identity certification: name,
 * area, ID number, expiry date and up to three ID photos. openActivity passes an Identity extra.
 * onCreate binds the views, obtains the presenter through setPresenter and fills the form from
 * that Identity, locking it when the audit state is passed. The front and back photos come from
 * separate scan screens and the third from photoUpload's camera, all collected in photoList.
 * Submitting validates the fields, checks the photos (two are allowed after the user confirms),
 * uploads them through photoUpload, builds the Identity from the upload results and passes it with
 * userAreaInfo to the presenter; submitSuccessful then saves the area and opens the success
 * screen.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.addressSelect.SelectAddressFactory;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;
import cn.britenor.android.jyq.businessModel.character.model.ModelHolder;
import cn.britenor.android.jyq.businessModel.character.contract.AddRealNameCertificationContract;
import cn.britenor.android.jyq.businessModel.character.presenter.AddRealNameCertificationPresenter;
import cn.britenor.android.jyq.businessModel.character.api.IdentityRequest;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.UserAreaInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加实名认证
 */
public class AddCertificationActivity extends BaseActivity implements AddRealNameCertificationContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;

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
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.layoutSubmit)
    LinearLayout layoutSubmit;

    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.etIDCardNumber)
    EditText etIDCardNumber;
    @Bind(R.id.tvIDCardValidity)
    TextView tvIDCardValidity;
    @Bind(R.id.tvIDCardPhoto)
    TextView tvIDCardPhoto;
    @Bind(R.id.ivAddPhoto1)
    ImageView ivAddPhoto1;
    @Bind(R.id.layoutPhoto1)
    RelativeLayout layoutPhoto1;
    @Bind(R.id.ivAddPhoto2)
    ImageView ivAddPhoto2;
    @Bind(R.id.layoutPhoto2)
    RelativeLayout layoutPhoto2;
    @Bind(R.id.ivAddPhoto3)
    ImageView ivAddPhoto3;
    @Bind(R.id.layoutPhoto3)
    RelativeLayout layoutPhoto3;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.ivDeletePhoto3)
    ImageView ivDeletePhoto3;
    @Bind(R.id.layoutData)
    LinearLayout layoutData;
    @Bind(R.id.scrollView)
    ScrollView scrollView;


    /**
     * This activity kept as a Context, so the inner listeners can reach dialogs, toasts, Glide and
     * string resources.
     */
    private Context context;
    /**
     * Assigned only in setPresenter. It must already be set when onCreate reads it to fill tvArea,
     * a few lines after the presenter is constructed.
     */
    private AddRealNameCertificationContract.Presenter presenter;

    /**
     * Certification being viewed or edited. It is null when the screen opens without one, and the
     * date picker or the upload callback then creates it. Its picList is also the baseline
     * restored when the third photo is deleted.
     */
    private Identity identity;

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private SelectAddressFactory selectAddressFactory;

    /* 证件照 */
    private List<Photo> photoList = new ArrayList<Photo>(3);
    /* 用户选择的国家、省份和城市信息 */
    private UserAreaInfo userAreaInfo;

    /**
     * The same pattern formats the expiry date for display and parses it back. For example, 1 May
     * 2030 shows as 20300501.
     */
    private static final String TIME_FORMAT = "yyyyMMdd";
    /**
     * Starts at the current time and keeps the last picked date, so the picker reopens on that
     * date.
     */
    private Calendar calendar;

    /* 用户是否需要少上传一张照片 */
    private boolean needReducingOnePhoto;

    /* 需要上传的图片数 */
    public final static int NEED_UPLOAD_PHOTO_COUNT = 3;

    /**
     * identity may be null. It travels as a Parcelable extra under the key "identity", which
     * onCreate reads back. CLEAR_TOP closes the activities stacked above an existing instance of
     * this screen instead of stacking a second copy on top.
     */
    public static void openActivity(Context context, Identity identity) {
        Intent intent = new Intent(context, AddCertificationActivity.class);
        intent.putExtra("identity", identity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 恢复后键盘不显示 */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.add_realname_certification_layout);

        // Must follow setContentView, because the bindings look views up in the inflated layout;
        // every @Bind field is null until this call.
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText(getString(R.string.realname_certification));

        Intent intent = getIntent();
        // When null, setDefaultValue does nothing, so the form stays empty and editable.
        identity = intent.getParcelableExtra("identity");
        // Only the label is set here; setDefaultValue decides whether the button is visible.
        tvButton.setText(getString(R.string.cancel_certification));
        /* Presenter通过setPresenter回传给本页面 */
        new AddRealNameCertificationPresenter(this, this);

        /* 初始化图片选择器 */
        initPhotoPickup();

        calendar = Calendar.getInstance();
        selectAddressFactory = new SelectAddressFactory(this);
        /* 设置地区 */
        tvArea.setText(presenter.getUserLocationInfoString());
        /* 设置默认值 */
        setDefaultValue(identity);
    }

    /**
     * The picker fills only the third photo slot. Once photoList holds three photos, a new photo
     * replaces index 2; otherwise it is appended. Example: with two scanned sides, the first pick
     * grows the list to 3 and a second pick overwrites index 2. A null photo is ignored.
     */
    @Override
    public void initPhotoPickup() {
        photoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                if (photo != null) {
                    if (photoList.size() >= NEED_UPLOAD_PHOTO_COUNT) {
                        photoList.set(NEED_UPLOAD_PHOTO_COUNT - 1, photo);
                    } else {
                        photoList.add(photo);
                    }
                    // Shows the delete icon so the newly added photo can be removed through
                    // onDeleteViewClicked.
                    ivDeletePhoto3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(photo.getLocalPath()).asBitmap().into(ivAddPhoto3);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate created the factory.
        if (selectAddressFactory != null) {
            selectAddressFactory.unregisterEvents();
        }
    }

    @Override
    public void setPresenter(AddRealNameCertificationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shared handler for nine ids, chosen by the clicked view's id; the delete icon has its own
     * handler. The back button goes through onBackPressed rather than calling finish directly.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.tvSubmit, R.id.layoutPhoto1, R.id.layoutPhoto2, R.id.layoutPhoto3, R.id.tvIDCardValidity, R.id.tvArea, R.id.tvIDCardPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                onBackPressed();
                break;

            case R.id.tv_button:
                /* 删除已添加的实名认证 */
                showConfirmDialog(context, context.getString(R.string.confirm_to_delete_certification_title), context
                        .getString(R.string.confirm_to_delete_certification_content), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        // Sends bindPersonage with IDENTITY_TYPE_1 and 0 to delete the existing
                        // certification. On success it toasts the server message, posts a
                        // ModelHolder.Placeholder on EventBus for any subscribers, and closes this
                        // screen.
                        IdentityRequest.bindPersonage(IdentityRequest.IDENTITY_TYPE_1, 0, new UiResponseListener<NoDataResponse>(context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                // The base listener's success handling runs first, before this
                                // screen finishes.
                                super.onResponseSuccess(response, msg, tag, isCache);
                                ToastUtils.showShort(msg);
                                EventBus.getDefault().post(new ModelHolder.Placeholder());
                                AddCertificationActivity.this.finish();
                            }
                        }).sendRequest();
                    }

                    @Override
                    public void cancel() {
                        dismissConfirmDialog();
                    }
                });

                break;

            case R.id.layoutPhoto1:
                takeFrontOfIdCard();
                break;

            case R.id.layoutPhoto2:
                takeBackOfIdCard();
                break;

            case R.id.layoutPhoto3:
                takeHoldingIdCard();
                break;

            case R.id.tvSubmit: /* 提交 */
                // Field checks run before any photo check or upload; a failed check has already
                // shown its own toast.
                if (checkSubmit()) {
                    uploadPhotoAndSubmit();
                }

                break;

            case R.id.tvIDCardValidity: /* 选择有效期 */
                selectIdCardValidityTime();
                break;

            case R.id.tvArea: /* 选择地区 */
                selectArea();
                break;
            case R.id.tvIDCardPhoto: /* 查看身份证照范例 */
                showIdCardSample();
                break;
        }
    }

    /**
     * OK closes the screen and discards whatever was entered; cancel only dismisses the dialog.
     */
    @Override
    public void showBackConfirm() {
        showConfirmDialog(context, context.getString(R.string.confirm_to_exit), context
                .getString(R.string.confirm_to_cancel_realname_certification), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                finish();
            }

            @Override
            public void cancel() {
                dismissConfirmDialog();
            }
        });
    }

    /**
     * Only a passed audit skips the confirmation. A new certification (null identity) or any other
     * audit state asks first, because in those cases the form is editable.
     */
    @Override
    public boolean needShowBackConfirm() {
        return (identity == null || identity.getAuditState() != AuditStateEnum.STATE_PASSED.getIndex());
    }

    /**
     * Checks the photos, then uploads and submits. It calls itself again after the user agrees to
     * skip the third photo. Example: size 2 with needReducingOnePhoto false gives 2 < 3, so the
     * dialog appears. On OK the flag becomes true, and the second run compares 2 < 2, which is
     * false, so the upload starts.
     */
    @Override
    public void uploadPhotoAndSubmit() {
        if (photoList == null) {
            photoList = new ArrayList<Photo>(3);
        }
        /* 检查图片是否已选择*/
        if (photoList.size() == 0) {
            ToastUtils.showShort(context.getString(R.string.id_card_photo_request));
        } else if (photoList.size() == 1) {
            ToastUtils.showShort(context.getString(R.string.id_card_back_photo_request));
        } else {
            // Each of the first two entries needs either a local path or a URL. Photos loaded from
            // an earlier submission therefore count without being taken again.
            if (photoList.size() >= 2) {
                Photo photo1 = photoList.get(0);
                Photo photo2 = photoList.get(1);
                if (TextUtils.isEmpty(photo1.getLocalPath()) && TextUtils.isEmpty(photo1.getUrl())) {
                    ToastUtils.showShort(context.getString(R.string.id_card_front_photo_request));
                    return;
                }
                if (TextUtils.isEmpty(photo2.getLocalPath()) && TextUtils.isEmpty(photo2.getUrl())) {
                    ToastUtils.showShort(context.getString(R.string.id_card_back_photo_request));
                    return;
                }
            }

            // The threshold is 3 normally and 2 once the user has agreed to leave out the third
            // photo.
            if (photoList.size() < (needReducingOnePhoto ? 2 : NEED_UPLOAD_PHOTO_COUNT)) {
                showConfirmDialog(context, "", context
                        .getString(R.string.confirm_to_not_upload_idcard_photo3_title), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        /* 用户需要少上传1张照片 */
                        needReducingOnePhoto = true;
                        uploadPhotoAndSubmit();
                    }

                    @Override
                    public void cancel() {
                        dismissConfirmDialog();
                    }
                });
            } else {
                // Resetting the flag makes the next submission ask again about a missing third
                // photo.
                needReducingOnePhoto = false;

                // The uncancelable progress dialog is shown before the upload starts, so the user
                // cannot start it twice.
                showUncancelableProgress(getString(R.string.please_wait));
                photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void uploadSuccessful(List<JsonObject> results) {
                        if (results != null) {
                            try {
                                /* 从上传结果倒序生成照片列表，出错时保留已生成的部分 */
                                List<Photo> photos = new ArrayList<Photo>(NEED_UPLOAD_PHOTO_COUNT);
                                try {
                                    // Walks results from last to first, so picList is in the
                                    // reverse order of the results: results [a, b, c] give photos
                                    // [c, b, a]. Each JSON key is copied only when it is present,
                                    // so a missing key keeps the Photo default.
                                    for (int index = (results == null ? 0 : results.size()) - 1; index >= 0; index--) {
                                        Photo photo = new Photo();
                                        JsonObject spDetail = results.get(index);
                                        if (spDetail.get("width") != null) {
                                            photo.setWidth(spDetail.get("width").getAsInt());
                                        }
                                        if (spDetail.get("height") != null) {
                                            photo.setHeight(spDetail.get("height").getAsInt());
                                        }
                                        if (spDetail.get("size") != null) {
                                            photo.setSize(spDetail.get("size").getAsLong());
                                        }
                                        if (spDetail.get("url") != null) {
                                            photo.setUrl(spDetail.get("url").getAsString());
                                        }
                                        if (spDetail.get("desc") != null) {
                                            photo.setDesc(spDetail.get("desc").getAsString());
                                        }
                                        if (spDetail.get("tag") != null) {
                                            photo.setTag(spDetail.get("tag").getAsString());
                                        }
                                        photos.add(photo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The upload result replaces picList, and the typed name and ID
                                // number overwrite the old values. The expiry date was already
                                // stored on identity by the date picker.
                                if (identity == null) {
                                    identity = new Identity();
                                }

                                identity.setPicList(photos);
                                identity.setIdentityCard(etIDCardNumber.getText().toString());
                                identity.setName(etRealName.getText().toString());

                                /* 提交到服务器 */
                                presenter.submit(identity, userAreaInfo);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void uploadFailure() {
                        super.uploadFailure();
                    }
                });
            }
        }
    }

    /**
     * Checks, in order, name, area, expiry date and ID number, and stops at the first empty one
     * with its toast; only the two edit texts take focus. The expiry check also rejects the
     * please_select text, which counts as no date chosen.
     */
    @Override
    public boolean checkSubmit() {
        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            ToastUtils.showShort(context.getString(R.string.real_name_hit));
            etRealName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtils.showShort(context.getString(R.string.your_location_need));
            return false;
        }

        if (TextUtils.isEmpty(tvIDCardValidity.getText().toString()) || tvIDCardValidity.getText().toString().equals(context.getString(R.string.please_select))) {
            ToastUtils.showShort(context.getString(R.string.id_card_validity_date_need));
            return false;
        }

        if (TextUtils.isEmpty(etIDCardNumber.getText().toString())) {
            ToastUtils.showShort(context.getString(R.string.id_card_number_hit));
            etIDCardNumber.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The area is saved only on this success path, so a failed submit leaves the remembered
     * location as it was.
     */
    @Override
    public void submitSuccessful() {
        /* 记住用户选择的地区 */
        presenter.saveUserLocationInfo(userAreaInfo);
        /* 提交成功，进入提交成功页面 */
        SubmitRealNameSuccessfulActivity.openActivity(context);
        finishActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Builds a new userAreaInfo from the three picks, along with a display string. The country
     * name is included only when its id differs from the default country's, then the province
     * brief name plus a space, then the city name with 市 removed. Example: default country,
     * province brief name P and city X市 give "P X".
     */
    @Override
    public void selectArea() {
        selectAddressFactory.startProvinceCitySelect(true, new SelectAddressFactory.CountriesProvinceCityCallback() {
            @Override
            public void selected(SelectedAddressItem country, SelectedAddressItem province, SelectedAddressItem city) {
                userAreaInfo = new UserAreaInfo();
                StringBuilder builder = new StringBuilder();
                LogUtils.i("国家 ：" + country.toString() + "\n省份 ：" + province.toString() + "\n城市 ：" + city.toString());
                userAreaInfo.setCountryId(country.getId());
                builder.append(country.getId() != SelectAddressFactory.createDefaultCountry().getId() ? country.getName() : "");
                userAreaInfo.setProvinceId(province.getId());
                builder.append(TextUtils.isEmpty(province.getBriefName()) ? "" : province.getBriefName() + " ");
                userAreaInfo.setCityId(city.getId());
                builder.append(TextUtils.isEmpty(city.getName()) ? "" : city.getName().replace("市", ""));
                userAreaInfo.setLocationInfoString(builder.toString());
                tvArea.setText(builder.toString());
            }
        });
    }

    @Override
    public void selectIdCardValidityTime() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker's monthOfYear is zero-based, the same as Calendar.set expects, so no
                // adjustment is needed. Keeping the value in calendar makes the next picker open
                // on it.
                calendar.set(year, monthOfYear, dayOfMonth);
                tvIDCardValidity.setText(DateFormat.format(TIME_FORMAT, calendar));
                if (identity == null) {
                    identity = new Identity();
                }
                try {
                    // Parsing the displayed yyyyMMdd text gives midnight of that day in the
                    // default time zone, stored as epoch millis. If parsing fails, expireDate
                    // keeps its old value while the text still shows the new date.
                    Date date = new SimpleDateFormat(TIME_FORMAT).parse(tvIDCardValidity.getText().toString());
                    identity.setExpireDate(date.getTime());
                } catch (Exception e) {
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showIdCardSample() {
        // Shows the sample ID photos as a web page inside WebViewActivity.
        WebViewActivity.openActivity(AddCertificationActivity.this, new WebViewHelper("https://www.app.example/api/h5/photo_sample.html"));
    }

    @Override
    public void takeFrontOfIdCard() {
        // Opens the front-side scan screen with the current identity, which may be null.
        ScanIdCardFrontActivity.openActivity(context, identity);
    }

    @Override
    public void takeBackOfIdCard() {
        // Opens the back-side scan screen in the same way, also passing identity as it stands.
        ScanIdCardBackActivity.openActivity(context, identity);
    }

    @Override
    public void takeHoldingIdCard() {
        // Unlike the two sides, the third photo comes from photoUpload's camera, so it reaches
        // photoList through the listener set in initPhotoPickup.
        photoUpload.showCamera();
    }

    /**
     * Locks or unlocks all inputs together. In read-only mode the third-photo slot, its delete
     * icon and the sample link are hidden and the arrow icons are removed, so a passed
     * certification shows only the first two photos.
     */
    @Override
    public void setViewEditable(boolean editable) {
        etRealName.setEnabled(editable);
        etIDCardNumber.setEnabled(editable);
        tvIDCardValidity.setEnabled(editable);
        tvArea.setEnabled(editable);

        layoutPhoto1.setEnabled(editable);
        layoutPhoto2.setEnabled(editable);
        layoutPhoto3.setEnabled(editable);
        ivDeletePhoto3.setEnabled(editable);
        ivDeletePhoto3.setVisibility(editable ? View.VISIBLE : View.GONE);

        tvIDCardPhoto.setVisibility(editable ? View.VISIBLE : View.GONE);

        layoutPhoto3.setVisibility(editable ? View.VISIBLE : View.GONE);

        if (!editable) {
            tvIDCardValidity.setCompoundDrawables(null, null, null, null);
            tvArea.setCompoundDrawables(null, null, null, null);
        } else {
            /* 设置TextView右侧图标*/
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_more6);
            /* 这一步必须要做,否则不会显示. */
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvIDCardValidity.setCompoundDrawables(null, null, drawable, null);
            tvArea.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Only RESULT_OK results are forwarded. Request codes 4, 2, 3 and 18 go to onPhotoCropResult,
     * onGalleryResult2, onTakephotoResult and onGalleryResult of onPickedPhoto. Nothing happens
     * while onPickedPhoto is null, and any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            }
        }
    }

    /**
     * Acts only when photoList holds at least three photos. It resets the third thumbnail, hides
     * the icon, rebuilds photoList from identity's picList and hands that list back to
     * photoUpload. identity must already be set when this runs.
     */
    @OnClick(R.id.ivDeletePhoto3)
    public void onDeleteViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDeletePhoto3:
                if (photoList != null && photoList.size() >= NEED_UPLOAD_PHOTO_COUNT) {
                    ivDeletePhoto3.setVisibility(View.GONE);
                    ivAddPhoto3.setImageResource(R.mipmap.icon_add_photo_in_photopickup);
                    photoList.clear();
                    photoList.addAll(identity.getPicList());
                    photoUpload.setAndInitPhotoList(photoList);
                }
                break;
        }
    }

    @Override
    public void displayNoData(boolean visibility) {

    }

    /**
     * A null identity leaves the form as it is. Otherwise the audit state chooses the mode: passed
     * locks the form and hides submit, failure shows the cancel-certification button, and every
     * state other than passed stays editable. The fields and photoList are then filled from
     * identity.
     */
    @Override
    public void setDefaultValue(Identity identity) {
        if (identity != null) {
            /* 判断是否为审核通过状态，如果是，则查看实名认证信息，不允许修改 */
            setViewEditable(identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex() ? false : true);
            tvButton.setVisibility(identity.getAuditState() == AuditStateEnum.STATE_FAILURE.getIndex() ? View.VISIBLE : View.GONE);
            tvSubmit.setVisibility(identity.getAuditState() == AuditStateEnum.STATE_PASSED.getIndex() ? View.GONE : View.VISIBLE);

            etRealName.setText(identity.getName());
            etIDCardNumber.setText(identity.getIdentityCard());
            try {
                // getExpireDate's value is formatted with the same yyyyMMdd pattern; if formatting
                // fails, the view keeps its current text.
                tvIDCardValidity.setText(DateFormat.format(TIME_FORMAT, identity.getExpireDate()));
            } catch (Exception e) {
            }

            if (photoList == null) {
                photoList = new ArrayList<Photo>(3);
            }
            photoList.clear();
            // photoList is replaced, not merged, and photoUpload is then given this list as its
            // starting set.
            photoList.addAll(identity.getPicList());
            photoUpload.setAndInitPhotoList(photoList);

            // Only lists of exactly two or three photos are shown, and for each photo a local path
            // takes priority over its URL. With any other size the first two views are still
            // loaded with empty paths, while the third view is loaded only when a third photo
            // exists.
            try {
                String idCardPhotoFront = "", idCardPhotoBack = "", idCardPhotoHolding = "";
                if (photoList.size() == 2) {
                    idCardPhotoFront = TextUtils.isEmpty(photoList.get(0).getLocalPath()) ? photoList.get(0).getUrl() : photoList.get(0).getLocalPath();
                    idCardPhotoBack = TextUtils.isEmpty(photoList.get(1).getLocalPath()) ? photoList.get(1).getUrl() : photoList.get(1).getLocalPath();
                } else if (photoList.size() == 3) {
                    idCardPhotoFront = TextUtils.isEmpty(photoList.get(0).getLocalPath()) ? photoList.get(0).getUrl() : photoList.get(0).getLocalPath();
                    idCardPhotoBack = TextUtils.isEmpty(photoList.get(1).getLocalPath()) ? photoList.get(1).getUrl() : photoList.get(1).getLocalPath();
                    idCardPhotoHolding = TextUtils.isEmpty(photoList.get(2).getLocalPath()) ? photoList.get(2).getUrl() : photoList.get(2).getLocalPath();
                }

                Glide.with(context).load(idCardPhotoFront).asBitmap().into(ivAddPhoto1);
                Glide.with(context).load(idCardPhotoBack).asBitmap().into(ivAddPhoto2);
                if (!TextUtils.isEmpty(idCardPhotoHolding)) {
                    Glide.with(context).load(idCardPhotoHolding).asBitmap().into(ivAddPhoto3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
