// Stand-in for the request header's platform values.
package com.google.android.gms.internal.transportation_driver;

public enum zzgs {
  ANDROID
}
