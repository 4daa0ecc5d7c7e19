// Stand-in for the SDK's client info builder.
package com.google.android.gms.internal.transportation_driver;

public final class zzahc {
  private String zza = "";

  public zzahc zzb(String name) {
    zza = name;
    return this;
  }

  public zzahd zzv() {
    return new zzahd(zza);
  }
}
