/*
 * Lazily created singleton that sets the follow button's icon from a follow-state number.
 */
package cn.britenor.android.jyq.label;

import android.widget.ImageView;

import cn.britenor.android.jyq.R;

/**
 * 关注按钮的图标：0 未关注（加关注），1、3 已关注，2 对方已关注自己（回关）
 */
public class AttentionImageHelper {

    private static AttentionImageHelper instance;

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized AttentionImageHelper getInstance() {
        if (instance == null) {
            instance = new AttentionImageHelper();
        }
        return instance;
    }

    public void setAttentionImage(int isAttention, ImageView imageView) {
        if (isAttention == 1 || isAttention == 3) {
            imageView.setImageResource(R.mipmap.icon_attention_added);
        } else if (isAttention == 2) {
            imageView.setImageResource(R.mipmap.icon_attention_hx);
        } else {
            imageView.setImageResource(R.mipmap.icon_attention_add);
        }
    }
}
