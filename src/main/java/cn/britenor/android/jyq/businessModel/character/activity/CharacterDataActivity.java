/*
 * Screen where the user attaches proof material to a character, identified by personageId. The
 * user picks a material type from a popup, selects up to nine photos and uploads them, then the
 * resulting record is sent to the server and shown in a grid. The three openActivity helpers put
 * extras that onCreate reads: drafts are loaded first when needGetMaterialList is set, and the
 * type list is always fetched. listType holds every type with a show flag, and listTypeData is the
 * filtered subset the popup shows; both are rebuilt after an upload, a deletion event, or the
 * popup's creation. The static listInfoData holds uploaded records, is reset in onCreate and
 * nulled in onDestroy, and EventBus events remove entries, refresh the grid or close the screen.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.banner.adapter.UploadCharaInfoAdapter;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.event.Counters;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;
import cn.britenor.android.jyq.businessModel.character.event.Slot;
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterInfoTypeAdapter;
import cn.britenor.android.jyq.businessModel.character.api.CharacterDeleteRequest;
import cn.britenor.android.jyq.businessModel.character.api.CharacterInfoListRequest;
import cn.britenor.android.jyq.businessModel.character.api.CharaInfoTypeListRequest;
import cn.britenor.android.jyq.businessModel.character.api.CertificationRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogSubmitSuccess;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogSureSubmit;
import cn.britenor.android.jyq.businessModel.character.object.CharaInfoType;
import cn.britenor.android.jyq.businessModel.character.object.CharacterInfoData;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.gridview.CustomGridView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色数据上传的Activity
 *
 */
public class CharacterDataActivity extends BaseActivity {

    /**
     * Defaults to 0 when the "id" extra is absent; it is sent with the upload and submit requests
     * and passed to the edit screen.
     */
    private int personageId; //角色的id

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvInfoType)
    TextView tvInfoType;  //选择的资料类型
    @Bind(R.id.layoutPhoto)
    LinearLayout layoutPhoto; //上传图片的layout
    @Bind(R.id.layout_uploaded)
    LinearLayout layout_uploaded; //已上传图片的布局
    @Bind(R.id.gridView)
    CustomGridView gridView;  //展示已上传的图片的
    @Bind(R.id.tvInfo)
    TextView tvInfo; //要求事项
    @Bind(R.id.edRemark)
    EditText edRemark; //备注
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;  //图片选取
    @Bind(R.id.tvLook)
    TextView tvLook; //查看资料
    /**
     * Replaced by the server's list in getDataType; each entry's show flag is true while no
     * uploaded record uses that type.
     */
    private List<CharaInfoType> listType = new ArrayList<>(); //资料的类型
    /**
     * The popup adapter holds this same list instance, so it is always cleared and refilled, never
     * reassigned, for notifyDataSetChanged to take effect.
     */
    private List<CharaInfoType> listTypeData = new ArrayList<>(); //资料的类型
    CharacterInfoTypeAdapter adapter; //资料类型的Adapter
    /**
     * Built lazily on the first showPop call; later calls only show the existing window.
     */
    PopupWindow popType; //展示资料类型的pop
    /**
     * Set only by a popup click; upload reads its id for the new record and clears its show flag
     * after success.
     */
    private CharaInfoType mCharaInfoType; //上传选取的资料类型
    /**
     * Static, so one list exists per process; onCreate clears it for reuse, and the adapter wraps
     * this exact instance.
     */
    public static List<CharacterInfoData> listInfoData; //已上传的资料信息
    UploadCharaInfoAdapter uploadCharaInfoAdapter; //展示已上传的Adapter
    private boolean needGetMaterialList; //是否要请求草稿箱的数据
    private boolean isAlter; //是否是要改变已有的资料
    /**
     * Makes initPhotoPickup run once, on the first type chosen.
     */
    boolean isinit; //是否初始化了照片选取框
    private int uploadPosition = -1; //点击编辑的已上传资料的位置，-1表示没有
    private cn.britenor.android.jyq.businessModel.character.object.Character mCharacter;//草稿箱的角色
    private User mUser;
    /**
     * Set on success, error and failure alike, so a click on layout_type stops re-requesting
     * drafts after any outcome.
     */
    private boolean isHasMaterialList; //草稿数据是否已请求结束

    /**
     * Does not set needGetMaterialList, so it reads as false and no draft request is made.
     */
    public static void openActivity(Activity mActivity, int personageId, cn.britenor.android.jyq.businessModel.character.object.Character character, User user) {
        Intent intent = new Intent(mActivity, CharacterDataActivity.class);
        intent.putExtra("id", personageId);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        mActivity.startActivity(intent);
    }

    /**
     * Same extras as openActivity plus needGetMaterialList, so onCreate also loads the draft
     * records.
     */
    public static void openActivityNeedToGetMaterialList(Activity mActivity, int personageId, cn.britenor.android.jyq.businessModel.character.object.Character character, User user) {
        Intent intent = new Intent(mActivity, CharacterDataActivity.class);
        intent.putExtra("id", personageId);
        intent.putExtra("needGetMaterialList", true);
        intent.putExtra("character", character);
        intent.putExtra("user", (Parcelable) user);
        mActivity.startActivity(intent);
    }

    /**
     * @param mActivity
     * @param personageId
     * @param code        跳转到编辑角色页面
     */
    public static void openActivityForAlter(Activity mActivity, int personageId, int code) {
        // Sends no character or user, so mCharacter and mUser stay null; onBackPressed returns the
        // records to the caller under this request code.
        Intent intent = new Intent(mActivity, CharacterDataActivity.class);
        intent.putExtra("id", personageId);
        intent.putExtra("needGetMaterialList", true); //没有获取过，需要获取数据
        intent.putExtra("isAlter", true); //是否是编辑角色
        mActivity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_data);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        personageId = getIntent().getIntExtra("id", 0);
        needGetMaterialList = getIntent().getBooleanExtra("needGetMaterialList", false);
        isAlter = getIntent().getBooleanExtra("isAlter", false);
        mCharacter = getIntent().getParcelableExtra("character");
        mUser = getIntent().getParcelableExtra("user");
        // Clearing the static list stops records left by an earlier instance from showing here.
        if (listInfoData == null)
            listInfoData = new ArrayList<>();
        else
            listInfoData.clear();
        uploadCharaInfoAdapter = new UploadCharaInfoAdapter(this, listInfoData);
        uploadCharaInfoAdapter.setOnUploadClick(new UploadCharaInfoAdapter.OnUploadClick() {
            @Override
            public void click(int position) {
                // Remembered so a later Counters event knows which grid entry to remove.
                uploadPosition = position;
                EditCharaInfoDataActivity.openActivity(CharacterDataActivity.this, personageId, position);
            }
        });
        gridView.setAdapter(uploadCharaInfoAdapter);
        titleBar.setCanFinish(false);
        // The left icon goes through onBackPressed, so in alter mode the result is set before
        // finishing.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                submit();
            }

            @Override
            public void OnLeftIconClick(ImageView v) {
                super.OnLeftIconClick(v);
                onBackPressed();
            }
        });
        // Alter mode hides both the submit action and the view-my-info link.
        if (isAlter) {
            titleBar.setRightTitleVisiable(View.GONE);
            tvLook.setVisibility(View.GONE);
        }
        if (needGetMaterialList) {
            getMaterialList(); //有草稿箱进来，获取草稿箱角色数据
        }
        // The boolean is only forwarded to UiResponseListener; it is false here and true when
        // fetched from a click.
        getDataType(false); //获取所有资料类型
    }

    @Override
    public void onBackPressed() {
        // A result is set only when records exist; otherwise finish returns Android's default
        // RESULT_CANCELED.
        if (isAlter && listInfoData != null && listInfoData.size() > 0) {
            Intent mIntent = new Intent();
            // The cast holds because onCreate always creates listInfoData as an ArrayList.
            mIntent.putParcelableArrayListExtra("listInfoData", (ArrayList<? extends Parcelable>) listInfoData);
            setResult(Activity.RESULT_OK, mIntent);
        }
        finish();
    }

    public void initPhotoPickup() {
        // Nine photos at most; each cell and the add icon are 80dp, converted to pixels for the
        // current screen density.
        photoPickup.setMaxPhotoCount(9);
        int addIconWidth = DisplayUtil.dip2px(this, 80);
        int addIconHeight = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(addIconHeight);
        photoPickup.setItemPhotoWidth(addIconWidth);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, addIconWidth, addIconHeight);
    }

    @OnClick({R.id.layout_type, R.id.tvUpload, R.id.tvLook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLook: //查看 我的 角色资料
                if (mCharacter != null && mUser != null) {
                    CharacterMyInfoActivity.openActivityForAlter(CharacterDataActivity.this, mCharacter, mUser, false);
                }
                break;
            case R.id.layout_type:
                //从草稿箱过来的要等请求草稿数据回来再展示
                if (needGetMaterialList && !isHasMaterialList)
                    getMaterialList();
                else {
                    // If types have not loaded yet, they are fetched and the popup is not opened;
                    // a later tap shows it.
                    if (listType.size() == 0)
                        getDataType(true);
                    else
                        showPop();
                }
                break;
            case R.id.tvUpload: //上传
                upload();
                break;
        }
    }

    /**
     * 点击右上角完成结束操作
     */
    private void submit() {
        // Submitting needs at least one uploaded record.
        if (listInfoData.size() == 0)
            ToastUtils.showShort("请先上传证明资料");
        else {
            // Photos still selected but not uploaded trigger a confirmation; confirming submits
            // without them.
            List<Photo> data = photoPickup == null ? null : photoPickup.getPhotoList();
            if (data != null && data.size() > 0) {//还有已选未上传的图片时先确认
                DialogSureSubmit dialogSureSubmit = new DialogSureSubmit(this);
                dialogSureSubmit.setDialogClickListener(new DialogSureSubmit.DialogClickListener() {
                    @Override
                    public void sure() {
                        submitRequest();
                    }
                });
                dialogSureSubmit.show();
            } else
                submitRequest();
        }
    }

    /**
     * 提交资料，成功后通知草稿变化并显示提交成功
     */
    private void submitRequest() {
        // Calls CharacterDeleteRequest.deleteCharacter for personageId; on success it posts
        // DraftChangedEvent and shows the success dialog.
        CharacterDeleteRequest.deleteCharacter(personageId, new UiResponseListener<NoDataResponse>(this, true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg,
                                          Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                Events.DraftChangedEvent draftChangedEvent = new Events.DraftChangedEvent();
                EventBus.getDefault().post(draftChangedEvent);
                DialogSubmitSuccess mDialogSubmitSuccess = new DialogSubmitSuccess(CharacterDataActivity.this);
                mDialogSubmitSuccess.show();
            }
        }).sendRequest();
    }

    /**
     * 获取 资料类型
     */
    private void getDataType(boolean show) {
        CharaInfoTypeListRequest.fetchCharaInfoTypes(new UiResponseListener<List<CharaInfoType>>(this, show, true) {
            @Override
            public void onResponseSuccess(List<CharaInfoType> infoTypes,
                                          String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(infoTypes, msg, tag, isCache);
                // A null or empty response leaves both lists as they were; otherwise every type is
                // marked shown and appended to listTypeData.
                if (infoTypes != null && infoTypes.size() > 0) {
                    listType = infoTypes;
                    for (int i = 0; i < listType.size(); i++) {
                        listType.get(i).setShow(true);
                    }
                    listTypeData.addAll(listType);
                }
            }
        }).sendRequest();

    }

    /**
     * 请求草稿箱数据
     */
    private void getMaterialList() {
        CertificationRequest.requestCertification(new UiResponseListener<MyCertifiction>(this, true, true) {
            @Override
            public void onResponseSuccess(MyCertifiction mCertifiction, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(mCertifiction, msg, tag, isCache);
                isHasMaterialList = true;
                // Only the first character in the returned list is read, and its materials are
                // appended to the grid.
                if (mCertifiction != null) {
                    List<cn.britenor.android.jyq.businessModel.character.object.Character> list = mCertifiction.getPersonageList();
                    if (list != null && list.size() > 0) {
                        cn.britenor.android.jyq.businessModel.character.object.Character mCharacter = list.get(0);
                        if (mCharacter != null) {
                            List<CharacterInfoData> datas = mCharacter.getMaterialList();
                            if (datas != null && datas.size() > 0) {
                                listInfoData.addAll(datas);
                                uploadCharaInfoAdapter.notifyDataSetChanged();
                                layout_uploaded.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                isHasMaterialList = true;
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                isHasMaterialList = true;
            }
        }).sendRequest();
    }

    private void showPop() {
        // The filtering below runs only when the popup is first built; later changes come from the
        // upload and Counters handlers rebuilding listTypeData.
        if (popType == null) {
            View view = View.inflate(this, R.layout.popwindow_characterinfo, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CharacterInfoTypeAdapter(this, listTypeData);
            adapter.setOnItemClick(new CharacterInfoTypeAdapter.OnItemClick() {
                @Override
                public void click(CharaInfoType charaInfoType) {
                    // Picking a type fills its name and requirement, shows the photo area and
                    // closes the popup.
                    mCharaInfoType = charaInfoType;
                    tvInfoType.setText(charaInfoType.getTypeName()); //显示所选类型
                    tvInfo.setText(charaInfoType.getRequirement()); //显示要求事项
                    layoutPhoto.setVisibility(View.VISIBLE); //展示图片上传区
                    popType.dismiss();
                    if (!isinit) {
                        isinit = true;
                        initPhotoPickup();
                    }
                }
            });
            // Hides types that already have a record. For example, with types 1, 2, 3 and a record
            // of type 2, type 2's show flag is cleared and the popup lists 1 and 3.
            if (listInfoData != null && listInfoData.size() > 0) {
                listTypeData.clear();
                for (int j = 0; j < listInfoData.size(); j++) {
                    int m = listInfoData.get(j).getTypeObj().getId();
                    for (int i = 0; i < listType.size(); i++) {
                        if (m == listType.get(i).getId()) {
                            listType.get(i).setShow(false);
                            break;
                        }
                    }
                }
                for (int j = 0; j < listType.size(); j++) {
                    if (listType.get(j).isShow())
                        listTypeData.add(listType.get(j));
                }
            }
            recyclerView.setAdapter(adapter);
            // Full width and content height; outside-touchable and focusable so a tap outside
            // dismisses it.
            popType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popType.setOutsideTouchable(true);
            popType.setFocusable(true);
            popType.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvInfoType.setSelected(false);
                }
            });
        }
        // tvInfoType stays selected while the popup is open; the dismiss listener clears it.
        tvInfoType.setSelected(true);
        popType.showAsDropDown(tvInfoType);
    }

    /**
     * 上传证明材料
     */
    public void upload() {
        //1.获取PhotoPickUp中已选择的图片列表
        List<Photo> photoInfos = photoPickup.getPhotoList();
        // Captured as a final count so the progress callbacks can report the total.
        final int size = photoInfos == null ? 0 : photoInfos.size();
        if (photoInfos != null && photoInfos.size() > 0)
            photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                // 开始上传前调用
                @Override
                public void before() {
                    showProgressDialog(size, 0);
                }

                // 在上传图片进度更新时调用
                @Override
                public void progressUpdate(int progress) {
                    showProgressDialog(size, progress);
                }

                // 上传的图片全部成功时
                @Override
                public void uploadSuccessful(List<JsonObject> jsonObjects) {
                    dismissProgressDialog();
                    //每上传完一组图片后,就提交这一组数据
                    CharacterInfoData data = new CharacterInfoData();
                    data.setMaterialType(mCharaInfoType.getId());
                    data.setRemark(edRemark.getText().toString().trim());
                    List<Photo> photos = new ArrayList<>();
                    for (int i = 0; i < jsonObjects.size(); i++) {
                        JsonObject object = jsonObjects.get(i);
                        Photo photo = new Gson().fromJson(object, Photo.class);
                        photos.add(photo);
                    }
                    data.setPicList(photos);
                    // Sent as a one-element list serialized to JSON.
                    List<CharacterInfoData> mData = new ArrayList<>();
                    mData.add(data);
                    CharacterInfoListRequest.fetchCharacterInfoList(personageId, JSONUtils.object2Json(mData), new UiResponseListener<List<CharacterInfoData>>(CharacterDataActivity.this, true, true) {
                        @Override
                        public void onResponseSuccess(List<CharacterInfoData> mData, String msg,
                                                      Object tag, boolean isCache) {
                            super.onResponseSuccess(mData, msg, tag, isCache);
                            // The response replaces listInfoData entirely rather than being
                            // appended to it; the form is then reset for the next batch.
                            if (mData != null && mData.size() > 0) {
                                photoPickup.clearPhotoList();
                                tvInfoType.setText(getText(R.string.chara_info_type));
                                tvInfo.setText("");
                                edRemark.setText("");
                                layoutPhoto.setVisibility(View.GONE);
                                // Marks the used type hidden and rebuilds listTypeData so the
                                // popup no longer offers it.
                                mCharaInfoType.setShow(false);
                                listTypeData.clear();
                                for (int i = 0; i < listType.size(); i++) {
                                    Log.v("tag", "重新添加资料类型" + listType.get(i).isShow());
                                    if (listType.get(i).isShow())
                                        listTypeData.add(listType.get(i));
                                }
                                // adapter exists here because mCharaInfoType can only be chosen
                                // from the popup that creates it.
                                adapter.notifyDataSetChanged();
                                layout_uploaded.setVisibility(View.VISIBLE);
                                listInfoData.clear();
                                listInfoData.addAll(mData);
                                uploadCharaInfoAdapter.notifyDataSetChanged();
                                ToastUtils.showShort(msg);
                            }
                        }
                    }).sendRequest();
                }
            });
        else {
            ToastUtils.showShort("请选择相关证明的图片资料");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only RESULT_OK results are passed on, and each goes to onPickedPhoto only when it is
        // set.
        if (resultCode == RESULT_OK) {

            if (requestCode == 3)//回调照相结果
            {
                if (onPickedPhoto != null) onPickedPhoto.onTakephotoResult(result);
            } else if (requestCode == 18)//回调从相册选取照片结果
            {
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult(result);
            } else if (requestCode == 49)//回调添加效果的结果
            {
                if (onPickedPhoto != null) onPickedPhoto.onAddEffectBack(result);
            }
        }
    }

    /**
     * 删除已上传的资料类型时
     */
    public void onEventMainThread(Counters event) {
        // event.position is compared with type ids, so the type of the deleted record is offered
        // again in the popup.
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).getId() == event.position) {
                listType.get(i).setShow(true);
                break;
            }
        }
        listTypeData.clear();
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).isShow())
                listTypeData.add(listType.get(i));
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Removes the grid entry whose edit screen was opened, then resets to -1 so a repeat event
        // removes nothing.
        if (uploadPosition >= 0) {
            listInfoData.remove(uploadPosition);
            uploadCharaInfoAdapter.notifyDataSetChanged();
            uploadPosition = -1;
            Log.v("tag", "执行了没有啊");
        }
        // When no records remain, the section is hidden and DraftChangedEvent tells listeners the
        // draft changed.
        if (listInfoData.size() == 0) {
            layout_uploaded.setVisibility(View.GONE);
            Events.DraftChangedEvent draftChangedEvent = new Events.DraftChangedEvent();
            EventBus.getDefault().post(draftChangedEvent);
        }
    }

    /**
     * 编辑某一条已上传的资料后刷新页面
     */
    public void onEventMainThread(Slot event) {
        // Only redraws the grid from the current listInfoData.
        uploadCharaInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 收到事件后关闭页面
     */
    public void onEventMainThread(Placeholders event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed screen, and nulls the static
        // list.
        EventBus.getDefault().unregister(this);
        listInfoData = null;
    }

}
