// Stand-in for the Driver SDK's ridesharing reporter: the public vehicle state call.
package com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter;

import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.NavigationVehicleReporter;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateListener;

public abstract class RidesharingVehicleReporter extends NavigationVehicleReporter {
  public enum VehicleState { OFFLINE, ONLINE }

  protected RidesharingVehicleReporter(zzfi logger, RouteUpdateListener listener) {
    super(logger, 4, listener);
  }

  public void setVehicleState(VehicleState vehicleState) {
    zzg(vehicleState);
  }

  protected abstract void zzg(VehicleState vehicleState);
}
