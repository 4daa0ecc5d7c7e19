package com.google.android.gms.internal.transportation_driver;

import com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.vehiclereporter.DeliveryVehicleReporter;
import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter.RidesharingVehicleReporter;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;

import java.util.concurrent.Executor;

/** Keeps track of the single vehicle reporter created by {@link #zzb} or {@link #zzc}. */
public final class zzgf {

  /** Holds the current vehicle reporter until {@link #zza()} cleans it up. */
  private static volatile zzfy reporter;

  /** Creates the Delivery reporter; only one reporter may exist at a time. */
  public static synchronized DeliveryVehicleReporter zzb(
      zzbx ridesharingVehicleStateUpdater,
      zzcq tripService,
      RoadSnappedLocationProvider roadSnappedLocationProvider,
      Executor singleThreadedExecutor,
      zzfi logger,
      com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf routeUpdateListener) {
    try {
      // The check and the assignment both run under the class lock, so two callers cannot both
      // create a reporter. One slot serves both kinds, so an existing ridesharing reporter also
      // blocks this call.
      if (reporter != null) {
        throw new IllegalStateException("Vehicle reporter already exists.");
      }
      reporter =
          new zzfz(
              ridesharingVehicleStateUpdater,
              tripService,
              roadSnappedLocationProvider,
              singleThreadedExecutor,
              logger,
              routeUpdateListener);
      return (DeliveryVehicleReporter) reporter;
    } catch (Error | RuntimeException e) {
      // Every failure, including the already-exists case, goes to zzfa.zzb before it is rethrown.
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Creates the Ridesharing reporter; only one reporter may exist at a time. */
  public static synchronized RidesharingVehicleReporter zzc(
      zzbx deliveryVehicleStateUpdater,
      RoadSnappedLocationProvider roadSnappedLocationProvider,
      zzfi logger,
      com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf routeUpdateListener) {
    try {
      // The same slot as zzb: an existing delivery reporter also blocks this call.
      if (reporter != null) {
        throw new IllegalStateException("Vehicle reporter already exists.");
      }
      reporter =
          new zzgd(
              deliveryVehicleStateUpdater,
              roadSnappedLocationProvider,
              logger,
              routeUpdateListener);
      return (RidesharingVehicleReporter) reporter;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Cleans up the current vehicle reporter, if any. Afterwards {@code zzb} and {@code zzc} can be
   * called again.
   */
  public static synchronized void zza() {
    try {
      // With no reporter there is nothing to clean up, so calling again after a cleanup does
      // nothing.
      if (reporter == null) {
        return;
      }

      // If zzl throws, reporter is not cleared. The old reporter then stays registered and new
      // creation keeps failing.
      reporter.zzl();
      reporter = null;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
