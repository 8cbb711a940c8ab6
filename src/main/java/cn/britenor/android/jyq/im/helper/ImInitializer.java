package cn.britenor.android.jyq.im.helper;

import android.app.Application;

import cn.britenor.android.jyq.R;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

/**
 * IM 初始化入口。
 * <p/>
 * 使用方式：在 {@code Application.onCreate()} 中调用 {@link #initialize}。
 * <pre>{@code
 * ImInitializer.initialize(this);
 * }</pre>
 * <p/>
 * 只在主进程中注册切面 Adviser 并初始化 YWAPI，appkey 取自资源 ali_openim_app_key。
 */
public class ImInitializer {

    /**
     * @param application 在 Application.onCreate 中传入 this
     */
    public static void initialize(Application application) {
        // Advice binding and SDK init run only in the main process. Other app processes skip both,
        // and the advices are bound before YWAPI.init.
        if (SysUtil.isMainProcess()) {
            //初始化切面编程Adviser
            ImAdviceRegistry.registerAdvices();
            //初始化IM Sdk
            YWAPI.init(application, application.getString(R.string.ali_openim_app_key));
        }
    }
}
