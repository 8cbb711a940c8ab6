package cn.britenor.android.jyq.widget.photoPickUp;

import android.content.Intent;

import cn.britenor.android.jyq.entity.Photo;

/**
 * One callback per photo source or editing step; each Intent-based method receives the result data
 * returned by that step.
 */
public interface OnPickedPhoto {

	/**
	 * 拍照回调
	 * @param data
	 */
	void onTakephotoResult(Intent data);
	
	/**
	 * 拍照裁剪回调
	 * @param data
	 */
	void onPhotoCropResult(Intent data);
	/**
	 * 系统相册回调
	 * @param data
	 */
	void onGalleryResult(Intent data);

	/**
	 * 相册照片回调
	 * @param data
	 */
	void onGalleryResult2(Intent data);
	
	/**
	 * 选取在线照片
	 * @param photo
	 */
	void onPhotoSelectedFormServer(Photo photo);
	
	/**
	 * 添加效果返回回调
	 * @param data
	 */
	void onAddEffectBack(Intent data);
	
	/**
	 * 照片编辑返回回调
	 * @param data
	 */
	void onPhotoEditBack(Intent data);




}
