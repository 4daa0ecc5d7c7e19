// Stand-in for the internal completed future; a holds null.
package com.google.android.libraries.navigation.internal.abq;

public final class bh<V> extends bm<V> {
    public static final bm<Object> a = new bh<>(null);

    private bh(V value) {
        set(value);
    }
}
