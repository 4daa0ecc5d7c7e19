// Stand-in for a tile service request.
package com.google.android.libraries.navigation.internal.ii;

public interface l {
}
