// Stand-in for the internal listenable future: a Guava AbstractFuture that can follow another future.
package com.google.android.libraries.navigation.internal.abq;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class bm<V> extends AbstractFuture<V> {

    static <V> bm<V> of(ListenableFuture<V> future) {
        bm<V> result = new bm<>();
        result.setFuture(future);
        return result;
    }
}
