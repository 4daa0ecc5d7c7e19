package com.google.android.gms.internal.transportation_driver;

public final class zzfw implements zzapl {
  private final zzbst zza;
  private final zzbst zzb;
  private final zzbst zzc;
  private final zzbst zzd;
  private final zzbst zze;

  public zzfw(
      zzbst tripRpcClientProvider,
      zzbst providerProvider,
      zzbst tripProvider,
      zzbst stopIdSinkProvider,
      zzbst reporterLoggerProvider) {
    this.zza = tripRpcClientProvider;
    this.zzb = providerProvider;
    this.zzc = tripProvider;
    this.zzd = stopIdSinkProvider;
    this.zze = reporterLoggerProvider;
  }

  /**
   * Builds a new zzfv on every call, reading each provider at that moment. The four cast providers
   * must be of exactly these types, or the cast throws.
   */
  @Override
  public Object zzb() {
    return new zzfv(
        (zzcm) this.zza.zzb(),
        ((zzeq) this.zzb).zzb(),
        ((zzet) this.zzc).zzb(),
        ((zzft) this.zzd).zzb(),
        ((zzfk) this.zze).zzb());
  }
}
