// Stand-in for the Driver SDK's road-snapping set-up builder.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss;

import com.google.android.gms.internal.transportation_driver.zzahd;

public final class RoadSnapConfigBuilder {
  private zzahd clientInfo;
  private boolean telemetryEnabled;
  private long updateIntervalMs;
  private float minDistanceMeters;
  private boolean locationEnabled;

  public RoadSnapConfigBuilder setClientInfo(zzahd clientInfo) {
    this.clientInfo = clientInfo;
    return this;
  }

  public RoadSnapConfigBuilder setTelemetryEnabled(boolean telemetryEnabled) {
    this.telemetryEnabled = telemetryEnabled;
    return this;
  }

  public RoadSnapConfigBuilder setUpdateIntervalMs(long updateIntervalMs) {
    this.updateIntervalMs = updateIntervalMs;
    return this;
  }

  public RoadSnapConfigBuilder setMinDistanceMeters(float minDistanceMeters) {
    this.minDistanceMeters = minDistanceMeters;
    return this;
  }

  public RoadSnapConfigBuilder setLocationEnabled(boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
    return this;
  }

  public RoadSnapConfig zzv() {
    return new RoadSnapConfig(
        clientInfo, telemetryEnabled, updateIntervalMs, minDistanceMeters, locationEnabled);
  }
}
