// Stand-in for the SDK's server-set route flags: whether to send a route update, and its contents.
package com.google.android.gms.internal.transportation_driver;

public final class zzavh {
  public static String zza() {
    return zzawa.zza.getString("route_vehicle_id", "");
  }

  public static boolean zzb() {
    return zzawa.zza.getBoolean("route_update", false);
  }

  public static String zzc() {
    return zzawa.zza.getString("route_trip_id", "");
  }

  public static String zzd() {
    return zzawa.zza.getString("route_token", "");
  }
}
