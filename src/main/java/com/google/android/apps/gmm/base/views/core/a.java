package com.google.android.apps.gmm.base.views.core;

import android.view.View;

/** Toggles the expansion of the ExpandableTextView it is set on. */
final class a implements View.OnClickListener {
    private final ExpandableTextView view;

    a(ExpandableTextView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        this.view.setExpanded$ar$ds(!this.view.b);
    }
}
