/*
 * Decides what happens after a request fails with an IOException. Failures whose cause is not a cd
 * fail at once, unchanged. A cd cause instead runs the stored cz source through ao.d(new t(store))
 * on the store's executor. If that step also fails with an IOException, IoExceptionRethrower
 * reports the original exception with the new one suppressed.
 */
package com.google.android.libraries.navigation.internal.zx;

import com.google.android.libraries.navigation.internal.aad.ao;
import com.google.android.libraries.navigation.internal.agu.cd;
import com.google.android.libraries.navigation.internal.agu.cz;
import com.google.android.libraries.navigation.internal.zu.ad;
import com.google.android.libraries.navigation.internal.zu.ae;
import com.google.android.libraries.navigation.internal.zu.c;
import com.google.android.libraries.navigation.internal.zu.t;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;

public final class IoFallbackHandler extends c {
    private final cz source;

    public IoFallbackHandler(cz source) {
        this.source = source;
    }

    /**
     * Only an exception whose cause is a cd takes the fallback path. Any other exception is
     * returned unchanged as a failed future.
     */
    @Override // com.google.android.libraries.navigation.internal.zu.c
    public final ListenableFuture a(IOException exception, ad request) {
        if (!(exception.getCause() instanceof cd)) {
            return Futures.immediateFailedFuture(exception);
        }
        ae store = request.a;
        // catchingAsync only intercepts IOException, so other failures of the transform pass
        // through as they are. directExecutor runs the rethrower on whichever thread completes the
        // transform.
        return Futures.catchingAsync(Futures.transform(Futures.immediateFuture(this.source), ao.d(new t(store)), store.c), IOException.class, new IoExceptionRethrower(exception), MoreExecutors.directExecutor());
    }
}
