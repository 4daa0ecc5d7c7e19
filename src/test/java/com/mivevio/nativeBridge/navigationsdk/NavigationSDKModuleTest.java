/*
 * Drives NavigationSDKModule under Robolectric from init to guidance, checking the
 * NavigationSDKModule events, TrackingLogErrorMsg logs and promise results it gives JavaScript.
 * Each test gets a fresh ReactTestSupport with the logger registered before the navigation module.
 * readyToNavigate accepts the terms MainActivity shows, grants fine location, sets a GPS fix and
 * calls initSDK, idling the main looper after steps that post work.
 */
package com.mivevio.nativeBridge.navigationsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.mivevio.MainActivity;
import com.mivevio.ReactTestSupport;
import com.mivevio.nativeBridge.logger.NativeLoggerModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NavigationSDKModuleTest {
    private Application app;
    private ReactTestSupport rn;
    private NavigationSDKModule module;

    @Before
    public void setUp() throws Exception {
        // The flag is static and outlives a test, so it is reset here, and again in the last test
        // before a second initSDK.
        GoogleNavigationSDKService.isAlreadyInitialized = false;
        app = ApplicationProvider.getApplicationContext();
        rn = new ReactTestSupport(app);
        // Clears the logger's static instance so addLog goes through the logger module registered
        // next, not one left from an earlier test.
        Field first = NativeLoggerModule.class.getDeclaredField("nativeLoggerModule");
        first.setAccessible(true);
        first.set(null, null);
        rn.module(NativeLoggerModule.class);
        module = rn.module(NavigationSDKModule.class);
    }

    @After
    public void tearDown() {
        rn.close();
    }

    private void acceptTermsAtStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Init needs accepted terms; without them the last test sees a warning mentioning Terms of
        // Use.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Runs location callbacks posted to the main looper, so events from this move exist before
        // the caller counts them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void readyToNavigate() {
        acceptTermsAtStart();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        moveTo(52.0, 4.0);
        module.initSDK();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ReadableMap navigationData() {
        return rn.last("NavigationSDKModule").getMap("navigationData");
    }

    private int count(String event) {
        return (int) rn.eventNames.stream().filter(event::equals).count();
    }

    @Test
    public void guidanceReportsRemainingTimeAndDistanceUntilListenersAreRemoved() {
        readyToNavigate();
        module.setDestinationByCoordinates(52.0, 4.1);
        module.setDestinationByCoordinates(52.0, 4.1);
        shadowOf(Looper.getMainLooper()).idle();

        ReadableMap data = navigationData();
        int meters = data.getInt("remainingDistance");
        // A 0.1 degree longitude step at latitude 52 is about 11,132 m × cos 52° ≈ 6,854 m, so the
        // route length should fall in this band.
        assertTrue(meters > 6800 && meters < 6900);
        // Time is expected as distance over 10, rounded: 6,854 m gives 685.
        assertEquals(Math.round(meters / 10f), data.getInt("remainingTime"));
        // Waypoint 1 is the destination; waypoint 0 follows the current position, as checked after
        // the move below.
        assertEquals(4.1, data.getArray("waypoints").getMap(1).getDouble("longitude"), 1e-9);

        int events = count("NavigationSDKModule");
        moveTo(52.0, 4.05);
        assertEquals(events + 1, count("NavigationSDKModule"));
        // The move to 4.05 is halfway, so the remaining distance drops to about half, with 50 m
        // slack, and it comes with exactly one new event.
        assertTrue(navigationData().getInt("remainingDistance") < meters / 2 + 50);
        assertEquals(4.05, navigationData().getArray("waypoints").getMap(0).getDouble("longitude"), 1e-9);

        Promise promise = mock(Promise.class);
        module.getNavigationData(promise);
        ArgumentCaptor<Object> resolved = ArgumentCaptor.forClass(Object.class);
        verify(promise).resolve(resolved.capture());
        assertEquals(navigationData().getInt("remainingDistance"),
                ((ReadableMap) resolved.getValue()).getInt("remainingDistance"));

        module.removeListeners();
        moveTo(52.0, 4.08);
        // After removeListeners a move emits nothing, so the count stays at events + 1.
        assertEquals(events + 1, count("NavigationSDKModule"));
    }

    @Test
    public void placeIdsAreLoggedOrFindNoRoute() {
        readyToNavigate();
        // A route is set first, so the zeros at the end show the state after the unknown place id,
        // not the initial one.
        module.setDestinationByCoordinates(52.0, 4.1);
        shadowOf(Looper.getMainLooper()).idle();

        // The blank id is logged right away, without idling, with the SDK exception in data.error;
        // the call does not throw.
        module.setDestinationByPlaceId(" ");
        ReadableMap log = rn.last("TrackingLogErrorMsg");
        assertEquals("setDestinationByPlaceId: Error starting navigation", log.getString("message"));
        assertTrue(log.getMap("data").getString("error").contains("UnsupportedPlaceIdException"));

        module.setDestinationByPlaceId("ChIJ-unknown-place");
        shadowOf(Looper.getMainLooper()).idle();
        Promise promise = mock(Promise.class);
        module.getNavigationData(promise);
        ArgumentCaptor<Object> resolved = ArgumentCaptor.forClass(Object.class);
        verify(promise).resolve(resolved.capture());
        ReadableMap data = (ReadableMap) resolved.getValue();
        assertEquals(0, data.getInt("remainingDistance"));
        assertEquals(0, data.getInt("remainingTime"));
        assertEquals(0, data.getArray("waypoints").size());
    }

    @Test
    public void sdkErrorsReachTheLoggerAndJavascript() throws Exception {
        Promise early = mock(Promise.class);
        module.getNavigationData(early);
        // Before initSDK there is no service, so the promise is rejected.
        verify(early).reject("NavigationSDKModule", "googleNavigationSDKService is null");
        module.initSDK();
        module.setDestinationByCoordinates(52.0, 4.1);
        shadowOf(Looper.getMainLooper()).idle();
        // Without accepted terms, init is logged as a warning and no navigation event is sent.
        assertEquals("warn", rn.last("TrackingLogErrorMsg").getString("level"));
        assertTrue(rn.last("TrackingLogErrorMsg").getString("message").contains("Terms of Use"));
        assertNull(rn.last("NavigationSDKModule"));

        // Registers the service's listeners while no road-snapped location provider exists; the
        // failure reaches JavaScript in a NavigationSDKModule event.
        Field service = NavigationSDKModule.class.getDeclaredField("googleNavigationSDKService");
        service.setAccessible(true);
        ((GoogleNavigationSDKService) service.get(module)).registerListeners();
        assertEquals("RoadSnappedLocationProvider is null", rn.last("NavigationSDKModule")
                .getMap("navigatorSDKErrorMsg").getString("navigatorSDKError"));

        // Terms are now accepted but location permission was never granted, so a fresh init logs
        // the missing permission.
        acceptTermsAtStart();
        GoogleNavigationSDKService.isAlreadyInitialized = false;
        module.initSDK();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rn.last("TrackingLogErrorMsg").getString("message").contains("Location permission is missing"));
    }
}
