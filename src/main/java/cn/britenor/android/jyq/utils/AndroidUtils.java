/*
 * Static helpers for device and app info, the soft keyboard, the clipboard, activity and fragment
 * liveness checks, and dialing. The central path is openActivity. A trimmed protocol string either
 * opens the web page screen, or is parsed as a Uri. findScreen matches the Uri's host against the
 * simple class names of the activities in the package manifest, and putExtra copies the query
 * parameters into extras. findScreen builds its name map once, under a lock, and keeps it in the
 * static screens field for the life of the process. Calls that start activities add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用内常用操作：版本信息、键盘、剪贴板、页面有效性判断，以及服务器下发的跳转协议
 * （mobase://页面名?参数=值）打开对应页面
 */
public class AndroidUtils {

    /**
     * 页面简单类名 -> 完整类名，来自清单里登记的 activity
     */
    private static Map<String, String> screens;

    /**
     * 友盟自定义事件
     */
    public static void addUmengLog(String eventId) {
        // Uses the application context, so it can be called from any screen or from a non-UI
        // helper.
        MobclickAgent.onEvent(MyApplication.getContext(), eventId);
    }

    /**
     * 复制到系统剪贴板
     */
    public static void copyToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain text matters to apps that paste it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * 设备标识；拿不到设备号时用 ANDROID_ID，都没有时为空串
     */
    public static String getImeiId(Context context) {
        String id = null;
        // Both a missing phone service (NullPointerException) and a missing permission
        // (SecurityException) land in the catch, leaving id null for the fallback below.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getDeviceId();
        } catch (Exception e) {
            // 没有读取设备号的权限
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers never get null: an absent ANDROID_ID becomes an empty string.
        return id == null ? "" : id;
    }

    /**
     * 运营商名称，由 SIM 的 MCC+MNC 判断；没有 SIM 时为空串
     */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "";
        }
        // Matches known MCC+MNC prefixes to a carrier name; any other operator code is returned
        // unchanged, so "46099" comes back as "46099".
        if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46004")
                || operator.startsWith("46007") || operator.startsWith("46008")) {
            return "中国移动";
        } else if (operator.startsWith("46001") || operator.startsWith("46006") || operator.startsWith("46009")) {
            return "中国联通";
        } else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
            return "中国电信";
        }
        return operator;
    }

    /**
     * 当前任务栈顶的 activity 类名
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent, whose top activity is the one in front.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            ComponentName top = tasks.get(0).topActivity;
            return top.getClassName();
        }
        // Falls back to the class of the passed context itself, which for an application context
        // is the Application class.
        return context.getClass().getName();
    }

    public static int getVersionCode(Context context) {
        // Returns 0, and getVersionName returns "", when the package manager cannot find this
        // package.
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? "" : info.versionName;
    }

    /**
     * Shared by the version getters (flags 0) and findScreen (GET_ACTIVITIES); a lookup failure
     * becomes null rather than an exception.
     */
    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 收起键盘
     */
    public static void hiddenKeyboard(EditText editText) {
        hiddenKeyboard(editText.getContext(), editText);
    }

    public static void hiddenKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出键盘
     */
    public static void showKeyboard(EditText editText) {
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus, and the keyboard needs a focused target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * activity 仍可用（未结束、未销毁）
     */
    public static boolean isValidActivity(Activity activity) {
        // Both checks matter: isFinishing is true once finish() is called, isDestroyed only after
        // onDestroy has run.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * context 是 activity 时按 activity 判断，其它 context 不为空即可用
     */
    public static boolean isValidActivity(Context context) {
        if (context instanceof Activity) {
            return isValidActivity((Activity) context);
        }
        return context != null;
    }

    /**
     * fragment 已添加到仍可用的 activity 上
     */
    public static boolean isValidFragment(Fragment fragment) {
        // isAdded alone is not enough, because the host activity may already be finishing while
        // the fragment is still attached.
        return fragment != null && fragment.isAdded() && !fragment.isDetached()
                && isValidActivity(fragment.getActivity());
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    public static void phoneCall(Context context, String phone) {
        // ACTION_DIAL only fills in the number on the dialer screen, so no call permission is
        // needed and the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context needs a new task, otherwise the
        // platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开文章详情
     */
    public static void openInterviewDetailActivity(Context context, int id, String mainPicture) {
        InterviewDetailActivity.openActivity(context, id, mainPicture);
    }

    /**
     * 按跳转协议打开页面。
     * mobase://页面名?参数=值（或 lecang://…）：页面名是 activity 的简单类名，协议本身作为 intent 的
     * data（页面从 getIntent().getData() 读参数），每个参数也放进 extras（整数放 int，true/false 放
     * boolean，其余放 String）。清单里没有这个页面时，交给能处理该协议的页面（ACTION_VIEW）；
     * http 链接用网页打开；空协议或无法处理的协议不做任何事。
     */
    public static void openActivity(Context context, String protocol) {
        // A null context or an empty protocol is ignored silently, as is an unresolvable
        // ACTION_VIEW below.
        if (context == null || TextUtils.isEmpty(protocol)) {
            return;
        }
        protocol = protocol.trim();
        // Any string starting with "http", including https, goes to the web screen and skips Uri
        // routing.
        if (protocol.startsWith("http")) {
            WebViewActivity.openActivity(context, new WebViewHelper(protocol));
            return;
        }
        Uri uri = Uri.parse(protocol);
        Intent intent;
        String screen = findScreen(context, uri.getHost());
        if (screen != null) {
            intent = new Intent();
            intent.setClassName(context, screen);
            // The whole Uri is kept as data so the target page can read parameters from
            // getIntent().getData() as well as from extras.
            intent.setData(uri);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without this check startActivity would throw ActivityNotFoundException when no app
            // handles the scheme; here the request is dropped instead.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
        }
        // getQueryParameterNames throws on opaque Uris such as "tel:123", so parameters are only
        // copied from hierarchical ones.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // For "?id=12&show=true&name=a" the extras become int id=12, boolean show=true and
                // String name="a".
                putExtra(intent, name, uri.getQueryParameter(name));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 与接口同一主机的页面（外来链接只打开这样的页面，因为页面能调用 JS 桥）
    public static boolean isServerPage(String url) {
        String host = Uri.parse(url.startsWith("http") ? url : "http://" + url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(MyApplication.getServerUrl()).getHost());
    }

    /**
     * Chooses the extra type from the text. A null value adds nothing.
     */
    private static void putExtra(Intent intent, String name, String value) {
        if (value == null) {
            return;
        }
        String trimmed = value.trim();
        // At most 10 digits keeps Long.parseLong from overflowing; the range check then rejects
        // values such as "2147483648" that fit a long but not an int, and these fall through as
        // Strings.
        if (trimmed.matches("-?\\d{1,10}")) {
            long number = Long.parseLong(trimmed);
            if (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                intent.putExtra(name, (int) number);
                return;
            }
        }
        // Matches "true"/"false" in any case, so "TRUE" is stored as boolean true.
        if ("true".equalsIgnoreCase(trimmed) || "false".equalsIgnoreCase(trimmed)) {
            intent.putExtra(name, Boolean.parseBoolean(trimmed));
            return;
        }
        // The original, untrimmed value is stored, so " a " keeps its spaces.
        intent.putExtra(name, value);
    }

    /**
     * 在清单登记的 activity 里按简单类名（不分大小写）找页面
     */
    private static synchronized String findScreen(Context context, String name) {
        // Protocols with no host, such as opaque ones, never match a page.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // The map is built once. If package info cannot be read, an empty map is cached and every
        // later lookup returns null.
        if (screens == null) {
            Map<String, String> map = new HashMap<>();
            PackageInfo info = getPackageInfo(context, PackageManager.GET_ACTIVITIES);
            if (info != null && info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    String className = activity.name;
                    // Keys are the lowercased text after the last dot, so "a.b.FooActivity" is
                    // found as "fooactivity"; two activities with the same simple name leave the
                    // later one in the map.
                    String simpleName = className.substring(className.lastIndexOf('.') + 1);
                    map.put(simpleName.toLowerCase(), className);
                }
            }
            screens = map;
        }
        return screens.get(name.toLowerCase());
    }
}
