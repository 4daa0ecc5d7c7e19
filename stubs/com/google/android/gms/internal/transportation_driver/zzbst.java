// Stand-in for the SDK's provider type: hands out an object on each call.
package com.google.android.gms.internal.transportation_driver;

public interface zzbst {
  Object zzb();
}
