// Stand-in for the tile service: the settings its requests are sent with and the fetcher that
// sends them (the tile server is not rebuilt here).
package com.google.android.libraries.navigation.internal.ii;

import com.google.android.libraries.navigation.internal.iq.c;
import com.google.android.libraries.navigation.internal.of.k;

import java.util.concurrent.Executor;

public interface i {
    Settings a();

    Fetcher b();

    final class Settings {
        public k kind;
        public c l;

        public void a(k kind) {
            this.kind = kind;
        }
    }

    interface Fetcher {
        /** Sends the request; the callback is run on the executor with its response or error. */
        void a(l request, h callback, Executor executor);
    }
}
