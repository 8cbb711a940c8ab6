/*
 * Maps plane levels 1 to 9 to their icon resources and applies them to an ImageView. The -1 in
 * slot 0 keeps the array index equal to the level.
 */
package cn.britenor.android.jyq.utils;

import android.view.View;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;

/**
 * 飞机等级工具类
 */
public class  PlaneLevelUtil {

    private static int[] res = new int[]{
            -1,
            R.mipmap.icon_plane_level_1,
            R.mipmap.icon_plane_level_2,
            R.mipmap.icon_plane_level_3,
            R.mipmap.icon_plane_level_4,
            R.mipmap.icon_plane_level_5,
            R.mipmap.icon_plane_level_6,
            R.mipmap.icon_plane_level_7,
            R.mipmap.icon_plane_level_8,
            R.mipmap.icon_plane_level_9,
    };

    public static int getPlaneLevelRes(int level){
        // No bounds check: level 0 returns -1, and any level outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return res[level];
    }

    public static void setImageViewPlaneLevel(ImageView view, int level){
        if (view != null){
            // Only level 0 hides the view. A level such as 12 still shows it but skips the image
            // update below, so the view keeps whatever image it already had.
            view.setVisibility(level != 0 ? View.VISIBLE : View.GONE);
            if (level >= 1 && level < res.length){
                view.setImageResource(getPlaneLevelRes(level));
            }
        }
    }

}
