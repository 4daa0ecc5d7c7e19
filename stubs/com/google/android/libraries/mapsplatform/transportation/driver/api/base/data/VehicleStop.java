// Stand-in for the Driver SDK's vehicle stop: an id and a state (1 new, 2 en route, 3 arrived).
package com.google.android.libraries.mapsplatform.transportation.driver.api.base.data;

public record VehicleStop(String stopId, int vehicleStopState) {
  public static Builder builder() {
    return new Builder();
  }

  public int getVehicleStopState() {
    return vehicleStopState;
  }

  public Builder toBuilder() {
    return builder().setStopId(stopId).setVehicleStopState(vehicleStopState);
  }

  public static final class Builder {
    private String stopId;
    private int state = 1;

    public Builder setStopId(String stopId) {
      this.stopId = stopId;
      return this;
    }

    public Builder setVehicleStopState(int state) {
      this.state = state;
      return this;
    }

    public VehicleStop build() {
      return new VehicleStop(stopId, state);
    }
  }
}
