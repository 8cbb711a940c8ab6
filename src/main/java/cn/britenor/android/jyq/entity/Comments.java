package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 商品留言（代码未读取其字段）
 */
public class Comments implements Serializable {

}
