// Stand-in for the SDK's stop id sink: keeps the stop ids last handed to it.
package com.google.android.gms.internal.transportation_driver;

import com.google.common.collect.ImmutableSet;

public final class zzcg {
  public volatile ImmutableSet<?> zza = ImmutableSet.of();

  public void zzb(ImmutableSet<?> stopIds) {
    zza = stopIds;
  }

  public void zzc() {
    zza = ImmutableSet.of();
  }
}
