// Stand-in for the SDK's server-set tracker flag: the default location reporting interval in ms.
package com.google.android.gms.internal.transportation_driver;

public final class zzavu {
  public static long zza() {
    return zzawa.zza.getLong("reporting_interval_ms", 10_000L);
  }
}
