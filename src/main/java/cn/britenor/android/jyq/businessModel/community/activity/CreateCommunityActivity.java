/*
 * Runs a form for creating a community, or for editing one passed in the launch intent, and either
 * submits the edit or hands a new community on to a module-setting screen. onCreate binds the
 * views and takes the Community from the intent, creating a new one if it is absent. It fills the
 * form through setValue and wires the photo cropper, the description counter and the privacy
 * radios. Sub-screens for threshold, tags, address and photos report back through
 * onActivityResult. The threshold result and an EventBus event both end in setCommunityConfig,
 * which keeps community, communityConfig and communityEntryConfig linked. Publishing validates the
 * form, prunes the entry config and uploads a picked logo first, then submits through the
 * presenter or opens CommunityModuleSettingActivity.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.contract.CreateCommunityContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPaymentConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTag;
import cn.britenor.android.jyq.businessModel.community.object.FeeSelectedItem;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.presenter.CreateCommunityPresenter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest2;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.location.LocationInfo;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreateCommunityActivity extends BaseActivity implements CreateCommunityContract.View {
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
    @Bind(R.id.etCommunityName)
    EditText etCommunityName;
    @Bind(R.id.etDescription)
    EditText etDescription;
    @Bind(R.id.textCount)
    TextView textCount;
    @Bind(R.id.tvThresholdSetting)
    TextView tvThresholdSetting;
    @Bind(R.id.layoutThresholdSetting)
    LinearLayout layoutThresholdSetting;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.layoutAddTag)
    LinearLayout layoutAddTag;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.tvAddCommunityIcon)
    TextView tvAddCommunityIcon;
    @Bind(R.id.tvPublish)
    TextView tvPublish;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.cb_accept_rule)
    CheckBox checkBox;
    @Bind(R.id.etOrganizationName)
    EditText etOrganizationName;
    @Bind(R.id.tv_trade_rule)
    TextView tvTradeRule;

    @Bind(R.id.switch_address)
    Switch switch_address;
    @Bind(R.id.layout_publish_address)
    RelativeLayout layout_publish_address;

    @Bind(R.id.tv_address)
    TextView tv_address;

    @Bind(R.id.cbPrivacyOpen)
    RadioButton cbPrivacyOpen;
    @Bind(R.id.cbPrivacyPrivate)
    RadioButton cbPrivacyPrivate;
    @Bind(R.id.layoutPrivacySetting)
    LinearLayout layoutPrivacySetting;
    @Bind(R.id.tvRuleForCommunityPrivacy)
    TextView tvRuleForCommunityPrivacy;
    /**
     * Square layout params for the logo preview. onCreate builds them before calling setValue, and
     * both setValue and the crop callback apply them to ivAddPhoto.
     */
    private FrameLayout.LayoutParams photoLP;
    @Bind(R.id.tvAddOfficialName)
    TextView tvAddOfficialName;
    @Bind(R.id.tvCancelCommunity)
    TextView tvCancelCommunity;
    /**
     * Tag objects last returned by the tag screen; the same list is also set on community.
     */
    private ArrayList<CommunityTag> communityTags;

    private CreateCommunityContract.Presenter mPresenter;

    /**
     * Tag names shown in flowLayout and passed to the tag screen. setValue appends an existing
     * community's names, while a tag result replaces the whole list. The list stays null for a
     * community opened without tags until a tag result arrives.
     */
    private ArrayList<String> listTags;

    private CommunityConfig communityConfig;
    /**
     * The entry config edited by the threshold screen. setCommunityConfig attaches it to
     * communityConfig and attaches communityConfig to community, so changes made through this
     * field reach the community that is submitted.
     */
    private CommunityEntryConfig communityEntryConfig;
    /**
     * The community being created or edited. It is never null after onCreate, because a missing
     * intent extra is replaced by a new Community.
     */
    private Community community;
    /**
     * Location used when the address switch is turned on; it is filled lazily from AppCache's
     * current location.
     */
    private Location mLocation;


    /**
     * Extra key for the Serializable Community, used both by openActivity and by onCreate.
     */
    public static final String OBJECT_KEY = "community";

    /**
     * Passing a null community starts create mode, since onCreate substitutes a new Community.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task instead
     * of stacking another form on top of them.
     */
    public static void openActivity(Context context, Community community) {
        Intent intent = new Intent(context, CreateCommunityActivity.class);
        intent.putExtra(OBJECT_KEY, community);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The activity itself, kept for anonymous callbacks and Glide. It is assigned before setValue
     * runs, which needs it to load the logo.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the form begins with text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_publish_community);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // close and entry-config events only while the activity exists.
        EventBus.getDefault().register(this);

        LocationInfo mLocationInfo = new LocationInfo();
        mLocationInfo.startGetBaiduLocation();
        context = this;
        // The presenter is built with this view; mPresenter itself is set only through
        // setPresenter.
        new CreateCommunityPresenter(this, this);
        headerTitle.setText(getString(R.string.base_info));
        etCommunityName.setHint(getString(R.string.community_name) + "*");
        etOrganizationName.setHint(getString(R.string.official_name) + "*");

        // The integer division happens first: 316 / 3 gives 105, so the preview is 105 dp
        // converted to pixels, not 105.33 dp.
        final int photoSize = DisplayUtil.dip2px(this, 316 / 3);
        // Picked images are cropped to 300 dp by 300 dp, in pixels, before afterCropPhoto fires.
        photoUpload.setNeedCrop(true, DisplayUtil.dip2px(this, 300), DisplayUtil.dip2px(this, 300));
        photoLP = new FrameLayout.LayoutParams(photoSize, photoSize);

        // A null result is ignored. A cropped photo replaces the picker's list with a single
        // entry, so the publish step sees a photo to upload. If the edited community already has a
        // logo, that logo's local path is updated as well. The preview is loaded from the local
        // file and scaled to photoSize.
        photoUpload.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {
                if (photo != null) {
                    ivAddPhoto.setLayoutParams(photoLP);
                    List<Photo> list = new ArrayList<>(1);
                    list.add(photo);
                    photoUpload.setAndInitPhotoList(list);
                    if (community != null) {
                        Photo p = community.getLogo();
                        if (p != null) {
                            p.setLocalPath(photo.getLocalPath());
                        }
                    }
                    Glide.with(context)
                            .load(photo.getLocalPath())
                            .asBitmap()
                            .override(photoSize, photoSize)
                            .into(ivAddPhoto);
                }
            }
        });


        etDescription.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Shows the current length against 100; for example, 37 characters display as
            // "37/100". The 100 is for display only, and this watcher does not trim the text.
            public void afterTextChanged(Editable e) {
                try {
                    int n = e.length();
                    textCount.setText(n + "/100");
                } catch (Exception ignore) {
                }
            }
        });
        // Read only after the views are set up, because setValue, called next for an existing
        // community, writes into them.
        community = (Community) getIntent().getSerializableExtra(OBJECT_KEY);
        // Length limits of 20 for the community name and 30 for the organization name are handed
        // to CommunityManager.
        CommunityManager.getInstance().addLengthLimit(etCommunityName, 20);
        CommunityManager.getInstance().addLengthLimit(etOrganizationName, 30);
        if (community != null) {
            setValue();
        } else {
            community = new Community();
        }
        // A missing config or entry config is replaced with an empty one, so later code can call
        // methods on communityEntryConfig without null checks. The entry config is then tied to
        // the community's id.
        communityConfig = community.getConfig();
        if (communityConfig == null) {
            communityConfig = new CommunityConfig();
        }
        communityEntryConfig = communityConfig.getEntryConfig();
        if (communityEntryConfig == null) {
            communityEntryConfig = new CommunityEntryConfig();
        }
        communityEntryConfig.setCommunityId(community.getId());


        //社区隐私设置
        cbPrivacyOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each radio unchecks the other and records the choice, 0 for open and 1 for private.
            // Tapping private: its listener unchecks open, whose listener sets isPrivate 1 and the
            // open text. The private listener then sets isPrivate 1 and the private text last, so
            // the label matches the tapped button. These listeners are attached after setValue, so
            // setValue's setChecked calls do not reach them.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbPrivacyPrivate.setChecked(!isChecked);
                community.setIsPrivate(isChecked ? 0 : 1);
                tvRuleForCommunityPrivacy.setText(getString(R.string.community_privacy_open));
            }
        });
        cbPrivacyPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbPrivacyOpen.setChecked(!isChecked);
                community.setIsPrivate(isChecked ? 1 : 0);
                tvRuleForCommunityPrivacy.setText(getString(R.string.community_privacy_private));
            }
        });
        // With null, setCommunityConfig keeps the entry config chosen above. It only links that
        // config into community and sets the threshold label.
        setCommunityConfig(null);

        // The cancel option is shown only for a saved community (id > 0) whose relation role is
        // ADMIN or PRESIDENT. A missing relation is treated as role 0.
        tvCancelCommunity.setVisibility(View.GONE);
        if (community.getId() > 0) {
            int roleId = 0;
            CommunityRelation communityRelation = community.getCommunityRelation();
            if (communityRelation == null) {
                roleId = 0;
            } else {
                roleId = communityRelation.getRoleId();
            }
            if (roleId == RoleTypeEnum.ADMIN.getIndex() ||
                    roleId == RoleTypeEnum.PRESIDENT.getIndex()) {
                tvCancelCommunity.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies an existing community into the form; onCreate calls it only when the intent carried
     * one.
     */
    private void setValue() {
        // The address row is hidden and the switch turned off when latitude or longitude is the
        // string "0", or when the city name is empty. For example, latitude "0" hides the row
        // whatever the city. Otherwise the city is shown and the show-address flag is set.
        if (community.getLatitude().equals("0") || community.getLongitude().equals("0") || TextUtils.isEmpty(community.getCityName())) {
            layout_publish_address.setVisibility(View.GONE);
            switch_address.setChecked(false);
        } else {
            layout_publish_address.setVisibility(View.VISIBLE);
            switch_address.setChecked(true);
            tv_address.setText(community.getCityName());
            tv_address.setVisibility(View.VISIBLE);
            community.setShowAddress(true);
        }
        // This switch listener is attached only here, so it exists only for an opened community.
        // Turning the switch on sets the flag, shows the row and falls back to AppCache's current
        // location. If no address is shown yet, it fills one in and copies the coordinates through
        // showAddress. Turning it off hides the row and clears only the flag; the stored
        // coordinates stay on community.
        switch_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showAddress(true, null);
                    layout_publish_address.setVisibility(View.VISIBLE);
                    if (mLocation == null) {
                        mLocation = AppCache.getInstance().getCurrentLocation();
                    }
                    if(TextUtils.isEmpty(tv_address.getText()) && mLocation != null){
                        tv_address.setText(mLocation.getAddress());
                        tv_address.setVisibility(View.VISIBLE);
                        showAddress(true,mLocation);
                    }
                } else {
                    layout_publish_address.setVisibility(View.GONE);
                    showAddress(false, null);
                }
            }
        });
        // The organization field is shown only when the community has an org name. Otherwise the
        // add button stands in for it until tapped.
        etOrganizationName.setVisibility(TextUtils.isEmpty(community.getOrgName()) ? View.GONE : View.VISIBLE);
        tvAddOfficialName.setVisibility(TextUtils.isEmpty(community.getOrgName()) ? View.VISIBLE : View.GONE);
        etOrganizationName.setText(community.getOrgName());
        etCommunityName.setText(community.getTitle());
        etDescription.setText(community.getRemark());
        // Tag names are appended to listTags rather than replacing it. The tvTag placeholder shows
        // only when the community's tag list is empty.
        if (community.getTagList() != null) {
            tvTag.setVisibility(community.getTagList().size() > 0 ? View.GONE : View.VISIBLE);
            flowLayout.setVisibility(community.getTagList().size() > 0 ? View.VISIBLE : View.GONE);
            List<String> tagList = new ArrayList<>(community.getTagList().size());
            for (int i = 0; i < community.getTagList().size(); i++) {
                tagList.add(community.getTagList().get(i).getTagName());
            }
            if (listTags == null) {
                listTags = new ArrayList<>();
            }
            listTags.addAll(tagList);
            flowLayout.setData(tagList, false, null);
        }
        // An existing logo is put into the picker's list and previewed from its URL at the square
        // photoLP size.
        if (community.getLogo() != null) {
            List<Photo> list = new ArrayList<>(1);
            list.add(community.getLogo());
            photoUpload.setAndInitPhotoList(list);
            ivAddPhoto.setLayoutParams(photoLP);
            Glide.with(context)
                    .load(community.getLogo().getUrl())
                    .asBitmap()
                    .into(ivAddPhoto);
        }

        // An isPrivate of 1 selects the private radio; any other value selects open.
        if (community.getIsPrivate() == 1) {
            cbPrivacyPrivate.setChecked(true);
            cbPrivacyOpen.setChecked(false);
        } else {
            cbPrivacyPrivate.setChecked(false);
            cbPrivacyOpen.setChecked(true);
        }
    }

    /**
     * All ten clickable views route here, and the case is chosen by view id. An id with no case
     * falls to default and does nothing.
     */
    @OnClick({R.id.layoutThresholdSetting, R.id.layoutAddTag, R.id.tvPublish, R.id.layoutPhoto, R.id.tv_trade_rule, R.id.tvAddOfficialName,
            R.id.layout_back_button, R.id.layout_right_button, R.id.layout_publish_address, R.id.tvCancelCommunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPhoto:
                photoUpload.showCamera();
                break;
            case R.id.tv_trade_rule:
                // The help page address is built by removing "h5/" from the base address and
                // appending the page path.
                String baseH5Url = "https://www.app.example/api/h5/".replace("h5/", "");
                String url = baseH5Url + "pages/help-center/communityMB/community-proprieter.html";
                WebViewHelper webViewHelper = new WebViewHelper(url);
                WebViewActivity.openActivity(context, webViewHelper);
                break;
            case R.id.tvAddOfficialName:
                tvAddOfficialName.setVisibility(View.GONE);
                etOrganizationName.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutThresholdSetting:
                ThresholdSettingActivity.startForResult(CreateCommunityActivity.this, communityEntryConfig);
                break;
            case R.id.layoutAddTag:
                CommuntityAddTagActivity.openActivityForResult(CreateCommunityActivity.this, listTags);
                break;
            case R.id.layout_publish_address:
                // Request code 30 is matched in onActivityResult, which reads the picked location.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 30);
                break;
            case R.id.tvPublish:
                // The checks run in a fixed order and stop at the first failure with a toast. They
                // cover a missing address while the switch is on, an empty name, emoji in the
                // name, and emoji in a non-empty organization name or description. The unchecked
                // rule box is checked last. Only when all pass are the fields copied into
                // community.
                if (switch_address.isChecked() && TextUtils.isEmpty(tv_address.getText())) {
                    ToastUtils.showShort(R.string.need_community_address);
                    return;
                }
                if (TextUtils.isEmpty(etCommunityName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.need_community_name));
                    etCommunityName.requestFocus();
                    return;
                }
                if (StringUtil.containsEmoji(etCommunityName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.need_community_name_correct));
                    etCommunityName.requestFocus();
                    return;
                }
                if (!TextUtils.isEmpty(etOrganizationName.getText().toString()) && StringUtil.containsEmoji(etOrganizationName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.need_community_name_correct));
                    etOrganizationName.requestFocus();
                    return;
                }
                if (!TextUtils.isEmpty(etDescription.getText().toString()) && StringUtil.containsEmoji(etDescription.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.need_community_intro_correct));
                    etDescription.requestFocus();
                    return;
                }

                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(getString(R.string.need_accpet_rule));
                    return;
                }
                community.setTitle(etCommunityName.getText().toString());
                community.setOrgName(etOrganizationName.getText().toString());
                community.setRemark(etDescription.getText().toString());

                // Drops sub-configs that do not belong to the chosen entry type. EVERYBODY and
                // EXAM keep neither payment nor question config, QUESTION keeps only its question
                // config, and PAYMENT keeps only its payment config. Any other type is left as it
                // is.
                if (communityEntryConfig.getEntryType() == CommunityEntryEnum.EVERYBODY.getIndex()
                        || communityEntryConfig.getEntryType() == CommunityEntryEnum.EXAM.getIndex()) {
                    communityEntryConfig.setPaymentConfig(null);
                    communityEntryConfig.setQuestionConfig(null);
                } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.QUESTION.getIndex()) {
                    communityEntryConfig.setPaymentConfig(null);
                } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
                    communityEntryConfig.setQuestionConfig(null);

                    // Fee items with value 0.0 are removed in place through the iterator, which
                    // avoids a ConcurrentModificationException. For example, values 0.0, 9.9 and
                    // 19.9 leave 9.9 and 19.9. The remaining items are serialized into the payment
                    // detail; if serialization throws, detail keeps its previous value.
                    CommunityPaymentConfig paymentConfig = communityEntryConfig.getPaymentConfig();
                    if (paymentConfig != null) {
                        List<FeeSelectedItem> selectedItems = paymentConfig.getFeeSelectedItems();
                        if (selectedItems != null) {
                            Iterator<FeeSelectedItem> iterator = selectedItems.iterator();
                            while (iterator.hasNext()) {
                                FeeSelectedItem feeSelectedItem = iterator.next();
                                // 这里把0.0的选项过滤掉了
                                if (feeSelectedItem.getValue() == 0.0) {
                                    iterator.remove();
                                }
                            }

                            try {
                                paymentConfig.setDetail(JSONUtils.object2Json(selectedItems));
                            } catch (Exception e) {
                            }
                        }
                    }
                }


                if (photoUpload.getPhotoListRealSize() > 0) {    // 如果本地有图片，先上传图片，然后上传社区信息
                    photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            showUncancelableProgress(getString(R.string.please_wait));
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> jsonElements) {
                            try {
                                if (jsonElements != null) {
                                    Photo photo = community == null ? null : community.getLogo();
                                    if (photo == null) {
                                        photo = new Photo();
                                    }
                                    JsonObject jsonElement = jsonElements.get(0);
                                    if (jsonElement.get("width") != null) {
                                        photo.setWidth(jsonElement.get("width").getAsInt());
                                    }
                                    if (jsonElement.get("height") != null) {
                                        photo.setHeight(jsonElement.get("height").getAsInt());
                                    }
                                    if (jsonElement.get("size") != null) {
                                        photo.setSize(jsonElement.get("size").getAsLong());
                                    }
                                    if (jsonElement.get("url") != null) {
                                        photo.setUrl(jsonElement.get("url").getAsString());
                                    }
                                    if (jsonElement.get("desc") != null) {
                                        photo.setDesc(jsonElement.get("desc").getAsString());
                                    }

                                    community.setLogo(photo);
                                    if (community.getId() > 0) {
                                        mPresenter.submitCommunityData(community);
                                    } else {
                                        dismissProgress();
                                        CommunityModuleSettingActivity.openActivity(CreateCommunityActivity.this.context, community);
                                    }
                                }
                            } catch (Exception e) {
                                dismissProgress();
                                ToastUtils.showShort(R.string.data_error);
                            }
                        }

                        @Override
                        public void uploadFailure() {
                            // Only the progress dialog is closed, so the filled-in form stays as
                            // it was and publishing can be tried again.
                            dismissProgress();
                        }
                    });
                } else {
                    if (community.getId() > 0) {   // community.getId() > 0 表示有id，是修改社区信息。
                        mPresenter.submitCommunityData(community);
                    } else {
                        // With no local photo, a new community moves on to module settings without
                        // any request made here.
                        CommunityModuleSettingActivity.openActivity(context, community);
                    }

                }
                break;
            case R.id.tvCancelCommunity:
                // The id is captured before the dialog so ok() sends the id as it was at tap time.
                // On success the server's message is shown, a CommunityCancelledEvent is posted to
                // other subscribers and this screen finishes. cancel() changes nothing.
                if (community != null) {
                    final int communityId = community.getId();
                    showConfirmDialog(context, "", "确定要注销此社区吗？", "再想想", "确定注销", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            CommunityActionRequest2.sendCommunityAction(communityId, new UiResponseListener<NoDataResponse>(context, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse data, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(data, message, tag, isCache);
                                    ToastUtils.showLong(message);
                                    EventBus.getDefault().post(new CommunityEntryConfigs.CommunityCancelledEvent());
                                    CreateCommunityActivity.this.finish();
                                }
                            }).sendRequest();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ToastUtils.showShort(context.getString(R.string.data_error));
                }
                break;
            case R.id.layout_back_button:
                showBackConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowBackConfirm() {
        // This screen always asks for confirmation before leaving; the header back button also
        // routes through showBackConfirm.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled sub-screen changes nothing. Codes 4,
        // 2, 3 and 18 are forwarded to onPickedPhoto when it is set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (onPickedPhoto != null) onPickedPhoto.onPhotoCropResult(data);

            } else if (requestCode == 2) {
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult2(data);

            } else if (requestCode == 3) {
                if (onPickedPhoto != null) onPickedPhoto.onTakephotoResult(data);

            } else if (requestCode == 18) {
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult(data);
            } else if (requestCode == 40) {
                // entry threshold settings returned
                setCommunityConfig(data);
            } else if (requestCode == 41) {
                // tag selection returned
                if (data != null) {
                    // listTags is replaced with the returned names and flowLayout is redrawn from
                    // scratch. The returned CommunityTag list becomes the community's tag list. A
                    // result with no data hides the tags and shows the placeholder instead.
                    flowLayout.setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.GONE);
                    listTags = data.getStringArrayListExtra("listTag");
                    flowLayout.removeAllViews();
                    flowLayout.setData(listTags, false, null);
                    communityTags = (ArrayList<CommunityTag>) data.getSerializableExtra("communityTags");
                    community.setTagList(communityTags);
                } else {
                    flowLayout.setVisibility(View.GONE);
                    tvTag.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 30) {
                // address selection returned
                if(data == null){
                    return;
                }
                // If the intent, its extras or the location is missing, the method returns without
                // changing the form.
                Bundle bundle = data.getExtras();
                if(bundle == null){
                    return;
                }
                Location location =  bundle.getParcelable("location");
                if(location ==null){
                    return;
                }
                // All six fields are copied into a new Location, which is stored as AppCache's
                // location.
                Location newLocation = new Location();
                newLocation.setCity(location.getCity());
                newLocation.setAddress(location.getAddress());
                newLocation.setName(location.getName());
                newLocation.setLongitude(location.getLongitude());
                newLocation.setLatitude(location.getLatitude());
                newLocation.setLt(location.getLt());
                AppCache.getInstance().setLocation(newLocation);
                // An lt of -1 turns the switch off, clears the address text and clears the show
                // flag. setChecked(false) also runs the switch listener if setValue attached one
                // and the switch was on. Any other lt shows the picked address, and showAddress
                // copies its coordinates into community.
                if (location.getLt() == -1) {
                    switch_address.setChecked(false);
                    tv_address.setText("");
                    showAddress(false, location);
                } else {
                    showAddress(true,location);
                    tv_address.setText(location.getAddress());
                    tv_address.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * The show-address flag is set on every call. Coordinates and city name change only when b is
     * true and the location has non-zero longitude and latitude. For example, showAddress(true,
     * null), or a location at longitude 0.0, only sets the flag and keeps the stored coordinates.
     * The community's city name receives the location's address, not its city.
     */
    private void showAddress(boolean b, Location location) {
        community.setShowAddress(b);
        if (b) {
            if (location != null && location.getLongitude() != .0 && location.getLatitude() != .0) {
                try {
                    community.setLatitude(String.valueOf(location.getLatitude()));
                    community.setLongitude(String.valueOf(location.getLongitude()));
                    community.setCityName(location.getAddress());
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public void submitCommunitySuccessful(Community community) {
    }

    @Override
    public void editCommunitySuccessful(Community community) {

    }

    @Override
    public void submitCommunityFailure() {
    }

    /*
    * -------------------------------- 圈子入驻相关 --------------------------------
    * */

    public void onEventMainThread(CommunityEntryConfigs.CloseCreateCommunityEvent event) {
        // EventBus finds this handler by its name and delivers it on the main thread; any poster
        // of CloseCreateCommunityEvent closes this screen.
        finish();
    }

    public void onEventMainThread(CommunityEntryConfigs.EntryConfigHolder event) {
        // The event's config is wrapped in an Intent under the key that setCommunityConfig reads.
        // Configs from an event and from a request-40 result therefore go through the same path.
        if (event != null && event.getEntryConfig() != null) {
            Intent intent = new Intent();
            intent.putExtra("communityEntryConfig", event.getEntryConfig());
            setCommunityConfig(intent);
        }
    }

    /**
     * Null data keeps the current entry config. The config is fetched again from community (a new
     * one if missing), given the entry config and set back, which keeps all three linked. The
     * label shows the name of one of the four known types; any other type leaves it as it was.
     */
    private void setCommunityConfig(Intent data) {
        if (data != null) {
            communityEntryConfig = (CommunityEntryConfig) data.getSerializableExtra("communityEntryConfig");
        }

        if (community != null) {
            communityConfig = community.getConfig();
            if (communityConfig == null) {
                communityConfig = new CommunityConfig();
            }
            communityConfig.setEntryConfig(communityEntryConfig);
            community.setConfig(communityConfig);
        }

        if (communityEntryConfig.getEntryType() == CommunityEntryEnum.EVERYBODY.getIndex()) {
            tvThresholdSetting.setText(CommunityEntryEnum.EVERYBODY.getName());

        } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.EXAM.getIndex()) {
            tvThresholdSetting.setText(CommunityEntryEnum.EXAM.getName());

        } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.QUESTION.getIndex()) {
            tvThresholdSetting.setText(CommunityEntryEnum.QUESTION.getName());

        } else if (communityEntryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
            tvThresholdSetting.setText(CommunityEntryEnum.PAYMENT.getName());
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void setPresenter(CreateCommunityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void displayNoData(boolean noData) {

    }

}
