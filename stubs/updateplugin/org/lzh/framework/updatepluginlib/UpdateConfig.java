package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * the app-wide settings of the update check: the URL asked, how its answer is read, and the notifiers that
 * show what was found and how the download goes.
 */
public final class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private String url;
    private UpdateParser updateParser;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    String getUrl() {
        return url;
    }

    UpdateParser getUpdateParser() {
        return updateParser;
    }

    CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }
}
