// Stand-in for the SDK's request header type: the accessors of its value class zzgn.
package com.google.android.gms.internal.transportation_driver;

import com.google.common.base.Optional;

public abstract class zzgu {
  public abstract String zza();

  public abstract String zzb();

  public abstract String zzc();

  public abstract String zzd();

  public abstract String zze();

  public abstract zzgw zzf();

  public abstract String zzg();

  public abstract String zzh();

  public abstract zzgs zzi();

  public abstract String zzj();

  public abstract int zzk();

  public abstract Optional zzl();
}
