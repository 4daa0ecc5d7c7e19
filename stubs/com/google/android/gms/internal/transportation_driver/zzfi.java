// Stand-in for the SDK's event logger: each API call and Fleet Engine request is a log line.
package com.google.android.gms.internal.transportation_driver;

import java.util.UUID;
import java.util.logging.Logger;

public final class zzfi {
  private static final Logger zza = Logger.getLogger("DriverSdk");

  private static void log(String event) {
    zza.fine(event);
  }

  public void zzG() { log("createInstance"); }

  public void zzH() { log("getInstance"); }

  public void zzI() { log("clearInstance"); }

  public void zzJ() { log("getRidesharingVehicleReporter"); }

  public void zzK() { log("getDriverSdkVersion"); }

  public void zzag(boolean enabled) { log("location enabled " + enabled); }

  public void zzah(boolean enabled) { log("telemetry enabled " + enabled); }

  public void zzak(int vehicleType) { log("setVehicleStops " + vehicleType); }

  public void zzal(int vehicleType) { log("getRemainingVehicleStops " + vehicleType); }

  public void zzam(int vehicleType) { log("enrouteToNextStop " + vehicleType); }

  public void zzan(int vehicleType) { log("arrivedAtStop " + vehicleType); }

  public void zzd(zzauh request, UUID id, long timeMs) { log(id + " update " + request + " at " + timeMs); }

  public void zze(UUID id, long timeMs, zzakm location) { log(id + " updated, location " + location + " at " + timeMs); }

  public void zzf(RuntimeException error, UUID id, long timeMs, Object client) {
    log(id + " failed for " + client + " at " + timeMs + ": " + error);
  }
}
