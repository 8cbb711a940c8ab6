package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 会员套餐（代码未读取其字段）
 */
public class VipSetMeal implements Serializable {

}
