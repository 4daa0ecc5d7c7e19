// Stand-in for the SDK's request header factory: the device's locale and build, optionally a trace id.
package com.google.android.gms.internal.transportation_driver;

import android.os.Build;

import com.google.common.base.Optional;

import java.util.Locale;
import java.util.UUID;

public final class zzgv {
  public static zzgu zzc() {
    return zze(Optional.absent());
  }

  public static zzgu zzd(UUID traceId) {
    return zze(Optional.of(traceId.toString()));
  }

  private static zzgu zze(Optional traceId) {
    Locale locale = Locale.getDefault();
    return new zzgn(locale.getLanguage(), locale.getCountry(), "6.0.0", Build.VERSION.RELEASE,
        Build.MODEL, zzgw.DRIVER, "", "", zzgs.ANDROID, Build.MANUFACTURER, Build.VERSION.SDK_INT,
        traceId, null);
  }
}
