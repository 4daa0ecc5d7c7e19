/*
 * Delivery vehicle reporter that forwards each location call to a zzge tracker and each stop call
 * to a zzgh stop handler, both built in the constructor. The stop handler and
 * fetchRemainingVehicleStops use the same executor, so stop queries and stop updates both run as
 * tasks on it rather than on the caller's thread. Cleanup through zzl should come last, since the
 * tracker and the handler reject most calls once cleaned up.
 */
package com.google.android.gms.internal.transportation_driver;

import android.location.Location;

import com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.vehiclereporter.DeliveryVehicleReporter;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Delivery reporter. Location calls go to tracker and stop calls to stopHandler. Stop futures run
 * on the executor given here.
 */
public final class zzfz extends DeliveryVehicleReporter
    implements zzfy {
  // Location tracking.
  private final zzge tracker;
  // Vehicle stops handling.
  private final zzgh stopHandler;
  private final Executor executor;

  public zzfz(
      zzbx vehicleListener,
      zzcq tripService,
      RoadSnappedLocationProvider roadSnappedLocationProvider,
      Executor executor,
      zzfi logger,
      com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf listener) {
    super(logger, listener);
    this.tracker =
        new zzge(
            vehicleListener,
            roadSnappedLocationProvider);
    // zzgb.zza serves as the stops converter, and the handler gets the same executor that is kept
    // below for fetchRemainingVehicleStops.
    this.stopHandler =
        new zzgh(
            tripService,
            zzgb.zza,
            executor);
    this.executor = executor;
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

  @Override
  public ListenableFuture applyVehicleStops(List stops) {
    // Input checks run inside the queued task, so a null or badly ordered list shows up as a
    // failed future, not as a thrown exception.
    return stopHandler.zza(stops);
  }

  @Override
  public ListenableFuture fetchRemainingVehicleStops() {
    // stopHandler.zzb blocks on a trip query, so it is wrapped in a task and queued rather than
    // run on the caller's thread.
    ListenableFutureTask task = ListenableFutureTask.create(stopHandler::zzb);
    executor.execute(task);
    return task;
  }

  @Override
  public ListenableFuture notifyEnrouteToNextStop() {
    return stopHandler.zzc();
  }

  @Override
  public ListenableFuture notifyArrivedAtStop() {
    return stopHandler.zzd();
  }

  @Override
  public ListenableFuture notifyCompletedStop() {
    return stopHandler.zze();
  }

  // Util:

  @Override
  public void zzl() {
    // The tracker is cleaned up before the stop handler. If it throws, stopHandler.zzl is not
    // reached. Any failure is passed to zzfa.zzb and rethrown.
    try {
      tracker.zzl();
      stopHandler.zzl();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
