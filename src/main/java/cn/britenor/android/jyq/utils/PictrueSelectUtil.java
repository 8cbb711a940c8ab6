/*
 * Collects photos for an Activity from a gallery screen or the camera, keeps them as Photo objects
 * in mPhotoList, and later hands them to an upload together with their sizes. showCamera launches
 * either source, with request code 18 for the gallery or 3 for the camera. The host Activity must
 * pass its results to setOnActivityResult, which turns each new path into a Photo through addPhoto
 * and notifies the SetPictureCallback. setUpdatePictureToOSS then runs uploadPhoto on a background
 * thread and reports one JSON object per chosen photo.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.GalleryActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UpdataImageTempVo;
import cn.britenor.android.jyq.preferences.UserPreference;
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

public class PictrueSelectUtil {
    private Activity activity;
    private int maxSelectNumber;
    /**
     * Path of the photo being added; it is set before the camera starts so the result handler can
     * use it, and it is overwritten for each gallery path before addPhoto reads it.
     */
    private String mFileName = "";
    /**
     * Paths picked from the gallery; sent back to GalleryActivity, used to skip repeats, and used
     * to decide which list a deletion updates.
     */
    private ArrayList<String> listImageBean = new ArrayList<>();    //默认数据源;
    private ArrayList<String> listTakePhoto = new ArrayList<>();
    /**
     * Photos in the order they were added; this list is passed to the callbacks and read by
     * uploadPhoto.
     */
    private List<Photo> mPhotoList = new ArrayList<>();
    private SetPictureCallback setPictureCallback;//回调数据源
    private HashMap<String, Photo> uploadedPhotos = new HashMap<>();
    /**
     * Filled together by uploadPhoto: entry i here is the upload name or address, and entry i of
     * pathList is its source path, so the two stay the same length.
     */
    private ArrayList<String> picUrlList = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * One UpdataImageTempVo per uploaded photo, rebuilt on each upload run.
     */
    private List<UpdataImageTempVo> ossPhotoList = new ArrayList<>();

    public PictrueSelectUtil(Activity activity, int maxSelectNumber, SetPictureCallback setPictureCallback) {
        this.activity = activity;
        this.maxSelectNumber = maxSelectNumber;
        this.setPictureCallback = setPictureCallback;
    }

    /**
     * 设置数据源回调
     */
    public void setSetPictureCallback(SetPictureCallback setPictureCallback) {
        this.setPictureCallback = setPictureCallback;
    }

    /**
     * 处理返回
     */
    public void setOnActivityResult(int requestCode, int resultCode, Intent intent){
        // The codes 3 and 18 match those passed to startActivityForResult in showCamera; other
        // codes and cancelled results change nothing.
        switch (requestCode) {
            case 3://相机
                if (resultCode == Activity.RESULT_OK) {
                    listTakePhoto.add(mFileName);
                    addPhoto();
                }
                break;
            case 18://相册
                if (resultCode == Activity.RESULT_OK) {
                    //获取参数值
                    List<String> extra = (List<String>) intent.getSerializableExtra("jiyouliang.com.gridview_extra_key_image_uri_list");
                    // Drops paths that were picked earlier, so re-selecting an image does not add
                    // a second Photo for it.
                    Iterator<String> iterator = extra.iterator();
                    while (iterator.hasNext()){
                        String next = iterator.next();
                        for (int i = 0; i < listImageBean.size(); i++) {
                            if (next.equals(listImageBean.get(i))) { // 过滤相同
                                iterator.remove();
                            }
                        }
                    }

                    //添加到数据源
                    listImageBean.addAll(extra);
                    // Each new path goes through mFileName because addPhoto reads it from there,
                    // so the callback fires once per added photo.
                    for (int i = 0; i <extra.size() ; i++) {
                        mFileName = extra.get(i);
                        addPhoto();
                    }
                }
                break;
        }
    }

    /**
     * 删除图片回调
     */
    public void removePhotoItem(final int index){
        // The index refers to mPhotoList and must be in range; nothing changes unless the user
        // confirms.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The path is looked up before the Photo is removed, because after the
                        // removal the index would point at a different entry.
                        if(listImageBean.contains(mPhotoList.get(index).getLocalPath())){

                            listImageBean.remove(mPhotoList.get(index).getLocalPath());
                        }else{
                            listTakePhoto.remove(mPhotoList.get(index).getLocalPath());
                        }
                        mPhotoList.remove(index);
                        if (setPictureCallback != null) {
                            setPictureCallback.deletePhotoFormList(mPhotoList);
                        }
                    }
                })
                .show();
    }

    /**
     * 选择图片来源：相册或拍照
     */
     public void showCamera(){
         new ActionSheetDialog(activity)
                 .builder()
                 .setCancelable(true)
                 .setCanceledOnTouchOutside(true)
                 .addSheetItem(activity.getString(R.string.photos), ActionSheetDialog.SheetItemColor.themeColor,
                         new ActionSheetDialog.OnSheetItemClickListener() {
                             @Override
                             public void onClick(int which) {
                                 Intent startIntent = new Intent(activity, GalleryActivity.class);
                                 startIntent.putStringArrayListExtra("gallery_iamge_list",listImageBean);
                                 startIntent.putStringArrayListExtra("take_photo_list",listTakePhoto);
                                 startIntent.putExtra("choose_photo_number",maxSelectNumber);
                                 activity.startActivityForResult(startIntent, 18);
                             }
                         })
                 .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.themeColor,
                         new ActionSheetDialog.OnSheetItemClickListener() {
                             @Override
                             public void onClick(int which) {
                                 //启动拍照
                                 Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                 // The cache directory and an empty target file are created first
                                 // so the camera has a file to write into.
                                 File dir = new File(FileUtil.photoCachePath);
                                 if (!dir.exists()) dir.mkdirs();
                                 // The millisecond timestamp gives each capture a new file name,
                                 // which stays in mFileName until the result comes back.
                                 mFileName = FileUtil.photoCachePath + System.currentTimeMillis() + ".jpg";
                                 File photoFile = new File(mFileName);
                                 if (!photoFile.exists())
                                     try {
                                         photoFile.createNewFile();
                                     } catch (IOException e) {
                                         e.printStackTrace();
                                     }
                                 cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                 activity.startActivityForResult(cameraIntent, 3);
                             }
                         }).show();
    }

    /**
     * 上传图片到oss回调，只有网络图片会保存更多的信息，本地图片全部新增
     */
    public void setUpdatePictureToOSS(final UpdateToOssCallback updateToOssCallback){
        // With a null callback no upload run starts at all.
        if(updateToOssCallback!=null){
            new AsyncTask<Void,Void,List<JsonObject>>(){
                @Override
                protected void onPreExecute() {
                    updateToOssCallback.before();
                }

                @Override
                protected List<JsonObject> doInBackground(Void... params) {
                    //清空集合,for循环
                    ossPhotoList.clear();
                    // Starts the upload and fills picUrlList and pathList, which the loop below
                    // reads.
                    uploadPhoto();
                    List<JsonObject> list = new ArrayList<>();
                    if (!(picUrlList == null || picUrlList.isEmpty())) {
                        int size = picUrlList.size();
                        for (int i = 0; i < size; i++) {
                            String url = picUrlList.get(i).trim();
                            JsonObject obj = new JsonObject();
                            obj.addProperty("url", url);
                            UpdataImageTempVo photo = new UpdataImageTempVo();
                            photo.setUrl(url);
                            if(url.startsWith("http://")){ //网络图片
                                Photo photo2 = uploadedPhotos.get(url);
                                obj.addProperty("width", photo2.getWidth());
                                obj.addProperty("height", photo2.getHeight());
                                obj.addProperty("size", photo2.getSize());
                                photo.setWidth(photo2.getWidth());
                                photo.setHeight(photo2.getHeight());
                                photo.setSize(photo2.getSize());
                            }else{//本地图片
                                // pathList.get(i) is the source of picUrlList.get(i) because
                                // uploadPhoto appends to both lists together; the dimensions and
                                // size are read from that local file.
                                ImageInfoUtil info = new ImageInfoUtil(pathList.get(i));
                                obj.addProperty("width", info.getImageWidth());
                                obj.addProperty("height", info.getImageHight());
                                obj.addProperty("size", info.getImageSize());
                                photo.setWidth(info.getImageWidth());
                                photo.setHeight(info.getImageHight());
                                photo.setSize(info.getImageSize());
                            }
                            list.add(obj);
                            ossPhotoList.add(photo);
                        }
                    }
                    LogUtils.i(list);
                    return list;
                }

                @Override
                protected void onPostExecute(List<JsonObject> list) {
                    super.onPostExecute(list);
                    // Runs on the UI thread with one JSON object per uploaded photo, each holding
                    // url, width, height and size.
                    updateToOssCallback.after(list);
                }
            }.execute();
        }
    }
    /**
     * 获取图片列表
     */
    public List<Photo> getPictureList() {
        // Returns the live list, not a copy, so the caller's changes also change what uploadPhoto
        // sends.
        return mPhotoList;
    }

    /**
     * ossphoto的集合，providerid用
     */
    public List<UpdataImageTempVo> getOssPhotoList() {
        // Holds data only once an upload run has finished; during a run it is being rebuilt.
        return ossPhotoList;
    }

    public boolean isNullPictureList() {
        return mPhotoList == null || mPhotoList.isEmpty();
    }


    /**
     * Builds the upload request from mPhotoList and records the names it used. The arrays are
     * sized to the whole list, but only photos whose isDelete() is true fill their slot, so other
     * slots stay null or 0.
     */
    private void uploadPhoto() {
        String[] targetName, localPaths;
        int[] flags;
        int length = mPhotoList == null ? 0 : mPhotoList.size();
        targetName = new String[length];
        localPaths = new String[length];
        flags = new int[length];

        picUrlList.clear();
        pathList.clear();

        if (mPhotoList != null) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                Photo photo = mPhotoList.get(i);
                if (photo.isDelete()) {
                    String localPath = mPhotoList.get(i).getLocalPath() != null ?
                            mPhotoList.get(i).getLocalPath()
                            : (mPhotoList.get(i).getUrl() != null ?
                            mPhotoList.get(i).getUrl() : "");
                    localPaths[i] = localPath;
                    if (!localPath.startsWith("http://")) { //本地上传
                        // Needs a cached user. The name joins the user id, "/evaluate/", the
                        // current milliseconds and the file name after the last slash, with no
                        // separator between the last two: "/a/b.jpg" at time 1000 gives
                        // "<id>/evaluate/1000b.jpg".
                        targetName[i] = UserPreference.getCachedUser().getId() + "/evaluate/" + System.currentTimeMillis()
                                + localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
                    } else {
                        // Remote photos keep their address as the name and are remembered for the
                        // size lookup in setUpdatePictureToOSS.
                        targetName[i] = localPath;
                        uploadedPhotos.put(localPath, photo);
                    }
                    picUrlList.add(targetName[i]);
                    pathList.add(localPaths[i]);
                    flags[i] = mPhotoList.get(i).getIsOrigin();
                }

            }
            LogUtils.d("上传图片 picUrlList = " + picUrlList + "pathList = " + pathList);
            PhotoUploadData data = new PhotoUploadData();
            data.setTaskId("");
            data.setTargetName(targetName);
            data.setLocalPath(localPaths);
            data.setFlags(flags);
            // When called from setUpdatePictureToOSS, this runs on the background thread.
            UploadPicUtil.uploadMult(activity, data);

        }


    }

    /**
     * Both methods receive the live mPhotoList: deletePhotoFormList after a confirmed removal, and
     * addPhotoToList after each single addition.
     */
    public interface SetPictureCallback {
        void deletePhotoFormList(List<Photo> mPhotoList);
        void addPhotoToList(List<Photo> mPhotoList);
    }

    /**
     * before and after wrap each upload run started by setUpdatePictureToOSS, and both run on the
     * UI thread.
     */
    public interface UpdateToOssCallback{
       void before();
       void after(List<JsonObject> ossList);
       void updateFailure();
    }

    private void addPhoto() {
        Photo photo = new Photo();
        photo.setLocalPath(mFileName);
        photo.setUrl("file://" + photo.getLocalPath());
        if (null == mPhotoList) {
            mPhotoList = new ArrayList<>();
        }
        mPhotoList.add(photo);
        if (null != setPictureCallback) {
            setPictureCallback.addPhotoToList(mPhotoList);
        }
    }


}
