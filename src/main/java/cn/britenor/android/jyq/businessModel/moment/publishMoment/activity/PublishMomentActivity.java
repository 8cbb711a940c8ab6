/*
 * Screen for composing and publishing a post whose kind is the integer dType carried in the
 * starting intent. The static open methods pack dType into the intent, together with optional
 * tags, a JSON-serialized topic or an advertisement. onCreate reads these back, builds the
 * presenter and calls initViews, which sets the title, hint and photo limit and starts location
 * lookup. A tap on publish runs verify, then either hands the text straight to the presenter or
 * first uploads the picked photos through PhotoPickup and passes the returned urls to
 * presenter.commit. showAddress comes from the location picker result or the cached location and
 * is passed with every submission.
 */
package cn.britenor.android.jyq.businessModel.moment.publishMoment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.presenter.PublishMomentPresenter;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.contract.PublishMomentContract;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.businessModel.topic.viewHolder.JoinTopicViewHolder;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.location.LocationInfo;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发表帖子界面
 */
public class PublishMomentActivity extends BaseActivity implements PublishMomentContract.View {

    @Bind(R.id.header_title)
    TextView tvTitle;
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;        //图片选择控件
    @Bind(R.id.llPhotoPickup)
    LinearLayout llPhotoPickup;        //图片选择控件的父布局 便于隐藏显示
    @Bind(R.id.headerTopicLayout)
    FrameLayout headerTopicLayout;
    @Bind(R.id.etLink)
    EditText etLink;
    @Bind(R.id.tvLocation)
    TextView tvGetLocation;
    @Bind(R.id.tvAddTitle)
    TextView tvAddTitle;
    @Bind(R.id.tv_button)
    TextView tvPublish;
    @Bind(R.id.tvTextCount)
    TextView tvTextCount;
    @Bind(R.id.layoutTitle)
    LinearLayout layoutTitle;


    /**
     * Intent extra key under which openActivityForCharacterAdvertisement stores the Parcelable
     * advertisement. When onCreate finds it, initViews switches into prefilled editing.
     */
    public static final String KEY_ADVERSITIMENT = "advertisement";
    private Dynamic advertisementForCharacter;

    /**
     * Filled from photoPickup only after publish passes verify; its size becomes maxProgress.
     */
    private List<Photo> mPhotoList = null;
    private int dType; // 发帖类型
    private int topicId = 0; // 帖子Id
    private Dynamicdetails topic;
    private JoinTopicViewHolder joinTopicViewHolder;
    private LocationInfo locationInfo; // 定位
    /**
     * True only when the chosen or cached location has an Lt other than -1. It stays false if no
     * location was ever chosen.
     */
    private boolean showAddress;
    private Context context;
    /**
     * title, content and link are refreshed by verify on each publish tap and read by the
     * presenter calls that follow it.
     */
    private String title;
    private String content;
    private String link;
    /**
     * Total for the upload progress dialog, equal to the number of photos being sent.
     */
    private int maxProgress;

    private int isApplyHot;

    private List<String> listTags = new ArrayList<>();

    private List<Tag> tagList;

    // 传递显示的标签
    private static final String KEY_TAG_LIST_DISPLAY = "tag_list_display";

    /**
     * Starts the screen with a tag list, sent as a Serializable extra that onCreate reads back
     * into tagList.
     */
    public static void openActivity(Context context, int dType, ArrayList<Tag> listTags) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(KEY_TAG_LIST_DISPLAY, listTags);
        intent.putExtra(PublishMomentActivity.KEY_DTYPE, dType);
        context.startActivity(intent);
    }

    /**
     * 发布广告帖
     */

    public static void openActivityForCharacterAdvertisement(Context context, Dynamic mAdvertisement) {
        // Advertisement posts are fixed to dType 44. The Dynamic is cast to Parcelable so it can
        // travel as an extra, and initViews uses it to prefill the form.
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(KEY_DTYPE, 44);
        intent.putExtra(KEY_ADVERSITIMENT, (Parcelable) mAdvertisement);
        context.startActivity(intent);
    }

    /**
     * Plain entry carrying only a type. Tags, topic and advertisement stay absent, so topicId
     * remains 0.
     */
    public static void openActivity(Context context, int dType) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(KEY_DTYPE, dType);
        context.startActivity(intent);
    }

    private PublishMomentContract.Presenter presenter;

    public static final String KEY_DTYPE = "dType";
    public static final String INTENT_TOPIC_JSON = "intent_topic_json";

    /**
     * The topic travels as a Gson JSON string rather than as a Parcelable. onCreate parses it back
     * and keeps its id as topicId, which later becomes the request targetId.
     */
    public static void openJoinTopicActivity(Context context, int dType, Dynamicdetails topic) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(KEY_DTYPE, dType);
        intent.putExtra(INTENT_TOPIC_JSON, new Gson().toJson(topic));
        context.startActivity(intent);
    }

    private List<String> listAdd = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_moment);
        // Binding must follow setContentView and come before anything touches the view fields,
        // because the generated binder fills them from the inflated layout.
        ButterKnife.bind(this);
        this.context = this;
        // The presenter is given this activity as its view; setPresenter can replace it later.
        presenter = new PublishMomentPresenter(context, this);

        advertisementForCharacter = getIntent().getParcelableExtra(KEY_ADVERSITIMENT);
        // JoinTopicViewHolder draws into headerTopicLayout; initViews fills it only for dType 34.
        joinTopicViewHolder = new JoinTopicViewHolder(context, headerTopicLayout);
        joinTopicViewHolder.setClickEnabled(true);

        dType = getIntent().getIntExtra(KEY_DTYPE, 0);
        // Gson returns null for a null string, so for every entry except openJoinTopicActivity
        // topic stays null and topicId stays 0.
        topic = new Gson().fromJson(getIntent().getStringExtra(INTENT_TOPIC_JSON), Dynamicdetails.class);
        if (topic != null) {
            topicId = topic.getId();
        }
        // 显示标签
        tagList = (List<Tag>) getIntent().getSerializableExtra(KEY_TAG_LIST_DISPLAY);

        // initViews runs last because it depends on dType, topic and advertisementForCharacter
        // having been read first.
        initViews();
    }

    @Override
    public void initViews() {
        // Each case sets the header title and content hint for one post type. Type 20 instead
        // shows the link field and hides photo picking. Any type not listed keeps the layout
        // defaults.
        switch (dType) {
            case 1:
                tvTitle.setText(getString(R.string.community_post));
                etContent.setHint(R.string.theme_post_hint);
                break;
            case 10:
                tvTitle.setText(R.string.tucao);
                etContent.setHint(R.string.suggestion_post_hint);
                break;
            case 11:
                tvTitle.setText(R.string.functional_exception);
                etContent.setHint(R.string.suggestion_post_hint);
                break;
            case 12:
                tvTitle.setText(R.string.suggestion);
                etContent.setHint(R.string.suggestion_post_hint);
                break;
            case 20:
                tvTitle.setText(R.string.news);
                etLink.setVisibility(View.VISIBLE);
                llPhotoPickup.setVisibility(View.GONE);
                break;
            case 30:
                tvTitle.setText(R.string.pedestrian_street);
                etContent.setHint(R.string.pedestrian_street_hint);
                break;
            case 34:
                tvTitle.setText(R.string.topic_title);
                etContent.setHint(R.string.publish_hint_tips_content);
                joinTopicViewHolder.bindDynamicDetails(topic);
                break;
            case 37:
            case 38:
                tvTitle.setText(R.string.trade_post);
                etContent.setHint(R.string.trade_post_hint);
                break;
            case 44:
                tvTitle.setText(getString(R.string.character_advertisement_post));
                etContent.setHint(R.string.character_advertisement_post_hit);
           default:
                break;
        }
        tvPublish.setText(R.string.publish);

        // initPhotoPickup reads dType, so it must run after the type is known.
        initPhotoPickup();

        locationInfo = new LocationInfo();
        // Location lookup starts as soon as the screen opens; onDestroy unregisters its listener.
        locationInfo.startGetBaiduLocation();

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = etTitle.getText().toString();
                // Shows how many characters remain out of 30. For example, a 12-character title
                // displays 18.
                tvTextCount.setText(String.valueOf(30 - title.length()));
            }
        });
        // Advertisement editing prefills the title, content, photos and location. The title row
        // stays hidden behind the add-title button when the stored title is empty.
        if (advertisementForCharacter != null) {
            etTitle.setText(advertisementForCharacter.getTitle());
            if (TextUtils.isEmpty(advertisementForCharacter.getTitle())) {
                layoutTitle.setVisibility(View.GONE);
                tvAddTitle.setVisibility(View.VISIBLE);
            } else {
                layoutTitle.setVisibility(View.VISIBLE);
                etTitle.findFocus();
                tvAddTitle.setVisibility(View.GONE);
            }
            etContent.setText(advertisementForCharacter.getContent());
            photoPickup.setAndInitPhotoList(advertisementForCharacter.getPicList());
            // Here the location label comes from the app-wide cache, not from locationInfo. An Lt
            // of -1 hides the place and sets showAddress false. With no cached location, the label
            // and showAddress are left unchanged.
            Location location = AppCache.getInstance().getLocation();
            if (location != null) {
                if (location.getLt() == -1) {
                    tvGetLocation.setText("不显示位置");
                    showAddress = false;
                } else {
                    showAddress = true;
                    tvGetLocation.setText(location.getAddress());
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationInfo != null) {
            locationInfo.unRegLocationListener();
        }
    }


    @Override
    public void initPhotoPickup() {
        // These seven types allow up to 20 photos. Every other type, including 1, 20 and 30,
        // allows 9.
        if (dType == 34 || dType == 38 || dType == 37 || dType == 10 || dType == 11 || dType == 12 || dType==44) {
            photoPickup.setMaxPhotoCount(20);
        } else {
            photoPickup.setMaxPhotoCount(9);
        }

        // Thumbnails and the add icon share one 80dp square, converted to pixels for the current
        // screen density.
        int imgW = DisplayUtil.dip2px(this, 80);
        int imgH = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(imgH);
        photoPickup.setItemPhotoWidth(imgW);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, imgW, imgH);
    }

    @Override
    public int getTargetId() {
        // Returns 0 unless a topic was passed in through openJoinTopicActivity.
        return topicId;
    }

    @Override
    public void showLoading() {
        showUncancelableProgress(getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void exit() {
        // Only advertisement posts (type 44) post a DraftChangedEvent on the default EventBus, and
        // they do so before finishing.
        if (dType == 44){
            Events.DraftChangedEvent changedEvent = new Events.DraftChangedEvent();
            EventBus.getDefault().post(changedEvent);
        }
        finish();
    }

    @Override
    public void setPresenter(PublishMomentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean b) {

    }

    /**
     * One handler serves all four clickable views and dispatches on the view id. The generated
     * binder routes the same ids here.
     */
    @OnClick({R.id.tvLocation, R.id.tvAddTitle, R.id.layout_back_button, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLocation:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Request code 30 brings the chosen place back to onActivityResult.
                startActivityForResult(intent, 30);
                break;
            case R.id.tvAddTitle:
                // Reveals the hidden title row and hides the button that opened it.
                layoutTitle.setVisibility(View.VISIBLE);
                etTitle.findFocus();
                tvAddTitle.setVisibility(View.GONE);
                break;
            case R.id.layout_back_button:
                // Back goes through the presenter instead of finishing directly, the same as
                // onBackPressed.
                presenter.backConfirm();
                break;
            case R.id.tv_button:
                // verify also refreshes title, content and link, which the branches below read.
                if (verify()) {
                    // 获取图片资源
                    mPhotoList = photoPickup.getPhotoList();
                    switch (dType) {
                        case 20:
                            // News posts (type 20) send only text and a link, since their photo
                            // picker is hidden.
                            presenter.publishJustTextNewForAdmin(showAddress, title, content, link);
                            break;
                        case 34:
                            // Topic replies always take the upload path, even when no photos are
                            // picked.
                            sendTopicFollow();
                            break;

                        default:
                            // maxProgress is the photo count. For example, three photos make the
                            // dialog run from 0 to 3 as progress reports arrive.
                            maxProgress = mPhotoList != null ? mPhotoList.size() : 0;
                            //有图片
                            if (mPhotoList != null && mPhotoList.size() > 0) {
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
                                    public void uploadSuccessful(List<JsonObject> url) {
                                        dismissProgressDialog();
                                        // On success the request is built from the trimmed values
                                        // verify stored. isExchange is 1 only for trade types 37
                                        // and 38; for example, type 30 sends 0.
                                        PublishDynamicRequestObject request = new PublishDynamicRequestObject();
                                        request.title = title;
                                        request.content = content;
                                        request.dType = dType;
                                        request.isExchange = dType == 38 || dType == 37 ? 1 : 0;
                                        request.targetId = getTargetId(); //topicId
                                        request.url = url;
                                        request.isApplyHot = isApplyHot;
                                        // The location comes from the app-wide cache, while
                                        // showAddress tells the presenter whether to display it.
                                        request.location = AppCache.getInstance().getLocation();
                                        presenter.commit(showAddress, request);

                                    }

                                    @Override
                                    public void uploadFailure() {
                                        // A failed upload only closes the dialog. Nothing is
                                        // submitted, and the form keeps what was typed.
                                        dismissProgressDialog();
                                    }
                                });
                            }
                            //没有图片
                            else {
                                // Without photos, the text goes straight to the presenter with no
                                // upload step.
                                presenter.publishJustText(showAddress, title, content, dType);
                            }
                            break;
                    }
                }
        }
    }

    /**
     * Called only for dType 34: it uploads whatever photos are picked and commits a reply bound to
     * topicId. Unlike the default path, it reads title and content directly from the fields rather
     * than the trimmed copies verify stored. Because dType is 34 here, isExchange always comes out
     * 0.
     */
    private void sendTopicFollow() {
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> url) {
                PublishDynamicRequestObject request = new PublishDynamicRequestObject();
                request.title = etTitle.getText().toString();
                request.content = etContent.getText().toString();
                request.dType = 34;
                request.isExchange = dType == 38 || dType == 37 ? 1 : 0;
                request.targetId = topicId;
                request.url = url;
                request.isApplyHot = isApplyHot;
                request.location = AppCache.getInstance().getLocation();
                presenter.commit(showAddress, request);
            }

            @Override
            public void uploadFailure() {
                // Failure closes the uncancelable progress that before opened.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 3, 18 and 49 are forwarded to the matching onPickedPhoto callback when a
                // listener is set.
                case 3:
                    if (onPickedPhoto != null)
                        onPickedPhoto.onTakephotoResult(data);
                    break;
                case 18:
                    if (onPickedPhoto != null)
                        onPickedPhoto.onGalleryResult(data);
                    break;
                case 49:
                    if (onPickedPhoto != null)
                        onPickedPhoto.onAddEffectBack(data);
                    break;
                // Result of the SelectAddressActivity started from tvLocation; the place arrives
                // as a Parcelable Location under the key "location".
                case 30:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Location temp_location = bundle.getParcelable("location");
                            if (temp_location != null) {
                                AndroidUtils.addUmengLog("app_threadpost_address");
                                // City, address, name, coordinates and Lt are copied into the
                                // app-wide cached location, so an advertisement edited later finds
                                // a hidden location hidden.
                                Location location = new Location();
                                location.setCity(temp_location.getCity());
                                location.setAddress(temp_location.getAddress());
                                location.setName(temp_location.getName());
                                location.setLongitude(temp_location.getLongitude());
                                location.setLatitude(temp_location.getLatitude());
                                location.setLt(temp_location.getLt());
                                AppCache.getInstance().setLocation(location);
                                // An Lt of -1 is the hide-location choice, treated the same way as
                                // in initViews. Any other value shows the address and sets
                                // showAddress.
                                if (temp_location.getLt() == -1) {
                                    tvGetLocation.setText("不显示位置");
                                    showAddress = false;
                                } else {
                                    showAddress = true;
                                    String show_location = temp_location.getAddress();
                                    tvGetLocation.setText(show_location);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 返回退出确认
     */
    @Override
    public void onBackPressed() {
        // Routes through presenter.backConfirm rather than the default finish.
        presenter.backConfirm();
    }

    /**
     * 验证数据
     */
    private boolean verify() {
        // The do/while(false) lets each failed check break out with success still false, so only
        // the first failing rule shows its toast.
        boolean success = false;
        // Content and title are trimmed, so whitespace-only input counts as empty; link is kept as
        // typed.
        content = etContent.getText().toString().trim();
        title = etTitle.getText().toString().trim();
        link = etLink.getText().toString();
        do {
            // News (type 20) needs both a title and content. For example, a title with empty
            // content fails here.
            if (dType == 20 && (StringUtils.isEmpty(title) || StringUtils.isEmpty(content))) {
                ToastUtils.showShort(getString(R.string.publish_information_tip));
                break;
            }
            // Every other type needs at least one of title or content. Type 30 enforces the same
            // rule below with its own message.
            if (dType != 30 && TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
                ToastUtils.showShort("请填写标题或正文");
                break;
            }
            if (dType == 30 && TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.publish_pedestrian_tip);
                break;
            }

            success = true;
        } while (false);
        return success;
    }

}
