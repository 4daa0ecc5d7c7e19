// Stand-in for Fleet Engine's update-vehicle request: header, vehicle name, vehicle fields to set
// and client info.
package com.google.android.gms.internal.transportation_driver;

public record zzauh(zzgu zza, String zzb, zzaup zzc, zzahd zzd) {
  public static zzaug zze() {
    return new zzaug();
  }
}
