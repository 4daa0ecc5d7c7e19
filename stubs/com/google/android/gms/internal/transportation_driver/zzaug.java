// Stand-in for the update-vehicle request builder.
package com.google.android.gms.internal.transportation_driver;

public final class zzaug {
  private zzgu zza;
  private String zzb;
  private zzaup zzc;
  private zzahd zzd;

  public zzaug zza(zzgu header) {
    zza = header;
    return this;
  }

  public zzaug zzb(String name) {
    zzb = name;
    return this;
  }

  public zzaug zzc(zzaup vehicle) {
    zzc = vehicle;
    return this;
  }

  public zzaug zzd(zzahd info) {
    zzd = info;
    return this;
  }

  public zzauh zzv() {
    return new zzauh(zza, zzb, zzc, zzd);
  }
}
