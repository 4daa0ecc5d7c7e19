package com.google.android.gms.internal.transportation_driver;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Implementation for {@link zzcq}. */
public final class zzfv implements zzcq {
  /**
   * Base field mask. zzc uses it unchanged. zza uses the extended zzb.
   */
  private static final zzawq zza = zzawq.zza;
  // zza extended with last_location and waypoints.
  private static final zzawq zzb =
      zza.zzh(zzco.zza, "last_location,waypoints");

  private final zzcm zzc;
  private final String zzd;
  private final zzcg zze;
  private final zzfi zzf;

  public zzfv(
      zzcm tripClient,
      String providerId,
      String tripId,
      zzcg stopIdSink,
      zzfi logger) {
    this.zzc = Preconditions.checkNotNull(tripClient);
    Preconditions.checkNotNull(providerId);
    Preconditions.checkNotNull(tripId);
    // providerId and tripId are null-checked first, so zzbt.zzb never gets a null. The result is
    // the name that zzc's query sends.
    this.zzd = zzbt.zzb(providerId, tripId);
    this.zze = stopIdSink;
    this.zzf = logger;
  }

  /** Sends the update as a request and returns the response. */
  @Override
  public Object zza(Object obj, zzahd info, long timeoutMs) {
    zzaup trip = (zzaup) obj;
    // A fresh id is made on each call. It links the request, failure and response log entries of
    // one update.
    UUID checkoutId = UUID.randomUUID();
    zzaug requestBuilder = zzauh.zze();
    requestBuilder.zza(zzgv.zzd(checkoutId));
    requestBuilder.zzb(trip.zzc());
    requestBuilder.zzc(trip);
    requestBuilder.zzd(info);
    zzauh request = requestBuilder.zzv();

    zzf.zzd(request, checkoutId, System.currentTimeMillis());

    zzaup response;
    try {
      response =
          (zzaup)
              zzc.zza(
                  zzauw.zzb(), request, zzb.zza(zzaxt.zza(timeoutMs, TimeUnit.MILLISECONDS)));
    } catch (RuntimeException e) {
      // The failure is logged together with zzc.zzb() and then rethrown, so callers still see the
      // exception.
      zzf.zzf(e, checkoutId, System.currentTimeMillis(), zzc.zzb());
      throw e;
    }

    // Stays null when response.zze() is false, and is logged as null then.
    zzakm cachedLocation = null;
    if (response.zze()) {
      cachedLocation = response.zzf().zzc();
    }

    zzf.zze(checkoutId, System.currentTimeMillis(), cachedLocation);

    // Passes on at most 100 distinct ids from the response.
    HashSet stopIds = new HashSet<>();
    int count = 0;
    for (zzaue stop : response.zzj()) {
      // Duplicate ids are skipped without counting.
      if (stopIds.contains(stop.zze())) {
        continue;
      }
      stopIds.add(stop.zze());
      // count rises only for new ids, so the loop stops right after the 100th distinct one. With
      // 150 distinct ids, 100 are passed on and 50 dropped.
      if (++count >= 100) {
        break;
      }
    }
    // The sink gets an immutable copy in no fixed order. A response with no stops passes an empty
    // set.
    zze.zzb(ImmutableSet.copyOf(stopIds));

    return response;
  }

  @Override
  public Object zzb(List stops) {
    return zza(zzgb.zzb(zzd, stops), zzahd.zze().zzv(), 10_000L);
  }

  /** Requests the current state using the base field mask. */
  @Override
  public Object zzc() {
    zzbap method = zzauw.zza();
    zzatb queryBuilder = zzatc.zzc();
    queryBuilder.zza(zzgv.zzc());
    queryBuilder.zzb(zzd);
    zzatc query = queryBuilder.zzv();
    // Uses the base mask zza, not the extended zzb.
    return (zzaup) zzc.zza(
        method,
        query,
        zza);
  }

  @Override
  public void zzd() {
    zze.zzc();
  }

  @Override
  public void zze() {
    zzc.zzc();
  }
}
