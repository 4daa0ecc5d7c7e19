/*
 * Holds one delivery vehicle: its name, vehicle ID, provider ID and list of stops, fixed at
 * construction and exposed through the getters. Equality, hashing and toString all derive from
 * those four values, and toBuilder passes this object to a new DeliveryVehicleValueBuilder.
 */
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

import com.google.common.collect.ImmutableList;

final class DeliveryVehicleValue extends DeliveryVehicle {

  private final String vehicleName;
  private final String vehicleId;
  private final String providerId;
  private final ImmutableList vehicleStops;

  DeliveryVehicleValue(
      String vehicleName,
      String vehicleId,
      String providerId,
      ImmutableList vehicleStops,
      byte[] unused) {

    this.vehicleName = vehicleName;
    this.vehicleId = vehicleId;
    this.providerId = providerId;
    this.vehicleStops = vehicleStops;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DeliveryVehicle through its getters; the stop lists are compared under the List
    // contract, element by element in order, so the same stops in a different order are not equal.
    if (o instanceof DeliveryVehicle) {
      DeliveryVehicle vehicle = (DeliveryVehicle) o;
      if (vehicleName.equals(vehicle.getVehicleName())
          && vehicleId.equals(vehicle.getVehicleId())
          && providerId.equals(vehicle.getProviderId())
          && vehicleStops.equals(vehicle.getVehicleStops())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1000003, then for name, vehicle ID, provider ID and stops in turn XORs in that
    // field's hash and multiplies by 1000003 (not after the last), letting int overflow wrap; a
    // null field throws NullPointerException.
    int h = 1000003;
    h ^= vehicleName.hashCode();
    h *= 1000003;
    h ^= vehicleId.hashCode();
    h *= 1000003;
    h ^= providerId.hashCode();
    h *= 1000003;
    h ^= vehicleStops.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "DeliveryVehicle{vehicleName=" + vehicleName
        + ", vehicleId=" + vehicleId
        + ", providerId=" + providerId
        + ", vehicleStops=" + vehicleStops
        + "}";
  }

  @Override
  public final String getProviderId() {
    return providerId;
  }

  @Override
  public final String getVehicleId() {
    return vehicleId;
  }

  @Override
  public final String getVehicleName() {
    return vehicleName;
  }

  @Override
  public final ImmutableList getVehicleStops() {
    return vehicleStops;
  }

  @Override
  public final DeliveryVehicle.Builder toBuilder() {
    // Each call returns a new builder, given this instance as its argument.
    return new DeliveryVehicleValueBuilder(this);
  }
}
