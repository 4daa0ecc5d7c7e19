/*
 * Checks that getProviderId reads the provider id from the app's manifest meta-data, and throws
 * IllegalStateException once that key is removed from the package info Robolectric keeps.
 */
package com.mivevio.provider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ProviderUtilsTest {

  @Test
  public void providerIdComesFromTheManifest() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("mivevio", ProviderUtils.getProviderId(app));
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.mivevio")
        .applicationInfo.metaData.remove("com.mivevio.driversdk.provider_id");
    assertThrows(IllegalStateException.class, () -> ProviderUtils.getProviderId(app));
  }
}
