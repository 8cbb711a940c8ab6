/*
 * Holds one public int state, with no fixed set of values here.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

public class NoticeRefresh {
    public int state;
}
