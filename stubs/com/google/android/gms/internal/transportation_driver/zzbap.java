// Stand-in for the SDK's RPC method descriptor: the method's name.
package com.google.android.gms.internal.transportation_driver;

public record zzbap(String zza) {}
