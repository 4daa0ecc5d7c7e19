package com.google.android.gms.internal.transportation_driver;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.VehicleStop;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stop handling. Every update runs as a task on zzd, and results and failures reach the caller
 * through the returned future.
 */
final class zzgh implements zzfy {
  // Set once the handler has been cleaned up.
  private final AtomicBoolean zza = new AtomicBoolean(false);

  private final zzcq zzb;
  private final zzgg zzc;
  private final Executor zzd;

  public zzgh(
      zzcq tripService, zzgg stopsConverter, Executor executor) {
    this.zzb = Preconditions.checkNotNull(tripService);
    this.zzc = Preconditions.checkNotNull(stopsConverter);
    this.zzd = Preconditions.checkNotNull(executor);
  }

  /**
   * Returns the current stops, never an empty list, so callers may use index 0.
   */
  private List zzj() {
    if (zza.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    List vehicleStops = zzb();
    if (vehicleStops.isEmpty()) {
      throw new IllegalStateException("No remaining stops.");
    }
    return vehicleStops;
  }

  private ListenableFuture zzk(Callable callable) {
    ListenableFutureTask task = ListenableFutureTask.create(callable);
    zzd.execute(task);
    return task;
  }

  // API:

  public ListenableFuture zza(List stops) {
    return zzk(
        () -> {
          if (zza.get()) {
            throw new IllegalStateException("VehicleReporter has been cleaned up.");
          }
          // Checked inside the task, so a null list shows up as a failed future rather than a
          // thrown exception.
          Preconditions.checkNotNull(stops, "The vehicle stops list is null.");
          ImmutableList stopsValue = ImmutableList.copyOf(stops);
          // Index 0 is exempt, and every later stop must have state 1. Empty and single-stop lists
          // pass.
          for (int i = 1; i < stopsValue.size(); i++) {
            if (((VehicleStop) stopsValue.get(i)).getVehicleStopState()
                != 1) {
              throw new IllegalArgumentException(
                  "VehicleStops after the first one may only be set in the NEW state.");
            }
          }
          Object updated = zzb.zzb(stopsValue);
          return zzc.zza(updated);
        });
  }

  /**
   * Runs on the caller's thread and does not check the cleanup flag.
   */
  public ImmutableList zzb() {
    return zzc.zza(zzb.zzc());
  }

  public ListenableFuture zzc() {
    return zzk(
        () -> {
          List currentStops = zzj();
          // Copied because zzj returns an ImmutableList, whose set throws.
          List vehicleStopsList = new ArrayList(currentStops);
          vehicleStopsList.set(
              0,
              ((VehicleStop) vehicleStopsList.get(0))
                  .toBuilder().setVehicleStopState(2).build());
          Object updated = zzb.zzb(vehicleStopsList);
          return zzc.zza(updated);
        });
  }

  public ListenableFuture zzd() {
    return zzk(
        () -> {
          List currentStops = zzj();
          List vehicleStopsList = new ArrayList(currentStops);
          vehicleStopsList.set(
              0,
              ((VehicleStop) vehicleStopsList.get(0))
                  .toBuilder().setVehicleStopState(3).build());
          Object updated = zzb.zzb(vehicleStopsList);
          return zzc.zza(updated);
        });
  }

  public ListenableFuture zze() {
    return zzk(
        () -> {
          List currentStops = zzj();
          // Drops the first stop: three stops send two, and one stop sends an empty list.
          Object updated = zzb.zzb(currentStops.subList(1, currentStops.size()));
          return zzc.zza(updated);
        });
  }

  // Util:

  @Override
  public void zzl() {
    // Cleans up only once; later calls do nothing.
    if (zza.compareAndSet(false, true)) {
      zzb.zzd();
    }
  }
}
