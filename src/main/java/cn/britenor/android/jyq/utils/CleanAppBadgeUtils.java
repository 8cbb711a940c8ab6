package cn.britenor.android.jyq.utils;

/**
 * action: 消息小红点工具类
 */
public class CleanAppBadgeUtils {

}
