package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 卖家评价（代码未读取其字段）
 */
public class EvaAll implements Serializable {

}
