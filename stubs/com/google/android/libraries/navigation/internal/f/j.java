// Stand-in for the navigation library's styleable table: the views' attribute arrays and indices, from the app's R.
package com.google.android.libraries.navigation.internal.f;

import com.mivevio.R;

public final class j {
    public static final int[] i = R.styleable.ExpandableTextView;
    public static final int j = R.styleable.ExpandableTextView_collapsedMaxLines;
    public static final int[] k = R.styleable.CircularMaskedLinearLayout;
    public static final int l = R.styleable.CircularMaskedLinearLayout_ringColor;
    public static final int[] m = R.styleable.GmmLinearLayout_Layout;
    public static final int n = R.styleable.GmmLinearLayout_Layout_layout_overLastFitting;

    private j() {}
}
