package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.FavoriteData;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 我的收藏夹
 */
public class MyFavoriteResponse extends BaseResponse<FavoriteData> {
}
