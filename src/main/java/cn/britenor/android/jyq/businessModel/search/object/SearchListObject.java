/*
 * Subclasses BasePageListModel for element type T, adding no fields or methods.
 */
package cn.britenor.android.jyq.businessModel.search.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

public class SearchListObject<T> extends BasePageListModel<T> {

}
