// Stand-in for a tile service error.
package com.google.android.libraries.navigation.internal.ii;

public interface m {
}
