// Stand-in for the internal catching future: Guava's Futures.catchingAsync with a v as fallback.
package com.google.android.libraries.navigation.internal.abq;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class c {
    private c() {
    }

    @SuppressWarnings("unchecked")
    public static <V, X extends Throwable> bm<V> i(ListenableFuture<? extends V> input, Class<X> type, v fallback, Executor executor) {
        return bm.of(Futures.catchingAsync(input, type, failure -> (ListenableFuture<V>) fallback.a(failure), executor));
    }
}
