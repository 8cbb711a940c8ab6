package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

/**
 * 我的喜欢（分页）
 */
public class FavoriteData extends BasePageListModel<MyFavorite> implements Serializable {
}
