// Stand-in for the SDK's cleanup interface.
package com.google.android.gms.internal.transportation_driver;

public interface zzfy {
  void zzl();
}
