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
 * Delivery reporter. Location calls go to zzc and stop calls to zzd. Stop futures run on the
 * executor given here.
 */
public final class zzfz extends DeliveryVehicleReporter
    implements zzfy {
  // Location tracking.
  private final zzge zzc;
  // Vehicle stops handling.
  private final zzgh zzd;
  private final Executor zze;

  public zzfz(
      zzbx vehicleListener,
      zzcq tripService,
      RoadSnappedLocationProvider roadSnappedLocationProvider,
      Executor executor,
      zzfi logger,
      com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf listener) {
    super(logger, listener);
    this.zzc =
        new zzge(
            vehicleListener,
            roadSnappedLocationProvider);
    this.zzd =
        new zzgh(
            tripService,
            zzgb.zza,
            executor);
    this.zze = executor;
  }

  // API:

  @Override
  public void zza() {
    zzc.zza();
  }

  @Override
  public void zzb() {
    zzc.zzb();
  }

  @Override
  public boolean zzc() {
    return zzc.zzc();
  }

  @Override
  public void zzd(long interval, TimeUnit unit) {
    zzc.zzd(interval, unit);
  }

  @Override
  public long zze() {
    return zzc.zze();
  }

  @Override
  public void zzf(Location location) {
    zzc.zzf(location);
  }

  @Override
  public ListenableFuture applyVehicleStops(List stops) {
    return zzd.zza(stops);
  }

  @Override
  public ListenableFuture fetchRemainingVehicleStops() {
    // The read is queued on the same executor as the stop updates, so it does not block the
    // caller. Failures arrive through the future.
    ListenableFutureTask task = ListenableFutureTask.create(zzd::zzb);
    zze.execute(task);
    return task;
  }

  @Override
  public ListenableFuture notifyEnrouteToNextStop() {
    return zzd.zzc();
  }

  @Override
  public ListenableFuture notifyArrivedAtStop() {
    return zzd.zzd();
  }

  @Override
  public ListenableFuture notifyCompletedStop() {
    return zzd.zze();
  }

  // Util:

  @Override
  public void zzl() {
    // The tracker is cleaned up before the stop handler. If it throws, zzd.zzl is not reached. Any
    // failure is passed to zzfa.zzb and rethrown.
    try {
      zzc.zzl();
      zzd.zzl();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
