/*
 * Shows a full-width prompt whose confirm button opens CharacterDataActivity for the given id and
 * character with the cached user, then closes the dialog. Every dismissal, whether through the
 * button or the back key, posts a new Placeholders event on the default EventBus, so subscribers
 * learn of the close whichever way it happened.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.preferences.UserPreference;

import de.greenrobot.event.EventBus;

public class DialogCharacterTip extends Dialog {
    /**
     * The Activity is kept so the confirm click can launch from it; id and character are passed on
     * unchanged.
     */
    private Activity context;
    private int id;
    private Character character;

    public DialogCharacterTip(Activity context, int id,Character character) {
        super(context, R.style.mydialog);
        this.context = context;
        this.id = id;
        this.character = character;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_character_submit);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside does not close it, but the back key still can, since cancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);

        // The listener is set in onCreate, so it covers every dismissal after the dialog is first
        // shown.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Placeholders placeholders = new Placeholders();
                EventBus.getDefault().post(placeholders);
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is opened before dismiss, so the Placeholders event is posted after
                // the launch call returns.
                CharacterDataActivity.openActivity(context, id, character, UserPreference.getCachedUser());
                dismiss();
            }
        });
    }

}
