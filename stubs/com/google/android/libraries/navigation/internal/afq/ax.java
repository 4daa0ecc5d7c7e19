// Stand-in for the network tile response message.
package com.google.android.libraries.navigation.internal.afq;

import com.google.android.libraries.navigation.internal.agu.bj;

public final class ax extends bj {
    @Override
    protected bj n() {
        return new ax();
    }
}
