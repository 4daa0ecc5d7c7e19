/*
 * Receives tile requests from native code as serialized bytes, moves onto the executor, decodes
 * them and hands them to the tile service with a TileFetchCallback tagged with the request id.
 * requestTile only schedules the work. processTileRequest decodes the request, optionally stores a
 * decoded fetching context on the tile service, notifies the request tracker and then submits the
 * request. Because processTileRequest is synchronized, requests on one handler decode and submit
 * one at a time even if the executor runs tasks in parallel.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.afn.l;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.ii.i;
import com.google.android.libraries.navigation.internal.ms.a;
import com.google.android.libraries.navigation.internal.of.k;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class NativeNetworkTileFetchHandler {
    /**
     * Already-completed void future shared as a constant; it holds no per-request state.
     */
    public static final ListenableFuture defaultOptions = Futures.immediateVoidFuture();
    private final i tileService;
    private final bq executor;
    private final a requestTracker;

    public NativeNetworkTileFetchHandler(i tileService, bq executor, a requestTracker) {
        this.tileService = tileService;
        // Called once with k.a on the object from tileService.a(), before this handler can accept
        // any request.
        tileService.a().a(k.a);
        this.executor = executor;
        this.requestTracker = requestTracker;
    }

    public final synchronized void processTileRequest(long requestId, byte[] requestBytes, byte[] contextBytes, boolean shouldStore) {
        aj tileRequest;
        try {
            as extensionRegistry = as.b();
            bj parsed = bj.v(aj.a, requestBytes, 0, requestBytes.length, extensionRegistry);
            bj.J(parsed);
            tileRequest = (aj) parsed;
        } catch (cd parseException) {
            com.google.android.libraries.navigation.internal.b.b.f("Failed to parse request", '\u034b');
            return;
        }
        // Context decoding is independent of the request. If it fails, only a log line is written
        // and the decoded request is still submitted.
        try {
            as extensionRegistry = as.b();
            bj parsed = bj.v(l.a, contextBytes, 0, contextBytes.length, extensionRegistry);
            bj.J(parsed);
            l tileContext = (l) parsed;
            com.google.android.libraries.navigation.internal.iq.c context = new com.google.android.libraries.navigation.internal.iq.c();
            context.a(tileContext);
            // The context replaces tileService.a().l only when shouldStore is true and context.b()
            // is true; otherwise the previous value stays.
            if (shouldStore && context.b()) {
                tileService.a().l = context;
            }
        } catch (cd parseException) {
            com.google.android.libraries.navigation.internal.b.b.f("Failed to parse tile fetching context", '\u034a');
        }
        requestTracker.f();
        // The callback carries the request id, and the same executor that ran this method is
        // handed to the service along with it.
        tileService.b().a(tileRequest, new TileFetchCallback(this, requestId), executor);
    }

    @UsedByNative
    public void requestTile(long requestId, byte[] requestBytes, byte[] contextBytes, boolean shouldStore) {
        // The lambda captures the arguments, so all decoding happens off the native caller's
        // thread. The byte arrays are read later, so they must stay unchanged after this returns.
        Runnable runnable = () -> processTileRequest(requestId, requestBytes, contextBytes, shouldStore);
        executor.execute(runnable);
    }

    private static native boolean nativeInitClass();
}
