// Stand-in for the request header's SDK type values.
package com.google.android.gms.internal.transportation_driver;

public enum zzgw {
  DRIVER
}
