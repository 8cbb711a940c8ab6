/*
 * Second step of creating a community: it receives a Community from the previous screen and lets
 * the user choose public or private. It shows the logo chosen earlier and submits the community
 * through a CreateCommunityContract presenter when the finish button is tapped. The visibility
 * flag is kept on communityForCreate and is changed in place by the two option clicks. Submitting
 * requires the rule checkbox, and when the picker holds a photo the photo is uploaded first, its
 * result is copied into the logo, and only then is the data submitted. A successful submit
 * broadcasts refresh events and either posts the new id or opens the success screen before
 * closing.
 */
package cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.model.ModelHolder;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.contract.CreateCommunityContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.presenter.CreateCommunityPresenter;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingActivity extends BaseActivity implements CreateCommunityContract.View {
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
    @Bind(R.id.tvCommunityOpen)
    TextView tvCommunityOpen;
    @Bind(R.id.tvCommunityPrivate)
    TextView tvCommunityPrivate;
    @Bind(R.id.tvRuleForCommunityPrivacy)
    TextView tvRuleForCommunityPrivacy;
    @Bind(R.id.cb_accept_rule)
    CheckBox cbAcceptRule;
    @Bind(R.id.tvAcceptRule)
    TextView tvAcceptRule;
    @Bind(R.id.tv_trade_rule)
    TextView tvTradeRule;
    @Bind(R.id.ll_trade_rule)
    LinearLayout llTradeRule;
    @Bind(R.id.tv_publish_hint)
    TextView tvPublishHint;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    /**
     * Set in onCreate from the intent and changed by the option clicks and the upload callback;
     * this is the object finally handed to the presenter.
     */
    private Community communityForCreate;
    /**
     * Selected and unselected backgrounds, loaded once in onCreate and swapped between the two
     * option views on each click.
     */
    private Drawable drawableYellow;
    private Drawable drawableGray;
    private Context context;
    /**
     * Null until setPresenter runs, and both submit paths on the finish button dereference it.
     */
    private CreateCommunityContract.Presenter mPresenter;

    /**
     * The extra key "community" must match the key onCreate reads, and onCreate reads it with
     * getSerializableExtra.
     */
    public static void openActivity(Context context, Community communityForCreate) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        intent.putExtra("community", communityForCreate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_privacy_setting_layout);
        communityForCreate = (Community) getIntent().getSerializableExtra("community");
        // Without a community there is nothing to submit, so the screen closes before any views
        // are bound or drawables loaded.
        if (communityForCreate == null) {
            ToastUtils.showShort(getString(R.string.data_error));
            finish();
        } else {
            ButterKnife.bind(this);
            this.context = this;
            // Built with this activity as its view; the returned object is discarded, and the
            // reference used for submitting arrives through setPresenter.
            new CreateCommunityPresenter(this, this);
            // Starts as public (0), the same value the open option writes, so a user who never
            // taps an option submits a public community.
            communityForCreate.setIsPrivate(0);
            drawableYellow = getResources().getDrawable(R.drawable.selector_login);
            drawableGray = getResources().getDrawable(R.drawable.corners_bg_color_3_bg);
            headerTitle.setText(getString(R.string.create_community));
            tvButton.setText(getString(R.string.finish));
            // A one-element list wraps the logo from the previous step, so the picker opens
            // showing it, and its size later decides whether the finish button uploads.
            List<Photo> photoList = new ArrayList<>(1);
            photoList.add(communityForCreate.getLogo());
            photoUpload.setAndInitPhotoList(photoList);
        }
    }

    @OnClick({R.id.tv_trade_rule, R.id.tvCommunityOpen, R.id.tvCommunityPrivate, R.id.tvAcceptRule, R.id.cb_accept_rule, R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        // Both option cases write isPrivate and repaint both views, which keeps exactly one of the
        // two with the yellow background and the matching explanation text.
        switch (view.getId()) {
            case R.id.tv_trade_rule:
                //管理规则
                String url = "https://www.app.example/api/h5/";
                // Removing "h5/" drops that segment from the base path, so the help-center page
                // path is appended directly after the api part.
                String communityRule = url.replace("h5/", "") + "pages/help-center/communityMB/community-proprieter.html";
                WebViewHelper webViewHelper = new WebViewHelper(communityRule);
                WebViewActivity.openActivity(context, webViewHelper);
                break;
            case R.id.tvCommunityOpen:
                //公开
                communityForCreate.setIsPrivate(0);
                tvCommunityOpen.setBackground(drawableYellow);
                tvCommunityOpen.setTextColor(getResources().getColor(R.color.color_1));
                tvCommunityPrivate.setBackground(drawableGray);
                tvCommunityPrivate.setTextColor(getResources().getColor(R.color.color_18));
                tvRuleForCommunityPrivacy.setText(getString(R.string.community_privacy_open));
                break;
            case R.id.tvCommunityPrivate:
                //私密
                communityForCreate.setIsPrivate(1);
                tvCommunityOpen.setBackground(drawableGray);
                tvCommunityOpen.setTextColor(getResources().getColor(R.color.color_18));
                tvCommunityPrivate.setBackground(drawableYellow);
                tvCommunityPrivate.setTextColor(getResources().getColor(R.color.color_1));
                tvRuleForCommunityPrivacy.setText(getString(R.string.community_privacy_private));
                break;
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                // Until the rule checkbox is ticked, the finish action only shows a toast.
                if(!cbAcceptRule.isChecked()){
                    ToastUtils.showShort(getString(R.string.need_accpet_rule));
                }else {
                    // A positive real size means the picker holds a photo, so submission waits for
                    // the upload callback; otherwise the community is submitted as is, without a
                    // progress dialog.
                    if (photoUpload.getPhotoListRealSize() > 0) {
                        photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {

                            @Override
                            public void before() {
                                // The uncancelable progress stays up during the upload.
                                // uploadFailure and a failed result read dismiss it in this class.
                                showUncancelableProgress(getString(R.string.please_wait));
                            }

                            @Override
                            public void uploadSuccessful(List<JsonObject> list) {
                                try {
                                    // With a null list, this callback neither submits nor
                                    // dismisses anything.
                                    if (list != null) {
                                        Photo logo = null;
                                        if (communityForCreate != null) {
                                            logo = communityForCreate.getLogo();
                                        }
                                        // Reusing the existing logo object means fields absent
                                        // from the upload result keep their old values, and a
                                        // fresh Photo is made only when there is none.
                                        if (null == logo) {
                                            logo = new Photo();
                                        }
                                        // Only the first result is read, which matches the
                                        // single-photo list; an empty list throws here, and the
                                        // catch dismisses the progress dialog.
                                        JsonObject obj = list.get(0);
                                        // Each key is copied only when present; for example, a
                                        // result with url but no desc updates the url and keeps
                                        // the old description.
                                        if (obj.get("width") != null) {
                                            logo.setWidth(obj.get("width").getAsInt());
                                        }
                                        if (obj.get("height") != null) {
                                            logo.setHeight(obj.get("height").getAsInt());
                                        }
                                        if (obj.get("size") != null) {
                                            logo.setSize(obj.get("size").getAsLong());
                                        }
                                        if (obj.get("url") != null) {
                                            logo.setUrl(obj.get("url").getAsString());
                                        }
                                        if (obj.get("desc") != null) {
                                            logo.setDesc(obj.get("desc").getAsString());
                                        }
                                        communityForCreate.setLogo(logo);
                                        // Submission happens inside the callback, so the presenter
                                        // receives the community carrying the uploaded values
                                        // rather than the local photo.
                                        mPresenter.submitCommunityData(communityForCreate);
                                    }
                                } catch (Exception ignored) {
                                    dismissProgress();
                                }
                            }

                            @Override
                            public void uploadFailure() {
                                dismissProgress();
                            }
                        });
                    } else {
                        //没有照片直接发布
                        mPresenter.submitCommunityData(communityForCreate);
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(CreateCommunityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    @Override
    public void submitCommunitySuccessful(Community community) {
        try {
            // The four events are posted before either branch, so their listeners hear of the
            // creation whichever way the screen exits.
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityCreatedEvent());
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityListRefreshEvent());
            EventBus.getDefault().post(new CommunityEntryConfigs.MyCommunityRefreshEvent());
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityCountRefreshEvent());
            // The flag is cleared before posting, so a later creation falls into the success-page
            // branch unless the flag is set again; the ValueHolder carries the new community id to
            // its subscribers.
            if (PreferenceStore.isCreateFromCharacterRelativeCommunity()) {
                //从爱好角色那进入时
                PreferenceStore.setCreateFromCharacterRelativeCommunity(false);
                ModelHolder.ValueHolder eventData = new ModelHolder.ValueHolder();
                eventData.setValue(community.getId());
                EventBus.getDefault().post(eventData);
            } else {
                //显示创建成功的页面
                CreateCommunitySuccessfulActivity.openActivity(context, community);
            }
            // Runs on both branches, after the success screen has been started or the id event
            // posted.
            finish();//发布成功，关闭页面
        } catch (Exception e) {

        }
    }

    @Override
    public void editCommunitySuccessful(Community community) {

    }


    @Override
    public void submitCommunityFailure() {

    }

    @Override
    public void closeActivity() {
        // Ends this screen when asked through the contract.
        finish();
    }
}
