// Stand-in for the Fleet Engine client: the server behind it keeps each vehicle in memory, by name.
package com.google.android.gms.internal.transportation_driver;

import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

/** The server is shared by every client of the process: each vehicle's state, location, stops, route token. */
public final class zzcm {
  private static final Map<String, zzaup> zza = new ConcurrentHashMap<>();
  private volatile zzfu zzb;
  private volatile boolean zzc;

  /** Runs a get or an update of a vehicle on the server and returns the vehicle. */
  public Object zza(zzbap method, Object request, zzawq options) {
    Preconditions.checkState(!zzc, "Channel shut down.");
    if (method.equals(zzauw.zza())) {
      String name = ((zzatc) request).zzb();
      zzaup vehicle = zza.get(name);
      if (vehicle == null) {
        throw new NoSuchElementException("NOT_FOUND: " + name);
      }
      return vehicle;
    }
    zzauh update = (zzauh) request;
    return zza.merge(update.zzb(), update.zzc(), zzaup::zzg);
  }

  /** The provider and vehicle this client reports for. */
  public Object zzb() {
    return zzb;
  }

  public void zzc() {
    zzc = true;
  }

  public void zzd(zzfu config) {
    zzb = config;
  }
}
