// Stand-in for the Fleet Engine client's set-up: the provider and vehicle it reports for, and the logger.
package com.google.android.gms.internal.transportation_driver;

public record zzfu(String zza, String zzb, zzfi zzc) {}
