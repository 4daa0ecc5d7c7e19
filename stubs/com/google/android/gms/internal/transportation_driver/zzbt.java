// Stand-in for the SDK's resource names: a vehicle's Fleet Engine name.
package com.google.android.gms.internal.transportation_driver;

public final class zzbt {
  public static String zzb(String providerId, String vehicleId) {
    return "providers/" + providerId + "/vehicles/" + vehicleId;
  }
}
