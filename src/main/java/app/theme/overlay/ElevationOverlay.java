/*
 * Tints a surface colour toward a theme overlay colour, by an amount that grows with elevation.
 * The on/off switch, both colours and the screen density are read once from the context at
 * construction.
 */
package app.theme.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import b5.ThemeUtils;

import com.fenmedex.uehome.R;

import d0.ColorUtils;

import g4.RxViews;

public class ElevationOverlay {

    public final boolean enabled;

    public final int overlayColor;
    public final int surfaceColor;

    public final float density;

    public ElevationOverlay(@NonNull Context context) {
        super();
        this.enabled = ThemeUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);

        this.overlayColor = RxViews.resolveColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
        this.surfaceColor = RxViews.resolveColor(context, R.attr.colorSurface, Color.TRANSPARENT);

        this.density = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public int overlayWithElevation(@ColorInt int colorSurface, float elevation) {
        // Only a colour whose RGB matches the theme surface colour, compared at alpha 255, is
        // tinted; any other colour is returned unchanged.
        if (enabled && ColorUtils.withAlpha(colorSurface, 255) == surfaceColor) {
            float overlayAlphaFraction;
            if (density <= 0 || elevation <= 0) {
                overlayAlphaFraction = 0;
            } else {
                // The fraction grows logarithmically with elevation measured in density units: an
                // elevation of 4×density gives (ln 5 × 4.5 + 2)/100 ≈ 0.092.
                overlayAlphaFraction = ((float) Math.log1p(elevation / density) * 4.5f + 2) / 100;
                overlayAlphaFraction = Math.min(overlayAlphaFraction, 1);
            }

            // The caller's alpha is saved here and put back after the opaque colour is blended.
            int surfaceAlpha = Color.alpha(colorSurface);
            colorSurface = RxViews.blendColors(ColorUtils.withAlpha(colorSurface, 255), overlayColor, overlayAlphaFraction);
            colorSurface = ColorUtils.withAlpha(colorSurface, surfaceAlpha);
        }

        return colorSurface;
    }
}
