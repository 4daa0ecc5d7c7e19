// Stand-in for the Creator of FollowMyLocationOptions: reads back what lr.d wrote, skipping the
// fields it does not know.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

final class h implements Parcelable.Creator<FollowMyLocationOptions> {
    @Override
    public FollowMyLocationOptions createFromParcel(Parcel parcel) {
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        Float zoomLevel = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (header >>> 16 == 1) {
                zoomLevel = parcel.readFloat();
            } else {
                parcel.setDataPosition(parcel.dataPosition() + (header & 0xFFFF));
            }
        }
        return new FollowMyLocationOptions(zoomLevel);
    }

    @Override
    public FollowMyLocationOptions[] newArray(int size) {
        return new FollowMyLocationOptions[size];
    }
}
