/*
 * Checks PopupService calls for the draw-over-apps permission, background data, the settings and
 * launch intents, the readiness flags and its broadcast receiver. Each test opens ReactTestSupport
 * in try-with-resources, so its static Arguments mock is always closed. Events sent to JavaScript
 * are read from ReactTestSupport, and started activities from the shadow application.
 */
package com.mivevio.PopupService;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.mivevio.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PopupServiceSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Promise promise = mock(Promise.class);

    private Intent started() { return shadowOf(app).getNextStartedActivity(); }

    /**
     * Runs all four permission calls with the overlay permission set as given; the promise
     * resolves with that same boolean.
     */
    private void checkAndPrompt(PopupService p, boolean canDrawOverlays) {
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        p.permissionCheck();
        p.permissionPrompt();
        p.permissionXiaomiPrompt();
        p.permissionDrawOverCheck(promise);
        verify(promise).resolve(canDrawOverlays);
    }

    @Test
    public void overlayPromptsSettingsAndLaunch() {
        try (ReactTestSupport rn = new ReactTestSupport(app)) {
            PopupService p = rn.module(PopupService.class);
            // With the permission granted, the prompts send no event and start no activity.
            checkAndPrompt(p, true);
            assertTrue(rn.eventNames.isEmpty());
            assertNull(started());
            checkAndPrompt(p, false);
            assertFalse(rn.last("DrawOverPermission").getBoolean("permission"));
            // Without the permission two activities are started: the first carries the package
            // name as an extra, the second a package: data URI.
            assertEquals("com.mivevio", started().getStringExtra("extra_pkgname"));
            assertEquals("package:com.mivevio", started().getDataString());

            // An enabled restriction resolves false and a disabled one true; adding the one false
            // and one true from the overlay checks, each value is seen twice.
            for (int status : new int[] {RESTRICT_BACKGROUND_STATUS_ENABLED, RESTRICT_BACKGROUND_STATUS_DISABLED}) {
                shadowOf(app.getSystemService(ConnectivityManager.class)).setRestrictBackgroundStatus(status);
                p.isBackgroundDataEnabled(promise);
            }
            verify(promise, times(2)).resolve(false);
            verify(promise, times(2)).resolve(true);

            p.openMIUISettings(promise);
            assertEquals(Settings.ACTION_SETTINGS, started().getAction());
            p.launchApp(promise);
            // One SUCCESS comes from opening settings and one from launchApp.
            verify(promise, times(2)).resolve("SUCCESS");
            assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void readinessCallsAndUnregisterReceiver() throws Exception {
        try (ReactTestSupport rn = new ReactTestSupport(app)) {
            PopupService p = rn.module(PopupService.class);
            long start = System.currentTimeMillis();
            // reactStoresHydrated runs on another thread and must notify this monitor; returning
            // in under 4 of the 5 seconds shows a notify, not a timeout.
            synchronized (p) {
                new Thread(p::reactStoresHydrated).start();
                p.wait(5000);
            }
            assertTrue(System.currentTimeMillis() - start < 4000);
            p.reactUILoaded();
            assertTrue(p.storesHydrated && p.reactUILoaded);

            // Resumes a plain activity as the context's current one; only one event is recorded in
            // the whole test, so the broadcast after unregisterReceiver adds none.
            rn.resume(Robolectric.buildActivity(Activity.class).get());
            Intent popup = new Intent("android.intent.action.POPUP").setPackage("com.mivevio");
            app.sendBroadcast(popup);
            shadowOf(Looper.getMainLooper()).idle();
            p.unregisterReceiver();
            app.sendBroadcast(popup);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, rn.eventNames.size());
        }
    }
}
