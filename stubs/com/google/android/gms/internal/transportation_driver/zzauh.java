// Stand-in for Fleet Engine's update-vehicle request: header, vehicle name, fields to set, client info.
package com.google.android.gms.internal.transportation_driver;

public record zzauh(zzgu zza, String zzb, zzaup zzc, zzahd zzd) {
  public static zzaug zze() {
    return new zzaug();
  }
}
