// Stand-in for the Driver SDK's context: application, provider and vehicle ids, road-snapped locations.
package com.google.android.libraries.mapsplatform.transportation.driver.api.base.data;

import android.app.Application;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;

public final class DriverContext {
  private final Application application;
  private final String providerId;
  private final String vehicleId;
  private RoadSnappedLocationProvider roadSnappedLocationProvider;

  /** roadSnappedLocationProvider may be null: the navigator's is taken then. */
  public DriverContext(Application application, String providerId, String vehicleId,
      RoadSnappedLocationProvider roadSnappedLocationProvider) {
    this.application = application;
    this.providerId = providerId;
    this.vehicleId = vehicleId;
    this.roadSnappedLocationProvider = roadSnappedLocationProvider;
  }

  public void initialize() {
    if (roadSnappedLocationProvider == null) {
      roadSnappedLocationProvider = NavigationApi.getRoadSnappedLocationProvider(application);
    }
  }

  public Application getApplication() {
    return application;
  }

  public String getProviderId() {
    return providerId;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public RoadSnappedLocationProvider getRoadSnappedLocationProvider() {
    return roadSnappedLocationProvider;
  }
}
