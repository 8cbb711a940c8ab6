package cn.britenor.android.jyq.businessModel.community.config;

import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;

public class CommunityEntryConfigs {


    /**
     * Wraps a single CommunityEntryConfig set at construction; the field has no setter, so the
     * holder always returns the instance it was built with.
     */
    public static class EntryConfigHolder {
       private CommunityEntryConfig entryConfig;

       /**
        * The config is stored as given, including null.
        */
       public EntryConfigHolder(CommunityEntryConfig entryConfig){
           this.entryConfig = entryConfig;
       }

        public CommunityEntryConfig getEntryConfig() {
            return entryConfig;
        }
    }

    public static class PlaceholderA3 {

    }

    public static class PlaceholderB {

    }

    public static class PlaceholderC {
    }

    public static class PlaceholderD {
    }

    public static class PlaceholderE {

    }

    public static class PlaceholderF {

    }

    public static class PlaceholderG {

    }

    public static class PlaceholderH {
    }

    public static class PlaceholderI {

    }

    public static class PlaceholderJ {

    }

    public static class PlaceholderK {

    }

    public static class PlaceholderL {
    }

    public static class PlaceholderM {
    }

    public static class PlaceholderN {
    }

    public static class PlaceholderO {

    }

    /**
     * Posted when an IM notification opens the community notice list.
     */
    public static class CommunityNotifyEvent {
    }

    /**
     * 我的社群列表有变化，列表重新加载
     */
    public static class CommunityListChangedEvent {
    }

    /**
     * 刷新我的社群列表
     */
    public static class CommunityListRefreshEvent {
    }

    /**
     * 离开管理设置页时重新进入社圈主页
     */
    public static class ReopenCommunityHomeEvent {
    }

    /**
     * 重新进入社圈
     */
    public static class CommunityReenterEvent {
    }

    /**
     * 我的社群列表页的数据有变化
     */
    public static class ChangeEvent {
    }

    /**
     * 关闭社群设置相关页面（门槛设置、我的社群列表、社群管理）
     */
    public static class CloseEvent {
    }

    /**
     * 关闭编辑中的门槛设置页（创建流程中的不关）
     */
    public static class CloseIfEditingEvent {
    }

    /**
     * 关闭创建 / 编辑社群页
     */
    public static class CloseCreateCommunityEvent {
    }

    /**
     * 关闭收费设置页
     */
    public static class CloseFeeSettingEvent {
    }

    /**
     * 收费设置已完成
     */
    public static class FeeSettingDoneEvent {
    }

    /**
     * 入群门槛设置有变化
     */
    public static class EntryConfigChangedEvent {
    }

    /**
     * 入群门槛设置已保存 (by the second fee screen): closes the fee screen below it
     */
    public static class EntryConfigSavedEvent extends CloseFeeSettingEvent {
    }

    /**
     * 关闭创建社群流程中的页面
     */
    public static class FinishEvent {
    }

    /**
     * 关闭社群入口选择页
     */
    public static class FinishEntranceEvent {
    }

    /**
     * 关闭创建成功页
     */
    public static class FinishCreateSuccessEvent {
    }

    /**
     * 创建成功页点了关闭
     */
    public static class CreateCommunityCloseEvent {
    }

    /**
     * 创建社群流程结束
     */
    public static class CreateCommunityDoneEvent {
    }

    /**
     * 离开创建成功页
     */
    public static class CreateCommunityLeaveEvent {
    }

    /**
     * 社群已创建: the same event as FinishEvent (the creation flow's screens wait for it), so it
     * closes them
     */
    public static class CommunityCreatedEvent extends FinishEvent {
    }

    /**
     * 社群已注销: a change of the community list, so the lists that wait for one reload
     */
    public static class CommunityCancelledEvent extends CommunityListChangedEvent {
    }

    /**
     * 社群信息有变化
     */
    public static class CommunityChangedEvent {
    }

    /**
     * 社群已编辑
     */
    public static class CommunityEditedEvent {
    }

    /**
     * 社群资料已更新
     */
    public static class CommunityUpdatedEvent {
    }

    /**
     * 社群数据已更新
     */
    public static class CommunityDataUpdatedEvent {
    }

    /**
     * 刷新社群数量
     */
    public static class CommunityCountRefreshEvent {
    }

    /**
     * 刷新我的社群
     */
    public static class MyCommunityRefreshEvent {
    }

    /**
     * 刷新社群列表
     */
    public static class CommunityRefreshEvent {
    }

    /**
     * 已加入社群
     */
    public static class CommunityJoinedEvent {
    }

    /**
     * 加入状态有变化
     */
    public static class JoinStateChangedEvent {
    }

    /**
     * 已退出社群
     */
    public static class ExitCommunityEvent {
    }

    /**
     * 进入社群
     */
    public static class EnterCommunityEvent {
    }

    /**
     * 已进入社群，当前社群已切换
     */
    public static class CommunityEnteredEvent {
    }

    /**
     * 切换到首页的社群 tab
     */
    public static class SwitchToCommunityTabEvent {
    }

    /**
     * 社群模块有变化，刷新社群主页的 tab
     */
    public static class RefreshHomeTabEvent {
    }

    /**
     * 社群配置有变化
     */
    public static class ConfigEvent {
    }

    /**
     * 管理员关注 / 取消关注了社群
     */
    public static class CommunityFocusChangedEvent {
    }

    /**
     * 应用退到后台
     */
    public static class ExitToBackground {
    }

    /**
     * 用户已退出登录
     */
    public static class UserLogoutEvent {
    }

    /**
     * 清除社群入口
     */
    public static class EntryClearEvent {
    }

    /**
     * 刷新社群入口
     */
    public static class EntryRefreshEvent {
    }

    /**
     * 重置社群入口
     */
    public static class EntryResetEvent {
    }
}
