// Stand-in for the SDK's stop conversions between VehicleStop and Fleet Engine's stop message.
package com.google.android.gms.internal.transportation_driver;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.VehicleStop;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class zzgb {
  public static final zzgg zza =
      vehicle ->
          ((zzaup) vehicle).zzj().stream()
              .map(s -> VehicleStop.builder().setStopId(s.zze()).setVehicleStopState(s.zzf()).build())
              .collect(ImmutableList.toImmutableList());

  /** The named vehicle with these stops. */
  static zzaup zzb(String name, List<VehicleStop> stops) {
    return new zzaup(
        name, 0, null,
        stops.stream().map(s -> new zzaue(s.stopId(), s.getVehicleStopState())).toList(), null);
  }
}
