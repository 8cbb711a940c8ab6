/*
 * Routes an incoming Intent's data URI to a screen in the app. redirect=30 starts MainActivity
 * with the same intent. Otherwise the full URI string picks the target by prefix: mobase or lecang
 * go to AndroidUtils.openActivity, http opens WebViewActivity with p1 as the share URL, and any
 * other prefix does nothing. Any exception, including one from a missing data URI, is logged and
 * swallowed.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;

/**
 * 处理外部链接跳转到应用内页面
 */
public class WebToAppUtil {
    /**
     * redirect=30 跳转到主界面；mobase/lecang 开头的链接交给应用内跳转；http 链接用网页打开
     *
     * @param context
     * @param intent
     */
    public static void jump(Activity context, Intent intent){

        try{
            Uri uri = intent.getData();
            //获取参数
            String redirect = uri.getQueryParameter("redirect");

            String p1 = uri.getQueryParameter("p1");
            String p2 = uri.getQueryParameter("p2");

            Log.v("tag","redirect:"+redirect+"---:"+p1);

            String path = uri.toString();

            Log.v("tag","WebToAppUtil path:"+path);

            // Calling equals on the constant keeps a missing redirect parameter, which is null,
            // from throwing.
            if("30".equals(redirect)){
                intent.setClass(context,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else {
                // The check is case-sensitive and runs on the whole URI string, so the scheme must
                // begin with exactly these letters.
                if(path.startsWith("mobase") || path.startsWith("lecang")){
                    AndroidUtils.openActivity(context,path);
                    Log.v("tag","WebToAppUtil if");
                }else if(path.startsWith("http")){
                    WebViewHelper helper = new WebViewHelper(path);
                    helper.setShareUrl(p1);
                    WebViewActivity.openActivity(context, helper);
                }
            }

        }catch (Exception e){
            Log.v("tag","跳转异常："+ e.getMessage());
            e.printStackTrace();
        }




    }
}
