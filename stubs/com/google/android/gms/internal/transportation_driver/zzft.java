// Stand-in for the SDK's stop id sink factory.
package com.google.android.gms.internal.transportation_driver;

public final class zzft implements zzapl {
  private final zzcg zza;

  public zzft(zzcg sink) {
    zza = sink;
  }

  @Override
  public zzcg zzb() {
    return zza;
  }
}
