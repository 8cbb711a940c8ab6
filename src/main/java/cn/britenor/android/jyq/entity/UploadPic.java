package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 上传的图片（代码未读取其字段）
 */
public class UploadPic implements Serializable {

}
