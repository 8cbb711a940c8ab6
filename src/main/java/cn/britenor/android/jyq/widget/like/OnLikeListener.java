/*
 * Two callbacks, each given the LikeButton involved, for liked and unliked.
 */
package cn.britenor.android.jyq.widget.like;

public interface OnLikeListener {
  public void liked(LikeButton likeButton);

  public void unLiked(LikeButton likeButton);
}
