/*
 * Composes and publishes a post made of a title, text, three to eighteen photos, an optional
 * recorded video, tags, a bound product and chosen goods. The openActivity factories select an
 * entry mode through intent extras, and onCreate restores the stored Draft or reads those extras.
 * Other pages send product and tag choices back as ProductEvent posts, and media and goods as
 * activity results, all kept in shared fields such as listTags, listAdd, mPhotoList and
 * canUploadVideo. Publishing runs verify, uploads photos through PhotoPickup, then any video
 * through OSSClientCreate, and only then sends the request in publishBabyShow; back goes through
 * showDraftConfirm.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.object.CollectionObjectInDraft;
import cn.britenor.android.jyq.businessModel.babyshow.object.Draft;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.function.event.FunctionEvents;
import cn.britenor.android.jyq.businessModel.function.object.ObjectForPublishBabyShow;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.moment.event.MomentCounters;
import cn.britenor.android.jyq.businessModel.video.activity.VideoPreviewActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.FileUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.utils.oss.OSSClientCreate;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.flowlayout.FlowLayout;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.utils.http.Code;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布宝贝秀Activity页面
 */
@Deprecated
public class PublishBabyShowActivity extends BaseActivity {

    /**
     * Intent extra keys written by the openActivity factories and read in getExtras and onCreate;
     * both sides must use the same constant.
     */
    private static final String KEY_COLLECTION_OBJECT = "collection_object";
    private static final String KEY_TAG_LIST_DISPLAY = "tag_list_display";
    private static final String KEY_MODEL = "model";
    private static final String KEY_AUDIA_STATE = "audit_state";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_FUNCTION_ID = "functionId";
    private static final String KEY_IS_FROM_DRAFT = "is_from_draft";
    private static final String TAG = "PublishBabyShowActivity";

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_remain)
    TextView tvRemain;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tvChangeTag)
    TextView tvChangeTag;
    @Bind(R.id.tvChangeTip)
    TextView tvChangeTip;
    @Bind(R.id.tvAddTag)
    TextView tvAddTag;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.ivAddVideo)
    ImageView ivAddVideo;
    @Bind(R.id.ivPlayVideo)
    ImageView ivPlayVideo;
    @Bind(R.id.ivDeleteVideo)
    ImageView ivDeleteVideo;
    @Bind(R.id.layoutVideo)
    FrameLayout layoutVideo;
    @Bind(R.id.tv_titleSize)
    TextView tv_titleSize;
    @Bind(R.id.layoutBindLib)
    RelativeLayout layoutBindLib;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.viewProduct)
    View viewProduct;
    @Bind(R.id.tvAddGoodCount)
    TextView tvAddGoodCount;

    /**
     * True only when the intent carries KEY_IS_FROM_DRAFT set to true, which only the
     * single-argument openActivity does.
     */
    private boolean isLoadFromDraft;

    /**
     * Extra key set to true only by the tag-list openActivity; getExtras copies it into isFromWeb,
     * which makes leaving skip the draft prompt.
     */
    private static String FROM_WEBVIEW = "FROM_WEBVIEW";

    /**
     * Extra key holding the first passed tag's name; getExtras puts it in tag, which tvTag shows
     * and publishBabyShow appends to the sent tags.
     */
    private static String SPECIAL_TAG = "TAG";

    private Context mContext;

    private CustomDialog mDialog;

    /**
     * Tags shown when no product is bound; filled from KEY_TAG_LIST_DISPLAY or a
     * BasicAttributesActivity event, and nulled when a product is chosen or unbound.
     */
    private List<Tag> tagList;

    /**
     * Bound product. When present, its own tag list wins over tagList in setTags, it is passed as
     * is to the publish request, and saveDraft copies it field by field into the draft.
     */
    private BaseCollectionObject collectionObject;

    /**
     * Goods chosen on the selection page. The list object itself is kept and refilled with clear
     * and addAll; publishing sends only their pId values.
     */
    private List<CommodityListItem> commodityListItems = new ArrayList<>();

    /**
     * Photos to publish, replaced wholesale by the picker's list, a draft's list or the photo edit
     * result; setPhotoLayout shows its size and first entry.
     */
    private List<Photo> mPhotoList = new ArrayList<>();

    /**
     * title and content are set only by verify (trimmed) or by a restored draft, so
     * publishBabyShow sends the values from the last verify.
     */
    private String title;

    private String content;

    /**
     * Product model; starts empty, may become null when a product is bound or unbound, and is sent
     * as an empty string in either case.
     */
    private String model = "";

    private int categoryId;

    private int auditState;

    /**
     * Photo limit handed both to the picker and to the edit page.
     */
    private int publishPhotoMaxCount = 18;

    /**
     * Recorded video to upload with the post; null means a photo-only post. It drives the play and
     * delete controls in setVideoLayout.
     */
    private RecordedVideo canUploadVideo;

    /**
     * Maximum for the upload progress dialog, recomputed on every publish tap.
     */
    private int maxProgress = 0;

    /**
     * JSON text of the uploaded picture objects, kept from the photo upload callback until the
     * video upload callback publishes.
     */
    private String photoListSting = "";

    /**
     * Name returned by OSSClientCreate.getOSSName for the video; sent as the video's url once the
     * video upload ends.
     */
    private String videoOSSName = "";

    /**
     * Cover photo added to the current upload, or null when the video has no cover with a local
     * path; uploadSuccessful uses it to know whether the last JSON entry is the cover.
     */
    private Photo videoCoverPhoto;

    /**
     * Cover url cut out of the upload JSON; it stays empty, or at an earlier value, when it cannot
     * be found.
     */
    private String videoCoverPhotoPath = "";

    private String tag;

    /**
     * listTags holds every tag name that will be saved or sent; listAdd holds those the user added
     * through search or that a draft restored with show "1". saveDraft marks a tag show "1"
     * exactly when listAdd contains it.
     */
    private List<String> listTags = new ArrayList<>();
    private List<String> listAdd = new ArrayList<>();
    private boolean isFromWeb;

    /**
     * 打开发布宝贝秀Activity
     *
     * @param context Context
     * @param tags    List<Tag>
     */
    public static void openActivity(Context context, ArrayList<Tag> tags) {
        Intent intent = new Intent(context, PublishBabyShowActivity.class);
        // Only the first tag's name travels, so tags [A, B] open the page with tag "A"; an empty
        // or null list sends no tag, while FROM_WEBVIEW is always set.
        if ((tags != null) && (tags.size() > 0)) {
            intent.putExtra(SPECIAL_TAG, tags.get(0).getTagName());
        }
        intent.putExtra(FROM_WEBVIEW, true);
        context.startActivity(intent);
    }

    /**
     * 打开发布宝贝秀Activity
     *
     * @param context         上下文
     * @param auditState      AuditState
     * @param categoryId      category id
     * @param model           model
     * @param tagListToDisplay 标签列表
     */
    public static void openActivity(Context context, int auditState, int categoryId, String model, ArrayList<Tag> tagListToDisplay) {
        // No KEY_IS_FROM_DRAFT extra is written, so onCreate reads false and takes the extras path
        // through getExtras and setTags.
        Intent intent = new Intent(context, PublishBabyShowActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_AUDIA_STATE, auditState);
        intent.putExtra(KEY_TAG_LIST_DISPLAY, tagListToDisplay);
        context.startActivity(intent);
    }

    /**
     * 打开发布宝贝秀Activity
     *
     * @param context          上下文
     * @param collectionObject 藏宝阁详情实体
     */
    public static void openActivity(Context context, BaseCollectionObject collectionObject) {
        // The product travels as a Parcelable; setTags then shows its tag list and the bound
        // label.
        Intent intent = new Intent(context, PublishBabyShowActivity.class);
        intent.putExtra(KEY_COLLECTION_OBJECT, collectionObject);
        intent.putExtra(KEY_IS_FROM_DRAFT, false);
        context.startActivity(intent);
    }

    /**
     * 草稿中打开发布宝贝秀Activity
     *
     * @param context Context
     */
    public static void openActivity(Context context) {
        // Only the draft flag is set. If no draft is stored, getExtras finds no other extras, so
        // the product and tags stay empty and model becomes null.
        Intent intent = new Intent(context, PublishBabyShowActivity.class);
        intent.putExtra(KEY_IS_FROM_DRAFT, true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_show);
        // Views must be bound before anything below touches them, including the layoutBindLib
        // visibility check.
        ButterKnife.bind(this);
        // Registration delivers ProductEvent posts to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
        // The product area stays visible only when the current community reports
        // getHasProductLib() == 1; with no current community it is hidden too.
        if ((currentCommunity != null) && (currentCommunity.getHasProductLib() == 1)) {
            layoutBindLib.setVisibility(View.VISIBLE);
        } else {
            layoutBindLib.setVisibility(View.GONE);
            viewProduct.setVisibility(View.GONE);
        }
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // Each openActivity factory writes at least one extra, so bundle is non-null on those
        // entries; a bare intent skips both restore paths.
        if (bundle != null) {
            isLoadFromDraft = bundle.getBoolean(KEY_IS_FROM_DRAFT);
            if (isLoadFromDraft) {
                Draft draft = AppCache.getInstance().getBabyShowDraftForUser();
                if (draft != null) {
                    // The draft entry passes no product, so this is normally null and
                    // setDraftValue rebuilds the product from the draft; a passed product would be
                    // kept instead.
                    collectionObject = bundle.getParcelable(KEY_COLLECTION_OBJECT);
                    setDraftValue(draft);
                } else {
                    getExtras(bundle);
                    setTags();
                }
                // In draft mode the web tag label is hidden even when getExtras was used.
                tvTag.setVisibility(View.GONE);
            } else {
                getExtras(bundle);
                setTags();
            }
        }
        flowLayout.setFlowOnClickListenr(new FlowLayout.FlowOnClickListenr() {
            @Override
            public void onDeleteClick(String value) {
                // Deleting a tag chip drops the name from both lists, so neither saveDraft nor
                // publishBabyShow sends it afterwards.
                listTags.remove(value);
                listAdd.remove(value); //删除选中:检测是Flowlayout中自定义还是推荐的标签
            }
        });

        initPhotoPickup();
        layoutPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the picker's list, while the edit page receives
                // mPhotoList, which the add callback sets from the picker. With no photos the tap
                // opens the camera instead.
                if ((photoPickup.getPhotoList() != null) && (photoPickup.getPhotoList().size() > 0)) {
                    Bundle data = new Bundle();
                    data.putInt("max_photo_count", publishPhotoMaxCount);
                    data.putInt("photo_list_column", 3);
                    data.putInt("from_type", 1007);
                    data.putParcelableArrayList("photo_list", (ArrayList<Photo>) mPhotoList);
                    data.putBoolean("is_flaw", false);
                    PhotoEditActivity.startActivityForResult(PublishBabyShowActivity.this, data);
                } else {
                    photoPickup.showCamera();
                }
            }
        });
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                VideoRecordActivity.startActivityForResult(PublishBabyShowActivity.this, data);
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters typed against the 2000 limit that verify enforces, e.g. 150
                // characters give "150/2000"; verify trims first, so surrounding spaces count here
                // but not there.
                int textSize = editable.length();
                int remainSize = textSize;
                tvRemain.setText(remainSize + "/2000");
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int textSize = s.length();
                // Shows the characters left out of 30, e.g. 12 typed give "18"; past 30 the value
                // goes negative, e.g. 35 give "-5".
                int remainSize = 30 - textSize;
                tv_titleSize.setText("" + remainSize);
            }
        });
    }

    /**
     * A bound product's tags win over tagList. The bound label is set whenever a product exists,
     * but for tagList only when it is non-empty; toSelectProduct reads that label to decide
     * whether the next tap unbinds or selects.
     */
    private void setTags() {
        if (collectionObject != null) {
            addTag(collectionObject.getTagList());
            tvChangeTip.setText(R.string.bounded_product);
        } else {
            addTag(tagList);
            if ((tagList != null) && (tagList.size() > 0)) {
                tvChangeTip.setText(R.string.bounded_product);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and resets the function cache in AppCache on every destroy,
        // whether or not anything was published.
        EventBus.getDefault().unregister(this);
        resetEventValue();
    }

    /**
     * Reads the product, model, audit state, category and tag list from the bundle, and the web
     * tag and flag from the intent; absent keys give null, 0 or false. tvTag is visible only when
     * tag is non-empty.
     */
    private void getExtras(Bundle bundle) {
        collectionObject = bundle.getParcelable(KEY_COLLECTION_OBJECT);
        model = bundle.getString(KEY_MODEL);
        auditState = bundle.getInt(KEY_AUDIA_STATE);
        categoryId = bundle.getInt(KEY_CATEGORY_ID);
        // openActivity stored the tag list as a Serializable ArrayList, so the untyped get plus
        // cast returns it.
        tagList = (List<Tag>) bundle.get(KEY_TAG_LIST_DISPLAY);
        tag = getIntent().getStringExtra(SPECIAL_TAG);
        isFromWeb = getIntent().getBooleanExtra(FROM_WEBVIEW, false);
        if (TextUtils.isEmpty(tag)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }
    }

    private void setDraftValue(Draft draft) {
        CollectionObjectInDraft collectionObjectInDraft = draft.getCollectionObjectInDraft();
        // Rebuilds the product from the draft only when none came with the intent. The copied
        // fields mirror saveDraft, so a field added on one side must be added to the other.
        if ((collectionObjectInDraft != null) && (collectionObject == null)) {
            collectionObject = new BaseCollectionObject();
            collectionObject.setCategoryId(collectionObjectInDraft.getCategoryId());
            collectionObject.setAddCount(collectionObjectInDraft.getAddCount());
            collectionObject.setAuditState(collectionObjectInDraft.getAuditState());
            collectionObject.setBabyIds(collectionObjectInDraft.getBabyIds());
            collectionObject.setCategoryOption(collectionObjectInDraft.getCategoryOption());
            collectionObject.setCollectCount(collectionObjectInDraft.getCollectCount());
            collectionObject.setCover(collectionObjectInDraft.getCover());
            collectionObject.setDescList(collectionObjectInDraft.getDescList());
            collectionObject.setDisplayName(collectionObjectInDraft.getDisplayName());
            collectionObject.setId(collectionObjectInDraft.getId());
            collectionObject.setIsCollected(collectionObjectInDraft.getIsCollected());
            collectionObject.setIsEditable(collectionObjectInDraft.getIsEditable());
            collectionObject.setOwned(collectionObjectInDraft.getOwned());
            collectionObject.setPicCount(collectionObjectInDraft.getPicCount());
            collectionObject.setRealName(collectionObjectInDraft.getRealName());
            collectionObject.setTagList(collectionObjectInDraft.getTagList());
            collectionObject.setTreasureCount(collectionObjectInDraft.getTreasureCount());
            collectionObject.setUserInfo(collectionObjectInDraft.getUserInfo());
        }
        model = draft.getModel();
        auditState = draft.getAuditState();
        categoryId = draft.getCategoryId();
        // The draft's list replaces mPhotoList and is also handed to the picker below.
        mPhotoList = draft.getPhotoList();
        title = draft.getTitle();
        content = draft.getContent();

        photoPickup.setAndInitPhotoList(mPhotoList);
        etTitle.setText(title);
        etContent.setText(content);
        if (draft.getListTags() != null && draft.getListTags().size() > 0) {
            List<Map<String, String>> listTagsTemp = draft.getListTags();
            for (int i = 0; i < listTagsTemp.size(); i++) {
                // The names go back into listTags. Those saved with show "1" also go back into listAdd.
                listTags.add(listTagsTemp.get(i).get("name"));
                if ("1".equals(listTagsTemp.get(i).get("show"))) {
                    listAdd.add(listTagsTemp.get(i).get("name"));
                }
            }
            // The flow layout receives the full maps, including each tag's show flag.
            flowLayout.setDataMap(listTagsTemp);
        }
        // The bound label follows the saved display name or model rather than the restored
        // product.
        if (!TextUtils.isEmpty(draft.getDisPlayName())
                || !TextUtils.isEmpty(draft.getModel())) {
            tvChangeTip.setText(R.string.bounded_product);
        }
        //商品列表
        List<CommodityListItem> commodityListItems = draft.getCommodityListItems();
        // Appended to the field list, which is still empty when this runs from onCreate.
        if (commodityListItems != null && commodityListItems.size() > 0) {
            this.commodityListItems.addAll(commodityListItems);
            tvAddGoodCount.setText(getString(R.string.selector_good_count, this.commodityListItems.size()));
        }

        // setPhotoLayout needs mPhotoList set above, and setVideoLayout needs canUploadVideo set
        // first.
        setPhotoLayout();
        canUploadVideo = draft.getRecordedVideo();
        setVideoLayout();
    }

    private void addTag(List<Tag> tags) {
        // With a null list nothing changes. Otherwise listTags becomes the given names followed by
        // listAdd, e.g. tags [a, b] with listAdd [x] give [a, b, x], and a name present in both
        // appears twice. The flow layout gets the given names before listAdd is appended.
        if (tags != null) {
            listTags.clear();
            for (int i = 0; i < tags.size(); i++) {
                listTags.add(tags.get(i).getTagName());
            }
            flowLayout.setData(listTags, false, listAdd);
            listTags.addAll(listAdd);
        }
    }

    /**
     * Called again after each failed check in verify. The listener sets mPhotoList to the
     * picker's photos after every added photo.
     */
    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(publishPhotoMaxCount);
        photoPickup.setNeedEdit(true);
        photoPickup.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                mPhotoList = photoPickup.getPhotoList();
                setPhotoLayout();
            }
        });
    }

    private void setVideoLayout() {
        // The play and delete controls appear only while a video is held.
        ivPlayVideo.setVisibility((canUploadVideo == null) ? View.GONE : View.VISIBLE);
        ivDeleteVideo.setVisibility((canUploadVideo == null) ? View.GONE : View.VISIBLE);
        Photo videoCoverPhoto = (canUploadVideo == null) ? null : canUploadVideo.getCoverPhoto();
        if (videoCoverPhoto != null) {
            // Fits the cover into a 100dp area; the returned array is read as width, then height.
            float[] imageSizes = ImageUtil.calculatePhotoSizeInFixArea(videoCoverPhoto, DisplayUtil.dip2px(mContext, 100.0F));
            float width = imageSizes[0];
            float height = imageSizes[1];
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) width, (int) height);
            lp.gravity = Gravity.CENTER;
            ivAddVideo.setLayoutParams(lp);
            // Only a cover with a local path is drawn; a remote-only cover keeps the previous
            // image.
            if (!TextUtils.isEmpty(videoCoverPhoto.getLocalPath())) {
                Glide.with(mContext).load(videoCoverPhoto.getLocalPath()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(ivAddVideo);
            }
        }
        // With no video the play listener is cleared, so tapping play does nothing.
        if (canUploadVideo != null) {
            ivPlayVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPreviewActivity.openActivity(mContext, canUploadVideo.getPath());
                }
            });
        } else {
            ivPlayVideo.setOnClickListener(null);
        }
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting resets only the video and its controls; the stored draft changes only
                // when saveDraft runs again.
                canUploadVideo = null;
                ivPlayVideo.setOnClickListener(null);
                ivDeleteVideo.setVisibility(View.GONE);
                ivPlayVideo.setVisibility(View.GONE);
                ivAddVideo.setImageResource(R.mipmap.icon_add_video);
            }
        });
    }

    private void setPhotoLayout() {
        // The count badge is hidden at zero, and the first photo becomes the thumbnail.
        int photoCount = (mPhotoList == null) ? 0 : mPhotoList.size();
        tvPhotoCount.setText(photoCount + "");
        tvPhotoCount.setVisibility((photoCount == 0) ? View.GONE : View.VISIBLE);
        if ((mPhotoList != null) && (mPhotoList.size() > 0)) {
            Photo photo = mPhotoList.get(0);
            float[] imageSizes = ImageUtil.calculatePhotoSizeInFixArea(photo, DisplayUtil.dip2px(mContext, 100.0F));
            float width = imageSizes[0];
            float height = imageSizes[1];
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) width, (int) height);
            lp.gravity = Gravity.CENTER;
            ivAddPhoto.setLayoutParams(lp);
            // A remote url wins over the local path, e.g. a photo with both set loads the url,
            // while one with only a local path loads from disk.
            String url = TextUtils.isEmpty(photo.getUrl()) ? photo.getLocalPath() : photo.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.baby_list_default_image)
                        .into(ivAddPhoto);
            }
        } else {
            // With no photos the add icon fills the frame again, undoing the fitted size set for a
            // thumbnail.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.NO_GRAVITY;
            ivAddPhoto.setLayoutParams(lp);
            ivAddPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivAddPhoto.setImageResource(R.mipmap.icon_community_add);
        }
    }

    private void saveDraft() {
        Draft draft = new Draft();
        // Expects AppCache to hold a current community, whose id is stored so toSelectProduct can
        // detect a community change later.
        draft.setCircleId(AppCache.getInstance().getCurrentCommunity().getId());
        draft.setCategoryId(categoryId);
        draft.setAuditState(auditState);
        if (collectionObject != null) {
            CollectionObjectInDraft collectionObjectInDraft = new CollectionObjectInDraft();
            collectionObjectInDraft.setCategoryId(collectionObject.getCategoryId());
            collectionObjectInDraft.setAddCount(collectionObject.getAddCount());
            collectionObjectInDraft.setAuditState(collectionObject.getAuditState());
            collectionObjectInDraft.setBabyIds(collectionObject.getBabyIds());
            collectionObjectInDraft.setCategoryOption(collectionObject.getCategoryOption());
            collectionObjectInDraft.setCollectCount(collectionObject.getCollectCount());
            collectionObjectInDraft.setCover(collectionObject.getCover());
            collectionObjectInDraft.setDescList(collectionObject.getDescList());
            collectionObjectInDraft.setDisplayName(collectionObject.getDisplayName());
            collectionObjectInDraft.setId(collectionObject.getId());
            collectionObjectInDraft.setIsCollected(collectionObject.getIsCollected());
            collectionObjectInDraft.setIsEditable(collectionObject.getIsEditable());
            collectionObjectInDraft.setOwned(collectionObject.getOwned());
            collectionObjectInDraft.setPicCount(collectionObject.getPicCount());
            collectionObjectInDraft.setRealName(collectionObject.getRealName());
            collectionObjectInDraft.setTreasureCount(collectionObject.getTreasureCount());
            collectionObjectInDraft.setUserInfo(collectionObject.getUserInfo());
            draft.setCollectionObjectInDraft(collectionObjectInDraft);

            draft.setDisPlayName(collectionObject.getDisplayName());
        }
        draft.setTitle(etTitle.getText().toString());
        draft.setContent(etContent.getText().toString());
        draft.setModel(model);
        draft.setPhotoList(mPhotoList);
        //Tag
        List<Map<String, String>> tagMapList = new ArrayList<>();
        // Each tag becomes a name/show map, e.g. listTags [a, x] with listAdd [x] give [{name a,
        // show 0}, {name x, show 1}], the form setDraftValue reads back.
        for (int i = 0; i < listTags.size(); i++) {
            Map<String, String> objTag = new HashMap<>();
            objTag.put("name", listTags.get(i));
            if (listAdd.contains(listTags.get(i))) {
                objTag.put("show", "1");
            } else {
                objTag.put("show", "0");
            }
            tagMapList.add(objTag);
        }
        draft.setListTags(tagMapList);

        draft.setRecordedVideo(canUploadVideo);
        //商品列表
        if (commodityListItems != null && commodityListItems.size() > 0) {
            // These are the same item objects as commodityListItems, so the address, auction info
            // and suite lists are cleared on the in-memory goods too, not only in the draft.
            for (int i = 0; i < commodityListItems.size(); i++) {
                CommodityListItem item= commodityListItems.get(i);
                item.setAddress(null);
                item.setAuctionInfo(null);
                item.setSuiteList(null);
            }
            draft.setCommodityListItems(commodityListItems);
        }
        AppCache.getInstance().saveBabyShowDraftForUser(draft);
    }

    private void showDraftConfirm() {
        // A web entry closes immediately, neither saving nor clearing any stored draft.
        if(isFromWeb) {
            finish();
            return;
        }

        // An untouched form clears any stored draft and closes without asking. Title and content
        // are not trimmed here, so whitespace alone counts as input.
        if (TextUtils.isEmpty(etTitle.getText().toString())
                && TextUtils.isEmpty(etContent.getText().toString())
                && photoPickup.getPhotoList().size() <= 0
                && flowLayout.getChildCount() <= 0
                && commodityListItems.size() <= 0) {
            AppCache.getInstance().saveBabyShowDraftForUser(null);
            finish();
            return;
        }
        // Yes saves the current form as the draft; no clears the stored draft and posts BabyLike.
        // Both close the page.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "是否保存为草稿？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                saveDraft();
                mDialog.dismiss();
                finish();
            }

            @Override
            public void cancel() {
                AppCache.getInstance().saveBabyShowDraftForUser(null);
                mDialog.dismiss();
                finish();
                EventBus.getDefault().post(new BabyStateHolder.BabyLike());
            }
        }, "是", "否");
        mDialog.setBuilder();
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the page closes only through showDraftConfirm.
        showDraftConfirm();
    }

    @OnClick({R.id.ib_back, R.id.tv_publish, R.id.tvChangeTip, R.id.tvAddTag, R.id.tvAddGoodCount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                showDraftConfirm();
                break;
            case R.id.tv_publish:
                if (verify()) {
                    // With a video the picker's list is rebuilt with the cover last; without one
                    // the current photos upload as they are.
                    if (canUploadVideo != null) {
                        // Copied into a new list for the picker. The cover goes last so the
                        // success callback can split it off; the picker's copy of it from an
                        // earlier attempt is left out.
                        List<Photo> photoList = new ArrayList<>();
                        videoCoverPhoto = canUploadVideo.getCoverPhoto();
                        // A cover whose frame could not be taken has no path; the picker skips it.
                        if (videoCoverPhoto != null && TextUtils.isEmpty(videoCoverPhoto.getLocalPath())) {
                            videoCoverPhoto = null;
                        }
                        for (Photo photo : mPhotoList) {
                            if (videoCoverPhoto == null || !TextUtils.equals(photo.getLocalPath(), videoCoverPhoto.getLocalPath())) {
                                photoList.add(photo);
                            }
                        }
                        if (videoCoverPhoto != null) {
                            photoList.add(videoCoverPhoto);
                        }
                        // photoList is built before the picker's list is cleared, since mPhotoList
                        // may be that very list after verify.
                        photoPickup.getPhotoList().clear();
                        photoPickup.setAndInitPhotoList(photoList);
                        // Size minus one, e.g. five photos plus a cover give six entries and a
                        // maximum of 5, and five photos with no usable cover give 4; without a
                        // video, five photos give 5.
                        maxProgress = (photoList == null) ? 0 : photoList.size() - 1;
                    } else {
                        maxProgress = (mPhotoList == null) ? 0 : mPhotoList.size();
                    }
                    // Starts the upload with the picker's current list; before, progressUpdate and
                    // uploadSuccessful drive the progress dialog and the next step.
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
                        public void uploadSuccessful(List<JsonObject> jsonList) {
                            dismissProgressDialog();
                            if (canUploadVideo == null) {
                                // Photo-only post: all JSON entries are the pictures, and an empty
                                // video name and cover url are sent.
                                publishBabyShow(jsonList.toString(), "", "");
                            } else {
                                try {
                                    LogUtils.d("PublishBabyShowActivity list:" + jsonList.toString());
                                    // the video cover, if any, was uploaded last, the rest are the pictures
                                    int pictureCount = (videoCoverPhoto != null) ? jsonList.size() - 1 : jsonList.size();
                                    // E.g. six entries with a cover give pictures at 0..4 and the
                                    // cover at 5; without a cover, coverList is empty and
                                    // videoCoverPhotoPath keeps its value.
                                    List<JsonObject> pictureList = jsonList.subList(0, pictureCount);
                                    List<JsonObject> coverList = jsonList.subList(pictureCount, jsonList.size());
                                    photoListSting = pictureList.toString();
                                    if (coverList.size() > 0) {
                                        // cut the cover url out of the JSON text
                                        String coverString = coverList.toString();
                                        // The cut assumes url is the first key and width follows
                                        // it, e.g. [{"url":"U","width":...}] yields U; if the
                                        // closing marker is absent the substring throws and is
                                        // caught, leaving the path unchanged.
                                        int index1 = coverString.indexOf("{\"url\":\"");
                                        int len1 = "{\"url\":\"".length();
                                        int index2 = coverString.indexOf("\",\"width\"");
                                        try {
                                            videoCoverPhotoPath = coverString.substring(index1 + len1, index2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    LogUtils.d("PublishBabyShowActivity videoCoverPhotoPath:" + videoCoverPhotoPath);
                                    // The video upload runs asynchronously; the post is sent from
                                    // videoUploadCallback, not here.
                                    OSSClientCreate ossClientCreate = new OSSClientCreate();
                                    videoOSSName = ossClientCreate.getOSSName(canUploadVideo);
                                    ossClientCreate.uploadVideo(canUploadVideo, videoUploadCallback);
                                } catch (Exception e) {
                                    // Any failure in this branch falls back to publishing every
                                    // uploaded entry, cover included, as pictures with no video.
                                    e.printStackTrace();
                                    ToastUtils.showLong(getString(R.string.video_upload_failure));
                                    publishBabyShow(jsonList.toString(), "", "");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tvAddGoodCount: // 添加商品
                // The current goods are passed so the page starts from them; its result comes back
                // under request code 47.
                SelectGoodsForShowActivity.openActivityForResult(PublishBabyShowActivity.this, commodityListItems, 47);
                break;
            case R.id.tvChangeTip:
                toSelectProduct();
                break;
            case R.id.tvAddTag:
                // The limit counts tag chips in the flow layout. A searched tag comes back as a
                // ProductEvent from SearchTagActivity, not as an activity result.
                if (flowLayout.getChildCount() >= 10) {
                    ToastUtils.showShort("最多只能选择10个标签");
                } else {
                    Intent intent = new Intent(this, SearchTagActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void toSelectProduct() {
        if (!canDoInCurrentCircleAndShowDialog()) return;
        // The tip label acts as the toggle state: when it shows the bound text, the next tap
        // unbinds the product and clears every tag, user-added ones included; otherwise it opens
        // product selection.
        if (getString(R.string.bounded_product).equals(tvChangeTip.getText().toString())) {
            collectionObject=null;
            model=null;
            tagList=null;
            listAdd.clear();
            listTags.clear();
            flowLayout.removeAllViews();
            tvChangeTip.setText("去选择产品");
        } else {
            Community community=AppCache.getInstance().getCurrentCommunity();
            // A stored draft from another community is discarded before selecting; with no current
            // community the id is taken as 0.
            Draft draft = AppCache.getInstance().getBabyShowDraftForUser();
            int communityId = (community == null) ? 0 : community.getId();
            if ((draft != null) && (draft.getCircleId() != communityId)) {
                AppCache.getInstance().saveBabyShowDraftForUser(null);
            }
            MenuObject menuObject = new MenuObject();
            menuObject.setId(communityId);
            // onEventMainThread has a case for events coming from FilterPageActivity.
            FilterPageActivity.openActivity(mContext, 1007, menuObject);
        }
    }

    /**
     * Receives the video upload results. Success and failure both end in publishBabyShow on the UI
     * thread, while token expiry and the retry callbacks only close the progress dialog, so no
     * post is sent on those paths.
     */
    VODUploadCallback videoUploadCallback = new VODUploadCallback() {
        private int uploadedPercent;

        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            dismissProgressDialog();
            OSSLog.logD("onsucceed ------------------" + info.getFilePath());
            OSSLog.logD("videoOSSName ------------------" + videoOSSName);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Deletes the whole video folder before publishing; a failed delete is
                        // only printed and does not block the post.
                        FileUtils.deleteFolder(new File(FileUtils.VIDEO_FOLDER_PATH));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    publishBabyShow(photoListSting, videoCoverPhotoPath, videoOSSName);
                }
            });
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Reset for each upload so the first progress delta starts from zero.
            uploadedPercent = 0;
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, final String message) {
            OSSLog.logD("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
            // A failed video upload still publishes the pictures and cover, with an empty video
            // name, on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.showLong(getString(R.string.video_upload_failure) + " " + message);
                    publishBabyShow(photoListSting, videoCoverPhotoPath, "");
                }
            });
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            OSSLog.logD("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            // Progress goes through the handler so the dialog is updated on the handler's thread.
            // The dialog adds arg2 to its progress, so only the step since the last call is sent.
            int percent = totalSize > 0 ? (int) (uploadedSize * 100 / totalSize) : 0;
            Message message = new Message();
            message.arg1 = 100;
            // E.g. reports of 30% then 55% send 30, then 25; a zero totalSize counts as 0%.
            message.arg2 = percent - uploadedPercent;
            uploadedPercent = percent;
            handler.sendMessage(message);
        }

        @Override
        public void onUploadTokenExpired() {
            OSSLog.logD("onExpired ------------- ");
            dismissProgressDialog();
        }

        @Override
        public void onUploadRetry(String code, String message) {
            dismissProgressDialog();
            OSSLog.logD("onUploadRetry ------------- ");
        }

        @Override
        public void onUploadRetryResume() {
            dismissProgressDialog();
            OSSLog.logD("onUploadRetryResume ------------- ");
        }

    };

    /**
     * Created without a Looper argument while the activity is constructed, so it handles messages
     * on the main thread; arg1 is the maximum and arg2 the progress passed to the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showProgressDialog(msg.arg1, msg.arg2, getString(R.string.video_uploading));
        }
    };

    private void publishBabyShow(String photoListStr, String videoCoverUrl, String videoName) {
        // The video part is always built, so a photo-only post sends a video object whose url and
        // cover url are empty strings.
        showUncancelableProgress(getString(R.string.please_wait));
        BabyShowVideo babyShowVideo = new BabyShowVideo();
        babyShowVideo.setUrl(videoName);
        Photo videoCoverPhoto = new Photo();
        videoCoverPhoto.setUrl(videoCoverUrl);
        babyShowVideo.setCover(videoCoverPhoto);
        String videoBeanString = JSONUtils.object2Json(babyShowVideo);
        // The tag from the web entry is appended to a copy of listTags, not to listTags itself.
        List<String> tagsToSend = new ArrayList<>(listTags);
        if(!TextUtils. isEmpty(tag)){
            tagsToSend.add(tag);
        }
        String listTagsJson = JSONUtils.object2Json(tagsToSend);
        //商品列表
        String commodityListItemsJson = null;
        // Only the goods' pId values are sent; with no goods this field is null.
        if (commodityListItems.size() > 0) {
            List<Integer> pIdList = new ArrayList<>();
            for (int i = 0; i < commodityListItems.size(); i++) {
                pIdList.add(commodityListItems.get(i).getpId());
            }
            commodityListItemsJson = JSONUtils.object2Json(pIdList);
        }
        // Expects a current community in AppCache.
        int circleId = AppCache.getInstance().getCurrentCommunity().getId();
        // Results arrive through the listener below; the activity validity checks skip UI work if
        // the page is already gone.
        BabyShowPostRequest.sendBabyShow(true, 24, title, content, photoListStr,
                listTagsJson, videoBeanString, collectionObject, TextUtils.isEmpty(model) ? "" : model,
                auditState, categoryId, circleId, commodityListItemsJson, null,
                new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                    @Override
                    public void onResponseTokenTimeout() {
                        if (AndroidUtils.isValidActivity(PublishBabyShowActivity.this)) {
                            dismissProgress();
                            showExit();
                        }
                    }

                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isFromCache) {
                        handleSendResponse(data, msg, tag, isFromCache);
                    }

                    public void handleSendResponse(NoDataResponse data, String msg, Object tag, boolean isFromCache) {
                        // The function cache is reset even when the page is gone or the server
                        // rejects the post. Only a CODE_SUCCESS reply clears the draft, closes the
                        // page and posts the three events; any other code shows its message and
                        // keeps the page for another try.
                        resetEventValue();
                        if (AndroidUtils.isValidActivity(PublishBabyShowActivity.this)) {
                            dismissProgress();
                            if (data != null) {
                                ToastUtils.showLong(data.getMsg());
                                if (data.getCode() == Code.CODE_SUCCESS) {
                                    AppCache.getInstance().saveBabyShowDraftForUser(null);
                                    finish();
                                    EventBus.getDefault().post(new BabyStateHolder.BabyLike());
                                    EventBus.getDefault().post(new FunctionEvents.FinishEvent());
                                    EventBus.getDefault().post(new MomentCounters.CountMarker());
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String error) {
                        if (AndroidUtils.isValidActivity(PublishBabyShowActivity.this)) {
                            dismissProgress();
                            ToastUtils.showLong(error);
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception error, Object tag) {
                        if (AndroidUtils.isValidActivity(PublishBabyShowActivity.this)) {
                            dismissProgress();
                            BaseActivity.printError(error);
                        }
                    }
                }).sendRequest();
    }

    private void resetEventValue() {
        // Overwrites the function cache with a fresh object whose group and function ids are 0.
        ObjectForPublishBabyShow littleKnow = new ObjectForPublishBabyShow();
        littleKnow.setGroupId(0);
        littleKnow.setFunctionId(0);
        AppCache.getInstance().setFunctionCache(littleKnow);
    }

    private boolean verify() {
        // Checks run in order and the first failure wins, e.g. an empty title, content "hi" and
        // two photos show only the photo toast. Title or content alone is enough. title, content
        // and mPhotoList are updated even when a check fails.
        boolean canUpload = false;
        title = etTitle.getText().toString().trim();
        content = etContent.getText().toString().trim();
        mPhotoList = photoPickup.getPhotoList();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.publish_babyshow_tip));
            initPhotoPickup();
        } else if (mPhotoList.size() < 3) {
            ToastUtils.showShort("图片不过3, 精彩难呈现");
            initPhotoPickup();
        } else if (content.length() > 2000) {
            ToastUtils.showShort("内容字数超过限制");
            initPhotoPickup();
        } else if(flowLayout.getChildCount()>10){
            showTips();
        }else {
            canUpload = true;
        }

        return canUpload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled page leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // Codes 3 and 18 are forwarded to onPickedPhoto when one is set.
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 37) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<Photo> photoList = new ArrayList<>();
                        // The returned list replaces mPhotoList, and the picker is handed a
                        // separate list, so the two are not the same object.
                        mPhotoList = bundle.getParcelableArrayList("photo_list");
                        setPhotoLayout();
                        photoList.addAll(mPhotoList);
                        photoPickup.getPhotoList().clear();
                        photoPickup.setAndInitPhotoList(photoList);
                    }
                }
            } else if (requestCode == 38) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The recorded video replaces any earlier one, and the thumbnail controls
                        // are rebuilt.
                        canUploadVideo = (RecordedVideo) bundle.getSerializable("recorded_video");
                        setVideoLayout();
                    }
                }
            } else if (requestCode == 47) {
                // The chosen goods replace the old selection rather than adding to it; an empty or
                // absent list resets the label to the default text.
                List<CommodityListItem> commodityListItems = (List<CommodityListItem>) data.getSerializableExtra("goodList");
                this.commodityListItems.clear();
                if (commodityListItems != null && commodityListItems.size() > 0) {
                    this.commodityListItems.addAll(commodityListItems);
                }
                if (this.commodityListItems.size() > 0) {
                    tvAddGoodCount.setText(getString(R.string.selector_good_count, this.commodityListItems.size()));
                } else {
                    tvAddGoodCount.setText(R.string.selector_good);
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted ProductEvent while the page is
     * registered. The source page name picks the case: FilterPageActivity and
     * MyContinentBabyActivity2 bind the event's product and take its tags, BasicAttributesActivity
     * binds model data without a product, and SearchTagActivity adds one user tag.
     */
    public void onEventMainThread(ProductEvent event) {
        if(event!=null){
            switch (event.getFromActivity()){
                case "FilterPageActivity":
                    tagList = null;
                    model = null;
                    collectionObject = event.getBaseCollectionObject();
                    tvChangeTip.setText(R.string.bounded_product);
                    // addTag keeps listAdd, so user-added tags survive a product change; showTips
                    // warns if the total now exceeds ten.
                    addTag(collectionObject.getTagList());
                    showTips();
                    Log.v("tag", "FilterPageActivity");
                    break;
                case "BasicAttributesActivity":
                    collectionObject = null;
                    tvChangeTip.setText(R.string.bounded_product);
                    model = event.getModel();
                    auditState = event.getAuditState();
                    categoryId = event.getCategoryId();
                    tagList = event.getList();
                    addTag(tagList);
                    showTips();
                    Log.v("tag", "BasicAttributesActivity");
                    break;
                case "MyContinentBabyActivity2":
                    tagList = null;
                    model = null;
                    collectionObject = event.getBaseCollectionObject();
                    tvChangeTip.setText(R.string.bounded_product);
                    addTag(collectionObject.getTagList());
                    showTips();
                    closeActivity();
                    Log.v("tag", "MyContinentBabyActivity2");
                    break;
                case "SearchTagActivity":
                    Tag tag = event.getTag();
                    // A name already listed is ignored, e.g. searching "x" twice adds it only once
                    // to listAdd, listTags and the flow layout.
                    if (!listTags.contains(tag.getTagName())) {
                        listAdd.add(tag.getTagName());
                        if (!listTags.contains(tag.getTagName())) {
                            listTags.add(tag.getTagName());
                            flowLayout.setData(tag.getTagName());
                        }
                        Log.v("tag", "SearchTagActivity");
                    }
                    break;
                default:
                    // Any other source binds the event's product only when it carries one; the
                    // bound label is not changed here.
                    collectionObject = event.getBaseCollectionObject();
                    if (collectionObject != null) {
                        addTag(collectionObject.getTagList());
                        closeActivity();
                    }
                    break;
            }
        }
    }

    private void showTips() {
        // Purely informational: the dialog's button does nothing, and the user must delete the
        // extra chips.
        if (flowLayout.getChildCount() > 10) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Customdialog);
            builder.setCancelable(true);
            builder.setTitle("提示");
            builder.setMessage("已超过10个标签，请删除多余的自定义标签");
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }

    /**
     * Only posts the close, like and finish events, in that order; this page itself stays open.
     */
    private void closeActivity() {
        // notify the pages opened for product selection
        MarketHolders.CloseEvent closeEvent = new MarketHolders.CloseEvent();
        EventBus.getDefault().post(closeEvent);
        BabyStateHolder.BabyLike babyLike = new BabyStateHolder.BabyLike();
        EventBus.getDefault().post(babyLike);
        MarketHolders.FinishEvent finishEvent = new MarketHolders.FinishEvent();
        EventBus.getDefault().post(finishEvent);
    }

}
