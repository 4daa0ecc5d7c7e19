// Stand-in for Fleet Engine's get-vehicle request: header and vehicle name.
package com.google.android.gms.internal.transportation_driver;

public record zzatc(zzgu zza, String zzb) {
  public static zzatb zzc() {
    return new zzatb();
  }
}
