/*
 * Runs the screen for composing a post: photos or one recorded video, an optional title and text,
 * a location, a target community, bound products and tags. setPublishTipsObject copies the form
 * into publishTipsObject, which is both the draft kept in AppCache and the payload given to the
 * presenter. Publishing first uploads pictures through PhotoPickup. In video mode only the cover
 * goes up, and its success starts the video upload, whose callback calls presenter.publish.
 * Choices made in other screens return through onActivityResult request codes and EventBus events.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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
import cn.britenor.android.jyq.businessModel.babyshow.activity.SearchTagActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SelectGoodsForShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.contract.PublishTipsContract;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.FinishEvent;
import cn.britenor.android.jyq.businessModel.common.object.PublishTipsObject;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.publish.PublishTipsPresenter;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.video.activity.VideoPreviewActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.FileUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.utils.oss.OSSClientCreate;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishTipsActivity extends BaseActivity implements PublishTipsContract.View {

    private static final String TAG = "PublishTipsActivity";
    /**
     * The limit is checked against flowLayout's child count in the tvAddTag click, not against
     * listTags.
     */
    private static final int TAGS_MAX_SIZE = 10;//最多的tag数量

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
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.tvTextCount)
    TextView tvTextCount;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.layoutEntry)
    LinearLayout layoutEntry;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.tvAddTitle)
    TextView tvAddTitle;
    @Bind(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @Bind(R.id.ivAddBinds)
    ImageView ivAddBinds;
    @Bind(R.id.tvSelectCommunity)
    TextView tvSelectCommunity;
    @Bind(R.id.tvAddGood)
    TextView tvAddGood;
    @Bind(R.id.tvAddGoodCount)
    TextView tvAddGoodCount;
    @Bind(R.id.layoutBindGood)
    LinearLayout layoutBindGood;
    @Bind(R.id.tvChangeTag)
    TextView tvChangeTag;
    @Bind(R.id.tv_tuij)
    TextView tvTuij;
    @Bind(R.id.tvChangeTip)
    TextView tvChangeTip;
    @Bind(R.id.layoutBindLib)
    RelativeLayout layoutBindLib;
    @Bind(R.id.tvAddTag)
    TextView tvAddTag;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.layoutBinds)
    LinearLayout layoutBinds;
    @Bind(R.id.ivAddVideo)
    ImageView ivAddVideo;
    @Bind(R.id.ivPlayVideo)
    ImageView ivPlayVideo;
    @Bind(R.id.ivDeleteVideo)
    ImageView ivDeleteVideo;
    @Bind(R.id.layoutVideo)
    FrameLayout layoutVideo;
    @Bind(R.id.layoutRoot)
    RelativeLayout layoutRoot;

    /**
     * Created in onCreate with this activity as its view; setPresenter can swap it.
     */
    private PublishTipsContract.Presenter presenter;

    private Context context;
    /**
     * Total passed to the picture-upload progress dialog: the number of photos, or 0/1 for a video
     * cover.
     */
    private int maxProgress;
    /**
     * Stays "" until a picture upload succeeds, then holds the result list's text form, which
     * setPublishTipsObject copies into the payload.
     */
    private String photoListSting = "";
    /**
     * Cut out of the cover upload result; onUploadSucceed puts it on the published video's cover
     * photo.
     */
    private String videoCoverPhotoPath = "";
    private String videoUrl = "";
    //绑定的社区id
    private int communityId;
    private String communityName = "";
    //最终组织的上传对象
    private PublishTipsObject publishTipsObject;
    //从选择位置activity或搜索位置activity返回后，记录当前的位置信息
    private Location localLocation;
    //是否开启了展开选品库的功能
    private boolean isShowBindsLayout;

    /**
     * Set by setBindLocationView: false when the picked location has lt == -1, true otherwise.
     */
    private boolean showAddress;
    private List<CommodityListItem> commodityListItems = new ArrayList<>();
    private List<String> listTags = new ArrayList<>();
    private static final String KEY_PUBLISH_TYPE = "publish_type";//所要产生的发布类型，0表示发布图片，1表示发布视频
    private int publishType; // 0表示发布图片，1表示发布视频
    private static final int PUBLISH_TYPE_PHOTO = 0;
    private static final int PUBLISH_TYPE_VIDEO = 1;
    //可以录制好可供上传得视频
    private RecordedVideo canUploadVideo;
    //社区数据
    private Community community;
    /**
     * Passed to the community picker; true only when the screen opened with no current community.
     */
    private boolean canReselectAgain;
    /**
     * Null until the presenter delivers the list to getedCommunityList; after that
     * goToSelectCommunity reuses it without fetching again.
     */
    private List<MenuObject> canSelectCommunityList;

    public static void publishPhoto(Context context){
        openActivity(context,PUBLISH_TYPE_PHOTO);
    }

    public static void publishVideo(Context context){
        openActivity(context,PUBLISH_TYPE_VIDEO);
    }

    /**
     * The type travels as an int extra that onCreate reads back, defaulting to photo.
     */
    private static void openActivity(Context context,int type){
        Intent intent = new Intent(context,PublishTipsActivity.class);
        intent.putExtra(KEY_PUBLISH_TYPE,type);
        context.startActivity(intent);
    }

    /**
     * Order matters: views are bound before anything touches them, and communityId is derived
     * before getCache, which picks its slot from publishType and communityId. initViews runs
     * before setCacheToView so the draft's values are applied to views that are already
     * configured.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_tips_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        presenter = new PublishTipsPresenter(context,this);
        publishType = getIntent().getIntExtra(KEY_PUBLISH_TYPE, PUBLISH_TYPE_PHOTO);
        community = AppCache.getInstance().getCurrentCommunity();
        // A missing current community yields id 0 and an empty name, which later routes drafts to
        // the no-community slots.
        communityId = community == null ? 0 : community.getId();
        communityName = community == null ? "" : community.getTitle();
        //当从全平台社区进入该页面、且从全平台页面进入到发布视频页面时，点击社区选择框才可以进行再次选择
        canReselectAgain = (communityId == 0);
        // Null when the matching slot holds no draft.
        publishTipsObject = getCache();
        // Example: opening video mode with no video draft goes straight to the recorder; a draft
        // means its saved video is shown instead.
        if (publishType == PUBLISH_TYPE_VIDEO &&
                publishTipsObject == null){
            //当发布准备页面无缓存时，跳转进入录制页面，以及进入录制页面后产生被销毁时要自动关闭当前页面
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_close_publish_tips_activity",true);
            VideoRecordActivity.startActivityForResult(this,bundle);
        }
        initViews();
        // Without a draft an empty object is created, so later setters can assume
        // publishTipsObject is non-null.
        if (publishTipsObject == null){
            publishTipsObject = new PublishTipsObject();
        }else{
            setCacheToView();
        }
    }

    /** 把自动保存在缓存里的数据组织在View上*/
    @Override
    public void setCacheToView(){
        etContent.setText(publishTipsObject.getContent());
        etTitle.setText(publishTipsObject.getTitle());
        layoutTitle.setVisibility(TextUtils.isEmpty(publishTipsObject.getTitle()) ? View.GONE :View.VISIBLE);
        tvAddTitle.setVisibility(TextUtils.isEmpty(publishTipsObject.getTitle()) ? View.VISIBLE :View.GONE);

        //赋值定位
        localLocation = publishTipsObject.getLocation();
        //在定位的UI上显示选择地点的名字
        setBindLocationView(localLocation);
        //set photoPickUp
        photoPickup.setAndInitPhotoList(publishTipsObject.getPhotoListBeforeUpload());
        //赋值社区
        int communityId = publishTipsObject.getCommunityId();
        // Keeps the draft's community only if it equals the current one. Example: draft community
        // 7 while the current one is 5 gives communityId 0, and names that differ give "".
        String communityName = publishTipsObject.getCommunityName();
        //如果选择了不同的社区，则自动缓存的社区id清除
        this.communityId = (communityId == this.communityId) ? communityId : 0;
        this.communityName = communityName.equals(this.communityName) ? communityName : "";

        //赋值所关联的商品列表
        commodityListItems = publishTipsObject.getCommodityListItemsBeforeUpload();
        //更新绑定的商品数量
        setBindCommodityListView();
        //赋值tag列表
        cleanTags();
        // Replaces the tag list with the draft's list, which may be null; the old tags and chips
        // were cleared just above.
        listTags = publishTipsObject.getListTags();
        if (listTags != null && listTags.size() > 0) {
            // A non-empty tag list means a collection was bound, so the tip shows the bound text
            // and the chips are rebuilt.
            tvChangeTip.setText(R.string.bounded_product);
            if (flowLayout != null){
                flowLayout.setData(listTags,false,null);
            }
        }
        //赋值视频
        canUploadVideo = publishTipsObject.getCanUploadVideo();
        setVideoLayout();
    }

    /**
     * Unregistering pairs with the register in onCreate, so EventBus stops delivering events to
     * this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false only when nothing was entered. In video mode that means an empty title and
     * text and no video; in photo mode an empty title and text and no photos. Example: photo mode
     * with only a blank-padded title "  " still returns false after trimming.
     */
    @Override
    public boolean needShowBackConfirm() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (publishType == PUBLISH_TYPE_VIDEO){
            //视频
            if (TextUtils.isEmpty(title.trim())
                    && TextUtils.isEmpty(content.trim())
                    && (canUploadVideo == null)){
                //不需要提示保存草稿
                return false;
            }
        }else if(publishType == PUBLISH_TYPE_PHOTO){
            //图片
            List<Photo> photoList = photoPickup.getPhotoList();
            int size = photoList == null ? 0 : photoList.size();
            if (TextUtils.isEmpty(title.trim())
                    && TextUtils.isEmpty(content.trim())
                    && (size <= 0)){
                //不需要提示保存草稿
                return false;
            }
        }
        return true;
    }

    /**
     * ok() snapshots the form into publishTipsObject and stores it as the draft; cancel() clears
     * the same slot by storing null. Both then close the screen.
     */
    @Override
    public void showBackConfirm() {
        showConfirmDialog(context, getString(R.string.need_save_draft), "", getString(R.string.do_not_save), getString(R.string.save), new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                setPublishTipsObject();
                saveCache(publishTipsObject);
                finish();
            }

            @Override
            public void cancel() {
                saveCache(null);
                finish();
            }
        });
    }

    /** 点击事件 */
    @OnClick({R.id.tvLocation, R.id.tvAddGoodCount,R.id.tvChangeTip,
            R.id.tvAddTag,R.id.layout_back_button,R.id.tv_button,
            R.id.layoutVideo,R.id.tvAddTitle,
            R.id.ivAddBinds,R.id.tvSelectCommunity,
            R.id.tvChangeTag,R.id.ivPlayVideo,R.id.ivDeleteVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择地点
            case R.id.tvLocation:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 30);
                break;
            //添加商品，从我的选品库中
            case R.id.tvAddGoodCount:
                // The goods picker receives this list, so it is created empty rather than passed
                // as null.
                if (commodityListItems == null){
                    commodityListItems = new ArrayList<>();
                }
                //跳转到所属社区的所属店铺的商品列表，并选择
                SelectGoodsForShowActivity.openActivityForResult(this, commodityListItems, 47);
                break;
            //绑定商品
            case R.id.tvChangeTip:
                // Acts as a toggle. With the binds panel open and a bound state showing, a tap
                // unbinds (clears tags, resets the text); otherwise the presenter starts binding.
                if (isShowBindsLayout && !tvChangeTip.getText().toString().equals(getString(R.string.go_to_select_product))) {
                    isShowBindsLayout = false;
                    cleanTags();
                    tvChangeTip.setText(getString(R.string.go_to_select_product));
                    ToastUtils.showShort(getString(R.string.cancel_bind_collection));
                } else {
                    presenter.bindProduct();
                }
                break;
            //添加tag
            case R.id.tvAddTag:
                // Example: with 10 chips shown a tap only toasts; at 9 it opens the tag search,
                // whose pick comes back as a ProductEvent.
                if (flowLayout.getChildCount() >= TAGS_MAX_SIZE){
                    //确保标签不会过多
                    ToastUtils.showShort(getString(R.string.add_tag_tips));
                }else{
                    //跳转到选择标签页面
                    startActivity(new Intent(this, SearchTagActivity.class));
                }
                break;
            //设置视频的时候点击录制
            case R.id.layoutVideo:
                //跳转至视频录制页面
                VideoRecordActivity.startActivityForResult(this,new Bundle());
                break;
            case R.id.tvAddTitle:
                //添加标题显示控件，加焦点
                layoutTitle.setVisibility(View.VISIBLE);
                etTitle.requestFocus();
                tvAddTitle.setVisibility(View.GONE);
                break;
            // Same decision as the system back path: confirm only when needShowBackConfirm finds
            // entered content.
            case R.id.layout_back_button:
                if (needShowBackConfirm()){
                    showBackConfirm();
                }else{
                    finish();
                }
                break;
            case R.id.tv_button:
                // verify may open the community picker and return false, in which case nothing
                // uploads.
                if (verify()) {
                    // In video mode the picker's list is replaced by the cover alone, so the OSS
                    // step uploads only the cover. Example: a cover present gives maxProgress 1;
                    // none gives 0.
                    if (canUploadVideo != null && publishType == PUBLISH_TYPE_VIDEO) {
                        //发布视频时只上传视频封面图
                        List<Photo> coverList = new ArrayList<>();
                        Photo coverPhoto = canUploadVideo.getCoverPhoto();
                        if (coverPhoto != null) {
                            coverList.add(coverPhoto);
                        }
                        photoPickup.getPhotoList().clear();
                        photoPickup.setAndInitPhotoList(coverList);
                        maxProgress = coverList.size();
                    } else {
                        List<Photo> photoList = photoPickup.getPhotoList();
                        maxProgress = photoList != null ? photoList.size() : 0;
                    }
                    // The callbacks drive the progress dialog, and uploadSuccessful decides
                    // between publishing now and starting the video upload.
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
                        public void uploadSuccessful(List<JsonObject> list) {
                            dismissProgressDialog();
                            try {
                                // Stored for the payload before branching, so the photo and video
                                // paths both send it.
                                photoListSting = list.toString();
                                if (canUploadVideo != null && publishType == PUBLISH_TYPE_VIDEO) {
                                    //从上传结果中截取封面图的url
                                    if (list.size() > 0) {
                                        // The Gson text is cut between the url marker and the
                                        // width key, which relies on url being the first member,
                                        // directly followed by width. Example:
                                        // [{"url":"x.jpg","width":10}] gives indexOf 1, start
                                        // 1+8=9, end 14, so "x.jpg".
                                        String photoJson = list.toString();
                                        int urlIndex = photoJson.indexOf("{\"url\":\"");
                                        int urlStart = "{\"url\":\"".length() + urlIndex;
                                        int urlEnd = photoJson.indexOf("\",\"width\"");
                                        try {
                                            // If either marker is missing, substring throws and
                                            // videoCoverPhotoPath keeps its earlier value, "" at
                                            // first.
                                            videoCoverPhotoPath = photoJson.substring(urlStart, urlEnd);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    LogUtils.d("PublishTipsActivity videoCoverPhotoPath:" + videoCoverPhotoPath);
                                    //封面上传完成后再上传视频
                                    OSSClientCreate ossClientCreate = new OSSClientCreate();
                                    // videoUrl is set before the upload starts because the success
                                    // callback puts it into the published video.
                                    videoUrl = ossClientCreate.getOSSName(canUploadVideo);
                                    // From here the flow continues in videoUploadCallback, which
                                    // publishes only after the video upload succeeds.
                                    ossClientCreate.uploadVideo(canUploadVideo, videoUploadCallback);
                                } else {
                                    setPublishTipsObject();
                                    presenter.publish(publishTipsObject);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                setPublishTipsObject();
                                presenter.publish(publishTipsObject);
                            }
                        }
                    });
                }
                break;
            case R.id.ivAddBinds:
                //展开隐藏选品库和标签
                isShowBindsLayout = !isShowBindsLayout;
                layoutBinds.setVisibility(isShowBindsLayout ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvSelectCommunity:
                goToSelectCommunity();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(PublishTipsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayNoData(boolean isEmpty) {}

    @Override
    public void initViews() {
        //判断视窗的高度，如果视窗高度和实际的窗口高度相差太大，则出现键盘
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 1920px root view with layoutRoot at 1100px gives a difference of 820.
                // At density 3 the 200dp threshold is 600px, so the keyboard counts as shown, the
                // toggle is disabled and the panel hidden.
                int heightDiff = layoutRoot.getRootView().getHeight() - layoutRoot.getHeight();
                if (heightDiff > DisplayUtil.dip2px(context, 200)) {
                    // if more than 200 dp, it's probably a keyboard...
                    LogUtils.d("PublishTipsActivity, keyboard visible");
                    ivAddBinds.setEnabled(false);
                    layoutBinds.setVisibility(View.GONE);
                } else {
                    LogUtils.d("PublishTipsActivity, keyboard hidden");
                    ivAddBinds.setEnabled(true);
                    if (isShowBindsLayout) {
                        layoutBinds.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //显示社区名字
        if (!TextUtils.isEmpty(communityName)){
            tvSelectCommunity.setText(communityName);
        }
        //社区选库后开放
        layoutBindGood.setVisibility(communityId == 0? View.GONE :View.VISIBLE);
        layoutBindLib.setVisibility(communityId == 0? View.GONE :View.VISIBLE);
        if (community != null){
            layoutBindLib.setVisibility(community.getHasProductLib() == 0 ? View.GONE :View.VISIBLE);
        }
        tvTag.setVisibility(View.GONE);
        tvButton.setText(getString(R.string.publish));
        headerTitle.setText(getString(R.string.tips_title));
        // Photo mode shows the picker and video mode the video frame; the other area is hidden so
        // only one kind of media can be attached.
        if(publishType == PUBLISH_TYPE_PHOTO){
            photoPickup.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);
        }else{
            photoPickup.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
        }
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String s = etTitle.getText().toString();
                    // Shows how many of 30 characters remain. Example: 12 typed characters display
                    // "18"; the value is not clamped at zero.
                    int length = 30 - s.length();
                    tvTextCount.setText(String.valueOf(length));
                } catch (Exception e) {
                }
            }
        });
        //初始化添加图片控件
        initPhotoPickup();
    }

    @Override
    public void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(20);
        int photoPickupItemWidth = DisplayUtil.dip2px(this, 80);
        int photoPickupItemHeight = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(photoPickupItemHeight);
        photoPickup.setItemPhotoWidth(photoPickupItemWidth);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup,photoPickupItemWidth,photoPickupItemHeight);
    }

    @Override
    public void setVideoLayout() {
        //视频删除按钮和播放按钮
        ivPlayVideo.setVisibility(canUploadVideo == null? View.GONE : View.VISIBLE);
        ivDeleteVideo.setVisibility(canUploadVideo == null? View.GONE : View.VISIBLE);
        //组织封面
        Photo videoPhoto = (canUploadVideo == null) ? (null) : (canUploadVideo.getCoverPhoto());
        if (videoPhoto != null){
            int maxWidthAndHeight = DisplayUtil.dip2px(context,80);
            // The helper returns {width, height} fitted into the 80dp box; the frame is resized
            // and centered before the image loads.
            float[] af = ImageUtil.calculatePhotoSizeInFixArea(videoPhoto,maxWidthAndHeight);
            float width = af[0];
            float height = af[1];
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams((int)width,(int)height);
            imgParams.gravity = Gravity.CENTER;
            ivAddVideo.setLayoutParams(imgParams);
            // Only a local cover path is loaded; with none, the frame keeps whatever image it
            // already shows.
            if (!TextUtils.isEmpty(videoPhoto.getLocalPath())){
                Glide
                        .with(context)
                        .load(videoPhoto.getLocalPath())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(ivAddVideo);
            }
        }
        //视频播放
        ivPlayVideo.setOnClickListener(canUploadVideo != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPreviewActivity.openActivity(context,canUploadVideo.getPath());
            }
        } : null);
        //视频删除
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                canUploadVideo = null;
                ivPlayVideo.setOnClickListener(null);
                ivDeleteVideo.setVisibility(View.GONE);
                ivPlayVideo.setVisibility(View.GONE);
                ivAddVideo.setImageResource(R.mipmap.icon_add_video);
            }
        });
    }

    @Override
    public boolean verify() {
        //内容，图片，视频都没有的时候，不可以发布
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        if (publishType == PUBLISH_TYPE_VIDEO){
            //视频
            if (canUploadVideo == null){
                ToastUtils.showShort(getString(R.string.publish_tips_cannot_publish_video));
                //重新初始化视图
                initPhotoPickup();
                return false;
            }
        }else{
            //图片
            List<Photo> photoList = photoPickup.getPhotoList();
            int size = photoList == null ? 0 : photoList.size();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && (size <= 0)) {
                ToastUtils.showShort(getString(R.string.publish_tips_cannot_publish));
                //重新初始化视图
                initPhotoPickup();
                return false;
            }
        }
        if (communityId == 0){
            //跳转社区选择页面
            goToSelectCommunity();
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void setPublishTipsObject() {
        if (publishTipsObject == null){
            publishTipsObject = new PublishTipsObject();
        }
        //发布类型：图片为1，视频为43
        publishTipsObject.setPublishType( (publishType == PUBLISH_TYPE_PHOTO) ? 1 : 43);
        publishTipsObject.setCommunityId(communityId);
        publishTipsObject.setCommunityName(communityName);
        publishTipsObject.setAuditState(0);
        publishTipsObject.setCategoryId(0);
        //清空绑定的选品对象
        publishTipsObject.setCollectionObject(null);
        //赋值标题与内容
        publishTipsObject.setTitle(etTitle.getText().toString().trim());
        publishTipsObject.setContent(etContent.getText().toString().trim());
        //赋值商品id的json
        String goodsIdJson = "";
        if (commodityListItems == null){
            commodityListItems = new ArrayList<>();
        }
        // Goods are sent as a JSON list of pIds; example: items with pId 3 and 8 become the JSON
        // of [3, 8]. An empty list sends "". The items themselves are also kept so a restored
        // draft can show the count.
        if(commodityListItems.size() > 0){
            List<Integer> goodsIdList = new ArrayList<>();
            for (int i = 0;i<commodityListItems.size();i++){
                goodsIdList.add(commodityListItems.get(i).getpId());
            }
            goodsIdJson = JSONUtils.object2Json(goodsIdList);
        }
        publishTipsObject.setCommodityListItemsBeforeUpload(commodityListItems);
        publishTipsObject.setGoodsId(goodsIdJson);
        //赋值型号
        publishTipsObject.setModel("");
        //赋值tagList
        publishTipsObject.setListTags(listTags);
        //image image.toString
        publishTipsObject.setPhotoListString(photoListSting);
        publishTipsObject.setPhotoListBeforeUpload(photoPickup.getPhotoList());
        //赋值定位
        publishTipsObject.setLocation(localLocation);
        //赋值视频
        publishTipsObject.setCanUploadVideo(canUploadVideo);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void getedCommunityList(List<MenuObject> list) {
        if (list == null || list.size() <= 0){
            //告知无社区可供选择
            showConfirmDialog(context, getString(R.string.publish_no_community_can_select_title), getString(R.string.publish_no_community_can_select_content), getString(R.string.do_not_save), getString(R.string.save), new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    setPublishTipsObject();
                    saveCache(publishTipsObject);
                }

                @Override
                public void cancel() {
                    saveCache(null);
                    dismissConfirmDialog();
                }
            });
        }else{
            this.canSelectCommunityList = list;
            //设置当前选中
            if (communityId > 0){
                // Only the match is marked here; onActivityResult code 50 later resets every other
                // entry's flag.
                for(MenuObject menuObject : canSelectCommunityList){
                    if (menuObject.getCommunityId() == communityId){
                        menuObject.setSelected(true);
                        break;
                    }
                }
            }
            //设置是否关闭并重新选择
            SelectPublishToCommunityActivity.startForResult(this,canSelectCommunityList,canReselectAgain);
        }
    }

    @Override
    public void goToSelectCommunity() {
        if (canSelectCommunityList == null){
            presenter.getCommunityList();
        }else{
            //设置是否关闭并重新选择
            SelectPublishToCommunityActivity.startForResult(this,canSelectCommunityList,canReselectAgain);
        }
    }

    @Override
    public void saveCache(PublishTipsObject tipsObject) {
        if (publishType == PUBLISH_TYPE_VIDEO){
            if (communityId == 0){
                AppCache.getInstance().setPublishTipsNoSwitchVideo(tipsObject);
            }else{
                AppCache.getInstance().setPublishTipsVideo(tipsObject);
            }
        }else{
            if (communityId == 0){
                AppCache.getInstance().setPublishTipsNoSwitchPhoto(tipsObject);
            }else{
                AppCache.getInstance().setPublishTipsPhoto(tipsObject);
            }
        }
    }

    @Override
    public PublishTipsObject getCache() {
        return (publishType == PUBLISH_TYPE_VIDEO) ?
                ((communityId == 0) ?
                        AppCache.getInstance().getPublishTipsNoSwitchVideo()
                        : AppCache.getInstance().getPublishTipsVideo()
                )
                : ((communityId == 0) ?
                AppCache.getInstance().getPublishTipsNoSwitchPhoto()
                : AppCache.getInstance().getPublishTipsPhoto()
        );
    }

    @Override
    public void cleanTags() {
        try{
            if (listTags == null) {
                listTags = new ArrayList<>();
            }
            listTags.clear();
            flowLayout.removeAllViews();
        }catch (Exception e){
        }
    }

    /**
     * Receives the video upload's lifecycle; only onUploadSucceed leads to a publish.
     */
    VODUploadCallback videoUploadCallback = new VODUploadCallback() {
        // Last percentage reported, so each progress message can carry the step since the previous
        // one.
        private int uploadedPercent;

        // Handler() binds to the looper of the thread that builds the activity, so progress sent
        // from upload callbacks is shown on that thread. arg1 is the maximum and arg2 the
        // increment.
        private Handler progressHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showProgressDialog(msg.arg1,msg.arg2,getString(R.string.video_uploading));
            }
        };

        //上传视频控制器
        @Override
        public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
            // The recording folder is deleted only after a successful upload, so a failed upload
            // leaves the recording in place for another try.
            dismissProgressDialog();
            OSSLog.logD("onsucceed ------------------" + uploadFileInfo.getFilePath());
            OSSLog.logD("videoOSSName ------------------" + videoUrl);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //删除录制视频的文件夹
                    try{
                        FileUtils.deleteFolder(new File(FileUtils.VIDEO_FOLDER_PATH));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The payload is rebuilt first, then given the video model, so
                    // setPublishTipsObject cannot overwrite the video.
                    setPublishTipsObject();
                    //上传完毕后合成视频模型
                    BabyShowVideo babyShowVideo = new BabyShowVideo();
                    // Duration falls back to 0 if the video was deleted while the upload ran.
                    babyShowVideo.setDuration(canUploadVideo == null ? 0 : canUploadVideo.getTime());
                    babyShowVideo.setUrl(videoUrl);
                    //视频封面组织
                    Photo coverPhoto = new Photo();
                    coverPhoto.setUrl(videoCoverPhotoPath);
                    babyShowVideo.setCover(coverPhoto);
                    publishTipsObject.setBabyShowVideo(babyShowVideo);
                    presenter.publish(publishTipsObject);
                }
            });
        }

        // The failure path tells the user on the main thread and does not publish.
        @Override
        public void onUploadFailed(UploadFileInfo uploadFileInfo, String errorCode, final String errorMessage) {
            OSSLog.logD("onfailed ------------------ " + uploadFileInfo.getFilePath() + " " + errorCode + " " + errorMessage);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.showLong(getString(R.string.video_upload_failure) + " " + errorMessage);
                }
            });
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Resets the delta base so a new upload's first progress message counts from zero.
            uploadedPercent = 0;
        }

        @Override
        public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
            OSSLog.logD("onProgress ------------------ " + uploadFileInfo.getFilePath() + " " + uploadedSize + " " + totalSize);
            Message message = new Message();
            // The dialog adds arg2 to its progress, so only the step since the last call is sent.
            int percent = totalSize > 0 ? (int) (uploadedSize * 100 / totalSize) : 0;
            message.arg1 = 100;
            message.arg2 = percent - uploadedPercent;
            uploadedPercent = percent;
            progressHandler.sendMessage(message);
        }

        @Override
        public void onUploadTokenExpired() {
            OSSLog.logD("onExpired ------------- ");
            dismissProgressDialog();
        }

        @Override
        public void onUploadRetry(String errorType, String errorMessage) {
            dismissProgressDialog();
            OSSLog.logD("onUploadRetry ------------- ");
        }

        @Override
        public void onUploadRetryResume() {
            dismissProgressDialog();
            OSSLog.logD("onUploadRetryResume ------------- ");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if(onPickedPhoto != null){
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if(onPickedPhoto != null){
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 49) {
                if(onPickedPhoto != null){
                    onPickedPhoto.onAddEffectBack(data);
                }
            }

            /************选择位置activity结果回调****/
            else if (requestCode == 30) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // An lt of -1 on the picked location makes setBindLocationView show a
                        // fixed label instead of the address.
                        Location location = bundle.getParcelable("location");
                        if (location != null) {
                            // The picked location is copied field by field into a new object. It
                            // also becomes the app's cached location.
                            localLocation = new Location();
                            localLocation.setCity(location.getCity());
                            localLocation.setAddress(location.getAddress());
                            localLocation.setName(location.getName());
                            localLocation.setLongitude(location.getLongitude());
                            localLocation.setLatitude(location.getLatitude());
                            localLocation.setLt(location.getLt());
                            AppCache.getInstance().setLocation(localLocation);
                            setBindLocationView(localLocation);
                        }
                    }
                }
            }
            /***********************选品结果回调，***********************/ else if (requestCode == 47) {
                // The picker's list replaces the current contents in place, so an empty or missing
                // list unbinds every product.
                List<CommodityListItem> goodlist = (List<CommodityListItem>) data.getSerializableExtra("goodList");
                if (commodityListItems == null){
                    commodityListItems = new ArrayList<>();
                }
                commodityListItems.clear();
                //赋值到新的列表
                if (goodlist != null && goodlist.size() > 0){
                    commodityListItems.addAll(goodlist);
                }
                setBindCommodityListView();
            } else if (requestCode == 38) {
                if (data != null){
                    Bundle bundle = data.getExtras();
                    if (bundle != null){
                        // A recorded video arrives under "recorded_video"; setVideoLayout then
                        // shows its cover and enables play and delete.
                        canUploadVideo = (RecordedVideo) bundle.getSerializable("recorded_video");
                        setVideoLayout();
                    }
                }
            }else if (requestCode == 50){
                if (data != null){
                    MenuObject selectedMeny = data.getParcelableExtra("selectCommunity");
                    //更新选中状态
                    for(MenuObject menuObject : canSelectCommunityList){
                        if (selectedMeny.getCommunityId() == menuObject.getCommunityId()){
                            menuObject.setSelected(true);
                        }else{
                            menuObject.setSelected(false);
                        }
                    }
                    communityId = (selectedMeny == null) ? 0 : selectedMeny.getCommunityId();
                    communityName = (selectedMeny == null) ? "" : selectedMeny.getCommunityName();
                    //对应社区在视窗上更新
                    if (!TextUtils.isEmpty(communityName)){
                        tvSelectCommunity.setText(communityName);
                    }
                    //设置主缓存对象
                    if (publishTipsObject == null){
                        publishTipsObject = new PublishTipsObject();
                    }
                    // Only the id is written into the draft object; the name reaches it on the
                    // next setPublishTipsObject.
                    publishTipsObject.setCommunityId(communityId);
                }
            }
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so finish() is
     * called from there.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    /**
     * 被选品库页面和标签页面第一时间回调，
     * 目标页面，将获取到得tag传回这里来显示。
     * @param collectionEvent
     */
    public void onEventMainThread(ProductEvent collectionEvent) {
        // The sender is told apart by its name string. Both collection sources replace every tag
        // with the collection's tags; the filter source also opens the binds panel. A tag search
        // adds one name.
        if (collectionEvent != null) {
            switch (collectionEvent.getFromActivity()) {
                case "MyContinentBabyActivity2": {
                    //从选品库过来的数据
                    BaseCollectionObject baseCollectionObject = collectionEvent.getBaseCollectionObject();
                    tvChangeTip.setText(R.string.bounded_product);
                    addTagByBaseCollectionObject(baseCollectionObject);
                    Log.v("tag", "MyContinentBabyActivity2");
                    break;
                }
                case "FilterPageActivity": {

                    isShowBindsLayout = true;
                    layoutBinds.setVisibility(View.VISIBLE);
                    BaseCollectionObject baseCollectionObject = collectionEvent.getBaseCollectionObject();
                    tvChangeTip.setText(R.string.bounded_product);

                    addTagByBaseCollectionObject(baseCollectionObject);
                    Log.v("tag", "FilterPageActivity");
                    break;
                }
                case "SearchTagActivity": {
                    Tag tag = collectionEvent.getTag();
                    // Names already present are ignored, so picking the same tag twice adds one
                    // chip. This path does not check TAGS_MAX_SIZE itself; the tvAddTag click
                    // checked it before opening the search.
                    if (!listTags.contains(tag.getTagName())) {
                        if (!listTags.contains(tag.getTagName())) {
                            listTags.add(tag.getTagName());
                            flowLayout.setData(tag.getTagName());
                        }
                        Log.v("tag", "SearchTagActivity");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Does nothing when the object or its tag list is null; otherwise the old tags and chips are
     * replaced by the collection's tag names.
     */
    private void addTagByBaseCollectionObject(BaseCollectionObject baseCollectionObject) {
        if (baseCollectionObject != null && baseCollectionObject.getTagList() != null) {
            cleanTags();
            for (Tag t : baseCollectionObject.getTagList()) {
                listTags.add(t.getTagName());
            }
            if (flowLayout != null){
                flowLayout.setData(listTags,false,null);
            }
        }
    }

    /**
     * Example: 3 selected items show the count text formatted with 3; none show the go-to-add
     * text. A null list is swallowed by the catch and leaves the label unchanged.
     */
    private void setBindCommodityListView(){
        try{
            if (commodityListItems.size() > 0){
                //有选中商品时显示选中的商品数
                tvAddGoodCount.setText(getString(R.string.selector_good_count,commodityListItems.size()));
            }else{
                tvAddGoodCount.setText(R.string.go_to_add);
            }
        }catch (Exception e){}
    }

    //设置位置绑定地理的视图
    private void setBindLocationView(Location location){
        // A null location leaves the label and showAddress as they were.
        if (location != null){
            if (location.getLt() == -1) {
                tvLocation.setText("不显示位置");
                showAddress = false;
            } else {
                showAddress = true;
                tvLocation.setText(location.getAddress());
            }
        }
    }
}
