// Stand-in for the Driver SDK's API base: pending callbacks, state refresh, location providers, shutdown.
package com.google.android.libraries.mapsplatform.transportation.driver.api.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.transportation_driver.zzawa;
import com.google.android.gms.internal.transportation_driver.zzcm;
import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss.RoadSnapConfig;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.gnss.RoadSnappedLocationProvider;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Refreshes the state from the flags once the instance is set up. */
public abstract class DriverApi {
  protected static final Queue<DriverCallback> pendingCallbacks = new ConcurrentLinkedQueue<>();

  protected final zzfi logger;
  protected RoadSnappedLocationProvider roadSnappedLocationProvider;
  private final zzcm client;
  private final Handler handler = new Handler(Looper.getMainLooper());

  protected DriverApi(zzcm client, Context context, zzfi logger) {
    this.client = client;
    this.logger = logger;
    for (DriverCallback callback; (callback = pendingCallbacks.poll()) != null; ) {
      callback.run(logger);
    }
    WeakReference<Context> contextRef = new WeakReference<>(context);
    handler.post(() -> refreshState(contextRef));
  }

  protected static void setPhenotypeContext(Context context) {
    zzawa.zzd(context);
  }

  /** Returns null without location permission. */
  protected RoadSnappedLocationProvider createLocationProvider(Context context, RoadSnapConfig config) {
    return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ? new RoadSnappedLocationProvider(context, config)
        : null;
  }

  protected abstract void refreshState(WeakReference contextRef);

  protected void shutdown() {
    handler.removeCallbacksAndMessages(null);
    client.zzc();
  }
}
