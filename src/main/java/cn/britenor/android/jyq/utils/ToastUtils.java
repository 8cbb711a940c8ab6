/*
 * Shows toasts from anywhere, using the application context in MyApplication.sContext. showShort
 * and showLong go through show to showMessage. showMessage cancels the toast kept in the static
 * mToast and posts the creation and display of a new one through MyApplication.post, so a new
 * message replaces the current one instead of waiting behind it. showExceptionReasonForFailure
 * maps a failure exception to a string resource and shows it directly, without touching mToast.
 * showDebug does nothing.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.widget.Toast;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.exception.WrongParameterException;
import cn.britenor.android.jyq.http.NoCacheException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ToastUtils {
    /**
     * Holds the toast most recently shown by showMessage. The posted runnable writes it, and the
     * next showMessage call reads it to cancel that toast.
     */
    private static Toast mToast = null;

    private ToastUtils() {
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param messageId
     * @param duration
     */
    private static void show(Context context, int messageId, int duration) {
        showMessage(context, messageId, duration);
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param message
     * @param duration
     */
    private static void show(Context context, String message, int duration) {
        showMessage(context, message, duration);
    }

    /**
     * 显示Toast
     *
     * @param messageId
     */
    public static void showShort(int messageId) {
        show(MyApplication.sContext, messageId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    public static void showShort(String message) {
        show(MyApplication.sContext, message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param messageId
     */
    public static void showLong(int messageId) {
        show(MyApplication.sContext, messageId, Toast.LENGTH_LONG);
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    public static void showLong(String message) {
        show(MyApplication.sContext, message, Toast.LENGTH_LONG);
    }

    /**
     * 处理网络请求异常提示信息
     */
    public static void showExceptionReasonForFailure(Exception exception) {
        // The order of the checks matters. SocketTimeoutException and SocketException are both
        // IOException subclasses, so they must be tested before IOException or they would get the
        // generic IOException message.
        if (exception instanceof SocketTimeoutException) // 网络请求超时
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_SocketTimeoutException), Toast.LENGTH_SHORT).show();
        else if (exception instanceof SocketException)// 网络异常或者线程被中断
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_SocketException), Toast.LENGTH_SHORT).show();
        else if (exception instanceof IOException)// 网络异常或者线程被中断
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_IOException), Toast.LENGTH_SHORT).show();
        else if (exception instanceof NoCacheException)//无缓存
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_NoCacheException), Toast.LENGTH_SHORT).show();
        else if (exception instanceof WrongParameterException)//参数错误
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_WrongParameterException), Toast.LENGTH_SHORT).show();
        else if (exception instanceof ClassCastException)//参数类型转换异常
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_ClassCastException), Toast.LENGTH_SHORT).show();
        else {//未知异常提示
            // Any other exception gets the unknown-error message. So does a null argument, because
            // instanceof is false for null.
            Toast.makeText(MyApplication.sContext, MyApplication.sContext.getResources().getString(R.string.system_UnKownException), Toast.LENGTH_SHORT).show();
        }

    }

    public static void showDebug(String message) {
    }

    private static void showMessage(final Context context, final int messageId, final int duration) {
        // The cancel runs at once on the caller's thread, but mToast is replaced only later when
        // the posted runnable runs. Two calls made before that runnable runs both cancel the same
        // earlier toast.
        if (mToast != null) mToast.cancel();

        MyApplication.post(new Runnable() {
            @Override
            public void run() {
                // The int overload of makeText resolves messageId as a string resource id.
                ToastUtils.mToast = Toast.makeText(context, messageId, duration);
                ToastUtils.mToast.show();

            }
        });
    }

    private static void showMessage(final Context context, final String message, final int duration) {
        if (mToast != null) mToast.cancel();

        MyApplication.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.mToast = Toast.makeText(context, message, duration);
                ToastUtils.mToast.show();

            }
        });
    }

}
