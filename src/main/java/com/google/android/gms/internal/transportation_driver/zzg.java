/*
 * Builds one static Api object when the class loads, named by the fixed string and tied to a new
 * client key and a zzf client builder.
 */
package com.google.android.gms.internal.transportation_driver;

import com.google.android.gms.common.api.Api;

public class zzg {
  private static volatile int zza = -1;

  private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();

  private static final Api.AbstractClientBuilder CLIENT_BUILDER = new zzf();

  /** API for Google Clearcut logger. */
  public static final Api zzd;
  static {
    zzd = new Api("ClearcutLogger.API", CLIENT_BUILDER, CLIENT_KEY);
  }
}
