package com.google.android.gms.internal.transportation_driver;

import android.location.Location;

import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter.RidesharingVehicleReporter;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Internal vehicle reporter that implements {@link RidesharingVehicleReporter}. */
public final class zzgd extends RidesharingVehicleReporter
    implements zzfy {

  public final zzbx zzc;
  // Location tracking.
  private final zzge tracker;
  // Set once the reporter has been cleaned up.
  private final AtomicBoolean cleanedUp = new AtomicBoolean(false);

  public zzgd(
      zzbx ridesharingVehicleStateUpdater,
      RoadSnappedLocationProvider roadSnappedLocationProvider,
      zzfi logger,
      com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf listener) {
    super(logger, listener);
    this.zzc = Preconditions.checkNotNull(ridesharingVehicleStateUpdater);
    this.tracker =
        new zzge(
            ridesharingVehicleStateUpdater,
            roadSnappedLocationProvider);
  }

  // API:

  @Override
  public void zza() {
    tracker.zza();
  }

  @Override
  public void zzb() {
    tracker.zzb();
  }

  @Override
  public boolean zzc() {
    return tracker.zzc();
  }

  @Override
  public void zzd(long interval, TimeUnit unit) {
    tracker.zzd(interval, unit);
  }

  @Override
  public long zze() {
    return tracker.zze();
  }

  @Override
  public void zzf(Location location) {
    tracker.zzf(location);
  }

  /**
   * Synchronized, so the checks and the update run as one step against other calls of this method.
   */
  @Override
  public synchronized void zzg(VehicleState vehicleState) {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    // ONLINE requires tracking to be on already. tracker.zzc() itself also throws once the tracker
    // is cleaned up.
    if (vehicleState == VehicleState.ONLINE && !tracker.zzc()) {
      throw new IllegalStateException(
          "Location tracking must be enabled prior to setting the VehicleState as ONLINE");
    }
    // OFFLINE is sent as 3. Every other state is sent as 4.
    zzc.zzz(
        vehicleState == VehicleState.OFFLINE
            ? 3
            : 4);
  }

  // Util:

  @Override
  public void zzl() {
    try {
      // Only the first call cleans up; later calls do nothing. The flag is set before tracker.zzl,
      // so it stays set even if that call throws.
      if (cleanedUp.compareAndSet(false, true)) {
        tracker.zzl();
      }
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
