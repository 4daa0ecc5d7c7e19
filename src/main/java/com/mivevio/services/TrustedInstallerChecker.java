/*
 * Returns true only when one of two listed store packages installed com.mivevio, querying
 * install-source info on Android R and later and the older installer call before that.
 */
package com.mivevio.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class TrustedInstallerChecker {
  public static boolean isTrustedInstaller(Context context) {
    PackageManager pm = context.getPackageManager();
    String installer = "";
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        installer = pm.getInstallSourceInfo("com.mivevio").getInstallingPackageName();
      }
      else {
        installer = pm.getInstallerPackageName("com.mivevio");
      }
    } catch (Exception e) {
      // Any failure, or a null installer, yields false.
      installer = "";
    }
    return "com.android.vending".equals(installer) || "com.huawei.appmarket".equals(installer);
  }
}
