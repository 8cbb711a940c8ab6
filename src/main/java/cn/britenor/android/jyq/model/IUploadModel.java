/*
 * Declares image uploads: one file path for a registration or personal avatar, or a File array for
 * a dynamic, optionally with a caller-chosen type code; each result reaches the handler.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

import java.io.File;

public interface IUploadModel {

    //注册头像
    public void uploadRegistAvatar(Context context, String filePath, HttpResponHandler handler);

    //个人头像
    public void uploadPersonAvatar(Context context, String filePath, HttpResponHandler handler);

    //动态头像
    public void uploadDynamicAvatar(Context context, File[] filePath, HttpResponHandler handler);

    //动态头像带分类
    public void uploadDynamicAvatarWithType(Context context, File[] filePath, int type, HttpResponHandler handler);
}
