package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 筛选 父项（代码未读取其字段）
 */
public class ScreenParent implements Serializable {

}
