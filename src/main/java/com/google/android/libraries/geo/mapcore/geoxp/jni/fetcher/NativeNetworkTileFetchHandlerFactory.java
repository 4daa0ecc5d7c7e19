/*
 * Factory implementing aic.f whose a() builds a new NativeNetworkTileFetchHandler from three
 * providers. Each call asks the providers again, so repeated calls give separate handlers. Two
 * providers are cast to their concrete types aa and ad. Passing any other k for those arguments
 * fails with ClassCastException when a() runs, not at construction.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.fy.aa;
import com.google.android.libraries.navigation.internal.fy.w;
import com.google.android.libraries.navigation.internal.hd.ad;
import com.google.android.libraries.navigation.internal.ms.a;

public final class NativeNetworkTileFetchHandlerFactory implements com.google.android.libraries.navigation.internal.aic.f {
    private final k tileServiceProvider;
    private final k executorProvider;
    private final k requestTrackerProvider;

    @Override
    public final Object a() {
        w tileService = ((aa) this.tileServiceProvider).a();
        bq executor = ((ad) this.executorProvider).a();
        // The tracker provider itself is not cast, only its result, so any k works here as long as
        // it yields an a.
        a requestTracker = (a) this.requestTrackerProvider.a();
        return new NativeNetworkTileFetchHandler(tileService, executor, requestTracker);
    }

    public NativeNetworkTileFetchHandlerFactory(k tileServiceProvider, k executorProvider, k requestTrackerProvider) {
        this.tileServiceProvider = tileServiceProvider;
        this.executorProvider = executorProvider;
        this.requestTrackerProvider = requestTrackerProvider;
    }
}
