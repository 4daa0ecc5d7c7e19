// Stand-in for the SDK's client info message: the client name sent with location requests.
package com.google.android.gms.internal.transportation_driver;

public record zzahd(String zza) {
  public static zzahc zze() {
    return new zzahc();
  }
}
