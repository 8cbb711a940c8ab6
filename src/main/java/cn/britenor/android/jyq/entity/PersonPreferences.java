package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 个人偏好（代码未读取其字段）
 */
public class PersonPreferences implements Serializable {

}
