/*
 * Editor for an ordered list of banners that belong to the source passed in the intent. On start
 * it loads the list from the server. The user can add up to ten entries, pick and crop a cover for
 * an entry, set its link in SetBannerLinkActivity (the result comes back as a SetLinkEvent),
 * reorder entries by long-press drag, and delete them. Three per-banner flags mark changed image,
 * link and position, and they decide whether tvSet is enabled and whether leaving asks to save.
 * Publishing uploads every cover first, copies the returned photo data back onto the banners, then
 * posts the whole list through publishOrSave. currentBanner is the entry that the last image, link
 * or delete action was aimed at.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.banner.adapter.SetBannerAdapter;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerBigImage;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.businessModel.banner.object.Event.SetLinkEvent;
import cn.britenor.android.jyq.businessModel.banner.object.H5Info;
import cn.britenor.android.jyq.businessModel.banner.request.BannerIdListRequest;
import cn.britenor.android.jyq.businessModel.banner.request.BannerListBySourceRequest;
import cn.britenor.android.jyq.businessModel.banner.request.BannerReleaseRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置banner
 */
public class SetBannerActivity extends BaseActivity {

    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvSet)
    TextView tvSet;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.layoutSet)
    LinearLayout layoutSet;
    /**
     * The list shown by the adapter, in display order; the adapter holds this same list object, so
     * changes here need a notify call to show.
     */
    List<Banner> listBanner = new ArrayList<>();
    /**
     * Snapshot of listBanner taken after load, add and delete but not after a drag; clearView
     * compares the two lists index by index to find banners that moved.
     */
    List<Banner> listBannerCopy = new ArrayList<>();

    private List<Photo> mPhotoList = new ArrayList<>();
    private int maxProgress = 0;
    /**
     * Set to true while scanning in clearView and reset right after it is read, so it carries
     * nothing between drags.
     */
    boolean hasChange = false;

    SetBannerAdapter adapter;
    private Banner currentBanner;
    DialogBannerBigImage dialogBigImage;
    CustomDialog dialog;
    /**
     * Counter for local ids of added banners: the first add gives 1, the next 2, and so on, and
     * deleting does not reuse a value.
     */
    private int position;//记录每次添加的index
    private int source;//来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setbanner);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        source = getIntent().getIntExtra("source", 0);
        // The title is chosen by the source value; a source other than 1, 2 or 3 keeps whatever
        // title the layout set.
        if (source == 1) {
            titleBar.setTitle("");
        } else if (source == 2) {
            titleBar.setTitle("");
        } else if (source == 3) {
            titleBar.setTitle("");
        }
        // The title bar does not finish the screen on its own; its left icon and the back key both
        // go through showDialogToSave instead.
        titleBar.setCanFinish(false);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightIconClick(ImageView rightIcon) {
                // Caps the list at ten entries; a new banner starts with no cover, no server id
                // and no change flags, and the snapshot is refreshed so the new entry does not
                // count as moved.
                if (listBanner.size() < 10) {
                    tvTip.setVisibility(View.GONE);
                    layoutSet.setVisibility(View.VISIBLE);
                    position = position + 1;
                    Banner banner = new Banner();
                    banner.setLocalId(position);
                    listBanner.add(banner);
                    listBannerCopy.clear();
                    listBannerCopy.addAll(listBanner);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("最多只能设置10张轮播图");
                }
            }

            @Override
            public void OnLeftIconClick(ImageView leftIcon) {
                super.OnLeftIconClick(leftIcon);
                showDialogToSave();
            }
        });
        // Covers are cropped to the full screen width by 179 dp.
        photoUpload.setNeedCrop(true, ScreenUtil.getScreenWidth(this), DensityUtil.dp2px(this, 179));
        photoUpload.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo coverPhoto) {
                // The cropped photo goes to currentBanner, so ImageClick or onChangeClick must
                // have set currentBanner before the picker opened.
                if (coverPhoto != null) {
                    if (dialogBigImage != null) {
                        if (dialogBigImage.isShowing()) {
                            dialogBigImage.dismiss();
                        }
                    }
                    currentBanner.setCover(coverPhoto);
                    currentBanner.setHasChangeImage(true);
                    adapter.notifyDataSetChanged();
                    tvSet.setEnabled(true);
                }
            }
        });
        adapter = new SetBannerAdapter(this, listBanner, new SetBannerAdapter.ImageClickListener() {
            @Override
            public void ImageClick(Banner banner) {
                currentBanner = banner;
                // An entry without a cover opens the picker at once; an entry with a cover first
                // shows it large, with a button that opens the picker to replace it.
                if (currentBanner.getCover() == null) {
                    photoUpload.showCamera();
                } else {
                    dialogBigImage = new DialogBannerBigImage(SetBannerActivity.this, currentBanner, new DialogBannerBigImage.BannerImageClickListener() {
                        @Override
                        public void onChangeClick() {
                            photoUpload.showCamera();
                        }
                    });
                    dialogBigImage.show();
                }
            }

            @Override
            public void lookClick(Banner banner) {

            }

            @Override
            public void deleteClick(Banner banner) {
                currentBanner = banner;
                // Only an entry that exists on the server (id above zero) and has no unsaved edits
                // is deleted on the server after a confirmation; new or edited entries are just
                // dropped from the list.
                boolean hasChange = currentBanner.isHasChangeUrl() || currentBanner.isHasChangeImage() || currentBanner.isHasChangePosition();
                if (currentBanner.getId() > 0 && !hasChange) {
                    delete();
                } else {
                    listBanner.remove(banner);
                    listBannerCopy.clear();
                    listBannerCopy.addAll(listBanner);
                    adapter.notifyDataSetChanged();
                    setEmpty();
                }

            }

            @Override
            public void linkClick(Banner banner) {
                currentBanner = banner;
                SetBannerLinkActivity.openActivity(SetBannerActivity.this, currentBanner);
            }

        });
        // getData is asynchronous, and its callback uses the adapter, which already exists at this
        // point.
        getData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Refreshes the empty view and the set button after a removal: with no banners the tip is
     * shown and the button is disabled, otherwise the button is enabled only if some banner has a
     * change flag set.
     */
    private void setEmpty() {
        if (listBanner.size() == 0) {
            tvTip.setVisibility(View.VISIBLE);
            layoutSet.setVisibility(View.GONE);
            tvSet.setEnabled(false);
        } else {
            boolean hasChange = false;
            for (int i = 0; i < listBanner.size(); i++) {
                Banner banner = listBanner.get(i);
                hasChange = banner.isHasChangeUrl() || banner.isHasChangeImage() || banner.isHasChangePosition();
                if (hasChange) {
                    break;
                }
            }
            if (hasChange) {
                tvSet.setEnabled(true);
            } else {
                tvSet.setEnabled(false);
            }
        }
    }

    /**
     * Drag handler for reordering: long press starts a drag, only up and down moves are allowed,
     * and swiping does nothing.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Log.v("tag", "onMove");
            Log.v("tag", "position:" + viewHolder.getAdapterPosition() + "---" + target.getAdapterPosition());
            int fromPosition = viewHolder.getAdapterPosition();  //得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();
            // Each step of a drag covers one place, so swapping the two entries keeps listBanner
            // in the displayed order; a drag from 0 to 2 runs as 0↔1 and then 1↔2.
            adapter.notifyItemMoved(fromPosition, toPosition);
            Banner ban1 = listBanner.get(fromPosition);
            Banner ban2 = listBanner.get(toPosition);
            listBanner.set(fromPosition, ban2);
            listBanner.set(toPosition, ban1);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true; //return true长按时拖拽有效果
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true; //此处可以根据position = 0 不让拖动等条件进行处理
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            //上下滑动不让处理
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the row while it is dragged; clearView sets the background back to 0,
            // which is transparent.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_d2edff));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Log.v("tag", "clearView");
            viewHolder.itemView.setBackgroundColor(0);
            // Runs when the drag ends. A banner whose index now holds a different object than the
            // snapshot gets its position flag set, and the others get it cleared. For example,
            // snapshot [A,B,C] and list [B,A,C] flag A and B, not C. The button is then enabled if
            // any banner moved or has an image or link change.
            for (int i = 0, len = Math.min(listBanner.size(), listBannerCopy.size()); i < len; i++) {
                Banner banner1 = listBanner.get(i);
                if (banner1.equals(listBannerCopy.get(i))) {
                    banner1.setHasChangePosition(false);
                    if (banner1.isHasChangeImage() || banner1.isHasChangeUrl()) {
                        hasChange = true;
                    }
                } else {
                    banner1.setHasChangePosition(true);
                    hasChange = true;
                }
            }
            if (hasChange) {
                hasChange = false;
                tvSet.setEnabled(true);
            } else {
                tvSet.setEnabled(false);
            }
            adapter.notifyDataSetChanged();
            super.clearView(recyclerView, viewHolder);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that leaving always goes through the save prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogToSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so that SetLinkEvent is no longer delivered to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tvSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSet:
                // Mode 0 marks a publish from the set button; the save dialog passes 1.
                if (checkPublish()) {
                    this.uploadImage(0);
                }
                break;

        }


    }

    /**
     * Stops at the first banner that has no cover and reports its 1-based number, so at most one
     * toast is shown.
     */
    private boolean checkPublish() {
        boolean canSet = true;
        for (int i = 0; i < listBanner.size(); i++) {
            Banner banner = listBanner.get(i);
            if (banner.getCover() == null) {
                canSet = false;
                ToastUtils.showShort("" + (i + 1) + "条目没有添加图片");
                break;
            }

        }
        return canSet;
    }

    /**
     * Leaves at once when the list is empty, when nothing is flagged as changed, or when no banner
     * has a cover. Otherwise it asks first: saving uploads with mode 1, which finishes after a
     * successful save, and discarding just finishes.
     */
    private void showDialogToSave() {
        if (listBanner.size() == 0) {
            finish();
        } else {
            boolean guanliangOne = false, guanliantwo = false;
            for (int i = 0; i < listBanner.size(); i++) {
                Banner banner = listBanner.get(i);
                if (banner.getCover() != null) {
                    guanliangOne = true;
                }
                if (banner.isHasChangeUrl() || banner.isHasChangeImage() || banner.isHasChangePosition()) {
                    guanliantwo = true;
                }
            }
            if (guanliantwo) {
                if (!guanliangOne) {
                    finish();
                } else {
                    dialog = new CustomDialog(this, R.style.Customdialog, "", "你有编辑内容未发布，可选择放弃修改或保存内容。", new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            dialog.dismiss();
                            uploadImage(1);
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                            finish();
                        }
                    }, "保存", "放弃");
                    dialog.setBuilder();
                    dialog.show();
                }
            } else {
                finish();
            }
        }

    }


    /**
     * Banners without a cover are removed from the list here, and only the remaining covers are
     * uploaded. If no banner is left, nothing is uploaded and nothing is published.
     */
    private void uploadImage(final int mode) {
        mPhotoList.clear();
        // The index only advances when the banner is kept, because remove shifts the next banner
        // into slot i.
        for (int i = 0; i < listBanner.size(); ) {
            Banner banner = listBanner.get(i);
            if (banner.getCover() != null) {
                mPhotoList.add(banner.getCover());
                i++;
            } else {
                listBanner.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        if (listBanner.size() != 0) {
            Log.v("tag", "mPhotoList:" + mPhotoList);
            photoUpload.getPhotoList().clear();
            photoUpload.setAndInitPhotoList(mPhotoList);
            // maxProgress is the photo count; the progress callbacks report progress against it.
            maxProgress = mPhotoList != null ? mPhotoList.size() : 0;
            photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {

                @Override
                public void progressUpdate(int progress) {
                    showProgressDialog(maxProgress, progress);
                }

                @Override
                public void before() {
                    showProgressDialog(maxProgress, 0);
                }

                @Override
                public void uploadSuccessful(List<JsonObject> array) {
                    try {
                        dismissProgressDialog();
                        for (int j = 0; j < array.size(); j++) {
                            JsonObject jo = array.get(j);
                            // Each uploaded result is matched to a banner by file name: the part
                            // of the cover path after the last slash, such as c.jpg from
                            // a/b/c.jpg, must appear in the returned url. The returned width,
                            // height, size, url, local path and description then overwrite that
                            // cover's values. Only the first len(array) banners are searched.
                            String url = TextUtils.isEmpty(jo.get("url").getAsString()) ? "" : jo.get("url").getAsString();
                            Log.v("tag", "url:" + url + "--photo url:" + listBanner.get(j).getCover().getUrl());
                            // match the uploaded result to the banner whose cover has the same file name
                            for (int i = 0; i < array.size(); i++) {
                                Banner banner = listBanner.get(i);
                                Photo photo = banner.getCover();
                                String photourl = photo.getUrl();
                                photourl = TextUtils.isEmpty(photourl) ? "" : photourl;
                                photourl = photourl.substring(photourl.lastIndexOf("/") + 1);
                                if (url.contains(photourl)) {
                                    try {
                                        if (jo.get("width") != null)
                                            photo.setWidth(jo.get("width").getAsInt());
                                        if (jo.get("height") != null)
                                            photo.setHeight(jo.get("height").getAsInt());
                                        if (jo.get("size") != null)
                                            photo.setSize(jo.get("size").getAsLong());
                                        if (jo.get("url") != null) {
                                            photo.setUrl(jo.get("url").getAsString());
                                        }
                                        if (jo.get("localPath") != null) {
                                            photo.setLocalPath(jo.get("localPath").getAsString());
                                        }
                                        if (jo.get("desc") != null)
                                            photo.setDesc(jo.get("desc").getAsString());
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                            }
                        }
                        publishOrSave(mode);
                    } catch (Exception e) {
                        dismissProgressDialog();
                    }

                }

                @Override
                public void uploadFailure() {
                    super.uploadFailure();
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * Asks for confirmation, then deletes currentBanner on the server by its id. Only a successful
     * response removes it from the list and the snapshot, and the views are only updated if the
     * activity is still open.
     */
    private void delete() {
        dialog = new CustomDialog(this, R.style.Customdialog, "", "确定删除这个banner吗？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                dialog.dismiss();
                BannerIdListRequest.requestBannerIds(currentBanner.getId() + "", new UiResponseListener<NoDataResponse>(SetBannerActivity.this, true, false) {


                    @Override
                    public void onResponseSuccess(NoDataResponse responseObject, String message, Object tag, boolean cacheData) {
                        super.onResponseSuccess(responseObject, message, tag, cacheData);
                        listBanner.remove(currentBanner);
                        listBannerCopy.clear();
                        listBannerCopy.addAll(listBanner);
                        if (!isFinishing()) {
                            adapter.notifyDataSetChanged();
                            setEmpty();
                        }
                    }
                }).sendRequest();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        }, "删除", "取消");
        dialog.show();
    }

    /**
     * Sends the whole list as JSON together with the mode and the source. On success, mode 0
     * reloads from the server, which resets all change state, and any other mode closes the
     * screen.
     */
    private void publishOrSave(final int mode) {
        BannerReleaseRequest.requestBannerRelease(mode, source, JSONUtils.object2Json(listBanner), new UiResponseListener<NoDataResponse>(SetBannerActivity.this, true, false) {

            @Override
            public void onResponseSuccess(NoDataResponse responseObject, String message, Object tag, boolean cacheData) {
                super.onResponseSuccess(responseObject, message, tag, cacheData);
                ToastUtils.showShort(message);
                if (mode == 0) {
                    getData();
                } else {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        }).sendRequest();
    }


    private void getData() {
        BannerListBySourceRequest.requestBannerListBySource(source, new UiResponseListener<List<Banner>>(SetBannerActivity.this, true, false) {

            @Override
            public void onResponseSuccess(List<Banner> responseObject, String message, Object tag, boolean cacheData) {
                super.onResponseSuccess(responseObject, message, tag, cacheData);
                // An empty or null response leaves the current list and views untouched. Otherwise
                // both lists are replaced, and the button is enabled only if some banner has
                // isDraft equal to 1.
                if (responseObject != null && responseObject.size() > 0) {
                    listBanner.clear();
                    listBannerCopy.clear();
                    listBanner.addAll(responseObject);
                    listBannerCopy.addAll(listBanner);
                    adapter.notifyDataSetChanged();
                    tvTip.setVisibility(View.GONE);
                    layoutSet.setVisibility(View.VISIBLE);
                    boolean hasDraft = false;
                    for (int i = 0; i < listBanner.size(); i++) {
                        Banner banner = listBanner.get(i);
                        if (banner.getIsDraft() == 1) {
                            hasDraft = true;
                            break;
                        }
                    }
                    if (hasDraft) {
                        tvSet.setEnabled(true);
                    } else {
                        tvSet.setEnabled(false);
                    }
                }

            }
        }).sendRequest();
    }

    /**
     * Called by EventBus on the main thread when the link screen posts a SetLinkEvent; it updates
     * currentBanner and does nothing if no banner has been chosen.
     */
    public void onEventMainThread(SetLinkEvent event) {
        if (currentBanner != null) {
            int rtype = event.rType;
            int targetId = event.targetId;
            String protocol = TextUtils.isEmpty(event.protocol) ? "" : event.protocol;
            String url = TextUtils.isEmpty(event.url) ? "" : event.url;
            H5Info h5Info = event.h5Info;
            // With H5 info, every link field is copied and the banner is always flagged as
            // changed.
            if (h5Info != null) {
                currentBanner.setrType(rtype);
                currentBanner.setTargetId(targetId);
                currentBanner.setUrl(url);
                currentBanner.setH5Info(h5Info);
                currentBanner.setHasChangeUrl(true);
                currentBanner.setProtocol(protocol);
                layoutSet.setVisibility(View.VISIBLE);
                tvSet.setEnabled(true);
                adapter.notifyDataSetChanged();
            } else {
                // Without H5 info, nothing changes unless the protocol differs. Going from rType
                // -1 to 0 copies the fields but leaves the change flag alone and disables the
                // button; any other change sets the flag and enables it.
                if (!protocol.equals(currentBanner.getProtocol())) {
                    if (currentBanner.getrType() == -1 && rtype == 0) {
                        layoutSet.setVisibility(View.VISIBLE);
                        tvSet.setEnabled(false);
                    } else {

                        currentBanner.setHasChangeUrl(true);
                        layoutSet.setVisibility(View.VISIBLE);
                        tvSet.setEnabled(true);
                    }
                    currentBanner.setrType(rtype);
                    currentBanner.setTargetId(targetId);
                    currentBanner.setUrl(url);
                    currentBanner.setProtocol(protocol);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded to onPickedPhoto: code 4 is a crop result, 3 a
        // camera result, and 2 and 18 go to its two gallery handlers. Nothing is forwarded if no
        // handler is set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onPhotoCropResult(data);
                    }
                    break;

                case 2:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onGalleryResult2(data);
                    }

                    break;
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
            }
        }
    }


}
