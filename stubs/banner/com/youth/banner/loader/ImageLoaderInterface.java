package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Banner 1.x's ImageLoaderInterface (com.youth.banner, not served by any registry): makes the view
 * of one banner page and shows one item of the banner's list in it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
