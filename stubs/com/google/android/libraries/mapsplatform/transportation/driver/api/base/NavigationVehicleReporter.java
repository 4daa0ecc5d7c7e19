// Stand-in for the Driver SDK's reporter base: the public location-tracking calls, handed to the subclass.
package com.google.android.libraries.mapsplatform.transportation.driver.api.base;

import android.location.Location;

import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateListener;

import java.util.concurrent.TimeUnit;

public abstract class NavigationVehicleReporter {
  protected final zzfi logger;
  protected final int vehicleType;

  protected NavigationVehicleReporter(zzfi logger, int vehicleType, RouteUpdateListener listener) {
    this.logger = logger;
    this.vehicleType = vehicleType;
  }

  public void enableLocationTracking() {
    zza();
  }

  public void disableLocationTracking() {
    zzb();
  }

  public boolean isLocationTrackingEnabled() {
    return zzc();
  }

  public void setLocationReportingInterval(long interval, TimeUnit unit) {
    zzd(interval, unit);
  }

  public long getLocationReportingIntervalMs() {
    return zze();
  }

  public void setLocation(Location location) {
    zzf(location);
  }

  protected abstract void zza();

  protected abstract void zzb();

  protected abstract boolean zzc();

  protected abstract void zzd(long interval, TimeUnit unit);

  protected abstract long zze();

  protected abstract void zzf(Location location);
}
