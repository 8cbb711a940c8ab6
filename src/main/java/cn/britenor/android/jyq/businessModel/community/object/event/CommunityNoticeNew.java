/*
 * Empty marker class: arriving is the whole signal, with no data carried.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

public class CommunityNoticeNew {
}
