/*
 * Keeps a liked flag that drives the icon. setLiked changes both without notifying anyone, while a
 * tap flips them and then calls the listener.
 */
package cn.britenor.android.jyq.widget.like;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import cn.britenor.android.jyq.R;

/**
 * Heart icon that toggles between liked and not liked on a tap and tells its OnLikeListener.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {
    private boolean isLiked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        super(context);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Starts in the not-liked state, matching the default false of isLiked.
     */
    private void init() {
        setImageResource(R.mipmap.index_user_like);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
        setImageResource(liked ? R.mipmap.index_user_like_active : R.mipmap.index_user_like);
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener runs, so liked() is called after the button has
        // become liked, and isLiked() inside the callback already returns the new value.
        setLiked(!isLiked);
        // With no listener set, a tap still toggles the icon.
        if (likeListener != null) {
            if (isLiked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }
}
