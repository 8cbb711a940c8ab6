/*
 * Shows a sex icon in an ImageView: 0 gives home_sex, 1 gives home_sex_man, and any other value
 * hides the view with GONE.
 */
package cn.britenor.android.jyq.utils;

import android.view.View;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;

/**
 * @DESCRIBE 设置性别工具类
 */
public class SetSexUtils {

    /**
     * 设置性别
     * @param imageView
     * @param sex
     */
    public static void setSex(ImageView imageView, int sex){
        if (sex == 0){
            imageView.setImageResource(R.mipmap.home_sex);
            imageView.setVisibility(View.VISIBLE);
        } else if (sex == 1){
            imageView.setImageResource(R.mipmap.home_sex_man);
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
