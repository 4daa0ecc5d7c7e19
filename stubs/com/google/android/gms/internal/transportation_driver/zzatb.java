// Stand-in for the get-vehicle request builder.
package com.google.android.gms.internal.transportation_driver;

public final class zzatb {
  private zzgu zza;
  private String zzb;

  public zzatb zza(zzgu header) {
    zza = header;
    return this;
  }

  public zzatb zzb(String name) {
    zzb = name;
    return this;
  }

  public zzatc zzv() {
    return new zzatc(zza, zzb);
  }
}
