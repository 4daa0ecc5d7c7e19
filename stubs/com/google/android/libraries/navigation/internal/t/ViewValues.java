// Stand-in for the UI framework's set of view values; create makes an empty one.
package com.google.android.libraries.navigation.internal.t;

public final class ViewValues {
    private ViewValues() {
    }

    public static ViewValues create() {
        return new ViewValues();
    }
}
