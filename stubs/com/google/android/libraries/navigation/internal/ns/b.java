// Stand-in for the background executor provider.
package com.google.android.libraries.navigation.internal.ns;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;

public interface b extends k {
    @Override
    bq a();
}
