// Stand-in for the Driver SDK's road-snapping set-up.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss;

import com.google.android.gms.internal.transportation_driver.zzahd;

public record RoadSnapConfig(zzahd clientInfo, boolean telemetryEnabled, long updateIntervalMs,
    float minDistanceMeters, boolean locationEnabled) {
  public static RoadSnapConfigBuilder builder() {
    return new RoadSnapConfigBuilder();
  }
}
