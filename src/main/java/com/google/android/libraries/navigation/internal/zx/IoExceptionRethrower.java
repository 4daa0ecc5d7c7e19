/*
 * Wraps an earlier IOException so that a failing fallback step can be rethrown as that exception.
 * The new IOException is attached as suppressed, and the original is thrown without a
 * checked-exception declaration.
 */
package com.google.android.libraries.navigation.internal.zx;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class IoExceptionRethrower implements AsyncFunction {
    public final IOException exception;

    public IoExceptionRethrower(IOException exception) {
        this.exception = exception;
    }

    @Override
    public final ListenableFuture apply(Object suppressed) {
        // The cast holds when this runs as a catchingAsync fallback registered for
        // IOException.class, as in IoFallbackHandler.
        this.exception.addSuppressed((IOException) suppressed);
        // sneakyThrow never returns. Its RuntimeException return type only lets this line compile
        // as a throw.
        throw sneakyThrow(this.exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
