/*
 * Full-screen dialog that shows one photo in a zoomable view under a title bar. Taps on the title
 * bar's left icon and right title go to a caller-supplied listener, which decides whether to close
 * the dialog or act on the photo; the dialog never dismisses itself. A null photo leaves the view
 * empty.
 */
package cn.britenor.android.jyq.businessModel.banner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.photoview.PhotoView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;

public class DialogBigImage extends Dialog {
    private Activity context;
    private Photo photo;
    /**
     * Read at tap time, so a listener set later through setOnClickListener is used; when it is
     * null, title bar taps do nothing.
     */
    BigImageClickListener onClickListener;
    TitleBar titleBar;


    public DialogBigImage(Activity context, Photo photo, BigImageClickListener onClickListener) {
        super(context, R.style.mydialog);
        this.context = context;
        this.photo = photo;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_big_image);
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        PhotoView photoView = (PhotoView) findViewById(R.id.photo);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // The title bar is told not to finish, so closing is left to the listener's onCloseClick.
        titleBar.setCanFinish(false);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnLeftIconClick(ImageView v) {
                if (onClickListener != null)
                    onClickListener.onCloseClick();
            }

            @Override
            public void OnRightTitleClick(TextView v) {
                if (onClickListener != null)
                    onClickListener.onRightTitleClick(photo);
            }
        });
        if (photo != null) {
            Glide.with(context)
                    .load(photo.getUrl())
                    .asBitmap()
                    .into(photoView);
        }


    }

    public void setOnClickListener(BigImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both callbacks do nothing by default, so callers override only the ones they use.
     */
    public static abstract class BigImageClickListener {
        public void onCloseClick() {
        }

        public void onRightTitleClick(Photo photo) {
        }
    }
}
