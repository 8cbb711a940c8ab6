package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

/**
 * 我的收藏（分页）
 */
public class CollectionData extends BasePageListModel<MyCollection> implements Serializable {
}
