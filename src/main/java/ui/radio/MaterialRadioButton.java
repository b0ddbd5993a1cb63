/*
 * A radio button that wraps its context in a theme overlay and reads an optional button tint and a
 * flag from styled attributes. When the flag is set and no tint exists at attach time, it tints
 * the button with colors derived from the theme. That tint list is built lazily, cached, and keyed
 * to four enabled and checked state combinations.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenmedex.uehome.R;

import overlay.ThemeOverlay;

import resources.ResourceUtils;

import theme.ThemeAttrs;

import theming.RxViews;
import theming.StyleableAttrs;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Row order matters. The colors built below are indexed to these rows, and ColorStateList uses
     * the first row that matches the view's state.
     */
    public static final int[][] CHECKED_STATES = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built on first use and then reused. It is not rebuilt if the theme changes later.
     */
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlay.wrap(context, attrs,
                        R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // getContext returns the overlay-wrapped context passed to super, so the attributes
        // resolve through the overlay.
        Context context2 = getContext();
        TypedArray a = ThemeAttrs.obtainStyledAttributes(
                context2,
                attrs,
                StyleableAttrs.materialRadioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds an optional tint and index 1 the flag, which defaults to false. The
        // TypedArray is recycled once both are read.
        if (a.hasValue(0)) {
            setButtonTintList(ResourceUtils.getColorStateList(context2, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            int colorControlActiveThemeAttr = RxViews.getColor(this, R.attr.colorControlActivated);
            int colorOnSurfaceThemeAttr = RxViews.getColor(this, R.attr.colorOnSurface);
            int colorSurfaceThemeAttr = RxViews.getColor(this, R.attr.colorSurface);
            int[][] states = CHECKED_STATES;
            int[] colors =       new int[states.length];
            // Checked and enabled layers colorControlActivated at 1.0 on colorSurface. Unchecked
            // and enabled layers colorOnSurface at 0.54. Both disabled rows use colorOnSurface at
            // 0.38.
            colors[0] = RxViews.layer(colorSurfaceThemeAttr, colorControlActiveThemeAttr, 1.0F);
            colors[1] = RxViews.layer(colorSurfaceThemeAttr, colorOnSurfaceThemeAttr, 0.54F);
            colors[2] = RxViews.layer(colorSurfaceThemeAttr, colorOnSurfaceThemeAttr, 0.38F);
            colors[3] = RxViews.layer(colorSurfaceThemeAttr, colorOnSurfaceThemeAttr, 0.38F);
            materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        boolean checkThemeColorAttrs = useMaterialThemeColors;
        // An explicit tint, from XML or from code, wins. Theme colors apply only when none is set
        // by the time the view attaches.
        boolean notSetCompoundDrawableTintList = getButtonTintList() == null;
        if (checkThemeColorAttrs && notSetCompoundDrawableTintList) {
            setUseMaterialThemeColors(true);
        }

    }

    /**
     * Turning the flag off sets the tint to null, which also drops any tint that came from the
     * attribute.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
