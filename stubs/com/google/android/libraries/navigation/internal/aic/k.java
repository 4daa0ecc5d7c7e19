// Stand-in for the dependency provider: gives its value.
package com.google.android.libraries.navigation.internal.aic;

public interface k {
    Object a();
}
