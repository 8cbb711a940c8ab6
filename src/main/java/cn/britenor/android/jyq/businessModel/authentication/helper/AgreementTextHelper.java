/*
 * Builds the agreement line for a sign-up screen and places it in a TextView: a fixed lead-in
 * sentence in a muted color, then the user-protocol title as a tappable link. Tapping the link
 * opens a web page in WebViewActivity through a private ClickableSpan, which also sets the link's
 * color.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;

/**
 * 注册协议文字帮助类
 */

public class AgreementTextHelper {

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * method.
     */
    private AgreementTextHelper() {
    }

    public static void setProtocolText(Context context, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 拼接文字
        SpannableString spannableString = new SpannableString("点击下一步表示已阅读并同意");
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_2)), 0,
                spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        //设置协议
        SpannableString protocolSpannable = new SpannableString(context.getString(R.string.user_protocol));
        // The click span covers the whole protocol title, so a tap anywhere on it runs onClick.
        protocolSpannable.setSpan(new ProtocolClickSpan(context, R.color.color_1),
                0,
                protocolSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocolSpannable);
        textView.setText(builder);
        // Without LinkMovementMethod a TextView does not pass taps on to ClickableSpan, and the
        // link would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps the Context to resolve the color resource at draw time and to start the web activity
     * on click.
     */
    private static class ProtocolClickSpan extends ClickableSpan {
        private int colorRes;
        private Context context;

        ProtocolClickSpan(Context context, int colorRes) {
            this.colorRes = colorRes;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            String url = "https://www.service.example/api/about.html";
            WebViewHelper helper = new WebViewHelper(url);
            helper.setShowIm(true);
            WebViewActivity.openActivity(context, helper);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding updateDrawState without calling super sets only the color, so
            // ClickableSpan's default underline is not applied.
            ds.setColor(context.getResources().getColor(colorRes));
        }
    }
}
