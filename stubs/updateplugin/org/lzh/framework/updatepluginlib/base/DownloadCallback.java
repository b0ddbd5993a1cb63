package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * hears how the APK download goes; called on the main thread.
 */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable error);
}
