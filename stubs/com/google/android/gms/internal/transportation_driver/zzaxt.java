// Stand-in for the SDK's RPC deadline: a point on System.nanoTime's clock.
package com.google.android.gms.internal.transportation_driver;

import java.util.concurrent.TimeUnit;

public record zzaxt(long zza) {
  public static zzaxt zza(long duration, TimeUnit unit) {
    return new zzaxt(System.nanoTime() + unit.toNanos(duration));
  }
}
