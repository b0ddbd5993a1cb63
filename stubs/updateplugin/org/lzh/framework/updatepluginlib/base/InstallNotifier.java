package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.UpdatePreference;

import java.io.File;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * makes the dialog that asks the user to install the downloaded version, and takes the user's answer: install
 * it, decline it this time, or ignore this version from now on.
 */
public abstract class InstallNotifier {
    protected UpdateBuilder builder;
    protected Update update;
    protected File file;

    public final void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public final void setUpdate(Update update) {
        this.update = update;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final Update getUpdate() {
        return update;
    }

    public abstract Dialog create(Activity activity);

    /** The user wants the downloaded version: the package installer opens on it. */
    public final void sendToInstall() {
        builder.install(file);
    }

    /** The user declined to install this time: the check ends and asks again next time. */
    public final void sendUserCancel() {
        builder.finishCheck();
    }

    /** The user ignores this version: later checks stay silent about it unless it is forced. */
    public final void sendUserIgnore() {
        UpdatePreference.saveIgnoreVersion(builder.getContext(), update.getVersionCode());
        builder.finishCheck();
    }
}
