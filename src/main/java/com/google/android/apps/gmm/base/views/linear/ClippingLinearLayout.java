/*
 * Hides opted-in children that do not fit horizontally after each layout. onLayout rebuilds the
 * set of clipped children, and drawChild, addFocusables and hasFocusable consult it, so clipped
 * children are neither drawn nor reachable by focus. A child opts in with a true tag under key a
 * and is marked with a Boolean under the clipped tag key. Children whose layout params are a b
 * with a set skip the fit test; they are laid over the last child that fit, or clipped when none
 * fits. Before the first layout the set is empty, so nothing is hidden.
 */
package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ClippingLinearLayout extends GmmLinearLayout {
    public static final int a = com.google.android.libraries.navigation.internal.f.e.d;
    private static final int CLIPPED_TAG_KEY;
    private final ArrayList<View> overLastFittingChildren;
    private final HashSet<View> clippedChildren;

    static {
        CLIPPED_TAG_KEY = com.google.android.libraries.navigation.internal.f.e.f;
    }

    public ClippingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clippedChildren = new HashSet<>();
        this.overLastFittingChildren = new ArrayList<>();
    }

    /**
     * True only when the view carries Boolean.TRUE under tag key a; a missing tag counts as false.
     */
    public static boolean a(View v) {
        Boolean tag = (Boolean) v.getTag(a);
        return tag != null && tag.booleanValue();
    }

    private static boolean c(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        return (params instanceof b) && ((b) params).a;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Only focusables added by the super call, from this index on, are filtered.
        int index = views.size();
        super.addFocusables(views, direction, focusableMode);
        for (; index < views.size(); index++) {
            View childView = views.get(index);
            int depth = 0;
            // Walk up to the direct child of this layout, giving up after 30 levels
            while (true) {
                // Gives up with null after 30 levels, or when an ancestor is not a View, and that
                // focusable stays in the list.
                if (depth < 30) {
                    ViewParent parent = childView.getParent();
                    if (parent == this) {
                        break;
                    }
                    if ((parent instanceof View) && parent != this) {
                        childView = (View) parent;
                        depth++;
                        continue;
                    }
                }
                childView = null;
                break;
            }
            // Drop focusables that live inside a clipped child
            if (childView != null && !b(childView) && childView.getParent() == this) {
                // Decrementing keeps the loop on the element that shifted into this slot.
                views.remove(index);
                index--;
            }
        }
    }

    final boolean b(View view) {
        return !this.clippedChildren.contains(view);
    }

    @Override // android.view.ViewGroup
    protected final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Clipped children are skipped and report false, as if nothing was drawn.
        return b(child) && super.drawChild(canvas, child, drawingTime);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean hasFocusable() {
        // Even when the base class finds a focusable, the answer is true only if an unclipped,
        // enabled child passes the checks.
        if (super.hasFocusable()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (b(child) && child.hasFocusable() && child.isEnabled()
                        && com.google.android.libraries.navigation.internal.ks.c.c(child)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Clipping is recomputed from scratch on every layout pass.
        this.clippedChildren.clear();
        int measuredWidth = getMeasuredWidth();
        View lastUnclippedChild = null;
        for (int i = 0; i < getChildCount(); i++) {
            View currentChild = getChildAt(i);
            // Gone children and children flagged in layout params skip the fit test.
            if (currentChild.getVisibility() != View.GONE && !c(currentChild)) {
                currentChild.setTag(CLIPPED_TAG_KEY, Boolean.FALSE);
                // Opted-in children are remeasured from their layout-param sizes before the fit
                // test.
                if (a(currentChild)) {
                    int width = currentChild.getLayoutParams().width;
                    int height = currentChild.getLayoutParams().height;
                    // EXACTLY for a fixed size. Negative sizes such as MATCH_PARENT or WRAP_CONTENT
                    // get UNSPECIFIED.
                    currentChild.measure(View.MeasureSpec.makeMeasureSpec(width, width >= 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(height, height >= 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
                }
                int childWidth = currentChild.getMeasuredWidth();
                // With a width of 300, a child at left 250 measuring 80 fails because 250 + 80
                // exceeds 300. A failing child that has not opted in is neither clipped nor
                // counted as fitting.
                if (currentChild.getRight() - childWidth < 0 || currentChild.getLeft() + childWidth > measuredWidth) {
                    if (a(currentChild)) {
                        this.clippedChildren.add(currentChild);
                        currentChild.setTag(CLIPPED_TAG_KEY, Boolean.TRUE);
                    }
                } else {
                    // Ends as the last fitting child in child order.
                    lastUnclippedChild = currentChild;
                }
            }
        }
        this.overLastFittingChildren.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Collected afresh on each layout, including flagged children that are GONE.
            if (c(child)) {
                this.overLastFittingChildren.add(child);
            }
        }
        // Children flagged in their layout params take the bounds of the last fitting child, or are clipped if none fits
        Iterator<View> it = this.overLastFittingChildren.iterator();
        while (it.hasNext()) {
            View flaggedChild = it.next();
            if (lastUnclippedChild == null) {
                this.clippedChildren.add(flaggedChild);
            } else {
                flaggedChild.layout(lastUnclippedChild.getLeft(), lastUnclippedChild.getTop(), lastUnclippedChild.getRight(), lastUnclippedChild.getBottom());
            }
        }
    }
}
