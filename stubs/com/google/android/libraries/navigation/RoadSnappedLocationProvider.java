// Stand-in for the Navigation SDK's road-snapped location provider: hands the device's location
// updates, as the navigator receives them, to every added listener.
package com.google.android.libraries.navigation;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoadSnappedLocationProvider {
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

    public void addLocationListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }

    void deliver(Location location) {
        for (LocationListener listener : listeners) {
            listener.onRawLocationUpdate(location);
            listener.onLocationChanged(location);
        }
    }

    public interface LocationListener {
        void onLocationChanged(Location location);

        void onRawLocationUpdate(Location location);
    }
}
