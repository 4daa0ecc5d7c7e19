// Stand-in for the navigation library's dimension table: the ring stroke width, from the app's R.
package com.google.android.libraries.navigation.internal.f;

import com.mivevio.R;

public final class c {
    public static final int a = R.dimen.ring_stroke_width;

    private c() {}
}
