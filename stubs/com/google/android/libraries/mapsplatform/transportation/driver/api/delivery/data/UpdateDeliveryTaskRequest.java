// Stand-in for the Driver SDK's task update request type: its accessors.
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

public abstract class UpdateDeliveryTaskRequest {
  public abstract String getTaskId();

  public abstract int getTaskOutcome();

  public abstract Long getTaskOutcomeTimestamp();
}
