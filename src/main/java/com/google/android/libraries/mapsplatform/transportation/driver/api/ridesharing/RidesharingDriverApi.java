package com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing;

import android.content.Context;

import com.google.android.gms.internal.transportation_driver.zzahc;
import com.google.android.gms.internal.transportation_driver.zzahd;
import com.google.android.gms.internal.transportation_driver.zzavh;
import com.google.android.gms.internal.transportation_driver.zzavu;
import com.google.android.gms.internal.transportation_driver.zzavx;
import com.google.android.gms.internal.transportation_driver.zzawa;
import com.google.android.gms.internal.transportation_driver.zzcm;
import com.google.android.gms.internal.transportation_driver.zzfa;
import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.gms.internal.transportation_driver.zzfn;
import com.google.android.gms.internal.transportation_driver.zzfo;
import com.google.android.gms.internal.transportation_driver.zzfp;
import com.google.android.gms.internal.transportation_driver.zzfr;
import com.google.android.gms.internal.transportation_driver.zzfu;
import com.google.android.gms.internal.transportation_driver.zzgf;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.DriverApi;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.DriverCallback;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.DriverContext;
import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter.RidesharingVehicleReporter;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss.RoadSnapConfig;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss.RoadSnapConfigBuilder;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss.RoadSnappedLocationProvider;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateRequest;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateRequestBuilder;
import com.google.common.base.Preconditions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The main class of the Driver SDK.
 *
 * <p>This class provides the entry point for using the Driver SDK, including initialization,
 * accessing the VehicleReporter, and shutdown.
 */
public final class RidesharingDriverApi extends DriverApi {

  /**
   * Volatile so that getInstance, which reads without locking, sees an instance published or
   * cleared on another thread.
   */
  private static volatile RidesharingDriverApi instance;

  private final RidesharingVehicleReporter ridesharingVehicleReporter;

  private final zzfr tracker;

  /**
   * Creates a new RidesharingDriverApi instance and returns it. getInstance() returns this
   * instance until it is cleared.
   *
   * @param driverContext an object representing all of the parameters for this call.
   * @return the new instance (accessible from getInstance).
   * @throws NullPointerException if driverContext is null.
   * @throws IllegalStateException if there already is an existing instance.
   */
  public static RidesharingDriverApi createInstance(DriverContext driverContext) {
    try {
      // Runs before the lock. While no instance exists, the callback is queued rather than run.
      runOrDefer(zzfi::zzG);
      // Uses the same class lock as the static synchronized clearInstance, so concurrent calls
      // cannot both create an instance.
      synchronized (RidesharingDriverApi.class) {
        if (instance != null) {
          throw new IllegalStateException(
              "RidesharingDriverApi already exists.");
        }

        // Checked only after the existing-instance test. When an instance exists, a null context
        // gives IllegalStateException, not NullPointerException.
        Preconditions.checkNotNull(driverContext);

        DriverApi.setPhenotypeContext(driverContext.getApplication());

        // Remove leftover "eventtrack" files from the cache directory.
        File dir = driverContext.getApplication().getCacheDir();
        // Only top-level files whose names start with "eventtrack" are removed. The result of
        // delete is ignored, so a file that cannot be removed stays silently.
        if (dir.exists()) {
          for (File file : dir.listFiles()) {
            if (file.getName().startsWith("eventtrack")) {
              try {
                file.delete();
              } catch (SecurityException securityException) {
                // Failing to delete the file is ignored.
              }
            }
          }
        }

        zzfo builder = zzfn.zza();
        builder.zzc(driverContext);
        // Each created instance gets its own new single-thread executor.
        builder.zzb(Executors.newSingleThreadExecutor());
        driverContext.initialize();

        zzfp reporterComponent = builder.zza();

        // Runs before instance is assigned, so no caller can obtain the API before this step
        // completes.
        reporterComponent.zze().zzd(
            new zzfu(
                driverContext.getProviderId(),
                driverContext.getVehicleId(), reporterComponent.zzd()));

        instance =
            new RidesharingDriverApi(
                reporterComponent.zza(),
                reporterComponent.zzb(),
                reporterComponent.zzc(),
                reporterComponent.zze(),
                driverContext.getApplication(),
                reporterComponent.zzd());
      }
      return instance;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Returns an instance of the {@link RidesharingDriverApi}. If {@link #createInstance} has not been
   * called, returns null.
   */
  public static RidesharingDriverApi getInstance() {
    try {
      runOrDefer(zzfi::zzH);
      // Returns null before createInstance or after clearInstance. No lock is taken.
      return instance;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Clears the instance of {@link RidesharingDriverApi}. If {@link #createInstance} has not been
   * called, does nothing.
   */
  public static synchronized void clearInstance() {
    try {
      runOrDefer(zzfi::zzI);
      if (instance == null) {
        return;
      }

      // shutdown runs before the field is cleared. If it throws, instance stays set and the error
      // is rethrown.
      instance.shutdown();

      instance = null;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Returns the version of the Driver SDK.
   */
  public static String getDriverSdkVersion() {
    runOrDefer(zzfi::zzK);
    // The version string is fixed here.
    return "6.0.0";
  }

  /** Runs the callback with the current logger, or queues it until an instance exists. */
  private static void runOrDefer(DriverCallback callback) {
    // With no instance there is no logger to use, so the callback waits in
    // DriverApi.pendingCallbacks. Otherwise it runs at once with the instance's logger. The field is
    // read once, so a clearInstance on another thread can't null it between the check and the call.
    RidesharingDriverApi current = instance;
    if (current == null) {
      DriverApi.pendingCallbacks.add(callback);
      return;
    }
    callback.run(current.logger);
  }

  RidesharingDriverApi(
      ListeningExecutorSetup executorSetup,
      RidesharingVehicleReporter ridesharingVehicleReporter,
      zzfr tracker,
      zzcm tripRpcClient,
      Context applicationContext,
      zzfi logger) {

    super(tripRpcClient, applicationContext, logger);
    this.ridesharingVehicleReporter = ridesharingVehicleReporter;
    this.tracker = tracker;
  }

  /**
   * Returns the RidesharingVehicleReporter.
   */
  public RidesharingVehicleReporter getRidesharingVehicleReporter() {
    try {
      logger.zzJ();
      return ridesharingVehicleReporter;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  @Override
  protected final void refreshState(WeakReference contextRef) {
    // The context may already have been collected. In that case only the tracker call and the
    // route request below run.
    Context context = (Context) contextRef.get();
    tracker.zzh(zzavu.zza(), TimeUnit.MILLISECONDS);

    if (context != null) {
      // Both flags are read once, so the logger calls and the config see the same values.
      boolean telemetryEnabled = zzawa.zzb();
      boolean locationEnabled = zzavx.zzc();

      logger.zzah(telemetryEnabled);
      logger.zzag(locationEnabled);

      // A provider is built only when telemetry or location is on. Otherwise
      // roadSnappedLocationProvider keeps its previous value.
      if (telemetryEnabled || locationEnabled) {
        RoadSnapConfigBuilder builder = RoadSnapConfig.builder();
        zzahc clientInfo = zzahd.zze();
        clientInfo.zzb(zzawa.zza().zzc());
        builder.setClientInfo(clientInfo.zzv());
        builder.setTelemetryEnabled(telemetryEnabled);
        builder.setUpdateIntervalMs(zzavx.zzb());
        // zzavx.zza() is narrowed to float for setMinDistanceMeters.
        builder.setMinDistanceMeters((float) zzavx.zza());
        builder.setLocationEnabled(locationEnabled);
        RoadSnappedLocationProvider provider =
            createLocationProvider(context, builder.zzv());
        roadSnappedLocationProvider = provider;

        // If createLocationProvider returns null, the field is still overwritten with null and the
        // tracker keeps its current source.
        if (provider != null) {
          tracker.zzw(provider.getLocationSource());
        }
      }
    }

    // This does not depend on the context, so the route request is sent even when the context is
    // gone.
    if (zzavh.zzb()) {
      RouteUpdateRequestBuilder requestBuilder = RouteUpdateRequest.builder();
      requestBuilder.setVehicleId(zzavh.zza());
      requestBuilder.setTripId(zzavh.zzc());
      requestBuilder.setRouteToken(zzavh.zzd());
      tracker.zza(requestBuilder.build());
    }
  }

  @Override
  protected final void shutdown() {
    try {
      // zzgf.zza() runs before super.shutdown().
      zzgf.zza();
      super.shutdown();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
