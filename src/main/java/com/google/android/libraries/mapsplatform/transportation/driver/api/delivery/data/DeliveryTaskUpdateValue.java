/*
 * Holds one delivery task update: a task ID, an outcome code and an outcome timestamp, set once by
 * the constructor and read back through the getters. Equality, hashing and the string form are all
 * built from those three values.
 */
package com.google.android.libraries.mapsplatform.transportation.driver.api.delivery.data;

import com.google.android.libraries.mapsplatform.transportation.driver.api.base.data.Task;

final class DeliveryTaskUpdateValue extends UpdateDeliveryTaskRequest {

  private final String taskId;
  private final int taskOutcome;
  private final Long taskOutcomeTimestamp;

  DeliveryTaskUpdateValue(String taskId, int taskOutcome,
      Long taskOutcomeTimestamp, byte[] unused) {

    this.taskId = taskId;
    this.taskOutcome = taskOutcome;
    this.taskOutcomeTimestamp = taskOutcomeTimestamp;
  }

  /**
   * Matches any UpdateDeliveryTaskRequest, not only this class, by reading its getters; the int
   * outcome compares with ==, and the ID and timestamp compare with equals.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDeliveryTaskRequest) {
      UpdateDeliveryTaskRequest request = (UpdateDeliveryTaskRequest) o;
      if (taskId.equals(request.getTaskId())
          && taskOutcome == request.getTaskOutcome()
          && taskOutcomeTimestamp.equals(request.getTaskOutcomeTimestamp())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in as ((1000003 ^ idHash) * 1000003 ^ outcome) * 1000003 ^ timestampHash,
    // and int overflow wraps silently; a null ID or timestamp throws NullPointerException here.
    int h = 1000003;
    h ^= taskId.hashCode();
    h *= 1000003;
    h ^= taskOutcome;
    h *= 1000003;
    h ^= taskOutcomeTimestamp.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "UpdateDeliveryTaskRequest{taskId=" + taskId
        + ", taskOutcome=" + taskOutcome
        + ", taskOutcomeTimestamp=" + taskOutcomeTimestamp.toString()
        + "}";
  }

  @Override
  public final String getTaskId() {
    return taskId;
  }

  @Override
  @Task.TaskOutcome
  public final int getTaskOutcome() {
    return taskOutcome;
  }

  @Override
  public final Long getTaskOutcomeTimestamp() {
    return taskOutcomeTimestamp;
  }
}
