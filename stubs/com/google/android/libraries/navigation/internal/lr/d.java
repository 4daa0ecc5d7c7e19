// Stand-in for the SDK's parcel writer. An object is its length, then its fields; a field is an
// int with its number (high 16 bits) and its size in bytes (low 16), then its value. A null value
// is left out.
package com.google.android.libraries.navigation.internal.lr;

import android.os.Parcel;

public final class d {
    private d() {
    }

    /** Starts an object; returns the position of its length, for c. */
    public static int a(Parcel parcel) {
        int position = parcel.dataPosition();
        parcel.writeInt(0);
        return position;
    }

    public static void m(Parcel parcel, int field, Float value) {
        if (value != null) {
            parcel.writeInt(field << 16 | 4);
            parcel.writeFloat(value);
        }
    }

    /** Ends the object started at headerPosition by writing its length there. */
    public static void c(Parcel parcel, int headerPosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        parcel.writeInt(end - headerPosition - 4);
        parcel.setDataPosition(end);
    }
}
