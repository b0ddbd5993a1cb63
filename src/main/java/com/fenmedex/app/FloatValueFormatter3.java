/*
 * Chart marker view that renders the highlighted value through a two-decimal format string
 * resource of the owning fragment.
 */
package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.fenmedex.uehome.R;
import app.dialog.ChartMarkerView;

/**
 * Chart marker that formats values with the owner's two-decimal string resource.
 */
public class FloatValueFormatter3 extends ChartMarkerView {

    public final ChartFragment owner;

    public FloatValueFormatter3(ChartFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public String formatContent(float inputValue, Entry chartEntry, Highlight chartViewport) {
        // Only the raw value is formatted; the entry and highlight are not read, and owner must be
        // attached to a context for getString to resolve.
        return owner.getString(R.string.text_transform_float_two_null, inputValue);
    }
}
