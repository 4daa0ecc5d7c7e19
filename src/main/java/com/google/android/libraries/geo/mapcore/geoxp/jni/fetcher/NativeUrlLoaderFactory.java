/*
 * Factory whose a() creates a new NativeUrlLoader on each call from a URL fetcher provider and an
 * executor provider.
 */
package com.google.android.libraries.geo.mapcore.geoxp.jni.fetcher;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;

public final class NativeUrlLoaderFactory implements com.google.android.libraries.navigation.internal.aic.f {
    private final k urlLoaderProvider;
    private final k executorProvider;

    @Override
    public final Object a() {
        // Both providers are cast to concrete types, sa.d and ns.b. A different k passed to the
        // constructor fails with ClassCastException only when a() is called.
        com.google.android.libraries.navigation.internal.sa.c urlFetcher = ((com.google.android.libraries.navigation.internal.sa.d) this.urlLoaderProvider).a();
        bq executor = ((com.google.android.libraries.navigation.internal.ns.b) this.executorProvider).a();
        return new NativeUrlLoader(urlFetcher, executor);
    }

    public NativeUrlLoaderFactory(k urlLoaderProvider, k executorProvider) {
        this.urlLoaderProvider = urlLoaderProvider;
        this.executorProvider = executorProvider;
    }
}
