// Stand-in for the Driver SDK's delivery vehicle builder: builds a value from a vehicle's fields.
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

final class DeliveryVehicleValueBuilder extends DeliveryVehicle.Builder {
  private final DeliveryVehicle source;

  DeliveryVehicleValueBuilder(DeliveryVehicle source) {
    this.source = source;
  }

  @Override
  public DeliveryVehicle build() {
    return new DeliveryVehicleValue(source.getVehicleName(), source.getVehicleId(),
        source.getProviderId(), source.getVehicleStops(), null);
  }
}
