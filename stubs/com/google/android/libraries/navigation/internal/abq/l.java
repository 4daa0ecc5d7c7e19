// Stand-in for the internal transforming future: Guava's Futures.transform.
package com.google.android.libraries.navigation.internal.abq;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class l {
    private l() {
    }

    public static <I, O> bm<O> i(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return bm.of(Futures.transform(input, function, executor));
    }
}
