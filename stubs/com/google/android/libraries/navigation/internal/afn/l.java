// Stand-in for the tile fetching context message.
package com.google.android.libraries.navigation.internal.afn;

import com.google.android.libraries.navigation.internal.agu.bj;

public final class l extends bj {
    public static final l a = new l();

    @Override
    protected bj n() {
        return new l();
    }
}
