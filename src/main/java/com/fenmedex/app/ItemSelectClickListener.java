/*
 * Dialog list handler that sets the server to the country code of the chosen area name, then
 * closes the dialog.
 */
package com.fenmedex.app;

import android.content.DialogInterface;

import app.error.SettingsPrefs;

import java.util.ArrayList;

public class ItemSelectClickListener implements DialogInterface.OnClickListener {

    public final ActivityAPPSettings.SettingsFragment owner;
    public final ArrayList items;

    public ItemSelectClickListener(ActivityAPPSettings.SettingsFragment owner, ArrayList arrayList) {
        this.owner = owner;
        this.items = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // The index must fall inside items and point to a String, or get or the cast throws.
        SettingsPrefs.setServer(owner.areaManager.getCountryCode((String) items.get(index)));
        dialogInterface.dismiss();
    }
}
