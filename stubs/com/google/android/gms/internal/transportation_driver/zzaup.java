// Stand-in for Fleet Engine's vehicle message: name, state (3 offline, 4 online), location, stops, route token.
package com.google.android.gms.internal.transportation_driver;

import java.util.List;

public record zzaup(String zzc, int zzd, LastLocation zzf, List<zzaue> zzj, String zzk) {

  public record LastLocation(zzakm zzc) {}

  public boolean zze() {
    return zzf != null;
  }

  @Override
  public List<zzaue> zzj() {
    return zzj == null ? List.of() : zzj;
  }

  /** This vehicle with the fields that update sets. */
  zzaup zzg(zzaup update) {
    return new zzaup(
        zzc,
        update.zzd != 0 ? update.zzd : zzd,
        update.zzf != null ? update.zzf : zzf,
        update.zzj != null ? update.zzj : zzj,
        update.zzk != null ? update.zzk : zzk);
  }
}
