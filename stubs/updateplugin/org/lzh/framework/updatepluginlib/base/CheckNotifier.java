package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.UpdatePreference;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * makes the dialog that tells the user a new version was found, and takes the user's answer: download it,
 * decline it this time, or ignore this version from now on.
 */
public abstract class CheckNotifier {
    protected UpdateBuilder builder;
    protected Update update;

    public final void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public final void setUpdate(Update update) {
        this.update = update;
    }

    public final Update getUpdate() {
        return update;
    }

    public abstract Dialog create(Activity activity);

    /** The user wants the new version: its download starts. */
    public final void sendDownloadRequest() {
        builder.download(update);
    }

    /** The user declined the new version this time: the check ends and asks again next time. */
    public final void sendUserCancel() {
        builder.finishCheck();
    }

    /** The user ignores this version: later checks stay silent about it unless it is forced. */
    public final void sendUserIgnore() {
        UpdatePreference.saveIgnoreVersion(builder.getContext(), update.getVersionCode());
        builder.finishCheck();
    }
}
