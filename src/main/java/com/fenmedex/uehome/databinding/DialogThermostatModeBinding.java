/*
 * Inflates a layout holding three MaterialButtons and binds them by id, throwing
 * NullPointerException with the resource name of the first id it cannot find. inflate() returns a
 * binding over a new, unattached tree, and the caller attaches getRoot(), for example as sheet
 * content.
 */
package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the sheet that picks one of three thermostat modes.
 */
public final class DialogThermostatModeBinding {

    private final LinearLayout rootView;
    /**
     * Fields and constructor parameters go mode 0, mode 2, mode 1, not numeric order. All three
     * are MaterialButtons, so passing them in numeric order would still compile but put
     * button_mode_1 and button_mode_2 in each other's fields.
     */
    public final MaterialButton buttonMode0;
    public final MaterialButton buttonMode2;
    public final MaterialButton buttonMode1;

    public DialogThermostatModeBinding(LinearLayout rootView, MaterialButton buttonMode0, MaterialButton buttonMode2, MaterialButton buttonMode1) {
        this.rootView = rootView;
        this.buttonMode0 = buttonMode0;
        this.buttonMode2 = buttonMode2;
        this.buttonMode1 = buttonMode1;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogThermostatModeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_thermostat_mode, null, false));
    }

    /**
     * Binds the views of R.layout.dialog_thermostat_mode. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static DialogThermostatModeBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow the same 0, 2, 1 order, so when two buttons are missing the message
            // names the earlier of these. For example, with both mode 1 and mode 2 absent, it
            // reports button_mode_2.
            id = R.id.button_mode_0;
            MaterialButton buttonMode0 = ViewBindings.findChildViewById(rootView, id);
            if (buttonMode0 == null) {
                break missingId;
            }
            id = R.id.button_mode_2;
            MaterialButton buttonMode2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonMode2 == null) {
                break missingId;
            }
            id = R.id.button_mode_1;
            MaterialButton buttonMode1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonMode1 == null) {
                break missingId;
            }
            return new DialogThermostatModeBinding((LinearLayout) rootView, buttonMode0, buttonMode2, buttonMode1);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
