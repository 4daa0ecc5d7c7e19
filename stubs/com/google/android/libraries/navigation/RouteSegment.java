// Stand-in for the Navigation SDK's route segment: the points of the current route.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteSegment {
    private final List<LatLng> latLngs;

    RouteSegment(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
