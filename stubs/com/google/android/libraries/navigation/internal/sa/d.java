// Stand-in for the URL fetcher provider.
package com.google.android.libraries.navigation.internal.sa;

import com.google.android.libraries.navigation.internal.aic.k;

public interface d extends k {
    @Override
    c a();
}
