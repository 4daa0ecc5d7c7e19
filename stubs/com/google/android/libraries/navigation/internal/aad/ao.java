// Stand-in for the checked-function adapter: a function that may throw a checked exception, made
// into a Guava Function whose exception fails the future it runs in.
package com.google.android.libraries.navigation.internal.aad;

import com.google.common.base.Function;

public interface ao<F, T> {
    T a(F input) throws Exception;

    static <F, T> Function<F, T> d(ao<F, T> function) {
        return input -> {
            try {
                return function.a(input);
            } catch (Exception e) {
                throw ao.<RuntimeException>sneakyThrow(e);
            }
        };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
