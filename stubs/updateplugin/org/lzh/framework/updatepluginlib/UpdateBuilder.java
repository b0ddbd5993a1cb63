package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;
import org.lzh.framework.updatepluginlib.util.UpdatePreference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * one update check with the settings of {@link UpdateConfig}. {@link #check()} fetches the check address off
 * the main thread and parses the answer; a version newer than the installed one (and not ignored, unless forced) is
 * shown on the activity in front through the check notifier. A download request fetches the APK into the cache
 * folder, reporting progress through the download notifier's callback, checks its MD5 when one is given, and
 * hands it to the package installer, after the install notifier's dialog when there is one.
 */
public final class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public void check() {
        Context context = getContext();
        String url = config.getCheckEntity() == null ? null : config.getCheckEntity().getUrl();
        if (url == null || config.getUpdateParser() == null || config.getCheckNotifier() == null) {
            Log.w(TAG, "update check is not configured");
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                Update update = config.getUpdateParser().parse(new String(get(url, null), StandardCharsets.UTF_8));
                if (update == null || update.getVersionCode() <= installedVersionCode(context)
                        || (!update.isForced() && UpdatePreference.isIgnored(context, update.getVersionCode()))) {
                    return;
                }
                mainHandler.post(() -> showUpdate(update));
            } catch (Exception e) {
                Log.w(TAG, "update check failed", e);
            }
        });
    }

    private void showUpdate(Update update) {
        Activity activity = ActivityManager.get().topActivity();
        if (activity == null) {
            return;
        }
        CheckNotifier notifier = config.getCheckNotifier();
        notifier.setBuilder(this);
        notifier.setUpdate(update);
        Dialog dialog = notifier.create(activity);
        SafeDialogHandle.safeShowDialog(dialog);
    }

    /** Downloads the APK of update (see the class comment). */
    public void download(Update update) {
        DownloadNotifier notifier = config.getDownloadNotifier();
        Activity activity = ActivityManager.get().topActivity();
        DownloadCallback callback = null;
        if (notifier != null && activity != null) {
            notifier.setBuilder(this);
            notifier.setUpdate(update);
            callback = notifier.create(update, activity);
        }
        DownloadCallback listener = callback;
        Context context = getContext();
        File file = new File(context.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
        if (listener != null) {
            listener.onDownloadStart();
        }
        EXECUTOR.execute(() -> {
            try {
                byte[] apk = get(update.getUpdateUrl(), (current, total) -> {
                    if (listener != null) {
                        mainHandler.post(() -> listener.onDownloadProgress(current, total));
                    }
                });
                String md5 = update.getMd5();
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(apk))) {
                    throw new IOException("the downloaded file's MD5 does not match");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(apk);
                }
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onDownloadComplete(file);
                    }
                    askToInstall(update, file);
                });
            } catch (IOException | NoSuchAlgorithmException e) {
                if (listener != null) {
                    mainHandler.post(() -> listener.onDownloadError(e));
                }
            }
        });
    }

    private void askToInstall(Update update, File file) {
        InstallNotifier notifier = config.getInstallNotifier();
        Activity activity = ActivityManager.get().topActivity();
        if (notifier == null || activity == null) {
            install(file);
            return;
        }
        notifier.setBuilder(this);
        notifier.setUpdate(update);
        notifier.setFile(file);
        SafeDialogHandle.safeShowDialog(notifier.create(activity));
    }

    /** The user's answer ended this check. */
    public void finishCheck() {
        Log.d(TAG, "update check finished by the user");
    }

    public Context getContext() {
        return ActivityManager.get().getApplication();
    }

    private interface Progress {
        void onProgress(long current, long total);
    }

    private static byte[] get(String url, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                    if (progress != null) {
                        progress.onProgress(body.size(), total);
                    }
                }
            }
            return body.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static String md5Of(byte[] bytes) throws NoSuchAlgorithmException {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static int installedVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** Opens the package installer on file, shared through the app's FileProvider when it has one. */
    public void install(File file) {
        Context context = getContext();
        Uri uri = Uri.fromFile(file);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.isAssignableFrom(Class.forName(provider.name))) {
                        uri = FileProvider.getUriForFile(context, provider.authority, file);
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IllegalArgumentException e) {
            Log.w(TAG, "no FileProvider for the APK", e);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
