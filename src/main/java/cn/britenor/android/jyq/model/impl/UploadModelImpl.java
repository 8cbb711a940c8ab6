/*
 * Uploads images to a single upload endpoint and tags each request with a numeric type. The avatar
 * methods pass one path to uploadFile, while the dynamic methods pass a File array to uploadFiles,
 * which compresses each image first. Both then hand their params to postUpload. If building the
 * parameters throws FileNotFoundException, the stack trace is printed and no request is posted, so
 * the handler receives nothing.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import cn.britenor.android.jyq.model.IUploadModel;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;
import cn.britenor.android.jyq.utils.image.ImageCompressUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 上传相关Model
 */
public class UploadModelImpl implements IUploadModel {

    //注册
    @Override
    public void uploadRegistAvatar(Context context, String filePath, HttpResponHandler handler) {
      uploadFile(context,filePath,1,handler);
    }

    //个人
    @Override
    public void uploadPersonAvatar(Context context,String filePath, HttpResponHandler handler) {
       uploadFile(context,filePath,2,handler);
    }

    //动态
    @Override
    public void uploadDynamicAvatar(Context context, File[] filePath, HttpResponHandler handler) {

        // Without a caller type, dynamic uploads use 4, while uploadDynamicAvatarWithType lets the
        // caller pick the code instead.
        uploadFiles(context,filePath,4,handler);

    }

    //动态带分类
    @Override
    public void uploadDynamicAvatarWithType(Context context, File[] filePath,int type, HttpResponHandler handler) {
       uploadFiles(context,filePath,type,handler);
    }


    /**
     * 单文件上传
     */
    public void uploadFile(Context context,String filePath,int type,HttpResponHandler handler){
        HttpParams params = ParamUtils.getParams();
        try {
            // new File does not check that the path exists; the caught exception can only come
            // from params.put, and if it is thrown, type is never added and nothing is posted.
            params.put("filedata",new File(filePath));
            params.put("type",type);
            postUpload(context,params,handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多文件上传，上传前压缩图片
     */
    public void uploadFiles(Context context,File[]files,int type,HttpResponHandler handler){
        HttpParams params = ParamUtils.getParams();
        int i = 0;
        try {
            // An empty array posts only the type field, with no file fields.
            for(File file:files){
                File tempF =null;

               tempF= ImageCompressUtil.compressImage(context,file.getAbsolutePath());

                // Field names come from the i counter in array order, so three files become
                // filedata0, filedata1 and filedata2, and the file returned by compressImage is
                // uploaded in place of the original.
                params.put("filedata" + i++, tempF);
            }
            params.put("type",type);
            postUpload(context,params,handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传接口
     */
    public void postUpload(Context context,HttpParams params,HttpResponHandler handler){
        // Both single-file and multi-file uploads end here, so changing this URL moves all four
        // upload kinds.
        HttpRequst.post(context, "https://www.server.example/api/AppAction/api/upload/uploadPics", params, handler);
    }
}
