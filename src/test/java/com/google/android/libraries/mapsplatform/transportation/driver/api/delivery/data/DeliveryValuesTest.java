/*
 * Checks the value types for delivery vehicles and task updates: equality and hash codes, a
 * toBuilder round trip, and the fixed field order of toString.
 */
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

import static org.junit.Assert.*;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.VehicleStop;
import com.google.common.collect.ImmutableList;

import org.junit.Test;

public class DeliveryValuesTest {

  @Test
  public void deliveryVehicleValue() {
    ImmutableList stops = ImmutableList.of(VehicleStop.builder().setStopId("s1").build());
    DeliveryVehicleValue vehicle = new DeliveryVehicleValue("n", "v", "p", stops, null);
    DeliveryVehicle rebuilt = vehicle.toBuilder().build();
    // Rebuilding through toBuilder gives an equal value with the same hash code.
    assertEquals(vehicle, rebuilt);
    assertEquals(vehicle.hashCode(), rebuilt.hashCode());
    // The only difference is an empty stop list, so the stops take part in equality.
    assertNotEquals(vehicle, new DeliveryVehicleValue("n", "v", "p", ImmutableList.of(), null));
    assertEquals("DeliveryVehicle{vehicleName=n, vehicleId=v, providerId=p, "
        + "vehicleStops=[VehicleStop[stopId=s1, vehicleStopState=1]]}", vehicle.toString());
  }

  @Test
  public void taskUpdateValue() {
    DeliveryTaskUpdateValue update = new DeliveryTaskUpdateValue("t", 1, 5L, null);
    assertEquals(update, new DeliveryTaskUpdateValue("t", 1, 5L, null));
    assertEquals(update.hashCode(), new DeliveryTaskUpdateValue("t", 1, 5L, null).hashCode());
    // Only the outcome differs, 1 against 2, so the outcome takes part in equality.
    assertNotEquals(update, new DeliveryTaskUpdateValue("t", 2, 5L, null));
    // The timestamp 5L prints as 5, and the null last argument is left out.
    assertEquals("UpdateDeliveryTaskRequest{taskId=t, taskOutcome=1, taskOutcomeTimestamp=5}",
        update.toString());
  }
}
