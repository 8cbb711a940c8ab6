/*
 * Wires a PublishCollectionActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id through the Finder, casts it to the field's declared type and
 * stores it on the target. For five of those views it also installs a click listener that forwards
 * to target.onViewClicked, where the activity switches on the view id. unbind clears the same
 * fields afterwards. bind needs the layout to be in place first, because findRequiredView raises
 * an error when an id is absent; the quoted field name passed with each lookup goes into that
 * error message.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * Typed on T so the binder works on the activity and any subclass, since every field it touches is
 * reached through the target instance.
 */
public class PublishCollectionActivity$$ViewBinder<T extends PublishCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each plain lookup finds the view, then castView converts it to the field's type; a
        // layout view of a different class fails here, naming headerTitle, rather than later in
        // the activity.
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // One local is reused for each view that needs both a field and a listener, so the lookup
        // happens once per id.
        View view;
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the back button
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                // All five listeners call the same method with the clicked view; the activity
                // tells them apart by id, so adding a clickable view needs a matching case there.
                target.onViewClicked(clickedView);
            }
        });
        target.ivButton = finder.castView(finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        // layoutRightButton gets a field only; clicks on the right side reach the activity through
        // tv_button, not this container.
        target.layoutRightButton = finder.castView(finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // line is a plain View, so the found view is stored without a cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
        target.tvType2 = finder.castView(finder.findRequiredView(source, R.id.tvType2, "field 'tvType2'"), R.id.tvType2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType' and method 'onViewClicked'");
        target.layoutSelectGoodsType = finder.castView(view, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        // goodsAttributeLine is also left uncast; the activity only toggles its visibility.
        target.goodsAttributeLine = finder.findRequiredView(source, R.id.goodsAttributeLine, "field 'goodsAttributeLine'");
        target.tvAttributes = finder.castView(finder.findRequiredView(source, R.id.tvAttributes, "field 'tvAttributes'"), R.id.tvAttributes, "field 'tvAttributes'");
        view = finder.findRequiredView(source, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute' and method 'onViewClicked'");
        target.layoutSelectGoodsAttribute = finder.castView(view, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        target.etGoodsTitle = finder.castView(finder.findRequiredView(source, R.id.etGoodsTitle, "field 'etGoodsTitle'"), R.id.etGoodsTitle, "field 'etGoodsTitle'");
        // Field and id names differ here: the view with id photoUpload fills the field
        // photoPickup, so renaming either side must keep this pairing.
        target.photoPickup = finder.castView(finder.findRequiredView(source, R.id.photoUpload, "field 'photoPickup'"), R.id.photoUpload, "field 'photoPickup'");
        target.ivAddPhoto = finder.castView(finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'"), R.id.ivAddPhoto, "field 'ivAddPhoto'");
        target.tvPhotoCount = finder.castView(finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'"), R.id.tvPhotoCount, "field 'tvPhotoCount'");
        view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto' and method 'onViewClicked'");
        target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        // The Switch is only stored here; its check-change listener is attached by the activity in
        // onCreate, not by this binder.
        target.switchCertificationl = finder.castView(finder.findRequiredView(source, R.id.switchCertificationl, "field 'switchCertificationl'"), R.id.switchCertificationl, "field 'switchCertificationl'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'"), R.id.tvTitle1, "field 'tvTitle1'");
        target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'"), R.id.tvTitle2, "field 'tvTitle2'");
    }

    /**
     * unbind only nulls the fields; the click listeners set in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.tvType = null;
        target.tvType2 = null;
        target.layoutSelectGoodsType = null;
        target.goodsAttributeLine = null;
        target.tvAttributes = null;
        target.layoutSelectGoodsAttribute = null;
        target.etGoodsTitle = null;
        target.photoPickup = null;
        target.ivAddPhoto = null;
        target.tvPhotoCount = null;
        target.layoutPhoto = null;
        target.switchCertificationl = null;
        target.scrollView = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
    }
}
