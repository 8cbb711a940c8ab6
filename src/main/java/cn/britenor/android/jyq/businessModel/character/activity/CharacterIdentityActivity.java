/*
 * Lets the user fill in an organisation name, a title, an introduction and an optional head photo
 * for the shared CharacterIntroduceActivity.mCharacter draft. In flow mode it then moves on to
 * CharacterReferrerActivity; in edit mode it returns RESULT_OK to the caller. onCreate reads the
 * mode from the intent, fills the fields from mCharacter and sets up the PhotoPickup. A cropped
 * photo is kept in the static photoHead and uploaded only when the right title button is tapped;
 * the upload callback stores the returned photo as the avatar. mCharacter must be non-null before
 * this activity starts, because initData reads it straight away.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 身份信息
 */
public class CharacterIdentityActivity extends CharacterBaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.edOrgan)
    EditText edOrgan;
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.edIntro)
    EditText edIntro;

    /**
     * A Glide request manager tied to this activity's lifecycle, used for every head-image load.
     */
    private RequestManager manager;
    /**
     * Static, so the photo picked last time is shown again the next time the screen opens. It is
     * cleared after an edit-mode save and in finishTodo.
     */
    private static Photo photoHead;// 头像
    private boolean isFlow;// true:改流程；false:改基本数据
    private static String KEY_IS_FLOW = "KEY_IS_FLOW";

    /**
     * Flow mode: started with plain startActivity, so no result comes back.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CharacterIdentityActivity.class);
        intent.putExtra(KEY_IS_FLOW, true);
        activity.startActivity(intent);
    }

    /**
     * Edit mode: the caller gets RESULT_OK under requestCode once saving succeeds.
     */
    public static void openActivityForAlter(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CharacterIdentityActivity.class);
        intent.putExtra(KEY_IS_FLOW, false);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_identity);
        ButterKnife.bind(this);
        manager = Glide.with(this);
        // If the extra is missing, this defaults to false, which means edit mode.
        isFlow = getIntent().getBooleanExtra(KEY_IS_FLOW, false);
        if (isFlow) {
            titleBar.setRightTitle(getString(R.string.chara_nxet));
        } else {
            titleBar.setRightTitle(getString(R.string.chara_wancheng));
        }
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                super.OnRightTitleClick(rightTitle);
                rightClick();
            }
        });
        // initData needs both the bound views and manager, so it must run after ButterKnife.bind
        // and Glide.with.
        initData();
        initPhotoPickup();
    }

    private void initData() {
        // A photo picked earlier but not yet saved takes priority over the cached user's head. If
        // neither exists, ivHead keeps its layout image.
        if (photoHead != null) {// 判断头像（读取之前编辑的）
            manager.load(photoHead.getUrl()).asBitmap().error(R.mipmap.default_head).into(ivHead);
        } else {// 不是之前编辑的，读取用户头像
            User user = UserPreference.getCachedUser();
            if (user != null && !TextUtils.isEmpty(user.getHead())) {
                manager.load(user.getHead()).asBitmap().error(R.mipmap.default_head).into(ivHead);
            }
        }
        edOrgan.setText(CharacterIntroduceActivity.mCharacter.getOrgName());
        // Puts the cursor at the end of the text; for a name "abc" the selection is 3.
        edOrgan.setSelection(edOrgan.getText().toString().length());
        edName.setText(CharacterIntroduceActivity.mCharacter.getOrgTitle());
        edName.setSelection(edName.getText().toString().length());
        edIntro.setText(CharacterIntroduceActivity.mCharacter.getRemark());
        edIntro.setSelection(edIntro.getText().toString().length());
    }

    private void initPhotoPickup() {
        // Allows one photo only and crops it, so the upload result list is read only at index 0.
        photoPickup.setMaxPhotoCount(1);
        photoPickup.setNeddCropToUserPicture(true);
        photoPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {
                // The upload waits until rightClick; for now the photo is only stored and
                // previewed.
                photoHead = photo;
                manager.load(photo.getUrl()).asBitmap().error(R.mipmap.default_head).into(ivHead);
            }
        });
    }

    @OnClick(R.id.ivHead)
    public void onClick() {
        photoPickup.showCamera();
    }

    /**
     * 头部右边按钮
     */
    private void rightClick() {
        // Trimming makes a whitespace-only title or introduction count as empty. The organisation
        // name is not checked and may be saved empty.
        String mOrganName = edOrgan.getText().toString().trim();
        String mOrgTitle = edName.getText().toString().trim();
        String mIntro = edIntro.getText().toString().trim();
        // The title is checked before the introduction, so only the first empty field shakes.
        if (TextUtils.isEmpty(mOrgTitle)) {
            AnimotionUtils.shakeAnimation(edName);
            return;
        }
        if (TextUtils.isEmpty(mIntro)) {
            AnimotionUtils.shakeAnimation(edIntro);
            return;
        }

        // Both branches copy the text into mCharacter before any upload. The upload callback then
        // only has to set the avatar.
        if (isFlow) {
            CharacterIntroduceActivity.mCharacter.setOrgName(mOrganName);
            CharacterIntroduceActivity.mCharacter.setOrgTitle(mOrgTitle);
            CharacterIntroduceActivity.mCharacter.setRemark(mIntro);

            // 查看是否上传头像
            if (photoHead != null) {
                // 上传头像
                doUploadProfilePhoto();
            } else {
                // 不上传头像
                CharacterReferrerActivity.openActivity(CharacterIdentityActivity.this);
            }
        } else {
            CharacterIntroduceActivity.mCharacter.setOrgName(mOrganName);
            CharacterIntroduceActivity.mCharacter.setOrgTitle(mOrgTitle);
            CharacterIntroduceActivity.mCharacter.setRemark(mIntro);
            // Returns early so the activity finishes only from the upload-success callback.
            if (photoHead != null) {
                doUploadProfilePhoto();
                return;
            }
            setResult(RESULT_OK, new Intent());
            // Cleared so the next time the screen opens it starts from the user's cached head.
            photoHead = null;
            finish();
        }


    }

    /**
     * 上传到oss
     */
    private void doUploadProfilePhoto() {
        // The progress dialog cannot be cancelled, which keeps the user from editing while the
        // photo uploads.
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                // 上传之前，设置一个loading动画，给用户提示
                CharacterIdentityActivity.this.showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> list) {// 上传成功
                try {
                    // The progress dialog is dismissed first. If the list is empty or parsing
                    // fails, the exception is caught and the user stays on this screen.
                    CharacterIdentityActivity.this.dismissProgress();
                    JsonObject j = list.get(0);
                    Gson gson = new Gson();
                    Photo photo = gson.fromJson(j, Photo.class);
                    CharacterIntroduceActivity.mCharacter.setAvatar(photo);
                    // Flow mode neither finishes nor clears photoHead here, so the picked photo is
                    // still shown if the user comes back.
                    if (isFlow) {
                        CharacterReferrerActivity.openActivity(CharacterIdentityActivity.this);
                    } else {
                        setResult(RESULT_OK, new Intent());
                        photoHead = null;
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uploadFailure() {// 上传失败
                // Only hides the progress dialog. photoHead is still set, so tapping the right
                // button again retries the upload.
                CharacterIdentityActivity.this.dismissProgress();
            }
        });
    }

    @Override
    public void finishTodo() {
        // Clears the static photo so the next time the screen opens it does not show this
        // session's pick.
        photoHead = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. Each request code goes to the matching
        // onPickedPhoto handler; other codes, or a null onPickedPhoto, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {// 图片裁剪
                if (onPickedPhoto != null)
                    onPickedPhoto.onPhotoCropResult(data);
            } else if (requestCode == 2) {// 从相册获取图片
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult2(data);
            } else if (requestCode == 3) {// 拍照后获取的图片路径
                if (onPickedPhoto != null)
                    onPickedPhoto.onTakephotoResult(data);
            } else if (requestCode == 18) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult(data);
            }
        }
    }
}
