package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;
import com.google.android.libraries.navigation.internal.fy.aa;
import com.google.android.libraries.navigation.internal.fy.w;
import com.google.android.libraries.navigation.internal.hd.ad;
import com.google.android.libraries.navigation.internal.ms.a;

public final class NativeNetworkTileFetchHandlerFactory implements com.google.android.libraries.navigation.internal.aic.f {
    private final k contextProvider;
    private final k executorProvider;
    private final k cacheProvider;

    @Override
    public final Object a() {
        w context = ((aa) this.contextProvider).a();
        bq executor = ((ad) this.executorProvider).a();
        a requestTracker = (a) this.cacheProvider.a();
        return new NativeNetworkTileFetchHandler(context, executor, requestTracker);
    }

    public NativeNetworkTileFetchHandlerFactory(k contextProvider, k executorProvider, k cacheProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
    }
}
