// Stand-in for the SDK's vehicle tracker: sends locations (while reporting, one per interval), states and routes to Fleet Engine.
package com.google.android.gms.internal.transportation_driver;

import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.maps.LocationSource;
import com.google.android.libraries.mapsplatform.transportation.driver.internal.route.RouteUpdateRequest;

import java.util.concurrent.TimeUnit;

public final class zzfr implements zzbx {
  private final zzcm zza;
  private volatile boolean zzb;
  private volatile long zzc;
  private LocationSource zzd;
  /** The app's interval in ms, -1 until the app sets one; it then wins over the flags' zzc. */
  private volatile long zzf = -1;
  /** When the last location was sent (elapsed realtime ms), -1 before the first. */
  private long zzg = -1;

  public zzfr(zzcm client) {
    zza = client;
  }

  /** Sets the reporting interval given by the flags. */
  public void zzh(long interval, TimeUnit unit) {
    zzc = unit.toMillis(interval);
  }

  /** Takes locations from source instead of the previous one. */
  public synchronized void zzw(LocationSource source) {
    if (zzd != null) {
      zzd.deactivate();
    }
    zzd = source;
    source.activate(this::onLocationChanged);
  }

  private void zze(String vehicleId, int state, Location location, String routeToken) {
    zzfu config = (zzfu) zza.zzb();
    String name = zzbt.zzb(config.zza(),
        vehicleId == null || vehicleId.isEmpty() ? config.zzb() : vehicleId);
    zzaup.LastLocation last = location == null ? null
        : new zzaup.LastLocation(new zzakm(location.getLatitude(), location.getLongitude()));
    zzauh request = zzauh.zze().zza(zzgv.zzc()).zzb(name)
        .zzc(new zzaup(name, state, last, null, routeToken)).zzv();
    zza.zza(zzauw.zzb(), request, zzawq.zza);
  }

  @Override
  public void zza(RouteUpdateRequest request) {
    zze(request.vehicleId(), 0, null, request.routeToken());
  }

  @Override
  public synchronized void zzb() {
    zzb = false;
    if (zzd != null) {
      zzd.deactivate();
    }
  }

  @Override
  public void zzc() {
    zzb = true;
  }

  @Override
  public void zzd() {
    zzb = false;
  }

  @Override
  public void zzi(long interval, TimeUnit unit) {
    zzf = unit.toMillis(interval);
  }

  @Override
  public long zzj() {
    return zzf < 0 ? zzc : zzf;
  }

  @Override
  public void zzl(Location location) {
    onLocationChanged(location);
  }

  @Override
  public void zzz(int state) {
    zze(null, state, null, null);
  }

  @Override
  public synchronized void onLocationChanged(Location location) {
    long now = SystemClock.elapsedRealtime();
    if (zzb && (zzg < 0 || now - zzg >= zzj())) {
      zzg = now;
      zze(null, 0, location, null);
    }
  }

  @Override
  public void onRawLocationUpdate(Location location) {}
}
