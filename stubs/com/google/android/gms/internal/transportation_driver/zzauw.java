// Stand-in for Fleet Engine's delivery service: its get and update vehicle methods.
package com.google.android.gms.internal.transportation_driver;

public final class zzauw {
  private static final zzbap zza = new zzbap("GetDeliveryVehicle");
  private static final zzbap zzb = new zzbap("UpdateDeliveryVehicle");

  public static zzbap zza() {
    return zza;
  }

  public static zzbap zzb() {
    return zzb;
  }
}
