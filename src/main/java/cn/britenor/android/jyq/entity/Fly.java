package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 机型（副翼）（代码未读取其字段）
 */
public class Fly implements Serializable {

}
