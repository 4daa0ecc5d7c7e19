/*
 * Round-trips the zoom level of FollowMyLocationOptions through a Parcel, once with a value and
 * once with null.
 */
package com.google.android.gms.maps.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowMyLocationOptionsTest {

    @Test
    public void zoomLevelSurvivesAParcel() {
        assertEquals(Float.valueOf(17.5f), roundTrip(17.5f));
        assertNull(roundTrip(null));
    }

    private static Float roundTrip(Float zoomLevel) {
        var parcel = Parcel.obtain();
        // The markers 7 before and 9 after must read back in place. That proves the options read
        // exactly as many bytes as they wrote, even when the zoom is null.
        parcel.writeInt(7);
        new FollowMyLocationOptions(zoomLevel).writeToParcel(parcel, 0);
        parcel.writeInt(9);
        // Rewinds so reading starts from the first marker.
        parcel.setDataPosition(0);
        assertEquals(7, parcel.readInt());
        var read = FollowMyLocationOptions.CREATOR.createFromParcel(parcel).getZoomLevel();
        assertEquals(9, parcel.readInt());
        parcel.recycle();
        return read;
    }
}
