// Stand-in for the network tile request message.
package com.google.android.libraries.navigation.internal.afq;

import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.ii.l;

public final class aj extends bj implements l {
    public static final aj a = new aj();

    @Override
    protected bj n() {
        return new aj();
    }
}
