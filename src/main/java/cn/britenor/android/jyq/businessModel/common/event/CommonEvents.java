package cn.britenor.android.jyq.businessModel.common.event;

/**
 * Events posted on the default EventBus by the common screens.
 */
public class CommonEvents {

    /**
     * 登录失效，需要重新登录
     */
    public static class ReLoginEvent {
    }
}
