/*
 * A parcelable saved state that carries, besides what its superclass stores, a map from string
 * keys to Bundles. writeToParcel writes the map as a count, a key array and a Bundle array in
 * matching index order, and the parcel constructor reads them back in that same order after
 * super(in, loader).
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.d_2;

public class ExtendableSavedState extends p0.a_2 {

    /**
     * The loader variant forwards its class loader; the plain variant passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final d_2<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        String[] keys = new String[size];
        // readStringArray fills an array allocated beforehand, so it is sized with the count read
        // just before it.
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        this.states = new d_2<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // b is written ahead of the count to match the constructor, which lets super(in, loader)
        // read before reading the size.
        dest.writeParcelable(b, flags);
        int size = states.d;
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Keys and Bundles are copied by the same index, so key i pairs with Bundle i, the pairing
        // the constructor relies on when it rebuilds the map.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.h(i);
            states[i] = this.states.l(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

}
