// Stand-in for the internal optional: Guava's Optional.
package com.google.android.libraries.navigation.internal.aal;

import com.google.common.base.Optional;

public final class am<T> {
    private final Optional<T> value;

    private am(Optional<T> value) {
        this.value = value;
    }

    public static <T> am<T> i(T nullable) {
        return new am<>(Optional.fromNullable(nullable));
    }

    public T e(T defaultValue) {
        return value.or(defaultValue);
    }
}
