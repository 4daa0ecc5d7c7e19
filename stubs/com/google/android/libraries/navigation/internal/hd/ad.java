// Stand-in for the tile fetch executor provider.
package com.google.android.libraries.navigation.internal.hd;

import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.aic.k;

public interface ad extends k {
    @Override
    bq a();
}
