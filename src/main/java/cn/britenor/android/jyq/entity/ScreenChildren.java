package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 筛选 子项（代码未读取其字段）
 */
public class ScreenChildren implements Serializable {

}
