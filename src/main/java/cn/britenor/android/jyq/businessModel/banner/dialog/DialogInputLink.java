/*
 * Lets the user type or edit a link for a banner, starting from the banner's current URL. Cancel
 * just dismisses. Confirming with text posts a SetLinkEvent carrying that text and the given rType
 * on the default event bus, then finishes the host activity and dismisses. Confirming an empty
 * field shakes it and keeps the dialog open.
 */
package cn.britenor.android.jyq.businessModel.banner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.businessModel.banner.object.Event.SetLinkEvent;
import cn.britenor.android.jyq.utils.AnimotionUtils;

import de.greenrobot.event.EventBus;

public class DialogInputLink extends Dialog {

    private EditText editText;
    private Activity context;
    private Banner banner;
    private int rType;

    public DialogInputLink(Activity context, int rType, Banner banner) {
        super(context, R.style.mydialog);
        this.context = context;
        this.banner = banner;
        this.rType = rType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_link);
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Width fills the screen, height fits the content, and the window uses a custom animation
        // style.
        window.setWindowAnimations(R.style.dialog_anim2);
        editText = (EditText) findViewById(R.id.edit);
        if (!TextUtils.isEmpty(banner.getUrl())) {
            editText.setText(banner.getUrl());
        }
        // Puts the cursor after any prefilled URL and drops focus so the field is not active when
        // the dialog opens.
        editText.setSelection(editText.getText().length());
        editText.clearFocus();
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked on the raw text, so a field holding only spaces counts as
                // filled.
                if (editText.getText().length() == 0) {
                    AnimotionUtils.shakeAnimation(editText);
                } else {
                    String protocol = editText.getText().toString();
                    SetLinkEvent linkEvent = new SetLinkEvent();
                    linkEvent.rType = rType;
                    // The same untrimmed text fills both url and protocol.
                    linkEvent.url = linkEvent.protocol = protocol;
                    EventBus.getDefault().post(linkEvent);
                    // The host activity and this dialog both close only after the event has been
                    // posted.
                    context.finish();
                    dismiss();
                }

            }
        });

    }
}
