// Stand-in for the SDK's converter from a Fleet Engine vehicle to its remaining stops.
package com.google.android.gms.internal.transportation_driver;

import com.google.common.collect.ImmutableList;

public interface zzgg {
  ImmutableList zza(Object vehicle);
}
