// Stand-in for banner 1.4.x (com.youth.banner.loader.ImageLoaderInterface): makes the view of one
// page and shows one image (path, URL or resource, whatever was given to setImages) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
