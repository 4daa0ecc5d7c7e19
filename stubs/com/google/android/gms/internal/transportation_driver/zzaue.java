// Stand-in for Fleet Engine's vehicle stop message: stop id and state (1 new, 2 en route, 3 arrived).
package com.google.android.gms.internal.transportation_driver;

public record zzaue(String zze, int zzf) {}
