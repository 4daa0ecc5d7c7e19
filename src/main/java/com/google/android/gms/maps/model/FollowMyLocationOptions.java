/*
 * Holds an optional zoom level and writes it into a SafeParcel object as field 1. CREATOR is the
 * Parcelable.Creator the platform uses to read it back.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FollowMyLocationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FollowMyLocationOptions> CREATOR = new h();
    /**
     * May be null. writeToParcel passes false as the write-null flag, so a null zoom is left out
     * of the parcel instead of being written.
     */
    private final Float zoomLevel;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so finishObjectHeader can back-fill the object size after
        // field 1 is written. Every field must be written between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloatObject(parcel, 1, getZoomLevel(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public FollowMyLocationOptions(Float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public Float getZoomLevel() {
        return this.zoomLevel;
    }
}
