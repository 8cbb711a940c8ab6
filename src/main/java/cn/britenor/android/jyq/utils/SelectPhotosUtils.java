/*
 * Keeps the list of photos a screen shows, fills it from a gallery screen or the camera, and can
 * build upload data for it. showCamera and showMainCamera start activities with request codes 18,
 * 3, 23 and 24, and the host activity must forward its onActivityResult to setOnActivityResult.
 * That method adds entries through addPhoto or replaces slot 0 through addMainPhoto, and each
 * change passes mPhotoList to SetPictureCallback. mFileName carries the chosen or captured path
 * from each launch to its result. setUpdatePictureToOSS runs uploadPhoto off the UI thread, turns
 * the parallel picUrlList and pathList into url/width/height/size JSON, and gives that to
 * UpdateToOssCallback.after.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.GalleryActivity;
import cn.britenor.android.jyq.activity.SingleChooseGalleryActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UpdataImageTempVo;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.ActionSheetDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @DESCRIBE 选择照片工具类
 */
public class SelectPhotosUtils {
    /**
     * Main-photo flag kept as 0 or 1: addMainPhoto and setHasMainPhto set it to 1, removeMainPhoto
     * sets it to 0, and hasMainPhoto tests it.
     */
    private int picNum = 0;
    /**
     * Path that addPhoto and addMainPhoto read, so it must be set before either runs: a camera
     * launch sets it to the new file, and gallery results set it to each returned uri in turn.
     */
    private String mFileName = "";
    /**
     * Selection limit passed to GalleryActivity as "choose_photo_number".
     */
    private int maxSelectNumber;
    /**
     * Paths picked in the gallery, plus urls from setOnlinePhoto; sent back to the gallery screens
     * and used to drop repeats from request 18 results.
     */
    private ArrayList<String> listImageBean = new ArrayList<>();
    /**
     * Paths of camera shots; a delete removes a path from here when it is not in listImageBean.
     */
    private ArrayList<String> listTakePhoto = new ArrayList<>();

    private Activity activity;
    private SetPictureCallback setPictureCallback;

    /**
     * Live list shown by the caller; in the main-photo flow slot 0 holds the main photo or the
     * placeholder.
     */
    private List<Photo> mPhotoList = new ArrayList<>();
    private HashMap<String, Photo> uploadedPhotos = new HashMap<String, Photo>();
    /**
     * Parallel to pathList: entry i of both lists belongs to the same photo, and the upload task
     * depends on that.
     */
    private ArrayList<String> picUrlList = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * True only after a main photo comes from the camera (request 24); it raises the gallery limit
     * by one in showCamera.
     */
    private boolean takeMainPhoto = false;
    /**
     * Rebuilt on each upload run, in the same order as picUrlList.
     */
    private List<UpdataImageTempVo> ossPhotoList = new ArrayList<>();

    public SelectPhotosUtils(Activity activity, int maxSelectNumber, SetPictureCallback setPictureCallback) {
        this.activity = activity;
        this.maxSelectNumber = maxSelectNumber;
        this.setPictureCallback = setPictureCallback;
    }


    /**
     * Each call passes the whole live mPhotoList, not only the changed entry.
     */
    public interface SetPictureCallback {
        //添加图片
        void addPhotoToList(List<Photo> photoLists);
        //删除图片
        void deletePhotoFormList(List<Photo> photoLists);
    }

    /**
     * 图片上传回调
     */
    public interface UpdateToOssCallback {
        /**
         * Called from onPreExecute, on the UI thread, before any background work starts.
         */
        void before();

        void updateFailure();

        /**
         * Called from onPostExecute on the UI thread, with one JSON object per uploaded photo in
         * picUrlList order.
         */
        void after(List<JsonObject> ossList);
    }

    /**
     * 设置图片回调接口
     */
    public void setSetPictureCallback(SetPictureCallback setPictureCallback) {
        this.setPictureCallback = setPictureCallback;
    }

    /**
     * 获取系统默认图片
     */
    public Photo getPlaceholder(Context context) {
        // Builds an entry with delete set to false, which uploadPhoto skips; removeMainPhoto puts
        // it back at slot 0.
        Photo photo = new Photo();
        photo.setDelete(false);
        // Url joins ImageUtil's resource prefix with a fixed id string.
        photo.setUrl(ImageUtil.getResMipmap(context) + "2130903940");
        return photo;
    }

    /**
     * 设置在线的图片
     */
    public void setOnlinePhoto(List<Photo> onlinePhotoList) {
        // Only records each url in listImageBean so gallery screens show it as chosen; mPhotoList
        // is left unchanged.
        for (Photo photo : onlinePhotoList) {
            String localPath = photo.getUrl();
            listImageBean.add(localPath);
        }
    }

    /**
     * 响应打开相册，拍照，打开gridview选择照片返回的事件
     */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        // These codes match the ones used by showCamera (3, 18) and showMainCamera (24, 23).
        switch (requestCode){
            case 3:
                if (resultCode == Activity.RESULT_OK) {//拍照
                    // mFileName still holds the file path made when the camera was launched.
                    listTakePhoto.add(mFileName);
                    addPhoto(); //添加图片
                }
                break;
            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> imageUris = (List<String>) data.getSerializableExtra("jiyouliang.com.gridview_extra_key_image_uri_list");
                    // Drops any returned uri already in listImageBean, using the iterator's remove
                    // so the list can change during the loop; e.g. listImageBean [a] and result
                    // [a, b] leave only b to add.
                    for (Iterator<String> iterator = imageUris.iterator(); iterator.hasNext(); ) {
                        String imageUri = iterator.next();
                        for (int i = 0; i < listImageBean.size(); i++) {
                            if (imageUri.equals(listImageBean.get(i))) {
                                iterator.remove();
                            }
                        }
                    }
                    listImageBean.addAll(imageUris);
                    for (int i = 0; i < imageUris.size(); i++) {
                        // addPhoto reads mFileName, so it is reset to each uri before each call.
                        mFileName = imageUris.get(i);
                        addPhoto();
                    }
                }
                break;
            case 24:
                if (resultCode == Activity.RESULT_OK) {
                    listTakePhoto.add(mFileName);
                    addMainPhoto();//主图
                    // Set only for camera shots; a main photo from the gallery (request 23) leaves
                    // it unchanged.
                    takeMainPhoto = true;
                }
                break;
            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> mainPicUris = data.getStringArrayListExtra("main_pic_uri");
                    LogUtils.i(mainPicUris);
                    // Only the first returned uri is used as the main photo.
                    if(mainPicUris!=null && mainPicUris.size()>0){
                        mFileName=mainPicUris.get(0);
                        addMainPhoto();
                    }
                }
                break;
        }
    }

    /**
     * 删除图片，提示
     */
    public void removePhotoItem(final int index) {
        // Asks for confirmation first; index is read only when OK is pressed, so it must still be
        // valid in mPhotoList then.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.delete_photo);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the path from whichever tracking list holds it, checking gallery picks
                // first and camera shots otherwise.
                if (listImageBean.contains(mPhotoList.get(index).getLocalPath())) {
                    listImageBean.remove(mPhotoList.get(index).getLocalPath());
                } else {
                    listTakePhoto.remove(mPhotoList.get(index).getLocalPath());
                }
                mPhotoList.remove(index);
                if (setPictureCallback != null) {
                    setPictureCallback.deletePhotoFormList(mPhotoList);
                }

            }
        });
        builder.show();
    }

    /**
     * 是否有主图
     */
    public boolean hasMainPhoto() {
        return (picNum > 0);
    }

    /**
     * 设置为有主图
     */
    public void setHasMainPhto() {
        picNum = 1;
    }

    /**
     * 删除主图
     */
    public void removeMainPhoto() {
        // Asks for confirmation, then puts the placeholder in slot 0 in place of the main photo,
        // so the list keeps its size and later entries stay where they are.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.delete_photo);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Guard for an empty list, so get(0) and remove(0) have an entry.
                if (mPhotoList == null || mPhotoList.isEmpty()) {
                    return;
                }
                if (listImageBean.contains(mPhotoList.get(0).getLocalPath())) {
                    listImageBean.remove(mPhotoList.get(0).getLocalPath());
                } else {
                    listTakePhoto.remove(mPhotoList.get(0).getLocalPath());
                }
                mPhotoList.remove(0);
                mPhotoList.add(0, getPlaceholder(activity));
                picNum = 0;
                takeMainPhoto = false;
                if (setPictureCallback != null) {
                    setPictureCallback.deletePhotoFormList(mPhotoList);
                }
            }
        });
        builder.show();
    }

    /**
     * 显示相册/拍照选择
     */
    public void showCamera() {
        // Two-item sheet: gallery with request 18, camera with request 3.
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(activity.getString(R.string.photos), ActionSheetDialog.SheetItemColor.themeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent2 = new Intent(activity, GalleryActivity.class);
                                // Both current lists go to the gallery so it can mark photos
                                // already chosen.
                                intent2.putStringArrayListExtra("gallery_iamge_list", listImageBean);
                                intent2.putStringArrayListExtra("take_photo_list", listTakePhoto);
                                // When the main photo came from the camera, the limit is one
                                // higher: with maxSelectNumber 9 the gallery gets 10.
                                if(hasMainPhoto() && takeMainPhoto){
                                    intent2.putExtra("choose_photo_number", maxSelectNumber+1);
                                }else {
                                    intent2.putExtra("choose_photo_number", maxSelectNumber);
                                }
                                activity.startActivityForResult(intent2, 18);
                            }
                        })
                .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.themeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Creates the image folder if needed so the camera has somewhere
                                // to write.
                                File file = new File(FileUtil.saveImagePath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // Name from the current time in milliseconds, e.g. saveImagePath +
                                // "1000.jpg"; kept in mFileName so request 3 can add it.
                                mFileName = FileUtil.saveImagePath + System.currentTimeMillis() + ".jpg";
                                File file1 = new File(mFileName);
                                // An empty file is made in advance; if that fails the error is
                                // only printed and the camera is still started.
                                if (!file1.exists()) {
                                    try {
                                        file1.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 指定调用相机拍照后照片的储存路径
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
                                activity.startActivityForResult(cameraIntent, 3);
                            }
                        }).show();
    }


    /**
     * 显示相册/拍照选择（主图）
     */
    public void showMainCamera() {
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(activity.getString(R.string.photos), ActionSheetDialog.SheetItemColor.themeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Single-choice gallery with request 23; no limit is passed here.
                                Intent intent = new Intent(activity, SingleChooseGalleryActivity.class);
                                intent.putStringArrayListExtra("gallery_iamge_list", listImageBean);
                                intent.putStringArrayListExtra("take_photo_list", listTakePhoto);
                                activity.startActivityForResult(intent, 23);
                            }
                        })
                .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.themeColor,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File file = new File(FileUtil.saveImagePath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                mFileName = FileUtil.saveImagePath + System.currentTimeMillis() + ".jpg";
                                File file1 = new File(mFileName);
                                if (!file1.exists()) {
                                    try {
                                        file1.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 指定调用相机拍照后照片的储存路径
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
                                // Same camera flow as showCamera, but request 24 makes the result
                                // replace the main photo.
                                activity.startActivityForResult(cameraIntent, 24);
                            }
                        }).show();
    }

    /**
     * 图片处理(上传图片)
     * @param callback
     */
    public void setUpdatePictureToOSS(final UpdateToOssCallback callback){
        // A null callback returns at once, so nothing is uploaded.
        if(null == callback )return;
        // doInBackground runs on a worker thread and reads mPhotoList and the other fields that
        // the UI-thread methods also change.
        new AsyncTask<Void, Void, List<JsonObject>>() {
            @Override
            protected void onPreExecute() {
                callback.before();
            }

            @Override
            protected List<JsonObject> doInBackground(Void... params) {
                // Cleared so getOssPhotoList shows only the latest run.
                ossPhotoList.clear();
                // Fills picUrlList and pathList before the loop below reads them.
                uploadPhoto();
                List<JsonObject> ossList = new ArrayList<>();
                if (null != picUrlList && !picUrlList.isEmpty()) {
                    int size = picUrlList.size();
                    for (int i = 0; i < size; i++) {
                        String url = picUrlList.get(i).trim();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("url", url);
                        UpdataImageTempVo temp = new UpdataImageTempVo();
                        temp.setUrl(url);
                        if (!url.startsWith("http://")) {
                            ImageInfoUtil imageInfoUtil = new ImageInfoUtil(pathList.get(i));
                            jsonObject.addProperty("width", imageInfoUtil.getImageWidth());
                            jsonObject.addProperty("height", imageInfoUtil.getImageHight());
                            jsonObject.addProperty("size", imageInfoUtil.getImageSize());
                            temp.setWidth(imageInfoUtil.getImageWidth());
                            temp.setHeight(imageInfoUtil.getImageHight());
                            temp.setSize(imageInfoUtil.getImageSize());
                        } else {
                            // The key is the same url uploadPhoto stored, so the Photo's own
                            // width, height and size are reused.
                            Photo photo = uploadedPhotos.get(url);
                            jsonObject.addProperty("width", photo.getWidth());
                            jsonObject.addProperty("height", photo.getHeight());
                            jsonObject.addProperty("size", photo.getSize());
                            temp.setWidth(photo.getWidth());
                            temp.setHeight(photo.getHeight());
                            temp.setSize(photo.getSize());
                        }
                        ossList.add(jsonObject);
                        ossPhotoList.add(temp);
                    }
                }
                LogUtils.i(ossList);
                return ossList;
            }

            @Override
            protected void onPostExecute(List<JsonObject> ossList) {
                super.onPostExecute(ossList);
                callback.after(ossList);
            }
        }.execute();
    }

    /**
     * 获取图片路径列表
     * @return
     */
    public List<Photo> getPictureList(){
        // Returns the live list, so callers changing it change this object's state.
        return mPhotoList;
    }

    /**
     * 获取已上传的照片信息列表, size, width, height 等等
     * @return
     */
    public List<UpdataImageTempVo> getOssPhotoList(){
        return ossPhotoList;
    }


    /**
     * 照片列表是否是空的
     * @return
     */
    public boolean isNullPictureList(){
        return null == mPhotoList || mPhotoList.isEmpty();
    }

    /**
     * 上传图片
     */
    private void uploadPhoto() {
        // Only entries with isDelete() true are uploaded, so the placeholder is skipped. The two
        // arrays are sized to the whole list and filled by position, so skipped entries leave null
        // slots, while picUrlList and pathList hold only the uploaded entries.
        String picUrl;
        String pathUrl;
        String[] targetName = new String[mPhotoList == null ? 0 : mPhotoList.size()];
        String[] localPath = new String[targetName.length];
        picUrlList.clear();
        pathList.clear();
        if (mPhotoList != null) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                Photo photo = mPhotoList.get(i);
                if (photo.isDelete()) {
                    // Prefers a non-empty localPath, then url. An entry with neither gets an empty path.
                    if (mPhotoList.get(i).getLocalPath() != null && !mPhotoList.get(i).getLocalPath().isEmpty()) {
                        pathUrl = mPhotoList.get(i).getLocalPath();
                    } else if (mPhotoList.get(i).getUrl() != null) {
                        pathUrl = mPhotoList.get(i).getUrl();
                    } else {
                        pathUrl = "";
                    }
                    localPath[i] = pathUrl;
                    if (!pathUrl.startsWith("http://")) {
                        // Target name is user id + "/baby/" + current milliseconds + the file name
                        // after the last '/'; id 7, time 1000 and path "/a/p.jpg" give
                        // "7/baby/1000p.jpg".
                        picUrl = UserPreference.getCachedUser().getId() + "/baby/" + (System.currentTimeMillis()) + pathUrl.substring(pathUrl.lastIndexOf("/") + 1, pathUrl.length());
                        targetName[i] = picUrl;
                    } else {
                        // Remote urls are kept as they are and remembered with their Photo for
                        // their sizes.
                        picUrl = pathUrl;
                        targetName[i] = picUrl;
                        uploadedPhotos.put(picUrl, photo);
                    }
                    picUrlList.add(picUrl);
                    pathList.add(pathUrl);
                }
            }
            LogUtils.d("上传图片 picUrlList = " + picUrlList + "pathList = " + pathList);
            PhotoUploadData photoData = new PhotoUploadData();
            photoData.setTargetName(targetName);
            photoData.setLocalPath(localPath);
            // Both arrays go to UploadPicUtil, null slots included.
            UploadPicUtil.uploadMult(activity, photoData);
        }

    }

    /**
     * 添加图片
     */
    private void addPhoto() {
        Photo photo = new Photo();
        photo.setLocalPath(mFileName);
        photo.setUrl("file://" + photo.getLocalPath());
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        int size = mPhotoList.size();
        // Inserts before the last entry, so the entry at the end stays last; [A, X] becomes [A,
        // new, X], and an empty list puts it at 0.
        int index = size - 1;
        if (index < 0) {
            index = 0;
        }
        mPhotoList.add(index, photo);
        if (setPictureCallback != null) {
            setPictureCallback.addPhotoToList(mPhotoList);
        }
    }

    /**
     * 添加封面图片
     */
    private void addMainPhoto() {
        Photo photo = new Photo();
        photo.setLocalPath(mFileName);
        photo.setUrl("file://" + photo.getLocalPath());
        // Replaces slot 0 rather than inserting, so the list must already hold an entry there; on
        // an empty list nothing is added and a warning is logged.
        if (null != mPhotoList && !mPhotoList.isEmpty()) {
            mPhotoList.remove(0);
            mPhotoList.add(0, photo);
            picNum = 1;
            if (setPictureCallback != null) {
                setPictureCallback.addPhotoToList(mPhotoList);
            }
        } else {
            LogUtils.w("mPhoto list may be null !");
        }
    }
}
