// Stand-in for the SDK's object graph builder: takes the driver context and executor.
package com.google.android.gms.internal.transportation_driver;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.DriverContext;

import java.util.concurrent.ExecutorService;

public final class zzfo {
  private DriverContext zza;
  private ExecutorService zzb;

  public zzfo zzc(DriverContext context) {
    zza = context;
    return this;
  }

  public zzfo zzb(ExecutorService executor) {
    zzb = executor;
    return this;
  }

  public zzfp zza() {
    return new zzfp(zza, zzb);
  }
}
