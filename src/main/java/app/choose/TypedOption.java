/*
 * Holds a labelled option (index, label, value and a DeviceGroupType) and passes it between
 * components as a Parcelable. The group type is parcelled as its typeId and restored through
 * DeviceGroupType.fromId. toString returns label, so views that display objects by toString show
 * the label.
 */
package app.choose;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmedex.app.adapter.DeviceGroupType;

public class TypedOption implements Parcelable {

    public Integer index;
    public String label;
    public int value;

    public DeviceGroupType option;

    public TypedOption(Integer index, String label,  DeviceGroupType option, int value) {
        this.index = index;
        this.label = label;

        this.option = option;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // index is an Integer unboxed here, so a null index throws NullPointerException while
        // parcelling.
        parcel.writeInt(this.index);
        parcel.writeString(this.label);
        parcel.writeInt(this.value);
        parcel.writeInt(this.option.typeId);
    }

    public static final Parcelable.Creator<TypedOption> CREATOR = new Parcelable.Creator<TypedOption>() {
        @Override
        public TypedOption createFromParcel(Parcel parcel) {
            return new TypedOption(parcel);
        }

        @Override
        public TypedOption[] newArray(int i) {
            return new TypedOption[i];
        }
    };

    public TypedOption(Parcel parcel) {
        // Reads in the exact order writeToParcel writes: index, label, value, then the type id.
        this.index = parcel.readInt();
        this.label = parcel.readString();
        this.value = parcel.readInt();
        this.option = DeviceGroupType.fromId(parcel.readInt());
    }
}
