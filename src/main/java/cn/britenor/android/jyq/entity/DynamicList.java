package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

/**
 * 动态列表（分页）
 */
public class DynamicList extends BasePageListModel<Dynamic> implements Serializable {
}
