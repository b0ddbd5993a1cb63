/*
 * Adapts the banner library's ImageLoader to Glide, so each banner image loads through the owning
 * fragment with caching turned off.
 */
package app.device;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.fenmedex.uehome.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageBinder extends ImageLoader {

    public final DeviceCenterFragment fragment;

    public GlideImageBinder(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object s, ImageView imageView) {
        // Uses the fragment's context, not the context argument, so requireContext throws
        // IllegalStateException once the fragment is detached; with both caches off, every display
        // fetches the source again and shows the placeholder meanwhile.
        Glide.with(fragment.requireContext())
                .asDrawable()
                .load(s)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.navigation_bar_background)
                .into((ImageView) imageView);
    }
}
