/*
 * Scans the front of an ID card with an OCR library and fills an Identity with the name, address
 * and ID number it reads, then passes it to the next screen. onCreate reads an optional Identity
 * from the intent, picks a timestamped output path and starts OCR token setup. A tap on the photo
 * image opens the camera activity with that path. onActivityResult then runs recognition on the
 * same file, and the result callback stores the fields and the front photo and opens either the
 * back-side scan or the certification screen. The file field is shared by the camera launch and
 * the result handling, so both use one path.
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
import java.util.ArrayList;
import java.util.List;

public class ScanIdCardFrontActivity extends BaseActivity {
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
     * Output path chosen once in onCreate; the camera is told to write to it and recognition reads
     * it back.
     */
    private File file;

    /**
     * Stays null when started through openActivity(Context); the recognition callback then creates
     * one.
     */
    private Identity identity;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ScanIdCardFrontActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads this back under the same "identity" key.
     */
    public static void openActivity(Context context, Identity identity) {
        Intent intent = new Intent(context, ScanIdCardFrontActivity.class);
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_idcard_photo_layout);
        ButterKnife.bind(this);

        identity = getIntent().getParcelableExtra("identity");

        headerTitle.setText(getString(R.string.realname_certification));

        // 拍照所需参数：拍摄照片的本地存储路径
        String filePath = FileUtil.saveImagePath + System.currentTimeMillis() + "_idcard_front.jpg";
        file = new File(filePath);

        // Token setup starts at creation; the photo tap later checks checkOCRTokenStatus before it
        // opens the camera.
        initOCRAccessTokenWithAkSk();
    }


    @OnClick({R.id.layout_back_button, R.id.ivTakePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;

            case R.id.ivTakePhoto: {
                // Without a ready token the tap does nothing.
                if (checkOCRTokenStatus()) {
                    Intent intent = new Intent(ScanIdCardFrontActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            file.getAbsolutePath());
                    intent.putExtra("nativeToken",
                            OCR.getInstance().getLicense());
                    intent.putExtra("nativeEnable",
                            true);
                    // onActivityResult only runs recognition when the returned contentType equals
                    // IDCardFront.
                    intent.putExtra("contentType", "IDCardFront");
                    // Request code 102 must match the check in onActivityResult, or the photo is
                    // never recognized.
                    startActivityForResult(intent, 102);
                }
                break;
            }
        }
    }


    /**
     * 识别身份证正面
     *
     * @param idCardSide 身份证正反面
     * @param filePath   图片路径
     */
    private void recIDCard(String idCardSide, final String filePath) {
        // Blocks the screen until one of the two callbacks below calls dismissProgress.
        showUncancelableProgress(getString(R.string.please_wait));
        // 构造身份证识别参数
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
                handleIdCardResult(result);
            }

            // Example: started with no Identity, the new one has no pictures, so the front photo
            // becomes the only item and the back-side scan opens. Started with an Identity that
            // already holds front and back photos, slot 0 is replaced, the size stays 2 and the
            // certification screen opens.
            public void handleIdCardResult(IDCardResult result) {
                ScanIdCardFrontActivity.this.dismissProgress();

                if (result != null) {
                    if (identity == null) {
                        identity = new Identity();
                    }
                    // Any OCR word may be null; these three fields are then set to an empty string
                    // rather than null.
                    identity.setAddress(result.getAddress() == null ? "" : result.getAddress().toString());
                    identity.setName(result.getName() == null ? "" : result.getName().toString());
                    identity.setIdentityCard(result.getIdNumber() == null ? "" : result.getIdNumber().toString());

                    List<Photo> picList = identity.getPicList();
                    if (picList == null) {
                        // Capacity 3 only presizes the list; it does not limit its size.
                        picList = new ArrayList<Photo>(3);
                    }
                    Photo frontPhoto = new Photo();
                    frontPhoto.setLocalPath(filePath);
                    if (picList.size() > 0) {
                        if (picList.get(0) == null) {
                            picList.add(frontPhoto);
                        } else {
                            picList.set(0, frontPhoto);
                        }
                    } else {
                        picList.add(frontPhoto);
                    }
                    identity.setPicList(picList);
                    // The list size picks the next step. One photo means only the front exists, so
                    // the back scan follows; more means earlier photos are present, so it goes
                    // straight to certification.
                    if (picList.size() == 1) {
                        //打开反面扫描
                        ScanIdCardBackActivity.openActivity(ScanIdCardFrontActivity.this, identity);
                    } else {
                        AddCertificationActivity.openActivity(ScanIdCardFrontActivity.this, identity);
                    }
                    // Called whichever next screen was opened, so this screen leaves the back
                    // stack after a successful scan.
                    finish();
                } else {
                    ToastUtils.showShort("识别失败，请重试");
                }
            }

            @Override
            public void onError(OCRError error) {
                // The progress dialog is dismissed on failure as well, so the user can tap the
                // photo again.
                ScanIdCardFrontActivity.this.dismissProgress();

                ToastUtils.showShort("识别失败，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or missing result data leaves the screen unchanged, with no toast.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // Reads the same file the camera was told to write, not a path from the returned
                // intent.
                String filePath = file.getAbsolutePath();
                if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                }
            }
        }
    }
}
