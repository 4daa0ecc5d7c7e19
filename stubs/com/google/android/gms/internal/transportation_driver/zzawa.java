// Stand-in for the SDK's server-set telemetry flags: read from the phenotype preferences, with defaults.
package com.google.android.gms.internal.transportation_driver;

import android.content.Context;
import android.content.SharedPreferences;

public final class zzawa {
  static volatile SharedPreferences zza;
  private static final zzawa zzb = new zzawa();

  public static void zzd(Context context) {
    zza = context.getSharedPreferences("phenotype", Context.MODE_PRIVATE);
  }

  public static zzawa zza() {
    return zzb;
  }

  public static boolean zzb() {
    return zza.getBoolean("telemetry_enabled", true);
  }

  /** Client name sent with location requests. */
  public String zzc() {
    return zza.getString("client_name", "");
  }
}
