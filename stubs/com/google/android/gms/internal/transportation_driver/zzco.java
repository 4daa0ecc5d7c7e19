// Stand-in for the SDK's call option keys: the response field mask.
package com.google.android.gms.internal.transportation_driver;

public final class zzco {
  public static final String zza = "fields";
}
