package cn.britenor.android.jyq.businessModel.banner.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 专题：专题名和一页专题内容。T is the page type the request asks for (e.g. DynamicList).
 */
public class Specific<T extends BasePageListModel> {

    private String subject; //专题名
    private T page;

    public String getSubject() {
        return subject;
    }

    public T getPage() {
        return page;
    }
}
