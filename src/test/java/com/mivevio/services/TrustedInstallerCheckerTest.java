/*
 * Checks that isTrustedInstaller accepts the Play Store and AppGallery installer names and rejects
 * both an unset installer and an unknown store. Each installer is set in turn on the app's install
 * source, and the verdicts are joined in order and compared in one string.
 */
package com.mivevio.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TrustedInstallerCheckerTest {

  @Test
  public void onlyPlayStoreAndAppGalleryAreTrusted() {
    Application app = RuntimeEnvironment.getApplication();
    String verdicts = "" + TrustedInstallerChecker.isTrustedInstaller(app);
    for (String installer : new String[] {"com.android.vending", "com.huawei.appmarket", "com.example.store"}) {
      shadowOf(app.getPackageManager()).setInstallSourceInfo("com.mivevio", null, installer);
      verdicts += " " + TrustedInstallerChecker.isTrustedInstaller(app);
    }
    assertEquals("false true true false", verdicts);
  }
}
