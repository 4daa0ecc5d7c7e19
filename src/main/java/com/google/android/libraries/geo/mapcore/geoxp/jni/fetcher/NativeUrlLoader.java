/*
 * Takes URL load requests from native code and queues each one as a FetchUrlTask on the injected
 * executor, so loadUrl returns without waiting for the fetch. FetchUrlTask reaches urlFetcher
 * through this loader's public field.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class NativeUrlLoader {
    public static final ListenableFuture defaultOptions = Futures.immediateVoidFuture();
    public final com.google.android.libraries.navigation.internal.sa.c urlFetcher;
    private final Executor executor;

    @UsedByNative
    public void loadUrl(long requestId, String url) {
        FetchUrlTask task = new FetchUrlTask(this, requestId, url);
        // One task is queued per call; nothing here checks for a repeated request id, so the same
        // id can be queued twice.
        this.executor.execute(task);
    }

    public NativeUrlLoader(com.google.android.libraries.navigation.internal.sa.c urlFetcher, Executor executor) {
        this.urlFetcher = urlFetcher;
        this.executor = executor;
    }

    private static native boolean nativeInitClass();
}
