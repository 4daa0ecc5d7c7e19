/*
 * Drives a DeliveryVehicleReporter built in setUp with MoreExecutors.directExecutor, so tasks
 * given to that executor run on the calling thread, and checks the stop lists it returns and the
 * ids kept in stopIds.zza. Stop states are plain numbers that advance 1, 2, 3 before the stop is
 * removed. Only the first stop may start above 1, at most 100 distinct ids are kept, and only one
 * reporter may exist at a time. tearDown calls zzgf.zza so the next setUp can create a reporter
 * again.
 */
package com.google.android.gms.internal.transportation_driver;

import static org.junit.Assert.*;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.VehicleStop;
import com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.vehiclereporter.DeliveryVehicleReporter;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliveryVehicleReporterTest {
  private final zzcm client = new zzcm();
  private final zzcg stopIds = new zzcg();
  private DeliveryVehicleReporter reporter;

  @Before
  public void setUp() {
    zzcq trips = (zzcq) new zzfw(() -> client, new zzeq("p"), new zzet(UUID.randomUUID().toString()),
        new zzft(stopIds), new zzfk(new zzfi())).zzb();
    reporter = zzgf.zzb(new zzfr(client), trips, new RoadSnappedLocationProvider(),
        MoreExecutors.directExecutor(), new zzfi(),
        new com.google.android.libraries.mapsplatform.transportation.driver.internal.route.zzf());
  }

  @After
  public void tearDown() {
    // Runs after every test. Without it, the next setUp would hit the IllegalStateException that
    // the last test expects when a second reporter is created.
    zzgf.zza();
  }

  private static VehicleStop stop(String id, int state) {
    return VehicleStop.builder().setStopId(id).setVehicleStopState(state).build();
  }

  /**
   * ListenableFuture.get wraps a failure in ExecutionException, so this unwraps it for checks on
   * type and message. assertThrows also fails the test if get succeeds.
   */
  private static Throwable failure(ListenableFuture future) {
    return assertThrows(ExecutionException.class, future::get).getCause();
  }

  @Test
  public void stopsMoveThroughEnrouteArrivedAndCompleted() throws Exception {
    // Both stops start at 1. enrouteToNextStop moves the first stop to 2, arrivedAtStop moves it
    // to 3, and completedStop removes it.
    reporter.setVehicleStops(List.of(stop("a", 1), stop("b", 1))).get();
    assertEquals(List.of(stop("a", 2), stop("b", 1)), reporter.enrouteToNextStop().get());
    assertEquals(List.of(stop("a", 3), stop("b", 1)), reporter.arrivedAtStop().get());
    assertEquals(List.of(stop("b", 1)), reporter.completedStop().get());
    assertEquals(List.of(stop("b", 1)), reporter.getRemainingVehicleStops().get());
    // Once a is completed, only b is left in stopIds.
    assertEquals(Set.of("b"), stopIds.zza);
    // Completing with no stops left is expected to return an empty list, but arriving then fails
    // with this message.
    assertEquals(List.of(), reporter.completedStop().get());
    assertEquals("No remaining stops.", failure(reporter.arrivedAtStop()).getMessage());
  }

  @Test
  public void onlyTheFirstStopMayBeOtherThanNew() throws Exception {
    // A lone stop may start at state 3 because it is the first stop.
    assertEquals(List.of(stop("a", 3)), reporter.setVehicleStops(List.of(stop("a", 3))).get());
    // Stop b has state 2 but is not first, so the call fails with IllegalArgumentException and the
    // earlier list stays in place.
    Throwable error = failure(reporter.setVehicleStops(List.of(stop("a", 1), stop("b", 2))));
    assertEquals(IllegalArgumentException.class, error.getClass());
    assertEquals(List.of(stop("a", 3)), reporter.getRemainingVehicleStops().get());
  }

  @Test
  public void atMostAHundredDistinctStopIdsArePassedOn() throws Exception {
    List<VehicleStop> stops = new ArrayList<>();
    for (int i = 0; i < 150; i++) {
      // Integer division pairs the ids: i of 0 and 1 both give s0, and 2 and 3 both give s2, so
      // 150 stops carry 75 distinct ids.
      stops.add(stop("s" + i / 2 * 2, 1));
    }
    reporter.setVehicleStops(stops).get();
    assertEquals(75, stopIds.zza.size());
    stops.clear();
    for (int i = 0; i < 150; i++) {
      stops.add(stop("s" + i, 1));
    }
    reporter.setVehicleStops(stops).get();
    // All 150 ids are distinct this time, yet the expected count stops at 100.
    assertEquals(100, stopIds.zza.size());
  }

  @Test
  public void oneReporterAtATimeAndCleanupEndsIt() {
    // While the reporter from setUp is still registered, creating another one is refused with
    // IllegalStateException.
    assertThrows(IllegalStateException.class, () -> zzgf.zzb(new zzfr(client), null, null, null,
        null, null));
    reporter.setVehicleStops(List.of(stop("a", 1)));
    zzgf.zza();
    // After zzgf.zza, stopIds is expected to be empty. The old reporter then fails both through
    // its returned future and by throwing directly.
    assertEquals(0, stopIds.zza.size());
    assertEquals(IllegalStateException.class, failure(reporter.enrouteToNextStop()).getClass());
    assertThrows(IllegalStateException.class, reporter::enableLocationTracking);
  }
}
