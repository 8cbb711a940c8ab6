/*
 * Three icon shapes to pick from: heart, thumb and star.
 */
package cn.britenor.android.jyq.widget.like;

public enum IconType {
  Heart, Thumb, Star
}
