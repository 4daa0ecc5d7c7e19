// Stand-in for the tile request kinds; a is the one the network tile fetch handler sets.
package com.google.android.libraries.navigation.internal.of;

public enum k {
    a
}
