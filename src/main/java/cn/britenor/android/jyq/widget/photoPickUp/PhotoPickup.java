/*
 * A FrameLayout showing a grid of picked photos followed by an add tile. The user can add photos
 * from the gallery, the camera, cropping, editing or a server library, delete them after
 * confirming, and upload them. mPhotoList is the one backing list shared with
 * PhotoSelectedAdapter: addPhoto inserts new entries before the trailing tile and drops the tile
 * once maxPhotoCount photos are present, and the delete dialog puts the tile back. Picking starts
 * an activity through the hosting BaseActivity, and the results arrive in OnPickedPhotoListener,
 * which sends each path to crop, edit or addPhoto. Uploading runs doUploadPhoto to fill picUrlList
 * and pathList in step, then UploadPhotoTask or a plain thread turns them into JSON items for the
 * callback.
 */
package cn.britenor.android.jyq.widget.photoPickUp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.GalleryActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.common.helper.OnStartDragListener;
import cn.britenor.android.jyq.businessModel.common.helper.SimpleItemTouchHelperCallback;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UpdataImageTempVo;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.FileUtil;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.utils.oss.UploadResult;
import cn.britenor.android.jyq.widget.ActionSheetDialog;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.CropImageView;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.ImageCropActivity;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;
import com.wq.photo.PhotoEffiectActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 图片添加控件类
 */
public class PhotoPickup extends FrameLayout implements OnStartDragListener,
        PhotoSelectedAdapter.Operation {

    public static final String TAG = PhotoPickup.class.getSimpleName();
    private Context context;

    private RecyclerView photoGridView;
    /**
     * Paths or URLs already placed in the grid. They are sent to GalleryActivity with the picker
     * intent, used to drop repeat picks in onGalleryResult, and removed again when a photo is
     * deleted.
     */
    private ArrayList<String> listImageBean = new ArrayList<String>();
    /**
     * Camera file paths added from onTakephotoResult, sent to GalleryActivity next to
     * listImageBean. A deleted photo whose path is not in listImageBean is removed from here
     * instead.
     */
    private ArrayList<String> listTakePhoto = new ArrayList<String>();
    /**
     * Backing list for the grid adapter. When an add tile is in use it stays at the end, and
     * addPhoto inserts at size - 1 to keep it there.
     */
    private ArrayList<Photo> mPhotoList = new ArrayList<Photo>();
    /**
     * Filled by doUploadPhoto for entries that already have an http URL, keyed by that URL, so the
     * upload loops can read their size, tag and description back.
     */
    private HashMap<String, Photo> uploadedPhotos = new HashMap<String, Photo>();
    /**
     * Filled by doUploadPhoto for local files, keyed by the generated upload target name. The
     * upload loops look up tag, isOrigin and desc here.
     */
    private HashMap<String, Photo> notUploadPhotos = new HashMap<String, Photo>();

    /**
     * Ids of server-library photos already added. onPhotoSelectedFormServer uses them to skip
     * repeats, and the delete dialog removes the deleted photo's id.
     */
    private List<Integer> photoFromServerIds = new ArrayList<Integer>();
    /**
     * True only while setAndInitPhotoList runs, so that rebuilding the grid does not fire
     * afterAddedPhoto for each restored photo.
     */
    private boolean justInit = false;

    private PhotoSelectedAdapter photoSelectedAdapter;
    /**
     * Cleared together with isDel when the list reaches maxPhotoCount and the add tile is dropped.
     * While it is false, tapping the last cell opens the photo instead of the picker.
     */
    private boolean isAdd = true;
    /**
     * False after addPhoto removed the add tile at the limit. The delete dialog reads it to know
     * it must append a new tile, then sets it back to true.
     */
    private boolean isDel = true;
    private int maxPhotoCount = 9; // 图片最大数量
    /**
     * -1 means not yet set. initAdapter sets it to 0 for a single-photo picker, otherwise to 3dp
     * the first time.
     */
    private int itemPadding = -1;
    private int numColunms = 4;
    private boolean showDelete = true;
    private boolean justButton = false;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Resource id of the add tile image. -1 means no tile (set when needPlusIcon is false), and 0
     * makes initAdapter use its built-in default.
     */
    private int addIconResId;
    private Activity activity;
    private GetOwnNameAfterClickListener getOwnNameAfterClickListener;
    private afterCropPhotoListener mAfterCropPhoto;
    private afterAddedPhotoListener mAfterAddedPhoto;
    private deletedAllPhotoListener mDeletedAllPhotoListener;
    /**
     * Floating snapshot of the dragged cell, shown and placed by the drag callback in
     * initLongTouchMove and hidden again in clearView.
     */
    private ImageView ivImageCache;
    private int ivImageCacheX;
    private int ivImageCacheY;
    /**
     * Set by the handler before the confirm dialog opens. The reused dialog's OK button reads it,
     * so it always deletes the position from the latest delete request.
     */
    private int deletePositon;
    /**
     * Static, so every PhotoPickup in the process shares it. It holds the last camera output file,
     * gallery path or crop result that the listener is working on.
     */
    private static String mFileName = "";
    private AlertDialog alertDialog;
    /**
     * Output URI of the latest crop started by startPhotoZoom. onPhotoCropResult reads it to find
     * the cropped file.
     */
    private Uri mUriFile = null;
    private boolean needCrop = false;
    private boolean needEdit;
    private int cropWidth;
    private int cropHeight;
    private boolean isCropCircle;
    /**
     * When false, onInterceptTouchEvent takes every touch so the grid cells get none. The drag
     * callback clears it during a drag and sets it again when idle.
     */
    private boolean itemClickAble = true;
    private boolean needPlusIcon = true;
    private String addIconUrl;
    private int itemPhotoWidth;
    private int itemPhotoHeight;
    private int photoListColumn = 3;
    private String ownName = "";

    public PhotoPickup(Context context) {
        super(context);
        init(context, null);
    }

    public PhotoPickup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public String getOwnName() {
        return ownName;
    }

    /**
     * 这个参数用于区分每一个photopickup相互之间区分的参数
     * @param ownName
     */
    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the gesture to this view's own onTouchEvent instead of to the
        // RecyclerView, which blocks taps and drags on the cells while itemClickAble is false.
        return !itemClickAble;
    }

    /**
     * 设置需要对图片进行裁剪
     * @param need 是否需要裁剪
     * @param width 裁剪宽度
     * @param height 裁剪高度
     */
    public void setNeedCrop(boolean need, int width, int height) {
        // The width and height are used both for the crop frame border and for the crop output
        // size in startPhotoZoom.
        this.needCrop = need;
        cropWidth = width;
        cropHeight = height;
    }

    public void setEditPhotoListColumn(int photoListColumn) {
        this.photoListColumn = photoListColumn;
    }

    /**
     *  设置需要编辑图片
     * @param need 是否需要编辑图片
     */
    public void setNeedEdit(boolean need) {
        // Editing and cropping exclude each other here: turning edit on turns crop off, and
        // turning edit off turns crop on. setNeedCrop called later can still set both.
        this.needEdit = need;
        needCrop = !need;
    }

    /**
     * 设置需要对图片进行圆形裁剪
     * @param need 是否需要对图片进行裁剪
     */
    public void setNeddCropToUserPicture(boolean need) {
        // A square 320dp crop. isCropCircle is set even when need is false, so a crop started
        // later through setNeedCrop will also be circular.
        int userPicturePreferenceWidth = DensityUtil.dp2px(320);
        this.isCropCircle = true;
        setNeedCrop(need, userPicturePreferenceWidth, userPicturePreferenceWidth);
    }

    public boolean isItemClickAble() {
        return itemClickAble;
    }

    public void setItemClickAble(boolean itemClickAble) {
        this.itemClickAble = itemClickAble;
    }

    public void setItemPhotoWidth(int itemPhotoWidth) {
        // Each size setter rebuilds the adapter and the touch helper, because the item size is
        // passed to PhotoSelectedAdapter only in its constructor.
        this.itemPhotoWidth = itemPhotoWidth;
        initAdapter();
    }

    public void setItemPhotoHeight(int itemPhotoHeight) {
        this.itemPhotoHeight = itemPhotoHeight;
        initAdapter();
    }

    public void setOnGetOwnNameAfterClickListener(GetOwnNameAfterClickListener getOwnNameAfterClickListener) {
        this.getOwnNameAfterClickListener = getOwnNameAfterClickListener;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // initAdapter replaces mItemTouchHelper every time it runs, so the drag goes to the helper
        // attached last.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    public void setOnAfterCropPhotoListener(afterCropPhotoListener listener) {
        this.mAfterCropPhoto = listener;
    }

    public void setOnAfterAddedPhotoListener(afterAddedPhotoListener afterAddedPhotoListener) {
        this.mAfterAddedPhoto = afterAddedPhotoListener;
    }

    public void setOnDeletedAllPhotoListener(deletedAllPhotoListener deletedAllPhotoListener) {
        this.mDeletedAllPhotoListener = deletedAllPhotoListener;
    }

    public OnPickedPhoto getOnPickedPhotoListener() {
        // Returns a new listener each time. All instances act on this view's shared fields, the
        // same as the one registered with the activity in init.
        return new OnPickedPhotoListener();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Styled attributes override the field defaults: 4 columns, at most 9 photos, delete
            // shown, no button-only mode, plus tile on, cells clickable.
            TypedArray typeArray = this.context.obtainStyledAttributes(attrs, R.styleable.PhotoPickup);

            // 列数
            numColunms = typeArray.getInt(R.styleable.PhotoPickup_photopickup_numColumns,
                    4);

            // 最大数量
            maxPhotoCount = typeArray.getInt(R.styleable.PhotoPickup_photopickup_maxCount, 9);

            showDelete = typeArray.getBoolean(
                    R.styleable.PhotoPickup_photopickup_showDelete, true);

            justButton = typeArray.getBoolean(
                    R.styleable.PhotoPickup_photopickup_justButton, false);

            needPlusIcon = typeArray.getBoolean(R.styleable.PhotoPickup_photopickup_needPlusIcon, true);

            itemClickAble = typeArray.getBoolean(R.styleable.PhotoPickup_photopickup_itemClickable, true);

            // Marks the view as having no add tile. initAdapter then never creates one, and
            // getPhotoListRealSize does not subtract one for it.
            if (!needPlusIcon) {
                addIconResId = -1;
            }

            typeArray.recycle();
        }

        // The layout is inflated without a parent and added at the end with addView, after the
        // adapter is attached.
        View view = View.inflate(this.context, R.layout.photo_pickup_layout,
                null);

        ivImageCache = (ImageView) view.findViewById(R.id.ivImageCache);

        photoGridView = (RecyclerView) view
                .findViewById(R.id.selectedPhotoList);

        // numColunms also changes behaviour elsewhere: with a single column, tapping a photo opens
        // the picker, and addPhoto inserts at the top when showDelete is off.
        photoGridView.setLayoutManager(new GridLayoutManager(this.context, numColunms));
        photoGridView.setNestedScrollingEnabled(false);

        // The context must be a BaseActivity; for any other context the cast throws a
        // ClassCastException.
        this.activity = (BaseActivity) this.context;

        if (this.activity != null) {
            BaseActivity baseActivity = (BaseActivity) this.activity;
            if (baseActivity != null) {
                // The activity keeps only one listener, so a second PhotoPickup on the same screen
                // replaces this one; ownName and GetOwnNameAfterClickListener are there to tell
                // the pickers apart.
                baseActivity.setOnPickedPhoto(new OnPickedPhotoListener());
            }
        }

        // Runs while mPhotoList is still empty, so the add tile is created here when addIconResId
        // is not -1.
        initAdapter();

        addView(view);
    }

    public void setAddIconResId(int addIconResId, int width, int height) {
        this.addIconResId = addIconResId;
        // Clears the photos as well, so that initAdapter sees an empty list and adds a tile with
        // the new icon. Picked photos are lost from the grid, but listImageBean is not cleared.
        this.mPhotoList.clear();
        this.itemPhotoWidth = width;
        this.itemPhotoHeight = height;
        initAdapter();
    }

    public void setAddIconUrl(String url, int width, int height) {
        addIconUrl = url;
        this.mPhotoList.clear();
        this.itemPhotoWidth = width;
        this.itemPhotoHeight = height;
        initAdapter();
    }

    private void initAdapter() {

        // The tile is created only for an empty list, so each caller clears mPhotoList first.
        // Calling this with photos already present keeps the current tile.
        if (mPhotoList.size() == 0 && addIconResId != -1) {
            Photo photo = new Photo();
            if (TextUtils.isEmpty(addIconUrl)) {
                photo.setDelete(false);
                if (addIconResId == 0) {
                    // An icon id of 0 falls back to a fixed resource given as a number string
                    // after the resource prefix.
                    photo.setUrl(ImageUtil.RES_TYPE + "2130903318");
                } else {
                    photo.setUrl(ImageUtil.RES_TYPE + addIconResId);
                }
            } else {
                // A tile built from a URL is marked deletable, unlike a resource-icon tile, so the
                // isDelete checks in getPhotoList and doUploadPhoto do not skip it.
                photo.setDelete(true);
                photo.setUrl(addIconUrl);
            }
            mPhotoList.add(photo);
        }

        // A single-photo picker gets no padding. This is checked before the -1 default so that it
        // also wins on later rebuilds.
        if (maxPhotoCount == 1) {
            itemPadding = 0;
        }
        if (itemPadding == -1) {
            itemPadding = DisplayUtil.dip2px(context, 3);
        }

        // A new adapter over the same mPhotoList object is created on every call; the older
        // adapter and touch helper are dropped along with their state.
        photoSelectedAdapter = new PhotoSelectedAdapter(context, mPhotoList,
                this, itemPhotoHeight, itemPhotoWidth, itemPadding, showDelete, this);

        photoSelectedAdapter.setPhotoOnClickListener(new PhotoSelectedAdapter.PhotoOnClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // The last cell is the add tile only while isAdd is true. Once the limit is
                // reached the last cell is a real photo and falls through to the viewer.
                if (position == mPhotoList.size() - 1 && isAdd) {
                    showCamera();
                } else {
                    // In a single-column layout every tap opens the picker, even on a photo.
                    if (numColunms == 1) {
                        showCamera();
                    } else {
                        // The position given to PhotoEffiectActivity comes back in
                        // onAddEffectBack, where it picks the photo to update. A bad position is
                        // caught and ignored here.
                        try {
                            Photo photo = mPhotoList.get(position);
                            if (photo != null) {
                                PhotoEffiectActivity.openActivityForResult(
                                        (BaseActivity) context, photo.getLocalPath(),
                                        position);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        photoGridView.setAdapter(photoSelectedAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(
                photoSelectedAdapter);

        // ItemTouchHelper gets drag rules from SimpleItemTouchHelperCallback and moves items
        // through the adapter passed to it.
        mItemTouchHelper = new ItemTouchHelper(callback);

        mItemTouchHelper.attachToRecyclerView(photoGridView);
    }

    public int getMaxPhotoCount() {
        return maxPhotoCount;
    }

    public void setMaxPhotoCount(int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
    }

    /**
     * 删除图片
     *
     * @param position
     */
    @Override
    public void delete(int position) {
        // The request goes through the handler, so the dialog opens on the handler's thread even
        // if the adapter calls this from somewhere else.
        Message mesage = new Message();
        mesage.what = -1;
        mesage.arg1 = position;
        handler.sendMessage(mesage);
    }

    /**
     * Handler built with no Looper argument, so it runs on the thread that created this view. Only
     * messages whose what is -1 are handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                deletePositon = msg.arg1;
                // The dialog is built once and reused. Its OK listener reads deletePositon when
                // clicked, not when it was built.
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.delete_photo);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A list of one entry holds only the add tile (or one photo while
                                // the tile is hidden), so nothing is deleted.
                                if (mPhotoList.size() == 1) {
                                    return;
                                } else {
                                    // The path is removed from whichever list holds it:
                                    // listImageBean by local path, then listImageBean by URL, and
                                    // only then listTakePhoto by local path.
                                    if (listImageBean.contains(mPhotoList
                                            .get(deletePositon).getLocalPath())) {
                                        listImageBean.remove(mPhotoList
                                                .get(deletePositon).getLocalPath());
                                    } else if (listImageBean.contains(mPhotoList
                                            .get(deletePositon).getUrl())) {
                                        listImageBean.remove(mPhotoList
                                                .get(deletePositon).getUrl());
                                    } else {
                                        listTakePhoto.remove(mPhotoList.get(
                                                deletePositon).getLocalPath());
                                    }
                                    // The photo is kept before removal so that its server id can
                                    // be removed from photoFromServerIds afterwards.
                                    Photo deletedPhoto = mPhotoList.get(deletePositon);
                                    mPhotoList.remove(deletePositon);
                                    // With maxPhotoCount 9, the full grid holds 9 photos and no
                                    // tile; deleting one leaves 8 = 9 - 1, so a tile is appended
                                    // and the size goes back to 9.
                                    if (mPhotoList.size() == maxPhotoCount - 1) {
                                        // isDel is false only when addPhoto removed the tile at
                                        // the limit, which keeps a second tile from being added.
                                        if (isDel == false) {
                                            Photo photo = new Photo();
                                            photo.setDelete(false);
                                            if (addIconResId == 0) {
                                                photo.setUrl(ImageUtil.RES_TYPE
                                                        + "2130903940");
                                            } else {
                                                photo.setUrl(ImageUtil.RES_TYPE + addIconResId);
                                            }
                                            mPhotoList.add(mPhotoList.size(), photo);
                                            photoSelectedAdapter.notifyDataSetChanged();
                                            isDel = true;
                                            isAdd = true;
                                        }
                                    }
                                    // A size of 1 after deletion means only the tile is left, so
                                    // the listener is told that the last photo is gone.
                                    if (mPhotoList.size() == 1 && mDeletedAllPhotoListener != null) {
                                        mDeletedAllPhotoListener.deletedAllPhoto();
                                    }
                                    photoSelectedAdapter.notifyDataSetChanged();
                                    // Removes the id by value with Integer.valueOf; remove(int)
                                    // would remove by index instead.
                                    if (photoFromServerIds != null && photoFromServerIds.size() > 0) {
                                        photoFromServerIds.remove(Integer.valueOf(deletedPhoto.getId()));
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.e("delete photo:" + e.toString());
                            }
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    alertDialog = builder.create();
                }
                // A dialog already on screen is dismissed first so that show() opens a fresh one.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog.show();
            }
        }
    };

    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Cropping needs one image, so the system picker is used with request code 2. Otherwise
        // the app gallery, which allows several images, is opened with code 18.
        if (needCrop) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                activity.startActivityForResult(intent, 2);
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(context, GalleryActivity.class);

            // The gallery receives the current selections and the count limit under these keys;
            // onGalleryResult reads its answer under different keys.
            intent.putStringArrayListExtra("gallery_iamge_list",
                    this.listImageBean);

            intent.putStringArrayListExtra("take_photo_list",
                    this.listTakePhoto);

            intent.putExtra("choose_photo_number", this.maxPhotoCount);
            try {
                activity.startActivityForResult(intent, 18);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {

        /**
         * 传递一个intent对象，开启手机相机获取拍照数据。
         */
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes to a new timestamped .jpg under FileUtil.saveImagePath. The folder and
        // an empty file are created first so the EXTRA_OUTPUT URI points at an existing path.
        File path = new File(FileUtil.saveImagePath);

        if (!path.exists()) {
            path.mkdirs();
        }

        // Stored in the static mFileName, which onTakephotoResult reads when the camera returns.
        mFileName = FileUtil.saveImagePath + System.currentTimeMillis()
                + ".jpg";
        File file = new File(mFileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        try {
            new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    .setData(Uri.fromFile(new File(mFileName)));
            context.sendBroadcast(openCameraIntent);

            // Request code 3. Any failure to start the camera is swallowed, leaving mFileName
            // pointing at the empty file.
            activity.startActivityForResult(openCameraIntent, 3);
        } catch (Exception e) {
        }
    }

    /**
     * 直接拍照
     */
    public void showCameraForTake() {
        // Tells the listener which picker was used before the camera opens, so the result can be
        // matched to this picker.
        if (getOwnNameAfterClickListener != null) {
            getOwnNameAfterClickListener.getOwnNameAfterClickListener(ownName);
        }
        takePhoto();
    }

    public void showCamera() {
        if (getOwnNameAfterClickListener != null) {
            getOwnNameAfterClickListener.getOwnNameAfterClickListener(ownName);
        }
        // Action sheet offering the picker or the camera. Both run selectPhoto or takePhoto with
        // the needCrop setting in force when tapped.
        new ActionSheetDialog(context).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(context.getString(R.string.photos), ActionSheetDialog.SheetItemColor.themeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                selectPhoto();
                            }
                        }).addSheetItem(context.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.themeColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto();
                    }
                }).show();
    }

    /**
     * 清除图片列表
     */
    public void clearPhotoList() {
        // Also empties both upload maps. photoFromServerIds is left as it is, and initAdapter puts
        // a fresh add tile back.
        if (mPhotoList != null) {
            mPhotoList.clear();
        }
        if (listImageBean != null) {
            listImageBean.clear();
        }
        if (listTakePhoto != null) {
            listTakePhoto.clear();
        }
        if (notUploadPhotos != null) {
            notUploadPhotos.clear();
        }
        if (uploadedPhotos != null) {
            uploadedPhotos.clear();
        }
        initAdapter();
    }

    /**
     * 获取图片列表
     *
     * @return
     */
    public ArrayList<Photo> getPhotoList() {
        // Returns a copy of mPhotoList without the add tile (isDelete false) and photo-library
        // entries. The grid's own list keeps its add tile.
        ArrayList<Photo> photoList = (mPhotoList == null ? null : new ArrayList<Photo>(mPhotoList));
        // A null or empty list yields the copy unchanged.
        int size = (photoList == null ? 0 : photoList.size());
        if (size > 0) {
            // Walks from the end so that each remove leaves the indexes still to be visited
            // unchanged.
            for (int i = size - 1; i >= 0; i--) {
                if (!photoList.get(i).isDelete() || photoList.get(i).isFromPhotoLib()) {
                    photoList.remove(i);
                }
            }
        }
        return photoList;
    }

    /**
     * 获取图片列表数量
     *
     * @return
     */
    public int getPhotoListRealSize() {
        // Example: three local photos, one http photo and the tile give size 5; minus 1 for the
        // tile gives 4, minus 1 for the http photo gives 3.
        int size = (mPhotoList == null ? 0 : mPhotoList.size());
        if (addIconResId != -1 && size > 0) {
            size -= 1;
        }

        if (size > 0) {
            for (Photo photo : mPhotoList) {
                if (photo.getUrl().startsWith("http://") || photo.getLocalPath().startsWith("http://")) {
                    size -= 1;
                }
            }
        }

        return size;
    }

    public List<Integer> getPhotoFromServerIds() {
        return this.photoFromServerIds;
    }

    public void setAndInitPhotoList(List<Photo> list) {
        // Suppresses afterAddedPhoto for every photo restored below. It is reset at the end even
        // when an exception stopped the loop.
        justInit = true;
        try {
            mPhotoList.clear();
            listImageBean.clear();
            listTakePhoto.clear();
            // Rebuilds the adapter on the now empty list so that the add tile is back before
            // addPhoto inserts the photos in front of it.
            initAdapter();
            int photoSize = list == null ? 0 : list.size();
            if (photoSize > 0) {
                for (int i = 0; i < photoSize; i++) {
                    // A photo with an http URL is added by URL, any other by its local path.
                    // Whichever is used is also added to listImageBean so later picks of it count
                    // as repeats.
                    if (list.get(i).getUrl().startsWith("http://")) {
                        addPhoto(list.get(i).getUrl(), list.get(i).getDesc(), list.get(i),
                                list.get(i).getIsOrigin());
                        listImageBean.add(list.get(i).getUrl());
                    } else {
                        addPhoto(list.get(i).getLocalPath(), list.get(i).getDesc(),
                                list.get(i), list.get(i).getIsOrigin());
                        listImageBean.add(list.get(i).getLocalPath());
                    }
                }
            }
        } catch (Exception e) {
        }
        justInit = false;
    }

    /**
     * Returns null and changes nothing for an empty url. Otherwise it builds a new Photo, inserts
     * it into mPhotoList, applies the count limit and refreshes the grid.
     */
    private Photo addPhoto(String url, String desc, final Photo photo,
                           final int isOrigin) {
        Photo newPhoto = null;

        if (!TextUtils.isEmpty(url)) {
            newPhoto = new Photo();
            newPhoto.setIsOrigin(isOrigin);
            LogUtils.d("PhotoPickup isOrigin:" + isOrigin);
            newPhoto.setDesc(desc);
            // Sizes are first copied from the given photo; for a local file they are then replaced
            // by values read from the file.
            newPhoto.setWidth(photo == null ? 0 : photo.getWidth());
            newPhoto.setHeight(photo == null ? 0 : photo.getHeight());

            if (url.startsWith("http://")) {
                newPhoto.setUrl(url);
            } else {
                newPhoto.setLocalPath(url);
                // If reading the file fails, the copied width and height stay and the size is left
                // unset.
                try {
                    ImageInfoUtil imageInfo = new ImageInfoUtil(url);
                    newPhoto.setWidth(imageInfo.getImageWidth());
                    newPhoto.setHeight(imageInfo.getImageHight());
                    newPhoto.setSize(imageInfo.getImageSize());
                } catch (Exception e) {
                }

                newPhoto.setUrl("file://" + newPhoto.getLocalPath());
            }

            // With delete shown, the tile is at the end, so insertion at size - 1 keeps it last.
            // Into an empty list, the photo goes at 0.
            if (showDelete) {
                if (mPhotoList.size() == 0) {
                    mPhotoList.add(mPhotoList.size(), newPhoto);
                } else {
                    mPhotoList.add(mPhotoList.size() - 1, newPhoto);
                }
            } else {
                // Without delete, a single-column picker that is not button-only puts the newest
                // photo first; all others append.
                if (numColunms == 1 && !justButton) {
                    mPhotoList.add(0, newPhoto);
                } else {
                    mPhotoList.add(newPhoto);
                }

            }

            // With maxPhotoCount 9, adding the ninth photo to 8 photos + tile makes 10 entries;
            // the last one, the tile, is removed and isAdd and isDel are cleared.
            if (mPhotoList.size() == maxPhotoCount + 1) {
                mPhotoList.remove(mPhotoList.size() - 1);
                isDel = false;
                isAdd = false;
            }
            // The photo is tagged with ownName before the listener sees it, so that several
            // pickers can be told apart. This is skipped during setAndInitPhotoList.
            if (justInit == false && mAfterAddedPhoto != null) {
                newPhoto.setTag(ownName);
                Log.v("tag", "addPhoto:" + newPhoto.toString());
                mAfterAddedPhoto.afterAddedPhoto(newPhoto);
            }
            photoSelectedAdapter.notifyDataSetChanged();
        }
        return newPhoto;
    }

    /**
     * Overloads without a source photo: width and height start at 0 and, for local files, come
     * from the file itself.
     */
    private Photo addPhoto(String url, String desc, final int isOrigin) {
        return addPhoto(url, desc, null, isOrigin);
    }

    private Photo addPhoto(String url, final int isOrigin) {
        return addPhoto(url, "", isOrigin);
    }

    /**
     * Handles activity results for this picker. Each method feeds the returned path or URI into
     * crop, edit or addPhoto.
     */
    private class OnPickedPhotoListener implements OnPickedPhoto {

        @Override
        public void onTakephotoResult(Intent data) {

            // The camera path is recorded even when it is only cropped. The cropped copy then
            // reaches the grid through onPhotoCropResult.
            listTakePhoto.add(mFileName);
            if (needCrop) {
                startPhotoZoom(Uri.fromFile(new File(mFileName)));
            } else {
                addPhoto(mFileName, 0);
            }
            // Edit starts after the photo was added, because startPhotoEdit sends getPhotoList to
            // the editor.
            if (needEdit) {
                startPhotoEdit();
            }
        }

        @Override
        public void onGalleryResult(Intent data) {
            if (data != null) {

                // The gallery answer holds a list of paths and, at matching indexes, an isOrigin
                // flag list.
                List<String> uriIntentList = (List<String>) data.getSerializableExtra("jiyouliang.com.gridview_extra_key_image_uri_list");
                ArrayList<Integer> integerList = data.getIntegerArrayListExtra("jiyouliang.com.gridview_extra_key_int_list");
                try {
                    // Paths already in listImageBean are dropped, so only new picks are added.
                    Iterator<String> iterator = uriIntentList.iterator();
                    while (iterator.hasNext()) {
                        String uri = iterator.next();
                        for (int i = 0; i < listImageBean.size(); i++) {
                            if (uri.equals(listImageBean.get(i))) {
                                iterator.remove();
                            }
                        }
                    }

                    // The new paths are recorded before any crop or add, so that later repeat
                    // checks see them.
                    listImageBean.addAll(uriIntentList);

                    // Each path is stored in the shared mFileName before use. With crop on,
                    // startPhotoZoom is called per path, but mUriFile keeps only the last crop
                    // output.
                    for (int i = 0; i < uriIntentList.size(); i++) {
                        mFileName = uriIntentList.get(i);
                        if (needCrop) {
                            startPhotoZoom(Uri.fromFile(new File(mFileName)));
                        } else {
                            try {
                                addPhoto(mFileName, integerList.get(i));
                            } catch (Exception ex) {
                                // A missing or short flag list falls back to isOrigin 0.
                                addPhoto(mFileName, 0);
                            }
                        }
                    }

                    // Edit runs once after all the picked photos have been added.
                    if (needEdit) {
                        startPhotoEdit();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onGalleryResult2(Intent data) {
            // The single URI from the system picker (request code 2) goes straight to crop.
            if (null != data) {
                startPhotoZoom(data.getData());
            }
        }

        @Override
        public void onPhotoCropResult(Intent result) {
            try {
                // A content URI is resolved to a file path through the DATA column. Any other
                // scheme is read with getPath.
                if (mUriFile != null && "content".equals(mUriFile.getScheme())) {
                    Cursor cursor = context.getContentResolver().query(
                            mUriFile, new String[]{MediaStore.Images.Media.DATA}, null,
                            null, null);
                    cursor.moveToFirst();
                    mFileName = cursor.getString(0);
                    cursor.close();
                } else {
                    mFileName = mUriFile.getPath();
                }

                // Added with isOrigin 0. If addPhoto returns null, the toString call throws and
                // the catch clears mFileName.
                Photo addedPhotoInfo = addPhoto(mFileName, 0);
                Log.v("tag", "onPhotoCropResult:" + addedPhotoInfo.toString());
                // The crop listener gets the same Photo object that was added to the grid.
                if (mAfterCropPhoto != null) {
                    mAfterCropPhoto.afterCropPhoto(addedPhotoInfo);
                }
            } catch (Exception e) {
                mFileName = "";
                e.printStackTrace();
            }
        }

        @Override
        public void onPhotoSelectedFormServer(Photo photo) {
            // Server photos are de-duplicated by id; their ids are exposed through
            // getPhotoFromServerIds. The added entry carries the id, so deleting it takes the id
            // out again. fromPhotoLib is set on the picked photo only, so getPhotoList keeps the
            // entry and the upload sends it.
            if (photo != null && !photoFromServerIds.contains(photo.getId())) {
                photo.setFromPhotoLib(true);
                photoFromServerIds.add(photo.getId());
                addPhoto(photo.getUrl(), 0).setId(photo.getId());
                listImageBean.add(photo.getUrl());
            }
        }

        @Override
        public void onPhotoEditBack(Intent data) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    List<Photo> photoList = new ArrayList<Photo>();
                    // mPhotoList now points at the edited list from the bundle. Its contents are
                    // copied out and it is emptied so that setAndInitPhotoList can rebuild from
                    // the copy; initAdapter then gives the adapter this new list object.
                    mPhotoList = bundle.getParcelableArrayList("photo_list");
                    photoList.addAll(mPhotoList);
                    mPhotoList.clear();
                    setAndInitPhotoList(photoList);

                }
            }
        }

        @Override
        public void onAddEffectBack(Intent data) {
            String newUrl = data.getStringExtra("photo_new_path");
            String oldUrl = data.getStringExtra("photo_path");
            // The position is the one sent by onPhotoClick to PhotoEffiectActivity; a missing
            // extra gives 0.
            int selectedPhotoPosition = data.getIntExtra("photo_position", 0);

            LogUtils.d("PhotoPickup, newUrl: " + newUrl);
            LogUtils.d("PhotoPickup, oldUrl: " + oldUrl);
            LogUtils.d("PhotoPickup, selectedPhotoPosition: " + selectedPhotoPosition);

            if (mPhotoList != null) {
                // The effect output replaces both the display URL and the local path of the
                // existing entry, and nothing else of it changes.
                Photo photo = mPhotoList.get(selectedPhotoPosition);
                if (photo != null) {
                    photo.setUrl(newUrl);
                    photo.setLocalPath(newUrl);
                    if (photoSelectedAdapter != null) {
                        photoSelectedAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    public interface deletedAllPhotoListener {
        void deletedAllPhoto();
    }

    public interface afterAddedPhotoListener {
        void afterAddedPhoto(Photo photo);
    }

    public interface afterCropPhotoListener {
        void afterCropPhoto(Photo photo);
    }

    public interface GetOwnNameAfterClickListener {
        void getOwnNameAfterClickListener(String ownName);
    }

    /**
     * Opens the editor through the hosting activity. onPhotoEditBack receives the edited list
     * under the same photo_list key.
     */
    public void startPhotoEdit() {
        Bundle bundle = new Bundle();
        bundle.putInt("max_photo_count", maxPhotoCount);
        bundle.putInt("photo_list_column", photoListColumn);
        bundle.putInt("from_type", 1007);
        // The photos alone are passed, without the add tile.
        bundle.putParcelableArrayList("photo_list", getPhotoList());
        bundle.putBoolean("is_flaw", false);
        PhotoEditActivity.startActivityForResult(activity, bundle);
    }

    private void startPhotoZoom(Uri uri) {
        // 裁剪后图片输出全路径
        String path = FileUtil.photoCachePath + "/"
                + System.currentTimeMillis() + ".jpg";

        // The output name uses the current time. A file with that name is deleted first so the
        // crop writes a new file.
        File tempFile = new File(path);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // onPhotoCropResult reads this URI, so starting a second crop before the first returns
        // replaces the output the first would have reported.
        mUriFile = Uri.fromFile(tempFile);

        // The crop frame and the output both use cropWidth and cropHeight. The style is a circle
        // only after setNeddCropToUserPicture.
        ImageCropActivity.init(uri)
                .setBorderWidth(cropWidth)
                .setBorderHeight(cropHeight)
                .setCropWidth(cropWidth)
                .setCropHeight(cropHeight)
                .setOutputUri(mUriFile)
                .setCropStyle(isCropCircle ? CropImageView.Style.CIRCLE : CropImageView.Style.RECTANGLE)
                .start(activity);
    }

    /**
     * Upload stages in call order: before, any number of progress updates, then either
     * uploadSuccessful or uploadFailure.
     */
    public interface IUploadToOssCallback {
        public void before();

        public void progressUpdate(int progress);

        public void uploadSuccessful(List<JsonObject> picItemList);

        public void uploadFailure();
    }

    /**
     * No-op base class, so callers override only the stages they need. Both upload methods take
     * this type.
     */
    public static class UploadToOssCallback implements IUploadToOssCallback {
        @Override
        public void before() {
        }

        @Override
        public void progressUpdate(int progress) {
        }

        @Override
        public void uploadSuccessful(List<JsonObject> picItemList) {
        }

        @Override
        public void uploadFailure() {
        }

    }

    /**
     * Runs an upload on an AsyncTask and also observes the uploader: doUploadPhoto passes the
     * running task to UploadPicUtil.uploadMult so that update can report progress.
     */
    class UploadPhotoTask extends AsyncTask<Void, Integer, List<JsonObject>> implements Observer {
        private UploadToOssCallback callback;
        /**
         * Counts successful file results; it keeps growing across results of the same task.
         */
        private int progress = 0;

        public UploadPhotoTask(UploadToOssCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute and onProgressUpdate run on the main thread, so callback stages here
            // can touch views.
            callback.before();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            callback.progressUpdate(values[0]);
        }

        @Override
        protected List<JsonObject> doInBackground(Void... voids) {
            // Any exception returns null, which onPostExecute reports through uploadFailure.
            ossPhotoList.clear();
            // picUrlList and pathList were filled side by side by doUploadPhoto, so index i of
            // both refers to the same photo.
            List<JsonObject> picItemList = new ArrayList<JsonObject>();
            try {
                doUploadPhoto();

                if (picUrlList != null && !picUrlList.isEmpty()) {
                    for (int i = 0, len = picUrlList.size(); i < len; i++) {
                        String url = picUrlList.get(i);
                        // Bad characters are replaced in the URL after trimming. The maps below
                        // are looked up with this cleaned string, not the stored key.
                        url = StringUtil.replaceBadChar(url.trim());
                        JsonObject obj = new JsonObject();
                        obj.addProperty("url", url);
                        UpdataImageTempVo ossPhoto = new UpdataImageTempVo();
                        ossPhoto.setUrl(url);
                        // Already-remote photos take their metadata from uploadedPhotos; local
                        // files take dimensions from the file and tag, isOrigin and desc from
                        // notUploadPhotos.
                        if (url.startsWith("http://")) {
                            Photo photo = uploadedPhotos.get(url);
                            if (photo != null) {
                                obj.addProperty("tag", photo.getTag());
                                obj.addProperty("width", photo.getWidth());
                                obj.addProperty("height", photo.getHeight());
                                obj.addProperty("size", photo.getSize());
                                obj.addProperty("desc", photo.getDesc());
                                obj.addProperty("isOrigin", photo.getIsOrigin());
                                ossPhoto.setWidth(photo.getWidth());
                                ossPhoto.setHeight(photo.getHeight());
                                ossPhoto.setSize(photo.getSize());
                                ossPhoto.setDesc(photo.getDesc());
                            }

                        } else {
                            ImageInfoUtil imageInfo = new ImageInfoUtil(pathList.get(i));
                            obj.addProperty("width", imageInfo.getImageWidth());
                            obj.addProperty("height", imageInfo.getImageHight());
                            obj.addProperty("size", imageInfo.getImageSize());
                            ossPhoto.setWidth(imageInfo.getImageWidth());
                            ossPhoto.setHeight(imageInfo.getImageHight());
                            ossPhoto.setSize(imageInfo.getImageSize());
                            Photo photo = notUploadPhotos.get(url);
                            if (photo != null) {
                                obj.addProperty("tag", photo.getTag());
                                obj.addProperty("isOrigin", photo.getIsOrigin());
                                obj.addProperty("desc", photo.getDesc());
                                ossPhoto.setDesc(photo.getDesc());
                            }
                        }
                        picItemList.add(obj);
                        ossPhotoList.add(ossPhoto);
                    }
                }
                LogUtils.i(picItemList);
            } catch (Exception e) {
                // The log call above and the JSON building are inside the same try, so a failure
                // anywhere yields null.
                return null;
            }
            return picItemList;
        }

        @Override
        protected void onPostExecute(List<JsonObject> picItemList) {
            // A null result reports failure; an empty list still counts as success.
            super.onPostExecute(picItemList);
            if (picItemList == null) {
                callback.uploadFailure();
            } else {
                callback.uploadSuccessful(picItemList);
            }
        }

        @Override
        public void update(Observable observable, Object data) {
            // data instanceof UploadResult
            if (data != null && data instanceof UploadResult && ((UploadResult) data).isSuccessful()) {
                // The value published is the one before the increment: the first success publishes
                // 0, the second 1.
                publishProgress(progress++);
            }
        }
    }

    /**
     * Upload target names, one per uploadable photo. Both upload paths read it right after
     * doUploadPhoto refills it.
     */
    private ArrayList<String> picUrlList = new ArrayList<String>();

    /**
     * Source paths or URLs matching picUrlList index for index.
     */
    private ArrayList<String> pathList = new ArrayList<String>();

    /**
     * 上传图片
     *
     * @throws Exception
     */
    private void doUploadPhoto() throws Exception {
        // The arrays are sized to the whole list, tile included. Entries skipped by the isDelete
        // check stay null in the string arrays and 0 in flags.
        int picSize = (mPhotoList == null ? 0 : mPhotoList.size());
        LogUtils.d("picUrlList picSize: " + picSize);
        String[] targetName = new String[picSize];
        String[] localPath = new String[picSize];
        int[] flags = new int[picSize];
        picUrlList.clear();
        pathList.clear();
        // picUrlList and pathList are cleared above even when mPhotoList is null, in which case no
        // upload is started.
        if (mPhotoList != null) {
            for (int i = 0; i < picSize; i++) {
                Photo photo = mPhotoList.get(i);
                // Only entries with isDelete set are uploaded, which leaves out the resource-icon
                // tile.
                if (mPhotoList.get(i).isDelete()) {
                    // The local path wins over the URL; with neither, an empty string is used.
                    if (!TextUtils.isEmpty(mPhotoList.get(i).getLocalPath())) {
                        localPath[i] = mPhotoList.get(i).getLocalPath();
                    } else if (!TextUtils.isEmpty(mPhotoList.get(i).getUrl())) {
                        localPath[i] = mPhotoList.get(i).getUrl();
                    } else {
                        localPath[i] = "";
                    }
                    // Local files get a new target name under the cached user's id, or under
                    // nologin when no user is cached.
                    if (!localPath[i].startsWith("http://")) {
                        if (UserPreference.getCachedUser() != null) {
                            // Example: user id 42, time 1000 and local path /sdcard/a/b.jpg give
                            // 42/photo/1000b.jpg.
                            targetName[i] = UserPreference.getCachedUser().getId() + "/photo/" + System.currentTimeMillis()
                                    + localPath[i].substring(localPath[i].lastIndexOf("/") + 1, localPath[i].length());
                        } else {
                            targetName[i] = "nologin/photo/" + System.currentTimeMillis()
                                    + localPath[i].substring(localPath[i].lastIndexOf("/") + 1, localPath[i].length());
                        }
                        notUploadPhotos.put(targetName[i], photo);
                    } else {
                        // A remote URL is used as its own target name and recorded in
                        // uploadedPhotos under that URL.
                        targetName[i] = localPath[i];
                        uploadedPhotos.put(localPath[i], photo);
                    }

                    picUrlList.add(targetName[i]);
                    pathList.add(localPath[i]);
                    // isOrigin is passed per photo in flags alongside the target name and path.
                    flags[i] = mPhotoList.get(i).getIsOrigin();
                }
            }

            LogUtils.d("上传图片 picUrlList = " + picUrlList + "pathList = " + pathList);
            PhotoUploadData photoUploadData = new PhotoUploadData();
            // The task id is the current time in milliseconds.
            photoUploadData.setTaskId(String.valueOf(System.currentTimeMillis()));
            photoUploadData.setTargetName(targetName);
            photoUploadData.setLocalPath(localPath);
            photoUploadData.setFlags(flags);
            // When a task is set, it is passed as the upload observer so its update method
            // receives the results. uploadPhotoTask keeps the last task made by
            // setUploadPictureToOSS, so the thread path uses it too once one exists.
            if (uploadPhotoTask != null) {
                UploadPicUtil.uploadMult(context, photoUploadData, uploadPhotoTask);
            } else {
                UploadPicUtil.uploadMult(context, photoUploadData);
            }
        }
    }

    /**
     * One value object per uploaded photo, rebuilt on each upload alongside the JSON items.
     */
    private List<UpdataImageTempVo> ossPhotoList = new ArrayList<UpdataImageTempVo>();
    /**
     * Set by setUploadPictureToOSS and kept afterwards.
     */
    private UploadPhotoTask uploadPhotoTask;

    /**
     * before() runs on the caller's thread, but uploadSuccessful and uploadFailure run on the new
     * background thread, not the main thread. As in UploadPhotoTask, an exception here is
     * reported as a failure.
     */
    public void setUploadPictureToOSSViaThread(final UploadToOssCallback callback) {
        callback.before();
        LogUtils.d("上传图片 start");
        // Builds the same JSON items as UploadPhotoTask, but without progress updates.
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ossPhotoList.clear();
                List<JsonObject> picItemList = new ArrayList<JsonObject>();
                try {
                    doUploadPhoto();

                    // An empty list of uploadable photos still ends in uploadSuccessful with an
                    // empty list.
                    if (picUrlList != null && !picUrlList.isEmpty()) {
                        for (int i = 0, len = picUrlList.size(); i < len; i++) {
                            String url = picUrlList.get(i);
                            url = StringUtil.replaceBadChar(url.trim());
                            JsonObject obj = new JsonObject();
                            obj.addProperty("url", url);
                            UpdataImageTempVo ossPhoto = new UpdataImageTempVo();
                            ossPhoto.setUrl(url);
                            if (url.startsWith("http://")) {
                                Photo photo = uploadedPhotos.get(url);
                                if (photo != null) {
                                    obj.addProperty("tag", photo.getTag());
                                    obj.addProperty("width", photo.getWidth());
                                    obj.addProperty("height", photo.getHeight());
                                    obj.addProperty("size", photo.getSize());
                                    obj.addProperty("isOrigin", photo.getIsOrigin());
                                    LogUtils.d("upload: " + photo.getUrl() + ", width:" + photo.getWidth() + ", height:" + photo.getHeight());
                                    obj.addProperty("desc", photo.getDesc());
                                    ossPhoto.setWidth(photo.getWidth());
                                    ossPhoto.setHeight(photo.getHeight());
                                    ossPhoto.setSize(photo.getSize());
                                    ossPhoto.setDesc(photo.getDesc());
                                }

                            } else {
                                ImageInfoUtil imageInfo = new ImageInfoUtil(pathList.get(i));
                                obj.addProperty("width", imageInfo.getImageWidth());
                                obj.addProperty("height", imageInfo.getImageHight());
                                obj.addProperty("size", imageInfo.getImageSize());
                                ossPhoto.setWidth(imageInfo.getImageWidth());
                                ossPhoto.setHeight(imageInfo.getImageHight());
                                ossPhoto.setSize(imageInfo.getImageSize());
                                Photo photo = notUploadPhotos.get(url);
                                if (photo != null) {
                                    obj.addProperty("tag", photo.getTag());
                                    obj.addProperty("isOrigin", photo.getIsOrigin());
                                    obj.addProperty("desc", photo.getDesc());
                                    ossPhoto.setDesc(photo.getDesc());
                                }
                            }
                            picItemList.add(obj);
                            ossPhotoList.add(ossPhoto);
                        }
                    }
                    // Called inside the try, so an exception thrown by the callback itself also
                    // leads to uploadFailure.
                    callback.uploadSuccessful(picItemList);
                    LogUtils.d("上传图片 joined");
                } catch (Exception e) {
                    LogUtils.d("上传图片 failure: " + e.toString());
                    callback.uploadFailure();
                    e.printStackTrace();
                }
            }
        });
        uploadThread.start();
    }

    /**
     * A null callback starts nothing. Each call replaces uploadPhotoTask with a new task.
     */
    public void setUploadPictureToOSS(final UploadToOssCallback callback) {
        if (callback != null) {
            uploadPhotoTask = new UploadPhotoTask(callback);
            uploadPhotoTask.execute();
        }
    }

    /**
     * 施加长按事件的手势拖动的效果，拖动元素可交换位置
     *
     * @param rv    要加入效果的视图
     * @param datas 视图里元素的数据数组
     */
    private void initLongTouchMove(final RecyclerView rv, final List<Photo> datas) {

        //自定义的item touch helper的回调
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {

            /**
             * 拖动期间显示在屏幕上的条目缓存图
             */
            Bitmap cacheBitmap = null;
            // These drag fields are kept by this callback but not read in the code shown.
            float dX;
            float dY;
            /** 拖动的开始位置和结束位置 **/
            int fromPos = 0;
            // Positions from the latest onMove call.
            int toPos = 0;

            /**
             * 定义拖动跟滑动的方向
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // A grid layout may drag in all four directions and never swipe; any other layout
                // drags vertically and swipes to start or end.
                int dragFlags;
                int swipeFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                LogUtils.d("ItemTouchHelper actionState:" + actionState);


                // At idle, cells can be tapped again and the grid is refreshed after 300 ms so
                // bound views match the data after swaps.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    itemClickAble = true;
                    try {
                        // A failure to schedule the refresh is ignored.
                        MyApplication.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                photoSelectedAdapter.notifyDataSetChanged();
                            }
                        }, 300);
                    } catch (Exception ex) {
                    }
                }

                /**
                 * 开始拖动时，把被拖动条目的缓存图显示在ivImageCache上
                 */
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        // Any non-idle state blocks taps through onInterceptTouchEvent, vibrates
                        // for 70 ms and builds a bitmap of the cell for ivImageCache.
                        itemClickAble = false;
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                        /**
                         * 1）创建ItemView的缓存DrawingCache
                         */
                        viewHolder.itemView.setDrawingCacheEnabled(true);
                        // The cell is measured with UNSPECIFIED specs before the drawing cache is
                        // built.
                        viewHolder.itemView.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        // A copy of the drawing cache is kept because the cache is turned off
                        // right after.
                        viewHolder.itemView.buildDrawingCache(true);

                        /**
                         * 2）取得缓存中的图片
                         */
                        cacheBitmap = Bitmap.createBitmap(viewHolder.itemView.getDrawingCache());

                        /**
                         * 3）关闭缓存
                         */
                        viewHolder.itemView.setDrawingCacheEnabled(false);

                        /**
                         * 4）设置靠近手指的图片
                         */
                        if (ivImageCache != null && cacheBitmap != null) {
                            // ivImageCache shows the cell snapshot, since onChildDraw below draws
                            // nothing for the dragged cell itself.
                            ivImageCache.setVisibility(View.VISIBLE);
                            ivImageCache.setImageBitmap(cacheBitmap);

                            /**
                             * 5）设置ivImageCache的绝对布局位置
                             */

                            Point point = new Point();
                            DisplayUtil.getViewLocation(viewHolder.itemView, point);
                            ivImageCache.setX(point.x);
                            // The snapshot is placed at the cell's on-screen position, moved up by
                            // one cell height.
                            ivImageCache.setY(point.y - viewHolder.itemView.getHeight());
                        }
                    } catch (Exception ex) {
                    }
                }
                // super is called after the snapshot work, for every state.
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 在clearView中可以自定义手指释放后的效果
             *
             * @param recyclerView
             * @param viewHolder
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The snapshot is recycled and cleared when the finger lifts, and ivImageCache is
                // hidden.
                if (cacheBitmap != null) {
                    cacheBitmap.recycle();
                    cacheBitmap = null;
                }

                ivImageCache.setVisibility(View.GONE);
            }

            /**
             * 不绘制默认的拖动效果
             */
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            }

            /**
             * 交换位置，最后一项不参与交换
             *
             * @param recyclerView
             * @param viewHolder
             * @param target
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                this.fromPos = viewHolder.getAdapterPosition();
                // The last index holds the add tile while one is shown, so any move from or onto
                // it is refused.
                int position = mPhotoList.size() - 1;
                this.toPos = target.getAdapterPosition();

                // The swap is applied to datas, but the refused and the accepted case both return
                // true.
                if (this.fromPos != position && this.toPos != position) {
                    try {
                        Collections.swap(datas, fromPos, toPos);
                        photoSelectedAdapter.notifyItemMoved(fromPos, toPos);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    LogUtils.d("ItemTouchHelper onMove");
                    return true;
                }

                // A refused move still returns true to the helper.
                return true;
            }

            /**
             * 滑动结束时只记录日志
             *
             * @param viewHolder
             * @param direction
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Swipes only log; the swiped item stays in the data.
                LogUtils.d("ItemTouchHelper onSwiped");
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };

        // This helper attaches to rv next to the one made in initAdapter.
        ItemTouchHelper helper = new ItemTouchHelper(simpleItemTouchCallback);
        helper.attachToRecyclerView(rv);
    }
}
