/*
 * Shows a yes/no alert by configuring an AlertDialog.Builder rather than this dialog's own window.
 * Each constructor stores the title, message, button labels and an optional ButtonListener, then
 * calls initView, which copies those fields into the builder, so the fields must be set before it
 * runs. The title and content setters write both the field and the builder. show() asks the
 * builder for a dialog, so later changes reach only dialogs shown afterwards. Button taps go to
 * the listener, or dismiss this instance when there is none.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.britenor.android.jyq.R;

public class CustomDialog extends AlertDialog {

    /**
     * Used to resolve string resource ids and to create the builder.
     */
    private Context context;
    /**
     * Created once in initView and reused by every show() call.
     */
    private AlertDialog.Builder builder;

    /**
     * All labels start empty; the four-argument constructor leaves the message and both button
     * labels empty.
     */
    private String title = "";
    private String content = "";
    private String okStr = "";
    private String cancelStr = "";
    /**
     * May be null, in which case both buttons call dismiss() on this instance.
     */
    private ButtonListener buttonListener;

    public interface ButtonListener {
        void cancel();

        void ok();
    }

    /**
     * Not reachable from outside the class; builds the builder with every text left empty.
     */
    private CustomDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Both ids are resolved with context.getString before initView, because initView reads the
     * fields rather than the ids.
     */
    public CustomDialog(Context context,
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
        initView();
    }

    public CustomDialog(Context context,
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
        initView();
    }

    public CustomDialog(Context context,
                        int theme,
                        String title,
                        ButtonListener listener) {
        super(context, theme);
        this.context = context;
        buttonListener = listener;
        this.title = title;
        initView();
    }

    public CustomDialog(Context context,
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
        initView();
    }

    @Override
    public void show() {
        try {
            if (builder != null) {
                builder.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only dialogs built by later show() calls become cancelable with the back key; a dialog
     * already on screen keeps its setting.
     */
    public void setBuilder() {
        if (builder != null) {
            builder.setCancelable(true);
        }
    }


    private void initView() {
        builder = new AlertDialog.Builder(context, R.style.Customdialog);
        // Not cancelable by default, so until setBuilder is called the dialog closes only through
        // its buttons.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(content);

        // AlertDialog dismisses the dialog it showed after a button's onClick, so the listener
        // only has to react to the choice.
        builder.setPositiveButton(okStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//确认
                if (buttonListener != null) {
                    buttonListener.ok();
                } else {
                    CustomDialog.this.dismiss();
                }
            }
        });

        builder.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {//取消
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (buttonListener != null) {
                    buttonListener.cancel();
                } else {
                    CustomDialog.this.dismiss();
                }
            }
        });
    }


    /**
     * Keeps the field and the builder in step; only a dialog shown after this call carries the new
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (builder != null) {
            builder.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        this.title = context.getString(titleId);
        if (builder != null) {
            builder.setTitle(title);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (builder != null) {
            builder.setMessage(content);
        }
    }

    /**
     * The id is resolved first, so content always holds text and the builder receives that text.
     */
    public void setContent(int contentId) {
        this.content = context.getString(contentId);
        if (builder != null) {
            builder.setMessage(content);
        }
    }


}
