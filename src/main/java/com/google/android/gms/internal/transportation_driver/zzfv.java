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
   * Base field mask. zzc uses it unchanged. zza uses the extended EXTENDED_MASK.
   */
  private static final zzawq BASE_MASK = zzawq.zza;
  // BASE_MASK extended with last_location and waypoints.
  private static final zzawq EXTENDED_MASK =
      BASE_MASK.zzh(zzco.zza, "last_location,waypoints");

  private final zzcm tripClient;
  private final String tripName;
  private final zzcg stopIdSink;
  private final zzfi logger;

  public zzfv(
      zzcm tripClient,
      String providerId,
      String tripId,
      zzcg stopIdSink,
      zzfi logger) {
    this.tripClient = Preconditions.checkNotNull(tripClient);
    Preconditions.checkNotNull(providerId);
    Preconditions.checkNotNull(tripId);
    // providerId and tripId are null-checked first, so zzbt.zzb never gets a null. The result is
    // the name that zzc's query sends.
    this.tripName = zzbt.zzb(providerId, tripId);
    this.stopIdSink = stopIdSink;
    this.logger = logger;
  }

  /** Sends the update as a request and returns the response. */
  @Override
  public Object zza(Object update, zzahd info, long timeoutMs) {
    zzaup trip = (zzaup) update;
    // A fresh id is made on each call. It links the request, failure and response log entries of
    // one update.
    UUID checkoutId = UUID.randomUUID();
    zzaug requestBuilder = zzauh.zze();
    requestBuilder.zza(zzgv.zzd(checkoutId));
    requestBuilder.zzb(trip.zzc());
    requestBuilder.zzc(trip);
    requestBuilder.zzd(info);
    zzauh request = requestBuilder.zzv();

    logger.zzd(request, checkoutId, System.currentTimeMillis());

    zzaup response;
    try {
      response =
          (zzaup)
              tripClient.zza(
                  zzauw.zzb(),
                  request,
                  EXTENDED_MASK.zza(zzaxt.zza(timeoutMs, TimeUnit.MILLISECONDS)));
    } catch (RuntimeException e) {
      // The failure is logged together with tripClient.zzb() and then rethrown, so callers still
      // see the exception.
      logger.zzf(e, checkoutId, System.currentTimeMillis(), tripClient.zzb());
      throw e;
    }

    // Stays null when response.zze() is false, and is logged as null then.
    zzakm cachedLocation = null;
    if (response.zze()) {
      cachedLocation = response.zzf().zzc();
    }

    logger.zze(checkoutId, System.currentTimeMillis(), cachedLocation);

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
    stopIdSink.zzb(ImmutableSet.copyOf(stopIds));

    return response;
  }

  @Override
  public Object zzb(List stops) {
    return zza(zzgb.zzb(tripName, stops), zzahd.zze().zzv(), 10_000L);
  }

  /** Requests the current state using the base field mask. */
  @Override
  public Object zzc() {
    zzbap method = zzauw.zza();
    zzatb queryBuilder = zzatc.zzc();
    queryBuilder.zza(zzgv.zzc());
    queryBuilder.zzb(tripName);
    zzatc query = queryBuilder.zzv();
    // Uses the base mask BASE_MASK, not the extended EXTENDED_MASK.
    return (zzaup) tripClient.zza(
        method,
        query,
        BASE_MASK);
  }

  @Override
  public void zzd() {
    stopIdSink.zzc();
  }

  @Override
  public void zze() {
    tripClient.zzc();
  }
}
