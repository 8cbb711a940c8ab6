/*
 * Connects CharacterIdentityActivity's fields to the views in its layout, and later disconnects
 * them. bind looks up each required view by id, casts it to the field's type and stores it in the
 * activity. The head image also gets a debounced click listener that calls the activity's onClick.
 * unbind sets the same six fields back to null so the activity stops holding those views.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CharacterIdentityActivity$$ViewBinder<T extends CharacterIdentityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is not in the layout, findRequiredView raises an error instead of returning
        // null. The description string names the field in that error.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
        target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        // The debouncing listener folds quick repeated taps into one onClick, so the photo picker
        // is not opened twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.edOrgan, "field 'edOrgan'");
        target.edOrgan = finder.castView(view, R.id.edOrgan, "field 'edOrgan'");
        view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
        target.edName = finder.castView(view, R.id.edName, "field 'edName'");
        view = finder.findRequiredView(source, R.id.edIntro, "field 'edIntro'");
        target.edIntro = finder.castView(view, R.id.edIntro, "field 'edIntro'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset here; the click listener stays attached to the head view
        // itself.
        target.titleBar = null;
        target.photoPickup = null;
        target.ivHead = null;
        target.edOrgan = null;
        target.edName = null;
        target.edIntro = null;
    }
}
