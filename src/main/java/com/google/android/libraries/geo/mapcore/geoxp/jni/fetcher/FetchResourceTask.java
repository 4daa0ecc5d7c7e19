/*
 * Runnable that NativeOfflineDiskCache.fetchResource queues on its executor for one resource
 * request from native code.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

public final class FetchResourceTask implements Runnable {
    public final String resourceName;
    public final NativeOfflineDiskCache cache;
    public final int resourceFlags;

    @Override
    public final void run() {
        // Runs on the cache's executor thread, not on the native caller's thread.
        this.cache.diskCache.a();
    }

    public FetchResourceTask(NativeOfflineDiskCache cache, String resourceName, int resourceFlags) {
        this.cache = cache;
        this.resourceName = resourceName;
        this.resourceFlags = resourceFlags;
    }
}
