package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 更新（代码未读取其字段）
 */
public class Update implements Serializable {

}
