// Stand-in for the protobuf extension registry: the messages here have no extensions, so b gives
// the one empty registry.
package com.google.android.libraries.navigation.internal.agu;

public final class as {
    private static final as EMPTY = new as();

    private as() {
    }

    public static as b() {
        return EMPTY;
    }
}
