package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.vehiclereporter;

import com.google.android.gms.internal.transportation_driver.zzfa;
import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.NavigationVehicleReporter;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.VehicleStop;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * The VehicleReporter interface supports the following states:
 *
 * <ul>
 *   <li>{@link #setVehicleStops} to indicate a list of upcoming {@link VehicleStop}s for the
 *       vehicle.
 *   <li>{@link #enrouteToNextStop} when a vehicle is enroute to the next upcoming {@link
 *       VehicleStop}.
 *   <li>{@link #arrivedAtStop} when a vehicle is currently at a stop.
 *   <li>{@link #completedStop} when a vehicle has completed the current stop.
 * </ul>
 */
public abstract class DeliveryVehicleReporter extends NavigationVehicleReporter {

  /**
   * Subclasses do the actual work. Each public method below logs first and then delegates to one
   * of these.
   */
  protected abstract ListenableFuture applyVehicleStops(List vehicleStops);

  protected abstract ListenableFuture fetchRemainingVehicleStops();

  protected abstract ListenableFuture notifyEnrouteToNextStop();

  protected abstract ListenableFuture notifyArrivedAtStop();

  protected abstract ListenableFuture notifyCompletedStop();

  protected DeliveryVehicleReporter(zzfi logger, RouteUpdateListener routeUpdateListener) {
    // Every delivery reporter passes the constant 5 to NavigationVehicleReporter.
    super(logger, 5, routeUpdateListener);
  }

  /** Updates the stops for the vehicle. */
  public ListenableFuture setVehicleStops(List<VehicleStop> vehicleStops) {
    try {
      // Logging comes before the delegate call, so the call is recorded even if the subclass
      // throws.
      logger.zzak(vehicleType);
      return applyVehicleStops(vehicleStops);
    } catch (Error | RuntimeException e) {
      // Only synchronous Errors and RuntimeExceptions reach this catch. They go to zzfa.zzb and
      // are rethrown unchanged. A failure inside the returned future is not seen here.
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Returns the remaining stops of the vehicle. */
  public ListenableFuture getRemainingVehicleStops() {
    try {
      logger.zzal(vehicleType);
      return fetchRemainingVehicleStops();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Reports that the vehicle is en route to the next stop. */
  public ListenableFuture enrouteToNextStop() {
    try {
      logger.zzam(vehicleType);
      return notifyEnrouteToNextStop();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Reports that the vehicle has arrived at a stop. */
  public ListenableFuture arrivedAtStop() {
    try {
      logger.zzan(vehicleType);
      return notifyArrivedAtStop();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Reports that the vehicle has completed the current stop. */
  public ListenableFuture completedStop() {
    try {
      // Uses the same logger call, zzan, as arrivedAtStop.
      logger.zzan(vehicleType);
      return notifyCompletedStop();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
