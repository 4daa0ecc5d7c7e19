// Stand-in for the SDK's object graph entry: hands out a builder.
package com.google.android.gms.internal.transportation_driver;

public final class zzfn {
  public static zzfo zza() {
    return new zzfo();
  }
}
