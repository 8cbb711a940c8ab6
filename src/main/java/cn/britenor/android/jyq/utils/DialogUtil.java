/*
 * Shows two kinds of dialog through static helpers: a confirm dialog with a positive and a
 * negative button, and a bottom action-sheet list. Each confirm overload fills the default title
 * and button labels from string resources and hands off to the seven-argument
 * showSingleOptionDialog, which creates an AlertView. The AlertView constructor builds and shows a
 * second dialog through AlertDialog.Builder, so the returned object is already on screen and
 * serves as the handle for dismissing it. Button taps reach the caller through the listener
 * interfaces at the bottom, each checked for null before it is called.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.britenor.android.jyq.R;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * <p>
 * 描 述：对话框显示工具类<br/>
 */
@Deprecated
public class DialogUtil {
    /**
     * Throws even when reached through reflection, so the class only ever serves its static
     * members.
     */
    private DialogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    //两次dilog弹出的间隔时间 毫秒
    public static final Integer NEXT_DILOG_TIME = 400;

    /**
     * 简化的提示框
     */
    public static AlertView showSingleOptionDialog(Activity activity, String message, OnPositiveListener yesBtnListener, OnCancelClickListener noBtnListener) {
        // Uses the default title and both default button labels; either listener may be null.
        return showSingleOptionDialog(activity,
                activity.getApplicationContext().getResources().getString(R.string.dialog_default_title),
                message,
                activity.getResources().getString(R.string.dialog_default_yes_btn_name),
                yesBtnListener,
                activity.getResources().getString(R.string.dialog_default_no_btn_name),
                noBtnListener);
    }

    /**
     * 简化的提示框
     */
    public static AlertView showSingleOptionDialog(Activity activity, String message, OnPositiveListener yesBtnListener) {
        // The negative button still appears with its default label but has no callback, so tapping
        // it only closes the dialog.
        return showSingleOptionDialog(activity, activity.getApplicationContext().getResources().getString(R.string.dialog_default_title),
                message,
                activity.getResources().getString(R.string.dialog_default_yes_btn_name),
                yesBtnListener,
                activity.getResources().getString(R.string.dialog_default_no_btn_name),
                null);
    }

    public static AlertView showSingleOptionDialog(Activity activity, String title, String message, OnPositiveListener yesBtnListener) {
        return showSingleOptionDialog(activity, title,
                message,
                activity.getResources().getString(R.string.dialog_default_yes_btn_name),
                yesBtnListener,
                activity.getResources().getString(R.string.dialog_default_no_btn_name),
                null);
    }

    /**
     * Looks up messageResId before delegating, so an unknown id fails here with a resources
     * exception.
     */
    public static AlertView showSingleOptionDialog(Activity activity, int messageResId, OnPositiveListener yesBtnListener) {
        return showSingleOptionDialog(activity, activity.getApplicationContext().getResources().getString(R.string.dialog_default_title),
                activity.getApplicationContext().getResources().getString(messageResId),
                activity.getResources().getString(R.string.dialog_default_yes_btn_name),
                yesBtnListener,
                activity.getResources().getString(R.string.dialog_default_no_btn_name),
                null);
    }

    /**
     * 简化的提示框
     */
    public static AlertView showSingleYesDialog(Activity activity, String message, OnPositiveListener yesBtnListener) {
        // Passes null for the negative label and listener, so the Builder gets no negative text
        // and the user confirms with the single positive button.
        return showSingleOptionDialog(activity, activity.getApplicationContext().getResources().getString(R.string.dialog_default_title),
                message,
                activity.getResources().getString(R.string.dialog_default_yes_btn_name),
                yesBtnListener,
                null,
                null);
    }


    /**
     * 提示框
     */
    public static AlertView showSingleOptionDialog(Activity activity, String title, String message, String yesBtnName, OnPositiveListener yesBtnListener, String noBtnName, OnCancelClickListener noBtnListener) {
        // R.style.Customdialog is passed both to the AlertView itself and to the Builder inside
        // it.
        return new AlertView(activity, R.style.Customdialog, activity, title, message, yesBtnName, yesBtnListener, noBtnName, noBtnListener);
    }

    /**
     * An AlertDialog subclass used as a handle: its public constructor shows a separate
     * Builder-made dialog, and dismiss closes that dialog as well as itself.
     */
    public static class AlertView extends AlertDialog {
        private Context context;
        private String title;
        private String message;
        private String yesBtnName;
        private String noBtnName;
        private Activity activity;
        private DialogInterface.OnCancelListener noBtnListener;
        private OnPositiveListener yesBtnListener;
        private AlertDialog.Builder builder;
        private AlertDialog shownDialog;

        private AlertView(Context context) {
            super(context);
            this.context = context;
        }

        private AlertView(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        /**
         * Constructing the object is what shows the dialog, so every helper above returns a dialog
         * that is already visible.
         */
        public AlertView(Context context, int theme, Activity activity, String title, String message, String yesBtnName, OnPositiveListener yesBtnListener, String noBtnName, OnCancelClickListener noBtnListener) {
            super(context, theme);
            this.context = context;

            builder = new AlertDialog.Builder(this.context, theme);
            // Back presses and outside touches do not close it, so a button or a dismiss call is
            // the only way out.
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message);

            // The Builder's button handling closes the dialog after this onClick; the caller's
            // listener only hears about the tap.
            builder.setPositiveButton(yesBtnName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (yesBtnListener != null)
                        yesBtnListener.onPositiveClick();
                }
            });

            // The noBtnListener used here is the constructor parameter, which hides the field of
            // the same name.
            builder.setNegativeButton(noBtnName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (noBtnListener != null)
                        noBtnListener.onCancelClick();
                }
            });
            // The dialog on screen is the one this builder creates and shows; it is kept so that
            // calling dismiss on the returned object also closes the visible dialog.
            shownDialog = builder.show();
        }

        @Override
        public void dismiss() {
            // shownDialog stays null when a private constructor was used, hence the check.
            if (shownDialog != null)
                shownDialog.dismiss();
            // Also closes the outer dialog in case a caller showed it.
            super.dismiss();
        }
    }

    //------------------------单选系列-------------------------------------
    public static com.bigkoo.alertview.AlertView showSingleChoiceDialog(final Context context, String title, String[] items, final OnItemListener onItemClickListener) {
        // Builds an action-sheet list with a fixed cancel label and the given items; the two nulls
        // fill the message and the destructive-button array.
        com.bigkoo.alertview.AlertView alertView = new com.bigkoo.alertview.AlertView(title, null, "取消", null, items, context, com.bigkoo.alertview.AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position -1 is dropped, so the callback only gets other positions; a null
                // listener makes taps do nothing.
                if (position != -1 && onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        // Unlike the confirm dialog, this list may be closed without choosing.
        alertView.setCancelable(true);
        alertView.show();
        return alertView;
    }

    public static com.bigkoo.alertview.AlertView showSingleChoiceDialog(final Activity activity, int titleResId, String[] items, final OnItemListener onItemClickListener) {
        return showSingleChoiceDialog(activity, activity.getApplicationContext().getResources().getString(titleResId), items, onItemClickListener);
    }

    //------------------------回调监听-------------------------------------
    public interface OnItemListener {
        /**
         * Never receives -1, because showSingleChoiceDialog filters it out.
         */
        void onItemClick(int position);
    }

    public interface OnPositiveListener {
        void onPositiveClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
