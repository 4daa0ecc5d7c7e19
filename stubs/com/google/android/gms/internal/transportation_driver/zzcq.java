// Stand-in for the SDK's trip service: updates, reads and cleans up one vehicle's record.
package com.google.android.gms.internal.transportation_driver;

import java.util.List;

public interface zzcq {
  Object zza(Object vehicle, zzahd info, long timeoutMs);

  Object zzb(List stops);

  Object zzc();

  void zzd();

  void zze();
}
