// Stand-in for the app's tile service: its settings, and the fetcher it is built with.
package com.google.android.libraries.navigation.internal.fy;

import com.google.android.libraries.navigation.internal.ii.i;

public class w implements i {
    private final Settings settings = new Settings();
    private final Fetcher fetcher;

    public w(Fetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public Settings a() {
        return settings;
    }

    @Override
    public Fetcher b() {
        return fetcher;
    }
}
