package cn.britenor.android.jyq.businessModel.myarticle.model;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 我发表得文章列表
 */
public class MyArticlePageModel extends BasePageListModel<Dynamic> {
}
