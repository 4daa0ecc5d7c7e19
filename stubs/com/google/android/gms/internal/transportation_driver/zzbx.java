// Stand-in for the SDK's vehicle listener: takes locations, vehicle states and route requests.
package com.google.android.gms.internal.transportation_driver;

import android.location.Location;

import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateRequest;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;

import java.util.concurrent.TimeUnit;

public interface zzbx extends RoadSnappedLocationProvider.LocationListener {
  /** Sends a route request. */
  void zza(RouteUpdateRequest request);

  /** Cleans up. */
  void zzb();

  /** Starts location reporting. */
  void zzc();

  /** Stops location reporting. */
  void zzd();

  void zzi(long interval, TimeUnit unit);

  long zzj();

  /** Reports a location set by the app. */
  void zzl(Location location);

  /** Sends the vehicle state: 3 offline, 4 online. */
  void zzz(int state);
}
