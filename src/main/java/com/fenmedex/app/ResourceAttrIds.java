/*
 * Two fixed-order arrays of attribute resource ids: one for picker sizing, and one for slip images
 * and texts.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

public final class ResourceAttrIds {
    public static final int[] pickerAttrIds = {R.attr.pickerItemWidth, R.attr.pickerVisibleItems};

    public static final int[] indicatorAttrIds = {R.attr.slipImageOn, R.attr.slipImageThumb, R.attr.slipImageOff, R.attr.slipTextOn, R.attr.slipTextOff};
}
