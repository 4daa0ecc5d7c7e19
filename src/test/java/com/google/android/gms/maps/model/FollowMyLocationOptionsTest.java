package com.google.android.gms.maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

    // The options sit between other values, so their length must be written where it was started.
    private static Float roundTrip(Float zoomLevel) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        new FollowMyLocationOptions(zoomLevel).writeToParcel(parcel, 0);
        parcel.writeInt(9);
        parcel.setDataPosition(0);
        assertEquals(7, parcel.readInt());
        Float read = FollowMyLocationOptions.CREATOR.createFromParcel(parcel).getZoomLevel();
        assertEquals(9, parcel.readInt());
        parcel.recycle();
        return read;
    }
}
