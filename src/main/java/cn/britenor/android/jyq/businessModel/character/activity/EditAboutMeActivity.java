/*
 * Lets the user edit the about-me text and up to twenty pictures of a character page and save
 * them. openActivity passes the page object as a parcelable extra; onCreate binds views,
 * configures the picker and fills both from that object. Tapping finish uploads the picker's
 * pictures to OSS with a progress dialog, then sends the text, the returned picture data and the
 * page's community ids to AboutMeRequest.updateAboutMe, and closes on success. Photo results from
 * other screens come back through onActivityResult and are handed to onPickedPhoto.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.api.AboutMeRequest;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EditAboutMeActivity extends BaseActivity {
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
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.TableRowContent)
    TableRow TableRowContent;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    // 当前类的上下文
    private Context context;
    // 需要上传的图片数量，用于进度显示
    private int maxProgress;

    /**
     * Page being edited, read from the intent in onCreate; may be null, in which case the screen
     * starts empty and no community ids are sent.
     */
    private CharacterHomePageObject characterHomePageObject;

    public static void openActivity(Context context, CharacterHomePageObject characterHomePageObject) {
        Intent intent = new Intent(context, EditAboutMeActivity.class);
        // The key must match the one read by getParcelableExtra in onCreate.
        intent.putExtra("characterHomePageObject", characterHomePageObject);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_character_about_me_layout);
        // Binding has to happen before any use of the bound fields, which is why it directly
        // follows setContentView.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.about_me));
        initPhotoPickup();
        tvButton.setText(getString(R.string.finish));
        context = this;
        characterHomePageObject = getIntent().getParcelableExtra("characterHomePageObject");
        if (characterHomePageObject != null) {
            etContent.setText(characterHomePageObject.getAboutMe());
            if (characterHomePageObject.getAboutMePicList() != null) {
                // A null picture list leaves the picker with none preloaded.
                photoPickup.setAndInitPhotoList(characterHomePageObject.getAboutMePicList());
            }
        }

    }

    /**
     * 初始化PhotoPickup图片选择器的属性
     */
    public void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(20);
        // Each picture cell and the add icon are 80dp squares, converted to pixels for this
        // screen's density.
        int ivWidth = DisplayUtil.dip2px(this, 80);
        int ivHeight = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(ivHeight);
        photoPickup.setItemPhotoWidth(ivWidth);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, ivWidth, ivHeight);
    }

    // 是否弹出确认返回对话框
    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                // The back layout asks for confirmation rather than closing directly.
                showBackConfirm();
                break;
            case R.id.tv_button:
                //将图片上传到oss，并调用完善信息的接口
                maxProgress = photoPickup.getPhotoListRealSize();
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
                    public void uploadSuccessful(List<JsonObject> urlObjs) {
                        // Upload is done, so the progress dialog is closed before the save request
                        // is built; the picture argument sent below is the text form of the
                        // returned JSON object list.
                        dismissProgressDialog();
                        // Stays empty when there is no page object or it has no community list, so
                        // the request then carries an empty string for communities.
                        String json = "";
                        if (characterHomePageObject != null) {
                            //社区数据变成json字符串
                            List<CommunitySimple> communityList = characterHomePageObject.getCommunityList();
                            if (communityList != null) {
                                // Only the ids are kept; for communities with ids 5 and 9 the list
                                // [5, 9] is what object2Json serializes.
                                List<Integer> ids = new ArrayList<>(communityList.size());
                                for (CommunitySimple simple : communityList) {
                                    ids.add(simple.getId());
                                }
                                json = JSONUtils.object2Json(ids);
                            }
                        }

                        // 将数据发送到服务器保存
                        AboutMeRequest.updateAboutMe(etContent.getText().toString(), urlObjs.toString(), json,
                                new UiResponseListener<NoDataResponse>(context, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse responseData, String msg, Object tag, boolean isCache) {
                                        // The screen closes only after the server accepts the
                                        // save, and the server's message is shown first.
                                        super.onResponseSuccess(responseData, msg, tag, isCache);
                                        ToastUtils.showShort(msg);
                                        finish();
                                    }
                                }).sendRequest();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded: request code 3 goes to onTakephotoResult, 18 to
        // onGalleryResult and 49 to onAddEffectBack, and nothing happens while onPickedPhoto is
        // null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onTakephotoResult(data);
                    }
                    break;
                case 18:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onGalleryResult(data);
                    }
                    break;
                case 49:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onAddEffectBack(data);
                    }
                    break;
            }
        }
    }
}
