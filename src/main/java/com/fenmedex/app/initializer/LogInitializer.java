/*
 * Sets up Logger with two adapters: a pretty console format that shows the thread and one stack
 * line, and a CSV format written to daily files under the external cache directory. File writes go
 * through DiskLogStrategy to FileLogHandler, which runs on its own HandlerThread, so the thread
 * that logs never does the disk I/O itself. The other initializers depend on this one, so Logger
 * is configured before they log.
 */
package com.fenmedex.app.initializer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Logger;


import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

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
        PrettyFormatStrategy.Builder consoleBuilder = PrettyFormatStrategy.newBuilder();
        consoleBuilder.showThreadInfo(true);
        consoleBuilder.methodCount(1);
        consoleBuilder.tag("SampleApp");
        PrettyFormatStrategy consoleStrategy = consoleBuilder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(consoleStrategy));
        //输出日志到文件
        CsvFormatStrategy.Builder fileBuilder = CsvFormatStrategy.newBuilder();
        fileBuilder.tag("SampleApp");
        HandlerThread thread = new HandlerThread("AndroidFileLogger");
        // The thread must be started before getLooper is called, because getLooper waits for the
        // thread's looper to exist.
        thread.start();
        FileLogHandler fileLogHandler = new FileLogHandler(new File(context.getExternalCacheDir(), "log"), thread.getLooper());
        fileBuilder.logStrategy(new DiskLogStrategy(fileLogHandler));
        CsvFormatStrategy fileStrategy = fileBuilder.build();
        Logger.addLogAdapter(new DiskLogAdapter(fileStrategy));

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
            // This check runs on every message, so the log folder is recreated if it is deleted
            // while the app runs.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            LocalDate now = LocalDate.now();
            // LocalDate prints as year-month-day, so each calendar day gets its own file and the
            // first record of a new day starts a new one.
            File logFile = new File(directory, now + ".csv");
            // The file is opened in append mode and closed after each message, so records
            // accumulate and are on disk once handled. An IOException drops that record after
            // printing the stack trace.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.append((String) msg.obj);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
