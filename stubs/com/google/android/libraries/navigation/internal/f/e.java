// Stand-in for the navigation library's id table: the clipping tag keys, from the app's R.
package com.google.android.libraries.navigation.internal.f;

import com.mivevio.R;

public final class e {
    /** Key of a child's Boolean tag that lets it be clipped. */
    public static final int d = R.id.clip_allowed;
    /** Key of the Boolean tag that tells whether the child was clipped in the last layout. */
    public static final int f = R.id.clipped;

    private e() {}
}
