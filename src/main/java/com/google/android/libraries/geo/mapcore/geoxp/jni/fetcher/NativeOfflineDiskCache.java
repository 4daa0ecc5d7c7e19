/*
 * Entry point from native code for offline disk-cache work. fetchResource and fetchTile each wrap
 * their arguments in a task and queue it on the injected executor, so both return at once. The
 * tasks reach diskCache through this object's public field.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class NativeOfflineDiskCache {
    public static final ListenableFuture defaultOptions = Futures.immediateVoidFuture();
    public final com.google.android.libraries.navigation.internal.ev.b diskCache;
    private final Executor executor;

    @UsedByNative
    public void fetchResource(int resourceFlags, String resourceName) {
        FetchResourceTask task = new FetchResourceTask(this, resourceName, resourceFlags);
        // Nothing waits for the task; any effect happens later on the executor thread.
        this.executor.execute(task);
    }

    @UsedByNative
    public void fetchTile(int priority, byte[] requestBytes) {
        FetchTileTask task = new FetchTileTask(this, requestBytes, priority);
        // The byte array is decoded later inside FetchTileTask, so it must stay unchanged until
        // the task runs.
        this.executor.execute(task);
    }

    public NativeOfflineDiskCache(com.google.android.libraries.navigation.internal.ev.b diskCache, Executor executor) {
        this.diskCache = diskCache;
        this.executor = executor;
    }

    private static native boolean nativeInitClass();
}
