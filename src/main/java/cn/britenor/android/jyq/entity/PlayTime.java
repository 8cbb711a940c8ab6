package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 播放时长（代码未读取其字段）
 */
public class PlayTime implements Serializable {

}
