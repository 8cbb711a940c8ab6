/*
 * Groups event marker classes, most of which have no members, so the class alone is the whole
 * message. PhotoHolder is the only one that carries data, a single Photo. The Chinese comments
 * name what each documented marker signals, such as a forced logout, a login, a return to the
 * foreground or a refresh of a given page.
 */
package cn.britenor.android.jyq.businessModel.common.events;

import cn.britenor.android.jyq.entity.Photo;

public class PhotoHolders {

    public static class PhotoHolder{

        /**
         * Null until setPhoto is called.
         */
        private Photo photo;

        public Photo getPhoto() {
            return photo;
        }

        public void setPhoto(Photo photo) {
            this.photo = photo;
        }
    }

    /**
     * EmptyA through EmptyG and EmptyA3 have no members and differ only by class.
     */
    public static class EmptyA{

    }
    public static class EmptyB{

    }
    public static class EmptyC{

    }
    public static class EmptyD{

    }
    public static class EmptyE{

    }
    public static class EmptyF{

    }
    public static class EmptyG{

    }
    public static class EmptyA3{

    }

    /**
     * 账号在别处登录，被踢下线
     */
    public static class KickOutEvent {
    }

    /**
     * 刷新推荐列表
     */
    public static class RecommendRefreshEvent {
    }

    /**
     * 登录成功，主页刷新IM登录，网管用户切到首页
     */
    public static class LoginEvent {
    }

    /**
     * 退出登录
     */
    public static class LogoutEvent {
    }

    /**
     * 登录完成后刷新各页数据
     */
    public static class LoginRefresh {
    }

    /**
     * 检查当前社圈
     */
    public static class CheckCurrentCommunity {
    }

    /**
     * 应用从后台回到前台
     */
    public static class ResumeFromBackground {
    }

    /**
     * 回到前台后刷新
     */
    public static class ResumeRefresh {
    }

    /**
     * 关闭发布页
     */
    public static class FinishEvent {
    }

    /**
     * 退出登录后刷新
     */
    public static class LogoutRefreshEvent {
    }

    /**
     * 市场页刷新
     */
    public static class HolderEvent {
    }

    /**
     * 社群动态页刷新
     */
    public static class RefreshEvent {
    }

    /**
     * 动态已删除
     */
    public static class DynamicDeletedEvent {
    }
}
