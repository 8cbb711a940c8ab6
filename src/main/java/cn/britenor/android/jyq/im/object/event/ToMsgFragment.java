/*
 * Empty class with no state, so only its type carries meaning.
 */
package cn.britenor.android.jyq.im.object.event;

public class ToMsgFragment {
}
