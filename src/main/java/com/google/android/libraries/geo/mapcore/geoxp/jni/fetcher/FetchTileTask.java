/*
 * Runnable queued by NativeOfflineDiskCache.fetchTile. On the executor thread it decodes the
 * serialized request bytes into an aex.b message and then calls the disk cache. Because decoding
 * happens here rather than in fetchTile, the native caller returns before any decoding work.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.agu.as;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.cd;

public final class FetchTileTask implements Runnable {
    public final NativeOfflineDiskCache cache;
    public final byte[] requestBytes;
    public final int priority;

    @Override
    public final void run() {
        byte[] bytes = this.requestBytes;
        com.google.android.libraries.navigation.internal.aex.b request;
        try {
            as extensionRegistry = as.b();
            // The whole array, from offset 0 to bytes.length, is decoded against the aex.b.a
            // default instance, and bj.J is applied to the result before the cast.
            bj parsed = bj.v(com.google.android.libraries.navigation.internal.aex.b.a, bytes, 0, bytes.length, extensionRegistry);
            bj.J(parsed);
            request = (com.google.android.libraries.navigation.internal.aex.b) parsed;
        } catch (cd parseException) {
            com.google.android.libraries.navigation.internal.b.b.l("%s", "Failed to parse FetchTileRequest proto.", '\u034e');
            return;
        }
        // Only the first entry of request.b is read; if that list is empty, get(0) throws
        // IndexOutOfBoundsException.
        int tileX = request.b.get(0).d;
        int tileY = request.b.get(0).e;
        int tileZoom = request.b.get(0).c;
        this.cache.diskCache.b();
    }

    public FetchTileTask(NativeOfflineDiskCache cache, byte[] requestBytes, int priority) {
        this.cache = cache;
        this.requestBytes = requestBytes;
        this.priority = priority;
    }
}
