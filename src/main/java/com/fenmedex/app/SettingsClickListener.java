/*
 * Handles three settings rows, chosen by kind. Kind 0 flips the sound preference, kind 1 flips
 * vibration, and any other kind opens a single-choice dialog of country names for the server
 * setting.
 */
package com.fenmedex.app;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.error.SettingsPrefs;

public final class SettingsClickListener implements View.OnClickListener {
    
    public final int kind;
    public final ActivityAPPSettings.SettingsFragment owner;
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int defaultCode = ActivityAPPSettings.SettingsFragment.defaultCode;
                // Reads the current value and writes its negation, so each click toggles the
                // setting. apply saves asynchronously.
                boolean enabled = !SettingsPrefs.isSoundEnabled();
                SettingsPrefs.PREFS.edit().putBoolean("settings_sound", enabled).apply();
                return;
            }
            case 1: {
                int defaultCode = ActivityAPPSettings.SettingsFragment.defaultCode;
                boolean enabled = !SettingsPrefs.isVibrateEnabled();
                SettingsPrefs.PREFS.edit().putBoolean("settings_vibrate", enabled).apply();
                return;
            }
            default: {
                ActivityAPPSettings.SettingsFragment owner = this.owner;
                ArrayList list = owner.areaManager.getSortedNames();
                String selected = SettingsPrefs.getServer();
                int indexOf = list.indexOf(owner.areaManager.getCountryName(selected));
                // If the saved server's country is not in the list, indexOf returns -1 and the
                // first item is preselected instead.
                int checkedItem = indexOf < 0 ? 0 : indexOf;
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
                builder.setCancelable(true);
                CharSequence[] items = (CharSequence[]) list.toArray(new String[0]);
                // The listener gets the same list used for the items, so a chosen index maps back
                // to its name.
                ItemSelectClickListener listener = new ItemSelectClickListener(owner, list);
                builder.setSingleChoiceItems(items, checkedItem, listener);
                // With a null listener, Cancel only dismisses the dialog.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
        }
    }
    
    public SettingsClickListener(ActivityAPPSettings.SettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
