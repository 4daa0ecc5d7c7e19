// Stand-in for the SDK's logger factory.
package com.google.android.gms.internal.transportation_driver;

public final class zzfk implements zzapl {
  private final zzfi zza;

  public zzfk(zzfi logger) {
    zza = logger;
  }

  @Override
  public zzfi zzb() {
    return zza;
  }
}
