/*
 * Concrete BaseResponse subtype whose type argument is a List of UploadPic entities, adding no
 * members.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UploadPic;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

public class UploadPicListResponse extends BaseResponse<List<UploadPic>> {



}
