/*
 * Runs one screen for sending free-text feedback with pictures, in one of three modes read from
 * launch extras in onCreate: plain feedback, a correction for a model, or a correction reached
 * from a wish. The static open methods build those extras. Text in the box enables the finish
 * button. Clicking it first uploads the chosen pictures through SelectPhotosUtils, then posts the
 * text and the returned image paths with the request that fits the mode, and closes on success.
 * The grid adapter and the grid click handler both read the picture list held by
 * SelectPhotosUtils, while the callback methods react to its additions and removals.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.AddBabyImageGVAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.PublishModelRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReplyRequest;
import cn.britenor.android.jyq.businessModel.mys.request.PostContentRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.SelectPhotosUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.MyGridView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, AddBabyImageGVAdapter.Operation, SelectPhotosUtils.SetPictureCallback {
    /**
     * Passed to SelectPhotosUtils and compared in the grid click handler against the picture list
     * size, which counts the add tile too.
     */
    private static final int MAX_CHOSEN_NUM = 3;
    /**
     * Extra keys read back in onCreate's correction branch; openCorrectionPage writes them, the
     * model name under the literal "modelName".
     */
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_REG_NUM = "regNum";
    private static final String KEY_BRAND = "brand";
    private static final String KEY_MODEL_NAME = "modelName";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.gv_pic)
    MyGridView gvPic;
    @Bind(R.id.ivPic)
    RoundedImageView ivPic;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvBrandAndReg)
    TextView tvBrandAndReg;
    @Bind(R.id.rlHeader)
    RelativeLayout rlHeader;


    /**
     * Holds the picture list shown in the grid; it is created in onCreate before initGVAdapter,
     * which needs it.
     */
    private SelectPhotosUtils selectPhotosUtils;
    private boolean isCorrection = false;
    /**
     * Mode flags set from the extras in onCreate; when isCorrectionFormWish is true it decides the
     * mode whatever isCorrection holds.
     */
    private boolean isCorrectionFormWish=false;
    /**
     * Ids from the extras, 0 when absent; modelId and categoryId go to the correction request,
     * targetId to the wish reply.
     */
    private int modelId;
    private int categoryId;
    private int targetId;
    private AddBabyImageGVAdapter adapter;
    private Context mContext;

    /**
     * Header details, set only in the model correction branch; initHeaderDetail replaces url with
     * its rewritten form.
     */
    private String url;
    private String brandName;
    private String regNum;
    private String modelName;

    /**
     * Starts the screen with the caller's extras; a null bundle, or one lacking the mode flags,
     * opens plain feedback because both flags default to false.
     */
    public static void openActivity(Context context, Bundle bd) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (bd != null) {
            intent.putExtras(bd);
        }
        context.startActivity(intent);
    }

    /**
     * Correction mode with only a model id: categoryId stays 0 and the header extras are absent,
     * so initHeaderDetail shows the placeholder image and an empty brand line.
     */
    public static void openCorrectionForCollection(Context context, boolean isCorrection, int modelId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("isCorrection", isCorrection);
        intent.putExtra("modelId", modelId);
        context.startActivity(intent);
    }
    /**
     * isCorrection  是否改错
     * modelId 车型ID
     * categoryId 车型分类ID
     * modelName 车型名称
     * brand 品牌名称
     * regNum:上市年份

     */
    public static void openCorrectionPage(Context context, boolean isCorrection, int modelId, int categoryId, String modelName,String brand, String regNum, String picUrl ) {
        // Each value is stored as an extra for onCreate's correction branch; a null or empty
        // picUrl makes the header show the placeholder instead of loading an image.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("isCorrection", isCorrection);
        intent.putExtra("modelId", modelId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("brand", brand);
        intent.putExtra(KEY_BRAND, brand);
        intent.putExtra(KEY_REG_NUM, regNum);
        intent.putExtra(KEY_PIC_URL, picUrl);
        context.startActivity(intent);
    }
    /**<<<<<<<<--心愿跳转到纠错-------*/
    public static Intent openCorrectionPageFormWish(Context context,int targetId) {
        // Returns the intent rather than starting it, so the caller must launch it. Both flags are
        // set and onCreate's wish branch wins, so the header row is not filled and the reply goes
        // to targetId.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("isCorrectionFormWish", true);
        intent.putExtra("isCorrection", true);
        intent.putExtra("targetId", targetId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the layout is set, because every later step touches the
        // bound fields.
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        mContext = this;
        isCorrection = getIntent().getBooleanExtra("isCorrection", false);
        isCorrectionFormWish = getIntent().getBooleanExtra("isCorrectionFormWish", false);
        modelId = getIntent().getIntExtra("modelId", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        targetId= getIntent().getIntExtra("targetId", 0);

        // Neither flag means plain feedback, correction without wish fills the header from the
        // extras, and the wish flag picks the last branch.
        if (!isCorrection && !isCorrectionFormWish) {
             headerTitle.setText(getString(R.string.setting_feedback_title));

        } else if(isCorrection&&!isCorrectionFormWish) {
            headerTitle.setText(getString(R.string.correct));//改错

            modelName = getIntent().getStringExtra(KEY_MODEL_NAME);
            brandName = getIntent().getStringExtra(KEY_BRAND);
            regNum = getIntent().getStringExtra(KEY_REG_NUM);
            url = getIntent().getStringExtra(KEY_PIC_URL);

            initHeaderDetail();
            etFeedback.setHint(R.string.correction_hint);

        } else if(isCorrectionFormWish){
            headerTitle.setText(getString(R.string.correct));
            etFeedback.setHint(R.string.correction_hint);
        }
        layoutBackButton.setOnClickListener(this);
        tvButton.setText(mContext.getString(R.string.finish));
        tvButton.setVisibility(View.VISIBLE);
        tvButton.setOnClickListener(this);
        // The button starts disabled and is toggled and recolored by the watcher below; onClick
        // still checks for empty text.
        tvButton.setEnabled(false);

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, enables sending; clearing the box disables
                // it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvButton.setEnabled(true);
                    tvButton.setTextColor(getResources().getColor(R.color.color_1));
                } else {
                    tvButton.setEnabled(false);
                    tvButton.setTextColor(getResources().getColor(R.color.color_2));
                }
            }
        });

        // Must run before initGVAdapter, which adds the add tile to this object's list and hands
        // that list to the adapter.
        selectPhotosUtils = new SelectPhotosUtils(this, MAX_CHOSEN_NUM, this);
        initGVAdapter();
    }

    private void initHeaderDetail() {
        // The header row is made visible only here, so the other modes keep its layout visibility.
        rlHeader.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(modelName)) {
            tvName.setText(modelName);
        }
        if (!TextUtils.isEmpty(url)) {
            // The URL is rewritten through ImageOssPathUtil before loading. Glide then decodes it
            // as a bitmap, caches it on disk and shows the placeholder until the image arrives.
            ImageOssPathUtil util = new ImageOssPathUtil(url);
            url = util.start().percentageToList().end();
            Glide.with(this)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_placeholder_square)
                    .into(ivPic);
        } else {
            ivPic.setImageResource(R.mipmap.icon_placeholder_square);
        }
        // Brand and regNum are joined by five spaces, which follow only a present brand. Brand
        // "Alpha" with regNum "R9" gives "Alpha     R9", regNum alone gives "R9", and neither
        // gives empty text.
        StringBuilder sbBrandAndReg = new StringBuilder();
        if (!TextUtils.isEmpty(brandName)) {
            sbBrandAndReg.append(brandName).append("     ");
        }
        if (!TextUtils.isEmpty(regNum)) {
            sbBrandAndReg.append(regNum);
        }
        tvBrandAndReg.setText(sbBrandAndReg);
    }

    private void initGVAdapter() {
        // placeholder item that opens the photo picker
        Photo photo = new Photo();
        // Marked not deletable; deletePhotoFormList builds the same tile when it re-adds one.
        photo.setDelete(false);
        photo.setUrl(ImageUtil.getResMipmap(this) + "2130903940");
        selectPhotosUtils.getPictureList().add(photo);

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The adapter gets the list object itself from selectPhotosUtils, so changes made there
        // show after notifyDataSetChanged; tiles are sized to 80 dp square.
        adapter = new AddBabyImageGVAdapter(mContext, R.layout.gv_add_image_list_item, selectPhotosUtils.getPictureList(), this,
                screenWidth, Glide.with(this), false);
        adapter.setCustomSize(DisplayUtil.dip2px(mContext, 80f), DisplayUtil.dip2px(mContext, 80f));
        gvPic.setAdapter(adapter);

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last tile reacts. It opens the camera when the list size differs from
                // MAX_CHOSEN_NUM, or when the last item's URL contains ImageUtil.RES_TYPE, the
                // test used for the add tile. Two photos plus the add tile give size 3 with the
                // add tile last, so the picker opens. Three photos with no add tile give size 3
                // with a photo last, so the tap does nothing.
                int currentSize = selectPhotosUtils.getPictureList().size();
                if (position == currentSize - 1) {
                    if (currentSize != MAX_CHOSEN_NUM || selectPhotosUtils.getPictureList().get(position).getUrl().contains(ImageUtil.RES_TYPE)) {
                        selectPhotosUtils.showCamera();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                // Final so that the upload and request callbacks below can send it.
                final String feedback = etFeedback.getText().toString();
                if (TextUtils.isEmpty(feedback)) {
                    ToastUtils.showShort(mContext.getString(R.string.feedback_none_text));
                } else {
                    // Pictures are uploaded first. before shows a progress dialog that cannot be
                    // cancelled, and each ending path below dismisses it.
                    selectPhotosUtils.setUpdatePictureToOSS(new SelectPhotosUtils.UpdateToOssCallback() {

                        @Override
                        public void before() {
                            showUncancelableProgress(getString(R.string.please_wait));
                        }

                        @Override
                        public void after(final List<JsonObject> imgPaths) {

                            if(isCorrectionFormWish){
                                // This listener has no base handling, so it shows the server
                                // message or error itself. A token timeout only dismisses the
                                // dialog and leaves the screen open.
                                ReplyRequest.send(targetId,1,feedback,imgPaths.toString(), new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                        ToastUtils.showShort(msg);
                                        dismissProgress();
                                        finish();
                                    }

                                    @Override
                                    public void onResponseError(String error) {
                                        ToastUtils.showShort(error);
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onResponseTokenTimeout() {
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onResponseFailure(Exception exception, Object tag) {
                                        dismissProgress();
                                        ToastUtils.showExceptionReasonForFailure(exception);
                                    }
                                }).sendRequest();

                            }else if (isCorrection) {
                                // Correction request with the model and category ids. In each
                                // callback UiResponseListener's own handling runs first through
                                // super, then the dialog closes, and only success finishes the
                                // screen.
                                PublishModelRequest.request(true, modelId, categoryId, feedback, imgPaths.toString(), new UiResponseListener<NoDataResponse>(FeedbackActivity.this,false){
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(response, msg, tag, isCache);
                                        ToastUtils.showShort(msg);
                                        FeedbackActivity.this.dismissProgress();
                                        FeedbackActivity.this.finish();
                                    }

                                    @Override
                                    public void onResponseError(String error) {
                                        super.onResponseError(error);
                                        FeedbackActivity.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseTokenTimeout() {
                                        super.onResponseTokenTimeout();
                                        FeedbackActivity.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseFailure(Exception exception, Object tag) {
                                        super.onResponseFailure(exception, tag);
                                        FeedbackActivity.this.dismissProgress();
                                    }

                                }).sendRequest();
                            } else {
                                // Plain feedback goes through PostContentRequest with the same
                                // listener pattern as the correction request.
                                PostContentRequest.create(true, feedback, imgPaths.toString(), new UiResponseListener<NoDataResponse>(FeedbackActivity.this,false){
                                    @Override
                                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(response, msg, tag, isCache);
                                        ToastUtils.showShort(msg);
                                        FeedbackActivity.this.dismissProgress();
                                        FeedbackActivity.this.finish();
                                    }

                                    @Override
                                    public void onResponseError(String error) {
                                        super.onResponseError(error);
                                        FeedbackActivity.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseTokenTimeout() {
                                        super.onResponseTokenTimeout();
                                        FeedbackActivity.this.dismissProgress();
                                    }

                                    @Override
                                    public void onResponseFailure(Exception exception, Object tag) {
                                        super.onResponseFailure(exception, tag);
                                        FeedbackActivity.this.dismissProgress();
                                    }
                                }).sendRequest();
                            }
                        }

                        @Override
                        public void updateFailure() {
                            dismissProgress();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to selectPhotosUtils, which started the picker; without
        // it chosen pictures would never be added.
        selectPhotosUtils.setOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void delete(int position) {
        // Adapter callback for deleting the item at position; SelectPhotosUtils does the removal.
        selectPhotosUtils.removePhotoItem(position);
    }

    @Override
    public void addPhotoToList(List<Photo> addPhotoList) {
        // Trims one entry: a list of four loses its fourth item, leaving three, the MAX_CHOSEN_NUM
        // count, while a longer list loses only that one item. The grid is then refreshed.
        if (addPhotoList.size() >= 4) {
            addPhotoList.remove(3);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deletePhotoFormList(List<Photo> deletePhotoList) {
        // When exactly two items remain and the second is not a resource-type URL, an add tile
        // built as in initGVAdapter is appended, so the grid click handler can open the picker
        // again. For example, removing one of three photos leaves two, and the list grows back to
        // three with the add tile last.
        if (deletePhotoList.size() == 2 && !deletePhotoList.get(1).getUrl().contains(ImageUtil.RES_TYPE)) {
            Photo photo = new Photo();
            photo.setDelete(false);
            photo.setUrl(ImageUtil.getResMipmap(this) + "2130903940");
            deletePhotoList.add(photo);
        }
        adapter.notifyDataSetChanged();
    }
}
