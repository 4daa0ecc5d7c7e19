// Stand-in for the navigation library's view checks: whether a view can take focus where it is.
package com.google.android.libraries.navigation.internal.ks;

import android.view.View;

public final class c {
    /** True when the view is visible and laid out with an area that can hold focus. */
    public static boolean c(View view) {
        return view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private c() {}
}
