/*
 * Screen for creating a topic: the user enters a title and content, picks a cropped main picture
 * through PhotoPickup, optionally selects users through AitiSelectActivity, then publishes.
 * onCreate binds views and sets input limits and crop size; the crop listener stores mainPicture,
 * which the complete handler requires. onActivityResult routes photo results to onPickedPhoto and
 * the user selection to resultSearch, which replaces extradSelectedList. Publishing uploads the
 * picture first, then sends a request carrying the returned urls and the selected user ids; on
 * success it waits 1500 ms, shows the message, posts two EventBus events and finishes.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.moment.request.PublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：创建话题
 */
public class PublishTopicActivity extends BaseActivity2 {

    /**
     * Must stay distinct from the photo request codes 4, 2, 3 and 18 handled in onActivityResult,
     * or a user-selection result would be routed to the photo callbacks.
     */
    private static final int REQUEST_CODE_SELECTED_AITI = 1;
    /**
     * Enforced through InputFilter.LengthFilter, which cuts typed or pasted text at this many
     * characters rather than rejecting it.
     */
    private static final int MAX_TITLE_NUMBER = 15;
    private static final int MAX_CONTENT_NUMBER = 2000;
    @Bind(R.id.textTitleBarTitle)
    TextView textTitleBarTitle;
    @Bind(R.id.textTitleBarComplete)
    TextView textTitleBarComplete;
    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.imageMainPricture)
    ImageView imageMainPricture;
    @Bind(R.id.aiLayout)
    LinearLayout aiLayout;

    @BindColor(R.color.color_242424)
    int color242424;

    /**
     * 主图路径
     */
    private String mainPicture;
    /**
     * Users picked in AitiSelectActivity; resultSearch replaces it, the picker receives it as the
     * current selection, and publishing turns it into the aits id list.
     */
    private List<AitiUserListItem> extradSelectedList=new ArrayList<>();

    /**
     * Outside an Activity there is no task to join, so FLAG_ACTIVITY_NEW_TASK is added to avoid
     * the platform refusing the start.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_topic_activity_main);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        textTitleBarTitle.setText("创建话题");
        textTitleBarComplete.setEnabled(true);
        // setFilters replaces every filter on the field, including any declared in the layout.
        editTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE_NUMBER)});
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_NUMBER)});

        // The crop target is the full screen width by 179 dp converted to pixels, giving a wide
        // banner-shaped main picture.
        int screenWidth = ScreenUtil.getScreenWidth(PublishTopicActivity.this);
        int dip2px = DisplayUtil.dip2px(this, 179f);
        photoPickup.setNeedCrop(true, screenWidth, dip2px);
        // The only place mainPicture gets set, so a publish is possible only after a crop
        // completes.
        photoPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {

                PublishTopicActivity.this.displayMianPicture(photo);
            }
        });
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the current picture and user selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {    //裁剪图片
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {    //照片区域选择
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }

            } else if (requestCode == 3) {    //拍照
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }

            } else if (requestCode == 18) {    //选择图片
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }

            }else if (requestCode == REQUEST_CODE_SELECTED_AITI) {    //选择爱提
                resultSearch(data);
            }
        }
    }

    /**
     * Rebuilds the avatar row from scratch on each selection result: users dropped in the picker
     * vanish and none are duplicated.
     */
    private void resultSearch(Intent data) {
        aiLayout.removeAllViews();
        extradSelectedList=new ArrayList<>();
        // A TypeToken supplies the full List<AitiUserListItem> type, which a class literal cannot
        // express because of type erasure.
        extradSelectedList= _gson.fromJson(data.getStringExtra("RESULT_Extra_selected_json"),
                new TypeToken<List<AitiUserListItem>>(){}.getType());
        if (!ObjectUtil.isEmptyList(extradSelectedList)) {
            for (AitiUserListItem aitiUserListItem:extradSelectedList ) {
                // attachToRoot is false so the view gets aiLayout's layout params but is added
                // only once, explicitly, below.
                ImageView imageView= (ImageView) _inflater.inflate(R.layout.publish_topic_layout_image,aiLayout,false);
                // The avatar URL asks for a 30 by 30 version of the user's head image; the
                // placeholder shows until it loads.
                String path = new ImageOssPathUtil(aitiUserListItem.getHead()).start().width(30).hight(30.0F).end();
                _requestManager.load(path).asBitmap().placeholder(R.mipmap.head_man).into(imageView);
                aiLayout.addView(imageView);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same handler as the title-bar back button, so
        // both leave the same way.
        onIbtnTitleBarBackClicked();
    }

    @OnClick(R.id.ibtnTitleBarBack)
    public void onIbtnTitleBarBackClicked() {
        finish();
    }

    @OnClick(R.id.textTitleBarComplete)
    public void onTextTitleBarCompleteClicked() {
        // Trimming makes a whitespace-only title count as empty. Content may be empty; only title
        // and main picture are checked, title first.
        final String title = editTitle.getText().toString().trim();
        final String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(mainPicture)) {
            ToastUtils.showShort("主图不能为空");
            return;
        }

        // The picture must upload before publishing, because the request needs the url objects the
        // upload returns.
        this.photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                PublishTopicActivity.this.showUncancelableProgress(PublishTopicActivity.this.getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> url) {
                //发布
                PublishDynamicRequestObject requestObject = new PublishDynamicRequestObject();
                requestObject.title = title;
                requestObject.content = content;
                requestObject.dType = 33;
                requestObject.url = url;
                // aits is set only when at least one user was selected; otherwise the request
                // object keeps its default.
                if(!ObjectUtil.isEmptyList(extradSelectedList)){
                    List<Integer>aits=new ArrayList<>(extradSelectedList.size());
                    for (AitiUserListItem aitiUserListItem:extradSelectedList){
                        aits.add(aitiUserListItem.getId());
                    }
                    requestObject.aits=aits;
                }
                PublishDynamicRequest.publishDynamic(false, requestObject, new UiResponseListener<NoDataResponse>(PublishTopicActivity.this._activity,true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, final String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        // The delay is posted through a view so the toast, the two refresh events
                        // and finish run on the UI thread 1500 ms after success.
                        PublishTopicActivity.this.textTitleBarComplete.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(message);
                                EventBus.getDefault().post(new TopicTypes.Holder());
                                EventBus.getDefault().post(new Event.RefreshCommunityFragment());
                                PublishTopicActivity.this.finish();
                            }
                        }, 1500);
                    }
                }.setButtonEnabled(textTitleBarComplete).setShowLoadingDialogDelayed(1500)).sendRequest();
            }

            @Override
            public void uploadFailure() {
                // An upload failure only clears the progress dialog; no request is sent and the
                // screen stays open for another try.
                PublishTopicActivity.this.dismissProgress();
            }
        });
    }

    @OnClick(R.id.layoutAiti)
    public void onLayoutAitiViewClicked() {
        // Passing the current selection lets the picker start from it; its result arrives in
        // onActivityResult under REQUEST_CODE_SELECTED_AITI.
        AitiSelectActivity.openActivityForResult(_activity, REQUEST_CODE_SELECTED_AITI,extradSelectedList);
    }

    @OnClick(R.id.imageMainPricture)
    public void onImageMainPrictureClicked() {
        photoPickup.showCamera();
    }

    /**
     * A null photo or one without a local path is ignored, so any earlier mainPicture stays in
     * place.
     */
    private void displayMianPicture(Photo photo) {
        if (ObjectUtil.isEmptyObject(photo) || TextUtils.isEmpty(photo.getLocalPath())) {
            return;
        }
        mainPicture = photo.getLocalPath();
        _requestManager.load(mainPicture).asBitmap().into(imageMainPricture);
    }
}
