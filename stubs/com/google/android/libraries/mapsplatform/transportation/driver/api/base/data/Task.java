// Stand-in for the Driver SDK's task type: its outcome annotation.
package com.google.android.libraries.mapsplatform.transportation.driver.api.base.data;

public interface Task {
  @interface TaskOutcome {}
}
