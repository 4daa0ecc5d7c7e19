/*
 * Checks that the installed-apps bridge method calls back with a null error and an array of maps
 * holding packageName and appName, and that a package without application info makes it call back
 * with an error string and a null list instead. installedApps() opens a ReactTestSupport session,
 * has Mockito route every native map and array built inside it to Java-only collections, and
 * captures the callback's arguments.
 */
package com.mivevio.nativeBridge.InstalledApps;

import static org.junit.Assert.*;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.*;

import com.facebook.react.bridge.*;
import com.mivevio.ReactTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.List;

/** Java-only maps and arrays play the bridge's native ones. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.react.bridge.WritableNativeMap")
public class InstalledAppsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private Object[] installedApps() {
    // A one-slot array lets the lambda store the arguments; if the callback never runs, the method
    // returns null.
    Object[][] got = new Object[1][];
    // The mocked constructions last only until this block closes, so only maps and arrays the
    // module builds inside it delegate to Java-only ones.
    try (ReactTestSupport rn = new ReactTestSupport(app);
      MockedConstruction<?> a = mockConstruction(WritableNativeArray.class,
          c -> withSettings().defaultAnswer(delegatesTo(new JavaOnlyArray())));
      MockedConstruction<?> m = mockConstruction(WritableNativeMap.class,
          c -> withSettings().defaultAnswer(delegatesTo(new JavaOnlyMap())))) {
      rn.module(InstalledApps.class).getListOfInstalledApps(args -> got[0] = args);
    }
    return got[0];
  }

  @Test
  public void listsInstalledPackagesOrCallsBackTheError() {
    Object[] result = installedApps();
    assertNull(result[0]);
    List<Object> apps = ((ReadableArray) result[1]).toArrayList();
    assertEquals(1, apps.size());
    ReadableMap self = (ReadableMap) apps.get(0);
    assertEquals("com.mivevio mivevio", self.getString("packageName") + " " + self.getString("appName"));

    PackageInfo broken = new PackageInfo();
    broken.packageName = "com.example.broken";
    shadowOf(app.getPackageManager()).installPackage(broken);
    // Robolectric keeps this PackageInfo in its internal map, so nulling applicationInfo here
    // makes the next call report an error whose text starts with the exception's class name.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(broken.packageName).applicationInfo = null;
    result = installedApps();
    assertTrue(((String) result[0]).startsWith("java.lang.NullPointer"));
    assertNull(result[1]);
  }
}
