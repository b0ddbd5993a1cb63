package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * shows how the download goes, through the callback it makes for each download.
 */
public abstract class DownloadNotifier {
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

    public abstract DownloadCallback create(Update update, Activity activity);

    /** Downloads the same update again, after a failure. */
    public final void restartDownload() {
        builder.download(update);
    }
}
