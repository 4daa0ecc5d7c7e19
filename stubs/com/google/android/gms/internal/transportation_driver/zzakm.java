// Stand-in for the SDK's latitude/longitude message.
package com.google.android.gms.internal.transportation_driver;

public record zzakm(double zza, double zzb) {}
