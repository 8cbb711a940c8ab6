package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 机型（代码未读取其字段）
 */
public class ModelPlanes implements Serializable {

}
