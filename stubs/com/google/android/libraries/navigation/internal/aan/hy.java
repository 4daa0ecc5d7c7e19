// Stand-in for the navigation library's map maker: builds concurrent maps with Guava's MapMaker.
package com.google.android.libraries.navigation.internal.aan;

import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

public final class hy {
    private final MapMaker a = new MapMaker();

    /** Values are held weakly, so entries go once nothing else uses them. */
    public final hy c() {
        this.a.weakValues();
        return this;
    }

    public final <K, V> ConcurrentMap<K, V> f() {
        return this.a.makeMap();
    }
}
