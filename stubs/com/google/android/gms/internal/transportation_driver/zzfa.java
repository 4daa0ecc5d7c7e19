// Stand-in for the SDK's error reporter: logs each failure of an API call.
package com.google.android.gms.internal.transportation_driver;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class zzfa {
  public static void zzb(Throwable error) {
    Logger.getLogger("DriverSdk").log(Level.WARNING, "Driver SDK call failed", error);
  }
}
