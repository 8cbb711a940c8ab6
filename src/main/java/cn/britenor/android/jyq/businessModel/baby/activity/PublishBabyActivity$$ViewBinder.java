/*
 * Connects the views of PublishBabyActivity's layout to its fields and sends their clicks to the
 * activity. bind looks up each view id in the source through the Finder, casts the view to the
 * field's declared type and stores it on the target. It also gives six containers a debouncing
 * click listener that forwards to the target's onClick(View). unbind sets every field that bind
 * filled back to null. Every lookup is required, so bind only succeeds once the layout holding all
 * these ids is already set on the source.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * The generic bound lets one binder serve PublishBabyActivity and any subclass of it, and gives
 * bind and unbind direct access to the target's package-visible fields.
 */
public class PublishBabyActivity$$ViewBinder<T extends PublishBabyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of the lookups does not matter, because each is independent; one missing id is
     * enough to abort the whole bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch holder for each looked-up view, so the same instance can be cast
        // into the field and then receive a listener.
        View view;
        // findRequiredView throws if the id is not in the source's hierarchy; the string only
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The description names both the field and the method, because this view is needed both as
        // a field and as a click source.
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops further clicks that arrive before the main thread
        // re-enables it, so a double tap does not open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six clickable views route to the same target.onClick, which branches on the
                // clicked view's id.
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        // The right-hand text button also starts the save flow in the activity, so it gets the
        // same debounced forwarding as the back button.
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        // Tapping the category row opens category selection through the activity's onClick.
        view = finder.findRequiredView(source, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType' and method 'onClick'");
        target.layoutSelectGoodsType = finder.castView(view, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAttributes, "field 'tvAttributes'");
        target.tvAttributes = finder.castView(view, R.id.tvAttributes, "field 'tvAttributes'");
        // Tapping the attribute row opens spec or attribute selection through the activity's
        // onClick.
        view = finder.findRequiredView(source, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute' and method 'onClick'");
        target.layoutSelectGoodsAttribute = finder.castView(view, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.etBabyTitle, "field 'etBabyTitle'");
        target.etBabyTitle = finder.castView(view, R.id.etBabyTitle, "field 'etBabyTitle'");
        // The two PhotoPickup widgets are plain fields here; any click handling on them is set up
        // by the activity itself.
        view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
        target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
        view = finder.findRequiredView(source, R.id.flawPhotoUpload, "field 'flawPhotoUpload'");
        target.flawPhotoUpload = finder.castView(view, R.id.flawPhotoUpload, "field 'flawPhotoUpload'");
        view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'");
        target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
        view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        // The main-photo and flaw-photo frames are both clickable and open the photo editor for
        // their own list.
        view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto' and method 'onClick'");
        target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivAddFlawPhoto, "field 'ivAddFlawPhoto'");
        target.ivAddFlawPhoto = finder.castView(view, R.id.ivAddFlawPhoto, "field 'ivAddFlawPhoto'");
        view = finder.findRequiredView(source, R.id.tvFlawPhotoCount, "field 'tvFlawPhotoCount'");
        target.tvFlawPhotoCount = finder.castView(view, R.id.tvFlawPhotoCount, "field 'tvFlawPhotoCount'");
        view = finder.findRequiredView(source, R.id.tvFlawTitle, "field 'tvFlawTitle'");
        target.tvFlawTitle = finder.castView(view, R.id.tvFlawTitle, "field 'tvFlawTitle'");
        view = finder.findRequiredView(source, R.id.layoutFlawPhoto, "field 'layoutFlawPhoto' and method 'onClick'");
        target.layoutFlawPhoto = finder.castView(view, R.id.layoutFlawPhoto, "field 'layoutFlawPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // line and viewReservation are declared as plain View in the activity, so no cast is
        // needed and the found view is assigned directly.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.viewReservation, "field 'viewReservation'");
        target.viewReservation = view;
        // castView checks that the found view fits the field's type, here SeekBar, and fails with
        // the id and field name if it does not.
        view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
        target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
        view = finder.findRequiredView(source, R.id.tvSeriousFlaw, "field 'tvSeriousFlaw'");
        target.tvSeriousFlaw = finder.castView(view, R.id.tvSeriousFlaw, "field 'tvSeriousFlaw'");
        view = finder.findRequiredView(source, R.id.tvFlaw, "field 'tvFlaw'");
        target.tvFlaw = finder.castView(view, R.id.tvFlaw, "field 'tvFlaw'");
        view = finder.findRequiredView(source, R.id.tvGood, "field 'tvGood'");
        target.tvGood = finder.castView(view, R.id.tvGood, "field 'tvGood'");
        view = finder.findRequiredView(source, R.id.etGainPrice, "field 'etGainPrice'");
        target.etGainPrice = finder.castView(view, R.id.etGainPrice, "field 'etGainPrice'");
        view = finder.findRequiredView(source, R.id.etSaveTime, "field 'etSaveTime'");
        target.etSaveTime = finder.castView(view, R.id.etSaveTime, "field 'etSaveTime'");
        view = finder.findRequiredView(source, R.id.layoutSaveTime, "field 'layoutSaveTime'");
        target.layoutSaveTime = finder.castView(view, R.id.layoutSaveTime, "field 'layoutSaveTime'");
        view = finder.findRequiredView(source, R.id.etSaveForm, "field 'etSaveForm'");
        target.etSaveForm = finder.castView(view, R.id.etSaveForm, "field 'etSaveForm'");
        view = finder.findRequiredView(source, R.id.layoutSaveForm, "field 'layoutSaveForm'");
        target.layoutSaveForm = finder.castView(view, R.id.layoutSaveForm, "field 'layoutSaveForm'");
        view = finder.findRequiredView(source, R.id.etSaveMemo, "field 'etSaveMemo'");
        target.etSaveMemo = finder.castView(view, R.id.etSaveMemo, "field 'etSaveMemo'");
        view = finder.findRequiredView(source, R.id.layoutSaveMemo, "field 'layoutSaveMemo'");
        target.layoutSaveMemo = finder.castView(view, R.id.layoutSaveMemo, "field 'layoutSaveMemo'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.swAuth, "field 'swAuth'");
        target.swAuth = finder.castView(view, R.id.swAuth, "field 'swAuth'");
        view = finder.findRequiredView(source, R.id.tvAuthNote, "field 'tvAuthNote'");
        target.tvAuthNote = finder.castView(view, R.id.tvAuthNote, "field 'tvAuthNote'");
        view = finder.findRequiredView(source, R.id.llAuth, "field 'llAuth'");
        target.llAuth = finder.castView(view, R.id.llAuth, "field 'llAuth'");
        view = finder.findRequiredView(source, R.id.tvCurrency, "field 'tvCurrency'");
        target.tvCurrency = finder.castView(view, R.id.tvCurrency, "field 'tvCurrency'");
        view = finder.findRequiredView(source, R.id.tvBabyName, "field 'tvBabyName'");
        target.tvBabyName = finder.castView(view, R.id.tvBabyName, "field 'tvBabyName'");
        // The currency RecyclerView is only stored here; its layout manager and adapter are set
        // later by the activity.
        view = finder.findRequiredView(source, R.id.rvCurrency, "field 'rvCurrency'");
        target.rvCurrency = finder.castView(view, R.id.rvCurrency, "field 'rvCurrency'");
        view = finder.findRequiredView(source, R.id.ivEditName, "field 'ivEditName'");
        target.ivEditName = finder.castView(view, R.id.ivEditName, "field 'ivEditName'");
    }

    /**
     * Called when the binding is released, so that the activity no longer holds any of its 41 view
     * fields.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, one line per field.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.tvType = null;
        target.layoutSelectGoodsType = null;
        target.tvAttributes = null;
        target.layoutSelectGoodsAttribute = null;
        target.etBabyTitle = null;
        target.photoUpload = null;
        target.flawPhotoUpload = null;
        target.ivAddPhoto = null;
        target.tvPhotoCount = null;
        target.layoutPhoto = null;
        target.ivAddFlawPhoto = null;
        target.tvFlawPhotoCount = null;
        target.tvFlawTitle = null;
        target.layoutFlawPhoto = null;
        target.line = null;
        target.viewReservation = null;
        target.seekbar = null;
        target.tvSeriousFlaw = null;
        target.tvFlaw = null;
        target.tvGood = null;
        target.etGainPrice = null;
        target.etSaveTime = null;
        target.layoutSaveTime = null;
        target.etSaveForm = null;
        target.layoutSaveForm = null;
        target.etSaveMemo = null;
        target.layoutSaveMemo = null;
        target.scrollView = null;
        target.swAuth = null;
        target.tvAuthNote = null;
        target.llAuth = null;
        target.tvCurrency = null;
        target.tvBabyName = null;
        target.rvCurrency = null;
        target.ivEditName = null;
    }
}
