package com.google.android.gms.internal.transportation_driver;

import android.location.Location;

import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Location tracking used by both reporters. After zzl, every method except zzl throws
 * IllegalStateException.
 */
final class zzge implements zzfy {
  // Whether location tracking is on.
  private final AtomicBoolean zza = new AtomicBoolean(false);
  // Set once the tracker has been cleaned up.
  private final AtomicBoolean zzb = new AtomicBoolean(false);

  private final zzbx zzd;
  private final RoadSnappedLocationProvider zze;

  // Lock used to stop the location tracker:
  private final ReentrantLock zzc = new ReentrantLock();

  public zzge(
      zzbx vehicleListener,
      RoadSnappedLocationProvider locationProvider) {
    this.zzd = Preconditions.checkNotNull(vehicleListener);
    this.zze = Preconditions.checkNotNull(locationProvider);
  }

  public void zza() {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    // Only the false-to-true change registers the listener, so repeated starts add it once.
    if (zza.compareAndSet(false, true)) {
      zze.addLocationListener(zzd);
      zzd.zzc();
    }
  }

  public void zzb() {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    // The flag is cleared before the lock is taken. lock waits for a stop still holding it, so the
    // listener is always removed.
    if (zza.compareAndSet(true, false)) {
      zzc.lock();
      try {
        zze.removeLocationListener(zzd);
        zzd.zzd();
        zzd.zzz(
            3);
      } finally {
        zzc.unlock();
      }
    }
  }

  public boolean zzc() {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    return zza.get();
  }

  public void zzd(long localInterval, TimeUnit timeUnit) {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    zzd.zzi(localInterval, timeUnit);
  }

  public long zze() {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    return zzd.zzj();
  }

  public void zzf(Location location) {
    if (zzb.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    zzd.zzl(location);
  }

  @Override
  public void zzl() {
    // Runs only once. The tracking flag zza is not reset here.
    if (zzb.compareAndSet(false, true)) {
      zzd.zzb();
      zze.removeLocationListener(zzd);
    }
  }
}
