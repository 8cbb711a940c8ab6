/*
 * Marks a paged list model of T as Serializable, adding no members.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.io.Serializable;

public class TagListObject<T> extends BasePageListModel<T> implements Serializable {
}
