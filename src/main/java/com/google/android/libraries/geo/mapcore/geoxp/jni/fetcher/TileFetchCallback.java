/*
 * Callback that NativeNetworkTileFetchHandler attaches to each tile request, holding the handler
 * and the native request id. b receives the request with its response, and a receives it with an
 * error.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.afq.ax;
import com.google.android.libraries.navigation.internal.ii.l;
import com.google.android.libraries.navigation.internal.ii.m;

final class TileFetchCallback implements com.google.android.libraries.navigation.internal.ii.h {
    final long requestId;
    final NativeNetworkTileFetchHandler handler;

    @Override
    public final void b(l request, Object response) {
        // The response arrives as Object and is cast to ax, so a response of any other type throws
        // ClassCastException here.
        ax result = (ax) response;
    }

    public TileFetchCallback(NativeNetworkTileFetchHandler handler, long requestId) {
        this.requestId = requestId;
        this.handler = handler;
    }

    @Override
    public final void a(l request, m error) {
    }
}
