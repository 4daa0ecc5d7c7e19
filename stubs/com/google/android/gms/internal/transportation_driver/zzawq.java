// Stand-in for the SDK's RPC call options: an immutable map of per-call options.
package com.google.android.gms.internal.transportation_driver;

import com.google.common.collect.ImmutableMap;

public final class zzawq {
  public static final zzawq zza = new zzawq(ImmutableMap.of());
  private final ImmutableMap<Object, Object> zzb;

  private zzawq(ImmutableMap<Object, Object> options) {
    zzb = options;
  }

  public zzawq zzh(Object key, Object value) {
    return new zzawq(
        ImmutableMap.builder().putAll(zzb).put(key, value).buildKeepingLast());
  }

  public zzawq zza(zzaxt deadline) {
    return zzh(zzaxt.class, deadline);
  }
}
