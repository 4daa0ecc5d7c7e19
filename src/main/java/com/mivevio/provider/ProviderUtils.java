package com.mivevio.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

/**
 * This class contains static helper methods for client provider.
 *
 */
public abstract class ProviderUtils {

  /**
   * Return the provider id that was specified via the provider.
   *
   * @throws IllegalStateException if there is no provider id.
   */
  public static String getProviderId(Context context) {
    Bundle bundle = getAppMetadata(context);
    // The key must be present in the manifest meta-data; its absence is a configuration error.
    if (!bundle.containsKey("com.mivevio.driversdk.provider_id")) {
      throw new IllegalStateException("App metadata in manifest does not contain provider Id.");
    }

    Log.e("Build_Config", "ProviderUtils: PROVIDER_ID_KEY=" + bundle.getString("com.mivevio.driversdk.provider_id"));
    // Bundle.getString returns null when the value is not a string, such as a numeric meta-data
    // value. requireNonNull then throws NullPointerException.
    String providerId = bundle.getString("com.mivevio.driversdk.provider_id");
    Objects.requireNonNull(providerId);
    return providerId;
  }

  /**
   * Return the application meta-data bundle declared in AndroidManifest.xml.
   */
  private static Bundle getAppMetadata(Context context) {
    String packageName = context.getPackageName();
    try {
      ApplicationInfo appInfo =
          context
              .getPackageManager()
              .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      return appInfo.metaData;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("ProviderUtils", "Cannot find Manifest metadata in package : " + packageName);
      // Wrapped as unchecked because the running app's own package is expected to resolve.
      throw new IllegalStateException(e);
    }
  }
}
