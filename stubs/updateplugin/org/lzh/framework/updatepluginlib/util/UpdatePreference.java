package org.lzh.framework.updatepluginlib.util;

import android.content.Context;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * remembers the version the user chose to ignore.
 */
public final class UpdatePreference {
    private static final String FILE = "update_plugin";
    private static final String IGNORED_VERSION = "ignored_version_code";

    private UpdatePreference() {
    }

    public static void saveIgnoreVersion(Context context, int versionCode) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(IGNORED_VERSION, versionCode).apply();
    }

    public static boolean isIgnored(Context context, int versionCode) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(IGNORED_VERSION, -1) == versionCode;
    }
}
