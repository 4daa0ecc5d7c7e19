// Stand-in for the SDK's vehicle id factory.
package com.google.android.gms.internal.transportation_driver;

public final class zzet implements zzapl {
  private final String zza;

  public zzet(String vehicleId) {
    zza = vehicleId;
  }

  @Override
  public String zzb() {
    return zza;
  }
}
