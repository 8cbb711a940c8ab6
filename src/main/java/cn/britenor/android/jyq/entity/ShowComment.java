package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 动态下方显示的评论（代码未读取其字段）
 */
public class ShowComment implements Serializable {

}
