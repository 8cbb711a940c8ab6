/*
 * Edits one entry of the shared list CharacterDataActivity.listInfoData, picked by the list
 * position passed in the intent: it shows the entry's type name and requirement, and edits its
 * pictures (up to nine) and its remark. Remark typing writes straight into that shared entry, and
 * back() compares the remark with its value at open and the picker's pictures with the entry's
 * list to decide whether to ask before leaving. Delete calls IdentityRequest.bindMaterial for the
 * entry's id and posts a Counters event. Save uploads the pictures to OSS, stores the resulting
 * Photo list in the entry, sends it with personageId and, on a non-empty reply, replaces the
 * shared list and posts a Slot event.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.api.CharacterInfoListRequest;
import cn.britenor.android.jyq.businessModel.character.api.IdentityRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogDeleteInfo;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogSaveInfo;
import cn.britenor.android.jyq.businessModel.character.event.Counters;
import cn.britenor.android.jyq.businessModel.character.event.Slot;
import cn.britenor.android.jyq.businessModel.character.object.CharacterInfoData;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditCharaInfoDataActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.edRemark)
    EditText edRemark;
    /**
     * Set to -1 when the intent lacks it; it is passed to the server unchanged.
     */
    private  int personageId;
    CharacterInfoData infoData;
    int position;
    /**
     * Remark at open time, the baseline for back() and the value put back when changes are
     * discarded.
     */
    private String originalRemark;

    public static void openActivity(Activity context,int personageId, int position) {
        Intent intent = new Intent(context, EditCharaInfoDataActivity.class);
        // position must index an existing entry of CharacterDataActivity.listInfoData; onCreate
        // rejects only negative values, including the -1 used when the extra is missing.
        intent.putExtra("position", position);
        intent.putExtra("personageId", personageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chara_info_data);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", -1);
        personageId = getIntent().getIntExtra("personageId", -1);
        if (position >= 0) {
            // The picker is configured before setAndInitPhotoList loads the entry's pictures into
            // it.
            initPhotoPickup();
            // infoData is the object held in the shared list, so setRemark below edits that entry
            // directly; back() puts the original remark back if the user leaves without saving.
            infoData = CharacterDataActivity.listInfoData.get(position);
            originalRemark = infoData.getRemark();
            titleBar.setTitle(infoData.getTypeObj().getTypeName() + "资料");
            tvInfo.setText(infoData.getTypeObj().getRequirement());
            photoPickup.setAndInitPhotoList(infoData.getPicList());
            edRemark.setText(infoData.getRemark());
            // Puts the cursor after the last character of the loaded remark.
            edRemark.setSelection(edRemark.getText().toString().length());
            titleBar.setCanFinish(false);
            // The right title deletes the entry and the left icon goes through back(), the same
            // path as the system back key.
            titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
                @Override
                public void OnRightTitleClick(TextView view) {
                    super.OnRightTitleClick(view);
                    delete();
                }
                @Override
                public void OnLeftIconClick(ImageView view) {
                    super.OnLeftIconClick(view);
                    back();
                }
            });
            // The watcher is attached after setText above, so loading the stored remark is not
            // treated as an edit.
            edRemark.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    infoData.setRemark(s.toString());
                }
            });
        } else {
            // A negative position, such as the -1 default, shows an error toast and closes before
            // anything is read from the shared list.
            ToastUtils.showShort("数据错误");
            finish();
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself; back() decides.
        back();
    }

    /**
     * 返回键的处理
     */
    private void back() {
        List<Photo> picList = infoData.getPicList();
        List<Photo> photoList = photoPickup.getPhotoList();
        DialogSaveInfo saveInfo = new DialogSaveInfo(this);
        // Confirming the dialog discards the remark edit by restoring originalRemark in the shared
        // entry before closing.
        saveInfo.setDeleteInfoClickListener(new DialogSaveInfo.DialogDeleteInfoClickListener() {
            @Override
            public void sure() {
                infoData.setRemark(originalRemark);
                finish();
            }
        });
        // A remark change always asks, whatever the pictures; TextUtils.equals also treats two
        // nulls as equal.
        if (!TextUtils.equals(infoData.getRemark(), originalRemark)) {
            saveInfo.show();
            return;
        }
        // An empty picker always asks, even if the entry also had no pictures.
        if (photoList == null || photoList.size() == 0) {
            saveInfo.show();
            return;
        }
        // Same count and same url at every index counts as unchanged, and the screen closes
        // without asking. A reorder or a different count shows the dialog. Remark edits are
        // checked above.
        if (picList.size() == photoList.size()) {
            for (int i = 0; i < picList.size(); i++) {
                Photo beforePhoto = picList.get(i);
                Photo photo = photoList.get(i);
                if (!beforePhoto.getUrl().equals(photo.getUrl())) {
                    saveInfo.show();
                    return;
                }
            }
            finish();
            return;
        }
        saveInfo.show();
    }

    /**
     * 删除资料
     */
    private void delete() {
        DialogDeleteInfo del = new DialogDeleteInfo(this);
        del.setDeleteInfoClickListener(new DialogDeleteInfo.DialogDeleteInfoClickListener() {
            @Override
            public void delete() {
                // Runs only after the user confirms in DialogDeleteInfo; the entry's id is sent
                // with IDENTITY_TYPE_3.
                IdentityRequest.bindMaterial(IdentityRequest.IDENTITY_TYPE_3, infoData.getId(), new UiResponseListener<NoDataResponse>(EditCharaInfoDataActivity.this, true, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse responseData, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(responseData, msg, tag, isCache);
                        Counters counters = new Counters();
                        // The event carries the entry's type id in its position field, not the
                        // list position this screen was opened with; the shared list itself is not
                        // changed here.
                        counters.position = infoData.getTypeObj().getId();
                        EventBus.getDefault().post(counters);
                        Log.v("tag", "资料类型id:" + counters.position);
                        finish();
                    }
                }).sendRequest();
            }
        });
        del.show();
    }

    /**
     * 初始化PhotoPickup图片选择器的属性
     */
    public void initPhotoPickup() {
        // Up to nine pictures per entry, shown as 80dp squares converted to pixels.
        photoPickup.setMaxPhotoCount(9);
        int ivWidth = DisplayUtil.dip2px(this, 80);
        int ivHeight = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(ivHeight);
        photoPickup.setItemPhotoWidth(ivWidth);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, ivWidth, ivHeight);
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    /**
     * 确认保存
     */
    private void sure() {
        // Saving is just the upload path; there is no separate save without uploading.
        upload();
    }

    /**
     * 上传OSS
     */
    public void upload() {
        // total stays 0 for a null list; the upload only starts with at least one picture,
        // otherwise a toast asks for proof pictures and nothing is sent.
        int total = 0;
        List<Photo> photoList = photoPickup.getPhotoList();
        if (photoList != null) {
            total = photoList.size();
        }
        if (photoList != null && photoList.size() > 0) {
            // A final copy is needed because the anonymous callback reads it; with four pictures
            // the dialog goes from 0 of 4 up through each progress value of 4.
            final int photoTotal = total;
            photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                @Override
                public void before() {
                    showProgressDialog(photoTotal, 0);
                }

                @Override
                public void progressUpdate(int progress) {
                    showProgressDialog(photoTotal, progress);
                }

                @Override
                public void uploadSuccessful(List<JsonObject> urlObjs) {
                    dismissProgressDialog();
                    List<Photo> picLists = new ArrayList<Photo>();
                    // Each returned JSON object is mapped by Gson onto Photo by field name,
                    // keeping the upload order.
                    for (int i = 0; i < urlObjs.size(); i++) {
                        //将上传返回的url转化为photo
                        JsonObject urlObj = urlObjs.get(i);
                        Log.v("tag", "转化：" + urlObj.get("url").getAsString());
                        Gson gson = new Gson();
                        Photo photo = gson.fromJson(urlObj, Photo.class);
                        picLists.add(photo);
                    }
                    // The shared entry takes the new picture list before the request is sent.
                    infoData.setPicList(picLists);
                    List<CharacterInfoData> listInfoDatas = new ArrayList<>();
                    listInfoDatas.add(infoData);
                    // Only this one entry is sent, wrapped in a one-element list serialized to
                    // JSON, together with personageId.
                    CharacterInfoListRequest.fetchCharacterInfoList(personageId,JSONUtils.object2Json(listInfoDatas), new UiResponseListener<List<CharacterInfoData>>(EditCharaInfoDataActivity.this, true, true) {
                        @Override
                        public void onResponseSuccess(List<CharacterInfoData> responseData, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(responseData, msg, tag, isCache);
                            // On a null or empty reply nothing more happens here and the screen
                            // stays open; otherwise the reply replaces the shared list's whole
                            // content.
                            if (responseData != null && responseData.size() > 0) {
                                CharacterDataActivity.listInfoData.clear();
                                CharacterDataActivity.listInfoData.addAll(responseData);
                                ToastUtils.showShort(msg);
                                Slot slot = new Slot();
                                // Slot is posted with no data, just before this screen closes.
                                EventBus.getDefault().post(slot);
                                finish();
                            }
                        }
                    }).sendRequest();
                }
            });
        }else {
            ToastUtils.showShort("请选择相关证明的图片");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same forwarding as the about-me screen: only OK results, code 3 to onTakephotoResult, 18
        // to onGalleryResult, 49 to onAddEffectBack, and nothing while onPickedPhoto is null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onTakephotoResult(data);
                    }
                    break;
                case 18:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onGalleryResult(data);
                    }
                    break;
                case 49:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onAddEffectBack(data);
                    }
                    break;
            }
        }
    }

}
