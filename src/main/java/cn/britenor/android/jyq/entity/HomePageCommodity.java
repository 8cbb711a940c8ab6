package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 主页商品（代码未读取其字段）
 */
public class HomePageCommodity implements Serializable {

}
