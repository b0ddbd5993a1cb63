/*
 * Holds everything recorded about one crash (error text, stack, process and device facts, memory
 * and storage figures, user data maps and raw byte payloads) and moves it between processes
 * through Android's Parcel. Both constructors start from the same defaults: a fresh random uuid,
 * empty strings, nulls for optional payloads and -1 for times, sizes and counters. writeToParcel
 * and the Parcel constructor walk the fields in one fixed order, with maps handled by CrashUtils
 * helpers, so the two must always be changed together. compareTo orders details by crashTime,
 * which lets a caller sort a list oldest first.
 */
package crashreport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.UUID;

import appinfo.AttachmentBean;
import app.crashlog.CrashUtils;

public class CrashDetail implements Parcelable, Comparable
{
    /**
     * Starts at -1 and is not written to the Parcel, so a copy read back has -1 here;
     * LocalCrashUploader uses this value as the _id when deleting rows.
     */
    public long rowId;
    public int crashType;
    public String uuid;
    public boolean isSynced;
    public String processName;
    public String appVersion;
    public String buildId;
    /**
     * Both attachment maps are null by default and cross the Parcel through
     * CrashUtils.writeAttachmentMap and readAttachmentMap.
     */
    public Map<String, AttachmentBean> attachments;
    public Map<String, AttachmentBean> extraAttachments;
    public boolean isForeground;
    public boolean isRooted;
    public int pid;
    public String threadName;
    public String stackTrace;
    public String errorMessage;
    public String errorType;
    public String errorName;
    /**
     * The only value compareTo looks at; -1 by default, so a detail with no time set sorts before
     * any with a real timestamp.
     */
    public long crashTime;
    public String sysLog;
    public int osVersionCode;
    public String osVersion;
    public String manufacturer;
    public String abi;
    public String logcat;
    public byte[] dumpData;
    public Map<String, String> userDatas;
    public String sessionId;
    public String scene;
    public long memoryTotal;
    public long memoryFree;
    public long storageTotal;
    public long storageFree;
    public long sdCardTotal;
    public long sdCardFree;
    public String threadInfo;
    public String dumpFile;
    public String nativeInfo;
    public String crashSummary;
    public String crashExtra;
    public long duration;
    public boolean isDebug;
    public Map<String, String> customKeys;
    /**
     * Not written to the Parcel, so it is null in any copy built by the Parcel constructor.
     */
    public Map<String, String> tags;
    public int eventCount;
    public int dumpType;
    public Map<String, String> userLogs;
    public Map<String, String> userExtras;
    public byte[] reportData;
    public String callbackInfo;
    public String extraBody;

    public CrashDetail()
    {
        this.rowId = -1;
        this.crashType = 0;
        // Each new instance gets its own random UUID string.
        this.uuid = UUID.randomUUID().toString();
        this.isSynced = false;
        this.processName = "";
        this.appVersion = "";
        this.buildId = "";
        this.attachments = null;
        this.extraAttachments = null;
        this.isForeground = false;
        this.isRooted = false;
        this.pid = 0;
        this.threadName = "";
        this.stackTrace = "";
        this.errorMessage = "";
        this.errorType = "";
        this.errorName = "";
        this.crashTime = -1;
        this.sysLog = null;
        this.osVersionCode = 0;
        this.osVersion = "";
        this.manufacturer = "";
        this.abi = null;
        this.logcat = null;
        this.dumpData = null;
        this.userDatas = null;
        this.sessionId = "";
        this.scene = "";
        this.memoryTotal = -1;
        this.memoryFree = -1;
        this.storageTotal = -1;
        this.storageFree = -1;
        this.sdCardTotal = -1;
        this.sdCardFree = -1;
        this.threadInfo = "";
        this.dumpFile = "";
        this.nativeInfo = "";
        this.crashSummary = "";
        this.crashExtra = "";
        this.duration = -1;
        this.isDebug = false;
        this.customKeys = null;
        this.tags = null;
        this.eventCount = -1;
        this.dumpType = -1;
        this.userLogs = null;
        this.userExtras = null;
        this.reportData = null;
        this.callbackInfo = null;
        this.extraBody = null;
    }

    /**
     * Sorts ascending by crashTime: with this.crashTime 1000 and another 2500 the difference is
     * -1500 and the result is -1. A null argument returns 1, and an argument that is not a
     * CrashDetail makes the cast throw ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        CrashDetail another = (CrashDetail) other;
        if (another == null)
        {
            return 1;
        }
        long diff = this.crashTime - another.crashTime;
        if (diff <= 0) {
            if (diff < 0) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Android reads this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor and newArray supplies a typed array of the requested length.
     */
    public static final Creator<CrashDetail> CREATOR = new Creator()
    {
        public final Object createFromParcel(Parcel parcel)
        {
            return new CrashDetail(parcel);
        }

        public final Object[] newArray(int i)
        {
            return new CrashDetail[i];
        }
    };

    /**
     * 0 declares that the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is not consulted. Each value goes out in exactly the order the Parcel
     * constructor reads it back; adding, removing or swapping a write without the same change
     * there shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(crashType);
        parcel.writeString(uuid);
        // Booleans are written as one byte, 1 or 0, and read back as true only when that byte
        // equals 1.
        parcel.writeByte((byte) (isSynced ? 1 : 0));
        parcel.writeString(processName);
        parcel.writeString(appVersion);
        parcel.writeString(buildId);
        parcel.writeByte((byte) (isForeground ? 1 : 0));
        parcel.writeByte((byte) (isRooted ? 1 : 0));
        parcel.writeInt(pid);
        parcel.writeString(threadName);
        parcel.writeString(stackTrace);
        parcel.writeString(errorMessage);
        parcel.writeString(errorType);
        parcel.writeString(errorName);
        parcel.writeLong(crashTime);
        parcel.writeString(sysLog);
        parcel.writeInt(osVersionCode);
        parcel.writeString(osVersion);
        parcel.writeString(manufacturer);
        parcel.writeString(abi);
        // userDatas sits between abi and sessionId in the stream; CrashUtils.readStringMap must
        // read it at the same position.
        CrashUtils.writeStringMap(parcel, userDatas);
        parcel.writeString(sessionId);
        parcel.writeString(scene);
        parcel.writeLong(memoryTotal);
        parcel.writeLong(memoryFree);
        parcel.writeLong(storageTotal);
        parcel.writeLong(storageFree);
        parcel.writeLong(sdCardTotal);
        parcel.writeLong(sdCardFree);
        parcel.writeString(threadInfo);
        parcel.writeString(dumpFile);
        parcel.writeString(nativeInfo);
        parcel.writeString(crashSummary);
        parcel.writeString(crashExtra);
        parcel.writeLong(duration);
        parcel.writeByte((byte) (isDebug ? 1 : 0));
        CrashUtils.writeStringMap(parcel, customKeys);
        CrashUtils.writeAttachmentMap(parcel, attachments);
        CrashUtils.writeAttachmentMap(parcel, extraAttachments);
        parcel.writeInt(eventCount);
        parcel.writeInt(dumpType);
        CrashUtils.writeStringMap(parcel, userLogs);
        CrashUtils.writeStringMap(parcel, userExtras);
        // writeByteArray pairs with createByteArray on the read side, which also restores a null
        // array as null.
        parcel.writeByteArray(reportData);
        parcel.writeByteArray(dumpData);
        parcel.writeString(callbackInfo);
        parcel.writeString(extraBody);
        parcel.writeString(logcat);
    }

    /**
     * Rebuilds a detail written by writeToParcel. Every field first gets the same default as in
     * the no-argument constructor and is then overwritten by a read, so only rowId and tags keep
     * their defaults (-1 and null); the uuid generated here is replaced by the one read.
     */
    public CrashDetail(Parcel parcel)
    {
        this.rowId = -1;
        this.crashType = 0;
        this.uuid = UUID.randomUUID().toString();
        this.isSynced = false;
        this.processName = "";
        this.appVersion = "";
        this.buildId = "";
        this.attachments = null;
        this.extraAttachments = null;
        this.isForeground = false;
        this.isRooted = false;
        this.pid = 0;
        this.threadName = "";
        this.stackTrace = "";
        this.errorMessage = "";
        this.errorType = "";
        this.errorName = "";
        this.crashTime = -1;
        this.sysLog = null;
        this.osVersionCode = 0;
        this.osVersion = "";
        this.manufacturer = "";
        this.abi = null;
        this.logcat = null;
        this.dumpData = null;
        this.userDatas = null;
        this.sessionId = "";
        this.scene = "";
        this.memoryTotal = -1;
        this.memoryFree = -1;
        this.storageTotal = -1;
        this.storageFree = -1;
        this.sdCardTotal = -1;
        this.sdCardFree = -1;
        this.threadInfo = "";
        this.dumpFile = "";
        this.nativeInfo = "";
        this.crashSummary = "";
        this.crashExtra = "";
        this.duration = -1;
        this.isDebug = false;
        this.customKeys = null;
        this.tags = null;
        this.eventCount = -1;
        this.dumpType = -1;
        this.userLogs = null;
        this.userExtras = null;
        this.reportData = null;
        this.callbackInfo = null;
        this.extraBody = null;

        this.crashType = parcel.readInt();
        this.uuid = parcel.readString();
        boolean flag = parcel.readByte() == 1;
        this.isSynced = flag;
        this.processName = parcel.readString();
        this.appVersion = parcel.readString();
        this.buildId = parcel.readString();
        flag = parcel.readByte() == 1;
        this.isForeground = flag;
        flag = parcel.readByte() == 1;
        this.isRooted = flag;
        this.pid = parcel.readInt();
        this.threadName = parcel.readString();
        this.stackTrace = parcel.readString();
        this.errorMessage = parcel.readString();
        this.errorType = parcel.readString();
        this.errorName = parcel.readString();
        this.crashTime = parcel.readLong();
        this.sysLog = parcel.readString();
        this.osVersionCode = parcel.readInt();
        this.osVersion = parcel.readString();
        this.manufacturer = parcel.readString();
        this.abi = parcel.readString();
        // Maps come back in the same slots they were written: userDatas after abi, later
        // customKeys, both attachment maps, userLogs and userExtras.
        this.userDatas = CrashUtils.readStringMap(parcel);
        this.sessionId = parcel.readString();
        this.scene = parcel.readString();
        this.memoryTotal = parcel.readLong();
        this.memoryFree = parcel.readLong();
        this.storageTotal = parcel.readLong();
        this.storageFree = parcel.readLong();
        this.sdCardTotal = parcel.readLong();
        this.sdCardFree = parcel.readLong();
        this.threadInfo = parcel.readString();
        this.dumpFile = parcel.readString();
        this.nativeInfo = parcel.readString();
        this.crashSummary = parcel.readString();
        this.crashExtra = parcel.readString();
        this.duration = parcel.readLong();
        flag = parcel.readByte() == 1;
        this.isDebug = flag;
        this.customKeys = CrashUtils.readStringMap(parcel);
        this.attachments = CrashUtils.readAttachmentMap(parcel);
        this.extraAttachments = CrashUtils.readAttachmentMap(parcel);
        this.eventCount = parcel.readInt();
        this.dumpType = parcel.readInt();
        this.userLogs = CrashUtils.readStringMap(parcel);
        this.userExtras = CrashUtils.readStringMap(parcel);
        // reportData is read before dumpData, matching the write order, even though the fields are
        // declared the other way round.
        this.reportData = parcel.createByteArray();
        this.dumpData = parcel.createByteArray();
        this.callbackInfo = parcel.readString();
        this.extraBody = parcel.readString();
        this.logcat = parcel.readString();
    }
}
