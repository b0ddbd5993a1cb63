package com.fenmedex.app.initializer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import b8.a_2;
import b8.b_2;
import b8.c_2;
import b8.d_2;
import b8.h_2;
import com.orhanobut.logger.Logger;
import b8.j_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/**
 * Registers a console target and a file target. The other initializers list this one as a
 * dependency, so their log calls already have somewhere to go.
 */
public class LogInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(AuditInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        //输出日志到控制台
        j_2.b_2 consoleBuilder = new j_2.b_2(null);
        consoleBuilder.b = true;
        consoleBuilder.a = 1;
        consoleBuilder.d = "SampleApp";
        // Uses a default h_2 only when the builder does not already have one.
        if (consoleBuilder.c == null) {
            consoleBuilder.c = new h_2();
        }
        j_2 consoleStrategy = new j_2(consoleBuilder, null);
        ((List) Logger.a.c).add(new a_2(consoleStrategy));
        //输出日志到文件
        b_2.b_3 fileBuilder = new b_2.b_3(null);
        fileBuilder.d = "SampleApp";
        // File writes happen on this dedicated thread, so logging does not block the caller. The
        // thread is never quit and lasts as long as the process.
        HandlerThread thread = new HandlerThread("AndroidFileLogger");
        thread.start();
        // getExternalCacheDir() can return null. In that case File(null, "log") becomes the
        // relative path "log".
        FileLogHandler fileLogHandler = new FileLogHandler(new File(context.getExternalCacheDir(), "log"), thread.getLooper());
        fileBuilder.c = new d_2(fileLogHandler);
        b_2 fileStrategy = fileBuilder.a();
        ((List) Logger.a.c).add(new c_2(fileStrategy));

        Logger.i("初始化日志服务");
        return null;
    }

    public static class FileLogHandler extends Handler {

        public final File directory;

        public FileLogHandler(File directory, Looper looper) {
            super(looper);
            this.directory = directory;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The result of mkdirs is ignored. If it fails, the FileWriter below throws, the stack
            // trace is printed and the message is dropped.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            LocalDate now = LocalDate.now();
            // LocalDate prints in ISO form, so there is one file per local calendar day.
            File logFile = new File(directory, now + ".csv");
            // The file is opened in append mode for each message and closed again afterwards.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                // msg.obj has to be a String; any other type throws ClassCastException here.
                writer.append((String) msg.obj);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
