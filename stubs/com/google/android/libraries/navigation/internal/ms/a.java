// Stand-in for the tile request tracker: told of each request sent to the tile service.
package com.google.android.libraries.navigation.internal.ms;

public interface a {
    void f();
}
