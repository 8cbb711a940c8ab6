/*
 * Shows a banner's cover photo in a zoomable view across the full screen width, with a progress
 * bar that is hidden once the image load ends, whether it succeeds or fails. A change button
 * passes taps to the caller's listener, which can also be swapped after construction through
 * setOnClickListener. The dialog does not dismiss itself on that tap.
 */
package cn.britenor.android.jyq.businessModel.banner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class DialogBannerBigImage extends Dialog {
    private Activity context;
    private Banner banner;
    /**
     * May be null, in which case taps on the change button are ignored. A listener set later still
     * takes effect because the click handler reads this field at tap time.
     */
    BannerImageClickListener onClickListener;


    public DialogBannerBigImage(Activity context, Banner banner, BannerImageClickListener onClickListener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.banner = banner;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_image);
        Window window = this.getWindow();
        // Width fills the screen, and height follows the layout's content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Photo photo = banner.getCover();
        PhotoView newsImage = (PhotoView) findViewById(R.id.photo);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        TextView tvChange = (TextView) findViewById(R.id.tvChange);
        Glide.with(context)
                .load(photo.getUrl())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        Log.v("tag", "onException");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.v("tag", "onResourceReady");
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(newsImage);
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onChangeClick();
            }
        });

    }

    public void setOnClickListener(BannerImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Abstract, with an empty default, so callers override only what they need.
     */
    public static abstract class BannerImageClickListener {
       public void onChangeClick() {
        }
    }
}
