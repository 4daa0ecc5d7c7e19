// Stand-in for the SDK's object graph: Fleet Engine client, logger, tracker and ridesharing reporter.
package com.google.android.gms.internal.transportation_driver;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.DriverContext;
import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.ListeningExecutorSetup;
import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter.RidesharingVehicleReporter;

import java.util.concurrent.ExecutorService;

public final class zzfp {
  private final ListeningExecutorSetup zza;
  private final RidesharingVehicleReporter zzb;
  private final zzfi zzd = new zzfi();
  private final zzcm zze = new zzcm();
  private final zzfr zzc = new zzfr(zze);

  zzfp(DriverContext context, ExecutorService executor) {
    zzfw trips = new zzfw(() -> zze, new zzeq(context.getProviderId()),
        new zzet(context.getVehicleId()), new zzft(new zzcg()), new zzfk(zzd));
    zza = new ListeningExecutorSetup((zzfv) trips.zzb(), executor);
    zzb = zzgf.zzc(zzc, context.getRoadSnappedLocationProvider(), zzd,
        new com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf());
  }

  public ListeningExecutorSetup zza() {
    return zza;
  }

  public RidesharingVehicleReporter zzb() {
    return zzb;
  }

  public zzfr zzc() {
    return zzc;
  }

  public zzfi zzd() {
    return zzd;
  }

  public zzcm zze() {
    return zze;
  }
}
