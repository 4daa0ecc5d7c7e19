/*
 * Checks at construction that a route update client and an executor were both supplied, then
 * passes the executor to Guava's listeningDecorator.
 */
package com.google.android.libraries.mapsplatform.transportation.driver.api.ridesharing;

import com.google.android.gms.internal.transportation_driver.zzfa;
import com.google.android.gms.internal.transportation_driver.zzfv;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

/** Checks the client and executor and wraps the executor as a listening executor. */
public final class ListeningExecutorSetup {

  public ListeningExecutorSetup(zzfv routeUpdateClient, ExecutorService executor) {
    // A NullPointerException from either check, or any other Error or RuntimeException, is passed
    // to zzfa.zzb and then rethrown unchanged.
    try {
      Preconditions.checkNotNull(routeUpdateClient);
      MoreExecutors.listeningDecorator(Preconditions.checkNotNull(executor));
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }
}
