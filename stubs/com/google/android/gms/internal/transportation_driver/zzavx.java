// Stand-in for the SDK's server-set location flags: minimum distance, update interval, enabled.
package com.google.android.gms.internal.transportation_driver;

public final class zzavx {
  public static double zza() {
    return zzawa.zza.getFloat("min_distance_meters", 0f);
  }

  public static long zzb() {
    return zzawa.zza.getLong("update_interval_ms", 1_000L);
  }

  public static boolean zzc() {
    return zzawa.zza.getBoolean("location_enabled", true);
  }
}
