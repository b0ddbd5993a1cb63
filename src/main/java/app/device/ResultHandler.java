package app.device;

import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.application.App;
import com.fenmedex.app.user.UserInfoStore;
import com.fenmedex.uehome.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import app.dialog.SnackbarHelper;
import util.ActivityHelper;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Consumer whose action is picked by code. Codes 5 and any unlisted value both show the
 * throwable's message.
 */
public final class ResultHandler implements Consumer {
    public final int code;
    public final ElectricityFragment fragment;

    public /* synthetic */ ResultHandler(ElectricityFragment fragment, int code) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (code) {
            case 0: {
                ElectricityFragment fragment = this.fragment;
                a8.a_2 event = (a8.a_2) o;
                int unused = ElectricityFragment.NONE;

                Editable text = event.b;
                if (text != null) {
                    ((Button) fragment.binding.primaryView).setEnabled(text.toString().trim().length() >= 6);
                    break;
                }
                break;
            }
            case 1: {
                ElectricityFragment fragment = this.fragment;
                Disposable disposable = (Disposable) o;
                ((Button) fragment.binding.secondaryView).setEnabled(false);
                break;
            }
            case 2: {
                ElectricityFragment fragment = this.fragment;
                String message = (String) o;
                ((TextView) fragment.binding.quaternaryView).setText(message);
                break;
            }
            case 3: {
                ElectricityFragment fragment = this.fragment;
                Disposable disposable = (Disposable) o;
                int unused = ElectricityFragment.NONE;
                // Hides the progress indicator, then finishes the host activity.
                fragment.dismissProgress();
                ActivityHelper.finish(fragment.requireActivity());
                break;
            }
            case 4: {
                ElectricityFragment fragment = this.fragment;
                JSONObject result = (JSONObject) o;
                int unused = ElectricityFragment.NONE;

                // Starts the countdown with nothing elapsed, which gives the full 60 seconds.
                fragment.startCountdown(0L);

                // Stores the current time in seconds, Java-serialized, under the se_code_timestamp
                // key of the Account cache.
                i2.c_2 cacheManager = i2.c_2.b("Account");
                Long timestamp = System.currentTimeMillis() / 1000;
                byte[] serialized = null;
                // If serialization throws, serialized stays null and the whole cache write is
                // skipped.
                if (timestamp != null) {
                    ObjectOutputStream out = null;
                    try {
                        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
                        out = new ObjectOutputStream(bytesOut);
                        out.writeObject(timestamp);
                        serialized = bytesOut.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (serialized != null) {
                    i2.c_2.c_3 cacheDirectory = cacheManager.a();

                    if (cacheDirectory != null) {
                        // expiry header: current time in seconds plus 60
                        byte[] header = String.format(
                                Locale.getDefault(),
                                "_$%010d$_",
                                System.currentTimeMillis() / 1000 + 60
                        ).getBytes();
                        // The file holds the header followed by the serialized value. The number
                        // is zero-padded to 10 digits, so 60 becomes _$0000000060$_, a 14-byte
                        // header.
                        byte[] content = new byte[header.length + serialized.length];
                        System.arraycopy(header, 0, content, 0, header.length);
                        System.arraycopy(serialized, 0, content, header.length, serialized.length);

                        try {
                            // Blocks on cacheDirectory.g before the counters are changed. An
                            // interrupt is only logged, and the write still goes ahead.
                            cacheDirectory.g.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        File file = new File(cacheDirectory.f, cacheDirectory.b("se_code_timestamp"));
                        // Takes an existing file out of the count and size totals first, because
                        // it is added back below after being overwritten. Without this it would be
                        // counted twice.
                        if (file.exists()) {
                            cacheDirectory.b.addAndGet(-1);
                            cacheDirectory.a.addAndGet(-file.length());
                        }

                        int unusedSetting = i2.g_2.a;
                        boolean fileReady;
                        // An existing path must be a regular file. Otherwise the parent
                        // directories are created if needed, and then the empty file.
                        if (file.exists()) {
                            fileReady = file.isFile();
                        } else {
                            File parentFile = file.getParentFile();
                            if (parentFile != null
                                    && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                                try {
                                    fileReady = file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    fileReady = false;
                                }
                            } else {
                                fileReady = false;
                            }
                        }

                        if (!fileReady) {
                            Log.e("FileIOUtils", "create file <" + file + "> failed.");
                        } else {
                            FileChannel fc = null;
                            try {
                                // Opening with append false truncates the file, so fc.size() is 0
                                // and the file ends up holding only the new content. force(true)
                                // pushes both data and metadata to storage.
                                fc = new FileOutputStream(file, false).getChannel();
                                if (fc == null) {
                                    Log.e("FileIOUtils", "fc is null.");
                                } else {
                                    fc.position(fc.size());
                                    fc.write(ByteBuffer.wrap(content));
                                    fc.force(true);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (fc != null) {
                                    try {
                                        fc.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        i2.c_2.c_3.a(cacheDirectory, file);
                        // Re-adds the file using its length after the write. This runs even when
                        // creating or writing the file failed.
                        cacheDirectory.b.addAndGet(1);
                        cacheDirectory.a.addAndGet(file.length());

                        // evict the least recently used files while over the count or size limit
                        while (cacheDirectory.b.get() > cacheDirectory.d || cacheDirectory.a.get() > cacheDirectory.c) {
                            AtomicLong totalSize = cacheDirectory.a;
                            long length;
                            if (!cacheDirectory.e.isEmpty()) {
                                // Linear scan, under a lock on e, for the entry with the smallest
                                // Long value.
                                Long oldestTime = Long.MAX_VALUE;
                                Set<Map.Entry<File, Long>> entries = cacheDirectory.e.entrySet();
                                File oldestFile;
                                synchronized (cacheDirectory.e) {
                                    oldestFile = null;
                                    for (Map.Entry<File, Long> entry : entries) {
                                        Long value = entry.getValue();
                                        if (value < oldestTime) {
                                            oldestFile = entry.getKey();
                                            oldestTime = value;
                                        }
                                    }
                                }
                                if (oldestFile != null) {
                                    length = oldestFile.length();
                                    // A failed delete subtracts no size but still lowers the count
                                    // by one.
                                    if (oldestFile.delete()) {
                                        cacheDirectory.e.remove(oldestFile);
                                    } else {
                                        length = 0L;
                                    }
                                } else {
                                    length = 0L;
                                }
                            } else {
                                length = 0L;
                            }
                            totalSize.addAndGet(-length);
                            cacheDirectory.b.addAndGet(-1);
                        }
                    }
                }

                SnackbarHelper.showInView(fragment.getView(), fragment.getString(R.string.sms_verification_code), 0);
                break;
            }
            case 5: {
                Fragment fragment = this.fragment;
                Throwable throwable = (Throwable) o;
                int unused = ElectricityFragment.NONE;
                SnackbarHelper.showInView(fragment.getView(), throwable.getLocalizedMessage(), 0);
                break;
            }
            case 6: {
                ElectricityFragment fragment = this.fragment;
                Disposable disposable = (Disposable) o;
                int unused = ElectricityFragment.NONE;
                // Hides the progress indicator, then finishes the host activity.
                fragment.dismissProgress();
                ActivityHelper.finish(fragment.requireActivity());
                break;
            }
            case 7: {
                Fragment fragment = this.fragment;
                Boolean result = (Boolean) o;
                int unused = ElectricityFragment.NONE;
                // Removes the entry keyed by the current user's phone. apply() writes it
                // asynchronously.
                App.instance
                        .getSharedPreferences("AccountManagement", 0)
                        .edit()
                        .remove(UserInfoStore.InstanceHolder.instance.getUserPhone())
                        .apply();

                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                // CLEAR_TASK with NEW_TASK drops the existing activities, so back cannot return to
                // them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.requireContext().startActivity(intent);
                break;
            }
            default: {
                Fragment fragment = this.fragment;
                Throwable throwable = (Throwable) o;
                int unused = ElectricityFragment.NONE;
                SnackbarHelper.showInView(fragment.getView(), throwable.getLocalizedMessage(), 0);
                break;
            }
        }
    }
}
