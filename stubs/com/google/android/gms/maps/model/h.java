// Stand-in for the Creator of FollowMyLocationOptions: reads back what SafeParcelWriter wrote,
// skipping the fields it does not know.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class h implements Parcelable.Creator<FollowMyLocationOptions> {
    @Override
    public FollowMyLocationOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Float zoomLevel = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                zoomLevel = SafeParcelReader.readFloatObject(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FollowMyLocationOptions(zoomLevel);
    }

    @Override
    public FollowMyLocationOptions[] newArray(int size) {
        return new FollowMyLocationOptions[size];
    }
}
