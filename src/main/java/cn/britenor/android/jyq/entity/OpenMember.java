package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 开通会员（代码未读取其字段）
 */
public class OpenMember implements Serializable {

}
