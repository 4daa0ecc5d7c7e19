/*
 * Factory that builds a new zzfv on every zzb call, taking each constructor argument fresh from
 * one of five injected providers, so no zzfv instance is shared between calls.
 */
package com.google.android.gms.internal.transportation_driver;

public final class zzfw implements zzapl {
  private final zzbst tripRpcClientProvider;
  private final zzbst providerProvider;
  private final zzbst tripProvider;
  private final zzbst stopIdSinkProvider;
  private final zzbst reporterLoggerProvider;

  public zzfw(
      zzbst tripRpcClientProvider,
      zzbst providerProvider,
      zzbst tripProvider,
      zzbst stopIdSinkProvider,
      zzbst reporterLoggerProvider) {
    this.tripRpcClientProvider = tripRpcClientProvider;
    this.providerProvider = providerProvider;
    this.tripProvider = tripProvider;
    this.stopIdSinkProvider = stopIdSinkProvider;
    this.reporterLoggerProvider = reporterLoggerProvider;
  }

  @Override
  public Object zzb() {
    // The first provider is read through zzbst; the other four are cast to concrete provider
    // classes, and any other zzbst passed there throws ClassCastException.
    return new zzfv(
        (zzcm) this.tripRpcClientProvider.zzb(),
        ((zzeq) this.providerProvider).zzb(),
        ((zzet) this.tripProvider).zzb(),
        ((zzft) this.stopIdSinkProvider).zzb(),
        ((zzfk) this.reporterLoggerProvider).zzb());
  }
}
