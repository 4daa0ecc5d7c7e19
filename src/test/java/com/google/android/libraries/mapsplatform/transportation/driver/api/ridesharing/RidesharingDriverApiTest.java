/*
 * Tests the single RidesharingDriverApi instance and its vehicle reporter under Robolectric. It
 * covers creation, lookup, clearing and creating again, then what the reporter sends while
 * location tracking is on or off. Results are checked through vehicle(), built with zzfv for
 * provider p and the vehicle id. The main looper's shadow moves time forward to reach the
 * reporting interval. tearDown clears the instance so each test can create its own.
 */
package com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.internal.transportation_driver.zzakm;
import com.google.android.gms.internal.transportation_driver.zzaup;
import com.google.android.gms.internal.transportation_driver.zzcg;
import com.google.android.gms.internal.transportation_driver.zzcm;
import com.google.android.gms.internal.transportation_driver.zzfi;
import com.google.android.gms.internal.transportation_driver.zzfv;
import com.google.android.gms.internal.transportation_driver.zzgf;
import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.DriverContext;
import com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing.vehiclereporter.RidesharingVehicleReporter;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RidesharingDriverApiTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    // Without this, the next test's create would throw IllegalStateException.
    RidesharingDriverApi.clearInstance();
  }

  private RidesharingDriverApi create(String vehicleId) {
    return RidesharingDriverApi.createInstance(
        new DriverContext(app, "p", vehicleId, new RoadSnappedLocationProvider()));
  }

  private static zzaup vehicle(String vehicleId) {
    return (zzaup) new zzfv(new zzcm(), "p", vehicleId, new zzcg(), new zzfi()).zzc();
  }

  private static Location location(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  @Test
  public void createGetClearAndCreateAgain() throws Exception {
    // Creating the instance is expected to delete the cache file named eventtrack1 and leave the
    // file named other alone.
    File leftover = new File(app.getCacheDir(), "eventtrack1");
    File other = new File(app.getCacheDir(), "other");
    assertTrue(leftover.createNewFile() && other.createNewFile());
    assertNull(RidesharingDriverApi.getInstance());
    RidesharingDriverApi api = create("v1");
    assertSame(api, RidesharingDriverApi.getInstance());
    assertFalse(leftover.exists());
    assertTrue(other.exists());
    assertEquals("6.0.0", RidesharingDriverApi.getDriverSdkVersion());
    // A second create while an instance exists throws. After clearInstance, the same vehicle id
    // can be created again.
    assertThrows(IllegalStateException.class, () -> create("v1"));
    RidesharingDriverApi.clearInstance();
    assertNull(RidesharingDriverApi.getInstance());
    create("v1").getRidesharingVehicleReporter().enableLocationTracking();
  }

  @Test
  public void reporterSendsLocationAndStateWhileTracking() {
    RidesharingVehicleReporter reporter = create("v2").getRidesharingVehicleReporter();
    // Setting a state before tracking is enabled throws IllegalStateException.
    assertThrows(IllegalStateException.class,
        () -> reporter.setVehicleState(RidesharingVehicleReporter.VehicleState.ONLINE));
    reporter.enableLocationTracking();
    reporter.setLocationReportingInterval(5, TimeUnit.SECONDS);
    // Idling runs the looper's pending work, after which 5 seconds reads back as 5000 ms.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(5000, reporter.getLocationReportingIntervalMs());
    reporter.setLocation(location(1, 2));
    reporter.setVehicleState(RidesharingVehicleReporter.VehicleState.ONLINE);
    // ONLINE is expected to appear as 4, and the first location as (1, 2).
    assertEquals(4, vehicle("v2").zzd());
    assertEquals(new zzakm(1, 2), vehicle("v2").zzf().zzc());
    // After 4 of the 5 seconds, a new location is not sent yet. One more second reaches the
    // interval, and (7, 8) goes out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    reporter.setLocation(location(7, 8));
    assertEquals(new zzakm(1, 2), vehicle("v2").zzf().zzc());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    reporter.setLocation(location(7, 8));
    assertEquals(new zzakm(7, 8), vehicle("v2").zzf().zzc());

    reporter.disableLocationTracking();
    // Once tracking is off, five seconds pass without the location (3, 4) being sent, and the
    // state reads 3 instead of 4.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    reporter.setLocation(location(3, 4));
    assertEquals(3, vehicle("v2").zzd());
    assertEquals(new zzakm(7, 8), vehicle("v2").zzf().zzc());
    // While this instance exists, another zzgf.zzc call is refused with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> zzgf.zzc(null, null, null, null));

    RidesharingDriverApi.clearInstance();
    // After clearInstance the old reporter throws, even when only its tracking flag is read.
    assertThrows(IllegalStateException.class, reporter::isLocationTrackingEnabled);
  }

  @Test
  public void routeUpdateWithoutVehicleFlagGoesToTheDriversVehicle() {
    // commit writes synchronously, so both preferences are stored before create runs.
    app.getSharedPreferences("phenotype", 0).edit()
        .putBoolean("route_update", true).putString("route_token", "t1").commit();
    create("v4");
    shadowOf(Looper.getMainLooper()).idle();
    // With no vehicle named in the preferences, the route token goes to v4, the vehicle this
    // instance was created for.
    assertEquals("t1", vehicle("v4").zzk());
  }

  @Test
  public void refreshedStateReportsDeviceLocations() {
    // With fine location granted, the simulated fix at (5, 6) is expected to become the vehicle's
    // location without any call to setLocation.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    create("v3").getRidesharingVehicleReporter().enableLocationTracking();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location(5, 6));
    // The first idle lets tracking start. This one delivers the simulated location before it is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(new zzakm(5, 6), vehicle("v3").zzf().zzc());
  }
}
