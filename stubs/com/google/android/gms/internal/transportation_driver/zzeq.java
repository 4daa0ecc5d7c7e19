// Stand-in for the SDK's provider id factory.
package com.google.android.gms.internal.transportation_driver;

public final class zzeq implements zzapl {
  private final String zza;

  public zzeq(String providerId) {
    zza = providerId;
  }

  @Override
  public String zzb() {
    return zza;
  }
}
