/*
 * Carries one public int state; its values are not fixed here.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

/**
 * 社区成员分组，增加删除和修改等操作后的刷新
 */
public class CommunityGroupEvent {
    public int state;
}
