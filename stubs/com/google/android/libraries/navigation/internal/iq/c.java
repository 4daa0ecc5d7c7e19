// Stand-in for the tile fetching context: the context message last read.
package com.google.android.libraries.navigation.internal.iq;

import com.google.android.libraries.navigation.internal.afn.l;

public final class c {
    private l context;

    public void a(l context) {
        this.context = context;
    }

    /** Whether the context read holds anything. */
    public boolean b() {
        return context != null && context.toByteArray().length > 0;
    }
}
