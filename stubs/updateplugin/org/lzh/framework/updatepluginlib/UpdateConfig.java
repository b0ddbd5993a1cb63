package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * the app-wide settings of the update check: the address asked, how its answer is read, and the notifiers that
 * show what was found, how the download goes and ask to install it.
 */
public final class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private CheckEntity checkEntity;
    private UpdateParser updateParser;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;
    private InstallNotifier installNotifier;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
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

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    CheckEntity getCheckEntity() {
        return checkEntity;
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

    InstallNotifier getInstallNotifier() {
        return installNotifier;
    }
}
