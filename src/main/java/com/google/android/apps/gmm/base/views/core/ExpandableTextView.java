/*
 * Shows text limited to a collapsed line count taken from its XML attributes, or with no line
 * limit while expanded. The constructor applies the collapsed limit, and both text changes and
 * setExpanded recompute the limit from the expanded flag.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.libraries.navigation.internal.f.j;

public final class ExpandableTextView extends AppCompatTextView {
    public boolean b;
    public boolean a;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, j.i);
        // Collapsed line limit, which is 0 when the attribute is not set.
        this.c = attributes.getInt(j.j, 0);
        setMaxLines(this.c);
        attributes.recycle();
        setOnClickListener(new a(this));
    }

    public int c;

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Reapplied on every text change, so new text keeps the limit of the current state.
        setMaxLines(this.b ? Integer.MAX_VALUE : this.c);
    }

    // Field a locks the current state; field b holds whether the text is expanded
    public final void setExpanded$ar$ds(boolean expanded) {
        // Skips the work when the state is locked or would not change.
        if (this.a || expanded == this.b) {
            return;
        }
        this.b = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : this.c);
    }
}
