// Stand-in for the tile service provider.
package com.google.android.libraries.navigation.internal.fy;

import com.google.android.libraries.navigation.internal.aic.k;

public interface aa extends k {
    @Override
    w a();
}
