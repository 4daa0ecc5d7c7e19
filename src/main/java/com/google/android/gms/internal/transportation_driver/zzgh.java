/*
 * Stop handler that turns each stop operation into a trip update: it reads or edits the stop list,
 * sends it through tripService.zzb and maps the response back with stopsConverter. The enroute,
 * arrive and complete paths first fetch the current stops through zzj and then change only the
 * head of that list, so they act on the order returned by tripService.zzc.
 */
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
 * Stop handling. Every update runs as a task on executor, and results and failures reach the caller
 * through the returned future.
 */
final class zzgh implements zzfy {
  // Set once the handler has been cleaned up.
  private final AtomicBoolean cleanedUp = new AtomicBoolean(false);

  private final zzcq tripService;
  private final zzgg stopsConverter;
  private final Executor executor;

  public zzgh(
      zzcq tripService, zzgg stopsConverter, Executor executor) {
    this.tripService = Preconditions.checkNotNull(tripService);
    this.stopsConverter = Preconditions.checkNotNull(stopsConverter);
    this.executor = Preconditions.checkNotNull(executor);
  }

  /**
   * Fetches the current stops on the calling thread and rejects an empty list, which keeps the
   * get(0) and subList(1, size) calls in the callers in range.
   */
  private List zzj() {
    if (cleanedUp.get()) {
      throw new IllegalStateException("VehicleReporter has been cleaned up.");
    }
    List vehicleStops = zzb();
    if (vehicleStops.isEmpty()) {
      throw new IllegalStateException("No remaining stops.");
    }
    return vehicleStops;
  }

  /**
   * ListenableFutureTask records any exception from the callable in the returned future, so
   * callers see task failures only through it.
   */
  private ListenableFuture zzk(Callable callable) {
    ListenableFutureTask task = ListenableFutureTask.create(callable);
    executor.execute(task);
    return task;
  }

  // API:

  public ListenableFuture zza(List stops) {
    return zzk(
        () -> {
          if (cleanedUp.get()) {
            throw new IllegalStateException("VehicleReporter has been cleaned up.");
          }
          Preconditions.checkNotNull(stops, "The vehicle stops list is null.");
          ImmutableList stopsValue = ImmutableList.copyOf(stops);
          // Starts at index 1, so the first stop may be in any state, and an empty or one-stop
          // list passes. For states [2, 1, 1] the loop passes, while [1, 2] fails at i = 1.
          for (int i = 1; i < stopsValue.size(); i++) {
            if (((VehicleStop) stopsValue.get(i)).getVehicleStopState()
                != 1) {
              throw new IllegalArgumentException(
                  "VehicleStops after the first one may only be set in the NEW state.");
            }
          }
          Object updated = tripService.zzb(stopsValue);
          return stopsConverter.zza(updated);
        });
  }

  public ImmutableList zzb() {
    return stopsConverter.zza(tripService.zzc());
  }

  public ListenableFuture zzc() {
    return zzk(
        () -> {
          List currentStops = zzj();
          // Copied because zzb returns an ImmutableList, whose set would throw
          // UnsupportedOperationException.
          List vehicleStopsList = new ArrayList(currentStops);
          vehicleStopsList.set(
              0,
              ((VehicleStop) vehicleStopsList.get(0))
                  .toBuilder().setVehicleStopState(2).build());
          Object updated = tripService.zzb(vehicleStopsList);
          return stopsConverter.zza(updated);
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
          Object updated = tripService.zzb(vehicleStopsList);
          return stopsConverter.zza(updated);
        });
  }

  public ListenableFuture zze() {
    return zzk(
        () -> {
          List currentStops = zzj();
          // Drops the first stop and sends the rest: stops [A, B, C] become [B, C], and a single
          // stop becomes an empty list.
          Object updated = tripService.zzb(currentStops.subList(1, currentStops.size()));
          return stopsConverter.zza(updated);
        });
  }

  // Util:

  @Override
  public void zzl() {
    // Runs tripService.zzd only on the first call; with zzfv as the service, that clears the stop
    // id sink.
    if (cleanedUp.compareAndSet(false, true)) {
      tripService.zzd();
    }
  }
}
