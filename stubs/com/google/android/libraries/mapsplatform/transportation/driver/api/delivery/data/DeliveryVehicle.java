// Stand-in for the Driver SDK's delivery vehicle type: its accessors and builder.
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

import com.google.common.collect.ImmutableList;

public abstract class DeliveryVehicle {
  public abstract String getProviderId();

  public abstract String getVehicleId();

  public abstract String getVehicleName();

  public abstract ImmutableList getVehicleStops();

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract DeliveryVehicle build();
  }
}
