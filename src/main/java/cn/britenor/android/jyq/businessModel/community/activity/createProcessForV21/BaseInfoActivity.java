/*
 * Runs a step of community creation where the user picks a logo, enters a community name and may
 * add an official name. onCreate binds the views, joins the default EventBus and sets up the photo
 * picker so that a cropped photo becomes the logo and fills the square preview. Tapping next
 * checks the inputs locally, then asks the server to check the name. Only on success does it build
 * a Community with a fresh config and entry config and hand both to ThresholdSettingActivity. A
 * FinishEvent on the bus closes this screen, and onDestroy leaves the bus and resets a preference
 * flag.
 */
package cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ThresholdSettingActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNameCheckRequest;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

/**
 * 社区创建流程
 * 基本信息录入界面
 */
public class BaseInfoActivity extends BaseActivity {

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
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.tvAddCommunityIcon)
    TextView tvAddCommunityIcon;
    @Bind(R.id.etCommunityName)
    EditText etCommunityName;
    @Bind(R.id.etOfficialName)
    EditText etOfficialName;
    @Bind(R.id.layoutOfficialName)
    LinearLayout layoutOfficialName;
    @Bind(R.id.tvAddOfficialName)
    TextView tvAddOfficialName;

    /**
     * Created in onCreate and filled only when the name check succeeds, so a second successful tap
     * overwrites the same object.
     */
    private Community community;
    private Context context;

    private FrameLayout.LayoutParams photoLP;

    /**
     * Cropped logo; it stays null until a crop succeeds, and next refuses to go on while it is
     * null.
     */
    private Photo logo;



    /**
     * Starts this screen with no extras; all of its data is entered here.
     */
    public static void openActivity(Context context){
        Intent intent=new Intent(context,BaseInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Closes this screen whenever a FinishEvent is posted on the default bus while it is
     * registered, between onCreate and onDestroy.
     */
    public void onEventMainThread(CommunityEntryConfigs.FinishEvent event){
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset here so the flag does not outlive this screen.
        PreferenceStore.setCreateFromCharacterRelativeCommunity(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though it starts with text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.community_baseinfo_activity_layout);
        // Binding must run before the header and button texts are set below, since those fields
        // are null until then.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        community=new Community();
        context=this;
        //初始化UI
        headerTitle.setText(getString(R.string.create_community));
        tvButton.setText(getString(R.string.next));
        // dp110px sizes both the preview layout params and the Glide target, so the picked image
        // is decoded at the size it is shown.
        int dp110px = DisplayUtil.dip2px(this, 110);
        // The picker crops to a 300dp square, which the preview then shows scaled down to a 110dp
        // square.
        photoUpload.setNeedCrop(true, DisplayUtil.dip2px(this, 300), DisplayUtil.dip2px(this, 300));
        photoLP = new FrameLayout.LayoutParams(dp110px, dp110px);
        photoUpload.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {
                // A null photo leaves the previous logo and preview unchanged.
                if (photo != null) {
                    // The fixed 110dp params replace the size from the layout on the first crop;
                    // later crops set the same params again.
                    ivAddPhoto.setLayoutParams(photoLP);
                    logo=photo;
                    Glide.with(context).load(photo.getLocalPath()).asBitmap().override(dp110px, dp110px).into(ivAddPhoto);
                }

            }
        });

    }

    @OnClick({R.id.layoutPhoto, R.id.tvAddOfficialName,R.id.layout_back_button,R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPhoto:
                // Opens the picker; the cropped result comes back through the afterCropPhoto
                // listener set up in onCreate.
                photoUpload.showCamera();
                break;
            case R.id.tvAddOfficialName:
                // Swaps the link for the official-name input; nothing here switches it back, so
                // the field stays visible once shown.
                tvAddOfficialName.setVisibility(View.GONE);
                layoutOfficialName.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_back_button:
                showBackConfirm();
                break;
            case R.id.tv_button:
                // Checks run in this order and stop at the first failure with a toast: logo, empty
                // name, emoji in the name, then emoji in the official name. For example, an empty
                // name with no logo reports only the missing logo.
                if (logo == null) {
                    ToastUtils.showShort(getString(R.string.need_community_logo));
                    return;
                }
                if (TextUtils.isEmpty(etCommunityName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.need_community_name));
                    etCommunityName.requestFocus();
                    return;
                }
                if (StringUtil.containsEmoji(etCommunityName.getText().toString())){
                    ToastUtils.showShort(getString(R.string.need_community_name_correct));
                    etCommunityName.requestFocus();
                    return;
                }
                // The official name is optional, so an empty field passes this check.
                if (!TextUtils.isEmpty(etOfficialName.getText().toString())&&StringUtil.containsEmoji(etOfficialName.getText().toString())){
                    ToastUtils.showShort(getString(R.string.need_community_name_correct));
                    etOfficialName.requestFocus();
                    return;
                }
                // Only the community name is sent for checking; if the check does not succeed,
                // nothing is built and the flow does not advance.
                CommunityNameCheckRequest.sendName(etCommunityName.getText().toString(), new UiResponseListener<NoDataResponse>(context,true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isFromCache) {
                        super.onResponseSuccess(response, msg, tag, isFromCache);
                        // Guards against the field being null before filling it.
                        if (community==null)community=new Community();

                        // The texts are read again here, when the response arrives, so edits made
                        // while the check was in flight are what get saved, not necessarily the
                        // name that was checked.
                        community.setOrgName(etOfficialName.getText().toString());
                        // Each success builds a new config and entry config; the same entry config
                        // object is attached to the community and also passed on separately.
                        CommunityConfig communityConfig=new CommunityConfig();
                        CommunityEntryConfig communityEntryConfig=new CommunityEntryConfig();
                        communityConfig.setEntryConfig(communityEntryConfig);
                        community.setConfig(communityConfig);
                        community.setTitle(etCommunityName.getText().toString());
                        community.setLogo(logo);
                        ThresholdSettingActivity.startActivityForCreate(context,community,communityEntryConfig);
                    }
                }).sendRequest();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request codes 4, 2, 3 and 18 go to
        // onPhotoCropResult, onGalleryResult2, onTakephotoResult and onGalleryResult respectively,
        // and only when onPickedPhoto is set; any other code is dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onPhotoCropResult(data);
            } else if (requestCode == 2) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult2(data);
            } else if (requestCode == 3) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onTakephotoResult(data);
            } else if (requestCode == 18) {
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult(data);
            }
        }
    }


}
