/*
 * Shows a two-button confirmation dialog built from its own layout rather than from AlertDialog.
 * Constructors only store the title, message, button labels and listener. Views are looked up and
 * filled in initView, which runs from onCreate once the layout is set, so before then the view
 * fields are null. Empty title or content hides that text view, and empty button labels keep the
 * layout's own text. Both buttons forward to the ButtonListener, which decides whether to dismiss.
 */
package cn.britenor.android.jyq.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.ViewUtils;

import org.apache.commons.lang3.StringUtils;

public class CustomDialogCommodity extends Dialog {

    /**
     * Used only to resolve string resource ids in the constructors and setters.
     */
    private Context context;

    private String title = "";
    private String content = "";
    private String okStr = "";
    private String cancelStr = "";
    private ButtonListener buttonListener;

    /**
     * Bound in initView; null until onCreate has run.
     */
    private Button btn_ok, btn_cancel;
    private TextView tv_title, tv_content;

    public interface ButtonListener {
        void cancel();

        void ok();
    }

    /**
     * Not reachable from outside the class; leaves every text empty and no listener.
     */
    private CustomDialogCommodity(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Unlike the other constructors, resolves both title and content from resource ids at
     * construction time.
     */
    public CustomDialogCommodity(
            Context context,
            int theme,
            int titleId,
            int contentId,
            ButtonListener listener,
            String ok,
            String cancel) {
        super(context, theme);
        this.context = context;
        buttonListener = listener;
        title = context.getString(titleId);
        content = context.getString(contentId);
        okStr = ok;
        cancelStr = cancel;
    }

    public CustomDialogCommodity(
            Context context,
            int theme,
            int titleId,
            String content,
            ButtonListener listener,
            String ok,
            String cancel) {

        super(context, theme);
        this.context = context;
        buttonListener = listener;
        title = context.getString(titleId);
        this.content = content;
        okStr = ok;
        cancelStr = cancel;
    }

    /**
     * Leaves content and both labels empty, so the message is hidden and the buttons keep the
     * layout's text.
     */
    public CustomDialogCommodity(
            Context context,
            int theme,
            String title,
            ButtonListener listener) {
        super(context, theme);
        this.context = context;
        buttonListener = listener;
        this.title = title;
    }

    public CustomDialogCommodity(
            Context context,
            int theme,
            String title,
            String content,
            ButtonListener listener,
            String ok,
            String cancel) {
        super(context, theme);
        this.context = context;
        buttonListener = listener;
        this.title = title;
        this.content = content;
        okStr = ok;
        cancelStr = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, since findViewById only finds views of the
        // layout already set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_commodity);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        // Both clicks call buttonListener without a null check, so a listener must be given, and
        // the listener is responsible for closing the dialog.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonListener.ok();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonListener.cancel();
            }
        });

        // isNotEmpty is false for both null and "", so either hides the title with GONE and frees
        // its space.
        if (StringUtils.isNotEmpty(title)) {
            ViewUtils.setText(tv_title, title);
            tv_title.setVisibility(View.VISIBLE);
        }else{
            tv_title.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(content)) {
            ViewUtils.setText(tv_content,content);
            tv_content.setVisibility(View.VISIBLE);
        }else{
            tv_content.setVisibility(View.GONE);
        }
        // With an empty label the button keeps whatever text the layout defines.
        if(StringUtils.isNotEmpty(okStr)){
            btn_ok.setText(okStr);
        }
        if(StringUtils.isNotEmpty(cancelStr)){
            btn_cancel.setText(cancelStr);
        }
    }

    /**
     * Called before onCreate, the field still feeds initView; after it, only the text changes, and
     * the visibility chosen in initView is not revisited.
     */
    public void setTitle(String title) {
        this.title = title;
        ViewUtils.setText(tv_title, title);
    }

    @Override
    public void setTitle(int titleId) {
        this.title = context.getString(titleId);
        ViewUtils.setText(tv_title, title);
    }

    public void setContent(String content) {
        this.content = content;
        ViewUtils.setText(tv_content, content);
    }

    /**
     * The field keeps the resolved string, while the view is given the resource id itself.
     */
    public void setContent(int contentId) {
        this.content = context.getString(contentId);
        ViewUtils.setText(tv_content, contentId);
    }


}
