/*
 * Shows one character profile, passed in with its user as intent extras, either read-only or
 * editable depending on the isAlter extra. onCreate fills the views from the character. In edit
 * mode, taps open a type picker, a material picker or the photo picker, and their results come
 * back into characterType, tvZiliao or photoHead. Confirming copies the edit fields into
 * mCharacter, uploads a cropped avatar first when one was picked, then sends the character as JSON
 * and posts EventBus events before closing. The title bar action asks for confirmation and sends a
 * give-up request instead.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.api.CharacterDetailRequest;
import cn.britenor.android.jyq.businessModel.character.api.IdentityRequest;
import cn.britenor.android.jyq.businessModel.character.event.CharacterHolder;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogGiveUpInfo;
import cn.britenor.android.jyq.businessModel.character.object.CharacterInfoData;
import cn.britenor.android.jyq.businessModel.character.object.CharacterType;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 个人信息
 *
 */
public class CharacterMyInfoActivity extends BaseActivity {


    /**
     * Without a showZiliao extra, onCreate falls back to true and the material row keeps its
     * layout visibility.
     */
    public static void openActivityForAlter(Activity activity, cn.britenor.android.jyq.businessModel.character.object.Character character, User user) {
        Intent intent = new Intent(activity, CharacterMyInfoActivity.class);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        intent.putExtra("isAlter", true);
        activity.startActivity(intent);
    }

    /**
     * Opens in edit mode with the showZiliao extra set from the flag, so onCreate hides the
     * material row when it is false.
     */
    public static void openActivityForAlter(Activity activity, cn.britenor.android.jyq.businessModel.character.object.Character character, User user,boolean showZiliao) {
        Intent intent = new Intent(activity, CharacterMyInfoActivity.class);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        intent.putExtra("isAlter", true);
        intent.putExtra("showZiliao", showZiliao);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity, cn.britenor.android.jyq.businessModel.character.object.Character character, User user) {
        Intent intent = new Intent(activity, CharacterMyInfoActivity.class);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        intent.putExtra("isAlter", false);
        intent.putExtra("showZiliao", true);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_my_info);
        ButterKnife.bind(this);

        manager = Glide.with(this);
        mCharacter = getIntent().getParcelableExtra("character");
        mUser = getIntent().getParcelableExtra("user");
        isAlter = getIntent().getBooleanExtra("isAlter", false);
        showZiliao = getIntent().getBooleanExtra("showZiliao", true);

        // initData and every request need both parcelables. If either is missing, the screen shows
        // a toast and closes without setting up any views.
        if (mCharacter != null && mUser != null) {
            // The listener is installed in both modes, but the right title is visible only when
            // isAlter is true, so giving up is reachable only while editing.
            titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {

                @Override
                public void OnRightTitleClick(TextView View) {
                    super.OnRightTitleClick(View);
                    giveup();
                }

            });

            // 选择头像
            initPhotoPickup();
            initData();

            // In edit mode the material row is hidden only when showZiliao is false. Otherwise it
            // keeps the layout's visibility and stays clickable.
            if (isAlter) {
                titleBar.setRightTitleVisiable(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                if(!showZiliao){
                    layout_ziliao.setVisibility(View.GONE);
                }

            } else {
                titleBar.setRightTitleVisiable(View.GONE);
                tvSure.setVisibility(View.GONE);
                if(showZiliao){
                    layout_ziliao.setVisibility(View.VISIBLE);
                    layout_ziliao.setClickable(false);
                }else{
                    layout_ziliao.setVisibility(View.GONE);
                }

                // These calls must come after ButterKnife.bind, because setting a click listener
                // marks a view clickable again. tvType and ivHead stop reacting to taps, and the
                // three edit texts stop accepting input.
                tvType.setClickable(false);
                ivHead.setClickable(false);
                edOrgan.setEnabled(false);
                edOrganTitle.setEnabled(false);
                edRemark.setEnabled(false);
            }
        } else {
            ToastUtils.showShort("数据错误~");
            finish();
        }
    }

    /**
     * The identity request for this character's id is sent only from the dialog's sure callback.
     * On success it posts a DraftChangedEvent and a Placeholders event for subscribers, toasts the
     * server message and closes the screen.
     */
    private void giveup() {
        DialogGiveUpInfo mDialog = new DialogGiveUpInfo(this);
        mDialog.setDeleteInfoClickListener(new DialogGiveUpInfo.DialogDeleteInfoClickListener() {
            @Override
            public void sure() {
                IdentityRequest.bindPersonage(IdentityRequest.IDENTITY_TYPE_2, mCharacter.getId(), new UiResponseListener<NoDataResponse>(CharacterMyInfoActivity.this, true, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isFromCache) {
                        super.onResponseSuccess(data, msg, extra, isFromCache);
                        Events.DraftChangedEvent mDeleteEvent = new Events.DraftChangedEvent();
                        EventBus.getDefault().post(mDeleteEvent);

                        Placeholders mPlaceholders = new Placeholders();
                        EventBus.getDefault().post(mPlaceholders);

                        ToastUtils.showShort(msg);
                        CharacterMyInfoActivity.this.finish();
                    }
                }).sendRequest();
            }
        });
        mDialog.show();
    }

    /**
     * The picker is limited to one photo and crops it. The crop callback stores the result in
     * photoHead, which makes submit upload an avatar, and shows it in ivHead, with the default
     * head if loading fails.
     */
    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(1);
        photoPickup.setNeddCropToUserPicture(true);
        photoPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {

            @Override
            public void afterCropPhoto(Photo photoHead) {
                CharacterMyInfoActivity.this.photoHead = photoHead;
                manager.load(photoHead.getUrl()).asBitmap().error(R.mipmap.default_head).into(ivHead);
            }
        });
    }

    /**
     * The head image comes from the user, while the other texts come from the character.
     */
    private void initData() {
        String head = mUser.getHead();
        manager.load(head).asBitmap().error(R.mipmap.default_head).into(ivHead);
        tvType.setText(mCharacter.getPersonageTypeDesc());
        edOrgan.setText(mCharacter.getOrgName());
        // Moves the cursor to the end of each prefilled text so editing continues after the
        // existing content.
        edOrgan.setSelection(edOrgan.getText().toString().length());
        edOrganTitle.setText(mCharacter.getOrgTitle());
        edOrganTitle.setSelection(edOrganTitle.getText().toString().length());
        edRemark.setText(mCharacter.getRemark());
        edRemark.setSelection(edRemark.getText().toString().length());

        // With no materials, the method returns early and tvZiliao keeps its layout text.
        List<CharacterInfoData> ziliaos = mCharacter.getMaterialList();
        if(ziliaos == null || ziliaos.size() <=0){
            return;
        }
        StringBuffer sb = new StringBuffer();
        // Each type name is followed by the separator, the last one included, so materials typed A
        // and B give "A、B、".
        for(int i=0;i<ziliaos.size();i++){
            sb.append(ziliaos.get(i).getTypeObj().getTypeName() + "、");
        }
        tvZiliao.setText(sb);

    }

    @OnClick({R.id.ivHead, R.id.tvType,R.id.tvSure, R.id.layout_ziliao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                photoPickup.showCamera();

                break;
            case R.id.tvType:
                CharacterTypeActivity.openActivityForAlter(this, request_type);
                break;
            case R.id.layout_ziliao:
                // The chosen list comes back under request_ziliao and only updates tvZiliao.
                // mCharacter's material list is not changed here.
                CharacterDataActivity.openActivityForAlter(this,mCharacter.getId(), request_ziliao);
                break;

            case R.id.tvSure:
                submit();
                break;
        }
    }

    /**
     * Copies the picked type, if any, and the three edit texts into mCharacter before any request,
     * so the JSON sent later matches the screen. With a cropped photo, sending waits for the
     * upload; otherwise it happens at once.
     */
    private void submit() {

        if (characterType != null) {
            mCharacter.setPersonageType(characterType.getId());
        }

        mCharacter.setOrgName(edOrgan.getText().toString());
        mCharacter.setOrgTitle(edOrganTitle.getText().toString());
        mCharacter.setRemark(edRemark.getText().toString());

        if (photoHead != null) {

            doUploadProfilePhoto();


        } else { //如果没有头像,则直接请求
            submitRequest();

        }

    }

    /**
     * Serializes all of mCharacter to JSON. On success it always toasts and closes. It posts
     * DraftChangedEvent and a CharacterEntry carrying the returned character only when the
     * response is not null.
     */
    private void submitRequest() {
        CharacterDetailRequest.fetchCharacter(JSONUtils.object2Json(mCharacter), 1,
                new UiResponseListener<cn.britenor.android.jyq.businessModel.character.object.Character>(this, true, true) {
                    @Override
                    public void onResponseSuccess(cn.britenor.android.jyq.businessModel.character.object.Character response, String msg, Object extra, boolean isFromCache) {
                        super.onResponseSuccess(response, msg, extra, isFromCache);
                        ToastUtils.showShort("操作成功");
                        if (response != null) {
                            Events.DraftChangedEvent mDeleteEvent = new Events.DraftChangedEvent();
                            EventBus.getDefault().post(mDeleteEvent);

                            CharacterHolder.CharacterEntry entry = new CharacterHolder.CharacterEntry();
                            entry.character = response;
                            EventBus.getDefault().post(entry);
                        }
                        CharacterMyInfoActivity.this.finish();
                    }
                }).sendRequest();
    }

    private void doUploadProfilePhoto() {
        // The before callback shows a progress dialog that cannot be cancelled. Both outcome
        // callbacks dismiss it, and only success goes on to submitRequest.
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {

            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> listObject) {
                try {
                    dismissProgress();
                    // 替换之前的数据
                    JsonObject object = listObject.get(0);
                    Photo photo = new Gson().fromJson(object, Photo.class);
                    mCharacter.setAvatar(photo);

                    submitRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void uploadFailure() {
                dismissProgress();

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves earlier choices
        // in place.
        if (resultCode == RESULT_OK) {
            // Codes 2, 3, 4 and 18 go to the onPickedPhoto handler when one is set. request_type
            // is 0x11 (17) and request_ziliao is 0x22 (34), so none of the branches overlap.
            if (requestCode == 4) {// 剪切
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }

            } else if (requestCode == 2) {//相册
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }

            } else if (requestCode == 3) {//拍照
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == request_type) {
                Log.v("tag", "修改认证类型");
                // The chosen type is only shown here; submit applies it to mCharacter.
                characterType = data.getParcelableExtra("characterType");
                tvType.setText(characterType.getTypeName());
            } else if (requestCode == request_ziliao) {
                // A missing or empty list returns early and keeps the previous tvZiliao text.
                // Otherwise the text is rebuilt in the same format as initData.
                List<CharacterInfoData> ziliaos = data.getParcelableArrayListExtra("listInfoData");

                Log.v("tag", "修改认证资料");
                if(ziliaos == null || ziliaos.size() <=0){
                    return;
                }
                StringBuffer sb = new StringBuffer();
                for(int i=0;i<ziliaos.size();i++){
                    sb.append(ziliaos.get(i).getTypeObj().getTypeName() + "、");
                }
                tvZiliao.setText(sb);
            }
        }
    }

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvSure)
    TextView tvSure;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.edOrgan)
    EditText edOrgan;
    @Bind(R.id.edOrganTitle)
    EditText edOrganTitle;
    @Bind(R.id.edRemark)
    EditText edRemark;
    @Bind(R.id.layout_ziliao)
    LinearLayout layout_ziliao;
    @Bind(R.id.tvZiliao)
    TextView tvZiliao;

    private int request_type = 0x11;
    private int request_ziliao = 0x22;
    /**
     * Read once in onCreate. Edit mode shows tvSure and the title bar action and keeps the inputs
     * enabled.
     */
    private boolean isAlter; //设置是否可修改
    private boolean showZiliao; //设置是否显示个人资料
    /**
     * Null until a type is picked, in which case submit leaves the character's type unchanged.
     */
    CharacterType characterType;

    private cn.britenor.android.jyq.businessModel.character.object.Character mCharacter;
    private User mUser;
    /**
     * Set only by the crop callback. When it is non-null, submit uploads it before sending.
     */
    Photo photoHead;
    RequestManager manager;


}
