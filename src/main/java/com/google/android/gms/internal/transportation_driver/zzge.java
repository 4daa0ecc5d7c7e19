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
  private final AtomicBoolean trackingEnabled = new AtomicBoolean(false);
  // Set once the tracker has been cleaned up.
  private final AtomicBoolean cleanedUp = new AtomicBoolean(false);

  private final zzbx vehicleListener;
  private final RoadSnappedLocationProvider locationProvider;

  // Lock used to stop the location tracker:
  private final ReentrantLock lock = new ReentrantLock();

  public zzge(
      zzbx vehicleListener,
      RoadSnappedLocationProvider locationProvider) {
    this.vehicleListener = Preconditions.checkNotNull(vehicleListener);
    this.locationProvider = Preconditions.checkNotNull(locationProvider);
  }

  public void zza() {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    // Only the false-to-true change registers the listener, so repeated starts add it once.
    if (trackingEnabled.compareAndSet(false, true)) {
      locationProvider.addLocationListener(vehicleListener);
      vehicleListener.zzc();
    }
  }

  public void zzb() {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    // The flag is cleared before the lock is taken. lock waits for a stop still holding it, so the
    // listener is always removed.
    if (trackingEnabled.compareAndSet(true, false)) {
      lock.lock();
      try {
        locationProvider.removeLocationListener(vehicleListener);
        vehicleListener.zzd();
        vehicleListener.zzz(
            3);
      } finally {
        lock.unlock();
      }
    }
  }

  public boolean zzc() {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    return trackingEnabled.get();
  }

  public void zzd(long localInterval, TimeUnit timeUnit) {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    vehicleListener.zzi(localInterval, timeUnit);
  }

  public long zze() {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    return vehicleListener.zzj();
  }

  public void zzf(Location location) {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    vehicleListener.zzl(location);
  }

  @Override
  public void zzl() {
    // Runs only once. The tracking flag trackingEnabled is not reset here.
    if (cleanedUp.compareAndSet(false, true)) {
      vehicleListener.zzb();
      locationProvider.removeLocationListener(vehicleListener);
    }
  }
}
