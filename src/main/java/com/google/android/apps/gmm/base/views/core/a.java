package com.google.android.apps.gmm.base.views.core;

import android.view.View;

/** Toggles the expansion of the ExpandableTextView it is set on. */
final class a implements View.OnClickListener {
    private final ExpandableTextView a;

    a(ExpandableTextView view) {
        this.a = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.a.setExpanded$ar$ds(!this.a.b);
    }
}
