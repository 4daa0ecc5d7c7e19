// Stand-in for the internal preconditions helpers: q takes a reference that may be null and hands
// it back unchanged.
package com.google.android.libraries.navigation.internal.aal;

public final class aq {
    private aq() {
    }

    public static <T> T q(T reference) {
        return reference;
    }
}
