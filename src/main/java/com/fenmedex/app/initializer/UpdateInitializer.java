package com.fenmedex.app.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import com.orhanobut.logger.Logger;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.util.Collections;
import java.util.List;

import app.update2.DownloadDialogFactory;
import app.update2.ForceUpdateDialog;
import app.update2.UpdateDialog;
import app.update2.UpdateInfoParser;
import network.NetworkUtils;

/**
 * Sets up the app update check that the home screen starts. The check asks the cloud host that the
 * "settings_server" setting names, worked out at each check because the region is picked after
 * the start; UpdateDialog offers the new version, DownloadDialogFactory shows its download and
 * ForceUpdateDialog asks to install it.
 */
public class UpdateInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        Logger.i("初始化%s", "UpdateConfig");
        UpdateConfig.getConfig()
                .setCheckEntity(new CheckEntity() {
                    @Override
                    public String getUrl() {
                        return "https://" + NetworkUtils.getHost() + "/app/update";
                    }
                })
                .setUpdateParser(new UpdateInfoParser())
                .setCheckNotifier(new UpdateDialog())
                .setDownloadNotifier(new DownloadDialogFactory())
                .setInstallNotifier(new ForceUpdateDialog());
        return null;
    }
}
