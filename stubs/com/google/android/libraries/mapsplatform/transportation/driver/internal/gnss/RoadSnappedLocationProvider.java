// Stand-in for the Driver SDK's road-snapped location provider: passes on GPS fixes, not snapped.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.LocationSource;

public final class RoadSnappedLocationProvider {
  private final LocationManager manager;
  private final RoadSnapConfig config;

  public RoadSnappedLocationProvider(Context context, RoadSnapConfig config) {
    this.manager = context.getSystemService(LocationManager.class);
    this.config = config;
  }

  public LocationSource getLocationSource() {
    return new LocationSource() {
      private LocationListener listener;

      @Override
      public void activate(OnLocationChangedListener target) {
        if (config.locationEnabled()) {
          listener = target::onLocationChanged;
          manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, config.updateIntervalMs(),
              config.minDistanceMeters(), listener, Looper.getMainLooper());
        }
      }

      @Override
      public void deactivate() {
        if (listener != null) {
          manager.removeUpdates(listener);
        }
      }
    };
  }
}
