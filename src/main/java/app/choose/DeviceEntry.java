/*
 * Describes one device entry and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: name, address, remark,
 * type, status, extra, enabled, level, shared. A change to one side alone shifts every later
 * field. The regular constructor leaves level at 0 and shared false, sets extra to "{}" and
 * enabled to true.
 */
package app.choose;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DeviceEntry implements Parcelable {

    public String name;

    public String address;

    public String remark;

    public int level;

    public int type;

    public int status;

    public String extra;

    public boolean enabled;

    /** A device another user shared with this one (the list offers only the user's own for sharing). */
    public boolean shared;

    public DeviceEntry(String name, String address, int type, int status, String remark) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.status = status;

        this.remark = remark;

        this.extra = new JSONObject().toString();
        this.enabled = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.remark);
        parcel.writeInt(this.type);
        parcel.writeInt(this.status);
        parcel.writeString(this.extra);
        // enabled is boxed and written as a Serializable, so the reader has to cast
        // readSerializable back to Boolean.
        parcel.writeSerializable(this.enabled);
        parcel.writeInt(this.level);
        // shared travels as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(this.shared ? 1 : 0);
    }

    /**
     * Android uses this static CREATOR to rebuild entries and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DeviceEntry> CREATOR = new Parcelable.Creator<DeviceEntry>() {
        @Override
        public DeviceEntry createFromParcel(Parcel parcel) {
            return new DeviceEntry(parcel);
        }

        @Override
        public DeviceEntry[] newArray(int size) {
            return new DeviceEntry[size];
        }
    };

    public DeviceEntry(Parcel parcel) {
        this.name = parcel.readString();
        this.address = parcel.readString();
        this.remark = parcel.readString();
        this.type = parcel.readInt();
        this.status = parcel.readInt();
        this.extra = parcel.readString();
        this.enabled = (Boolean) parcel.readSerializable();
        this.level = parcel.readInt();
        this.shared = parcel.readInt() != 0;
    }
}
