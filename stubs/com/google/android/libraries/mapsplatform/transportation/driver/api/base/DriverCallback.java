// Stand-in for the Driver SDK's logger callback: a call to run with the instance's logger.
package com.google.android.libraries.mapsplatform.transportation.driver.api.base;

import com.google.android.gms.internal.transportation_driver.zzfi;

public interface DriverCallback {
  void run(zzfi logger);
}
