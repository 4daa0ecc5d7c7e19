// Stand-in for the Driver SDK's route update request builder.
package com.google.android.libraries.mapsplatform.transportation.driver.internal.route;

public final class RouteUpdateRequestBuilder {
  private String vehicleId;
  private String tripId;
  private String routeToken;

  public RouteUpdateRequestBuilder setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  public RouteUpdateRequestBuilder setTripId(String tripId) {
    this.tripId = tripId;
    return this;
  }

  public RouteUpdateRequestBuilder setRouteToken(String routeToken) {
    this.routeToken = routeToken;
    return this;
  }

  public RouteUpdateRequest build() {
    return new RouteUpdateRequest(vehicleId, tripId, routeToken);
  }
}
