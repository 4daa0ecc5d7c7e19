/*
 * Factory whose a() builds a new NativeOfflineDiskCache on each call, taking the disk cache from
 * one provider and the executor from another.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;

public final class NativeOfflineDiskCacheFactory implements com.google.android.libraries.navigation.internal.aic.f {
    private final k diskCacheProvider;
    private final k executorProvider;

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.ev.b diskCache = (com.google.android.libraries.navigation.internal.ev.b) this.diskCacheProvider.a();
        // The executor provider is cast to ns.b, so passing any other k as executorProvider throws
        // ClassCastException here rather than in the constructor. Only the disk cache provider's
        // result is cast.
        bq executor = ((com.google.android.libraries.navigation.internal.ns.b) this.executorProvider).a();
        return new NativeOfflineDiskCache(diskCache, executor);
    }

    public NativeOfflineDiskCacheFactory(k diskCacheProvider, k executorProvider) {
        this.diskCacheProvider = diskCacheProvider;
        this.executorProvider = executorProvider;
    }
}
