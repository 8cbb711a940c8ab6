package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Favorite;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 收藏夹列表
 */
public class FavoriteResponse extends BaseResponse<List<Favorite>> {
}
