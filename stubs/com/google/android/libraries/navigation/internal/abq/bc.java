// Stand-in for the internal futures helpers: completed futures from Guava's Futures.
package com.google.android.libraries.navigation.internal.abq;

import com.google.common.util.concurrent.Futures;

public final class bc {
    private bc() {
    }

    public static <V> bm<V> h(Throwable failure) {
        return bm.of(Futures.immediateFailedFuture(failure));
    }

    public static <V> bm<V> i(V value) {
        return bm.of(Futures.immediateFuture(value));
    }
}
