/*
 * Captures the back of an ID card, has the Baidu OCR SDK read it, then adds the photo to an
 * Identity and moves on to the next step. onCreate picks a fresh output file and starts OCR token
 * setup. Tapping the take-photo image opens the SDK's CameraActivity with request code 102, and
 * onActivityResult passes the saved file to recIDCard. On a successful read, the expiry date and
 * the back photo are written into the Identity, which is handed to AddCertificationActivity as
 * this screen finishes. Going back instead returns to ScanIdCardFrontActivity.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.FileUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描身份证反面
 */
public class ScanIdCardBackActivity extends BaseActivity {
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
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivTakePhoto)
    ImageView ivTakePhoto;
    @Bind(R.id.tvTitle2)
    TextView tvTitle2;
    /**
     * Output file for the camera; its path is fixed in onCreate and reused when the result
     * arrives, so every capture in this instance writes to the same file.
     */
    private File file;
    /**
     * Identity carried over from the previous step. It may be null, and recIDCard treats that as a
     * data error.
     */
    private Identity identity;

    public static void openActivity(Context context, Identity identity) {
        Intent intent = new Intent(context, ScanIdCardBackActivity.class);
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_idcard_photo_layout);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.realname_certification));
        // The current time in milliseconds gives each opening of the screen its own file name.
        String filePath = FileUtil.saveImagePath + System.currentTimeMillis() + "_idcard_back.jpg";
        identity = getIntent().getParcelableExtra("identity");
        file = new File(filePath);
        initOCRAccessTokenWithAkSk();
        tvTitle.setText(getString(R.string.scan_idcard_back));
        tvTitle2.setText(getString(R.string.idcard_back));
    }

    @OnClick({R.id.layout_back_button, R.id.ivTakePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                // Finishing and then opening the front scan screen replaces this step with the
                // previous one rather than simply popping it.
                finish();
                ScanIdCardFrontActivity.openActivity(this);
                break;
            case R.id.ivTakePhoto:
                // The camera opens only when checkOCRTokenStatus reports a usable token; otherwise
                // the tap does nothing here.
                if (checkOCRTokenStatus()) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    // The extras tell the SDK camera where to save the shot, which license to use
                    // for native scanning and that the capture is a card back. The same
                    // "IDCardBack" value is checked when the result returns.
                    intent.putExtra("outputFilePath",
                            file.getAbsolutePath());
                    intent.putExtra("nativeToken",
                            OCR.getInstance().getLicense());
                    intent.putExtra("nativeEnable",
                            true);
                    intent.putExtra("contentType",
                            "IDCardBack");
                    startActivityForResult(intent, 102);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回后识别身份证
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Recognition runs only for a returned intent whose contentType is "IDCardBack"; the
            // image is read from the file field, not from the intent.
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = file.getAbsolutePath();
                if (!TextUtils.isEmpty(contentType) && "IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    private void recIDCard(String idCardSide, final String filePath) {
        // The progress dialog cannot be cancelled, and both callbacks dismiss it, so the screen
        // stays blocked until the SDK answers.
        showUncancelableProgress(getString(R.string.please_wait));
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissProgress();
                if (result != null) {
                    if (identity != null) {
                        try {
                            // The expiry date is expected as eight digits in year, month, day
                            // order and is stored as epoch milliseconds. A missing or unparsable
                            // date is ignored and leaves the previous value in place.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                            Date expireDate = formatter.parse(result.getExpiryDate().toString());
                            identity.setExpireDate(expireDate.getTime());
                        } catch (Exception e) {
                        }
                        // A null list is replaced by a new one with capacity for three photos.
                        List<Photo> picList = identity.getPicList();
                        if (picList == null)
                            picList = new ArrayList<>(3);
                        // Entries with this same file path are removed first, so a rescan within
                        // this instance does not add a second copy of the back photo.
                        for (Iterator<Photo> iterator = picList.iterator(); iterator.hasNext(); ) {
                            Photo photo = iterator.next();
                            if (photo.getLocalPath().equals(filePath)) {
                                iterator.remove();
                            }
                        }
                        Photo newPhoto = new Photo();
                        newPhoto.setLocalPath(filePath);
                        // 反面照片放在下标1
                        int size = picList.size();
                        // Whatever is at index 0 is kept. With two or more entries, index 1 is
                        // replaced. With one entry, the back photo is appended at index 1. With an
                        // empty list, a blank Photo fills index 0 so the back photo still lands at
                        // index 1.
                        if (size > 1) {
                            picList.set(1, newPhoto);
                        } else if (size == 1) {
                            picList.add(newPhoto);
                        } else if (size == 0) {
                            picList.add(new Photo());
                            picList.add(newPhoto);
                        }
                        identity.setPicList(picList);
                        // The updated Identity goes to the next screen, and this one finishes so
                        // it is not left on the back stack.
                        AddCertificationActivity.openActivity(ScanIdCardBackActivity.this, identity);
                        finish();
                    } else {
                        // Without an Identity there is nothing to attach the photo to, so the
                        // screen shows an error and closes.
                        ToastUtils.showShort(getString(R.string.data_error));
                        finish();
                    }
                } else {
                    // A null result keeps the screen open so the user can take the photo again.
                    ToastUtils.showShort("\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR failure dismisses the progress, shows the same message as a null result
                // and leaves the screen open for another try.
                dismissProgress();
                ToastUtils.showShort("\u8bc6\u522b\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
        });
    }
}
