/*
 * Maps a comment's floor number to display text from string resources. It uses the application
 * context read once when the class loads, so that context must exist before the first call.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;

/**
 * 根据楼层获取评论楼层
 */
@Deprecated
public class CommentFloorUtil {

    private static Context mContext = MyApplication.getContext();

    /**
     * 根据楼层获取评论楼层
     */
    public static String getCommentFloor(int floor) {
        String textFloor = "";
        switch (floor) {
            case 0:
                break;
            case 1:
                textFloor = mContext.getString(R.string.comment_reply_level1);
                break;
            case 2:
                textFloor = mContext.getString(R.string.comment_reply_level2);
                break;
            case 3:
                textFloor = mContext.getString(R.string.comment_reply_level3);
                break;
            case 4:
                textFloor = mContext.getString(R.string.comment_reply_level4);
                break;
            // Floors above 4, and negative floors, put the number in front of the floor suffix,
            // e.g. 7 becomes "7" followed by comment_reply_floor; floor 0 returns an empty string.
            default:
                textFloor = floor + mContext.getString(R.string.comment_reply_floor);
                break;
        }
        return textFloor;
    }

}
