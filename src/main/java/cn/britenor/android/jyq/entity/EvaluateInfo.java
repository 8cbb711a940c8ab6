package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 评价信息（代码未读取其字段）
 */
public class EvaluateInfo implements Serializable {

}
