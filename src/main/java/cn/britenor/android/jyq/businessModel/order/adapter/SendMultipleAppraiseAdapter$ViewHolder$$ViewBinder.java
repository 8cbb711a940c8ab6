/*
 * Binds and releases the view fields of SendMultipleAppraiseAdapter.ViewHolder. bind looks up each
 * of the eight required views under source by its layout id through the finder, casts it to the
 * field's type and stores it on target. unbind sets the same eight fields back to null. The
 * holder's constructor calls ButterKnife.bind, so every field is filled before the adapter touches
 * it.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SendMultipleAppraiseAdapter$ViewHolder$$ViewBinder<T extends SendMultipleAppraiseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local View is reused for every lookup; each id is found and then cast before moving
        // on to the next id.
        View view;
        // findRequiredView fails when the id is absent from the row layout, and the quoted field
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.imagePicture, "field 'imagePicture'");
        target.imagePicture = finder.castView(view, R.id.imagePicture, "field 'imagePicture'");
        view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.editText, "field 'editText'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.textSelectGood, "field 'textSelectGood'");
        target.textSelectGood = finder.castView(view, R.id.textSelectGood, "field 'textSelectGood'");
        view = finder.findRequiredView(source, R.id.textSelectOrdinary, "field 'textSelectOrdinary'");
        target.textSelectOrdinary = finder.castView(view, R.id.textSelectOrdinary, "field 'textSelectOrdinary'");
        view = finder.findRequiredView(source, R.id.textSelectBad, "field 'textSelectBad'");
        target.textSelectBad = finder.castView(view, R.id.textSelectBad, "field 'textSelectBad'");
        view = finder.findRequiredView(source, R.id.tvLenght, "field 'tvLenght'");
        target.tvLenght = finder.castView(view, R.id.tvLenght, "field 'tvLenght'");
        view = finder.findRequiredView(source, R.id.layoutPhotoTitle, "field 'layoutPhotoTitle'");
        target.layoutPhotoTitle = finder.castView(view, R.id.layoutPhotoTitle, "field 'layoutPhotoTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind set, so the holder no longer references the row's views.
        target.imagePicture = null;
        target.editText = null;
        target.recyclerView = null;
        target.textSelectGood = null;
        target.textSelectOrdinary = null;
        target.textSelectBad = null;
        target.tvLenght = null;
        target.layoutPhotoTitle = null;
    }
}
