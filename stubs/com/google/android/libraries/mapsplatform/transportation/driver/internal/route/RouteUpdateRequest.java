// Stand-in for the Driver SDK's route update request: vehicle, trip and route token.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.route;

public record RouteUpdateRequest(String vehicleId, String tripId, String routeToken) {
  public static RouteUpdateRequestBuilder builder() {
    return new RouteUpdateRequestBuilder();
  }
}
