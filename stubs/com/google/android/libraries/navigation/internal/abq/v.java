// Stand-in for the internal async function: turns a value into a future.
package com.google.android.libraries.navigation.internal.abq;

public interface v {
    bm a(Object input);
}
