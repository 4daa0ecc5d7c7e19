package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.f.j;

/** Layout params whose flag a lays the child over another one instead of in the row. */
public final class b extends LinearLayout.LayoutParams {
    public final boolean a;

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, j.m);
        this.a = attributes.getBoolean(j.n, false);
        attributes.recycle();
    }
}
