/*
 * Collects a user's profile and sends it to the server in one of two modes, chosen by whether the
 * opening intent carries an UpdateUserInfoHelper. With a helper, the screen completes sign-up: it
 * checks the name and password, may fetch storage credentials and upload the cropped avatar,
 * checks the password on the server, registers, and completes login. Without a helper, it edits
 * the cached user: it may upload a new avatar, then sends the update, keeps the IM account and
 * token from the cached user, saves the result and posts a change event. In both modes every edit
 * on screen is written into the shared userInfoData, which is what the requests send.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.CommentReplyActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.addressSelect.SelectAddressFactory;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.LoginHelper;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.request.CheckPasswordRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.RegisterRequest2;
import cn.britenor.android.jyq.businessModel.authentication.request.SetNickNameRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.UpdateUserInfoRequest;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.request.StsInfoRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.STSInfo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.oss.OSSClientCreate;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.alibaba.mobileim.YWIMKit;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

/**
 *  用户填写/更新资料
 */
public class UpdateUserInfoActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;//头像选择控件
    @Bind(R.id.editName)
    EditText editName;
    @Bind(R.id.layoutPwd)
    RelativeLayout layoutPwd;

    @Bind(R.id.editPwd)
    EditText editPwd;
    @Bind(R.id.ivPwdSee)
    ImageView ivPwdSee;

    @Bind(R.id.layoutEdit)
    LinearLayout layoutEdit;

    @Bind(R.id.radioGroupSex)
    RadioGroup radioGroupSex;
    @Bind(R.id.radioMan)
    RadioButton radioMan;       //性别单选-男
    @Bind(R.id.radioGirl)
    RadioButton radioGirl;      //性别单选-女
    @Bind(R.id.radioSecrecy)
    RadioButton radioSecrecy;   //性别单选-保密
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;        //生日
    @Bind(R.id.tvAddress)
    TextView tvAddress;         //地址
    @Bind(R.id.tvPersonal)
    TextView tvPersonal;        //个性签名
    @Bind(R.id.tvOk)
    TextView tvOk;              //确定

    /**
     * Starts at the current date. It keeps the last picked birthday, so the date dialog reopens
     * there.
     */
    private Calendar mCalendarBirthday;     //出生日期
    /**
     * Holds the profile that the register or update request sends. In sign-up mode it is the
     * helper from the intent; in edit mode it is a new helper that initData fills from the cached
     * user.
     */
    private UpdateUserInfoHelper userInfoData;
    /**
     * Stays null until a photo is cropped. Non-null means the submit path must upload the avatar
     * before the request is sent.
     */
    private Photo photoInfo; //头像
    private RequestManager manager;
    private SelectAddressFactory selectAddressFactory; //城市选择器
    /**
     * True only when the intent has no helper extra. It selects edit mode in onCreate, initData
     * and okOnClick.
     */
    private boolean isUpdate; //用户资料是否更新


    //注册 -> 用户资料首次填写界面
    public static void openFillActivity(Context context, UpdateUserInfoHelper infoHelper) {
        // The extra key must match the one read with getSerializableExtra in onCreate; otherwise
        // the screen falls back to edit mode.
        Intent intent = new Intent(context, UpdateUserInfoActivity.class);
        intent.putExtra("userInfoHelper",infoHelper);
            context.startActivity(intent);
    }

    //资料->编辑个人资料
    public static void openUpdateActivity(Context context){
        // No helper extra is added, so onCreate sees null and sets up edit mode.
        Intent intent = new Intent(context,UpdateUserInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_user_info_activity_main);
        // Binding has to happen before any field is used; every view below depends on it.
        ButterKnife.bind(this);

        manager = Glide.with(this);
        mCalendarBirthday=Calendar.getInstance();
        //城市选择器
        selectAddressFactory = new SelectAddressFactory(this);
        userInfoData = (UpdateUserInfoHelper) getIntent().getSerializableExtra("userInfoHelper");

        // In edit mode the nickname field is disabled and the password row is hidden. The password
        // is only read on the sign-up path.
        if(userInfoData==null){
            //若此数据为null,即为编辑个人资料，不为null即为完善个人资料
            isUpdate=true;
            userInfoData=new UpdateUserInfoHelper();
            editName.setEnabled(false);
            editName.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            layoutPwd.setVisibility(View.GONE);
            titleBar.setTitle("编辑个人资料");
        }else {
            // In sign-up mode layoutEdit is hidden and the nickname stays editable.
            layoutEdit.setVisibility(View.GONE);
            editName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            titleBar.setTitle("完善个人资料");
        }

        // Limits the picker to one photo and asks it to crop. The upload callbacks read only the
        // first result.
        photoPickup.setMaxPhotoCount(1);
        photoPickup.setNeddCropToUserPicture(true);

        //性别选择监听
        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sex codes: man 1, girl 0, secret 2. initData reads the same codes when it checks
                // a button.
                switch (checkedId) {
                    case R.id.radioMan:
                        userInfoData.sex=1;
                        break;
                    case R.id.radioGirl:
                        userInfoData.sex=0;
                        break;
                    case R.id.radioSecrecy:
                        userInfoData.sex=2;
                        break;
                }
            }
        });

        // Runs after the sex listener is set, so the setChecked calls in initData also write
        // userInfoData.sex through that listener.
        initData();

        //选择头像回调监听
        photoPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photoDate) {
                // Storing the photo here is what makes the submit paths upload an avatar. Glide
                // shows the default head if the URL fails to load.
                photoInfo = photoDate;
                manager.load(photoInfo.getUrl()).asBitmap()
                        .error(R.mipmap.default_head)
                        .into(ivHead);

            }
        });

        //昵称焦点监听
        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks the nickname with the server each time the field loses focus. An empty
                // name sends no request.
                if (!hasFocus) {
                    //监听失去焦点
                    String name = editName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    SetNickNameRequest.setNickName(name, new UiResponseListener<NoDataResponse>(UpdateUserInfoActivity.this, false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse data, String message, Object extra, boolean isCacheData) {
                            super.onResponseSuccess(data, message, extra, isCacheData);
                            // The response data is read as a Boolean. false means the name was
                            // refused, and only the server's message is shown. Submission is not
                            // blocked.
                            if (data!=null&&!((Boolean) data.getData())) {
                                ToastUtils.showShort(message);
                            }

                        }
                    }).sendRequest();
                }
            }
        });
    }

    //数据填充
    private void initData() {
        // Only edit mode pre-fills. If there is no cached user, the form and userInfoData stay
        // empty.
        if (isUpdate){
            User user = UserPreference.getCachedUser();
            if (user!=null){
                if (!TextUtils.isEmpty(user.getHead())){
                    manager.load(user.getHead()).asBitmap()
                            .error(R.mipmap.default_head)
                            .into(ivHead); //我的头像
                }
                int sex=user.getSex();
                if (sex==0){
                    radioGirl.setChecked(true);
                }else if (sex==1){
                    radioMan.setChecked(true);
                }else {
                    radioSecrecy.setChecked(true);
                }
                editName.setText(user.getNickname());   //昵称
                tvBirthday.setText(user.getBirthday()); //生日
                tvAddress.setText(user.getLocationInfo()); //地址
                tvPersonal.setText(user.getSignature());    //动态签名

                // These copies let the update request carry every value the user leaves unchanged.
                // The nickname is shown but not copied, because the field is disabled in this
                // mode.
                userInfoData.avatar=user.getAvatar();
                userInfoData.sex=sex;
                userInfoData.mobile=user.getMobile();
                userInfoData.birthday=user.getBirthday();
                userInfoData.countryId=user.getCountryId();
                userInfoData.provinceId=user.getProvinceId();
                userInfoData.cityId=user.getCityId();
                userInfoData.areaId=user.getAreaId();
                userInfoData.signature=user.getSignature();
            }
        }
    }

    @OnClick({R.id.ivPwdSee
            ,R.id.tvAddress
            ,R.id.ivHead
            ,R.id.tvOk
            ,R.id.tvBirthday
            ,R.id.tvPersonal})
    public void onClick(View v) {
        // Dispatches all six bound views by id. Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.ivHead:
                photoPickup.showCamera();
                break;
            case R.id.ivPwdSee:
                // The icon's selected state records that the password is in plain text. A tap
                // while selected masks it again, and each tap flips the state.
                if(v.isSelected()){
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                v.setSelected(!v.isSelected());
                // Moves the cursor back to the end of the password after the display mode changes.
                editPwd.setSelection(editPwd.getText().length());
                break;
            case R.id.tvAddress:
                addressOnClick();
                break;
            case R.id.tvOk:
                okOnClick();
                break;
            case R.id.tvBirthday:
                birthdayOnClick();
                break;
            case R.id.tvPersonal:
                personalityOnClick();
                break;
        }
    }

    //出生年月日回调
    private void birthdayOnClick(){
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker and Calendar both use 0-based months, so month is passed through
                // unchanged. For example, (1990, 2, 5) is shown and stored as "1990-03-05". The
                // calendar starts at today, and later openings start at the last picked date.
                mCalendarBirthday.set(year,month,dayOfMonth);
                tvBirthday.setText(DateFormat.format("yyyy-MM-dd", mCalendarBirthday));
                // The birthday is stored as the same yyyy-MM-dd string that is shown on screen.
                userInfoData.birthday=tvBirthday.getText().toString();
            }
        },mCalendarBirthday.get(Calendar.YEAR),mCalendarBirthday.get(Calendar.MONTH),mCalendarBirthday.get(Calendar.DAY_OF_MONTH)).show();
    }

    //地址弹窗回调
    private void addressOnClick(){
        selectAddressFactory.startProvinceCitySelect(true,new SelectAddressFactory.CountriesProvinceCityCallback() {
            @Override
            public void selected(SelectedAddressItem item1, SelectedAddressItem item2, SelectedAddressItem item3) {
                StringBuilder builder = new StringBuilder();
                LogUtils.i("国家 ："+item1.toString()+
                        "\n省份 ："+item2.toString()+
                        "\n城市 ："+item3.toString());
                userInfoData.countryId=item1.getId();
                // The country name is left out when it is the default country. Example: default
                // country, province brief name "粤" and city "广州市" give "粤 广州".
                builder.append(item1.getId() == SelectAddressFactory.createDefaultCountry().getId() ? "" : item1.getName());
                // Only the country, province and city ids are set here. areaId keeps whatever
                // value it had before.
                userInfoData.provinceId=item2.getId();
                if (!TextUtils.isEmpty(item2.getBriefName())) {
                    builder.append(item2.getBriefName() + " ");
                }
                userInfoData.cityId=item3.getId();
                if (!TextUtils.isEmpty(item3.getName())) {
                    builder.append(item3.getName().replace("市", ""));
                }
                tvAddress.setText(builder.toString());

            }
        });
    }

    //签名页
    public  void personalityOnClick() {
        MobclickAgent.onEvent(this, "app_center_editsign");
        // Opens the signature editor with the current signature text, after logging an analytics
        // event.
        CommentReplyActivity.openActivityForResult(this, 2, tvPersonal.getText().toString());
    }

    //OK
    public void okOnClick(){
        if (isUpdate){
            //更新用户信息
            toUpdate();
        }else {
            // Both values are trimmed. A name or password made only of spaces counts as empty and
            // shakes the field.
            String name = editName.getText().toString().trim();
            String pwd = editPwd.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                AnimotionUtils.shakeAnimation(editName);
            }else if (TextUtils.isEmpty(pwd)){
                AnimotionUtils.shakeAnimation(editPwd);
            }else if (pwd.length()<6){
                ToastUtils.showShort("密码必须包含数字和字母，支持6-16位");
            }else {
                toRegister();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Codes 4, 2, 3 and 18 go to the photo handler
        // when it exists.
        if (resultCode == Activity.RESULT_OK) {
            if (4 == requestCode) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (2 == requestCode) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (3 == requestCode) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (18 == requestCode) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (22 == requestCode){
                if (data!=null){
                    userInfoData.signature=data.getStringExtra("signature");
                    tvPersonal.setText(userInfoData.signature);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the address selector's event registrations along with this screen's own.
        if (selectAddressFactory != null) {
            selectAddressFactory.unregisterEvents();
        }
    }

    //验证密码合规
    private void requestPwd() {
        // Sends the trimmed password to the server. false closes any upload progress dialog and
        // shows the server's reason. true moves on to registration.
        CheckPasswordRequest.checkPassword(editPwd.getText().toString().trim(),
                new UiResponseListener<Boolean>(this, false) {
                    @Override
                    public void onResponseSuccess(Boolean data, String message, Object extra, boolean isCacheData) {
                        super.onResponseSuccess(data, message, extra, isCacheData);
                        if (!data){
                            dismissProgress();
                            ToastUtils.showShort(message);
                        }else {
                            requestSendRegister();
                        }
                    }
                }.setButtonEnabled(tvOk))
                .sendRequest();
    }

    //发送注册
    private void requestSendRegister(){
        // The name and password are read when the request is sent, so edits made during the avatar
        // upload are included.
        userInfoData.nickName=editName.getText().toString().trim();
        userInfoData.password=editPwd.getText().toString().trim();
        RegisterRequest2.register(userInfoData, new UiResponseListener<User>(this,true){
            @Override
            public void onResponseSuccess(User data, String message, Object extra, boolean isCacheData) {
                super.onResponseSuccess(data, message, extra, isCacheData);
                if (data==null){
                    ToastUtils.showShort(message);
                }else {
                    // On success the progress stays up and cannot be dismissed while login is
                    // completed. The screen closes only if login succeeds; on failure it stays
                    // open with an error toast.
                    showUncancelableProgress(getString(R.string.please_wait));
                    //完成登录操作
                    LoginHelper.completeLogin(true, UpdateUserInfoActivity.this, data, editPwd.getText().toString(), new SimpleCallback() {
                        @Override
                        public void successful() {
                            dismissProgress();
                            finish();
                        }

                        @Override
                        public void failure() {
                            dismissProgress();
                            ToastUtils.showLong(getString(R.string.data_error));
                        }
                    });
                }
            }
        }.setButtonEnabled(tvOk)).sendRequest();
    }

    //注册
    private void toRegister() {
        // With no photo, the avatar step is skipped. With a photo and no cached user, storage
        // credentials are fetched and saved first. With a cached user, the upload starts at once.
        if (photoInfo == null) {
            requestPwd();
        } else if(UserPreference.getCachedUser() == null) {
            StsInfoRequest.getStsInfo(new UiResponseListener<STSInfo>(this, true) {
                @Override
                public void onResponseSuccess(STSInfo data, String message, Object extra, boolean isCacheData) {
                    super.onResponseSuccess(data, message, extra, isCacheData);
                    if (data!=null) {
                        String secretTokenKey=data.getAccess_key_id();
                        String accessKeyIdKey=data.getSecret_token();
                        String secretKeyIdKey=data.getAccess_key_secret();
                        String expiration=data.getExpir();

                        LogUtils.d("updateOSSToken GetOSSInfoBeforeLoginRequest,accessKeyIdKey:"+secretTokenKey);
                        LogUtils.d("updateOSSToken GetOSSInfoBeforeLoginRequest,expiration:"+expiration);

                        // Stores the response's credential fields, endpoint, bucket and expiry in
                        // preferences under the OSSClientCreate keys.
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.secretTokenKey,accessKeyIdKey);
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.accessKeyIdKey,secretTokenKey);
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.secretKeyIdKey,secretKeyIdKey);
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.endpointKey,data.getEndpoint());
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.bucketNameKey,data.getBucketName());
                        PreferencesUtils.putString( MyApplication.getContext() ,OSSClientCreate.expiration,expiration);

                    }
                    // The upload is started whether or not credentials came back.
                    doUploadProfilePhoto();
                }
            }).sendRequest();
        } else{
            doUploadProfilePhoto();
        }
    }

    //上传头像
    private void doUploadProfilePhoto() {
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                // The progress shown here stays up through the password check and registration.
                // requestPwd, requestSendRegister or uploadFailure closes it.
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> datas) {
                try {
                    // Only the first uploaded item is used. The picker allows one photo.
                    JsonElement element = datas.get(0);
                    Photo photo = new Gson().fromJson(element, Photo.class);
                    userInfoData.avatar = photo;
                    requestPwd();
                } catch (Exception e) {
                    // A parse error is only printed. Registration does not go on, and the progress
                    // dialog is not closed here.
                    e.printStackTrace();
                }
            }

            @Override
            public void uploadFailure() {
                dismissProgress();
            }
        });

    }

    /**
     * 更新用户修改的资料
     * 不修改图片直接提交
     * 修改图片上传OSS,然后提交
     */
    private void toUpdate(){
        // With no new photo, the update is sent straight away. Otherwise the avatar is uploaded
        // first and its parsed Photo replaces userInfoData.avatar.
        if (this.photoInfo == null) {
            requestUpdate();
            return;
        } else {
            photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                @Override
                public void before() {
                    showUncancelableProgress(getString(R.string.please_wait));
                }

                @Override
                public void uploadSuccessful(List<JsonObject> datas) {
                    JsonElement element = datas.get(0);
                    Photo photo = new Gson().fromJson(element,Photo.class);
                    userInfoData.avatar = photo;
                    requestUpdate();
                }

                @Override
                public void uploadFailure() {
                    dismissProgress();
                }
            });
        }
    }

    //提交更新资料
    private void requestUpdate(){
        // Logs the full profile JSON before it is sent.
        LogUtils.i(new Gson().toJson(userInfoData));
        UpdateUserInfoRequest.updateUserInfo(userInfoData,
                new UiResponseListener<User>(this, true) {
                    @Override
                    public void onResponseSuccess(User data, String message, Object extra, boolean isCacheData) {
                        super.onResponseSuccess(data, message, extra, isCacheData);
                        // A null user means the update did not go through. The screen stays open
                        // and nothing is saved.
                        if (data != null) {
                            ToastUtils.showShort(message);
                            LogUtils.i(data);
                            User user = UserPreference.getCachedUser();
                            // Copies the IM account, IM password and token from the cached user
                            // into the returned user, so saving it keeps the session and IM login.
                            if (user != null) {
                                data.setImAcct(user.getImAcct());
                                data.setImPwd(user.getImPwd());
                                data.setToken(user.getToken());

                                Log.v("tag","Robin test");

                                try{
                                    // Clears the IM contact cache for this account so the new
                                    // avatar is shown. Any error here is only logged and does not
                                    // stop the save.
                                    YWIMKit imKit =  ImManager.getInstance().getIMKit();
                                    if(imKit!=null) {
                                        imKit.getContactService().clearContactInfoCache(user.getImAcct(), getString(R.string.ali_openim_app_key));//清除原有头像
                                    }
                                }catch (Exception ex) {
                                    Log.v("tag","更新im头像异常："+ex.getMessage());
                                    ex.printStackTrace();
                                }
                            }
                            data.setLocationInfo(data.getLocationInfo());
                            // The saved user replaces the cached one. The event then tells
                            // listeners that the profile changed, before the screen closes.
                            UserPreference.saveUser(data);//更新数据
                            EventBus.getDefault().post(new AuthenticationEventbar.UserInfoChengerSuccess());
                            finish();
                        }
                    }
                }.setButtonEnabled(tvOk)).sendRequest();
    }


}
