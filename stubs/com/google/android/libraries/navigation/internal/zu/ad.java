// Stand-in for a store's read request: the store it reads.
package com.google.android.libraries.navigation.internal.zu;

public final class ad {
    public final ae a;

    public ad(ae a) {
        this.a = a;
    }
}
